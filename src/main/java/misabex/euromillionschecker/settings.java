/*
 * Shows three bars (Tuesday, Friday and Both) under a Home bar. It stores the tapped choice as the
 * settings file's text and sets main's _dayselected and _drawstep to match. onCreate installs an
 * empty layout and polls every 5 ms until the layout has a width. afterFirstLayout then builds the
 * activity objects, sets up main's process globals, and raises the globals and activity_create
 * events in that order, because _globals allocates the wrappers that _activity_create fills. The
 * static handlers reach their views through mostCurrent, which onPause and onResume keep pointing
 * at the visible instance.
 */
package misabex.euromillionschecker;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.lang.ref.WeakReference;

/**
 * This activity chooses which draws main steps through: Tuesday's, Friday's or Both. The choice
 * is kept as the first line of the settings file.
 */
public class settings extends Activity implements B4AActivity{
	/**
	 * The instance the static handlers and the layout poll act on. It is set in onCreate and
	 * onResume and cleared by onPause, so a screen that has been left stops polling and ignores a
	 * late first layout.
	 */
	public static settings mostCurrent;
	static boolean afterFirstLayout;
	/**
	 * True until this process's first activity_create has run; it is passed as that call's
	 * firsttime argument and then cleared, so a recreated screen gets false.
	 */
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		// processBA is built once per process, so it and its loaded handlers outlive a recreated
		// screen; setting it back to null forces a fresh one on the next create.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "misabex.euromillionschecker", "misabex.euromillionschecker.settings");
			processBA.loadHtSubs(this.getClass());
		}
		// The screen counts as paused until afterFirstLayout has built it and unpauses it.
		processBA.setActivityPaused(true);
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		// Views are built only after the layout has been measured; this first check runs 5 ms
		// later and re-posts itself until then.
		BA.handler.postDelayed(new WaitForLayout(), 5);
	}
	static class WaitForLayout implements Runnable {
		public void run() {
			// Polling ends once the layout step has run, or when no instance is current, as after
			// onPause.
			if (afterFirstLayout || mostCurrent == null)
				return;
			// A width of 0 means the layout has not been measured yet, so it checks again in 5 ms.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pins the measured height and width into the layout parameters before any views are
			// added.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
		// An instance that is no longer current builds nothing, so only the visible screen raises
		// the create events.
		if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "misabex.euromillionschecker", "misabex.euromillionschecker.settings");
		// The process side holds this screen's activityBA only weakly, so it does not keep a
		// finished activity reachable.
		processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
		_activity = new ActivityWrapper(activityBA, "activity");
		// Must come before the events below, since _activity_create and _markday read
		// main._headercolour and main._dayselected.
		main.initializeProcessGlobals();
		// globals has to come before activity_create: _globals allocates the panel, the Home label
		// and the three-slot array that _activity_create fills, so the reverse order would fail on
		// null fields.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
		processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		processBA.setActivityPaused(false);
	}
	public void addMenuItem(B4AMenuItem item) {
	}
	public static Class<?> getObject() {
		return settings.class;
	}
	@Override
	public void onPause() {
		super.onPause();
		// Only a current instance that finished its layout step marks the process paused; a pause
		// from an older or never-built instance is ignored.
		if (_activity == null || this != mostCurrent)
			return;
		processBA.setActivityPaused(true);
		mostCurrent = null;
	}
	@Override
	public void onResume() {
		super.onResume();
		mostCurrent = this;
		// Unpauses only if afterFirstLayout has already run; otherwise afterFirstLayout unpauses
		// the screen itself.
		if (activityBA != null)
			processBA.setActivityPaused(false);
	}

public Common __c = null;
public PanelWrapper _menupanel = null;
public LabelWrapper _homelabel = null;
/**
 * One bar per choice, in the order Tuesday, Friday, Both.
 */
