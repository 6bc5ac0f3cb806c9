/*
 * Opens the SQLite database cleaner.db at schema version 2 through SQLiteOpenHelper, creating both
 * tables on first use and, on upgrade, adding an appicon column to clean_app_basepath.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class CleanerDbHelper  extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "cleaner.db";
    private static final int databaseVersion = 2;

    public CleanerDbHelper(Context context)
    {
        super(context, DATABASE_NAME, null, databaseVersion);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CleanDbSchema.createAppBasePathTable());
        db.execSQL(CleanDbSchema.createAppJunkTable());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only the target version is checked, so any upgrade that ends at version 2 runs the ALTER
        // once.
        if (newVersion == 2) {
            addAppIconColumn(db);
        }
    }

    private void addAppIconColumn(SQLiteDatabase db){
        String colStr = "ALTER TABLE clean_app_basepath ADD COLUMN appicon text";
        db.execSQL(colStr);
    }
}
