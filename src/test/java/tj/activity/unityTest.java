/*
 * Checks, on the tests' asset data, that the unity activity builds each listed IActivity plug-in
 * and forwards its lifecycle calls to it. It also checks that the splash goes straight to unity
 * when the data holds no ad ids.
 */
package tj.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import tj.TestDataRunner;
import tj.sdk.ngadsdk.Splash;

@RunWith(TestDataRunner.class)
public class unityTest {
	public static class Probe extends IActivity {
		/**
		 * Static so the test can reach the instances that the activity builds by itself.
		 */
		static List<Probe> all = new ArrayList<Probe>();
		List<String> calls = new ArrayList<String>();
		public Probe() { all.add(this); }
		public void onCreate(Bundle savedInstanceState) { calls.add("onCreate"); }
		public void onStart() { calls.add("onStart"); }
		public void onResume() { calls.add("onResume"); }
		public void onPause() { calls.add("onPause"); }
	}

	@Test
	public void createsListedPluginsOnceInOrderAndSkipsBadNames() {
		// Cleared first so only plug-ins built by this activity are counted.
		Probe.all.clear();
		ActivityController<unity> controller = Robolectric.buildActivity(unity.class).setup();
		controller.pause();
		// Listed: Probe, a name that is no class, one that is no IActivity, Probe again.
		assertEquals(2, Probe.all.size());
		// Two instances, one for each Probe entry. Each is bound to the activity and sees its
		// callbacks in lifecycle order.
		for(Probe probe : Probe.all) {
			assertSame(controller.get(), probe.self);
			assertEquals(Arrays.asList("onCreate", "onStart", "onResume", "onPause"), probe.calls);
		}
	}

	@Test
	public void splashWithoutIdsGoesStraightToUnity() {
		// Only create() runs, so the hand-off to unity happens inside onCreate.
		Splash splash = Robolectric.buildActivity(Splash.class).create().get();
		assertEquals(unity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}
}
