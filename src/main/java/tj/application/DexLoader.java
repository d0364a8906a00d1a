/*
 * Application base that, while the base context is attached, copies the packed tj.dex asset into
 * the cache directory and unzips it there. It then hands a DexClassLoader for each extracted file
 * to DexHelper.LoadDex.
 */
package tj.application;

import android.content.Context;
import android.support.multidex.MultiDexApplication;

import dalvik.system.DexClassLoader;

import java.io.File;

import net.lingala.zip4j.exception.ZipException;

import tj.tools.AssetsHelper;
import tj.tools.DexHelper;
import tj.tools.ZipHelper;

public class DexLoader extends MultiDexApplication {
	
	@Override  
    protected void attachBaseContext(Context base) {  
        // Called after super, so getCacheDir has a base context to resolve against.
        super.attachBaseContext(base);
        
        LoadAll();
    }
	
	void LoadAll() {
		File dex = new File(getCacheDir().getAbsolutePath() + File.separator + "tj.dex");
		if(dex.exists()) {
			dex.delete();
		}
		
		AssetsHelper.LoadFile(this, "tj.dex", dex);
		File[] files = null;
		try {
			// On a ZipException, files stays null and no loader is created.
			files = ZipHelper.unzip(dex, getCacheDir().getAbsolutePath(), "tj.magic");
		} catch (ZipException e) {
			e.printStackTrace();
		}
		if(files != null) {
			for(int i=0; i<files.length; ++i) {
				DexClassLoader dexClassLoader = new DexClassLoader(
						files[i].getAbsolutePath(), 
						getCacheDir().getAbsolutePath(), 
						null,
						getClassLoader());
				DexHelper.LoadDex(this, dexClassLoader);
			}
		}
	}
}
