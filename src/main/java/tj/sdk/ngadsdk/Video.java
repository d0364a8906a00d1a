/*
 * Requests one video ad when init runs and plays it on request. init builds the request from
 * AdConfig's app id and video position id, so AdConfig must be filled before init. The listener
 * holds the controller it is given when the ad is ready and drops it on close. hasAd and showAd
 * both read that one field.
 */
package tj.sdk.ngadsdk;

import android.app.Activity;

import cn.sirius.nga.NGASDKFactory;
import cn.sirius.nga.properties.NGAVideoController;
import cn.sirius.nga.properties.NGAVideoListener;
import cn.sirius.nga.properties.NGAVideoProperties;
import cn.sirius.nga.properties.NGAdController;

/**
 * Video ad, loaded on init; ready while a loaded controller is held.
 */
public class Video {
	Activity activity;
	
	private NGAVideoController mController;
	private NGAVideoProperties mProperties;
	
	NGAVideoListener mAdListener = new NGAVideoListener() {
		
		@Override
		public void onRequestAd() {
			tool.log("video|onRequestAd");
		}
		
		@Override
		public <T extends NGAdController> void onReadyAd(T controller) {
			// Kept until the ad closes; an error leaves this field as it was.
			mController = (NGAVideoController) controller;
			tool.log("video|onReadyAd");
		}
		
		@Override
		public void onShowAd() {
			tool.log("video|onShowAd");
		}
		
		@Override
		public void onCloseAd() {
			// Cleared so hasAd turns false after a show; nothing here requests a new ad.
			mController = null;
			tool.log("video|onCloseAd");
		}
		
		@Override
		public void onErrorAd(int errorCode, String message) {
			tool.log("video|onErrorAd errorCode:" + errorCode + ", message:" + message);
		}
		
		@Override
		public void onClickAd() {
			tool.log("video|onClickAd");
		}
	};
	
	public void init(Activity act) {
		activity = act;
		mProperties = new NGAVideoProperties(activity, AdConfig.appId, AdConfig.videoPosId, null);
		mProperties.setListener(mAdListener);
		NGASDKFactory.getNGASDK().loadAd(mProperties);
	}
	
	public boolean hasAd() {
		return mController != null;
	}
	
	public void showAd() {
		// Without a ready controller the call does nothing.
		if(mController != null) {
			mController.showAd();
		}
	}
}
