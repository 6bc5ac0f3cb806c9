/*
 * Thin wrapper over SQLite tables reached through one CleanerDbHelper. Single-row insert, query,
 * delete and update call the helper's database directly. The two batch methods wrap their inserts
 * in a transaction and close the database afterwards.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.Iterator;
import java.util.List;

public class DatabaseManager {
    private Context appContext =null;
    private CleanerDbHelper dbHelper= null;
    public DatabaseManager(Context context) {
        appContext = context;
        dbHelper = new CleanerDbHelper(appContext);
    }

    public boolean insertInfo(String tableName, ContentValues info) {
        long isSuccess = -1;
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        isSuccess = db.insert(tableName, null, info);
        // insert returns the new row id, or -1 on failure, and only ids above 0 count as success
        // here.
        return isSuccess > 0 ? true : false;
    }

    public boolean batchInsertInfo(String tableName, List<ContentValues> infoList) {
        boolean isSuccess = false;
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        try {
            db.beginTransaction();  //手动设置开始事务
            //批量插入
            Iterator it = infoList.iterator();
            while (it.hasNext()) {
                ContentValues contentValue = (ContentValues) it.next();
                db.insert(tableName, null, contentValue);
            }
            db.setTransactionSuccessful(); //设置事务处理成功，不设置会自动回滚不提交
            // Reached when no insert threw. A rejected insert returns -1 rather than throwing, so
            // it still counts as success.
            isSuccess = true;
        } catch (Exception e) {

        } finally {
            db.endTransaction(); //处理完成
        }
        // Closes the database after the transaction ends; the helper reopens it on the next
        // getWritableDatabase or getReadableDatabase call.
        db.close();

        return isSuccess;
    }

    public Cursor queryInfo(String tableName, String whereClause, String[] whereArgs) {
        String[] columns = null;
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // Null columns select every column. The caller owns the returned cursor and must close it.
        Cursor cursor = db.query(tableName, columns, whereClause, whereArgs, null, null, null);
        return cursor;
    }

    public boolean deleteInfo(String tableName, String whereClause, String[] whereArgs) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        long deleteRows = db.delete(tableName, whereClause, whereArgs);
        // delete returns the number of rows removed, so a where clause matching no row reports
        // false.
        if (deleteRows > 0)
            return true;
        else
            return false;
    }

    public int updateInfo(String tableName, ContentValues values, String whereClause, String[] whereArgs) {
        int updateRows = 0;
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        updateRows = db.update(tableName, values, whereClause, whereArgs);
        return updateRows;
    }

    public void deletePreInfoForInsert(String table, List<ContentValues> itemCacheValuesList) {
        //批量插入
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        try {
            // Clearing and refilling share one transaction, so if any step throws, the rollback
            // keeps the old rows.
            db.beginTransaction();  //手动设置开始事务

            //清除原有数据
            db.delete(table, null, null);

            Iterator it = itemCacheValuesList.iterator();
            while (it.hasNext()) {
                ContentValues contentValue = (ContentValues) it.next();
                db.insert(table, null, contentValue);
            }
            db.setTransactionSuccessful(); //设置事务处理成功，不设置会自动回滚不提交
        } catch (Exception e) {

        } finally {
            db.endTransaction(); //处理完成
        }

        db.close();
    }
}
