package tj.sdk.ngadsdk;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.ArrayMap;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.sirius.nga.NGASDK;
import cn.sirius.nga.NGASDKFactory;
import cn.sirius.nga.properties.NGAWelcomeListener;
import cn.sirius.nga.properties.NGAWelcomeProperties;
import cn.sirius.nga.properties.NGAdController;

import java.util.HashMap;
import java.util.Map;

import tj.activity.unity;
import tj.tools.AssetsDataHelper;

/**
 * Launch screen: initialises the SDK, shows the welcome ad, then starts the Unity activity and
 * finishes itself.
 */
public class Splash extends Activity {
	
	boolean isShow = false;
    private NGAWelcomeProperties properties;
    
    private ViewGroup container;
    NGAWelcomeListener mAdListener = new NGAWelcomeListener() {
    	
    	@Override
        public void onClickAd() {
            tool.log("splash|onClickAd");
        }

        // An error leads to the game through closeAd; if the flag is not yet set it only sets it.
        @Override
        public void onErrorAd(int errorCode, String message) {
        	tool.log("splash|onErrorAd errorCode:" + errorCode + ", message:" + message);

        	closeAd();
        }
        
        @Override
        public void onShowAd() {
        	isShow = true;
            tool.log("splash|onShowAd");
        }

        @Override
        public void onCloseAd() {
        	tool.log("splash|onCloseAd");
            closeAd();
        }

        @Override
        public <T extends NGAdController> void onReadyAd(T controller) {
        	tool.log("splash|onReadyAd");
        }
        
        @Override
        public void onRequestAd() {
        	tool.log("splash|onRequestAd");
        }

		@Override
		public void onTimeTickAd(long millis) {
			tool.log("splash|onTimeTickAd = " + millis);
		}
    };
    
	@SuppressLint("NewApi")
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        container = new FrameLayout(this);
        setContentView(container);
        
        ArrayMap<String, String> aids = AssetsDataHelper.GetMap(this, 
        		this.getClass().getPackage().getName());
		AdConfig.appId = aids.get("appId");
		AdConfig.welcomeId = aids.get("welcomeId");
		
		Map<String, Object> args = new HashMap<>();
		args.put("appId", AdConfig.appId);
		// Debug mode is off here but on in the plug-in's own initialisation.
		args.put("debugMode", false);
		NGASDKFactory.getNGASDK().init(this, args, new NGASDK.InitCallback() {
			@Override
			public void fail(Throwable error) {
				tool.log("init fail");
				// The game starts even when the SDK fails to initialise.
				IntoUnity();
				error.printStackTrace();
			}

			@Override
			public void success() {
				tool.log("init success");
				Act.isInit = true;
				showAd(Splash.this);
			}
		});
		
		// After 3 seconds this closes only an ad that has started showing; otherwise it waits for
		// the ad's own callbacks.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				if(isShow) {
					closeAd();
				}
			}
		}, 3000);
    }
    
	public void showAd(Activity activity) {
        //1.new 一个NGAWelcomeProperties
        properties = new NGAWelcomeProperties(activity, AdConfig.appId, AdConfig.welcomeId, container);
        //2.设置监听
        properties.setListener(mAdListener);
        //3.调用loadAd()请求广告
        NGASDKFactory.getNGASDK().loadAd(properties);
    }
	
	// Enters the game once the flag is already set; otherwise only sets it.
    private void closeAd() {
		if(canCloseAd) {
			IntoUnity();
		}
		else {
			canCloseAd = true;
		}
	}

	private boolean canCloseAd = false;

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen, such as after a click on the ad, clears the flag so the game is not
        // entered while paused.
        canCloseAd = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning with the flag already set enters the game; the first resume only sets it.
        if (canCloseAd) {
        	IntoUnity();
        }
        canCloseAd = true;
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	// Back and Home are consumed so the splash screen cannot be left by them.
    	if(keyCode == KeyEvent.KEYCODE_BACK) {
    		
    	}
    	else if(keyCode == KeyEvent.KEYCODE_HOME) {
    		
    	}
    	else {
    		return super.onKeyDown(keyCode, event);
    	}
    	return true;
    }
    
    void IntoUnity() {
        startActivity(new Intent(this, unity.class));
        // Finished so Back from the game does not return here.
        finish();
    }
}
