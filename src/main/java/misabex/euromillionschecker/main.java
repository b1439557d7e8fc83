/*
 * Runs the app's main screen: it downloads a list of past EuroMillions draws and then one draw
 * page at a time, parses them into static per-draw arrays of 52 slots, shows the winning numbers
 * and the user's saved tickets in a grid, colours matching cells and reports prizes. The activity
 * scaffolding at the top keeps one process-wide BA (processBA) and a per-instance activityBA,
 * waits for the first layout pass, then raises globals, activity_create and activity_resume as
 * events into the static underscore-prefixed subs. Those subs share state only through static
 * fields and mostCurrent, so they assume the current instance's views already exist. Downloads run
 * as two httpjob objects, Job1 for the past-results list and Job3 for a single draw, and both
 * finish in JobDone, which chains Job1 into Job3. Tickets and raffle codes are reloaded from CSV
 * files on every resume, and the tickets are written back on pause.
 */
package misabex.euromillionschecker;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.streams.File;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

public class main extends Activity implements B4AActivity{
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing; the next onCreate finishes it
     * if it is still alive and is not the new instance.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves the process marked active and
     * keeps mostCurrent pointing at this instance.
     */
    public static boolean dontPause;
    /**
     * The instance whose views the static subs work on; set in onCreate and onResume and cleared
     * in onPause, so static code can find it null between activities.
     */
    public static main mostCurrent;
	/**
	 * Created once, on the first onCreate of the process, and reused by every later instance, so
	 * process globals and loaded subs survive activity recreation.
	 */
	public static BA processBA;
    /**
     * Set once WaitForLayout has handed the measured layout to afterFirstLayout, so later polls of
     * the same runnable return at once.
     */
    static boolean afterFirstLayout;
    /**
     * True until the first activity_create has been raised; it is passed on as FirstTime, which is
     * what makes Activity_Create fetch data and read settings only once per process.
     */
    static boolean isFirst = true;
    BALayout layout;
	/**
	 * Guards initializeProcessGlobals so every module's process globals are set up once per
	 * process.
	 */
	private static boolean processGlobalsRun = false;
	BA activityBA;
	ActivityWrapper _activity;
	ArrayList<B4AMenuItem> menuItems;
	/**
	 * Key material for decryptString: rows 0 to 2 are built on the first call and kept, row 3 is
	 * rebuilt from the seed on every call.
	 */
	private static byte[][] decryptKeys;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters here: processBA must exist before any hook runs, and the content view must
        // be set before the layout poll can measure it.
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // Only the first instance of the process builds processBA and records the screen density
        // used to scale dip values.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "misabex.euromillionschecker", "misabex.euromillionschecker.main");
			processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        // The activity counts as paused until afterFirstLayout or ResumeMessage clears the flag,
        // so events raised before the views exist are held back by the runtime.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Drops the link to the previous activity's BA until afterFirstLayout installs the new
        // one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so the fresh WaitForLayout below does its work for this instance.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout poll is posted here only when startFromActivity returns true; it first runs 5
        // ms later.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls the root layout every 5 ms until it has been measured, then pins its size and calls
	 * afterFirstLayout on the current instance.
	 */
	static class WaitForLayout implements Runnable {
		@Override
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means the first layout pass has not happened yet, so the runnable
			// reposts itself instead of building views against a zero-sized screen.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured size into the layout params so later percentage-based placement
			// (PerX/PerY) uses a fixed screen size.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the per-activity BA, resets view ids, runs process globals once and per-instance
	 * globals, raises activity_create with isFirst, then marks the activity running and raises
	 * activity_resume. The first resume of an instance comes from here rather than from onResume,
	 * because onResume skips the event while activityBA is still null.
	 */
	private void afterFirstLayout() {
        // A newer instance may have replaced this one before the poll fired; building views for a
        // stale instance would overwrite the shared static state.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "misabex.euromillionschecker", "misabex.euromillionschecker.main");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "misabex.euromillionschecker.main", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals have to exist before _globals and activity_create, because
        // Activity_Create reads the column widths and arrays they allocate.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have finished this activity or started another, which changes
		// mostCurrent through onPause; resuming a replaced instance is skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is looked up by reflection and makes the menu be rebuilt, so items
        // added during activity_create appear.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
       
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
        if (menuItems == null)
		    return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {
			            MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
            // The event name is lower-cased to match the sub lookup: items registered by
            // _addmenuitems with "Menu" raise "menu_click", which runs _menu_click.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar home button is reported as an event and consumed; every other item goes
        // to the default handling, since stored items are handled by their own click listeners.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        else
            return super.onOptionsItemSelected(item); 
    }
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
	    // Always returns true so the menu stays visible whatever the hook does.
	    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
	    return true;
	    
    }
	@Override
	protected void onStart() {
		super.onStart();
        processBA.runHook("onstart", this, null);
	}
	@Override
	protected void onStop() {
		super.onStop();
        processBA.runHook("onstop", this, null);
	}
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The event is raised only when a matching sub exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises "<event>_click" with the item title as sender; ResumableSub_Menu_Click reads that
	 * sender to tell the five items apart.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		@Override
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * The class object passed to StartActivity and used as the event target of both httpjob
     * objects, so their completion lands in _jobdone.
     */
    public static Class<?> getObject() {
		return main.class;
	}
    /**
     * Lazily cached results of subExists, looked up on the first key event of this instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == KeyEvent.KEYCODE_BACK && 
					Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		@Override
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A null or true result from activity_keypress consumes the key; false with Back finishes
		 * the activity. With this file's _activity_keypress, Back returns false and finishes the
		 * screen, Menu returns false and reaches the default handler, and any other key returns
		 * true and is swallowed.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls see it rather than the one that started
		// the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null || this != mostCurrent)
            return;
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (main) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an activity that is not finishing is remembered; a finishing one goes away on its
        // own.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clears the reference so a destroyed instance is not finished again by the next onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
     @Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
        // Forwards the result to the runtime first, then to the hook, which receives only the
        // request and result codes.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    /**
     * Posted by onResume; holds the activity weakly and does nothing unless that activity is still
     * mostCurrent when the message runs, so a quick pause after resume does not raise a stale
     * activity_resume.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		@Override
		public void run() {
            main mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
		    // Checked again before raising, because mostCurrent is read afresh here.
		    if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	/**
	 * Raises "globals", which runs _globals and gives the new instance fresh view wrappers.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
	}
	@Override
	public void onRequestPermissionsResult(int requestCode,
		String permissions[], int[] grantResults) {
		for (int i = 0;i < permissions.length;i++) {
			Object[] o = new Object[] {permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED};
			processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
		}
			
	}

    /**
     * True when any of the app's seven activities has a non-null mostCurrent, that is, when one of
     * them is created and not paused.
     */
    public static boolean isAnyActivityVisible() {
        boolean vis = false;
vis = vis | (main.mostCurrent != null);
vis = vis | (edittickets.mostCurrent != null);
vis = vis | (keyboard.mostCurrent != null);
vis = vis | (arafflesnumbers.mostCurrent != null);
vis = vis | (settings.mostCurrent != null);
vis = vis | (rafflekeyboard.mostCurrent != null);
vis = vis | (editrafflenumbers.mostCurrent != null);
        return vis;}

public static String _appname = "";
public static String _dayselected = "";
/**
 * Weekday text taken from the newest draw date by _parsepastresults and compared with
 * _dayselected.
 */
public static String _resultdayofweek = "";
/**
 * 0 when the newest draw falls on the chosen day or the setting is "Both", else 1. It is both the
 * slot shown after a refresh and the lowest slot Next can reach.
 */
public static int _daymismatch = 0;
/**
 * Slots moved per Prev/Next tap: 1 for "Both", 2 for a single day, so that with draws alternating
 * between two weekdays every visited slot is on the chosen day.
 */
public static int _drawstep = 0;
public static String _currenturl = "";
/**
 * Job1: downloads the past-results list page.
 */
public static httpjob _resultsjob = null;
/**
 * Job3: downloads the page of one draw; reused for every draw fetched through Prev and Next.
 */
public static httpjob _drawjob = null;
public static StringUtils _csvutils = null;
/**
 * Grid geometry; all values apart from the count are pixels derived from dip in _process_globals.
 */
public static int _columncount = 0;
public static int _rowheight = 0;
public static int _linewidth = 0;
public static int _cellheight = 0;
public static int _headerheight = 0;
public static int _columngap = 0;
/**
 * Full width of each column including the gap; set in Activity_Create.
 */
public static int[] _colwidths = null;
/**
 * Label width per column: column width minus the gap, which leaves a 1 dip white line between
 * cells.
 */
public static int[] _cellwidths = null;
/**
 * Left edge of each column; one slot longer than the column count, so the last entry marks the
 * right edge of the grid.
 */
public static int[] _coloffsets = null;
/**
 * The user's tickets, one String[] per row loaded from CSV: columns 0 to 4 hold the main numbers,
 * 5 and 6 the two Lucky Stars.
 */
public static List _ticketlist = null;
public static int _headercolour = 0;
public static int _wincolour = 0;
public static int _rowcolour = 0;
public static float _celltextsize = 0f;
/**
 * Grid row currently painted in the highlight colour; -1 means none.
 */
public static int _sel_row = 0;
public static int _highlightcolour = 0;
public static boolean _adding = false;
/**
 * Folder returned by _copyassettoexternal; it is reassigned before each file access and used for
 * the tickets, raffle and settings files.
 */
public static String _ticketsfolder = "";
public static String _ticketsfilename = "";
public static String _rafflefilename = "";
public static String _settingsfilename = "";
/**
 * The user's raffle codes, one String[] per CSV row with the code in column 0.
 */
public static List _arrayraffle = null;
/**
 * Slot of the draw on screen: 0 is the newest, larger values are older.
 */
public static int _drawsubscript = 0;
/**
 * Per draw, 8 ints: slots 1 to 5 hold the main numbers, 6 and 7 the stars, slot 0 is unused; slot
 * 1 equal to 0 means the draw has not been loaded.
 */
public static int[][] _arrayofdrawnumbers = null;
public static String[] _arrayofdrawurls = null;
public static String[] _arrayofdrawtitles = null;
public static String[] _arrayofdrawdates = null;
/**
 * Number of Millionaire Maker codes for each draw, capped at the 100 columns of
 * _arrayofmillionairerafflecodes.
 */
public static int[] _arrayofmillionairecodes = null;
public static String[][] _arrayofmillionairerafflecodes = null;
/**
 * Per ticket row, a match key such as "3and1" or "2", or "" for a row that wins nothing; filled by
 * _highlightwinningnumbers and read by _onrowselected.
 */
public static String[] _rowmatches = null;
public static String[] _prizecategories = null;
/**
 * Winners and prize amounts, 13 per draw, indexed by prize category as numbered in
 * _parsedrawresults. Amount "0" in column 12 marks a draw whose page has not been downloaded.
 */
public static String[][] _arrayofwinners = null;
public static String[][] _arrayofamounts = null;
public static String _adunitid = "";
/**
 * Only meaningful for the newest draw; set while parsing slot 0.
 */
public static boolean _prizeinfoavailable = false;
public static String _pastresultsurl = "";
/**
 * Scratch row shared by the grid routines; holds whichever ticket row was read last.
 */
public static String[] _currentcellarray = null;
public Common __c = null;
public PanelWrapper _pnlnav = null;
public LabelWrapper _lblprev = null;
public LabelWrapper _lbladdedit = null;
public LabelWrapper _lblnext = null;
public LabelWrapper _lblraffle = null;
public PanelWrapper _pnldate = null;
public LabelWrapper _lbldate = null;
public ScrollViewWrapper _scvlist = null;
public PanelWrapper _pnlheader = null;
public ColorDrawable _cdgray = null;
public ColorDrawable _cdgold = null;
public PanelWrapper _pnlrafflenosdrawn = null;
public LabelWrapper _lblrafflenosdrawn = null;
public PanelWrapper _pnlwinnosback = null;
public LabelWrapper _lblyournumbers = null;
public LabelWrapper _lblwinningno1 = null;
public LabelWrapper _lblwinningno2 = null;
public LabelWrapper _lblwinningno3 = null;
public LabelWrapper _lblwinningno4 = null;
public LabelWrapper _lblwinningno5 = null;
public LabelWrapper _lblwinningno6 = null;
public LabelWrapper _lblwinningno7 = null;
public AdViewWrapper _ad = null;
public LabelWrapper _lblhint = null;
public PanelWrapper _pnlbreakdown = null;
public ScrollViewWrapper _scvbreakdown = null;
public ButtonWrapper _btnclose = null;
public edittickets _edittickets = null;
public keyboard _keyboard = null;
public arafflesnumbers _arafflesnumbers = null;
public subroutines _subroutines = null;
public settings _settings = null;
public rafflekeyboard _rafflekeyboard = null;
public editrafflenumbers _editrafflenumbers = null;
public httputils2service _httputils2service = null;

/**
 * Attached as the tag of each grid label so a click can be traced back to its row and column.
 */
public static class _rowcol{
public boolean IsInitialized;
public int row;
public int Col;
public void Initialize() {
IsInitialized = true;
row = 0;
Col = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}

/**
 * Runs the process-globals sub of all nine modules once per process; a failure in any of them is
 * rethrown unchecked, and the flag is already set, so it is not retried.
 */
public static void initializeProcessGlobals() {
	if (!processGlobalsRun) {
		processGlobalsRun = true;
		try {
			_process_globals();
			edittickets._process_globals();
			keyboard._process_globals();
			arafflesnumbers._process_globals();
			subroutines._process_globals();
			settings._process_globals();
			rafflekeyboard._process_globals();
			editrafflenumbers._process_globals();
			httputils2service._process_globals();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}

/**
 * Starts the resumable sub; it runs until its first Sleep and is continued later by the runtime.
 */
public static void _activity_create(boolean _firsttime) throws Exception{
new ResumableSub_Activity_Create(null,_firsttime).resume(processBA, null);
}
/**
 * switchObjectToInt gives the index of the matching value or -1, so Back and Menu return false and
 * get default handling (finish and open menu), while every other key returns true and is consumed.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
boolean _result = false;
Common.LogImpl("","Main.Activity_KeyPress entered - KeyCode = "+BA.NumberToString(_keycode),0);
switch (BA.switchObjectToInt(_keycode,Common.KeyCodes.KEYCODE_BACK,Common.KeyCodes.KEYCODE_MENU)) {
case 0: 
case 1: 
 break;
default:
_result = true;
 break;
}
return _result;
}
/**
 * An empty list writes an empty file instead of a CSV; _activity_resume treats a zero-length file
 * as "no tickets" and initialises an empty list instead of parsing it.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
mostCurrent._ad.Pause();
if (_ticketlist.getSize()==0) { 
File.WriteString(_ticketsfolder,_ticketsfilename,"");
 }else {
StringUtils.SaveCSV(_ticketsfolder,_ticketsfilename,BA.ObjectToChar(","),_ticketlist);
 }
return "";
}
/**
 * Reloads tickets and raffle codes from the external copies, rebuilds the grid, then shows either
 * the current draw or "Please wait" while its data is missing. Highlighting runs after
 * _populategrid because it recolours the labels that method creates.
 */
public static String  _activity_resume() throws Exception{
mostCurrent._ad.Resume();
_ticketsfolder = subroutines._copyassettoexternal(mostCurrent.activityBA,_ticketsfilename);
if (File.ReadString(_ticketsfolder,_ticketsfilename).length()>0) { 
_ticketlist = StringUtils.LoadCSV(_ticketsfolder,_ticketsfilename,BA.ObjectToChar(","));
 }else {
_ticketlist.Initialize();
 }
Common.LogImpl("","TicketList.Size = "+BA.NumberToString(_ticketlist.getSize()),0);
_populategrid();
_ticketsfolder = subroutines._copyassettoexternal(mostCurrent.activityBA,_rafflefilename);
if (File.ReadString(_ticketsfolder,_rafflefilename).length()>0) { 
_arrayraffle = StringUtils.LoadCSV(_ticketsfolder,_rafflefilename,BA.ObjectToChar(","));
mostCurrent._lblraffle.setText(BA.ObjectToCharSequence("Edit Raffle numbers"));
 }else {
_arrayraffle.Initialize();
mostCurrent._lblraffle.setText(BA.ObjectToCharSequence("Add Raffle numbers"));
 }
Common.LogImpl("","lstRaffleNumbersHeld.Size = "+BA.NumberToString(_arrayraffle.getSize()),0);
// Slot 1 still 0 means the draw download has not completed, so there are no numbers to show or
// compare.
if (_arrayofdrawnumbers[_drawsubscript][1]==0) { 
mostCurrent._lbldate.setText(BA.ObjectToCharSequence(" Please wait..."));
 }else {
_showrowdetails();
 }
// With no tickets the header and "Your numbers" label are hidden and nothing is highlighted, which
// leaves _rowmatches as it was.
if (_ticketlist.getSize()==0) { 
mostCurrent._lbladdedit.setText(BA.ObjectToCharSequence("Add Tickets"));
mostCurrent._lblyournumbers.setVisible(false);
mostCurrent._pnlheader.setVisible(false);
 }else {
mostCurrent._lbladdedit.setText(BA.ObjectToCharSequence("Edit Tickets"));
mostCurrent._lblyournumbers.setVisible(true);
mostCurrent._pnlheader.setVisible(true);
_highlightwinningnumbers();
 }
_updatelabelcolors();
return "";
}
public static String  _ad_adscreendismissed() throws Exception{
Common.LogImpl("","screen dismissed",0);
return "";
}
public static String  _ad_failedtoreceivead(String _errorcode) throws Exception{
Common.LogImpl("","failed: "+_errorcode,0);
return "";
}
public static String  _ad_receivead() throws Exception{
Common.LogImpl("","received",0);
return "";
}
/**
 * All five items use the event name "Menu", so they share _menu_click, which tells them apart by
 * title.
 */
public static String  _addmenuitems() throws Exception{
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("About"),"Menu");
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("Help"),"Menu");
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("Refresh"),"Menu");
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("Settings"),"Menu");
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("Privacy policy"),"Menu");
return "";
}
public static String  _btnclose_click() throws Exception{
// Sent to the back as well as hidden, so the panel does not sit over the grid.
mostCurrent._pnlbreakdown.setVisible(false);
mostCurrent._pnlbreakdown.SendToBack();
return "";
}
/**
 * The Sender is the clicked grid label; its tag is the _rowcol that _populategrid attached, which
 * gives the row to select.
 */
