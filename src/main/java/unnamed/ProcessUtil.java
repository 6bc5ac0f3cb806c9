/*
 * Reports facts about the running app process: whether it is the main process, whether any network
 * is up, which content providers the package declares, and the process name. getProcessName feeds
 * isMainProcess and keeps its answer in a static field. It tries the running-process list first
 * and reads /proc as a fallback. Each public method returns false or null on failure rather than
 * throwing.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.List;

/**
 * 进程相关工具
 */
public class ProcessUtil {
	private static String cachedProcessName;

	public static boolean isMainProcess(Context ctx) {
		String procName = getProcessName(ctx);
		//多进程
		if (procName != null && procName.contains(":")) {
			return false;
		}
		//主进程
		if (procName != null && procName.equals(ctx.getPackageName())) {
			return true;
		}
		// Reached when the name is null or differs from the package name.
		return false;
	}

	public static boolean isNetworkConnected(Context cxt) {
		try {
			ConnectivityManager manager = (ConnectivityManager) cxt.getSystemService(Context.CONNECTIVITY_SERVICE);
			if (manager == null) {
				return false;
			}
			NetworkInfo[] netInfos = manager.getAllNetworkInfo();
			if (netInfos == null) {
				return false;
			}
			boolean isConn = false;
			for (NetworkInfo netinfo : netInfos) {
				// A network that is still connecting counts as connected, and the first such entry
				// ends the scan.
				if (netinfo.getState() == NetworkInfo.State.CONNECTED || netinfo.getState() == NetworkInfo.State.CONNECTING) {
					isConn = true;
					break;
				}
			}
			return isConn;
		} catch (Throwable t) {
			TncLogger.error("TNCUtil", ("checkWifiAndGPRS"), " check net connection exception ", t);
			return false;
		}
	}

	public static ProviderInfo[] getProviders(Context context) {
		try {
			PackageInfo pkgInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS);
			return pkgInfo.providers;
		} catch (Throwable t) {
		}
		return null;
	}


	public static String getProcessName(final Context ctx) {
		// Only a non-empty name is reused, so a null result is looked up again on the next call.
		if (!TextUtils.isEmpty(cachedProcessName)) {
			return cachedProcessName;
		}
		try {
			int myPid = android.os.Process.myPid();
			ActivityManager activityManager = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
			List<ActivityManager.RunningAppProcessInfo> procInfoList = activityManager.getRunningAppProcesses();
			// If the process list is null, this loop throws, and the catch below turns that into
			// the /proc fallback.
			for (ActivityManager.RunningAppProcessInfo info : procInfoList) {
				if (info.pid == myPid) {
					cachedProcessName = info.processName;
					return cachedProcessName;
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		cachedProcessName = readProcessNameFromProc();
		return cachedProcessName;
	}



	private static String readProcessNameFromProc() {
		BufferedReader localBufferedReader = null;
		try {
			int myPid = android.os.Process.myPid();
			localBufferedReader = new BufferedReader(
					new InputStreamReader(new FileInputStream("/proc/" + myPid + "/cmdline"), "iso-8859-1")
			);
			StringBuilder builder = new StringBuilder();
			int i;
			// cmdline ends the name with a NUL byte, so a read of 0 stops the loop just as -1 does
			// at end of file; ISO-8859-1 maps each byte to one char.
			while ((i = localBufferedReader.read()) > 0) {
				builder.append((char) i);
			}
			return builder.toString();
		} catch (Throwable ignored) {
		} finally {
			if (localBufferedReader != null) {
				try {
					localBufferedReader.close();
				} catch (Exception ignored) {
				}
			}
		}
		return null;
	}
}
