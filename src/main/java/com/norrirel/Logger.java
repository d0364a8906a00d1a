/*
 * Logs info and error messages, tagged with the given object's class name.
 */
package com.norrirel;

import android.util.Log;

public class Logger {
	public static void log(Object obj, String msg) {
		Log.i(obj.getClass().getName(), msg);
	}
	
	public static void logError(Object obj, String msg) {
		Log.e(obj.getClass().getName(), msg);
	}
}
