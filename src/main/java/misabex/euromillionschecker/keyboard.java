/*
 * Runs the ticket entry screen, where the user picks five main numbers from 1 to 50 and two lucky
 * stars from 1 to 12 by tapping round buttons. The Android lifecycle methods at the top pass each
 * callback on to event subs through the shared processBA: onCreate polls until the layout has a
 * size, then afterFirstLayout raises globals, activity_create and activity_resume in that order.
 * _activity_create builds a header, seven ticket boxes and two button keyboards. Each tap goes
 * through _btnn_click or _starbtnn_click, which add or remove the number, re-sort the boxes and
 * recolour the save label. Which drawable a button shows is its picked state, and the box labels
 * hold the ticket, which is copied into the main module's ticket list when saved and written to
 * CSV on pause.
 */
package misabex.euromillionschecker;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

public class keyboard extends Activity implements B4AActivity{
	/**
	 * The instance that currently owns the screen. onCreate and onResume set it, and onPause
	 * clears it unless dontPause is set. Every static event sub reaches views and sibling modules
	 * through it, so those subs need a live current instance.
	 */
	public static keyboard mostCurrent;
	/**
	 * Set by WaitForLayout once the layout has a non-zero width. It stops further polling, and
	 * onCreate sets it back to false for each new instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as its first-time argument. It is true only for the first instance
	 * created in this process and is cleared right after that event.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide event dispatcher. It is built on the first onCreate and reused by later
	 * instances, and every hook, event and sub lookup below goes through it.
	 */
	public static BA processBA;
    /**
     * Caches whether an activity_keypress sub exists. Null means it has not been looked up yet,
     * and the lookup happens on the first key down.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	BA activityBA;
	anywheresoftware.b4a.objects.ActivityWrapper _activity;
	ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing. A later onCreate finishes that
     * instance if it is a different object. onDestroy clears the reference.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but does not mark the activity paused or
     * clear mostCurrent.
     */
    public static boolean dontPause;
    /**
     * Two-entry top-to-bottom gradient colour pairs. _globals allocates them and _activity_create
     * fills them before the matching drawables are initialised.
     */
    public static int[] _defaultbuttoncolors = null,_usedbuttoncolors = null, _starbuttoncolors = null;
    

	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		mostCurrent = this;
        if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "misabex.euromillionschecker", "misabex.euromillionschecker.keyboard");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (keyboard).");
				p.finish();
			}
		}
        // The activity counts as paused until afterFirstLayout or ResumeMessage clears the flag.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Clears the shared activity BA so nothing reaches the old instance's views before
        // afterFirstLayout publishes the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // The layout poll is posted here with a 5 ms delay only when startFromActivity returns
        // true.
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Re-posts itself every 5 ms until the layout reports a non-zero width. It then runs
	 * afterFirstLayout once. It stops early when setup already ran or no instance is current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			// Pins the layout params to the size first measured, so later view placement works
			// from fixed dimensions.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Order matters here. The activity BA and wrapper must exist before globals runs, and _globals
	 * must allocate the view wrappers before activity_create calls Initialize on them. An instance
	 * that is no longer current does nothing.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "misabex.euromillionschecker", "misabex.euromillionschecker.keyboard");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new anywheresoftware.b4a.objects.ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "misabex.euromillionschecker.keyboard", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals come from the main module by reflection, and any failure there aborts
        // setup with a RuntimeException.
        initializeProcessGlobals();
		initializeGlobals();
        
        BA.LogInfo("** Activity (keyboard) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can run long enough for another instance to become current. Resume is
		// then skipped for this one.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (keyboard) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Rebuilds the options menu by reflection on Honeycomb and later, so menu items added
        // during activity_create, such as Help, appear.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Collects items lazily. They become real menu entries only in onCreateOptionsMenu.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
	        // The action bar home button is enabled by reflection only when an
	        // activity_actionbarhomeclick sub exists.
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
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The home button is consumed here and forwarded as activity_actionbarhomeclick. All other
    // items fall through to the framework.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
	/**
	 * Focus changes are forwarded only when a matching sub exists.
	 */
	public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
	}
	/**
	 * Holds an event name that is already lowercased. Each click raises that name plus "_click",
	 * with the item title as sender, and the click is always consumed.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Returns the class object, which the other modules pass to StartActivity to open this screen.
     */
    public static Class<?> getObject() {
		return keyboard.class;
	}
	/**
	 * A hook gets the first chance at the key. When activity_keypress exists, Back on API 18 and
	 * later is posted to the handler and reported as consumed at once. Other keys run
	 * synchronously and are consumed if runDirectly says so. Without the sub, the framework
	 * default applies.
	 */
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
                android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
                HandleKeyDelayed hke = new HandleKeyDelayed();
                hke.kc = keyCode;
                BA.handler.post(hke);
                return true;
            }
            else {
                if (new HandleKeyDelayed().runDirectly(keyCode))
                    return true;
            }
		}
		return super.onKeyDown(keyCode, event);
	}	
    /**
     * Raises activity_keypress, posted for Back or run directly for other keys. kc is set only on
     * the posted path.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;
        @Override
        public void run() {
            runDirectly(kc);
        }
        public boolean runDirectly(int keyCode) {
            // A null or true result consumes the key. A false result on Back finishes the activity
            // here, and any other false result lets the framework see the key. With
            // _activity_keypress below, Menu returns false, so the framework handles it.
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
            
        }
    }
		@Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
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
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so that later getIntent calls return it rather than the one that
		// started the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause) {
            BA.LogInfo("** Activity (keyboard) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        }
        else {
            BA.LogInfo("** Activity (keyboard) Pause event (activity is not paused). **");
        }
        // activity_pause here runs _activity_pause below, which writes the ticket list to storage.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        // Clearing previousOne means a later onCreate has no old instance to finish.
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
     /**
      * Holds the instance weakly and does nothing if another instance became current or none is
      * current when it runs. This keeps a late message from resuming a replaced screen.
      */
     private static class ResumeMessage implements Runnable {
    	 private final WeakReference<Activity> activity;
    	 public ResumeMessage(Activity activity) {
    		 this.activity = new WeakReference<Activity>(activity);
    	 }
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (keyboard) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// Hands the result to processBA first, then passes only the request and result codes to
		// the hook.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises globals, which reaches _globals and allocates fresh wrappers for each new instance.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            // One event is raised per permission, and grantResults must be at least as long as permissions.
            Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            // Each event carries the permission name and whether it was granted.
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
    /**
     * Looks up the main class by package name and invokes its initializeProcessGlobals. Any
     * reflection failure is rethrown unchecked.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Header strip holding the Home, Save Ticket and Cancel labels side by side.
 */
public anywheresoftware.b4a.objects.PanelWrapper _menupanel = null;
public anywheresoftware.b4a.objects.LabelWrapper _homelabel = null;
/**
 * Its text colour is the save gate. White means all seven boxes are filled and
 * _lblsaveticket_click acts, while grey makes the click do nothing.
 */
public anywheresoftware.b4a.objects.LabelWrapper _saveticketlabel = null;
public anywheresoftware.b4a.objects.LabelWrapper _cancellabel = null;
/**
 * Children 0 to 4 are the main-number boxes and children 5 and 6 are the lucky-star boxes. Empty
 * text means an unfilled box, and every sub below indexes boxes by these positions.
 */
public anywheresoftware.b4a.objects.PanelWrapper _ticketpanel = null;
/**
 * Children are added in order, so child n−1 is the button for number n, for n from 1 to 50.
 */
public anywheresoftware.b4a.objects.PanelWrapper _keyboardpanel = null;
/**
 * Child n−1 is the button for lucky star n, for n from 1 to 12.
 */
public anywheresoftware.b4a.objects.PanelWrapper _starkeyboardpanel = null;
/**
 * The three drawables are shared by every button of their kind. Click handlers test picked state
 * by comparing a button's background with these objects.
 */
public anywheresoftware.b4a.objects.drawable.GradientDrawable _numberbuttondrawable = null;
public anywheresoftware.b4a.objects.drawable.GradientDrawable _usedbuttondrawable = null;
public anywheresoftware.b4a.objects.drawable.GradientDrawable _starbuttondrawable = null;
public anywheresoftware.b4a.keywords.LayoutValues _lv = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper _ad = null;
/**
 * Sibling modules read for shared state: main holds the ticket list, adding flag and colours, and
 * edittickets holds the current ticket and its index.
 */
public misabex.euromillionschecker.main _main = null;
public misabex.euromillionschecker.edittickets _edittickets = null;
public misabex.euromillionschecker.arafflesnumbers _arafflesnumbers = null;
public misabex.euromillionschecker.subroutines _subroutines = null;
public misabex.euromillionschecker.settings _settings = null;
public misabex.euromillionschecker.rafflekeyboard _rafflekeyboard = null;
public misabex.euromillionschecker.editrafflenumbers _editrafflenumbers = null;
public misabex.euromillionschecker.httputils2service _httputils2service = null;
/**
 * Builds the whole screen in code, top to bottom: ad banner, header, ticket boxes, number
 * keyboard, star keyboard. Each row is placed from the bottom of the one above. Button size comes
 * from the screen width, and the layout used depends on how much height is left.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
int _height = 0;
int _buttontextsize = 0;
int _slotwidth = 0;
int _buttonheight = 0;
int _i = 0;
int _firstleft = 0;
anywheresoftware.b4a.objects.LabelWrapper _templabel = null;
int _starlabelwidth = 0;
int _starleft = 0;
double _buttonheightdbl = 0;
double _buttontextsizedbl = 0;
anywheresoftware.b4a.objects.ButtonWrapper _tempbutton = null;
int _x = 0;
int _y = 0;
int _spaceavailable = 0;
int _separation = 0;
int _keyboardwidth = 0;
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._ad.Initialize2(mostCurrent.activityBA,"Ad",mostCurrent._main._adunitid,mostCurrent._ad.SIZE_SMART_BANNER);
// Height of the ad strip. Every later view is offset below it.
_height = mostCurrent._subroutines._getscreenadaptivemargin(mostCurrent.activityBA);
anywheresoftware.b4a.keywords.Common.LogImpl("43997706","height = "+BA.NumberToString(_height),0);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._ad.getObject()),0,0,anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA),_height);
// Colour pairs are filled before Initialize reads them. The 25dip corner radii are replaced later
// by half the button size, which makes the buttons round.
mostCurrent._defaultbuttoncolors[0] = anywheresoftware.b4a.keywords.Common.Colors.RGB(150,150,150);
mostCurrent._defaultbuttoncolors[1] = anywheresoftware.b4a.keywords.Common.Colors.Blue;
mostCurrent._numberbuttondrawable.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),_defaultbuttoncolors);
mostCurrent._numberbuttondrawable.setCornerRadius((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent(25)));
mostCurrent._usedbuttoncolors[0] = anywheresoftware.b4a.keywords.Common.Colors.RGB(255,142,142);
mostCurrent._usedbuttoncolors[1] = anywheresoftware.b4a.keywords.Common.Colors.Red;
mostCurrent._usedbuttondrawable.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),_usedbuttoncolors);
mostCurrent._usedbuttondrawable.setCornerRadius((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent(25)));
mostCurrent._starbuttoncolors[0] = anywheresoftware.b4a.keywords.Common.Colors.RGB(255,255,0);
mostCurrent._starbuttoncolors[1] = anywheresoftware.b4a.keywords.Common.Colors.RGB(196,163,0);
mostCurrent._starbuttondrawable.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),_starbuttoncolors);
mostCurrent._starbuttondrawable.setCornerRadius((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent(25)));
mostCurrent._menupanel.Initialize(mostCurrent.activityBA,"pnlMenu");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._menupanel.getObject()),0,_height,anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(50));
mostCurrent._homelabel.Initialize(mostCurrent.activityBA,"lblHome");
// Each header label takes a third of the width, less a 2dip gap, except Cancel, which takes a full
// third. For a 1080-pixel width, labels start at 0, 360 and 720.
mostCurrent._menupanel.AddView((android.view.View)(mostCurrent._homelabel.getObject()),0,0,(int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA)/(double)3-anywheresoftware.b4a.keywords.Common.DipToCurrent(2))),anywheresoftware.b4a.keywords.Common.DipToCurrent(50));
mostCurrent._homelabel.setColor(mostCurrent._main._headercolour);
mostCurrent._homelabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._homelabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._homelabel.setText(BA.ObjectToCharSequence("Home"));
mostCurrent._saveticketlabel.Initialize(mostCurrent.activityBA,"lblSaveTicket");
mostCurrent._menupanel.AddView((android.view.View)(mostCurrent._saveticketlabel.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA)/(double)3),0,(int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA)/(double)3-anywheresoftware.b4a.keywords.Common.DipToCurrent(2))),anywheresoftware.b4a.keywords.Common.DipToCurrent(50));
mostCurrent._saveticketlabel.setColor(mostCurrent._main._headercolour);
mostCurrent._saveticketlabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._saveticketlabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._saveticketlabel.setText(BA.ObjectToCharSequence("Save Ticket"));
mostCurrent._cancellabel.Initialize(mostCurrent.activityBA,"lblCancel");
mostCurrent._menupanel.AddView((android.view.View)(mostCurrent._cancellabel.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA)/(double)3*2),0,(int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA)/(double)3)),anywheresoftware.b4a.keywords.Common.DipToCurrent(50));
mostCurrent._cancellabel.setColor(mostCurrent._main._headercolour);
mostCurrent._cancellabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._cancellabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._cancellabel.setText(BA.ObjectToCharSequence("Cancel"));
mostCurrent._ticketpanel.Initialize(mostCurrent.activityBA,"pnlTicket");
// The panel is 80% wide and centred: left = 50% − 80%/2 = 10% of the width. For 1080 pixels that
// gives left 108 and width 864, placed 55dip below the ad strip.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._ticketpanel.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(50,mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent(80,mostCurrent.activityBA)/(double)2),anywheresoftware.b4a.keywords.Common.DipToCurrent(55)+_height,anywheresoftware.b4a.keywords.Common.PerXToCurrent(80,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(50));
// The width is split into seven slots, five numbers and two narrower stars. For 864 pixels each
// slot is 123.
_slotwidth = (int) (mostCurrent._ticketpanel.getWidth()/(double)7);
_firstleft = anywheresoftware.b4a.keywords.Common.DipToCurrent(4);
{
final int step94 = 1;
final int limit94 = 4;
_i = 0 ;
// Places the five number boxes from 4dip, one slot apart and each 2dip narrower than the slot.
// This leaves _firstleft at the right end of the fifth slot.
for (;_i <= limit94 ;_i = _i + step94 ) {
_templabel = new anywheresoftware.b4a.objects.LabelWrapper();
_templabel.Initialize(mostCurrent.activityBA,"TicketNumber");
_templabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_templabel.setColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
_templabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._ticketpanel.AddView((android.view.View)(_templabel.getObject()),_firstleft,0,(int) (_slotwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent(2)),anywheresoftware.b4a.keywords.Common.DipToCurrent(42));
_firstleft = (int) (_firstleft+_slotwidth);
 }
};
// lucky star boxes are 80% of the width of a number box
_starlabelwidth = (int) (_slotwidth*0.8);
// Stars start 6dip past the last number slot. With a 123-pixel slot each star is 98 pixels wide,
// and stars are 4dip lower and 36dip tall, so they sit centred beside the 42dip number boxes.
_starleft = (int) (_firstleft+anywheresoftware.b4a.keywords.Common.DipToCurrent(6));
{
final int step110 = 1;
final int limit110 = 1;
_i = 0 ;
for (;_i <= limit110 ;_i = _i + step110 ) {
_templabel = new anywheresoftware.b4a.objects.LabelWrapper();
_templabel.Initialize(mostCurrent.activityBA,"TicketNumber");
_templabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_templabel.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB(196,163,0));
_templabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._ticketpanel.AddView((android.view.View)(_templabel.getObject()),_starleft,anywheresoftware.b4a.keywords.Common.DipToCurrent(4),(int) (_starlabelwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent(2)),anywheresoftware.b4a.keywords.Common.DipToCurrent(36));
_starleft = (int) (_starleft+_starlabelwidth);
 }
};
// Height left between the bottom of the ticket panel and the bottom of the screen, used to choose
// the keyboard layout.
_spaceavailable = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent(100,mostCurrent.activityBA)-(mostCurrent._ticketpanel.getTop()+mostCurrent._ticketpanel.getHeight()));
anywheresoftware.b4a.keywords.Common.LogImpl("43997782","SpaceAvailable = "+BA.NumberToString(_spaceavailable),0);
_separation = anywheresoftware.b4a.keywords.Common.DipToCurrent(2);
mostCurrent._lv = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA);
// Square button side taken as a ninth of the width and floored. For 1080 pixels that is 120.
_buttonheightdbl = anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA)/(double)9;
_buttonheight = (int) (anywheresoftware.b4a.keywords.Common.Floor(_buttonheightdbl));
// 9 buttons per row fit when there is room for 9 rows, otherwise 10 per row
if (_spaceavailable>(_buttonheight*9+_separation*8)) { 
// Chosen when nine button rows plus eight gaps fit in the remaining height. This branch lays out 8
// buttons per row: 1 to 48 in six rows, then 49 and 50 on a seventh.
anywheresoftware.b4a.keywords.Common.LogImpl("43997803","lv.scale = "+BA.NumberToString(mostCurrent._lv.Scale)+", ButtonWidth = "+BA.NumberToString(_buttonheight),0);
// Text size is button side / 43 × 10 / scale. For a side of 120 and a scale of 2 that is 2.79 × 5
// = 13.95, floored to 13.
_buttontextsizedbl = (_buttonheightdbl/(double)43)*(10/(double)mostCurrent._lv.Scale);
_buttontextsize = (int) (anywheresoftware.b4a.keywords.Common.Floor(_buttontextsizedbl));
anywheresoftware.b4a.keywords.Common.LogImpl("43997808","ButtonTextSize = "+BA.NumberToString(_buttontextsize)+", ButtonTextSizeDouble = "+anywheresoftware.b4a.keywords.Common.NumberFormat(_buttontextsizedbl,1,5),0);
mostCurrent._keyboardpanel.Initialize(mostCurrent.activityBA,"pnlKeyBoard");
// Panel height covers seven rows of button plus gap.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._keyboardpanel.getObject()),0,(int) (mostCurrent._ticketpanel.getTop()+mostCurrent._ticketpanel.getHeight()),anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA),(_buttonheight +_separation)*7);
mostCurrent._numberbuttondrawable.setCornerRadius((float) (_buttonheight /(double)2));
mostCurrent._usedbuttondrawable.setCornerRadius((float) (_buttonheight /(double)2));
_x = _separation;
_y = 0;
{
final int step143 = 1;
final int limit143 = 48;
_i = 1 ;
// A row ends after every eighth button. x returns to the left gap and y moves down one button plus
// gap, so y is already on the seventh row when the loop ends.
for (;_i <= limit143 ;_i = _i + step143 ) {
_tempbutton = new anywheresoftware.b4a.objects.ButtonWrapper();
_tempbutton.Initialize(mostCurrent.activityBA,"btnN");
_tempbutton.setText(BA.ObjectToCharSequence(_i));
_tempbutton.setTag((Object)(_i));
_tempbutton.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_tempbutton.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_tempbutton.setTextSize((float) (_buttontextsize));
_tempbutton.setBackground((android.graphics.drawable.Drawable)(mostCurrent._numberbuttondrawable.getObject()));
mostCurrent._keyboardpanel.AddView((android.view.View)(_tempbutton.getObject()),_x,_y,_buttonheight,_buttonheight);
if (_i%8==0) { 
_y = (int) (_y+_buttonheight+_separation);
_x = _separation;
 }else {
_x = (int) (_x+_buttonheight+_separation);
 };
 }
};
// Starts at the fourth of eight slots, since slot k begins at gap + k × (button + gap), so 49 and
// 50 sit in the middle of the seventh row.
_x = (int) (4*_separation+3*(_buttonheight));
{
final int step167 = 1;
final int limit167 = 50;
_i = 49 ;
for (;_i <= limit167 ;_i = _i + step167 ) {
_tempbutton = new anywheresoftware.b4a.objects.ButtonWrapper();
_tempbutton.Initialize(mostCurrent.activityBA,"btnN");
_tempbutton.setText(BA.ObjectToCharSequence(_i));
_tempbutton.setTag((Object)(_i));
_tempbutton.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_tempbutton.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_tempbutton.setTextSize((float) (_buttontextsize));
_tempbutton.setBackground((android.graphics.drawable.Drawable)(mostCurrent._numberbuttondrawable.getObject()));
mostCurrent._keyboardpanel.AddView((android.view.View)(_tempbutton.getObject()),_x,_y,_buttonheight,_buttonheight);
_x = (int) (_x+_buttonheight+_separation);
 }
};
// Child 47 is button 48, the last one in a full row, so its right edge is the keyboard width. The
// panel is moved so that width is centred. With a 120-pixel button and 4-pixel gap, width = 4 + 8
// × 124 − 4 = 992, so left = (1080 − 992) / 2 = 44.
_keyboardwidth = (int) (mostCurrent._keyboardpanel.GetView(47).getLeft()+mostCurrent._keyboardpanel.GetView(47).getWidth());
mostCurrent._keyboardpanel.setLeft((int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA)-_keyboardwidth)/(double)2));
anywheresoftware.b4a.keywords.Common.LogImpl("43997847","pnlKeyBoard.Top = "+BA.NumberToString(mostCurrent._keyboardpanel.getTop())+", pnlKeyBoard.Height = "+BA.NumberToString(mostCurrent._keyboardpanel.getHeight()),0);
 }else {
// Shorter screens use smaller buttons, a tenth of the width, with nine per row. Here 1 to 45 fill
// five rows and 46 to 50 share a sixth.
_buttonheightdbl = anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA)/(double)10;
_buttonheight = (int) (anywheresoftware.b4a.keywords.Common.Floor(_buttonheightdbl));
mostCurrent._lv = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA);
anywheresoftware.b4a.keywords.Common.LogImpl("43997855","lv.scale = "+BA.NumberToString(mostCurrent._lv.Scale)+", ButtonWidth = "+BA.NumberToString(_buttonheight),0);
_buttontextsizedbl = (_buttonheightdbl/(double)43)*(10/(double)mostCurrent._lv.Scale);
_buttontextsize = (int) (anywheresoftware.b4a.keywords.Common.Floor(_buttontextsizedbl));
anywheresoftware.b4a.keywords.Common.LogImpl("43997860","ButtonTextSize = "+BA.NumberToString(_buttontextsize)+", ButtonTextSizeDouble = "+anywheresoftware.b4a.keywords.Common.NumberFormat(_buttontextsizedbl,1,5),0);
mostCurrent._keyboardpanel.Initialize(mostCurrent.activityBA,"pnlKeyBoard");
// Panel height covers six rows of button plus gap.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._keyboardpanel.getObject()),0,(int) (mostCurrent._ticketpanel.getTop()+mostCurrent._ticketpanel.getHeight()),anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA),(_buttonheight +_separation)*6);
mostCurrent._numberbuttondrawable.setCornerRadius((float) (_buttonheight /(double)2));
mostCurrent._usedbuttondrawable.setCornerRadius((float) (_buttonheight /(double)2));
_x = _separation;
_y = 0;
{
final int step214 = 1;
final int limit214 = 45;
_i = 1 ;
for (;_i <= limit214 ;_i = _i + step214 ) {
_tempbutton = new anywheresoftware.b4a.objects.ButtonWrapper();
_tempbutton.Initialize(mostCurrent.activityBA,"btnN");
_tempbutton.setText(BA.ObjectToCharSequence(_i));
_tempbutton.setTag((Object)(_i));
_tempbutton.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_tempbutton.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_tempbutton.setTextSize((float) (_buttontextsize));
_tempbutton.setBackground((android.graphics.drawable.Drawable)(mostCurrent._numberbuttondrawable.getObject()));
mostCurrent._keyboardpanel.AddView((android.view.View)(_tempbutton.getObject()),_x,_y,_buttonheight,_buttonheight);
if (_i%9==0) { 
_y = (int) (_y+_buttonheight+_separation);
_x = _separation;
 }else {
_x = (int) (_x+_buttonheight+_separation);
 };
 }
};
// Starts at the third of nine slots, so the five buttons 46 to 50 fill the middle slots 2 to 6.
_x = (int) (3*_separation+2*(_buttonheight));
{
final int step233 = 1;
final int limit233 = 50;
_i = 46 ;
for (;_i <= limit233 ;_i = _i + step233 ) {
_tempbutton = new anywheresoftware.b4a.objects.ButtonWrapper();
_tempbutton.Initialize(mostCurrent.activityBA,"btnN");
_tempbutton.setText(BA.ObjectToCharSequence(_i));
_tempbutton.setTag((Object)(_i));
_tempbutton.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_tempbutton.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_tempbutton.setTextSize((float) (_buttontextsize));
_tempbutton.setBackground((android.graphics.drawable.Drawable)(mostCurrent._numberbuttondrawable.getObject()));
mostCurrent._keyboardpanel.AddView((android.view.View)(_tempbutton.getObject()),_x,_y,_buttonheight,_buttonheight);
_x = (int) (_x+_buttonheight+_separation);
 }
};
// Child 44 is button 45, the end of a full nine-button row, and its right edge is used to centre
// the panel.
mostCurrent._keyboardpanel.setLeft((int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA)-(mostCurrent._keyboardpanel.GetView(44).getLeft()+mostCurrent._keyboardpanel.GetView(44).getWidth()))/(double)2));
anywheresoftware.b4a.keywords.Common.LogImpl("43997899","pnlKeyBoard.Top = "+BA.NumberToString(mostCurrent._keyboardpanel.getTop())+", pnlKeyBoard.Height = "+BA.NumberToString(mostCurrent._keyboardpanel.getHeight()),0);
 };
mostCurrent._starkeyboardpanel.Initialize(mostCurrent.activityBA,"pnlStarKeyBoard");
// Star panel is 80% wide from the 10% mark and starts one gap below the number keyboard. It is
// tall enough for two rows.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._starkeyboardpanel.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent(10,mostCurrent.activityBA),(int) (mostCurrent._keyboardpanel.getTop()+mostCurrent._keyboardpanel.getHeight()+_separation),anywheresoftware.b4a.keywords.Common.PerXToCurrent(80,mostCurrent.activityBA),(int) (_buttonheight *2+_separation));
_y = 0;
mostCurrent._starbuttondrawable.setCornerRadius((float) (_buttonheight /(double)2));
_x = _separation;
{
final int step288 = 1;
final int limit288 = 12;
_i = 1 ;
// Twelve star buttons go six per row, with black text on the gold drawable. The tag holds the star
// number for the click handler.
for (;_i <= limit288 ;_i = _i + step288 ) {
_tempbutton = new anywheresoftware.b4a.objects.ButtonWrapper();
_tempbutton.Initialize(mostCurrent.activityBA,"StarbtnN");
_tempbutton.setText(BA.ObjectToCharSequence(_i));
_tempbutton.setTag((Object)(_i));
_tempbutton.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_tempbutton.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_tempbutton.setTextSize((float) (_buttontextsize));
_tempbutton.setBackground((android.graphics.drawable.Drawable)(mostCurrent._starbuttondrawable.getObject()));
mostCurrent._starkeyboardpanel.AddView((android.view.View)(_tempbutton.getObject()),_x,_y,_buttonheight,_buttonheight);
if (_i%6==0) { 
_y = (int) (_y+_buttonheight+_separation);
_x = _separation;
 }else {
_x = (int) (_x+_buttonheight+_separation);
 };
 }
};
// Child 5 is star 6, the end of the first row, and its right edge is used to centre the panel.
_keyboardwidth = (int) (mostCurrent._starkeyboardpanel.GetView(5).getLeft()+mostCurrent._starkeyboardpanel.GetView(5).getWidth());
mostCurrent._starkeyboardpanel.setLeft((int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA)-_keyboardwidth)/(double)2));
anywheresoftware.b4a.keywords.Common.LogImpl("43997930","pnlStarKeyBoard.Top = "+BA.NumberToString(mostCurrent._starkeyboardpanel.getTop())+", pnlStarKeyBoard.Height = "+BA.NumberToString(mostCurrent._starkeyboardpanel.getHeight()),0);
// The Help item is queued here and becomes a menu entry when onCreateOptionsMenu runs.
_addhelpmenuitem();
mostCurrent._ad.LoadAd();
return "";
}
/**
 * Handles a key press and returns whether it is consumed. Back closes this screen and opens the
 * ticket editor, then returns false, so runDirectly also finishes the activity. Menu returns false
 * and is left to the framework. Every other key is consumed.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
boolean _result = false;
anywheresoftware.b4a.keywords.Common.LogImpl("45308417","Activity_KeyPress entered - KeyCode = "+BA.NumberToString(_keycode),0);
switch (BA.switchObjectToInt(_keycode,anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK,anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_MENU)) {
case 0: {
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._edittickets.getObject()));
 break; }
case 1: {
_result = anywheresoftware.b4a.keywords.Common.False;
 break; }
default: {
_result = anywheresoftware.b4a.keywords.Common.True;
 break; }
}
;
return _result;
}
/**
 * Saves main's ticket list on every pause, including when leaving for another screen. An empty
 * list writes an empty file, so deleting every ticket still clears the stored ones. Otherwise the
 * list is written as comma-separated values.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
mostCurrent._ad.Pause();
if (mostCurrent._main._ticketlist.getSize()==0) { 
anywheresoftware.b4a.keywords.Common.File.WriteString(mostCurrent._main._ticketsfolder,mostCurrent._main._ticketsfilename,"");
 }else {
mostCurrent._main._csvutils.SaveCSV(mostCurrent._main._ticketsfolder,mostCurrent._main._ticketsfilename,BA.ObjectToChar(","),mostCurrent._main._ticketlist);
 };
return "";
}
/**
 * Resets every number and star button to its unpicked drawable, then fills the seven boxes. When
 * main is not adding, the boxes take values from edittickets' current ticket. When adding, they
 * are emptied and given their blank colours.
 */
public static String  _activity_resume() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _button = null;
int _i = 0;
anywheresoftware.b4a.objects.LabelWrapper _label = null;
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
mostCurrent._ad.Resume();
{
final int step419 = 1;
final int limit419 = 50;
_i = 1 ;
for (;_i <= limit419 ;_i = _i + step419 ) {
_button = new anywheresoftware.b4a.objects.ButtonWrapper();
_button.setObject((android.widget.Button)(mostCurrent._keyboardpanel.GetView((int) (_i-1)).getObject()));
_button.setBackground((android.graphics.drawable.Drawable)(mostCurrent._numberbuttondrawable.getObject()));
 }
};
{
final int step424 = 1;
final int limit424 = 12;
_i = 1 ;
for (;_i <= limit424 ;_i = _i + step424 ) {
_button = new anywheresoftware.b4a.objects.ButtonWrapper();
_button.setObject((android.widget.Button)(mostCurrent._starkeyboardpanel.GetView((int) (_i-1)).getObject()));
_button.setBackground((android.graphics.drawable.Drawable)(mostCurrent._starbuttondrawable.getObject()));
_button.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
 }
};
{
final int step431 = 1;
final int limit431 = 6;
_i = 0 ;
for (;_i <= limit431 ;_i = _i + step431 ) {
_label = new anywheresoftware.b4a.objects.LabelWrapper();
_label.setObject((android.widget.TextView)(mostCurrent._ticketpanel.GetView(_i).getObject()));
if (mostCurrent._main._adding==anywheresoftware.b4a.keywords.Common.False) { 
// For example, a current ticket starting with 3 puts "3" in box 0 and marks child 2, which is
// button 3, as used. Boxes 5 and 6 mark buttons on the star keyboard instead.
_label.setText(BA.ObjectToCharSequence(mostCurrent._edittickets._currentticket[_i]));
_label.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
if (_i<5) { 
_btn.setObject((android.widget.Button)(mostCurrent._keyboardpanel.GetView((int) (Double.parseDouble(_label.getText())-1)).getObject()));
_btn.setBackground((android.graphics.drawable.Drawable)(mostCurrent._usedbuttondrawable.getObject()));
 }else {
_btn.setObject((android.widget.Button)(mostCurrent._starkeyboardpanel.GetView((int) (Double.parseDouble(_label.getText())-1)).getObject()));
_btn.setBackground((android.graphics.drawable.Drawable)(mostCurrent._usedbuttondrawable.getObject()));
_btn.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 };
 }else {
_label.setText(BA.ObjectToCharSequence(""));
if (_i<5) { 
_label.setColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
 }else {
_label.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB(196,163,0));
 };
 };
 }
};
// The save label starts grey when entries 4 and 6 of the current ticket are both zero, and white
// otherwise.
if (mostCurrent._edittickets._currentticket[4]==0 && mostCurrent._edittickets._currentticket[6]==0) { 
mostCurrent._saveticketlabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
 }else {
mostCurrent._saveticketlabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 };
return "";
}
public static String  _ad_adscreendismissed() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("44325377","screen dismissed",0);
return "";
}
public static String  _ad_failedtoreceivead(String _error) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("44194305","failed: "+_error,0);
return "";
}
public static String  _ad_receivead() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("44259841","received",0);
return "";
}
/**
 * Event name Help is lowercased into help_click when the item is clicked, which reaches
 * _help_click.
 */
