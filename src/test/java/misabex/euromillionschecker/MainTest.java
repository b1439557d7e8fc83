/*
 * Tests main against the local draw pages. It covers the first page shown, the marking of stored
 * tickets and raffle codes, stepping back and forward through draws, the prize breakdown panel,
 * the options menu and a failed download. Each test seeds the app's files with write before
 * startMain, then checks labels, cell colours, toasts and dialog messages. color, cell and
 * breakdown read values off views, and shows waits for the page that a tap downloads.
 */
package misabex.euromillionschecker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;

import java.net.ServerSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import anywheresoftware.b4a.keywords.Common;

@RunWith(RobolectricTestRunner.class)
public class MainTest extends Harness {
	static int color(View v) {
		// Assumes a plain ColorDrawable background; any other background throws
		// ClassCastException.
		return ((ColorDrawable) v.getBackground()).getColor();
	}

	static int cell(int row, int col) throws Exception {
		return color(main._getcell(row, col).getObject());
	}

	/** Waits for the draw's page after a tap that downloads it. */
	static void shows(main m, String date) throws Exception {
		waitUntil(() -> m._lbldate.getText().equals("Draw results for " + date) && m._lblprev.getObject().isEnabled());
	}

	static String breakdown(main m, int view) {
		return ((android.widget.TextView) m._scvbreakdown.getPanel().GetView(view).getObject()).getText().toString();
	}

	static void tapWinningNumbers(main m) {
		// A single touch-down at (1, 1) is enough to open the breakdown.
		m._pnlwinnosback.getObject().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		idle();
	}

	@Test
	public void startShowsNewestDrawAndMarksWinningTicket() throws Exception {
		// Each CSV row is five numbers then two stars. Row 1 shares 3, 14 and star 5 with the
		// draw, and row 0 shares nothing.
		write("tickets.csv", "1,2,4,6,8,2,3\n3,14,9,10,11,5,1\n");
		main m = startMain();
		assertEquals("Draw results for Tuesday 15th December 2026", m._lbldate.getText());
		assertTrue(m._ad.getObject().isShown());
		String[] shown = {m._lblwinningno1.getText(), m._lblwinningno2.getText(), m._lblwinningno3.getText(),
				m._lblwinningno4.getText(), m._lblwinningno5.getText(), m._lblwinningno6.getText(), m._lblwinningno7.getText()};
		assertEquals("3 14 22 35 47 5 11", String.join(" ", shown));
		assertEquals("FRKL28517   GBTW90314", m._lblrafflenosdrawn.getText());
		// On the winning row, matched cells are red and unmatched ones such as the 9 take the win
		// colour, while row 0 keeps the plain colour.
		assertEquals("3", main._getcelltext(1, 0));
		assertEquals(Common.Colors.Red, cell(1, 0));
		assertEquals(Common.Colors.Red, cell(1, 5));
		assertEquals(main._wincolour, cell(1, 2));
		assertEquals(Common.Colors.RGB(100, 100, 200), cell(0, 0));
		assertEquals("1 winning tickets!!", ShadowToast.getTextOfLatestToast());
		click(main._getcell(1, 0).getObject());
		// The newest draw has no prize table yet, so tapping a winner only says so.
		assertEquals("Prize information is not yet available", message(dialog()));
	}

	@Test
	public void aDrawPageWithoutTheTitlesEndReadsAsNotFound() throws Exception {
		// The page has the start marker but not the end marker, so the search must give Not Found
		// rather than read on to the end.
		subroutines._html = "<p>EuroMillions results for Friday 11th December 2026</p>";
		subroutines._position = 0;
		assertEquals("Not Found", subroutines._getTextBetweenMarkers(null, "EuroMillions results for ", "", "",
				", including the Millionaire Maker code", ""));
	}

	@Test
	public void previousAndNextStepThroughTheDrawsDownloadingEachOnce() throws Exception {
		main m = startMain();
		click(m._lblprev.getObject());
		shows(m, "Friday 11th December 2026");
		assertEquals("4", m._lblwinningno1.getText());
		// Steps back through titles 2 to 50, waiting for each download; index 50 is the limit, so
		// one more step only shows the refusal.
		for (int i = 2; i <= 50; i++) {
			click(m._lblprev.getObject());
			final int n = i;
			waitUntil(() -> m._lbldate.getText().equals(main._arrayofdrawtitles[n]) && m._lblprev.getObject().isEnabled());
		}
		assertEquals("Draw results for Tuesday 23rd June 2026", m._lbldate.getText());
		click(m._lblprev.getObject());
		assertEquals("We can only go back 6 months", message(dialog()));
		// Going forward again asserts without waiting, which holds only because every draw was
		// already downloaded once.
		for (int i = 49; i >= 1; i--) {
			click(m._lblnext.getObject());
			assertEquals(main._arrayofdrawtitles[i], m._lbldate.getText());
		}
		assertEquals("Draw results for Friday 11th December 2026", m._lbldate.getText());
		click(m._lblnext.getObject());
		shows(m, "Tuesday 15th December 2026");
		click(m._lblnext.getObject());
		assertEquals("We're at the most recent draw", message(dialog()));
	}

