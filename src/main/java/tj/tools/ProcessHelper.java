package tj.tools;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import java.util.List;

public class ProcessHelper {
	/**
	 * The name of the current process, or null when it can't be told.
	 */
	public static String GetName(Context ctx) {
		ActivityManager manager = (ActivityManager)ctx.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> infos = manager == null ? null : manager.getRunningAppProcesses();
		for(int i=0; infos != null && i<infos.size(); ++i) {
			if(infos.get(i).pid == Process.myPid()) {
				return infos.get(i).processName;
			}
		}
		return null;
	}
}