public static String  _addhelpmenuitem() throws Exception{
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("Help"),"Help");
return "";
}
/**
 * Places a tapped star in the first empty star box, 5 or 6, and marks its button with the used
 * drawable and white text. When both boxes are taken, the loop runs out with _boxindex at 7. For
 * example, stars 3 and 9 already chosen and a tap on 5 leaves the button unpicked and shows the
 * limit message.
 */
public static String  _addluckystar(int _ticketno) throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
anywheresoftware.b4a.objects.LabelWrapper _box = null;
int _boxindex = 0;
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_box = new anywheresoftware.b4a.objects.LabelWrapper();
_boxindex = 5;
_btn.setObject((android.widget.Button)(mostCurrent._starkeyboardpanel.GetView((int) (_ticketno-1)).getObject()));
{
final int step67 = 1;
final int limit67 = 6;
_boxindex = 5 ;
for (;_boxindex <= limit67 ;_boxindex = _boxindex + step67 ) {
_box.setObject((android.widget.TextView)(mostCurrent._ticketpanel.GetView(_boxindex).getObject()));
if (_box.getText().equals("")) { 
_box.setText(BA.ObjectToCharSequence(_ticketno));
_box.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
_btn.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_btn.setBackground((android.graphics.drawable.Drawable)(mostCurrent._usedbuttondrawable.getObject()));
break;
 };
 }
};
if (_boxindex>6) { 
_btn.setBackground((android.graphics.drawable.Drawable)(mostCurrent._starbuttondrawable.getObject()));
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Only 2 lucky star numbers allowed"),BA.ObjectToCharSequence(""),processBA);
 };
