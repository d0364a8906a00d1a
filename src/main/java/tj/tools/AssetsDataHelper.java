/*
 * Parses the JSON object in the tj.json asset and takes a string list or a string map from one of
 * its keys.
 */
package tj.tools;

import android.content.Context;
import android.util.ArrayMap;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads the asset data tj.json; a missing key or an unreadable file gives an empty list or map.
 */
public class AssetsDataHelper {
	/**
	 * Each call reopens and parses the file; nothing is cached between calls.
	 */
	static JSONObject Load(Context ctx) {
		try (Scanner scanner = new Scanner(ctx.getAssets().open("tj.json"), "UTF-8")) {
			// The \\A delimiter matches only at the start of input, so next() returns the whole
			// file; an empty file throws here and gives the empty object.
			return new JSONObject(scanner.useDelimiter("\\A").next());
		} catch (Exception e) {
			e.printStackTrace();
			return new JSONObject();
		}
	}
	
	public static ArrayList<String> GetList(Context ctx, String key) {
		ArrayList<String> result = new ArrayList<String>();
		JSONArray array = Load(ctx).optJSONArray(key);
		for(int i=0; array != null && i<array.length(); ++i) {
			// Non-string entries come back as text, so ["a", 2] gives "a" and "2".
			result.add(array.optString(i));
		}
		return result;
	}
	
	public static ArrayMap<String, String> GetMap(Context ctx, String key) {
		ArrayMap<String, String> result = new ArrayMap<String, String>();
		JSONObject object = Load(ctx).optJSONObject(key);
		if(object != null) {
			for(Iterator<String> keys = object.keys(); keys.hasNext();) {
				String name = keys.next();
				result.put(name, object.optString(name));
			}
		}
		return result;
	}
}
