package com.quavafen.cleaner.appmanager.data;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;

import com.quavafen.cleaner.model.AppCleanInfo;

/**
 * AppCleanInfo from the system's package info or from a row of table appinfo.
 */
public class AppInfoBeanMapper {

    /**
     * Null for a package without application info.
     */
    public static AppCleanInfo createAppInfoBeanFromPackageInfo(PackageManager pm, PackageInfo packageInfo) {
        if (packageInfo == null || packageInfo.applicationInfo == null) {
            return null;
        }
        AppCleanInfo appInfo = new AppCleanInfo();
        appInfo.setPackageInfo(packageInfo);
        CharSequence label = packageInfo.applicationInfo.loadLabel(pm);
        appInfo.setAppName(label != null ? label.toString() : packageInfo.packageName);
        appInfo.setSystemApp((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0);
        return appInfo;
    }

    public static AppCleanInfo parseAppInfoBeanFromCursor(Cursor cursor) {
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = cursor.getString(cursor.getColumnIndexOrThrow("pkg_name"));
        packageInfo.versionCode = cursor.getInt(cursor.getColumnIndexOrThrow("version_code"));
        packageInfo.versionName = cursor.getString(cursor.getColumnIndexOrThrow("version_name"));
        packageInfo.firstInstallTime = cursor.getLong(cursor.getColumnIndexOrThrow("first_install_time"));
        packageInfo.lastUpdateTime = cursor.getLong(cursor.getColumnIndexOrThrow("last_update_time"));

        AppCleanInfo appInfo = new AppCleanInfo();
        appInfo.setId(cursor.getLong(cursor.getColumnIndexOrThrow("id")));
        appInfo.setPackageInfo(packageInfo);
        appInfo.setAppName(cursor.getString(cursor.getColumnIndexOrThrow("app_name")));
        appInfo.setSystemApp(cursor.getInt(cursor.getColumnIndexOrThrow("is_system_app")) == 1);
        appInfo.setInWhiteList(cursor.getInt(cursor.getColumnIndexOrThrow("in_white_list")) == 1);
        appInfo.setInWhiteListUpdateTime(cursor.getLong(cursor.getColumnIndexOrThrow("in_white_list_updatetime")));
        appInfo.setNeedListenNotification(cursor.getInt(cursor.getColumnIndexOrThrow("need_listen_notification")) == 1);
        return appInfo;
    }
}
