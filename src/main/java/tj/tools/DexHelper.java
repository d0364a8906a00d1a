/*
 * Merges the dex files of a separately built class loader into the application's own class loader,
 * by reflection on the loaders' path lists.
 */
package tj.tools;

import android.content.Context;

import dalvik.system.BaseDexClassLoader;
import dalvik.system.DexClassLoader;

import java.lang.reflect.Array;
import java.lang.reflect.Field;

public class DexHelper {
	/**
	 * Appends the dex elements of loader to those of the application's class loader, so that
	 * Class.forName from the application finds its classes.
	 */
	public static void LoadDex(Context ctx, DexClassLoader loader) {
		ClassLoader app = ctx.getClassLoader();
		if(!(app instanceof BaseDexClassLoader)) {
			System.err.println("DexHelper: " + app + " is no dex class loader, nothing loaded");
			return;
		}
		try {
			// pathList and dexElements are private framework fields. The same Field objects read
			// both loaders, since a DexClassLoader is also a BaseDexClassLoader.
			Field pathList = BaseDexClassLoader.class.getDeclaredField("pathList");
			pathList.setAccessible(true);
			Object appPath = pathList.get(app);
			Field dexElements = appPath.getClass().getDeclaredField("dexElements");
			dexElements.setAccessible(true);
			Object old = dexElements.get(appPath);
			Object added = dexElements.get(pathList.get(loader));
			int count = Array.getLength(old);
			// The app's elements stay first: 3 old and 2 added give a new array of 5, with the
			// added ones at indices 3 and 4.
			Object all = Array.newInstance(old.getClass().getComponentType(), count + Array.getLength(added));
			System.arraycopy(old, 0, all, 0, count);
			System.arraycopy(added, 0, all, count, Array.getLength(added));
			// Set only after both copies succeed, so a reflection failure leaves the app loader
			// unchanged.
			dexElements.set(appPath, all);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
