/*
 * Tests raffle codes end to end: adding and editing one through the raffle keyboard, removing one
 * from the list, and the screen that lists a draw's codes with the stored one marked. Screens are
 * chained with follow. Storage is checked either by reading raffle.csv or by resetting process
 * state and starting main again.
 */
package misabex.euromillionschecker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.DialogInterface;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import anywheresoftware.b4a.keywords.Common;

@RunWith(RobolectricTestRunner.class)
public class RaffleTest extends Harness {
	/**
	 * Keys 0 to 35 are A to Z then 0 to 9 in panel order, and '<' maps to view 36, the delete key;
	 * type only takes those characters.
	 */
	static void type(String keys) {
		for (char k : keys.toCharArray())
			click(rafflekeyboard.mostCurrent._keyboardpanel
					.GetView(k == '<' ? 36 : "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789".indexOf(k)).getObject());
	}

	@Test
	public void addAndChangeACodeThenANewMainReadsItBack() throws Exception {
		main m = startMain();
		assertEquals("Add Raffle numbers", m._lblraffle.getText());
		click(m._lblraffle.getObject());
		follow(editrafflenumbers.class);
		click(editrafflenumbers.mostCurrent._addlabel.getObject());
		follow(rafflekeyboard.class);
		// Saving an empty code starts no screen.
		click(rafflekeyboard.mostCurrent._savelabel.getObject());
		assertNull(org.robolectric.Shadows.shadowOf(current.get()).getNextStartedActivity());
		// Types A, B, 1 and 2, then deletes the 2, leaving AB1.
		type("AB12<");
		assertEquals("AB1", rafflekeyboard.mostCurrent._codelabel.getText());
		click(rafflekeyboard.mostCurrent._savelabel.getObject());
		follow(editrafflenumbers.class);
		click(editrafflenumbers.mostCurrent._scvraffle.getPanel().GetView(0).getObject());
		// The positive button on a code's dialog opens it for editing; the negative one, used in
		// removeACode, deletes it.
		press(DialogInterface.BUTTON_POSITIVE);
		follow(rafflekeyboard.class);
		assertEquals("AB1", rafflekeyboard.mostCurrent._codelabel.getText());
		type("9");
		click(rafflekeyboard.mostCurrent._savelabel.getObject());
		follow(editrafflenumbers.class);
		assertEquals("AB19", ((TextView) editrafflenumbers.mostCurrent._scvraffle.getPanel().GetView(0).getObject()).getText().toString());
		click(editrafflenumbers.mostCurrent._homelabel.getObject());
		follow(main.class);
		// Main is destroyed and static state cleared, so the next main reads raffle.csv as a new
		// process would.
		current.pause().stop().destroy();
		current = null;
		restartProcess();
		m = startMain();
		assertEquals("Edit Raffle numbers", m._lblraffle.getText());
		assertEquals("AB19", ((String[]) main._arrayraffle.Get(0))[0]);
	}

	@Test
	public void removeACode() throws Exception {
		write("raffle.csv", "AB19\nCD12\n");
		main m = startMain();
		assertEquals("Edit Raffle numbers", m._lblraffle.getText());
		click(m._lblraffle.getObject());
		follow(editrafflenumbers.class);
		click(editrafflenumbers.mostCurrent._scvraffle.getPanel().GetView(1).getObject());
		press(DialogInterface.BUTTON_NEGATIVE);
		assertEquals(1, editrafflenumbers.mostCurrent._scvraffle.getPanel().getNumberOfViews());
		// Once the list screen has paused, the file holds only the first code and its newline.
		current.pause();
		current = null;
		assertEquals("AB19\n", read("raffle.csv"));
	}

	@Test
	public void raffleBarListsTheFiveDrawnCodesWithTheStoredOneRed() throws Exception {
		write("raffle.csv", "LQWE55210\n");
		main m = startMain();
		click(m._lblprev.getObject());
		waitUntil(() -> m._lbldate.getText().equals("Draw results for Friday 11th December 2026") && m._lblprev.getObject().isEnabled());
		// On an earlier draw the bar offers the list instead of showing the codes.
		assertEquals("Tap here to see Millionaire Maker numbers", m._lblrafflenosdrawn.getText());
		click(m._lblrafflenosdrawn.getObject());
		arafflesnumbers a = follow(arafflesnumbers.class);
		assertEquals("Draw results for Friday 11th December 2026", a._titlelabel.getText());
		// Five drawn codes are listed; the stored one is red and the others gray.
		assertEquals(5, a._scvcodes.getPanel().getNumberOfViews());
		TextView drawn = find(a, "LQWE55210");
		assertEquals(Common.Colors.Red, MainTest.color(drawn));
		assertEquals(Common.Colors.Gray, MainTest.color(find(a, "TYUI62048")));
	}
}
