/*
 * Writes a warning-level log line under the tag tj.sdk.ngadsdk.
 */
package tj.sdk.ngadsdk;

import android.util.Log;

public class tool {
	public static void log(String msg) {
		Log.w("tj.sdk.ngadsdk", msg);
	}
}
