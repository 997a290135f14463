/*
 * Creates and opens a local SQLite database with one table, table_filepath, keyed by a file path
 * and holding action, step, user id and a five-char column. onUpgrade is empty, so a version
 * change leaves existing tables as they are.
 */
package com.valvotor.zhangshangyingxin.Util.sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class MySQLiteCacheHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "chache.db";
    public static final int VERSION = 10;

    public MySQLiteCacheHelper(Context context, String name,
                               SQLiteDatabase.CursorFactory factory, int version) {
        // The version is prepended to the file name, so version 3 with name x.db opens the file
        // 3x.db.
        super(context, version + name, factory, version);
    }

    public MySQLiteCacheHelper(Context context) {
        super(context, DB_NAME, null, VERSION);
    }

    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table table_filepath (filepath char(400) primary key , actionpath char(20), steppath char(20), usid char(40), zc char(5))");
    }

    public void onUpgrade(SQLiteDatabase db, int arg1, int version) {
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
    }
}