public static String  _cell_click() throws Exception{
_rowcol _rc = null;
LabelWrapper _l = null;
Common.LogImpl("","Cell_Click entered",0);
_rc = new _rowcol();
_l = new LabelWrapper();
_l.setObject((TextView)(Common.Sender(mostCurrent.activityBA)));
_rc = (_rowcol)(_l.getTag());
Common.LogImpl("","RowCol = "+BA.ObjectToString(_rc),0);
_onrowselected(_rc);
return "";
}
/**
 * Prev is white while older slots remain (below 50) and Next is white while newer ones remain
 * above _daymismatch. Example: _daymismatch 1 and slot 1 give a grey Next.
 */
public static String  _updatelabelcolors() throws Exception{
if (_drawsubscript<50) { 
mostCurrent._lblprev.setTextColor(Common.Colors.White);
 }else {
mostCurrent._lblprev.setTextColor(Common.Colors.Gray);
 }
if (_drawsubscript>_daymismatch) { 
mostCurrent._lblnext.setTextColor(Common.Colors.White);
 }else {
mostCurrent._lblnext.setTextColor(Common.Colors.Gray);
 }
return "";
}
/**
 * Compares the drawn code with column 0 of each held raffle row as strings; every match turns the
 * raffle label red and shows a toast, so two matching rows give two toasts. An empty list checks
 * nothing.
 */
public static String  _checkrafflenumber(String _rafflenumber) throws Exception{
String[] _currentraffleticketheld = null;
Common.LogImpl("","CheckRaffleNumber RaffleTicketDrawn = "+_rafflenumber,0);
if (_arrayraffle.getSize()>0) { 
final int limit = _arrayraffle.getSize()-1;
for (int _n = 0; _n <= limit; _n++) {
_currentraffleticketheld = (String[])(_arrayraffle.Get(_n));
Common.LogImpl("","CurrentRaffleTicketHeld(0) = "+_currentraffleticketheld[0],0);
if ((_rafflenumber).equals(_currentraffleticketheld[0])) { 
mostCurrent._lblrafflenosdrawn.setColor(Common.Colors.Red);
Common.ToastMessageShow(BA.ObjectToCharSequence("Raffle number match!!!"),true);
 }
 }
 }
return "";
}
/**
 * For each ticket row, counts main numbers (columns 0 to 4 against draw slots 1 to 5) and stars
 * (columns 5 and 6 against slots 6 and 7), turning each matched cell red. Text is compared, so
 * "07" in a ticket does not equal 7. The counts become a match key: 3 main and 1 star give
 * "3and1", 2 main and no star give "2", 1 main and 2 stars give "1and2", and any other case with
 * one main number or none gives "". Rows with a key get their unmatched cells painted in
 * _wincolour, and the number of such rows is shown as a toast.
 */
public static String  _highlightwinningnumbers() throws Exception{
// All three arrays are sized to the current ticket count, so _rowmatches lines up with grid rows
// for _onrowselected.
int[] _arrayofhighlighted = new int[_ticketlist.getSize()];
int[] _arrayofluckystars = new int[_ticketlist.getSize()];
_rowmatches = new String[_ticketlist.getSize()];
Arrays.fill(_rowmatches,"");
if (_ticketlist.getSize()>0) { 
final int limit = _ticketlist.getSize()-1;
int _winningtickets = 0;
for (int _n = 0; _n <= limit; _n++) {
_arrayofhighlighted[_n] = 0;
_arrayofluckystars[_n] = 0;
_currentcellarray = (String[])(_ticketlist.Get(_n));
// main numbers are in columns 0-4, drawn numbers in slots 1-5
for (int _y = 0; _y <= 4; _y++) {
for (int _x = 1; _x <= 5; _x++) {
if (_currentcellarray[_y].equals(BA.NumberToString(_arrayofdrawnumbers[_drawsubscript][_x]))) {
_arrayofhighlighted[_n]++;
_setcellcolor(_n,_y,Common.Colors.Red);
break;
 }
 }
 }
// lucky stars are in columns 5-6, drawn stars in slots 6-7
for (int _y = 5; _y <= 6; _y++) {
for (int _x = 6; _x <= 7; _x++) {
if (_currentcellarray[_y].equals(BA.NumberToString(_arrayofdrawnumbers[_drawsubscript][_x]))) {
_arrayofluckystars[_n]++;
_setcellcolor(_n,_y,Common.Colors.Red);
break;
 }
 }
 }
_rowmatches[_n] = "";
if (_arrayofhighlighted[_n]==1) { 
if (_arrayofluckystars[_n]==2) {
_rowmatches[_n] = "1and2";
 }
 }else if(_arrayofhighlighted[_n]>1) { 
_rowmatches[_n] = BA.NumberToString(_arrayofhighlighted[_n]);
// Index 0 means one star and index 1 means two stars; no star leaves the bare main count, such as
// "4".
switch (BA.switchObjectToInt(_arrayofluckystars[_n],1,2)) {
case 0: 
_rowmatches[_n] = _rowmatches[_n]+"and1";
 break;
case 1: 
_rowmatches[_n] = _rowmatches[_n]+"and2";
 break;
default:
 break;
}
 }
// A non-empty key marks a winning row; its unmatched cells are tinted, so the whole row stands out
// while the matched ones stay red.
if (!_rowmatches[_n].equals("")) { 
_winningtickets++;
// colour the unmatched cells of a winning ticket
for (int _y = 0; _y <= 4; _y++) {
boolean _found = false;
for (int _x = 1; _x <= 5; _x++) {
if (_currentcellarray[_y].equals(BA.NumberToString(_arrayofdrawnumbers[_drawsubscript][_x]))) {
_found = true;
break;
 }
 }
if (!_found) {
_setcellcolor(_n,_y,_wincolour);
 }
 }
for (int _y = 5; _y <= 6; _y++) {
boolean _found = false;
for (int _x = 6; _x <= 7; _x++) {
if (_currentcellarray[_y].equals(BA.NumberToString(_arrayofdrawnumbers[_drawsubscript][_x]))) {
_found = true;
break;
 }
 }
if (!_found) {
_setcellcolor(_n,_y,_wincolour);
 }
 }
 }
 }
if (_winningtickets>0) {
Common.ToastMessageShow(BA.ObjectToCharSequence(BA.NumberToString(_winningtickets)+" winning tickets!!"),true);
 }
 }
return "";
}
public static String  _clearlist() throws Exception{
// Removing from the last view to the first keeps the remaining indices valid during the loop; the
// selection is cleared because its row no longer exists.
for (int _n = mostCurrent._scvlist.getPanel().getNumberOfViews()-1; _n >= 0; _n--) {
mostCurrent._scvlist.getPanel().RemoveViewAt(_n);
 }
mostCurrent._scvlist.getPanel().setHeight(0);
_sel_row = -1;
return "";
}
public static String  _getcelltext(int _row,int _col) throws Exception{
LabelWrapper _l = null;
_l = new LabelWrapper();
_l.setObject((TextView)(_getcell(_row,_col).getObject()));
return _l.getText();
}
/**
 * A cell's index in the panel is columncount*row+col, e.g. row 2, column 5 gives 19. This relies
 * on _populategrid adding exactly seven labels per row, in order, and nothing else to the panel.
 */
