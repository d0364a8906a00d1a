/*
 * Starts the app under Robolectric with the shipped asset data and follows the launcher's splash
 * into the next activity. It then drives Act's banner, interstitial and video calls and prints
 * every captured log line. Each looper idle moves the fake clock forward, so delayed work posted
 * by the app gets to run.
 */
package tj;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import tj.sdk.ngadsdk.Act;

/**
 * Starts the app as a phone would, from its launcher, plays what the game's scripts do once and
 * prints the app's log. Not a test: the README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	Activity launch(Intent intent) throws Exception {
		// The started intent names its activity class; setup takes that activity through create to
		// resume and makes it visible.
		Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	@Test
	public void run() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		System.out.println("application: " + app.getClass().getName());
		Activity splash = launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
		// Reads the text of the first view in the splash's layout container.
		ViewGroup container = (ViewGroup)((ViewGroup)splash.findViewById(android.R.id.content)).getChildAt(0);
		System.out.println("splash shows: " + ((TextView)container.getChildAt(0)).getText());
		// Three seconds lets the splash start its next activity, as SplashTest also checks.
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		launch(shadowOf(splash).getNextStartedActivity());
		Act act = Act.instance;
		act.ShowBanner(Gravity.BOTTOM);
		act.CloseBanner();
		// Five seconds is when ActTest expects the interstitial to be ready.
		ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
		if(act.InsertReady()) {
			act.ShowInsert();
		}
		if(act.VideoReady()) {
			act.ShowVideo();
		}
		ShadowLooper.idleMainLooper();
		for(ShadowLog.LogItem item : ShadowLog.getLogs()) {
			System.out.println(item.tag + ": " + item.msg);
		}
	}
}
