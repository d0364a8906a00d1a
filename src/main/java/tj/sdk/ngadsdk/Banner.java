package tj.sdk.ngadsdk;

import android.app.Activity;
import android.os.Handler;
import android.view.ViewManager;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import cn.sirius.nga.NGASDKFactory;
import cn.sirius.nga.properties.NGABannerController;
import cn.sirius.nga.properties.NGABannerListener;
import cn.sirius.nga.properties.NGABannerProperties;
import cn.sirius.nga.properties.NGAdController;

/**
 * Banner shown in its own window above the activity, positioned by gravity.
 */
public class Banner {
	Activity activity;

	private NGABannerController mController;
	private NGABannerProperties mProperties;
	private ViewManager mWindowManager;
	
	private RelativeLayout mBannerView;
	
	int gravity;
	NGABannerListener mAdListener = new NGABannerListener() {
        
        @Override
        public void onRequestAd() {
        	tool.log("banner|onRequestAd");
        }

		@Override
        public <T extends NGAdController> void onReadyAd(T controller) {
        	mController = (NGABannerController) controller;
        	tool.log("banner|onReadyAd");
        	mController.showAd();
        }

        @Override
        public void onShowAd() {
        	tool.log("banner|onShowAd");
        }

        @Override
        public void onCloseAd() {
        	mController = null;
        	tool.log("banner|onCloseAd");
        }

        @Override
        public void onErrorAd(int errorCode, String message) {
        	tool.log("banner|onErrorAd errorCode:" + errorCode + ", message:" + message);
        	bannerLoadHandler.removeCallbacksAndMessages(null);
        	bannerLoadHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					loadAd();
				}
			}, 1000);
        }
        
        @Override
        public void onClickAd() {
        	tool.log("banner|onClickAd");
        }
    };
    
    Handler bannerLoadHandler = new Handler();
    
    /**
     * Every call removes the old banner view and builds a new one, so repeated shows do not stack
     * windows.
     */
    public void loadAd() {
    	if (null != mWindowManager && null != mBannerView && null != mBannerView.getParent()) {
    		mWindowManager.removeView(mBannerView);
    	}
        //1.创建bannerView
        mBannerView = new RelativeLayout(activity);
        //2.创建并设置manger
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = gravity;
        /**
         * be sure to use the flag FLAG_NOT_FOCUSABLE
         */
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        mWindowManager = (WindowManager) activity.getSystemService(Activity.WINDOW_SERVICE);
        mWindowManager.addView(mBannerView, params);
        //3.初始化propperties
        mProperties = new NGABannerProperties(activity, AdConfig.appId, AdConfig.bannerPosId, mBannerView);
        //4.设置监听
        mProperties.setListener(mAdListener);
        //5.调用loadAd()请求广告
        NGASDKFactory.getNGASDK().loadAd(mProperties);
    }

    /**
     * Safe to call twice: both references are cleared after use.
     */
    public void destroyAd() {
    	bannerLoadHandler.removeCallbacksAndMessages(null);
    	if (null != mWindowManager) {
    		mWindowManager.removeView(mBannerView);
        	mWindowManager = null;
    	}
        if (null != mController) {
        	mController.closeAd();
        	mController = null;
    	}
    }

    /**
     * Ignored until init has supplied an activity.
     */
    public void showAd(int gravity) {
    	this.gravity = gravity;
    	if(activity != null) {
    		loadAd();
    	}
    }

    public void closeAd() {
    	destroyAd();
    }

    public void init(Activity act) {
    	activity = act;
    }
}