public static LabelWrapper  _getcell(int _row,int _col) throws Exception{
return (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
		(TextView) mostCurrent._scvlist.getPanel().GetView(_columncount*_row+_col).getObject());
}
/**
 * Gives the new instance fresh, uninitialised wrappers; the actual views are created later by the
 * Initialize calls in Activity_Create and _buildheader.
 */
public static String  _globals() throws Exception{
mostCurrent._pnlnav = new PanelWrapper();
mostCurrent._lblprev = new LabelWrapper();
mostCurrent._lbladdedit = new LabelWrapper();
mostCurrent._lblnext = new LabelWrapper();
mostCurrent._lblraffle = new LabelWrapper();
mostCurrent._pnldate = new PanelWrapper();
mostCurrent._lbldate = new LabelWrapper();
mostCurrent._scvlist = new ScrollViewWrapper();
mostCurrent._pnlheader = new PanelWrapper();
mostCurrent._cdgray = new ColorDrawable();
mostCurrent._cdgold = new ColorDrawable();
mostCurrent._pnlrafflenosdrawn = new PanelWrapper();
mostCurrent._lblrafflenosdrawn = new LabelWrapper();
_pastresultsurl = "http://www.lottery.co.uk/euromillions/results/past.asp";
mostCurrent._pnlwinnosback = new PanelWrapper();
mostCurrent._lblyournumbers = new LabelWrapper();
mostCurrent._lblwinningno1 = new LabelWrapper();
mostCurrent._lblwinningno2 = new LabelWrapper();
mostCurrent._lblwinningno3 = new LabelWrapper();
mostCurrent._lblwinningno4 = new LabelWrapper();
mostCurrent._lblwinningno5 = new LabelWrapper();
mostCurrent._lblwinningno6 = new LabelWrapper();
mostCurrent._lblwinningno7 = new LabelWrapper();
_currentcellarray = new String[0];
Arrays.fill(_currentcellarray,"");
mostCurrent._ad = new AdViewWrapper();
mostCurrent._lblhint = new LabelWrapper();
mostCurrent._pnlbreakdown = new PanelWrapper();
mostCurrent._scvbreakdown = new ScrollViewWrapper();
mostCurrent._btnclose = new ButtonWrapper();
return "";
}
/**
 * Both httpjob objects report completion here, Job1 and Job3 alike; the resumable sub tells them
 * apart by job name.
 */
public static void  _jobdone(httpjob _job) throws Exception{
new ResumableSub_JobDone(null,_job).resume(processBA, null);
}
/**
 * Empty on purpose: Menu_Click and JobDone wait for this event name with WaitFor and take the
 * dialog result from its argument.
 */
public static void  _msgbox_result(int _result) throws Exception{
}
/**
 * With no tickets the keyboard screen opens for adding, otherwise the ticket editor; _adding
 * records which case applied. This screen is finished first and rebuilt when it is started again.
 */
public static String  _lbladdedit_click() throws Exception{
if (_ticketlist.getSize()==0) { 
_adding = true;
mostCurrent._activity.Finish();
Common.StartActivity(processBA,keyboard.getObject());
 }else {
_adding = false;
mostCurrent._activity.Finish();
Common.StartActivity(processBA,edittickets.getObject());
 }
return "";
}
/**
 * Moves to a newer draw by subtracting _drawstep, allowed only while the result stays at 0 or
 * above: step 1 needs slot above 0, step 2 above 1. Example: step 2 from slot 2 goes to 0, from
 * slot 1 it shows the message. A draw whose amount in column 12 is still "0" is downloaded as Job3
 * with navigation disabled until JobDone re-enables it; otherwise the cached values are shown and
 * highlighted.
 */
public static String  _lblnext_click() throws Exception{
mostCurrent._lblrafflenosdrawn.setColor(Common.Colors.Gray);
// Cell colours are reset before the slot changes so the old draw's red cells do not carry over.
if (((_drawsubscript>0) && (_drawstep==1)) || ((_drawsubscript>1) && (_drawstep==2))) { 
_resetcellcolors();
mostCurrent._scvlist.setScrollPosition(0);
_drawsubscript = _drawsubscript-_drawstep;
_updatelabelcolors();
// amounts still "0" means this draw has not been downloaded yet
if ((_arrayofamounts[_drawsubscript][12]).equals(BA.NumberToString(0))) { 
mostCurrent._lblprev.setEnabled(false);
mostCurrent._lbladdedit.setEnabled(false);
mostCurrent._lblnext.setEnabled(false);
mostCurrent._lblraffle.setEnabled(false);
mostCurrent._pnlnav.setEnabled(false);
Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("Getting "+_arrayofdrawtitles[_drawsubscript]));
mostCurrent._activity.Invalidate();
_currenturl = "http://www.lottery.co.uk/euromillions/"+_arrayofdrawurls[_drawsubscript];
if (!_drawjob.IsInitialized()) {
_drawjob._initialize(processBA,"Job3",getObject());
 }
_drawjob._download(_currenturl);
 }else {
_showrowdetails();
_highlightwinningnumbers();
 }
 }else {
Common.MsgboxAsync(BA.ObjectToCharSequence("We're at the most recent draw"),BA.ObjectToCharSequence(_appname),processBA);
 }
return "";
}
/**
 * Moves to an older draw by adding _drawstep. The limits (below 50 for step 1, below 49 for step
 * 2) keep the slot at 50 or less, the highest slot _parsepastresults fills. Example: step 2 from
 * slot 48 reaches 50; from slot 49 the message is shown. Missing draws are fetched with Job3
 * exactly as in _lblnext_click.
 */
public static String  _lblprev_click() throws Exception{
Common.LogImpl("","Previous key clicked - Drawsubscript = "+BA.NumberToString(_drawsubscript),0);
mostCurrent._lblrafflenosdrawn.setColor(Common.Colors.Gray);
if (((_drawsubscript<50) && ( _drawstep==1)) || ((_drawsubscript<49) && (_drawstep==2))) { 
_resetcellcolors();
mostCurrent._scvlist.setScrollPosition(0);
_drawsubscript = _drawsubscript+_drawstep;
_updatelabelcolors();
// amounts still "0" means this draw has not been downloaded yet
if ((_arrayofamounts[_drawsubscript][12]).equals(BA.NumberToString(0))) { 
mostCurrent._lblprev.setEnabled(false);
mostCurrent._lbladdedit.setEnabled(false);
mostCurrent._lblnext.setEnabled(false);
mostCurrent._lblraffle.setEnabled(false);
mostCurrent._pnlnav.setEnabled(false);
Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("Getting "+_arrayofdrawtitles[_drawsubscript]));
mostCurrent._activity.Invalidate();
_currenturl = "http://www.lottery.co.uk/euromillions/"+_arrayofdrawurls[_drawsubscript];
if (!_drawjob.IsInitialized()) {
_drawjob._initialize(processBA,"Job3",getObject());
 }
_drawjob._download(_currenturl);
 }else {
_showrowdetails();
_highlightwinningnumbers();
 }
 }else {
Common.MsgboxAsync(BA.ObjectToCharSequence("We can only go back 6 months"),BA.ObjectToCharSequence(_appname),processBA);
 }
return "";
}
public static String  _lblraffle_click() throws Exception{
// The raffle editor opens after this screen is finished, so the codes are read again from file on
// the next resume.
mostCurrent._activity.Finish();
Common.StartActivity(processBA,editrafflenumbers.getObject());
return "";
}
public static String  _lblrafflenosdrawn_click() throws Exception{
// Reached by tapping the raffle label, which _showrowdetails uses as a prompt when a draw has more
// than two codes.
mostCurrent._activity.Finish();
Common.StartActivity(processBA,arafflesnumbers.getObject());
return "";
}
public static void  _menu_click() throws Exception{
new ResumableSub_Menu_Click(null).resume(processBA, null);
}
/**
 * Rebuilds the breakdown panel on each call by removing all views first. For the newest draw
 * without prize information it shows only a notice and Close. Otherwise it adds a title, a header
 * row with column widths of 35%, 20% and 35%, a scroll view of 13 rows 50 dip high, and a Close
 * button below it. Returning true consumes the touch.
 */
public static boolean  _pnlwinnosback_touch(int _action,float _x,float _y) throws Exception{
Common.LogImpl("","pnlWinNosBack_Touch entered",0);
mostCurrent._pnlbreakdown.RemoveAllViews();
if ((_drawsubscript==0) && !_prizeinfoavailable) { 
LabelWrapper _labeltitle = new LabelWrapper();
_labeltitle.Initialize(mostCurrent.activityBA,"");
_labeltitle.setText(BA.ObjectToCharSequence("Prize information is not yet available"));
_labeltitle.setTextColor(Common.Colors.Black);
_labeltitle.setGravity(Common.Gravity.CENTER);
mostCurrent._pnlbreakdown.AddView(_labeltitle.getObject(),0,Common.DipToCurrent(50),mostCurrent._pnlbreakdown.getWidth(),Common.DipToCurrent(40));
mostCurrent._btnclose.Initialize(mostCurrent.activityBA,"btnClose");
mostCurrent._btnclose.setText(BA.ObjectToCharSequence("Close"));
mostCurrent._pnlbreakdown.AddView(mostCurrent._btnclose.getObject(),Common.PerXToCurrent(50.0F,mostCurrent.activityBA)-Common.DipToCurrent(50),_labeltitle.getTop()+_labeltitle.getHeight()+Common.DipToCurrent(20),Common.DipToCurrent(100),Common.DipToCurrent(50));
mostCurrent._pnlbreakdown.BringToFront();
mostCurrent._pnlbreakdown.setVisible(true);
 }else {
LabelWrapper _labeltitle = new LabelWrapper();
_labeltitle.Initialize(mostCurrent.activityBA,"");
// The draw title is reused with its leading text swapped, so the panel title names the same draw.
_labeltitle.setText(BA.ObjectToCharSequence(_arrayofdrawtitles[_drawsubscript].replace("Draw results for","Prize breakdown")));
_labeltitle.setTextColor(Common.Colors.Black);
_labeltitle.setGravity(Common.Gravity.CENTER);
mostCurrent._pnlbreakdown.AddView(_labeltitle.getObject(),0,0,mostCurrent._pnlbreakdown.getWidth(),Common.DipToCurrent(40));
LabelWrapper _labelcategory = new LabelWrapper();
_labelcategory.Initialize(mostCurrent.activityBA,"");
_labelcategory.setText(BA.ObjectToCharSequence("Category"));
_labelcategory.setTextColor(Common.Colors.Black);
_labelcategory.setGravity(Common.Gravity.LEFT);
mostCurrent._pnlbreakdown.AddView(_labelcategory.getObject(),Common.PerXToCurrent(5.0F,mostCurrent.activityBA),_labeltitle.getTop()+_labeltitle.getHeight(),(int) (mostCurrent._pnlbreakdown.getWidth()*0.35),Common.DipToCurrent(40));
LabelWrapper _labelwinners = new LabelWrapper();
_labelwinners.Initialize(mostCurrent.activityBA,"");
_labelwinners.setText(BA.ObjectToCharSequence("Winners"));
_labelwinners.setTextColor(Common.Colors.Black);
_labelwinners.setGravity(Common.Gravity.RIGHT);
mostCurrent._pnlbreakdown.AddView(_labelwinners.getObject(),_labelcategory.getLeft()+_labelcategory.getWidth(),_labeltitle.getTop()+_labeltitle.getHeight(),(int) (mostCurrent._pnlbreakdown.getWidth()*0.2),Common.DipToCurrent(40));
LabelWrapper _labelprize = new LabelWrapper();
_labelprize.Initialize(mostCurrent.activityBA,"");
_labelprize.setText(BA.ObjectToCharSequence("Prize"));
_labelprize.setTextColor(Common.Colors.Black);
_labelprize.setGravity(Common.Gravity.RIGHT);
mostCurrent._pnlbreakdown.AddView(_labelprize.getObject(),_labelwinners.getLeft()+_labelwinners.getWidth(),_labeltitle.getTop()+_labeltitle.getHeight(),(int) (mostCurrent._pnlbreakdown.getWidth()*0.35),Common.DipToCurrent(40));
int _currenttop = _labelcategory.getTop()+_labelcategory.getHeight();
mostCurrent._scvbreakdown.Initialize(mostCurrent.activityBA,100);
// The scroll view takes the panel height minus 180 dip, which leaves room for the 80 dip of title
// and header above and the Close button with its 20 dip margin below.
mostCurrent._pnlbreakdown.AddView(mostCurrent._scvbreakdown.getObject(),0,_currenttop,Common.PerXToCurrent(100.0F,mostCurrent.activityBA),mostCurrent._pnlbreakdown.getHeight()-Common.DipToCurrent(180));
int _rowtop = 0;
for (int _n = 0; _n <= 12; _n++) {
LabelWrapper _rowcategory = new LabelWrapper();
_rowcategory.Initialize(mostCurrent.activityBA,"");
_rowcategory.setText(BA.ObjectToCharSequence(_prizecategories[_n]));
_rowcategory.setTextColor(Common.Colors.Black);
_rowcategory.setGravity(Common.Gravity.LEFT);
mostCurrent._scvbreakdown.getPanel().AddView(_rowcategory.getObject(),Common.PerXToCurrent(5.0F,mostCurrent.activityBA),_rowtop,(int) (mostCurrent._pnlbreakdown.getWidth()*0.35),Common.DipToCurrent(50));
LabelWrapper _rowwinners = new LabelWrapper();
_rowwinners.Initialize(mostCurrent.activityBA,"");
// Winners and amounts are indexed by the same category number _parsedrawresults used, so row n
// pairs each category with its figures.
_rowwinners.setText(BA.ObjectToCharSequence(_arrayofwinners[_drawsubscript][_n]));
_rowwinners.setTextColor(Common.Colors.Black);
_rowwinners.setGravity(Common.Gravity.RIGHT);
mostCurrent._scvbreakdown.getPanel().AddView(_rowwinners.getObject(),_labelcategory.getLeft()+_labelcategory.getWidth(),_rowtop,(int) (mostCurrent._pnlbreakdown.getWidth()*0.2),Common.DipToCurrent(50));
LabelWrapper _rowprize = new LabelWrapper();
_rowprize.Initialize(mostCurrent.activityBA,"");
_rowprize.setText(BA.ObjectToCharSequence(_arrayofamounts[_drawsubscript][_n]));
_rowprize.setTextColor(Common.Colors.Black);
_rowprize.setGravity(Common.Gravity.RIGHT);
mostCurrent._scvbreakdown.getPanel().AddView(_rowprize.getObject(),_labelwinners.getLeft()+_labelwinners.getWidth(),_rowtop,(int) (mostCurrent._pnlbreakdown.getWidth()*0.35),Common.DipToCurrent(50));
_rowtop = _rowtop+Common.DipToCurrent(50);
 }
mostCurrent._scvbreakdown.getPanel().setHeight(_rowtop);
mostCurrent._btnclose.Initialize(mostCurrent.activityBA,"btnClose");
mostCurrent._btnclose.setText(BA.ObjectToCharSequence("Close"));
mostCurrent._pnlbreakdown.AddView(mostCurrent._btnclose.getObject(),Common.PerXToCurrent(50.0F,mostCurrent.activityBA)-Common.DipToCurrent(50),mostCurrent._scvbreakdown.getTop()+mostCurrent._scvbreakdown.getHeight()+Common.DipToCurrent(20),Common.DipToCurrent(100),Common.DipToCurrent(50));
mostCurrent._pnlbreakdown.BringToFront();
mostCurrent._pnlbreakdown.setVisible(true);
 }
return true;
}
/**
 * Clears the list, then lays out one row of seven labels per ticket with alternating blue shades.
 * Each row is offset by _headerheight, because the separate header panel from _buildheader sits
 * over the top of the scroll view. Example with 30 dip rows and a 40 dip header: row 2 starts at
 * 2*30+40 = 100 dip, and three tickets give a panel 130 dip tall. The hint is hidden when the list
 * would reach down to it.
 */
