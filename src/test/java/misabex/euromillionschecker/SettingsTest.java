/*
 * Tests the draw-day setting. Choosing Friday recolours the bars and writes settings.txt. After a
 * refresh it makes main step only through Friday draws, and it survives a process restart. A
 * stored Tuesday starts on the newest draw when that draw is a Tuesday.
 */
package misabex.euromillionschecker;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.DialogInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import anywheresoftware.b4a.keywords.Common;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends Harness {
	@Test
	public void fridayShowsOnlyFridayDrawsAndIsKeptForTheNextStart() throws Exception {
		main m = startMain();
		// Kept so main can be brought back after settings closes, because start only paused and
		// stopped it.
		ActivityController<? extends Activity> mainScreen = current;
		menu(m, "Settings");
		settings s = follow(settings.class);
		assertEquals(Common.Colors.Red, MainTest.color(find(s, "Both")));
		click(find(s, "Friday"));
		assertEquals(Common.Colors.Red, MainTest.color(find(s, "Friday")));
		assertEquals(main._headercolour, MainTest.color(find(s, "Both")));
		assertEquals("Friday", read("settings.txt").trim());
		click(s._homelabel.getObject());
		current.pause().stop().destroy();
		// Main comes back through restart and resume rather than a new create, so the refresh
		// below is what reloads draws under the new day.
		current = mainScreen.restart().resume();
		idle();
		menu(m, "Refresh");
		press(DialogInterface.BUTTON_POSITIVE);
		MainTest.shows(m, "Friday 11th December 2026");
		click(m._lblprev.getObject());
		// One step back skips the Tuesday in between, since the day step is 2.
		MainTest.shows(m, "Friday 4th December 2026");
		current.pause().stop().destroy();
		current = null;
		restartProcess();
		startMain();
		assertEquals("Friday", main._dayselected);
		assertEquals("Draw results for Friday 11th December 2026", main.mostCurrent._lbldate.getText());
	}

	@Test
	public void tuesdayStartsAtTheNewestDrawWhenThatIsATuesday() throws Exception {
		write("settings.txt", "Tuesday\n");
		main m = startMain();
		assertEquals("Draw results for Tuesday 15th December 2026", m._lbldate.getText());
		click(m._lblprev.getObject());
		MainTest.shows(m, "Tuesday 8th December 2026");
	}
}
