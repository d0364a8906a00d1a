package com.norrirel;

import android.app.Activity;
import android.os.Handler;

import cn.sirius.nga.NGASDKFactory;
import cn.sirius.nga.properties.NGAInsertController;
import cn.sirius.nga.properties.NGAInsertListener;
import cn.sirius.nga.properties.NGAInsertProperties;
import cn.sirius.nga.properties.NGAdController;

/**
 * Reports each ad event to Unity as "Insert|event".
 */
public class Insert {
	protected boolean mIsReady = false;
	private NGAInsertProperties mProperties;
	private NGAInsertController mController;
	Activity mActivity = null;
	String appid;
	String interKey;
	private boolean mIsInit = false;//是否初始化成功

	public void init(Activity activity , String APPID , String InsertPosID)
	{
		Logger.log(this , "初始化插屏,APPID:"+ APPID +",InsertPosID: "+ InsertPosID);
		appid = APPID;
		interKey = InsertPosID;
		mActivity = activity;
		// The ad loads only after a 5-second delay and after Main reports that plugin
		// initialization has finished.
		checkState();
	}
	
	void checkState()
	{
		if(!mIsInit)
        {
	        // The Handler binds to the calling thread's Looper, so init must be called on a thread
	        // that has one, such as the UI thread.
	        new Handler().postDelayed(new Runnable(){ 
	            @Override 
	            public void run() { 
	            	//判断插件是否初始化完毕
	    			if(!Main.getInitState())
	    			{
	    				Logger.log(this , "插件正在初始化...");
	    				// Polls again every 5 seconds for as long as Main.getInitState() is false;
	    				// there is no retry limit, so a plugin that never finishes initializing
	    				// keeps this running.
	    				checkState();
	    			}
	    			else
	    			{
	    				load();
	    				mIsInit = true;
	    			}
	            } 
	        }, 5000);//5秒后检查初始化状态
        }
	}
	
	public void load()
	{
		mProperties = new NGAInsertProperties(mActivity, appid, interKey, null);
		mProperties.setListener(mAdListener);
		NGASDKFactory.getNGASDK().loadAd(mProperties);
	}
	
	NGAInsertListener mAdListener = new NGAInsertListener() {
		
		@Override
		public void onShowAd() {
			Logger.log(this, "曝光插屏");
            Main.UnitySendMessage( "Insert|onADExposure" );
		}
		
		@Override
		public void onRequestAd() {
			Logger.log(this, "请求插屏");
            Main.UnitySendMessage( "Insert|onRequestAd" );
		}

		@Override
		public <T extends NGAdController> void onReadyAd(T controller) {
			// A non-null controller is the only readiness signal: isReady and show both check it.
			mController = (NGAInsertController)controller;
			Logger.log(this, "接收到插屏");
            Main.UnitySendMessage( "Insert|onADReceive" );
		}
		
		@Override
		public void onCloseAd() {
			// After a close, isReady returns false until another onReadyAd arrives; this class
			// does not reload on its own.
			mController = null;
			Logger.log(this, "关闭插屏");
            Main.UnitySendMessage( "Insert|onADClosed" );
		}
		
		@Override
		public void onClickAd() {
			Logger.log(this, "点击插屏");
            Main.UnitySendMessage( "Insert|onADClicked" );
		}
		
		@Override
		public void onErrorAd(int errCode ,String message) {
			Logger.logError(this, "加载插屏错误，错误码: "+errCode+"，信息："+message);
			// The error code is appended as a third "|" field so the Unity side can tell failure
			// causes apart.
			Main.UnitySendMessage( "Insert|onNoAD|"+errCode );
		}
	};
	
	public boolean isReady() {
		Logger.log(this , "插屏是否加载好："+ (mController!=null));
		return mController!=null;
	}
	
	public void show() {
		Logger.log(this , "展示Insert");
		if (mController != null){
			mController.showAd();
		}
		else{
			Logger.log(this , "Insert 为 null");
		}
	}
	
	public void close() {
		if (mController != null) {
			mController.cancelAd();
			mController.closeAd();
		}
	}
	
	public void destroy() {
		if (mController != null){
			mController.cancelAd();
			mController.closeAd();
			mController = null;
		}
	}
	
}