public static String  _populategrid() throws Exception{
_clearlist();
final int limit = _ticketlist.getSize()-1;
for (int _n = 0; _n <= limit; _n++) {
if (_n%2==0) { 
_rowcolour = Common.Colors.RGB(100,100,200);
 }else {
_rowcolour = Common.Colors.RGB(70,70,200);
 }
_currentcellarray = (String[])(_ticketlist.Get(_n));
final int lastColumn = _columncount-1;
for (int _y = 0; _y <= lastColumn; _y++) {
LabelWrapper _l = new LabelWrapper();
// The event prefix "cell" sends clicks on every grid label to _cell_click.
_l.Initialize(mostCurrent.activityBA,"cell");
_l.setText(BA.ObjectToCharSequence(_currentcellarray[_y]));
_l.setGravity(Common.Gravity.CENTER);
_l.setTextSize(_celltextsize);
_l.setTextColor(Common.Colors.White);
_l.setColor(_rowcolour);
_rowcol _ro = new _rowcol();
_ro.Initialize();
_ro.Col = _y;
_ro.row = _n;
_l.setTag(_ro);
// Cells are 1 dip shorter than the row and 1 dip narrower than the column, and those gaps show the
// white panel as grid lines.
mostCurrent._scvlist.getPanel().AddView(_l.getObject(),_coloffsets[_y],_rowheight*_n+_headerheight,_cellwidths[_y],_cellheight);
 }
 }
mostCurrent._scvlist.getPanel().setHeight(_ticketlist.getSize()*_rowheight+_headerheight);
mostCurrent._scvlist.setScrollPosition(0);
if (mostCurrent._scvlist.getTop()+mostCurrent._scvlist.getPanel().getHeight()>mostCurrent._lblhint.getTop()) { 
mostCurrent._lblhint.setVisible(false);
 }else {
mostCurrent._lblhint.setVisible(true);
 }
return "";
}
// XORs the bytes with keys built from the package name, version and seed
public static String decryptString(byte[] encrypted, int seed) throws Exception {
	new Runnable() {
		{
			int key = seed / 5 + 360295;
			// Only the first call reads the package info; the first three key rows are cached for
			// the life of the process.
			if (main.decryptKeys == null) {
				main.decryptKeys = new byte[4][];
				main.decryptKeys[0] = BA.packageName.getBytes("UTF8");
				main.decryptKeys[1] = BA.applicationContext.getPackageManager().getPackageInfo(BA.packageName, 0).versionName
						.getBytes("UTF8");
				if (main.decryptKeys[1].length == 0) {
					main.decryptKeys[1] = "".getBytes("UTF8");
				}
				main.decryptKeys[2] = new byte[]{(byte) BA.applicationContext.getPackageManager()
						.getPackageInfo(BA.packageName, 0).versionCode};
			}
			main.decryptKeys[3] = new byte[]{(byte) (key >>> 24), (byte) (key >>> 16), (byte) (key >>> 8), (byte) key};
			for (int k = 0; k < 4; k++) {
				int j = 0;
				try {
					for (; j < encrypted.length; j++) {
						encrypted[j] ^= main.decryptKeys[k][j % main.decryptKeys[k].length];
					}
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		}

		@Override
		public void run() {}
	};
	return new String(encrypted, "UTF8");
}
/**
 * Allocates the shared arrays and sets the grid metrics. Per-draw arrays have 52 slots, which
 * covers slots 0 to 50 filled from the list page plus slot 51 reset by the refresh loops. The file
 * names and several strings come from decryptString.
 */
public static String  _process_globals() throws Exception{
_appname = decryptString(new byte[]{},718028);
_dayselected = "";
_resultdayofweek = "";
_daymismatch = 0;
_drawstep = 0;
_currenturl = "";
_resultsjob = new httpjob();
_drawjob = new httpjob();
_csvutils = new StringUtils();
_columncount = 7;
_rowheight = Common.DipToCurrent(30);
_linewidth = Common.DipToCurrent(1);
// With 30 dip rows and a 1 dip line, a cell is 29 dip tall; the header is one row plus 10 dip.
_cellheight = _rowheight-_linewidth;
_headerheight = _rowheight+Common.DipToCurrent(10);
_columngap = Common.DipToCurrent(1);
_colwidths = new int[_columncount];
_cellwidths = new int[_columncount];
// One extra slot, so the offset loop in Activity_Create can store the end of the last column.
_coloffsets = new int[_columncount+1];
_ticketlist = new List();
_headercolour = Common.Colors.RGB(0,92,169);
_wincolour = Common.Colors.RGB(250,150,150);
_rowcolour = Common.Colors.RGB(70,70,200);
_celltextsize = 14f;
_sel_row = -1;
_highlightcolour = Common.Colors.Red;
_adding = false;
_ticketsfolder = "";
_ticketsfilename = decryptString(new byte[]{15,21,60,-102,17,4,39,-112,16,19,40},567175);
_rafflefilename = decryptString(new byte[]{9,28,-31,-20,24,20,-94,-90,0,23},455131);
_settingsfilename = decryptString(new byte[]{8,22,61,54,29,17,37,126,93,27,48,56},876533);
_arrayraffle = new List();
_drawsubscript = 0;
_arrayofdrawnumbers = new int[52][];
for (int i = 0; i < _arrayofdrawnumbers.length; i++) {
_arrayofdrawnumbers[i] = new int[8];
}
_arrayofdrawurls = new String[52];
Arrays.fill(_arrayofdrawurls,"");
_arrayofdrawtitles = new String[52];
Arrays.fill(_arrayofdrawtitles,"");
_arrayofdrawdates = new String[52];
Arrays.fill(_arrayofdrawdates,"");
_arrayofmillionairecodes = new int[52];
_arrayofmillionairerafflecodes = new String[52][];
for (int i = 0; i < _arrayofmillionairerafflecodes.length; i++) {
_arrayofmillionairerafflecodes[i] = new String[100];
Arrays.fill(_arrayofmillionairerafflecodes[i],"");
}
_rowmatches = new String[0];
Arrays.fill(_rowmatches,"");
_prizecategories = new String[13];
Arrays.fill(_prizecategories,"");
_prizecategories[0] = decryptString(new byte[]{},381720);
_prizecategories[1] = decryptString(new byte[]{},170456);
_prizecategories[2] = decryptString(new byte[]{},370512);
_prizecategories[3] = decryptString(new byte[]{},665975);
_prizecategories[4] = decryptString(new byte[]{},935749);
_prizecategories[5] = decryptString(new byte[]{},941161);
_prizecategories[6] = decryptString(new byte[]{},804175);
_prizecategories[7] = decryptString(new byte[]{},929840);
_prizecategories[8] = decryptString(new byte[]{},845746);
_prizecategories[9] = decryptString(new byte[]{},235263);
_prizecategories[10] = decryptString(new byte[]{},388906);
_prizecategories[11] = decryptString(new byte[]{},486039);
_prizecategories[12] = decryptString(new byte[]{},966302);
_arrayofwinners = new String[52][];
for (int i = 0; i < _arrayofwinners.length; i++) {
_arrayofwinners[i] = new String[13];
Arrays.fill(_arrayofwinners[i],"");
}
_arrayofamounts = new String[52][];
for (int i = 0; i < _arrayofamounts.length; i++) {
_arrayofamounts[i] = new String[13];
Arrays.fill(_arrayofamounts[i],"");
}
_adunitid = decryptString(new byte[]{},984176);
_prizeinfoavailable = false;
return "";
}
public static String  _parsepastresults() throws Exception{
// Resets the shared parse position to the start of the downloaded page, then skips to the
// past-results heading. Each later _getTextBetweenMarkers call continues from where the previous
// one stopped, so the order of lookups must follow the page order.
subroutines._position = 0;
subroutines._getTextBetweenMarkers(mostCurrent.activityBA,"<h1>Past EuroMillions Results","","","","");
_drawsubscript = 0;
// Reads 51 draws into slots 0 to 50: link, date (with &nbsp; turned into spaces), a title built
// from the date, and seven numbers parsed as doubles and cut to int. The loop leaves
// _drawsubscript at 51, so JobDone sets it again afterwards.
while (_drawsubscript <= 50) {
_arrayofdrawurls[_drawsubscript] = subroutines._getTextBetweenMarkers(mostCurrent.activityBA,"/euromillions/","","","\"","");
_arrayofdrawdates[_drawsubscript] = subroutines._getTextBetweenMarkers(mostCurrent.activityBA,">","","","</","");
_arrayofdrawdates[_drawsubscript] = _arrayofdrawdates[_drawsubscript].replace("&nbsp;"," ");
_arrayofdrawtitles[_drawsubscript] = "Draw results for "+_arrayofdrawdates[_drawsubscript];
for (int _n = 1; _n <= 7; _n++) {
_arrayofdrawnumbers[_drawsubscript][_n] = (int)(Double.parseDouble(subroutines._getTextBetweenMarkers(mostCurrent.activityBA,"<div class",">","","</","")));
 }
_drawsubscript++;
 }
// The first seven characters of the newest date, trimmed, give the weekday: "Tuesday" stays as it
// is, and "Friday " loses its trailing space. Only the first three letters are compared, so "Tue"
// from a setting of "Tuesday" matches. The date must be at least seven characters and _dayselected
// at least three, since both substrings are taken before "Both" is checked.
_resultdayofweek = _arrayofdrawdates[0].substring(0,7);
_resultdayofweek = _resultdayofweek.trim();
Common.LogImpl("","ResultDayOfWeek = "+_resultdayofweek+", length = "+BA.NumberToString(_resultdayofweek.length()),0);
if (((_resultdayofweek.substring(0,3)).equals(_dayselected.substring(0,3))) || (_dayselected.equals("Both"))) { 
_daymismatch = 0;
 }else {
_daymismatch = 1;
 }
return "";
}
/**
 * Parses one draw page into the slot in _drawsubscript: title, prize availability for slot 0,
 * Millionaire Maker codes, then the prize table row by row until a category of "Totals" is read.
 * The parse position starts at 0 for each page.
 */
public static String  _parsedrawresults() throws Exception{
int _n = 0;
subroutines._position = 0;
_arrayofdrawtitles[_drawsubscript] = "Draw results for "+subroutines._getTextBetweenMarkers(mostCurrent.activityBA,"EuroMillions results for ","","",", including the Millionaire Maker code","");
if (_drawsubscript==0) { 
// For the newest draw, a "." found after the not-yet-available notice means prize figures are
// missing; anything else counts as available.
if ((subroutines._getTextBetweenMarkers(mostCurrent.activityBA,"Prize information is not yet available","","","</p>","UK Winners:")).equals(".")) { 
_prizeinfoavailable = false;
 }else {
_prizeinfoavailable = true;
 }
 }
String _millionairecodestring = subroutines._getTextBetweenMarkers(mostCurrent.activityBA,"<h3 class=",">","","Millionaire Maker Code","").trim();
// A code count that is not numeric falls back to 1; a larger count is capped at the 100 columns of
// the codes array so the reading loop cannot run past it.
if (Common.IsNumber(_millionairecodestring)) { 
_arrayofmillionairecodes[_drawsubscript] = (int)(Double.parseDouble(_millionairecodestring));
 }else {
_arrayofmillionairecodes[_drawsubscript] = 1;
 }
if (_arrayofmillionairecodes[_drawsubscript] > _arrayofmillionairerafflecodes[_drawsubscript].length) {
_arrayofmillionairecodes[_drawsubscript] = _arrayofmillionairerafflecodes[_drawsubscript].length;
 }
final int limit = _arrayofmillionairecodes[_drawsubscript]-1;
for (_n = 0; _n <= limit; _n++) {
_arrayofmillionairerafflecodes[_drawsubscript][_n] = subroutines._getTextBetweenMarkers(mostCurrent.activityBA,"millionaire raffle",">","","</span>","");
 }
String _category = subroutines._getTextBetweenMarkers(mostCurrent.activityBA,"<h2>Prize","","","","");
// Every table row yields a category name whose position in the switch list below becomes the index
// in _arrayofwinners and _arrayofamounts, e.g. "Match 3 and 1 Star" becomes 8. Names that are not
// in the list give 99 and their row is skipped.
while (!((_category).equals("Totals"))) {
_category = subroutines._getTextBetweenMarkers(mostCurrent.activityBA,"<td class","<strong>","","</strong>","Totals");
switch (BA.switchObjectToInt(_category,"Match 5 and 2 Stars","Match 5 and 1 Star","Match 5","Match 4 and 2 Stars","Match 4 and 1 Star","Match 4","Match 3 and 2 Stars","Match 2 and 2 Stars","Match 3 and 1 Star","Match 3","Match 1 and 2 Stars","Match 2 and 1 Star","Match 2")) {
case 0: 
_n = 0;
 break;
case 1: 
_n = 1;
 break;
case 2: 
_n = 2;
 break;
case 3: 
_n = 3;
 break;
case 4: 
_n = 4;
 break;
case 5: 
_n = 5;
 break;
case 6: 
_n = 6;
 break;
case 7: 
_n = 7;
 break;
case 8: 
_n = 8;
 break;
case 9: 
_n = 9;
 break;
case 10: 
_n = 10;
 break;
case 11: 
_n = 11;
 break;
case 12: 
_n = 12;
 break;
default:
_n = 99;
 break;
}
if (_n<99) { 
// Two consecutive "nowrap" cells hold the winner count and the amount, so they are read in that
// order.
_arrayofwinners[_drawsubscript][_n] = subroutines._getTextBetweenMarkers(mostCurrent.activityBA,"nowrap",">","","</td>","No UK Winners");
_arrayofamounts[_drawsubscript][_n] = subroutines._getTextBetweenMarkers(mostCurrent.activityBA,"nowrap",">","","</td>","No UK Winners");
if (!_arrayofamounts[_drawsubscript][_n].equals("No UK Winners")) { 
// Keeps only the text after the last "&pound;" (7 characters long), so "&pound;1,234.50" becomes
// "1,234.50".
_arrayofamounts[_drawsubscript][_n] = _arrayofamounts[_drawsubscript][_n].substring(_arrayofamounts[_drawsubscript][_n].lastIndexOf("&pound;")+7);
 }
 }
 }
return "";
}
public static void  _refreshresults() throws Exception{
// Starts the resumable refresh; its data reset runs synchronously until the first Sleep.
new ResumableSub_RefreshResultsData(null).resume(processBA, null);
}
public static String  _resetcellcolors() throws Exception{
// The row count comes from the number of views divided by the column count, so it follows whatever
// _populategrid built; columns 0 to 6 assume the seven-column layout. Colours are restored with
// the same alternating shades _populategrid uses.
final int limit = mostCurrent._scvlist.getPanel().getNumberOfViews()/_columncount-1;
for (int _n = 0; _n <= limit; _n++) {
for (int _x = 0; _x <= 6; _x++) {
if (_n%2==0) { 
_rowcolour = Common.Colors.RGB(100,100,200);
 }else {
_rowcolour = Common.Colors.RGB(70,70,200);
 }
_setcellcolor(_n,_x,_rowcolour);
 }
 }
return "";
}
/**
 * Repaints the previously selected row with the colours _highlightwinningnumbers would give it, by
 * comparing its cell text with the current draw, then paints the new row in _highlightcolour and
 * reports the prize from its match key. Requires _rowmatches to have been built for the current
 * ticket list, since it is indexed by row.
 */
public static String  _onrowselected(_rowcol _rc) throws Exception{
Common.LogImpl("","SelectedRow was "+BA.NumberToString(_sel_row),0);
// restore the colours of the previously selected row
if (_sel_row > -1) {
if (_sel_row%2==0) { 
_rowcolour = Common.Colors.RGB(100,100,200);
 }else {
_rowcolour = Common.Colors.RGB(70,70,200);
 }
for (int _y = 0; _y <= 4; _y++) {
_setcellcolor(_sel_row,_y,_rowcolour);
for (int _x = 1; _x <= 5; _x++) {
if (_getcelltext(_sel_row,_y).equals(BA.NumberToString(_arrayofdrawnumbers[_drawsubscript][_x]))) {
_setcellcolor(_sel_row,_y,Common.Colors.Red);
break;
 }
 }
 }
for (int _y = 5; _y <= 6; _y++) {
_setcellcolor(_sel_row,_y,_rowcolour);
for (int _x = 6; _x <= 7; _x++) {
if (_getcelltext(_sel_row,_y).equals(BA.NumberToString(_arrayofdrawnumbers[_drawsubscript][_x]))) {
_setcellcolor(_sel_row,_y,Common.Colors.Red);
break;
 }
 }
 }
if (!_rowmatches[_sel_row].equals("")) {
for (int _y = 0; _y <= 4; _y++) {
boolean _found = false;
for (int _x = 1; _x <= 5; _x++) {
if (_getcelltext(_sel_row,_y).equals(BA.NumberToString(_arrayofdrawnumbers[_drawsubscript][_x]))) {
_found = true;
break;
 }
 }
if (!_found) {
_setcellcolor(_sel_row,_y,_wincolour);
 }
 }
for (int _y = 5; _y <= 6; _y++) {
boolean _found = false;
for (int _x = 6; _x <= 7; _x++) {
if (_getcelltext(_sel_row,_y).equals(BA.NumberToString(_arrayofdrawnumbers[_drawsubscript][_x]))) {
_found = true;
break;
 }
 }
if (!_found) {
_setcellcolor(_sel_row,_y,_wincolour);
 }
 }
 }
 }
// The new selection comes from the clicked cell's tag; all seven of its cells are then painted in
// the highlight colour.
_sel_row = _rc.row;
Common.LogImpl("","SelectRow entered - Row = "+BA.NumberToString(_sel_row),0);
final int lastColumn = _columncount-1;
for (int _col = 0; _col <= lastColumn; _col++) {
_setcellcolor(_sel_row,_col,_highlightcolour);
 }
String _prize;
// Match keys map to prize categories in descending order of rank: "5and2" uses amount 0, "3and1"
// uses 8, "1and2" uses 10 and "2" uses 12. Unknown or empty keys give "nothing".
switch (BA.switchObjectToInt(_rowmatches[_sel_row],"1and2","2","2and1","2and2","3","3and1","3and2","4","4and1","4and2","5","5and1","5and2")) {
case 0:
_prize = _arrayofamounts[_drawsubscript][10];
 break;
case 1:
_prize = _arrayofamounts[_drawsubscript][12];
 break;
case 2:
_prize = _arrayofamounts[_drawsubscript][11];
 break;
case 3:
_prize = _arrayofamounts[_drawsubscript][7];
 break;
case 4:
_prize = _arrayofamounts[_drawsubscript][9];
 break;
case 5:
_prize = _arrayofamounts[_drawsubscript][8];
 break;
case 6:
_prize = _arrayofamounts[_drawsubscript][6];
 break;
case 7:
_prize = _arrayofamounts[_drawsubscript][5];
 break;
case 8:
_prize = _arrayofamounts[_drawsubscript][4];
 break;
case 9:
_prize = _arrayofamounts[_drawsubscript][3];
 break;
case 10:
_prize = _arrayofamounts[_drawsubscript][2];
 break;
case 11:
_prize = _arrayofamounts[_drawsubscript][1];
 break;
case 12:
_prize = _arrayofamounts[_drawsubscript][0];
 break;
default:
_prize = "nothing";
 break;
}
// For the newest draw without prize data, a losing ticket still gets "wins nothing", while a
// winning one is told to try later, because its amount is not known yet.
if (_drawsubscript==0 && !_prizeinfoavailable) {
if (_prize.equals("nothing")) {
Common.MsgboxAsync(BA.ObjectToCharSequence("This ticket wins "+_prize),BA.ObjectToCharSequence(""),processBA);
 }else {
Common.MsgboxAsync(BA.ObjectToCharSequence("Prize information is not yet available"),BA.ObjectToCharSequence("Please try later"),processBA);
 }
 }else if (_prize.equals("\u00a3End of the Html")) {
Common.MsgboxAsync(BA.ObjectToCharSequence("This ticket was not a UK winner in the latest draw"),BA.ObjectToCharSequence(""),processBA);
 }else {
Common.MsgboxAsync(BA.ObjectToCharSequence("This ticket wins "+_prize),BA.ObjectToCharSequence(""),processBA);
 }
return "";
}
/**
 * Shows the title and seven numbers of the current slot, then the raffle codes. More than two
 * codes only get a tap prompt that leads to the raffle list screen; exactly one code is shown and
 * checked; any other count, such as 2, shows and checks the first two.
 */
public static String  _showrowdetails() throws Exception{
mostCurrent._lbldate.setText(BA.ObjectToCharSequence(_arrayofdrawtitles[_drawsubscript]));
mostCurrent._lblwinningno1.setText(BA.ObjectToCharSequence(_arrayofdrawnumbers[_drawsubscript][1]));
mostCurrent._lblwinningno2.setText(BA.ObjectToCharSequence(_arrayofdrawnumbers[_drawsubscript][2]));
mostCurrent._lblwinningno3.setText(BA.ObjectToCharSequence(_arrayofdrawnumbers[_drawsubscript][3]));
mostCurrent._lblwinningno4.setText(BA.ObjectToCharSequence(_arrayofdrawnumbers[_drawsubscript][4]));
mostCurrent._lblwinningno5.setText(BA.ObjectToCharSequence(_arrayofdrawnumbers[_drawsubscript][5]));
mostCurrent._lblwinningno6.setText(BA.ObjectToCharSequence(_arrayofdrawnumbers[_drawsubscript][6]));
mostCurrent._lblwinningno7.setText(BA.ObjectToCharSequence(_arrayofdrawnumbers[_drawsubscript][7]));
if (_arrayofmillionairecodes[_drawsubscript]>2) { 
mostCurrent._lblrafflenosdrawn.setText(BA.ObjectToCharSequence("Tap here to see Millionaire Maker numbers"));
 }else if(_arrayofmillionairecodes[_drawsubscript]==1) { 
mostCurrent._lblrafflenosdrawn.setText(BA.ObjectToCharSequence(_arrayofmillionairerafflecodes[_drawsubscript][0]));
_checkrafflenumber(_arrayofmillionairerafflecodes[_drawsubscript][0]);
 }else {
mostCurrent._lblrafflenosdrawn.setText(BA.ObjectToCharSequence(_arrayofmillionairerafflecodes[_drawsubscript][0]+"   "+_arrayofmillionairerafflecodes[_drawsubscript][1]));
_checkrafflenumber(_arrayofmillionairerafflecodes[_drawsubscript][0]);
_checkrafflenumber(_arrayofmillionairerafflecodes[_drawsubscript][1]);
 }
return "";
}
/**
 * Builds the header panel once per instance (the IsInitialized check stops repeat builds on later
 * resumes). Columns 0 to 4 are labelled " 1" to " 5" and columns 5 and 6 as Lucky Stars, each
 * tagged with its column index. It is placed 212 dip below the ad margin, 2 dip below the top of
 * the scroll list, and as wide as the list, so it covers the blank header space _populategrid
 * leaves.
 */
public static String  _buildheader(int _headertop) throws Exception{
if (mostCurrent._pnlheader.IsInitialized()) { 
Common.LogImpl("","pnlHeader is Initialized",0);
 }else {
mostCurrent._pnlheader.Initialize(mostCurrent.activityBA,"");
final int lastColumn = _columncount-1;
for (int _n = 0; _n <= lastColumn; _n++) {
LabelWrapper _lblw = new LabelWrapper();
_lblw.Initialize(mostCurrent.activityBA,"Header");
switch (_n) {
case 0: 
_lblw.setText(BA.ObjectToCharSequence(" 1"));
 break;
case 1: 
_lblw.setText(BA.ObjectToCharSequence(" 2"));
 break;
case 2: 
_lblw.setText(BA.ObjectToCharSequence(" 3"));
 break;
case 5: 
_lblw.setText(BA.ObjectToCharSequence(" Lucky Star 1"));
 break;
case 6: 
_lblw.setText(BA.ObjectToCharSequence(" Lucky Star 2"));
 break;
default:
_lblw.setText(BA.ObjectToCharSequence(" "+BA.NumberToString(_n+1)+""));
 break;
}
_lblw.setGravity(Common.Gravity.CENTER);
_lblw.setTextSize(_celltextsize);
_lblw.setColor(Common.Colors.Gray);
_lblw.setTextColor(Common.Colors.White);
_lblw.setTag(_n);
mostCurrent._pnlheader.AddView(_lblw.getObject(),_coloffsets[_n],0,_cellwidths[_n],_headerheight);
 }
mostCurrent._activity.AddView(mostCurrent._pnlheader.getObject(),mostCurrent._scvlist.getLeft(),Common.DipToCurrent(212)+_headertop,mostCurrent._scvlist.getWidth(),_headerheight);
 }
return "";
}
/**
 * Same index rule as _getcell: row*7+col in the scroll panel.
 */
public static String  _setcellcolor(int _row,int _col,int _color) throws Exception{
mostCurrent._scvlist.getPanel().GetView(_columncount*_row+_col).setColor(_color);
return "";
}

/**
 * Resumable form of a refresh: every case is one step, "continue" moves straight to the next
 * state, and after Sleep the method returns and the runtime calls resume again at the saved state.
 * It clears the labels, resets all 52 draw slots (numbers 0, link "0", winners and amounts "0"),
 * disables navigation, shows a progress dialog, yields twice so the UI can redraw, then downloads
 * the list page as Job1.
 */
public static class ResumableSub_RefreshResultsData extends BA.ResumableSub {
	int limit10;
	int limit11;
	int limit18;
	int step10;
	int step11;
	int step18;
	int _x = 0;
	int _y = 0;
	main parent;

	public ResumableSub_RefreshResultsData(main parent) {
		this.parent = parent;
	}

	@Override
	public void resume(BA ba, Object[] result) throws Exception {
		while (true) {
			switch (state) {
				case -1:
					break;
				// Slot 0 is selected first so that JobDone starts from a known place.
				case 0:
					state = 1;
					main.mostCurrent._lbldate.setText(BA.ObjectToCharSequence(""));
					main.mostCurrent._lblwinningno1.setText(BA.ObjectToCharSequence(""));
					main.mostCurrent._lblwinningno2.setText(BA.ObjectToCharSequence(""));
					main.mostCurrent._lblwinningno3.setText(BA.ObjectToCharSequence(""));
					main.mostCurrent._lblwinningno4.setText(BA.ObjectToCharSequence(""));
					main.mostCurrent._lblwinningno5.setText(BA.ObjectToCharSequence(""));
					main.mostCurrent._lblwinningno6.setText(BA.ObjectToCharSequence(""));
					main.mostCurrent._lblwinningno7.setText(BA.ObjectToCharSequence(""));
					main._drawsubscript = 0;
					continue;
				// Start of the outer loop over slots 0 to 51: state 13 tests the bound, 3 runs the
				// body, 14 steps _x, and 12 follows the loop.
				case 1:
					state = 12;
					step10 = 1;
					limit10 = 51;
					_x = 0;
					state = 13;
					continue;
				case 3:
					state = 4;
					continue;
				// Inner loop over draw-number slots 0 to 7, run by states 15, 6 and 16.
				case 4:
					state = 7;
					step11 = 1;
					limit11 = 7;
					_y = 0;
					state = 15;
					continue;
				case 6:
					state = 16;
					main._arrayofdrawnumbers[_x][_y] = 0;
					continue;
				case 7:
					state = 8;
					// A link of "0" and amounts of "0" mark the slot as not downloaded; Prev and
					// Next test column 12 for that "0".
					main._arrayofdrawurls[_x] = BA.NumberToString(0);
					main._arrayofdrawtitles[_x] = "";
					main._arrayofmillionairerafflecodes[_x][0] = "";
					main._arrayofmillionairerafflecodes[_x][1] = " ";
					continue;
				// Inner loop over the 13 prize categories, run by states 17, 10 and 18.
				case 8:
					state = 11;
					step18 = 1;
					limit18 = 12;
					_y = 0;
					state = 17;
					continue;
				case 10:
					state = 18;
					main._arrayofwinners[_x][_y] = BA.NumberToString(0);
					main._arrayofamounts[_x][_y] = BA.NumberToString(0);
					continue;
				case 11:
					state = 14;
					continue;
				// Navigation stays disabled until JobDone finishes the Job3 that follows Job1, or
				// until the failure dialog appears.
				case 12:
					state = -1;
					main.mostCurrent._lblprev.setEnabled(false);
					main.mostCurrent._lbladdedit.setEnabled(false);
					main.mostCurrent._lblnext.setEnabled(false);
					main.mostCurrent._lblraffle.setEnabled(false);
					main.mostCurrent._pnlnav.setEnabled(false);
					main._resetcellcolors();
					Common.ProgressDialogShow(main.mostCurrent.activityBA,
							BA.ObjectToCharSequence("Getting most recent Euromillions draw numbers"));
					// Sleep(0) hands control back to the message loop so the progress dialog is
					// drawn before the download starts; it resumes at 19.
					Common.Sleep(main.mostCurrent.activityBA, this, 0);
					state = 19;
					break;
				case 13:
					state = 12;
					if (step10 > 0 && _x <= limit10 || step10 < 0 && _x >= limit10) {
						state = 3;
					}
					continue;
				case 14:
					state = 13;
					_x = _x + step10;
					continue;
				case 15:
					state = 7;
					if (step11 > 0 && _y <= limit11 || step11 < 0 && _y >= limit11) {
						state = 6;
					}
					continue;
				case 16:
					state = 15;
					_y = _y + step11;
					continue;
				case 17:
					state = 11;
					if (step18 > 0 && _y <= limit18 || step18 < 0 && _y >= limit18) {
						state = 10;
					}
					continue;
				case 18:
					state = 17;
					_y = _y + step18;
					continue;
				case 19:
					state = -1;
					// A second yield after invalidating the activity, then the download begins in
					// state 20.
					main.mostCurrent._activity.Invalidate();
					Common.Sleep(main.mostCurrent.activityBA, this, 0);
					state = 20;
					break;
				case 20:
					state = -1;
					// Job1 is re-initialised on every refresh so the finished job can be reused;
					// its result arrives in _jobdone.
					main._resultsjob._initialize(main.processBA, "Job1", main.getObject());
					main._resultsjob._download(main._pastresultsurl);
					continue;
				default:
					continue;
			}
			return;
		}
	}
}

/**
 * Dispatches the menu by the sender's title. About and Privacy policy show fixed text, Help picks
 * one of two texts by whether tickets exist, Settings opens that screen, and Refresh asks for
 * confirmation first. Unknown titles fall to state 22 and end.
 */
public static class ResumableSub_Menu_Click extends BA.ResumableSub {
	String _txt = "";
	int _result = 0;
	main parent;

	public ResumableSub_Menu_Click(main parent) {
		this.parent = parent;
	}

	@Override
	public void resume(BA ba, Object[] result) throws Exception {
		while (true) {
			switch (state) {
				case -1:
					break;
				case 0:
					state = 1;
					_txt = "";
					_txt = BA.ObjectToString(Common.Sender(main.mostCurrent.activityBA));
					continue;
				case 1:
					state = 22;
					switch (BA.switchObjectToInt(_txt, "About", "Help", "Refresh", "Settings", "Privacy policy")) {
						case 0:
							state = 3;
							continue;
						case 1:
							state = 5;
							continue;
						case 2:
							state = 13;
							continue;
						case 3:
							state = 19;
							continue;
						case 4:
							state = 21;
							continue;
						default:
							continue;
					}
				case 3:
					state = 22;
					Common.MsgboxAsync(BA.ObjectToCharSequence(""), BA.ObjectToCharSequence(main._appname + " version 37"),
							main.processBA);
					continue;
				case 5:
					state = 6;
					continue;
				case 6:
					state = 11;
					if (main._ticketlist.getSize() == 0) {
						state = 8;
						continue;
					}
					state = 10;
					continue;
				case 8:
					state = 11;
					Common.MsgboxAsync(BA.ObjectToCharSequence("You haven't stored any tickets yet so no numbers are shown.\nTo add a ticket click Add Tickets.\nTouch the bar containing the winning numbers to see the breakdown of the prizes."),
							BA.ObjectToCharSequence(main._appname + " Help"), main.processBA);
					continue;
				case 10:
					state = 11;
					Common.MsgboxAsync(BA.ObjectToCharSequence("Successful numbers have red backgrounds instead of blue.\n\nWinning tickets are highlighted to make them easier to pick out.\n\nClick on a ticket to see how much it's won.\n\nTo change, remove or add a new ticket click the Edit Tickets button.\n\nTo change, remove or add a new raffle number click the Edit Raffle numbers button.\n\nYou can choose to see just Tuesday's or just Friday's results in Settings from the menu.\n\nTouch the bar containing the winning numbers to see the breakdown of the prizes."),
							BA.ObjectToCharSequence(main._appname + " Help"), main.processBA);
					continue;
				case 11:
					state = 22;
					continue;
				case 13:
					state = 14;
					Common.Msgbox2Async(BA.ObjectToCharSequence("Do you want to refresh the Results data?"),
							BA.ObjectToCharSequence(main._appname), "Yes", "Cancel", "",
							(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
							(Bitmap) Common.Null), main.processBA, false);
					// Waits for the dialog; state 23 takes its result from result[0], and only
					// DialogResponse.POSITIVE (the "Yes" button) leads to _refreshresults.
					Common.WaitFor("msgbox_result", main.processBA, this, null);
					state = 23;
					break;
				case 14:
					state = 17;
					if (_result == Common.DialogResponse.POSITIVE) {
						state = 16;
					}
					continue;
				case 16:
					state = 17;
					main._refreshresults();
					continue;
				case 17:
					state = 22;
					continue;
				case 19:
					state = 22;
					Common.LogImpl("", "Main about to call Settings DaySelected = " + main._dayselected, 0);
					Common.StartActivity(main.processBA, settings.getObject());
					continue;
				case 21:
					state = 22;
					Common.MsgboxAsync(BA.ObjectToCharSequence("This application does not handle personal or sensitive user data, and no personal data is captured or exchanged outside the application."),
							BA.ObjectToCharSequence(main._appname), main.processBA);
					continue;
				case 22:
					state = -1;
					continue;
				case 23:
					state = 14;
					_result = (Integer) result[0];
					continue;
				default:
					continue;
			}
			return;
		}
	}
}

/**
 * Handles the end of both downloads. Job1 parses the list, moves to slot _daymismatch and fetches
 * that draw as Job3; Job3 parses the draw, shows and highlights it, re-enables navigation and
 * hides the progress dialog. A failed job shows a dialog whose only button is "Quit", and any
 * result other than positive exits the app. Every path ends in state 16, which releases the job.
 */
public static class ResumableSub_JobDone extends BA.ResumableSub {
	int _result = 0;
	main parent;
	httpjob _job;

	public ResumableSub_JobDone(main parent, httpjob job) {
		this.parent = parent;
		_job = job;
	}

	@Override
	public void resume(BA ba, Object[] result) throws Exception {
		while (true) {
			switch (state) {
				case -1:
					break;
				case 0:
					state = 1;
					Common.LogImpl("", "JobName = " + _job._jobname + ", Success = " + BA.ObjectToString(_job._success), 0);
					continue;
				case 1:
					state = 16;
					if (_job._success) {
						state = 3;
						continue;
					}
					state = 11;
					continue;
				case 3:
					state = 4;
					continue;
				case 4:
					state = 9;
					switch (BA.switchObjectToInt(_job._jobname, "Job1", "Job3")) {
						case 0:
							state = 6;
							continue;
						case 1:
							state = 8;
							continue;
						default:
							continue;
					}
				case 6:
					state = 9;
					// The page text goes into subroutines._html, which the parse routines read
					// from.
					subroutines._html = _job._getstring();
					Common.LogImpl("", BA.NumberToString(subroutines._html.length()), 0);
					main._parsepastresults();
					// The first draw shown after a refresh is the newest one on the chosen day;
					// Next is greyed because nothing newer can be reached.
					main._drawsubscript = main._daymismatch;
					main.mostCurrent._lblnext.setTextColor(Common.Colors.Gray);
					main._currenturl = "http://www.lottery.co.uk/euromillions/" + main._arrayofdrawurls[main._drawsubscript];
					main._drawjob._initialize(main.processBA, "Job3", main.getObject());
					main._drawjob._download(main._currenturl);
					continue;
				case 8:
					state = 9;
					subroutines._html = _job._getstring();
					Common.LogImpl("", BA.NumberToString(subroutines._html.length()), 0);
					main._parsedrawresults();
					main._showrowdetails();
					main._highlightwinningnumbers();
					main.mostCurrent._lblprev.setEnabled(true);
					main.mostCurrent._lbladdedit.setEnabled(true);
					main.mostCurrent._lblnext.setEnabled(true);
					main.mostCurrent._lblraffle.setEnabled(true);
					main.mostCurrent._pnlnav.setEnabled(true);
					Common.ProgressDialogHide();
					continue;
				case 9:
					state = 16;
					continue;
				case 11:
					state = 12;
					Common.LogImpl("", "Error: " + _job._errormessage, 0);
					// The positive button text is empty, so the dialog shows only "Quit"; the
					// dialog is not cancellable, so the wait ends only with a button result.
					Common.Msgbox2Async(BA.ObjectToCharSequence("No internet connection"),
							BA.ObjectToCharSequence(main._appname), "", "Quit", "",
							(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
							(Bitmap) Common.Null), main.processBA, false);
					Common.WaitFor("msgbox_result", main.processBA, this, null);
					state = 17;
					break;
				case 12:
					state = 15;
					if (_result != Common.DialogResponse.POSITIVE) {
						state = 14;
					}
					continue;
				case 14:
					state = 15;
					Common.ExitApplication();
					continue;
				case 15:
					state = 16;
					continue;
				case 16:
					state = -1;
					_job._release();
					continue;
				case 17:
					state = 12;
					_result = (Integer) result[0];
					continue;
				default:
					continue;
			}
			return;
		}
	}
}

/**
 * Builds the whole screen in code below an ad strip of height _height: nav bar of 52 dip, date bar
 * at +54, winning numbers at +96, raffle bar at +138, "Your numbers" at +180, ticket list from
 * +210 to the bottom, and a hidden breakdown panel covering everything below the ad. On first run
 * it marks all draws as not downloaded, fetches data when slot 0 has none, reads the day setting
 * and sets _drawstep, then loads the ad.
 */
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
	int limit13;
	int limit132;
	int step13;
	int step132;
	int _height = 0;
	int _x = 0;
	int _i = 0;
	File.TextReaderWrapper _tr = null;
	String _s = "";
	main parent;
	boolean _firsttime;

	public ResumableSub_Activity_Create(main parent, boolean firstTime) {
		this.parent = parent;
		_firsttime = firstTime;
	}

	@Override
	public void resume(BA ba, Object[] result) throws Exception {
		while (true) {
			switch (state) {
				case -1:
					break;
				case 0:
					state = 1;
					main.mostCurrent._activity.setColor(Common.Colors.White);
					_height = 0;
					_height = subroutines._getscreenadaptivemargin(main.mostCurrent.activityBA);
					Common.LogImpl("", "height = " + BA.NumberToString(_height), 0);
					// The breakdown panel is created early and hidden; _pnlwinnosback_touch fills
					// it and shows it over the rest of the screen.
					main.mostCurrent._pnlbreakdown.Initialize(main.mostCurrent.activityBA, "");
					main.mostCurrent._pnlbreakdown.setColor(Common.Colors.RGB(250, 250, 210));
					main.mostCurrent._activity.AddView(main.mostCurrent._pnlbreakdown.getObject(), 0, _height,
							Common.PerXToCurrent(100.0F, main.mostCurrent.activityBA),
							Common.PerYToCurrent(100.0F, main.mostCurrent.activityBA) - _height);
					main.mostCurrent._pnlbreakdown.setVisible(false);
					main.mostCurrent._activity.setTitle(BA.ObjectToCharSequence(main._appname));
					continue;
				case 1:
					state = 8;
					if (_firsttime) {
						state = 3;
					}
					continue;
				case 3:
					state = 4;
					// Slot 1 set to 0 makes state 19 start the download and makes _activity_resume
					// show "Please wait".
					main._drawsubscript = 0;
					main._arrayofdrawnumbers[main._drawsubscript][1] = 0;
					continue;
				// Loop over slots 0 to 51 (states 32, 6 and 33) setting amount column 12 to "0",
				// the marker Prev and Next use to trigger a download.
				case 4:
					state = 7;
					step13 = 1;
					limit13 = 51;
					_x = 0;
					state = 32;
					continue;
				case 6:
					state = 33;
					main._arrayofamounts[_x][12] = BA.NumberToString(0);
					continue;
				case 7:
					state = 8;
					continue;
				case 8:
					state = 9;
					main.mostCurrent._ad.Initialize2(main.mostCurrent.activityBA, "", main._adunitid, AdViewWrapper.SIZE_SMART_BANNER);
					main.mostCurrent._activity.AddView(main.mostCurrent._ad.getObject(), 0, 0,
							Common.PerXToCurrent(100.0F, main.mostCurrent.activityBA), _height);
					main.mostCurrent._pnlnav.Initialize(main.mostCurrent.activityBA, "");
					main.mostCurrent._activity.AddView(main.mostCurrent._pnlnav.getObject(), 0, _height,
							Common.PerXToCurrent(100.0F, main.mostCurrent.activityBA), Common.DipToCurrent(52));
					main.mostCurrent._lblprev.Initialize(main.mostCurrent.activityBA, "lblPrev");
					main.mostCurrent._pnlnav.AddView(main.mostCurrent._lblprev.getObject(), 0, 0,
							Common.PerXToCurrent(25.0F, main.mostCurrent.activityBA) - Common.DipToCurrent(2),
							Common.DipToCurrent(52));
					main.mostCurrent._lblprev.setColor(main._headercolour);
					main.mostCurrent._lblprev.setTextColor(Common.Colors.White);
					main.mostCurrent._lblprev.setGravity(Common.Gravity.CENTER);
					main.mostCurrent._lblprev.setText(BA.ObjectToCharSequence("Previous Results"));
					main.mostCurrent._lbladdedit.Initialize(main.mostCurrent.activityBA, "lblAddEdit");
					main.mostCurrent._pnlnav.AddView(main.mostCurrent._lbladdedit.getObject(),
							Common.PerXToCurrent(25.0F, main.mostCurrent.activityBA), 0,
							Common.PerXToCurrent(25.0F, main.mostCurrent.activityBA) - Common.DipToCurrent(2),
							Common.DipToCurrent(52));
					main.mostCurrent._lbladdedit.setColor(main._headercolour);
					main.mostCurrent._lbladdedit.setTextColor(Common.Colors.White);
					main.mostCurrent._lbladdedit.setGravity(Common.Gravity.CENTER);
					main.mostCurrent._lblnext.Initialize(main.mostCurrent.activityBA, "lblNext");
					main.mostCurrent._pnlnav.AddView(main.mostCurrent._lblnext.getObject(),
							Common.PerXToCurrent(50.0F, main.mostCurrent.activityBA), 0,
							Common.PerXToCurrent(25.0F, main.mostCurrent.activityBA) - Common.DipToCurrent(2),
							Common.DipToCurrent(52));
					main.mostCurrent._lblnext.setColor(main._headercolour);
					continue;
				case 9:
					state = 14;
					// Next starts grey on the newest slot, since nothing newer exists.
					if (main._drawsubscript == 0) {
						state = 11;
						continue;
					}
					state = 13;
					continue;
				case 11:
					state = 14;
					main.mostCurrent._lblnext.setTextColor(Common.Colors.Gray);
					continue;
				case 13:
					state = 14;
					main.mostCurrent._lblnext.setTextColor(Common.Colors.White);
					continue;
				case 14:
					state = 15;
					main.mostCurrent._lblnext.setGravity(Common.Gravity.CENTER);
					main.mostCurrent._lblnext.setText(BA.ObjectToCharSequence("Next Results"));
					main.mostCurrent._lblraffle.Initialize(main.mostCurrent.activityBA, "lblRaffle");
					main.mostCurrent._pnlnav.AddView(main.mostCurrent._lblraffle.getObject(),
							Common.PerXToCurrent(75.0F, main.mostCurrent.activityBA), 0,
							Common.PerXToCurrent(25.0F, main.mostCurrent.activityBA), Common.DipToCurrent(52));
					main.mostCurrent._lblraffle.setColor(main._headercolour);
					main.mostCurrent._lblraffle.setTextColor(Common.Colors.White);
					main.mostCurrent._lblraffle.setGravity(Common.Gravity.CENTER);
					main.mostCurrent._pnldate.Initialize(main.mostCurrent.activityBA, "");
					main.mostCurrent._activity.AddView(main.mostCurrent._pnldate.getObject(), 0,
							_height + Common.DipToCurrent(54),
							Common.PerXToCurrent(100.0F, main.mostCurrent.activityBA), Common.DipToCurrent(40));
					main.mostCurrent._lbldate.Initialize(main.mostCurrent.activityBA, "DateLabel");
					main.mostCurrent._lbldate.setGravity(Common.Gravity.CENTER);
					main.mostCurrent._lbldate.setColor(Common.Colors.RGB(204, 239, 252));
					main.mostCurrent._lbldate.setTextColor(Common.Colors.Blue);
					main.mostCurrent._pnldate.AddView(main.mostCurrent._lbldate.getObject(), 0, 0,
							Common.PerXToCurrent(100.0F, main.mostCurrent.activityBA), Common.DipToCurrent(40));
					// Rounded drawables with a 15 dip radius on 30 dip labels make circular number
					// markers: grey for main numbers, gold for stars.
					main.mostCurrent._cdgray.Initialize(Common.Colors.DarkGray, Common.DipToCurrent(15));
					main.mostCurrent._cdgold.Initialize(Common.Colors.RGB(196, 163, 0), Common.DipToCurrent(15));
					main.mostCurrent._pnlwinnosback.Initialize(main.mostCurrent.activityBA, "pnlWinNosBack");
					main.mostCurrent._activity.AddView(main.mostCurrent._pnlwinnosback.getObject(),
							Common.PerXToCurrent(50.0F, main.mostCurrent.activityBA) - Common.DipToCurrent(160),
							_height + Common.DipToCurrent(96), Common.DipToCurrent(320),
							Common.DipToCurrent(40));
					main.mostCurrent._pnlwinnosback.setColor(Common.Colors.Gray);
					main.mostCurrent._lblwinningno1.Initialize(main.mostCurrent.activityBA, "WinNoLabel1");
					main.mostCurrent._lblwinningno1.setTag(1);
					main.mostCurrent._lblwinningno1.setBackground(main.mostCurrent._cdgray.getObject());
					main.mostCurrent._lblwinningno1.setGravity(Common.Gravity.CENTER);
					main.mostCurrent._lblwinningno1.setTextColor(Common.Colors.White);
					// Main numbers sit 40 dip apart from 10 dip; the two stars start at 240 dip,
					// leaving a wider gap before them.
					main.mostCurrent._pnlwinnosback.AddView(main.mostCurrent._lblwinningno1.getObject(), Common.DipToCurrent(10),
							Common.DipToCurrent(5), Common.DipToCurrent(30), Common.DipToCurrent(30));
					main.mostCurrent._lblwinningno2.Initialize(main.mostCurrent.activityBA, "WinNoLabel2");
					main.mostCurrent._lblwinningno2.setTag(2);
					main.mostCurrent._lblwinningno2.setBackground(main.mostCurrent._cdgray.getObject());
					main.mostCurrent._lblwinningno2.setGravity(Common.Gravity.CENTER);
					main.mostCurrent._lblwinningno2.setTextColor(Common.Colors.White);
					main.mostCurrent._pnlwinnosback.AddView(main.mostCurrent._lblwinningno2.getObject(), Common.DipToCurrent(50),
							Common.DipToCurrent(5), Common.DipToCurrent(30), Common.DipToCurrent(30));
					main.mostCurrent._lblwinningno3.Initialize(main.mostCurrent.activityBA, "WinNoLabel3");
					main.mostCurrent._lblwinningno3.setTag(3);
					main.mostCurrent._lblwinningno3.setBackground(main.mostCurrent._cdgray.getObject());
					main.mostCurrent._lblwinningno3.setGravity(Common.Gravity.CENTER);
					main.mostCurrent._lblwinningno3.setTextColor(Common.Colors.White);
					main.mostCurrent._pnlwinnosback.AddView(main.mostCurrent._lblwinningno3.getObject(), Common.DipToCurrent(90),
							Common.DipToCurrent(5), Common.DipToCurrent(30), Common.DipToCurrent(30));
					main.mostCurrent._lblwinningno4.Initialize(main.mostCurrent.activityBA, "WinNoLabel4");
					main.mostCurrent._lblwinningno4.setTag(4);
					main.mostCurrent._lblwinningno4.setBackground(main.mostCurrent._cdgray.getObject());
					main.mostCurrent._lblwinningno4.setGravity(Common.Gravity.CENTER);
					main.mostCurrent._lblwinningno4.setTextColor(Common.Colors.White);
					main.mostCurrent._pnlwinnosback.AddView(main.mostCurrent._lblwinningno4.getObject(), Common.DipToCurrent(130),
							Common.DipToCurrent(5), Common.DipToCurrent(30), Common.DipToCurrent(30));
					main.mostCurrent._lblwinningno5.Initialize(main.mostCurrent.activityBA, "WinNoLabel5");
					main.mostCurrent._lblwinningno5.setTag(5);
					main.mostCurrent._lblwinningno5.setBackground(main.mostCurrent._cdgray.getObject());
					main.mostCurrent._lblwinningno5.setGravity(Common.Gravity.CENTER);
					main.mostCurrent._lblwinningno5.setTextColor(Common.Colors.White);
					main.mostCurrent._pnlwinnosback.AddView(main.mostCurrent._lblwinningno5.getObject(), Common.DipToCurrent(170),
							Common.DipToCurrent(5), Common.DipToCurrent(30), Common.DipToCurrent(30));
					main.mostCurrent._lblwinningno6.Initialize(main.mostCurrent.activityBA, "WinNoLabel6");
					main.mostCurrent._lblwinningno6.setTag(6);
					main.mostCurrent._lblwinningno6.setBackground(main.mostCurrent._cdgold.getObject());
					main.mostCurrent._lblwinningno6.setGravity(Common.Gravity.CENTER);
					main.mostCurrent._lblwinningno6.setTextColor(Common.Colors.Black);
					main.mostCurrent._pnlwinnosback.AddView(main.mostCurrent._lblwinningno6.getObject(), Common.DipToCurrent(240),
							Common.DipToCurrent(5), Common.DipToCurrent(30), Common.DipToCurrent(30));
					main.mostCurrent._lblwinningno7.Initialize(main.mostCurrent.activityBA, "WinNoLabel7");
					main.mostCurrent._lblwinningno7.setTag(7);
					main.mostCurrent._lblwinningno7.setBackground(main.mostCurrent._cdgold.getObject());
					main.mostCurrent._lblwinningno7.setGravity(Common.Gravity.CENTER);
					main.mostCurrent._lblwinningno7.setTextColor(Common.Colors.Black);
					main.mostCurrent._pnlwinnosback.AddView(main.mostCurrent._lblwinningno7.getObject(), Common.DipToCurrent(280),
							Common.DipToCurrent(5), Common.DipToCurrent(30), Common.DipToCurrent(30));
					main.mostCurrent._pnlrafflenosdrawn.Initialize(main.mostCurrent.activityBA, "pnlRaffleNosDrawn");
					main.mostCurrent._activity.AddView(main.mostCurrent._pnlrafflenosdrawn.getObject(),
							Common.PerXToCurrent(50.0F, main.mostCurrent.activityBA) - Common.DipToCurrent(160),
							_height + Common.DipToCurrent(138), Common.DipToCurrent(320),
							Common.DipToCurrent(40));
					main.mostCurrent._lblrafflenosdrawn.Initialize(main.mostCurrent.activityBA, "lblRaffleNosDrawn");
					main.mostCurrent._lblrafflenosdrawn.setColor(Common.Colors.Gray);
					main.mostCurrent._lblrafflenosdrawn.setTextColor(Common.Colors.White);
					main.mostCurrent._lblrafflenosdrawn.setGravity(Common.Gravity.CENTER);
					main.mostCurrent._pnlrafflenosdrawn.AddView(main.mostCurrent._lblrafflenosdrawn.getObject(), 0, 0,
							Common.DipToCurrent(320), Common.DipToCurrent(40));
					main.mostCurrent._lblhint.Initialize(main.mostCurrent.activityBA, "");
					main.mostCurrent._lblhint.setGravity(Common.Gravity.CENTER);
					main.mostCurrent._activity.AddView(main.mostCurrent._lblhint.getObject(),
							Common.PerXToCurrent(50.0F, main.mostCurrent.activityBA) - Common.DipToCurrent(160),
							Common.PerYToCurrent(100.0F, main.mostCurrent.activityBA) - Common.DipToCurrent(60),
							Common.DipToCurrent(320), Common.DipToCurrent(60));
					main.mostCurrent._lblhint.setColor(Common.Colors.Gray);
					main.mostCurrent._lblhint.setTextColor(Common.Colors.Black);
					main.mostCurrent._lblhint.setText(BA.ObjectToCharSequence("Tap the winning numbers panel to see the prize breakdown"));
					main.mostCurrent._lblyournumbers.Initialize(main.mostCurrent.activityBA, "lblYourNumbers");
					main.mostCurrent._lblyournumbers.setGravity(Common.Gravity.CENTER);
					main.mostCurrent._activity.AddView(main.mostCurrent._lblyournumbers.getObject(), 0,
							_height + Common.DipToCurrent(180),
							Common.PerXToCurrent(100.0F, main.mostCurrent.activityBA), Common.DipToCurrent(30));
					main.mostCurrent._lblyournumbers.setColor(Common.Colors.RGB(204, 239, 252));
					main.mostCurrent._lblyournumbers.setTextColor(Common.Colors.Blue);
					main.mostCurrent._lblyournumbers.setText(BA.ObjectToCharSequence(" Your numbers:"));
					main.mostCurrent._scvlist.Initialize(main.mostCurrent.activityBA, 0);
					main.mostCurrent._scvlist.getPanel().setColor(Common.Colors.White);
					main.mostCurrent._activity.AddView(main.mostCurrent._scvlist.getObject(),
							Common.PerXToCurrent(50.0F, main.mostCurrent.activityBA) - Common.DipToCurrent(160),
							_height + Common.DipToCurrent(210), Common.DipToCurrent(320),
							Common.PerYToCurrent(100.0F, main.mostCurrent.activityBA)
							- (_height + Common.DipToCurrent(212)));
					main._sel_row = -1;
					// Five 40 dip main columns and two 60 dip star columns give 320 dip, the width
					// of the list.
					main._colwidths[0] = Common.DipToCurrent(40);
					main._colwidths[1] = Common.DipToCurrent(40);
					main._colwidths[2] = Common.DipToCurrent(40);
					main._colwidths[3] = Common.DipToCurrent(40);
					main._colwidths[4] = Common.DipToCurrent(40);
					main._colwidths[5] = Common.DipToCurrent(60);
					main._colwidths[6] = Common.DipToCurrent(60);
					// With a 1 dip gap the offsets become 1, 41, 81, 121, 161, 201, 261 and 321
					// dip, and the cells are 39 or 59 dip wide, so the last cell ends at 320 dip.
					main._coloffsets[0] = main._columngap;
					continue;
				// Loop over the columns (states 34, 17 and 35) deriving cell widths and running
				// offsets from _colwidths.
				case 15:
					state = 18;
					step132 = 1;
					limit132 = main._columncount - 1;
					_i = 0;
					state = 34;
					continue;
				case 17:
					state = 35;
					main._cellwidths[_i] = main._colwidths[_i] - main._columngap;
					main._coloffsets[_i + 1] = main._coloffsets[_i] + main._colwidths[_i];
					continue;
				case 18:
					state = 19;
					main._sel_row = -1;
					main._buildheader(_height);
					main._addmenuitems();
					continue;
				case 19:
					state = 22;
					// No numbers in the current slot means no data yet: navigation is disabled and
					// Job1 is started after two yields, as in the refresh sub.
					if (main._arrayofdrawnumbers[main._drawsubscript][1] == 0) {
						state = 21;
					}
					continue;
				case 21:
					state = 22;
					main.mostCurrent._lblprev.setEnabled(false);
					main.mostCurrent._lbladdedit.setEnabled(false);
					main.mostCurrent._lblnext.setEnabled(false);
					main.mostCurrent._lblraffle.setEnabled(false);
					main.mostCurrent._pnlnav.setEnabled(false);
					Common.ProgressDialogShow(main.mostCurrent.activityBA,
							BA.ObjectToCharSequence("Getting most recent Euromillions draw numbers"));
					Common.Sleep(main.mostCurrent.activityBA, this, 0);
					state = 36;
					break;
				case 22:
					state = 31;
					if (_firsttime) {
						state = 24;
					}
					continue;
				case 24:
					state = 25;
					// Reads the first line of the settings file as the day choice; JobDone's parse
					// compares against it, and it is set within this same resume call right after
					// the download starts.
					main._ticketsfolder = subroutines._copyassettoexternal(main.mostCurrent.activityBA, main._settingsfilename);
					_tr = new File.TextReaderWrapper();
					_s = "";
					_tr.Initialize(File.OpenInput(main._ticketsfolder, main._settingsfilename).getObject());
					_s = _tr.ReadLine();
					_tr.Close();
					main._dayselected = _s;
					continue;
				case 25:
					state = 30;
					// "Both" moves one slot per tap; any other value moves two, to stay on the
					// chosen weekday.
					if (_s.equals("Both")) {
						state = 27;
						continue;
					}
					state = 29;
					continue;
				case 27:
					state = 30;
					main._drawstep = 1;
					continue;
				case 29:
					state = 30;
					main._drawstep = 2;
					continue;
				case 30:
					state = 31;
					Common.LogImpl("", "Main FirstTime DaySelected is " + main._dayselected, 0);
					Common.LogImpl("", "Length of DaySelected is " + BA.NumberToString(main._dayselected.length()), 0);
					continue;
				case 31:
					state = -1;
					// The ad is loaded last, after the layout and the first download are under
					// way.
					main.mostCurrent._ad.LoadAd();
					continue;
				case 32:
					state = 7;
					if (step13 > 0 && _x <= limit13 || step13 < 0 && _x >= limit13) {
						state = 6;
					}
					continue;
				case 33:
					state = 32;
					_x = _x + step13;
					continue;
				case 34:
					state = 18;
					if (step132 > 0 && _i <= limit132 || step132 < 0 && _i >= limit132) {
						state = 17;
					}
					continue;
				case 35:
					state = 34;
					_i = _i + step132;
					continue;
				case 36:
					state = 22;
					main.mostCurrent._activity.Invalidate();
					Common.Sleep(main.mostCurrent.activityBA, this, 0);
					state = 37;
					break;
				case 37:
					state = 22;
					main._resultsjob._initialize(main.processBA, "Job1", main.getObject());
					main._resultsjob._download(main._pastresultsurl);
					continue;
				default:
					continue;
			}
			return;
		}
	}
}
}