public LabelWrapper[] _daylabels = null;
public static String  _process_globals() throws Exception{
return "";
}
public static String  _globals() throws Exception{
mostCurrent._menupanel = new PanelWrapper();
mostCurrent._homelabel = new LabelWrapper();
mostCurrent._daylabels = new LabelWrapper[3];
return "";
}
/**
 * This builds the menu bar with Home and, below it, one bar for each of the three choices.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
// Each bar's text and tag are the same word; the tag is what _markday compares and what _day_click
// stores.
String[] _days = new String[] {"Tuesday","Friday","Both"};
mostCurrent._activity.setColor(Common.Colors.White);
mostCurrent._menupanel.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView(mostCurrent._menupanel.getObject(),0,0,Common.PerXToCurrent(100f,mostCurrent.activityBA),Common.DipToCurrent(50));
// The event prefix lblHome matches _lblhome_click, and all three day bars use the prefix Day, so
// they share _day_click.
mostCurrent._homelabel.Initialize(mostCurrent.activityBA,"lblHome");
mostCurrent._menupanel.AddView(mostCurrent._homelabel.getObject(),0,0,Common.PerXToCurrent(100f,mostCurrent.activityBA),Common.DipToCurrent(50));
mostCurrent._homelabel.setColor(main._headercolour);
mostCurrent._homelabel.setTextColor(Common.Colors.White);
mostCurrent._homelabel.setGravity(Common.Gravity.CENTER);
mostCurrent._homelabel.setText(BA.ObjectToCharSequence("Home"));
for (int _i = 0; _i <= 2; _i++) {
mostCurrent._daylabels[_i] = new LabelWrapper();
mostCurrent._daylabels[_i].Initialize(mostCurrent.activityBA,"Day");
mostCurrent._daylabels[_i].setText(BA.ObjectToCharSequence(_days[_i]));
mostCurrent._daylabels[_i].setTag(_days[_i]);
mostCurrent._daylabels[_i].setGravity(Common.Gravity.CENTER);
mostCurrent._daylabels[_i].setTextColor(Common.Colors.White);
// Bars are 80% of the width, 10% in from the left and 50 dip tall, with tops at 70, 130 and 190
// dip. This leaves a 20 dip gap under the 50 dip menu bar and 10 dip between bars.
mostCurrent._activity.AddView(mostCurrent._daylabels[_i].getObject(),Common.PerXToCurrent(10f,mostCurrent.activityBA),Common.DipToCurrent(70+60*_i),Common.PerXToCurrent(80f,mostCurrent.activityBA),Common.DipToCurrent(50));
 }
_markday();
return "";
}
/**
 * The chosen day's bar is red and the others are in the menu colour.
 */
public static String  _markday() throws Exception{
for (int _i = 0; _i <= 2; _i++) {
// Compares tags, not texts; a _dayselected that matches none of the three tags leaves every bar in
// the header colour.
if (mostCurrent._daylabels[_i].getTag().equals(main._dayselected)) {
mostCurrent._daylabels[_i].setColor(Common.Colors.Red);
 }else {
mostCurrent._daylabels[_i].setColor(main._headercolour);
 }
 }
return "";
}
/**
 * This keeps the choice in the settings file and sets main's day and step as main's first start
 * does.
 */
public static String  _day_click() throws Exception{
LabelWrapper _l = new LabelWrapper();
// The sender is the tapped bar, so its tag gives the choice.
_l.setObject((TextView)(Common.Sender(mostCurrent.activityBA)));
main._dayselected = BA.ObjectToString(_l.getTag());
// Both sets a step of 1, and any other tag (Tuesday or Friday) sets 2.
if (main._dayselected.equals("Both")) {
main._drawstep = 1;
 }else {
main._drawstep = 2;
 }
// Overwrites the file with the chosen word alone, before recolouring, so the choice is stored even
// if the screen is left at once.
File.WriteString(main._ticketsfolder,main._settingsfilename,main._dayselected);
_markday();
return "";
}
public static String  _lblhome_click() throws Exception{
// Only closes this screen; _day_click has already saved the choice, so nothing is written here.
mostCurrent._activity.Finish();
return "";
}
}
