/*
 * Edits one raffle code for editrafflenumbers: a code at editrafflenumbers._raffleindex starts in
 * the box, and -1 starts it empty. Letter, digit and Del keys change the box text, and each is
 * followed by _updatesavebutton, whose text colour Save reads. Save adds a one-field row to
 * main._arrayraffle or replaces the indexed one. Like Cancel and Back, it then finishes and starts
 * editrafflenumbers, and nothing is written to disk here.
 */
package misabex.euromillionschecker;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

import java.lang.ref.WeakReference;

/**
 * This activity enters or changes one raffle code, typed on letter and digit keys and shown in the
 * box at the top.
 */
public class rafflekeyboard extends Activity implements B4AActivity{
	public static rafflekeyboard mostCurrent;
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
			processBA = new BA(this.getApplicationContext(), null, null, "misabex.euromillionschecker", "misabex.euromillionschecker.rafflekeyboard");
			processBA.loadHtSubs(this.getClass());
		}
		processBA.setActivityPaused(true);
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		BA.handler.postDelayed(new WaitForLayout(), 5);
	}
	/**
	 * Polls every 5 ms until the layout has a width, then pins the layout params to the measured
	 * size and runs afterFirstLayout once.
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
	 * globals builds the wrappers before activity_create initialises them, and isFirst is true
	 * only for this process's first create.
	 */
	private void afterFirstLayout() {
		if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "misabex.euromillionschecker", "misabex.euromillionschecker.rafflekeyboard");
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
		return rafflekeyboard.class;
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
		// A stale instance, or one not yet laid out, leaves the shared pause flag alone.
		if (_activity == null || this != mostCurrent)
			return;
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
public PanelWrapper _menupanel = null;
public LabelWrapper _homelabel = null;
public LabelWrapper _savelabel = null;
public LabelWrapper _cancellabel = null;
public LabelWrapper _codelabel = null;
public PanelWrapper _keyboardpanel = null;
public static String  _process_globals() throws Exception{
return "";
}
public static String  _globals() throws Exception{
mostCurrent._menupanel = new PanelWrapper();
mostCurrent._homelabel = new LabelWrapper();
mostCurrent._savelabel = new LabelWrapper();
mostCurrent._cancellabel = new LabelWrapper();
mostCurrent._codelabel = new LabelWrapper();
mostCurrent._keyboardpanel = new PanelWrapper();
return "";
}
/**
 * This builds the menu bar as keyboard's, the code box, and 37 keys: A-Z, 0-9 and Del, in rows of
 * nine buttons a tenth of the width wide.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
String _keys = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
mostCurrent._activity.setColor(Common.Colors.White);
mostCurrent._menupanel.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView(mostCurrent._menupanel.getObject(),0,0,Common.PerXToCurrent(100f,mostCurrent.activityBA),Common.DipToCurrent(50));
mostCurrent._homelabel.Initialize(mostCurrent.activityBA,"lblHome");
// The bar is three thirds of the width. Home and Save are 2 dip short to leave gaps, and Cancel
// starts at two thirds and runs to the edge.
mostCurrent._menupanel.AddView(mostCurrent._homelabel.getObject(),0,0,(int)(Common.PerXToCurrent(100f,mostCurrent.activityBA)/(double)3-Common.DipToCurrent(2)),Common.DipToCurrent(50));
mostCurrent._homelabel.setText(BA.ObjectToCharSequence("Home"));
mostCurrent._savelabel.Initialize(mostCurrent.activityBA,"lblSave");
mostCurrent._menupanel.AddView(mostCurrent._savelabel.getObject(),(int)(Common.PerXToCurrent(100f,mostCurrent.activityBA)/(double)3),0,(int)(Common.PerXToCurrent(100f,mostCurrent.activityBA)/(double)3-Common.DipToCurrent(2)),Common.DipToCurrent(50));
mostCurrent._savelabel.setText(BA.ObjectToCharSequence("Save"));
mostCurrent._cancellabel.Initialize(mostCurrent.activityBA,"lblCancel");
mostCurrent._menupanel.AddView(mostCurrent._cancellabel.getObject(),(int)(Common.PerXToCurrent(100f,mostCurrent.activityBA)/(double)3*2),0,(int)(Common.PerXToCurrent(100f,mostCurrent.activityBA)/(double)3),Common.DipToCurrent(50));
mostCurrent._cancellabel.setText(BA.ObjectToCharSequence("Cancel"));
for (LabelWrapper _l : new LabelWrapper[] {mostCurrent._homelabel,mostCurrent._savelabel,mostCurrent._cancellabel}) {
_l.setColor(main._headercolour);
_l.setTextColor(Common.Colors.White);
_l.setGravity(Common.Gravity.CENTER);
 }
mostCurrent._codelabel.Initialize(mostCurrent.activityBA,"");
// The code box is 80% wide and starts at 10%, so it is centred, and it sits 5 dip under the bar.
mostCurrent._activity.AddView(mostCurrent._codelabel.getObject(),Common.PerXToCurrent(10f,mostCurrent.activityBA),Common.DipToCurrent(55),Common.PerXToCurrent(80f,mostCurrent.activityBA),Common.DipToCurrent(50));
mostCurrent._codelabel.setColor(Common.Colors.Blue);
mostCurrent._codelabel.setTextColor(Common.Colors.White);
mostCurrent._codelabel.setGravity(Common.Gravity.CENTER);
// A code being changed starts in the box; a new one starts empty.
if (editrafflenumbers._raffleindex>-1) {
mostCurrent._codelabel.setText(BA.ObjectToCharSequence(((String[])(main._arrayraffle.Get(editrafflenumbers._raffleindex)))[0]));
 }
// Keys are square and a tenth of the width, so at 1080 px width the floor gives 108 px.
int _buttonheight = (int)(Common.Floor(Common.PerXToCurrent(100f,mostCurrent.activityBA)/(double)10));
// With scale 3 the 2 dip gap is 6 px, and a row of nine 108 px keys then ends at 6 + 8 × 114 + 108
// = 1026 px, inside the width.
int _separation = Common.DipToCurrent(2);
// The text size grows with the button and is divided by the device scale, as on keyboard.
int _buttontextsize = (int)(Common.Floor((_buttonheight/(double)43)*((double)(10)/(double)Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale)));
// For those numbers the text size is floor(108 / 43 × 10 / 3) = floor(8.37) = 8.
mostCurrent._keyboardpanel.Initialize(mostCurrent.activityBA,"");
// Five rows fit the 37 keys, since nine per row fills rows 0 to 4. The panel starts 110 dip down,
// 5 dip under the code box.
mostCurrent._activity.AddView(mostCurrent._keyboardpanel.getObject(),0,Common.DipToCurrent(110),Common.PerXToCurrent(100f,mostCurrent.activityBA),(_buttonheight+_separation)*5);
// Indices 0 to 35 take one character each from _keys and share the Key event, and 36 is Del with
// its own Delete event.
for (int _i = 0; _i <= 36; _i++) {
ButtonWrapper _tempbutton = new ButtonWrapper();
// Key i goes to column i mod 9 and row i div 9. Key 10, K, is column 1 of row 1, and Del, 36,
// starts row 4.
if (_i<36) {
_tempbutton.Initialize(mostCurrent.activityBA,"Key");
_tempbutton.setText(BA.ObjectToCharSequence(_keys.substring(_i,_i+1)));
 }else {
_tempbutton.Initialize(mostCurrent.activityBA,"Delete");
_tempbutton.setText(BA.ObjectToCharSequence("Del"));
 }
_tempbutton.setTextColor(Common.Colors.White);
_tempbutton.setTextSize((float)(_buttontextsize));
_tempbutton.setColor(Common.Colors.Blue);
// Del, alone on the last row, is two keys wide so that its word shows.
mostCurrent._keyboardpanel.AddView(_tempbutton.getObject(),_separation+(_i%9)*(_buttonheight+_separation),(_i/9)*(_buttonheight+_separation),_i<36 ? _buttonheight : _buttonheight*2+_separation,_buttonheight);
 }
// The first call greys Save when a new code starts empty and whitens it when an existing code is
// loaded.
_updatesavebutton();
return "";
}
public static String  _key_click() throws Exception{
ButtonWrapper _btn = new ButtonWrapper();
_btn.setObject((Button)(Common.Sender(mostCurrent.activityBA)));
// The pressed button's own text, one letter or digit, is appended to the box.
mostCurrent._codelabel.setText(BA.ObjectToCharSequence(mostCurrent._codelabel.getText()+_btn.getText()));
_updatesavebutton();
return "";
}
public static String  _delete_click() throws Exception{
String _code = mostCurrent._codelabel.getText();
// Del on an empty box changes nothing.
if (_code.length()>0) {
mostCurrent._codelabel.setText(BA.ObjectToCharSequence(_code.substring(0,_code.length()-1)));
 }
_updatesavebutton();
return "";
}
/**
 * White text is the flag that a code has been typed, as on keyboard's Save Ticket.
 */
