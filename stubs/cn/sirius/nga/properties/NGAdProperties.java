// Stand-in for the ad SDK (not the real one): an ad request; an empty position id errs, any other
// hands a controller whose ad is one plain placeholder view in the container.
package cn.sirius.nga.properties;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class NGAdProperties {
	final Activity activity;
	final String posId;
	final ViewGroup container;
	NGAdListener listener;

	NGAdProperties(Activity activity, String appId, String posId, ViewGroup container) {
		this.activity = activity;
		this.posId = posId;
		this.container = container;
	}

	public void setListener(NGAdListener listener) {
		this.listener = listener;
	}

	public void load() {
		listener.onRequestAd();
		if(TextUtils.isEmpty(posId)) {
			listener.onErrorAd(404, "no ad for an empty position id");
		}
		else {
			ready(new Controller());
		}
	}

	void ready(Controller controller) {
		listener.onReadyAd(controller);
	}

	class Controller implements NGABannerController, NGAInsertController, NGAVideoController {
		TextView view;

		public void showAd() {
			if(container != null && view == null) {
				view = new TextView(activity);
				view.setText("Ad " + posId);
				view.setTextColor(Color.WHITE);
				view.setBackgroundColor(Color.rgb(0, 90, 160));
				view.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						listener.onClickAd();
					}
				});
				container.addView(view);
			}
			listener.onShowAd();
		}

		public void closeAd() {
			if(view != null) {
				container.removeView(view);
				view = null;
			}
			listener.onCloseAd();
		}

		// Nothing is pending once an ad is ready, so there is nothing to cancel.
		public void cancelAd() {
		}
	}
}
