/*
 * Creates and opens menu.db with one table, menu_table, in which each row is unique per user id,
 * time and menu code together and carries an integer count.
 */
package com.valvotor.zhangshangyingxin.Util.sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class MySQLiteMenuHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "menu.db";

    public MySQLiteMenuHelper(Context context, String name,
                              SQLiteDatabase.CursorFactory factory, int version) {
        // The version is prepended to the file name, so version 2 with name m.db opens 2m.db.
        super(context, version + name, factory, version);
    }

    public MySQLiteMenuHelper(Context context) {
        // Fixed at version 10; onUpgrade is empty, so raising it leaves the table unchanged.
        super(context, DB_NAME, null, 10);
    }

    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table menu_table (usid char(50) not null  , time char(20) not null , menucode char(50) not null, count integer,primary key(usid,time,menucode))");
    }

    public void onUpgrade(SQLiteDatabase db, int arg1, int version) {
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
    }
}
