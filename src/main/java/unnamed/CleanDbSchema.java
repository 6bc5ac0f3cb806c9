/*
 * Holds table names, shared column-name constants and CREATE TABLE statements for four SQL tables.
 * Callers run the returned strings themselves to create the tables. The "if not exists" clause
 * makes repeated calls skip tables that already exist.
 */
package unnamed;

public class CleanDbSchema {
    public static final String APPLIST_NAME = "clean_applist";
    public static final String APP_BASEPATH_NAME = "clean_app_basepath";
    public static final String APP_JUNK_NAME = "clean_app_junk";
    public static final String GAMESLIST_NAME = "clean_gameslist";

    /**
     * Column names shared by the basepath and junk table statements.
     */
    public interface Columns {
        public static final String APPNAME = "appname";
        public static final String PACKAGENAME = "packagename";
        public static final String APPICON = "appicon";
        public static final String BASEPATH = "basepath";
        public static final String JUNKTYPE = "junktype";
        public static final String CONTENT = "content";
        public static final String VERSIONCODE = "versioncode";
    }

    public static String creatAppListTable() {
        // This table uses the columns name and path, not the names in Columns.
        return "create table if not exists clean_applist (id long primary key, name text, path text)";
    }

    public static String createAppBasePathTable() {
        return "create table if not exists clean_app_basepath (id long primary key, appname text, appicon text, packagename text, basepath text)";
    }

    public static String createAppJunkTable() {
        return "create table if not exists clean_app_junk (id long primary key, appname text, packagename text, junktype int, content text)";
    }

    public static String createGamesListTable() {
        // Only this table generates its ids automatically. The other three take the id from the
        // inserting code.
        return "create table if not exists clean_gameslist (id INTEGER PRIMARY KEY AUTOINCREMENT, pakName TEXT, appName TEXT, openTimes INTEGER)";
    }

}
