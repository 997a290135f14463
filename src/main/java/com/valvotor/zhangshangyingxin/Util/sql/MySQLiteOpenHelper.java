/*
 * Creates and opens user.db with one table, table_file, keyed by file name and holding a code, a
 * path and a one-char flag.
 */
package com.valvotor.zhangshangyingxin.Util.sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class MySQLiteOpenHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "user.db";

    public MySQLiteOpenHelper(Context context, String name,
                              SQLiteDatabase.CursorFactory factory, int version) {
        // The version is prepended to the file name, so version 5 with name u.db opens 5u.db.
        super(context, version + name, factory, version);
    }

    public MySQLiteOpenHelper(Context context) {
        // Fixed at version 10, and SQLite does not enforce the declared char lengths.
        super(context, DB_NAME, null, 10);
    }

    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table table_file (filename char(100) primary key , fileysm char(20), filepath char(80), sfhc char(1))");
    }

    public void onUpgrade(SQLiteDatabase db, int arg1, int version) {
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
    }
}
