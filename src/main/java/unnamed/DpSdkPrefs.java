/*
 * Hands out SharedPrefs stores under fixed names, each opened in private mode, and can wipe every
 * preferences file whose name contains "dpsdk" in any case. clearDpSdkPrefs finds the app's
 * shared_prefs directory, filters its files by name, and passes each match to deleteSdkPrefsFile.
 * That method removes the store through the platform API on Android N and later, or clears and
 * deletes it on older releases. Failures are swallowed at both file and directory level, so a
 * clear never throws.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import java.io.File;

/**
 * DpSdk Prefs
 */
public class DpSdkPrefs {

    /**
     * Sdk Prefs
     */
    public static SharedPrefs getSdkPrefs() {
        return SharedPrefs.getInstance("DPSdkSp", Context.MODE_PRIVATE);
    }

    /**
     * 获取系统时间差缓存
     */
    public static SharedPrefs getTimeDiffPrefs() {
        return SharedPrefs.getInstance("dpsdk_time_diff", Context.MODE_PRIVATE);
    }

    /**
     * DPSdk-token
     */
    public static SharedPrefs getTokenPrefs() {
        return SharedPrefs.getInstance("DPSdk-token", Context.MODE_PRIVATE);
    }

    /**
     * Sdk preload data
     */
    public static SharedPrefs getPreloadPrefs() {
        return SharedPrefs.getInstance("dpsdk_preload", Context.MODE_PRIVATE);
    }

    /**
     * setting配置
     */
    public static SharedPrefs getSettingCfgPrefs() {
        return SharedPrefs.getInstance("dpsdk_setting_cfg", Context.MODE_PRIVATE);
    }

    /**
     * guide setting
     */
    public static SharedPrefs getGuidePrefs() {
        return SharedPrefs.getInstance("dpsdk_guide", Context.MODE_PRIVATE);
    }

    /**
     * rom setting
     */
    public static SharedPrefs getRomPrefs() {
        return SharedPrefs.getInstance("dpsdk_rom", Context.MODE_PRIVATE);
    }

    /**
     * 清空Sdk的SharedPreferences
     */
    public static void clearDpSdkPrefs() {
        try {
            Context context = AppContext.getContext();
            File sharePrefsDir;
            // From API 24 the data directory is read directly; earlier releases derive it from a
            // database path, whose grandparent is the app data directory (data dir/databases/1
            // gives data dir).
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                sharePrefsDir = new File(context.getDataDir(), "shared_prefs");
            } else {
                File dbFile = context.getDatabasePath("1");
                sharePrefsDir = new File(dbFile.getParentFile().getParentFile(), "shared_prefs");
            }
            File[] spFiles = sharePrefsDir.listFiles();
            for (File spFile : spFiles) {
                try {
                    // Matching lowercases the file name, so DPSdkSp.xml and DPSdk-token.xml are
                    // cleared along with the lowercase stores; the inner catch keeps one failing
                    // file from stopping the rest.
                    if (spFile.getName().toLowerCase().contains("dpsdk")
                            && spFile.exists() && spFile.isFile()) {
                        deleteSdkPrefsFile(context, spFile);
                    }
                } catch (Throwable ignored) {
                }
            }
        } catch (Throwable ignored) {
        }
    }

    private static void deleteSdkPrefsFile(Context context, File spFile) {
        if (spFile == null || context == null) return;
        try {
            // Stores are named without the .xml suffix, so dpsdk_rom.xml becomes dpsdk_rom.
            String spName = spFile.getName().replace(".xml", "");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                context.deleteSharedPreferences(spName);
            } else {
                // Before N there is no delete call, so the store is emptied through the
                // preferences API first and then its file is removed.
                SharedPreferences prefs = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
                prefs.edit().clear().apply();
                CrashFileUtils.delete(spFile);
            }
        } catch (Throwable t) {
        }
    }
}
