/*
 * Lists main._arrayraffle in a scrolling column and lets each row be changed or removed. A tap
 * stores the row's index in the shared _raffleindex and asks Change, Cancel or Remove. Change and
 * Add both finish this activity and start rafflekeyboard, which reads _raffleindex (-1 meaning a
 * new code) and returns here. Remove edits the list in place and redraws it. Every pause writes
 * the whole list to main's raffle file, so changes made here or on the raffle keyboard reach disk
 * the next time this activity pauses.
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
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.streams.File;

import java.lang.ref.WeakReference;

/**
 * This activity lists the stored raffle codes. A tapped code can be changed on the raffle keyboard
 * or removed, and Add Raffle number opens an empty raffle keyboard.
 */
public class editrafflenumbers extends Activity implements B4AActivity{
	public static editrafflenumbers mostCurrent;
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
			processBA = new BA(this.getApplicationContext(), null, null, "misabex.euromillionschecker", "misabex.euromillionschecker.editrafflenumbers");
			processBA.loadHtSubs(this.getClass());
		}
		processBA.setActivityPaused(true);
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		BA.handler.postDelayed(new WaitForLayout(), 5);
	}
	/**
	 * Polls every 5 ms until the layout has a width, then fixes its params to that size and runs
	 * afterFirstLayout once.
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
	 * globals must run before activity_create, which initialises the wrappers globals makes.
	 * main's process globals are set up before either event.
	 */
	private void afterFirstLayout() {
		if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "misabex.euromillionschecker", "misabex.euromillionschecker.editrafflenumbers");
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
		return editrafflenumbers.class;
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
		if (_activity == null || this != mostCurrent)
			return;
		// activity_pause runs before the pause flag is set and writes the raffle file. It is
		// passed true when the activity is finishing.
		processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
		processBA.setActivityPaused(true);
		mostCurrent = null;
	}
	@Override
	public void onResume() {
		super.onResume();
		mostCurrent = this;
		if (activityBA != null)
			processBA.setActivityPaused(false);
	}

public Common __c = null;
public static int _raffleindex = 0;
public PanelWrapper _menupanel = null;
public LabelWrapper _homelabel = null;
public LabelWrapper _addlabel = null;
public ScrollViewWrapper _scvraffle = null;
public static String  _process_globals() throws Exception{
// The place in main's list of the code on the raffle keyboard, -1 when adding.
_raffleindex = -1;
return "";
}
public static String  _globals() throws Exception{
mostCurrent._menupanel = new PanelWrapper();
mostCurrent._homelabel = new LabelWrapper();
mostCurrent._addlabel = new LabelWrapper();
mostCurrent._scvraffle = new ScrollViewWrapper();
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.setColor(Common.Colors.White);
mostCurrent._menupanel.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView(mostCurrent._menupanel.getObject(),0,0,Common.PerXToCurrent(100f,mostCurrent.activityBA),Common.DipToCurrent(50));
mostCurrent._homelabel.Initialize(mostCurrent.activityBA,"lblHome");
// Home takes the left half less 2 dip, leaving a gap before Add, which starts at half the width.
mostCurrent._menupanel.AddView(mostCurrent._homelabel.getObject(),0,0,Common.PerXToCurrent(50f,mostCurrent.activityBA)-Common.DipToCurrent(2),Common.DipToCurrent(50));
mostCurrent._homelabel.setColor(main._headercolour);
mostCurrent._homelabel.setTextColor(Common.Colors.White);
mostCurrent._homelabel.setGravity(Common.Gravity.CENTER);
mostCurrent._homelabel.setText(BA.ObjectToCharSequence("Home"));
mostCurrent._addlabel.Initialize(mostCurrent.activityBA,"lblAdd");
mostCurrent._menupanel.AddView(mostCurrent._addlabel.getObject(),Common.PerXToCurrent(50f,mostCurrent.activityBA),0,Common.PerXToCurrent(50f,mostCurrent.activityBA),Common.DipToCurrent(50));
mostCurrent._addlabel.setColor(main._headercolour);
mostCurrent._addlabel.setTextColor(Common.Colors.White);
mostCurrent._addlabel.setGravity(Common.Gravity.CENTER);
mostCurrent._addlabel.setText(BA.ObjectToCharSequence("Add Raffle number"));
mostCurrent._scvraffle.Initialize(mostCurrent.activityBA,0);
// The list starts 55 dip down, 5 dip under the 50 dip bar, and is a 320 dip column centred on the
// screen.
mostCurrent._activity.AddView(mostCurrent._scvraffle.getObject(),Common.PerXToCurrent(50f,mostCurrent.activityBA)-Common.DipToCurrent(160),Common.DipToCurrent(55),Common.DipToCurrent(320),Common.PerYToCurrent(100f,mostCurrent.activityBA)-Common.DipToCurrent(55));
_showraffle();
return "";
}
/**
 * This lists main's raffle codes, one row each, coloured as main's grid rows.
 */
