package tj.tools;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AssetsHelper {
	/**
	 * Copies the named asset into dest; a missing asset leaves no file and is printed.
	 */
	public static void LoadFile(Context ctx, String name, File dest) {
		try (InputStream in = ctx.getAssets().open(name); OutputStream out = new FileOutputStream(dest)) {
			byte[] buffer = new byte[8192];
			for(int n; (n = in.read(buffer)) > 0;) {
				out.write(buffer, 0, n);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
