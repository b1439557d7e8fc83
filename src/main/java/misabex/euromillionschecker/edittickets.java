/*
 * Lists main._ticketlist as rows of seven cells and lets each ticket be changed or removed. A tap
 * on any cell stores the ticket's index and asks Change, Cancel or Remove. Change copies the
 * ticket's seven values into the shared _currentticket, clears main._adding and opens keyboard.
 * Add sets main._adding and a zeroed _currentticket before opening keyboard. Remove edits the list
 * in place and redraws it, and each pause writes the whole list to main's tickets file.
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
 * This activity lists the stored tickets. A tapped ticket can be changed on the keyboard or
 * removed, and Add Ticket opens an empty keyboard.
 */
public class edittickets extends Activity implements B4AActivity{
	public static edittickets mostCurrent;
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
			processBA = new BA(this.getApplicationContext(), null, null, "misabex.euromillionschecker", "misabex.euromillionschecker.edittickets");
			processBA.loadHtSubs(this.getClass());
		}
		processBA.setActivityPaused(true);
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		BA.handler.postDelayed(new WaitForLayout(), 5);
	}
	/**
	 * Polls every 5 ms until the layout has a width, then pins its params to that size and runs
	 * afterFirstLayout a single time.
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
	 * The guard drops a call from an instance that is no longer current. isFirst is passed to
	 * activity_create and then cleared, so only the first create in the process sees true.
	 */
	private void afterFirstLayout() {
		if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "misabex.euromillionschecker", "misabex.euromillionschecker.edittickets");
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
		return edittickets.class;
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
		// The pause event is raised before the process is marked paused, so the tickets file is
		// written on every pause, whether or not the activity is finishing.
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
public static int[] _currentticket = null;
public static int _ticketindex = 0;
public PanelWrapper _menupanel = null;
public LabelWrapper _homelabel = null;
public LabelWrapper _addlabel = null;
public ScrollViewWrapper _scvtickets = null;
public static String  _process_globals() throws Exception{
// The seven values of the ticket on the keyboard, zeros when adding, and its place in main's list.
_currentticket = new int[7];
_ticketindex = 0;
return "";
}
public static String  _globals() throws Exception{
mostCurrent._menupanel = new PanelWrapper();
mostCurrent._homelabel = new LabelWrapper();
mostCurrent._addlabel = new LabelWrapper();
mostCurrent._scvtickets = new ScrollViewWrapper();
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.setColor(Common.Colors.White);
mostCurrent._menupanel.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView(mostCurrent._menupanel.getObject(),0,0,Common.PerXToCurrent(100f,mostCurrent.activityBA),Common.DipToCurrent(50));
mostCurrent._homelabel.Initialize(mostCurrent.activityBA,"lblHome");
// Home and Add split the bar into halves, with Home 2 dip short to leave a gap.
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
mostCurrent._addlabel.setText(BA.ObjectToCharSequence("Add Ticket"));
mostCurrent._scvtickets.Initialize(mostCurrent.activityBA,0);
// A 320 dip column centred horizontally, starting 5 dip under the bar and running to the bottom.
mostCurrent._activity.AddView(mostCurrent._scvtickets.getObject(),Common.PerXToCurrent(50f,mostCurrent.activityBA)-Common.DipToCurrent(160),Common.DipToCurrent(55),Common.DipToCurrent(320),Common.PerYToCurrent(100f,mostCurrent.activityBA)-Common.DipToCurrent(55));
_showtickets();
return "";
}
/**
 * This lays out main's tickets in rows of seven cells, sized and coloured as main's grid.
 */
public static String  _showtickets() throws Exception{
PanelWrapper _panel = mostCurrent._scvtickets.getPanel();
// Old cells are removed first, so a redraw after Remove shows only the remaining tickets.
_panel.RemoveAllViews();
final int limit = main._ticketlist.getSize()-1;
for (int _n = 0; _n <= limit; _n++) {
String[] _row = (String[])(main._ticketlist.Get(_n));
// Every row must hold at least seven fields, and _y picks each column's offset and width from
// main's arrays.
for (int _y = 0; _y <= 6; _y++) {
LabelWrapper _l = new LabelWrapper();
_l.Initialize(mostCurrent.activityBA,"Ticket");
_l.setText(BA.ObjectToCharSequence(_row[_y]));
_l.setGravity(Common.Gravity.CENTER);
_l.setTextSize(main._celltextsize);
_l.setTextColor(Common.Colors.White);
if (_n%2==0) {
_l.setColor(Common.Colors.RGB(100,100,200));
 }else {
_l.setColor(Common.Colors.RGB(70,70,200));
 }
// All seven cells of a ticket carry the same tag, the row index, so a tap on any of them selects
// the whole ticket. Tags are reassigned on every redraw.
_l.setTag(_n);
_panel.AddView(_l.getObject(),main._coloffsets[_y],main._rowheight*_n,main._cellwidths[_y],main._cellheight);
 }
 }
// The panel is one row height per ticket, and 0 for an empty list.
_panel.setHeight(main._ticketlist.getSize()*main._rowheight);
return "";
}
public static String  _ticket_click() throws Exception{
LabelWrapper _l = new LabelWrapper();
_l.setObject((TextView)(Common.Sender(mostCurrent.activityBA)));
// The tag number becomes the index used by both Change and Remove.
_ticketindex = (int)(BA.ObjectToNumber(_l.getTag()));
Common.Msgbox2Async(BA.ObjectToCharSequence("Change or remove this ticket?"),BA.ObjectToCharSequence(main._appname),"Change","Cancel","Remove",null,processBA,false);
return "";
}
public static String  _msgbox_result(int _result) throws Exception{
if (_result==Common.DialogResponse.POSITIVE) {
String[] _row = (String[])(main._ticketlist.Get(_ticketindex));
for (int _i = 0; _i <= 6; _i++) {
// Values go through Double.parseDouble and then an int cast, so a field stored as 7 or as 7.0 both
// give 7, and a non-numeric field throws.
_currentticket[_i] = (int)(Double.parseDouble(_row[_i]));
 }
// main._adding is cleared here and set by Add, so the two paths into keyboard differ only in this
// flag and in _currentticket.
main._adding = false;
mostCurrent._activity.Finish();
Common.StartActivity(processBA,keyboard.getObject());
 }else if (_result==Common.DialogResponse.NEGATIVE) {
// Remove shifts later tickets down one place, and the redraw renumbers their tags to match.
main._ticketlist.RemoveAt(_ticketindex);
_showtickets();
 }
return "";
}
public static String  _lbladd_click() throws Exception{
main._adding = true;
// A new zeroed array replaces any values left from an earlier Change.
_currentticket = new int[7];
mostCurrent._activity.Finish();
Common.StartActivity(processBA,keyboard.getObject());
return "";
}
public static String  _lblhome_click() throws Exception{
mostCurrent._activity.Finish();
Common.StartActivity(processBA,main.getObject());
return "";
}
/**
 * Back goes home, and the false result also lets onKeyDown's handler finish the activity.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
_lblhome_click();
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// An empty list writes an empty file, as main and keyboard do.
if (main._ticketlist.getSize()==0) {
File.WriteString(main._ticketsfolder,main._ticketsfilename,"");
 }else {
// Each ticket is written as one comma-separated line of its fields.
StringUtils.SaveCSV(main._ticketsfolder,main._ticketsfilename,BA.ObjectToChar(","),main._ticketlist);
 }
return "";
}
}
