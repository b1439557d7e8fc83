/*
 * Starts main and prints the screen's text to standard output, so the first screen can be read
 * without a device. It waits for either a loaded draw or a finished dialog, then gathers every
 * shown TextView that has text. The views are sorted by on-screen top, then left, and printed,
 * followed by the title and message of any dialog still showing.
 */
package misabex.euromillionschecker;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Comparator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The app's start, run by the README's start command (not part of the test run): main under
 * Robolectric against the results-site stand-in, then what the screen shows, top to bottom.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp extends Harness {
	@Test
	public void run() throws Exception {
		main m = start(main.class, null);
		// The ProgressDialog check skips the loading dialog, so only a result or an error dialog
		// ends the wait.
		waitUntil(() -> m._lbldate.getText().startsWith("Draw results for") && m._lblprev.getObject().isEnabled()
				|| dialog() != null && !(dialog() instanceof ProgressDialog) && dialog().isShowing());
		idle();
		ArrayList<TextView> shown = new ArrayList<TextView>();
		collect(m.getWindow().getDecorView(), shown);
		// Sorting by top, then left, gives reading order, row by row.
		shown.sort(Comparator.comparingInt((TextView t) -> top(t)).thenComparingInt(t -> left(t)));
		System.out.println("---- screen ----");
		for (TextView t : shown)
			System.out.println(t.getText());
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		if (d != null && d.isShowing())
			System.out.println("---- dialog ----\n" + org.robolectric.Shadows.shadowOf(d).getTitle() + "\n" + message(d));
	}

	static int top(View v) {
		int[] xy = new int[2];
		v.getLocationOnScreen(xy);
		return xy[1];
	}

	static int left(View v) {
		int[] xy = new int[2];
		v.getLocationOnScreen(xy);
		return xy[0];
	}

	static void collect(View v, ArrayList<TextView> shown) {
		// A view that is not shown hides its whole subtree, so its children are skipped.
		if (!v.isShown())
			return;
		if (v instanceof TextView && ((TextView) v).getText().length() > 0)
			shown.add((TextView) v);
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				collect(((ViewGroup) v).getChildAt(i), shown);
	}
}
