/*
 * Keeps a SQLite table named appinfo in step with the packages installed on the device. Installed
 * packages are read from PackageManager and turned into AppCleanInfo beans by AppInfoBeanMapper,
 * and the same mapper rebuilds beans from table rows. A typical pass is getInstallApps, then
 * fillAndCleanData to copy the stored id, whitelist and notification flags onto the fresh beans
 * and drop rows for removed packages, then one of the add methods to write beans back. All methods
 * share the helper and the application context; once destroy nulls them, every other method
 * returns early with null or no effect.
 */
package com.quavafen.cleaner.model;

import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;

import com.quavafen.cleaner.appmanager.data.AppInfoBeanMapper;
import com.quavafen.cleaner.appmanager.data.AppInfoDbHelper;
import com.quavafen.cleaner.constant.AppConstants;

import java.util.ArrayList;
import java.util.List;

public class AppInfoManager {

    private AppInfoDbHelper dbHelper;

    private Context context;

    public AppInfoManager(Context context) {
        // The application context is kept so that a shorter-lived Context passed in is not
        // retained, and the helper is built on it.
        this.context = context.getApplicationContext();
        dbHelper = new AppInfoDbHelper(this.context);
    }

    /**
     * Builds a new list from every package PackageManager reports. It returns null only after
     * destroy. Null entries and packages for which the mapper returns null are skipped, so the
     * list can be shorter than the installed count.
     */
    public ArrayList<AppCleanInfo> getInstallApps() {
        if (context == null) {
            return null;
        }
        ArrayList<AppCleanInfo> installApps = new ArrayList<>();
        PackageManager pm = context.getPackageManager();
        // Flags of 0 request no extra package details beyond the basic PackageInfo.
        List<PackageInfo> list = pm.getInstalledPackages(0);
        if (list != null) {
            for (PackageInfo info : list) {
                if (info == null) {
                    continue;
                }
                AppCleanInfo appCleanInfo = AppInfoBeanMapper.createAppInfoBeanFromPackageInfo(pm, info);
                if (appCleanInfo == null) {
                    continue;
                }
                installApps.add(appCleanInfo);
            }
        }

        return installApps;
    }