return "";
}
/**
 * Places a tapped number in the first empty main box, from 0 to 4, colours that box red and gives
 * the button the used drawable.
 */
public static String  _addnumber(int _ticketno) throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
anywheresoftware.b4a.objects.LabelWrapper _box = null;
int _boxindex = 0;
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_box = new anywheresoftware.b4a.objects.LabelWrapper();
_boxindex = 0;
_btn.setObject((android.widget.Button)(mostCurrent._keyboardpanel.GetView((int) (_ticketno-1)).getObject()));
{
final int step63 = 1;
final int limit63 = 4;
_boxindex = 0 ;
for (;_boxindex <= limit63 ;_boxindex = _boxindex + step63 ) {
_box.setObject((android.widget.TextView)(mostCurrent._ticketpanel.GetView(_boxindex).getObject()));
if (_box.getText().equals("")) { 
_box.setText(BA.ObjectToCharSequence(_ticketno));
_box.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
_btn.setBackground((android.graphics.drawable.Drawable)(mostCurrent._usedbuttondrawable.getObject()));
break;
 };
 }
};
// The break leaves _boxindex at the index just filled. Only when boxes 0–4 were all taken does the
// loop run out at 5. A value above 4 therefore means the pick was refused, and the button goes
// back to its unpicked drawable.
if (_boxindex>4) { 
_btn.setBackground((android.graphics.drawable.Drawable)(mostCurrent._numberbuttondrawable.getObject()));
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Only 5 numbers and 2 lucky stars allowed"),BA.ObjectToCharSequence(""),processBA);
 };