public static String  _showraffle() throws Exception{
PanelWrapper _panel = mostCurrent._scvraffle.getPanel();
// Clearing first keeps a redraw after Remove from stacking new rows on the old ones.
_panel.RemoveAllViews();
final int limit = main._arrayraffle.getSize()-1;
for (int _n = 0; _n <= limit; _n++) {
LabelWrapper _l = new LabelWrapper();
// The event name Raffle routes taps on every row to _raffle_click.
_l.Initialize(mostCurrent.activityBA,"Raffle");
_l.setText(BA.ObjectToCharSequence(((String[])(main._arrayraffle.Get(_n)))[0]));
_l.setGravity(Common.Gravity.CENTER);
_l.setTextColor(Common.Colors.White);
if (_n%2==0) {
_l.setColor(Common.Colors.RGB(100,100,200));
 }else {
_l.setColor(Common.Colors.RGB(70,70,200));
 }
// The tag is the row's current index and is renumbered on each redraw. After row 1 of 3 is
// removed, the old row 2 is drawn with tag 1, matching its new place in the list.
_l.setTag(_n);
_panel.AddView(_l.getObject(),0,main._rowheight*_n,Common.DipToCurrent(320),main._cellheight);
 }
// An empty list gives a panel of height 0.
_panel.setHeight(main._arrayraffle.getSize()*main._rowheight);
return "";
}
public static String  _raffle_click() throws Exception{
LabelWrapper _l = new LabelWrapper();
_l.setObject((TextView)(Common.Sender(mostCurrent.activityBA)));
// The tag comes back as a number and is cast to the list index that Remove or rafflekeyboard later
// uses.
_raffleindex = (int)(BA.ObjectToNumber(_l.getTag()));
Common.Msgbox2Async(BA.ObjectToCharSequence("Change or remove this raffle number?"),BA.ObjectToCharSequence(main._appname),"Change","Cancel","Remove",null,processBA,false);
return "";
}
public static String  _msgbox_result(int _result) throws Exception{
// Change is the positive button and Remove the negative one. Cancel matches neither test and
// changes nothing.
if (_result==Common.DialogResponse.POSITIVE) {
mostCurrent._activity.Finish();
Common.StartActivity(processBA,rafflekeyboard.getObject());
 }else if (_result==Common.DialogResponse.NEGATIVE) {
main._arrayraffle.RemoveAt(_raffleindex);
_showraffle();
 }
return "";
}
public static String  _lbladd_click() throws Exception{
// -1 makes rafflekeyboard start with an empty box and append on Save.
_raffleindex = -1;
mostCurrent._activity.Finish();
Common.StartActivity(processBA,rafflekeyboard.getObject());
return "";
}
public static String  _lblhome_click() throws Exception{
mostCurrent._activity.Finish();
Common.StartActivity(processBA,main.getObject());
return "";
}
/**
 * Back goes home, and the false result also has onKeyDown's handler call finish.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
_lblhome_click();
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// An empty list writes an empty file, as the tickets file is written.
if (main._arrayraffle.getSize()==0) {
File.WriteString(main._ticketsfolder,main._rafflefilename,"");
 }else {
// Each stored row is written as one comma-separated line.
StringUtils.SaveCSV(main._ticketsfolder,main._rafflefilename,BA.ObjectToChar(","),main._arrayraffle);
 }
return "";
}
}
