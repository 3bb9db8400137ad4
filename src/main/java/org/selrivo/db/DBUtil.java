/*
 * Opens the local SQLite database of users and changes a stored password. DBHelper creates the
 * single user table, keyed by idx, on first open. updateUserPass opens a fresh helper for each
 * call and closes it when done.
 */
package org.selrivo.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBUtil {

    public static final String DB_NAME = "wsy.db";
    public static final String TABLE_USER = "user";

    /**
     * 本地数据库：用户表
     */
    public static class DBHelper extends SQLiteOpenHelper {

        public DBHelper(Context context) {
            super(context, DB_NAME, null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE_USER + " (idx INTEGER PRIMARY KEY, phone TEXT, password TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    /**
     * 更新用户的密码（MD5）
     */
    public static void updateUserPass(Context context, long userIdx, String pass) {
        DBHelper helper = new DBHelper(context);
        SQLiteDatabase db = helper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("password", pass);
        // Only an existing row with that idx changes; when none matches, nothing is inserted and
        // the ignored row count is 0.
        db.update(TABLE_USER, values, "idx = ?", new String[]{String.valueOf(userIdx)});
        helper.close();
    }
}
