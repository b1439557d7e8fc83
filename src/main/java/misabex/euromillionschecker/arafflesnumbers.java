/*
 * Shows every raffle code of main's selected draw as a grey row in a scrolling column, and turns
 * red any code that matches the first field of a row in main._arrayraffle. onCreate builds the
 * process BA and waits through WaitForLayout until the view has a size. afterFirstLayout then
 * raises globals and activity_create, which read main's draw arrays at main._drawsubscript. Home
 * and Back both finish this activity and start main, and nothing here changes main's data.
 */
package misabex.euromillionschecker;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;

import java.lang.ref.WeakReference;

/**
 * This activity lists all the Millionaire Maker codes of the draw on show in main, the stored ones
 * in red.
 */
public class arafflesnumbers extends Activity implements B4AActivity{
	public static arafflesnumbers mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "misabex.euromillionschecker", "misabex.euromillionschecker.arafflesnumbers");
			processBA.loadHtSubs(this.getClass());
		}
		processBA.setActivityPaused(true);
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		BA.handler.postDelayed(new WaitForLayout(), 5);
	}
	/**
	 * Polls every 5 ms on the main handler until the layout has a non-zero width, then pins its
	 * layout params to the measured size and runs afterFirstLayout once. The static flag and the
	 * null check stop a poll left over from a paused or replaced instance.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Only the newest instance builds its BA. main's process globals are set up first, then
	 * globals makes the view wrappers that activity_create fills, so the two events must stay in
	 * this order. isFirst is true only for the first create in this process.
	 */
	private void afterFirstLayout() {
		if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "misabex.euromillionschecker", "misabex.euromillionschecker.arafflesnumbers");
		processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
		_activity = new ActivityWrapper(activityBA, "activity");
		main.initializeProcessGlobals();
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
		processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		processBA.setActivityPaused(false);
	}
	public void addMenuItem(B4AMenuItem item) {
	}
	public static Class<?> getObject() {
		return arafflesnumbers.class;
	}
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		// As in keyboard, back is handled in a later message, and a false result finishes the
		// activity.
		if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
			BA.handler.post(() -> {
				if (Boolean.FALSE.equals(processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode)))
					finish();
			});
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	public void onPause() {
		super.onPause();
		// An instance that never finished its first layout, or has been replaced, leaves the
		// shared state alone.
		if (_activity == null || this != mostCurrent)
			return;
		processBA.setActivityPaused(true);
		mostCurrent = null;
	}
	@Override
	public void onResume() {
		super.onResume();
		mostCurrent = this;
		// Before the first layout activityBA is null, so the process stays paused until
		// afterFirstLayout unpauses it.
		if (activityBA != null)
			processBA.setActivityPaused(false);
	}

public Common __c = null;
public LabelWrapper _homelabel = null;
public LabelWrapper _titlelabel = null;
public ScrollViewWrapper _scvcodes = null;
public static String  _process_globals() throws Exception{
return "";
}
public static String  _globals() throws Exception{
mostCurrent._homelabel = new LabelWrapper();
mostCurrent._titlelabel = new LabelWrapper();
mostCurrent._scvcodes = new ScrollViewWrapper();
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.setColor(Common.Colors.White);
mostCurrent._homelabel.Initialize(mostCurrent.activityBA,"lblHome");
mostCurrent._activity.AddView(mostCurrent._homelabel.getObject(),0,0,Common.PerXToCurrent(100f,mostCurrent.activityBA),Common.DipToCurrent(50));
mostCurrent._homelabel.setColor(main._headercolour);
mostCurrent._homelabel.setTextColor(Common.Colors.White);
mostCurrent._homelabel.setGravity(Common.Gravity.CENTER);
mostCurrent._homelabel.setText(BA.ObjectToCharSequence("Home"));
mostCurrent._titlelabel.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView(mostCurrent._titlelabel.getObject(),0,Common.DipToCurrent(54),Common.PerXToCurrent(100f,mostCurrent.activityBA),Common.DipToCurrent(40));
mostCurrent._titlelabel.setColor(Common.Colors.RGB(204,239,252));
mostCurrent._titlelabel.setTextColor(Common.Colors.Blue);
mostCurrent._titlelabel.setGravity(Common.Gravity.CENTER);
mostCurrent._titlelabel.setText(BA.ObjectToCharSequence(main._arrayofdrawtitles[main._drawsubscript]));
mostCurrent._scvcodes.Initialize(mostCurrent.activityBA,0);
// Centres a 320 dip column, since its left edge is half the width less 160 dip. It fills the
// height below the 94 dip of bar and title plus a 4 dip gap.
mostCurrent._activity.AddView(mostCurrent._scvcodes.getObject(),Common.PerXToCurrent(50f,mostCurrent.activityBA)-Common.DipToCurrent(160),Common.DipToCurrent(98),Common.DipToCurrent(320),Common.PerYToCurrent(100f,mostCurrent.activityBA)-Common.DipToCurrent(98));
// limit is the draw's code count less one, so a draw with no codes gives -1, adds no rows and
// leaves the panel at height 0.
final int limit = main._arrayofmillionairecodes[main._drawsubscript]-1;
for (int _n = 0; _n <= limit; _n++) {
String _code = main._arrayofmillionairerafflecodes[main._drawsubscript][_n];
LabelWrapper _l = new LabelWrapper();
_l.Initialize(mostCurrent.activityBA,"");
_l.setText(BA.ObjectToCharSequence(_code));
_l.setGravity(Common.Gravity.CENTER);
_l.setTextColor(Common.Colors.White);
_l.setColor(Common.Colors.Gray);
// A stored code that was drawn is red, as main marks the raffle bar.
for (int _i = 0; _i <= main._arrayraffle.getSize()-1; _i++) {
// The match is an exact String.equals on the first field of each stored row, and a code stays red
// once any row matches.
if (_code.equals(((String[])(main._arrayraffle.Get(_i)))[0])) {
_l.setColor(Common.Colors.Red);
 }
 }
// Rows are 40 dip tall on a 44 dip pitch. Three codes sit at 0, 44 and 88 dip, and the panel
// becomes 132 dip, enough to scroll to the last one.
mostCurrent._scvcodes.getPanel().AddView(_l.getObject(),0,_n*Common.DipToCurrent(44),Common.DipToCurrent(320),Common.DipToCurrent(40));
 }
mostCurrent._scvcodes.getPanel().setHeight((limit+1)*Common.DipToCurrent(44));
return "";
}
public static String  _lblhome_click() throws Exception{
mostCurrent._activity.Finish();
Common.StartActivity(processBA,main.getObject());
return "";
}
/**
 * Back goes home like the Home label, and the false result also lets onKeyDown's handler call
 * finish.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
_lblhome_click();
return false;
}
}
