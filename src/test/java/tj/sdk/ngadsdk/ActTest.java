/*
 * Robolectric tests that drive the ad class Act through a real unity activity, checking banner
 * windows, insert and video readiness, and the log lines the ads produce. Each test builds a fresh
 * activity whose setup must set Act.isInit and Act.instance. The tests then advance the main
 * looper's clock so that posted and delayed work runs. Results are read back through two helpers:
 * one returns log messages for a tag, the other the views attached to the activity's window
 * manager.
 */
package tj.sdk.ngadsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import tj.activity.unity;

@RunWith(RobolectricTestRunner.class)
public class ActTest {
	Activity activity;
	Act act;

	@Before
	public void createUnityWithoutSplash() {
		// Clearing the static flag first means the assertion below proves this activity's setup
		// ran the initialisation, not an earlier test.
		Act.isInit = false;
		activity = Robolectric.buildActivity(unity.class).setup().get();
		act = Act.instance;
		assertTrue(Act.isInit);
	}

	/**
	 * Returns only the message text for the tag, in the order it was logged.
	 */
	List<String> logs(String tag) {
		List<String> result = new ArrayList<String>();
		for(ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			result.add(item.msg);
		}
		return result;
	}

	/**
	 * Robolectric's shadow of the window manager lists every view currently added as a window, in
	 * the order they were added.
	 */
	List<View> windows() {
		return ((ShadowWindowManagerImpl)Shadow.extract(activity.getWindowManager())).getViews();
	}

	@Test
	public void bannerShowsAtGravityAndCloses() {
		int before = windows().size();
		act.ShowBanner(Gravity.BOTTOM);
		// Runs the tasks already posted to the main looper, so a banner shown through a post is
		// attached before it is inspected.
		ShadowLooper.idleMainLooper();
		// The banner is taken to be the window added most recently.
		View banner = windows().get(windows().size() - 1);
		assertEquals(Gravity.BOTTOM, ((WindowManager.LayoutParams)banner.getLayoutParams()).gravity);
		assertEquals(1, ((ViewGroup)banner).getChildCount());
		act.CloseBanner();
		ShadowLooper.idleMainLooper();
		// Closing must remove the banner window, so the count returns to its earlier value.
		assertEquals(before, windows().size());
	}

	@Test
	public void bannerErrorRetriesAfterOneSecond() {
		// An empty banner position id makes the load fail, which exercises the error path.
		AdConfig.bannerPosId = "";
		act.ShowBanner(Gravity.TOP);
		ShadowLooper.idleMainLooper();
		assertEquals(1, logs("tj.sdk.ngadsdk").stream().filter(m -> m.startsWith("banner|onErrorAd")).count());
		// One more second of looper time produces exactly one retry, so the error count goes from
		// 1 to 2.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertEquals(2, logs("tj.sdk.ngadsdk").stream().filter(m -> m.startsWith("banner|onErrorAd")).count());
		act.CloseBanner();
		// A further second after closing adds no error, which shows that closing cancels the
		// pending retry.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertEquals(2, logs("tj.sdk.ngadsdk").stream().filter(m -> m.startsWith("banner|onErrorAd")).count());
	}

	@Test
	public void insertLoadsAfterFiveSecondsAndReportsToUnity() {
		assertFalse(act.InsertReady());
		// The insert becomes ready only after five seconds of looper time.
		ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
		assertTrue(act.InsertReady());
		act.ShowInsert();
		ShadowLooper.idleMainLooper();
		// The Unity tag receives the events in order: request, receive, then exposure.
		assertEquals(List.of("AdManager.OnAdEvent(Insert|onRequestAd)", "AdManager.OnAdEvent(Insert|onADReceive)",
				"AdManager.OnAdEvent(Insert|onADExposure)"), logs("Unity"));
	}

	@Test
	public void insertWithEmptyIdReportsNoAd() {
		// Replaces the insert with a new instance that is initialised with an empty id.
		act.insert = new com.norrirel.Insert();
		act.insert.init(activity, AdConfig.appId, "");
		ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
		assertFalse(act.InsertReady());
		assertTrue(logs("Unity").contains("AdManager.OnAdEvent(Insert|onNoAD|404)"));
	}

	@Test
	public void videoReadyAfterInitAndShows() {
		// The video is ready straight after setup, without advancing the clock.
		assertTrue(act.VideoReady());
		act.ShowVideo();
		ShadowLooper.idleMainLooper();
		assertTrue(logs("tj.sdk.ngadsdk").contains("video|onShowAd"));
	}
}
