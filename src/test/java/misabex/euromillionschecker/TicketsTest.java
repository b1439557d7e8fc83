/*
 * Tests tickets: entering one on the number keyboard within its limits, editing a stored ticket,
 * and a removal that lasts across a restart. number and star tap keys by value, and boxes reads
 * the seven ticket boxes as comma-separated text. clickTicket taps a row of the tickets list,
 * where each row takes seven views.
 */
package misabex.euromillionschecker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import anywheresoftware.b4a.keywords.Common;

@RunWith(RobolectricTestRunner.class)
public class TicketsTest extends Harness {
	static void number(int n) {
		// Key n is view n-1, so key values start at 1.
		click(keyboard.mostCurrent._keyboardpanel.GetView(n - 1).getObject());
	}

	static void star(int n) {
		click(keyboard.mostCurrent._starkeyboardpanel.GetView(n - 1).getObject());
	}

	static String boxes() {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < 7; i++)
			sb.append(((android.widget.TextView) keyboard.mostCurrent._ticketpanel.GetView(i).getObject()).getText()).append(i < 6 ? "," : "");
		return sb.toString();
	}

	static void clickTicket(int row) {
		// Each ticket row has seven views, one per number and star, so row r starts at view 7r.
		click(edittickets.mostCurrent._scvtickets.getPanel().GetView(row * 7).getObject());
	}

	@Test
	public void addATicketOnTheKeyboard() throws Exception {
		main m = startMain();
		assertEquals("Add Tickets", m._lbladdedit.getText());
		click(m._lbladdedit.getObject());
		keyboard k = follow(keyboard.class);
		assertTrue(k._ad.getObject().isShown());
		menu(k, "Help");
		assertTrue(message(dialog()).startsWith("When you're adding a ticket"));
		k.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		idle();
		follow(edittickets.class);
		click(edittickets.mostCurrent._addlabel.getObject());
		follow(keyboard.class);
		// The sixth number is refused with a dialog, and the first five stay.
		for (int n : new int[] {47, 5, 12, 33, 40, 8})
			number(n);
		assertEquals("Only 5 numbers and 2 lucky stars allowed", message(dialog()));
		// Tapping 12 again removes it and frees a slot for 20; the boxes show numbers and stars in
		// ascending order.
		number(12);
		number(20);
		star(9);
		star(3);
		assertEquals("5,20,33,40,47,3,9", boxes());
		star(11);
		assertEquals("Only 2 lucky star numbers allowed", message(dialog()));
		// Tapping 3 again removes that star, leaving one star, so save is gray and starts nothing.
		star(3);
		assertEquals(Common.Colors.Gray, keyboard.mostCurrent._saveticketlabel.getTextColor());
		click(keyboard.mostCurrent._saveticketlabel.getObject());
		assertNull(org.robolectric.Shadows.shadowOf(current.get()).getNextStartedActivity());
		star(1);
		click(keyboard.mostCurrent._saveticketlabel.getObject());
		follow(edittickets.class);
		// The saved ticket, with stars 1 and 9, is first in the list and the only line of
		// tickets.csv.
		assertArrayEquals(new String[] {"5", "20", "33", "40", "47", "1", "9"}, (String[]) main._ticketlist.Get(0));
		assertEquals(7, edittickets.mostCurrent._scvtickets.getPanel().getNumberOfViews());
		assertEquals("5,20,33,40,47,1,9\n", read("tickets.csv"));
	}

	@Test
	public void changeATicketAndSaveItOverTheOld() throws Exception {
		write("tickets.csv", "1,2,3,4,5,6,7\n10,11,12,13,14,1,2\n");
		main m = startMain();
		click(m._lbladdedit.getObject());
		follow(edittickets.class);
		clickTicket(1);
		press(DialogInterface.BUTTON_POSITIVE);
		follow(keyboard.class);
		assertEquals("10,11,12,13,14,1,2", boxes());
		// 12 is removed and 30 added; saving replaces ticket 1 in place, so there are still two
		// tickets.
		number(12);
		number(30);
		click(keyboard.mostCurrent._saveticketlabel.getObject());
		follow(edittickets.class);
		assertEquals(2, main._ticketlist.getSize());
		assertArrayEquals(new String[] {"10", "11", "13", "14", "30", "1", "2"}, (String[]) main._ticketlist.Get(1));
	}

	@Test
	public void removedTicketStaysRemovedAfterARestart() throws Exception {
		write("tickets.csv", "1,2,3,4,5,6,7\n10,11,12,13,14,1,2\n");
		main m = startMain();
		click(m._lbladdedit.getObject());
		follow(edittickets.class);
		clickTicket(0);
		press(DialogInterface.BUTTON_NEGATIVE);
		// One row is left, which is seven views.
		assertEquals(7, edittickets.mostCurrent._scvtickets.getPanel().getNumberOfViews());
		click(edittickets.mostCurrent._homelabel.getObject());
		follow(main.class);
		current.pause().stop().destroy();
		current = null;
		restartProcess();
		startMain();
		// After the restart only the second ticket remains, now in row 0.
		assertEquals(1, main._ticketlist.getSize());
		assertEquals("10", main._getcelltext(0, 0));
		assertEquals("Edit Tickets", main.mostCurrent._lbladdedit.getText());
	}
}