    /**
     * Any failure, including a package name that is not installed, is caught and yields null, as
     * does a null result from the mapper.
     */
    public AppCleanInfo getAppInfoByPkgName(String pkgName) {
        if (context == null) {
            return null;
        }
        AppCleanInfo appInfo = null;
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(pkgName, 0);

            appInfo = AppInfoBeanMapper.createAppInfoBeanFromPackageInfo(pm, packageInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return appInfo;
    }

    /**
     * Wraps the single bean in a one-element list so it goes through the batch insert path.
     */
    public void addOrIgnoreAppInfoToDb(AppCleanInfo appInfo) {
        if (appInfo == null) {
            return;
        }
        ArrayList<AppCleanInfo> list = new ArrayList<>();
        list.add(appInfo);
        addOrIgnoreAppInfosToDb(list);
    }

    /**
     * Inserts every bean inside one transaction with a single compiled statement. A row that would
     * break a table constraint is skipped and the stored row is left unchanged. The id column is
     * not written here.
     */
    public void addOrIgnoreAppInfosToDb(ArrayList<AppCleanInfo> appInfos) {
        if (appInfos == null || appInfos.isEmpty()
                || dbHelper == null || context == null) {
            return;
        }
        List<AppCleanInfo> list = new ArrayList<>();
        // Iterates over a snapshot, so the caller's list is not walked directly during the
        // inserts.
        list.addAll(appInfos);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.beginTransaction();
        SQLiteStatement statement = null;
        try {
            statement = db.compileStatement("insert or ignore into appinfo(app_name,pkg_name,version_code,version_name,is_system_app,first_install_time,last_update_time)"
                    + " values(?,?,?,?,?,?,?)");

            for (AppCleanInfo appInfo : list) {
                // Clearing first means no value from the previous bean stays bound; all seven
                // slots are then bound again.
                statement.clearBindings();
                statement.bindString(1, appInfo.getAppName());
                statement.bindString(2, appInfo.getPackageName());
                statement.bindLong(3, appInfo.getVersionCode());
                statement.bindString(4, appInfo.getVersionName());
                // Booleans are stored as 1 or 0.
                statement.bindLong(5, appInfo.isSystemApp() ? 1 : 0);
                statement.bindLong(6, appInfo.getFirstInstallTime());
                statement.bindLong(7, appInfo.getLastUpdateTime());
                statement.executeInsert();
            }

            db.setTransactionSuccessful();
        } finally {
            // endTransaction commits only if setTransactionSuccessful was reached, so an exception
            // in the loop rolls back every insert of this call. The statement and the database are
            // closed in both cases.
            db.endTransaction();
            if (statement != null) {
                statement.close();
            }
            db.close();
        }
    }

    public void addOrUpdateAppInfoToDb(AppCleanInfo appInfo) {
        if (appInfo == null) {
            return;
        }
        ArrayList<AppCleanInfo> list = new ArrayList<>();
        list.add(appInfo);
        addOrUpdateAppInfosToDb(list);
    }

    /**
     * Same flow as addOrIgnoreAppInfosToDb, but "insert or replace" removes a conflicting row and
     * inserts the new one. Columns not listed in this statement, such as the whitelist and
     * notification flags, take the values a new row gets rather than the stored ones.
     */
    public void addOrUpdateAppInfosToDb(ArrayList<AppCleanInfo> appInfos) {
        if (appInfos == null || appInfos.isEmpty()
                || dbHelper == null || context == null) {
            return;
        }
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.beginTransaction();
        SQLiteStatement statement = null;
        try {
            statement = db.compileStatement("insert or replace into appinfo(app_name,pkg_name,version_code,version_name,is_system_app,first_install_time,last_update_time)"
                    + " values(?,?,?,?,?,?,?)");

            for (AppCleanInfo appInfo : appInfos) {
                statement.clearBindings();
                statement.bindString(1, appInfo.getAppName());
                statement.bindString(2, appInfo.getPackageName());
                statement.bindLong(3, appInfo.getVersionCode());
                statement.bindString(4, appInfo.getVersionName());
                statement.bindLong(5, appInfo.isSystemApp() ? 1 : 0);
                statement.bindLong(6, appInfo.getFirstInstallTime());
                statement.bindLong(7, appInfo.getLastUpdateTime());
                statement.executeInsert();
            }

            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            if (statement != null) {
                statement.close();
            }
            db.close();
        }
    }

    /**
     * Reads every row. It returns null only after destroy. Exceptions are swallowed, so a partly
     * filled or empty list can come back.
     */
    public ArrayList<AppCleanInfo> getAppInfosFromDb() {
        if (dbHelper == null || context == null) {
            return null;
        }
        ArrayList<AppCleanInfo> dbApps = new ArrayList<>();
        try {
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            Cursor cursor = db.query("appinfo",
                    null, null, null, null, null, null);
            if (cursor.moveToFirst()) {
                do {
                    AppCleanInfo appInfo = AppInfoBeanMapper.parseAppInfoBeanFromCursor(cursor);
                    if (appInfo == null) {
                        // Inside a do-while, continue jumps to the while condition, so the cursor
                        // still advances past a row the mapper rejects.
                        continue;
                    }
                    dbApps.add(appInfo);
                }
                while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
        }

        return dbApps;
    }

    /**
     * 刷新并清除DB数据
     *
     * 规则：
     * 1、以 packagename 为基准，list、db中二者都有，则把db中的id、白名单、通知监听状态填入list中的数据
     * 2、以 packagename 为基准，list没有、db有，则以db中的数据在db中删除
     *
     * @param installApps 手机上安装的app
     */
    public void fillAndCleanData(ArrayList<AppCleanInfo> installApps) {
        // Example: installed a and b, stored a and c. Bean a receives the stored id and flags, and
        // stored a is removed from dbApps; b finds no match; c remains and is deleted. If
        // installApps is null or empty, every stored row is deleted.
        if (dbHelper == null || context == null) {
            return;
        }
        ArrayList<AppCleanInfo> dbApps = getAppInfosFromDb();
        if (installApps != null && !installApps.isEmpty() && dbApps != null && !dbApps.isEmpty()) {
            List<AppCleanInfo> cloneInstallApps = new ArrayList<>();
            // Only the list is copied; the beans are shared, so the setters below change the
            // caller's objects.
            cloneInstallApps.addAll(installApps);
            for (AppCleanInfo installAppInfo : cloneInstallApps) {
                // Removing the matched stored entry and breaking means each stored row is matched
                // at most once. The entries left in dbApps are exactly those with no installed
                // package of the same name.
                for (int i = dbApps.size() - 1; i >= 0; i--) {
                    AppCleanInfo dbAppInfo = dbApps.get(i);
                    if (installAppInfo.getPackageName().equals(dbAppInfo.getPackageName())) {
                        installAppInfo.setId(dbAppInfo.getId());
                        installAppInfo.setInWhiteList(dbAppInfo.isInWhiteList());
                        installAppInfo.setInWhiteListUpdateTime(dbAppInfo.getInWhiteListUpdateTime());
                        installAppInfo.setNeedListenNotification(dbAppInfo.isNeedListenNotification());
                        dbApps.remove(dbAppInfo);
                        break;
                    }
                }
            }
        }
        if (dbApps != null && !dbApps.isEmpty()) {
            deleteAppInfosFromDb(dbApps);
        }
    }

    /**
     * Deletes the single row whose id equals the bean's id, without a transaction.
     */
    public void deleteAppInfoFromDb(AppCleanInfo appCleanInfo) {
        if (appCleanInfo == null || dbHelper == null || context == null) {
            return;
        }
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.delete("appinfo",
                "id = " + appCleanInfo.getId(),
                null);
        db.close();
    }

    public void deleteAppInfosFromDb(ArrayList<AppCleanInfo> appInfos) {
        if (appInfos == null || appInfos.isEmpty()
                || dbHelper == null || context == null) {
            return;
        }
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.beginTransaction();
        // Issues one delete per id inside a transaction, so all of them commit together at
        // endTransaction.
        for (AppCleanInfo appInfo : appInfos) {
            db.delete("appinfo",
                    "id=?",
                    new String[]{String.valueOf(appInfo.getId())});
        }
        db.setTransactionSuccessful();
        db.endTransaction();
        db.close();
    }

    public void updateAppInfosInWhiteList(ArrayList<AppCleanInfo> list, boolean isInWhiteList) {
        if (list == null || list.isEmpty() || dbHelper == null || context == null) {
            return;
        }
        // One timestamp and one ContentValues are shared by every row updated in this call.
        long currentTime = System.currentTimeMillis();
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues val = new ContentValues();
        val.put("in_white_list", isInWhiteList ? 1 : 0);
        val.put("in_white_list_updatetime", currentTime);
        db.beginTransaction();
        for (AppCleanInfo appInfo : list) {
            db.update("appinfo",
                    val,
                    "id = " + appInfo.getId(),
                    null);
            // Keeps the in-memory beans matching what was written.
            appInfo.setInWhiteList(isInWhiteList);
            appInfo.setInWhiteListUpdateTime(currentTime);
        }
        db.setTransactionSuccessful();
        db.endTransaction();
        db.close();
    }

    /**
     * Returns the first row whose pkg_name matches, or null when none does. Unlike most methods
     * here, it checks only dbHelper and not context.
     */
    public AppCleanInfo getAppInfoFromDbByPkgName(String pkgName) {
        AppCleanInfo appCleanInfo = null;
        if (dbHelper == null || pkgName == null || TextUtils.isEmpty(pkgName)) {
            return null;
        }
        Cursor cursor = dbHelper.getReadableDatabase().query("appinfo",
                null,
                "pkg_name=?",
                new String[]{pkgName},
                null, null, null);
        if (cursor.moveToFirst()) {
            appCleanInfo = AppInfoBeanMapper.parseAppInfoBeanFromCursor(cursor);
        }
        cursor.close();

        return appCleanInfo;
    }

    /**
     * Updates every row with this package name in one statement; any exception is swallowed.
     */
    public void updateNeedListenFromDbByPkgName(String pkgName, boolean need) {
        if (dbHelper == null || pkgName == null || TextUtils.isEmpty(pkgName)) {
            return;
        }
        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            ContentValues val = new ContentValues();
            val.put("need_listen_notification", need ? 1 : 0);
            db.update("appinfo", val,
                    "pkg_name=?",
                    new String[]{pkgName});
        } catch (Exception e) {
        }
    }

    public void updateAppInfosInNeedListenWithDefault(ArrayList<AppCleanInfo> list) {
        if (list == null || list.isEmpty() || dbHelper == null || context == null) {
            return;
        }
        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            db.beginTransaction();
            for (AppCleanInfo appInfo : list) {
                // The flag defaults to true and becomes false when the package is in
                // AppConstants.WhiteListPackages.PACKGENAMES. A bean with a null package name
                // keeps true in the row, and its in-memory flag is left untouched.
                boolean need = true;
                if (appInfo.getPackageName() != null) {
                    need = !AppConstants.WhiteListPackages.PACKGENAMES.contains(appInfo.getPackageName());
                    appInfo.setNeedListenNotification(need);
                }
                ContentValues val = new ContentValues();
                val.put("need_listen_notification", need);
                db.update("appinfo", val,
                        "id = " + appInfo.getId(),
                        null);
            }
            db.setTransactionSuccessful();
            db.endTransaction();
            db.close();
        } catch (Exception e) {
        }
    }

    /**
     * After this, the instance cannot be used again; every other method sees the nulls and returns
     * early.
     */
    public void destroy() {
        dbHelper = null;
        context = null;
    }
}
