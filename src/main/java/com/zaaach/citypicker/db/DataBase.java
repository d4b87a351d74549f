/*
 * Opens or creates the file china.db at schema version 1 and builds the cityinfo table the first
 * time the file is created.
 */
package com.zaaach.citypicker.db;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DataBase extends SQLiteOpenHelper {


    public DataBase(Context context){
        this(context,"china.db",null,1);
    }

    public DataBase(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            // The column order id, name, pinyin is what DBDao reads by index; SQLite does not
            // enforce the varchar lengths.
            db.execSQL("create table cityinfo(id  varchar(100),name varchar(100),pinyin varchar(10))");
            Log.i("数据库", "建表成功");
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
