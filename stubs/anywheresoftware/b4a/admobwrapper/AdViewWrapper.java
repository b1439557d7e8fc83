// Stand-in for the ad banner (no ad service is rebuilt): a plain light-grey placeholder view that
// fills the banner's place and loads nothing.
package anywheresoftware.b4a.admobwrapper;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class AdViewWrapper extends ViewWrapper<View> {
	public static final Object SIZE_SMART_BANNER = "SMART_BANNER";

	public void Initialize2(BA ba, String eventName, String adUnitId, Object size) {
		setObject(new View(ba.context));
		getObject().setBackgroundColor(0xFFDDDDDD);
	}

	/**
	 * Empty here: no ad is requested, whereas the real banner loads one.
	 */
	public void LoadAd() {
	}

	public void Pause() {
	}

	public void Resume() {
	}
}
