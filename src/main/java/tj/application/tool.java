/*
 * Writes a warning-level log line under the tag tj.application.
 */
package tj.application;

import android.util.Log;

public class tool {
	public static void log(String msg) {
		Log.w("tj.application", msg);
	}
}
