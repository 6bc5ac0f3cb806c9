/*
 * Static accessors for junk-clean settings kept in the private "junk_clean" SharedPreferences.
 * They use the application context from AppHelper, so callers need no Context of their own. Writes
 * use commit, which saves before returning.
 */
package com.quavafen.cleaner.appmanager;

import android.content.Context;

import com.obraren.business.utils.AppHelper;

/**
 * 垃圾清理的一些参数
 */
public class JunkCleanPrefs {
    public static void saveLastCleanTime(long time) {
        Context context = AppHelper.getApplicationContext();
        context.getSharedPreferences("junk_clean", Context.MODE_PRIVATE).edit().putLong("last_clean_time", time)
                .commit();
    }

    public static void saveLastCleanFileSize(long time) {
        Context context = AppHelper.getApplicationContext();
        context.getSharedPreferences("junk_clean", Context.MODE_PRIVATE).edit()
                .putLong("last_clean_file_size", time).commit();
    }

    public static long getLastCleanTime() {
        Context context = AppHelper.getApplicationContext();
        // Returns -1 if no clean time has ever been saved.
        return context.getSharedPreferences("junk_clean", Context.MODE_PRIVATE)
                .getLong("last_clean_time", -1);
    }

    public static long getLastCleanFileSize() {
        Context context = AppHelper.getApplicationContext();
        // Returns -1 if no size has been saved. The setter stores its argument, named time, under
        // the file-size key.
        return context.getSharedPreferences("junk_clean", Context.MODE_PRIVATE)
                .getLong("last_clean_file_size", -1);
    }
    
    public static boolean isCleanAllFile(){
        Context context = AppHelper.getApplicationContext();
        return context.getSharedPreferences("junk_clean", Context.MODE_PRIVATE)
                .getBoolean("is_clean_all", false);
    }
    
    public static void saveIsCleanAllFile(boolean isAllClean){
        Context context = AppHelper.getApplicationContext();
        context.getSharedPreferences("junk_clean", Context.MODE_PRIVATE).edit()
        .putBoolean("is_clean_all", isAllClean).commit();
    }
}