	@Test
	public void winningNumbersBarOpensThePrizeBreakdown() throws Exception {
		main m = startMain();
		tapWinningNumbers(m);
		assertTrue(m._pnlbreakdown.getObject().isShown());
		assertNotNull(find(m._pnlbreakdown.getObject(), "Prize information is not yet available"));
		assertEquals("Close", m._btnclose.getText());
		assertEquals(" 1", ((android.widget.TextView) m._pnlheader.GetView(0).getObject()).getText().toString());
		click(m._btnclose.getObject());
		assertFalse(m._pnlbreakdown.getObject().isShown());
		click(m._lblprev.getObject());
		shows(m, "Friday 11th December 2026");
		tapWinningNumbers(m);
		assertEquals(39, m._scvbreakdown.getPanel().getNumberOfViews());
		assertEquals("No UK Winners", breakdown(m, 1));
		assertEquals("1", breakdown(m, 4));
		assertEquals("288,913.53", breakdown(m, 5));
		assertEquals("3.20", breakdown(m, 38));
		click(m._btnclose.getObject());
		assertFalse(m._pnlbreakdown.getObject().isShown());
	}

	@Test
	public void tappingATicketTellsItsPrize() throws Exception {
		// Against the earlier draw, rows 0 and 2 win and row 1 does not, hence the toast counting
		// 2.
		write("tickets.csv", "4,9,17,1,2,2,3\n1,2,3,5,6,8,10\n4,1,2,3,5,2,7\n");
		main m = startMain();
		click(m._lblprev.getObject());
		shows(m, "Friday 11th December 2026");
		assertEquals("2 winning tickets!!", ShadowToast.getTextOfLatestToast());
		click(main._getcell(0, 3).getObject());
		assertEquals("This ticket wins 13.67", message(dialog()));
		// Tapping row 0 highlights it, seen on its cell 6; tapping another row puts row 0 back to
		// the win colour.
		assertEquals(main._highlightcolour, cell(0, 6));
		click(main._getcell(1, 0).getObject());
		assertEquals("This ticket wins nothing", message(dialog()));
		assertEquals(main._wincolour, cell(0, 6));
		click(main._getcell(2, 0).getObject());
		assertEquals("This ticket wins 11.07", message(dialog()));
	}

	@Test
	public void aStoredRaffleCodeThatWasDrawnTurnsTheBarRed() throws Exception {
		// The stored code is one of the two drawn on the newest page, so the bar turns red and a
		// toast reports it.
		write("raffle.csv", "GBTW90314\n");
		main m = startMain();
		assertEquals(Common.Colors.Red, color(m._lblrafflenosdrawn.getObject()));
		assertEquals("Raffle number match!!!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void menuShowsItsTextsAndRefreshDownloadsAgainOnYes() throws Exception {
		main m = startMain();
		menu(m, "About");
		assertEquals(" version 37", org.robolectric.Shadows.shadowOf(dialog()).getTitle().toString());
		menu(m, "Help");
		assertTrue(message(dialog()).startsWith("You haven't stored any tickets yet"));
		menu(m, "Privacy policy");
		assertTrue(message(dialog()).startsWith("This application does not handle personal"));
		menu(m, "Refresh");
		assertEquals("Do you want to refresh the Results data?", message(dialog()));
		// The neutral button is the no answer, so the page stays as it was.
		press(DialogInterface.BUTTON_NEUTRAL);
		assertEquals("Draw results for Tuesday 15th December 2026", m._lbldate.getText());
		menu(m, "Refresh");
		press(DialogInterface.BUTTON_POSITIVE);
		// Yes clears the date label at once, and then the newest draw downloads again.
		assertEquals("", m._lbldate.getText());
		shows(m, "Tuesday 15th December 2026");
	}

	@Test
	public void failedDownloadOffersQuitWhichEndsTheApp() throws Exception {
		// Binding a socket and closing it gives a port with nothing listening, so every download
		// through the proxy fails to connect.
		try (ServerSocket closed = new ServerSocket(0)) {
			System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
		}
		start(main.class, null);
		waitUntil(() -> dialog() != null && !(dialog() instanceof android.app.ProgressDialog));
		assertEquals("No internet connection", message(dialog()));
		// The failure dialog shows no positive button; neutral is the way out, and it ends the
		// process.
		assertTrue(dialog().getButton(DialogInterface.BUTTON_POSITIVE) == null
				|| dialog().getButton(DialogInterface.BUTTON_POSITIVE).getVisibility() != View.VISIBLE);
		press(DialogInterface.BUTTON_NEUTRAL);
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}
}
