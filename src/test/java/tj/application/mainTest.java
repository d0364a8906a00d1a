/*
 * Checks, on the tests' asset data, that the main application builds its listed IApplication
 * plug-in in the main process and forwards each callback to it. It also checks that no plug-in is
 * built when the process has another name.
 */
package tj.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Process;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import tj.TestDataRunner;

@RunWith(TestDataRunner.class)
public class mainTest {
	public static class Probe extends IApplication {
		/**
		 * Shared by all tests in this class, so the tests count probes by their self field, not by
		 * list size.
		 */
		static List<Probe> all = new ArrayList<Probe>();
		List<String> calls = new ArrayList<String>();
		public Probe() { all.add(this); }
		public void attachBaseContext(Context base) { calls.add("attachBaseContext"); }
		public void onCreate() { calls.add("onCreate"); }
		public void onConfigurationChanged(Configuration newConfig) { calls.add("onConfigurationChanged"); }
		public void onTrimMemory(int level) { calls.add("onTrimMemory " + level); }
		public void onLowMemory() { calls.add("onLowMemory"); }
	}

	/**
	 * Counts only the probes bound to this application object, ignoring those made for other
	 * instances.
	 */
	int probesOf(main app) {
		int count = 0;
		for(Probe probe : Probe.all) {
			count += probe.self == app ? 1 : 0;
		}
		return count;
	}

	@Test
	public void mainProcessCreatesListedPluginOnceAndForwards() {
		// Robolectric has already attached and created this application, so the probe saw
		// attachBaseContext and onCreate before the three calls below.
		main app = (main)RuntimeEnvironment.getApplication();
		app.onConfigurationChanged(new Configuration());
		app.onTrimMemory(20);
		app.onLowMemory();
		assertEquals(1, probesOf(app));
		// Read from the newest probe, the one made for this application.
		assertEquals(Arrays.asList("attachBaseContext", "onCreate", "onConfigurationChanged", "onTrimMemory 20", "onLowMemory"),
				Probe.all.get(Probe.all.size() - 1).calls);
		// DexLoader unpacked the tests' tj.dex before the plug-ins were looked up.
		assertTrue(new File(app.getCacheDir(), "plugin.dex").exists());
	}

	@Test
	public void otherProcessCreatesNothing() {
		Context context = RuntimeEnvironment.getApplication();
		// Gives the current pid the package name plus ":remote", so the current process reports a
		// name other than the package's own.
		ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo(
				context.getPackageName() + ":remote", Process.myPid(), null);
		shadowOf((ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Arrays.asList(info));
		// A fresh application, driven by hand through the same callbacks, must bind no probe.
		main app = new main();
		app.attachBaseContext(context);
		app.onCreate();
		app.onLowMemory();
		assertEquals(0, probesOf(app));
	}
}
