package com.quavafen.cleaner.appmanager.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app manager's database: one row per installed app in table appinfo.
 */
public class AppInfoDbHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "appmanager.db";
    private static final int DB_VERSION = 1;

    public AppInfoDbHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table if not exists appinfo("
                + "id integer primary key autoincrement,"
                + "app_name text,"
                + "pkg_name text unique,"
                + "version_code integer,"
                + "version_name text,"
                + "is_system_app integer default 0,"
                + "first_install_time integer,"
                + "last_update_time integer,"
                + "in_white_list integer default 0,"
                + "in_white_list_updatetime integer default 0,"
                + "need_listen_notification integer default 0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