return "";
}
/**
 * Sender is the tapped button, and its tag is its number. A button showing the shared unpicked
 * drawable is added, any other is removed. Sorting follows so boxes stay ascending with blanks
 * last, and the save label is then recoloured from the new box contents.
 */
public static String  _btnn_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
if (_btn.getBackground().equals((android.graphics.drawable.Drawable)(mostCurrent._numberbuttondrawable.getObject()))) { 
_addnumber((int) (BA.ObjectToNumber(_btn.getTag())));
 }else {
_removenumber((int) (BA.ObjectToNumber(_btn.getTag())));
 };
_sortticketnumbers();
_updatesavebutton();
return "";
}
/**
 * Allocates fresh wrappers, drawables and colour arrays for the new instance. This runs before
 * activity_create, which initialises these objects and fills the arrays.
 */
public static String  _globals() throws Exception{
mostCurrent._menupanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._homelabel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._saveticketlabel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._cancellabel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._ticketpanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._keyboardpanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._starkeyboardpanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._numberbuttondrawable = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_defaultbuttoncolors = new int[2];
;
mostCurrent._usedbuttondrawable = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_usedbuttoncolors = new int[2];
;
mostCurrent._starbuttondrawable = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_starbuttoncolors = new int[2];
;
mostCurrent._lv = new anywheresoftware.b4a.keywords.LayoutValues();
mostCurrent._ad = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
return "";
}
/**
 * Shows add-mode or edit-mode help depending on main's adding flag.
 */
