/*
 * Base class for the Robolectric tests. Before each test it starts a local HTTP server that serves
 * the draw pages from a file, points the JVM's HTTP proxy at it, and resets the app's static
 * state. Tests start screens with start, follow the intent the current screen fired with follow,
 * and then tap views, pick menu items and press dialog buttons. Each action idles the main looper
 * so posted work runs. current holds the single controller in use, and the file helpers use the
 * app's external files directory.
 */
package misabex.euromillionschecker;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import resultsite.ResultsSite;

/** Runs the app as a user does: the results-site stand-in behind the JVM's proxy, screens started by intent. */
public abstract class Harness {
	/**
	 * Every screen whose static process state restartProcess clears.
	 */
	static final Class<?>[] SCREENS = {main.class, keyboard.class, edittickets.class, editrafflenumbers.class,
			rafflekeyboard.class, arafflesnumbers.class, settings.class};
	HttpServer site;
	ActivityController<? extends Activity> current;

	@Before
	public void startSite() throws Exception {
		// The draws file can be chosen with the draws system property; the proxy port is then
		// taken from the server's own address.
		site = ResultsSite.start(System.getProperty("draws", "stubs/draws.txt"), 0);
		// The JVM sends plain HTTP through these proxy properties, so the app's downloads reach
		// the local server whatever host they name.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(site.getAddress().getPort()));
		// Runs after the proxy is set, so the first screen starts as in a new process.
		restartProcess();
	}

	@After
	public void stopSite() {
		site.stop(0);
	}

	/** Sets the app's process state back, as a new process would have it. */
	static void restartProcess() throws Exception {
		// Clearing processBA makes the next onCreate build a new one, a null mostCurrent stops
		// stale layout polls, and isFirst true gives the next create a first-time run. Clearing
		// processGlobalsRun then lets main set its process globals again.
		for (Class<?> screen : SCREENS) {
			set(screen, "processBA", null);
			set(screen, "mostCurrent", null);
			set(screen, "isFirst", true);
		}
		set(main.class, "processGlobalsRun", false);
	}

	static void set(Class<?> c, String field, Object value) throws Exception {
		Field f = c.getDeclaredField(field);
		// The fields are static and may not be public, so access is forced and null is passed as
		// the instance.
		f.setAccessible(true);
		f.set(null, value);
	}

	static void write(String fileName, String text) throws Exception {
		File dir = RuntimeEnvironment.getApplication().getExternalFilesDir(null);
		dir.mkdirs();
		Files.writeString(new File(dir, fileName).toPath(), text);
	}

	static String read(String fileName) throws Exception {
		return Files.readString(new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), fileName).toPath());
	}

	/** Runs the main looper until the condition holds, for 20 seconds at most. */
	static void waitUntil(BooleanSupplier condition) throws Exception {
		// Each pass advances the looper clock 10 ms and sleeps 5 ms of real time, so work on other
		// threads can also finish. The assert fails the test once 20 s of real time have passed.
		long end = System.currentTimeMillis() + 20000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
			Thread.sleep(5);
		}
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
	}

	/** Starts a screen and waits until it has built its views. */
	<T extends Activity> T start(Class<T> screen, Intent intent) throws Exception {
		// Only one screen runs at a time: the previous one is paused and stopped but not
		// destroyed, so a test can bring it back.
		if (current != null)
			current.pause().stop();
		ActivityController<T> c = Robolectric.buildActivity(screen, intent).setup();
		current = c;
		ViewGroup content = c.get().findViewById(android.R.id.content);
		// Waits until the content view holds a ViewGroup with at least one child, which happens
		// only after the delayed layout step has added views.
		waitUntil(() -> content.getChildAt(0) instanceof ViewGroup && ((ViewGroup) content.getChildAt(0)).getChildCount() > 0);
		return c.get();
	}

	/** Starts main and waits for the newest draw to show. */
	main startMain() throws Exception {
		main m = start(main.class, null);
		// Ready means the date label shows a draw title and the previous button is enabled.
		waitUntil(() -> main.mostCurrent != null && main.mostCurrent._lbldate.getText().startsWith("Draw results for")
				&& main.mostCurrent._lblprev.getObject().isEnabled());
		return m;
	}

	/** Follows the screen that the current one started, as Android would. */
	<T extends Activity> T follow(Class<T> screen) throws Exception {
		Intent intent = shadowOf(current.get()).getNextStartedActivity();
		// Fails unless the current screen started exactly this class.
		assertTrue("no screen started", intent != null && intent.getComponent().getClassName().equals(screen.getName()));
		return start(screen, intent);
	}

	/** Chooses an item of the screen's options menu, as the menu shows it. */
	static void menu(Activity a, String title) {
		org.robolectric.fakes.RoboMenu menu = new org.robolectric.fakes.RoboMenu(a);
		// Builds the menu the screen itself creates, so titles are matched as the screen defines
		// them.
		a.onCreateOptionsMenu(menu);
		menu.findMenuItem(title).click();
		idle();
	}

	static void click(View v) {
		v.performClick();
		idle();
	}

	/** The first view under root that shows the text. */
	static TextView find(View root, String text) {
		// Searches depth-first, so the first match in child order wins; returns null when no view
		// shows the text.
		if (root instanceof TextView && ((TextView) root).getText().toString().equals(text))
			return (TextView) root;
		if (root instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				TextView t = find(((ViewGroup) root).getChildAt(i), text);
				if (t != null)
					return t;
			}
		return null;
	}

	static TextView find(Activity a, String text) {
		TextView t = find(a.getWindow().getDecorView(), text);
		assertTrue("no view shows " + text, t != null);
		return t;
	}

	static AlertDialog dialog() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	static String message(AlertDialog d) {
		return shadowOf(d).getMessage().toString();
	}

	static void press(int button) {
		dialog().getButton(button).performClick();
		idle();
	}
}
