// Stand-in for the ad SDK (not the real one): a request for a welcome ad, which shows itself once ready.
package cn.sirius.nga.properties;

import android.app.Activity;
import android.view.ViewGroup;

public class NGAWelcomeProperties extends NGAdProperties {
	public NGAWelcomeProperties(Activity activity, String appId, String posId, ViewGroup container) {
		super(activity, appId, posId, container);
	}

	@Override
	void ready(Controller controller) {
		super.ready(controller);
		controller.showAd();
	}
}
