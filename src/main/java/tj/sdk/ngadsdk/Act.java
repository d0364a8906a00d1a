package tj.sdk.ngadsdk;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.ArrayMap;

import cn.sirius.nga.NGASDK;
import cn.sirius.nga.NGASDKFactory;

import com.norrirel.Insert;

import java.util.HashMap;
import java.util.Map;

import tj.activity.IActivity;
import tj.tools.AssetsDataHelper;

/**
 * Ad plug-in; reads its ids from the asset map keyed by this package name.
 */
public class Act extends IActivity {
	public static boolean isInit = false;
	
	/**
	 * Last created instance, for static callers.
	 */
	public static Act instance;
	
	Banner banner;
	Insert insert;
	Video video;
	
	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		
		banner = new Banner();
		insert = new Insert();
		video = new Video();
		
		ArrayMap<String, String> aids = AssetsDataHelper.GetMap(self, 
			this.getClass().getPackage().getName());
		AdConfig.appId = aids.get("appId");
		AdConfig.welcomeId = aids.get("welcomeId");
		AdConfig.bannerPosId = aids.get("bannerPosId");
		AdConfig.insertPosId = aids.get("insertPosId");
		AdConfig.videoPosId = aids.get("videoPosId");
		// If the splash screen already initialised the SDK, the ad units are set up at once;
		// otherwise they are set up only after initialisation succeeds.
		if(isInit) {
			banner.init(self);
			insert.init(self, AdConfig.appId, AdConfig.insertPosId);
			video.init(self);
		}
		else {
			initSdk();
		}
	}
	
	@SuppressLint("NewApi")
	void initSdk() {
		ArrayMap<String, String> aids = AssetsDataHelper.GetMap(self, 
			this.getClass().getPackage().getName());
		
		Map<String, Object> args = new HashMap<>();
		args.put("appId", aids.get("appId"));
		args.put("debugMode", true);
		// On failure the ad units are never given an activity, so show calls do nothing.
		NGASDKFactory.getNGASDK().init(self, args, new NGASDK.InitCallback() {
			@Override
			public void fail(Throwable error) {
				tool.log("init fail");
				error.printStackTrace();
			}

			@Override
			public void success() {
				tool.log("init success");
				isInit = true;
				banner.init(self);
				insert.init(self, AdConfig.appId, AdConfig.insertPosId);
				video.init(self);
			}
		});
	}
	
	/**
	 * Ad work is moved to the UI thread because the banner adds views to the window.
	 */
	public void ShowBanner(final int gravity) {
		self.runOnUiThread(new Runnable() {
			public void run() {
				banner.showAd(gravity);
			}
		});
	}
	
	public void CloseBanner() {
		self.runOnUiThread(new Runnable() {
			public void run() {
				banner.closeAd();
			}
		});
	}
	
	public void ShowInsert() {
		self.runOnUiThread(new Runnable() {
			public void run() {
				insert.show();
			}
		});
    }
	
	/**
	 * Answers straight from the calling thread, without going to the UI thread.
	 */
	public boolean InsertReady() {
		return insert.isReady();
	}
    
	public void ShowVideo() {
		self.runOnUiThread(new Runnable() {
			public void run() {
				video.showAd();
			}
		});
    }
	
	public boolean VideoReady() {
		return video.hasAd();
	}
}
