package misabex.euromillionschecker;

import static org.junit.Assert.assertEquals;

import android.graphics.drawable.ColorDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import anywheresoftware.b4a.keywords.Common;

@RunWith(RobolectricTestRunner.class)
public class MainTest extends Harness {
	static int color(int row, int col) throws Exception {
		return ((ColorDrawable) main._getcell(row, col).getObject().getBackground()).getColor();
	}

	@Test
	public void startShowsNewestDrawAndMarksWinningTicket() throws Exception {
		write("tickets.csv", "1,2,4,6,8,2,3\n3,14,9,10,11,5,1\n");
		main m = startMain();
		assertEquals("Draw results for Tuesday 15th December 2026", m._lbldate.getText());
		String[] shown = {m._lblwinningno1.getText(), m._lblwinningno2.getText(), m._lblwinningno3.getText(),
				m._lblwinningno4.getText(), m._lblwinningno5.getText(), m._lblwinningno6.getText(), m._lblwinningno7.getText()};
		assertEquals("3 14 22 35 47 5 11", String.join(" ", shown));
		assertEquals("FRKL28517   GBTW90314", m._lblrafflenosdrawn.getText());
		assertEquals("3", main._getcelltext(1, 0));
		assertEquals(Common.Colors.Red, color(1, 0));
		assertEquals(Common.Colors.Red, color(1, 5));
		assertEquals(main._wincolour, color(1, 2));
		assertEquals(Common.Colors.RGB(100, 100, 200), color(0, 0));
		assertEquals("1 winning tickets!!", ShadowToast.getTextOfLatestToast());
	}
}
