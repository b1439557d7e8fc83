// Stand-in for the B4A runtime: the app has no Starter service, so a screen always goes on at once.
package anywheresoftware.b4a.objects;

import android.app.Activity;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
	public static class StarterHelper {
		public static boolean startFromActivity(Activity activity, BA processBA, Runnable onStarted, boolean wait) {
			// Always true and onStarted never runs here, unlike B4A, which may return false and
			// run onStarted once the Starter service is up.
			return true;
		}
	}
}