public static String  _updatesavebutton() throws Exception{
if (mostCurrent._codelabel.getText().equals("")) {
mostCurrent._savelabel.setTextColor(Common.Colors.Gray);
 }else {
mostCurrent._savelabel.setTextColor(Common.Colors.White);
 }
return "";
}
public static String  _lblsave_click() throws Exception{
// A grey Save, shown while the box is empty, ignores the tap.
if (mostCurrent._savelabel.getTextColor()==Common.Colors.White) {
// A one-element row matches the rows that the list pages read at index 0 and that are saved as CSV
// lines.
String[] _row = new String[] {mostCurrent._codelabel.getText()};
// -1 appends a new code, and any other index overwrites that row in place.
if (editrafflenumbers._raffleindex==-1) {
main._arrayraffle.Add((Object)(_row));
 }else {
main._arrayraffle.Set(editrafflenumbers._raffleindex,(Object)(_row));
 }
// Returning through Cancel reopens the list, whose next pause writes the changed list to the file.
_lblcancel_click();
 }
return "";
}
public static String  _lblcancel_click() throws Exception{
mostCurrent._activity.Finish();
Common.StartActivity(processBA,editrafflenumbers.getObject());
return "";
}
public static String  _lblhome_click() throws Exception{
mostCurrent._activity.Finish();
Common.StartActivity(processBA,main.getObject());
return "";
}
/**
 * Back acts as Cancel and returns to the list rather than main, and the false result also lets
 * onKeyDown's handler finish.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
_lblcancel_click();
return false;
}
}
