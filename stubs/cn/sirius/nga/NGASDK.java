// Stand-in for the ad SDK (not the real one): init succeeds for a non-empty appId, loadAd asks the properties for their ad.
package cn.sirius.nga;

import android.content.Context;
import android.text.TextUtils;

import cn.sirius.nga.properties.NGAdProperties;

import java.util.Map;

public class NGASDK {
	public interface InitCallback {
		void success();
		void fail(Throwable error);
	}

	public void init(Context context, Map<String, Object> args, InitCallback callback) {
		if(TextUtils.isEmpty((String)args.get("appId"))) {
			callback.fail(new IllegalArgumentException("appId is empty"));
		}
		else {
			callback.success();
		}
	}

	public void loadAd(NGAdProperties properties) {
		properties.load();
	}
}
