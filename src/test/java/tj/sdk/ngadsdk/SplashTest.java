/*
 * Robolectric tests of the Splash activity's handoff to the unity activity. Splash shows one
 * welcome ad view and swallows the back key. When three seconds of looper time pass, it starts
 * unity and finishes. If isShow is false when that timer fires, unity is started only after the ad
 * listener reports a show followed by a close.
 */
package tj.sdk.ngadsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.ViewGroup;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import tj.activity.unity;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
	@Test
	public void showsWelcomeAdThenStartsUnity() {
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		// The shipped app has no tj.dex: nothing was loaded and it still started.
		assertFalse(new File(splash.getCacheDir(), "tj.dex").exists());
		// The first child of the content view is the ad container, and it must hold exactly one
		// view.
		ViewGroup container = (ViewGroup)((ViewGroup)splash.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(1, container.getChildCount());
		assertTrue(Act.isInit);
		// The back key is consumed: it returns true, starts no activity and does not finish the
		// splash.
		assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertNull(shadowOf(splash).getNextStartedActivity());
		assertFalse(splash.isFinishing());

		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		assertEquals(unity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void welcomeAdShownAfterTimerStartsUnityWhenClosed() {
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		splash.isShow = false;
		// With isShow cleared, the three-second timer passes without starting unity.
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		assertNull(shadowOf(splash).getNextStartedActivity());
		// The listener is called directly, and a show followed by a close launches unity.
		splash.mAdListener.onShowAd();
		splash.mAdListener.onCloseAd();
		assertEquals(unity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
	}
}