public static String  _help_click() throws Exception{
if (mostCurrent._main._adding==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("When you're adding a ticket the 7 boxes at the top of the screen will be empty.\nClick on the numbers on the 'keyboard' in the lower part of the screen to add your numbers.\nWhen 5 numbers have been entered with 2 'star' numbers the 'Save Ticket' button will appear.\nClick on that to save your ticket and return to the editing screen."),BA.ObjectToCharSequence(mostCurrent._main._appname+" Help"),processBA);
 }else {
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("To change a number on a ticket, first click that number on the 'keyboard' in the lower part of the screen.\nThen click on the number you want to replace it with.\nWhen the ticket has 5 numbers and 2 'star' numbers the 'Save Ticket' button will appear.\nClick on that to save your ticket and return to the editing screen."),BA.ObjectToCharSequence(mostCurrent._main._appname+" Help"),processBA);
 };
return "";
}
/**
 * Leaves without touching the ticket list and returns to the ticket editor.
 */
public static String  _lblcancel_click() throws Exception{
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._edittickets.getObject()));
return "";
}
/**
 * Leaves for the main screen.
 */
public static String  _lblhome_click() throws Exception{
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._main.getObject()));
return "";
}
/**
 * Acts only while the save label is white, which _updatesavebutton sets only when all seven boxes
 * hold numbers. Each box is parsed into the current ticket and kept as text. Add mode appends the
 * texts to main's ticket list, and edit mode replaces the entry at the editor's ticket index. The
 * list reaches storage in _activity_pause.
 */
