// Stand-in for the B4A runtime: the state of modal message boxes. The app shows only async
// dialogs, which stay open across a pause, so there is no modal box to dismiss.
package anywheresoftware.b4a;

public class Msgbox {
	public static boolean isDismissing;

	/**
	 * Empty here, while B4A's runtime closes any open modal box.
	 */
	public static void dismiss(boolean onPause) {
	}
}
