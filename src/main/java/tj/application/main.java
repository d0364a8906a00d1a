/*
 * Application that, after DexLoader's loading, forwards application callbacks to plug-in objects
 * named under the asset key TJApplication. GetApps builds the list only in the process whose name
 * equals the package name. Other processes get an empty list, so their callbacks reach only the
 * base class. Each plug-in call is wrapped, so one failure does not stop the rest.
 */
package tj.application;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;

import java.util.ArrayList;

import tj.tools.AssetsDataHelper;
import tj.tools.ProcessHelper;

public class main extends DexLoader {
	protected boolean IsMainProcess() {
		return TextUtils.equals(ProcessHelper.GetName(this), this.getPackageName());
	}
	
	private ArrayList<IApplication> _apps = null;
	/**
	 * Caches the list in _apps after the first main-process call; outside that process it returns
	 * a new empty list every time and instantiates nothing.
	 */
	private ArrayList<IApplication> GetApps() {
		ArrayList<IApplication> result = null;
		if(IsMainProcess()) {
			if(_apps == null) {
				_apps = new ArrayList<IApplication>();
				ArrayList<String> names = AssetsDataHelper.GetList(this, "TJApplication");
				for(int i=0; i<names.size(); ++i) {
					try {
						Class<?> cls = Class.forName(names.get(i));
						IApplication app = (IApplication)cls.newInstance();
						// Set before storing, so the plug-in can reach this application from
						// attachBaseContext onward.
						app.self = this;
						_apps.add(app);
						tool.log("app = " + names.get(i));
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			result = _apps;
		}
		else {
			result = new ArrayList<IApplication>();
		}
		return result;
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		
		ArrayList<IApplication> apps = GetApps();
		for(int i=0; i<apps.size(); ++i) {
			try {
				apps.get(i).onCreate();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		
		ArrayList<IApplication> apps = GetApps();
		for(int i=0; i<apps.size(); ++i) {
			try {
				apps.get(i).onConfigurationChanged(newConfig);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	@Override
	public void onTrimMemory(int level) {
		super.onTrimMemory(level);
		
		ArrayList<IApplication> apps = GetApps();
		for(int i=0; i<apps.size(); ++i) {
			try {
				apps.get(i).onTrimMemory(level);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	@Override
	public void onLowMemory() {
		super.onLowMemory();
		
		ArrayList<IApplication> apps = GetApps();
		for(int i=0; i<apps.size(); ++i) {
			try {
				apps.get(i).onLowMemory();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	@Override
    protected void attachBaseContext(Context base) {
        // super runs DexLoader's loading before the plug-in list is built. This call comes ahead
        // of onCreate, so the list is usually first built here.
        super.attachBaseContext(base);
        
        ArrayList<IApplication> apps = GetApps();
		for(int i=0; i<apps.size(); ++i) {
			try {
				apps.get(i).attachBaseContext(base);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
}