public static String  _lblsaveticket_click() throws Exception{
String[] _ticketvalues = null;
anywheresoftware.b4a.objects.LabelWrapper _label = null;
int _i = 0;
if (mostCurrent._saveticketlabel.getTextColor()==anywheresoftware.b4a.keywords.Common.Colors.White) { 
_ticketvalues = new String[7];
Arrays.fill(_ticketvalues,"");
_label = new anywheresoftware.b4a.objects.LabelWrapper();
{
final int step4 = 1;
final int limit4 = 6;
_i = 0 ;
for (;_i <= limit4 ;_i = _i + step4 ) {
_label.setObject((android.widget.TextView)(mostCurrent._ticketpanel.GetView(_i).getObject()));
mostCurrent._edittickets._currentticket[_i] = (int) (Double.parseDouble(_label.getText()));
_ticketvalues[_i] = _label.getText();
 }
};
if (mostCurrent._main._adding==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._main._ticketlist.Add((Object)(_ticketvalues));
 }else {
mostCurrent._main._ticketlist.Set(mostCurrent._edittickets._ticketindex,(Object)(_ticketvalues));
 };
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._edittickets.getObject()));
 };
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Searches star boxes 5 and 6 for the tapped star, then clears that box to gold and returns the
 * button to black on the star drawable. _sortluckystars keeps a filled box ahead of a blank one,
 * so the match is reached before any empty box.
 */
