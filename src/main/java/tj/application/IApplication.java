package tj.application;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

/**
 * An application plug-in: main sets self and forwards its callbacks.
 */
public abstract class IApplication {
	public Application self;
	
	public void attachBaseContext(Context base) {
	}
	
	public void onCreate() {
	}
	
	public void onConfigurationChanged(Configuration newConfig) {
	}
	
	public void onTrimMemory(int level) {
	}
	
	public void onLowMemory() {
	}
}