public static String  _removeluckystar(int _ticketno) throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
anywheresoftware.b4a.objects.LabelWrapper _box = null;
int _boxindex = 0;
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_box = new anywheresoftware.b4a.objects.LabelWrapper();
_boxindex = 5;
_btn.setObject((android.widget.Button)(mostCurrent._starkeyboardpanel.GetView((int) (_ticketno-1)).getObject()));
{
final int step6 = 1;
final int limit6 = 6;
_boxindex = 5 ;
for (;_boxindex <= limit6 ;_boxindex = _boxindex + step6 ) {
_box.setObject((android.widget.TextView)(mostCurrent._ticketpanel.GetView(_boxindex).getObject()));
if (_ticketno==(double)(Double.parseDouble(_box.getText()))) { 
_box.setText(BA.ObjectToCharSequence(""));
_box.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB(196,163,0));
_btn.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_btn.setBackground((android.graphics.drawable.Drawable)(mostCurrent._starbuttondrawable.getObject()));
break;
 };
 }
};
return "";
}
/**
 * Searches boxes from index 0 for the tapped number, blanks that box to blue and gives the button
 * back the unpicked drawable. Because _sortticketnumbers puts blanks last, every box before the
 * match is filled.
 */
public static String  _removenumber(int _ticketno) throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
anywheresoftware.b4a.objects.LabelWrapper _box = null;
int _boxindex = 0;
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_box = new anywheresoftware.b4a.objects.LabelWrapper();
_boxindex = 0;
_btn.setObject((android.widget.Button)(mostCurrent._keyboardpanel.GetView((int) (_ticketno-1)).getObject()));
{
final int step6 = 1;
final int limit6 = 5;
_boxindex = 0 ;
for (;_boxindex <= limit6 ;_boxindex = _boxindex + step6 ) {
_box.setObject((android.widget.TextView)(mostCurrent._ticketpanel.GetView(_boxindex).getObject()));
if (_ticketno==(double)(Double.parseDouble(_box.getText()))) { 
_box.setText(BA.ObjectToCharSequence(""));
_box.setColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
_btn.setBackground((android.graphics.drawable.Drawable)(mostCurrent._numberbuttondrawable.getObject()));
break;
 };
 }
};
return "";
}
/**
 * The label ends white only when all seven boxes have text. The first blank box turns it grey and
 * stops the scan.
 */
public static String  _updatesavebutton() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _box = null;
int _i = 0;
_box = new anywheresoftware.b4a.objects.LabelWrapper();
{
final int step2 = 1;
final int limit2 = 6;
_i = 0 ;
for (;_i <= limit2 ;_i = _i + step2 ) {
_box.setObject((android.widget.TextView)(mostCurrent._ticketpanel.GetView(_i).getObject()));
if (_box.getText().equals("")) { 
mostCurrent._saveticketlabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
break;
 }else {
mostCurrent._saveticketlabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 };
 }
};
return "";
}
/**
 * Reads the two star boxes, with a blank counted as 99, and swaps them if they are out of order.
 * For example, box 5 blank and box 6 "7" gives [99, 7] → [7, 99], so the 7 moves to box 5 and box
 * 6 is left blank and gold.
 */
public static String  _sortluckystars() throws Exception{
int[] _starnumbers = null;
anywheresoftware.b4a.objects.LabelWrapper _star = null;
int _i = 0;
int _temp = 0;
_starnumbers = new int[2];
;
_star = new anywheresoftware.b4a.objects.LabelWrapper();
{
final int step3 = 1;
final int limit3 = 1;
_i = 0 ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_star.setObject((android.widget.TextView)(mostCurrent._ticketpanel.GetView((int) (_i+5)).getObject()));
if (_star.getText().equals("")) { 
_starnumbers[_i] = 99;
 }else {
_starnumbers[_i] = (int) (Double.parseDouble(_star.getText()));
 };
 }
};
if (_starnumbers[0]>_starnumbers[1]) { 
_temp = _starnumbers[1];
_starnumbers[1] = _starnumbers[0];
_starnumbers[0] = _temp;
 };
{
final int step26 = 1;
final int limit26 = 1;
_i = 0 ;
for (;_i <= limit26 ;_i = _i + step26 ) {
_star.setObject((android.widget.TextView)(mostCurrent._ticketpanel.GetView((int) (_i+5)).getObject()));
if (_starnumbers[_i]==99) { 
_star.setText(BA.ObjectToCharSequence(""));
_star.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB(196,163,0));
 }else {
_star.setText(BA.ObjectToCharSequence(_starnumbers[_i]));
_star.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
 }
};
return "";
}
/**
 * Reads the five main boxes, counting a blank as 99, sorts them and writes them back. For example,
 * boxes 12, blank, 40, 7, blank become 12, 99, 40, 7, 99, which sorts to 7, 12, 40, 99, 99, so the
 * last two boxes are shown blank in blue.
 */
public static String  _sortticketnumbers() throws Exception{
int _j = 0;
int[] _ticketnumbers = null;
anywheresoftware.b4a.objects.LabelWrapper _box = null;
int _i = 0;
int _key = 0;
_ticketnumbers = new int[5];
;
_box = new anywheresoftware.b4a.objects.LabelWrapper();
{
final int step4 = 1;
final int limit4 = 4;
_i = 0 ;
for (;_i <= limit4 ;_i = _i + step4 ) {
_box.setObject((android.widget.TextView)(mostCurrent._ticketpanel.GetView(_i).getObject()));
if (_box.getText().equals("")) { 
_ticketnumbers[_i] = 99;
 }else {
_ticketnumbers[_i] = (int) (Double.parseDouble(_box.getText()));
 };
 }
};
// insertion sort; empty boxes (99) end up last
{
final int step12 = 1;
final int limit12 = 4;
_i = 0 ;
for (;_i <= limit12 ;_i = _i + step12 ) {
_key = _ticketnumbers[_i];
_j = _i;
// Shifts larger values one place right until the key's position is found.
while ((0<_j && _ticketnumbers[(int) (_j-1)]>_key)) {
_ticketnumbers[_j] = _ticketnumbers[(int) (_j-1)];
_j = (int) (_j-1);
 }
;
_ticketnumbers[_j] = _key;
 }
};
{
final int step24 = 1;
final int limit24 = 4;
_i = 0 ;
for (;_i <= limit24 ;_i = _i + step24 ) {
_box.setObject((android.widget.TextView)(mostCurrent._ticketpanel.GetView(_i).getObject()));
if (_ticketnumbers[_i]==99) { 
_box.setText(BA.ObjectToCharSequence(""));
_box.setColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
 }else {
_box.setText(BA.ObjectToCharSequence(_ticketnumbers[_i]));
_box.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
 }
};
return "";
}
/**
 * Same pattern as _btnn_click for the star keyboard. A button still on the gold star drawable is
 * added, any other is removed. The stars are then re-sorted and the save label recoloured.
 */
public static String  _starbtnn_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
if (_btn.getBackground().equals((android.graphics.drawable.Drawable)(mostCurrent._starbuttondrawable.getObject()))) { 
_addluckystar((int) (BA.ObjectToNumber(_btn.getTag())));
 }else {
_removeluckystar((int) (BA.ObjectToNumber(_btn.getTag())));
 };
_sortluckystars();
_updatesavebutton();
return "";
}
}
