/*
 * Saves and reads city rows, each a code, name and pinyin, in the SQLite table cityinfo that
 * DataBase creates. Each method opens the database through dbs: save inserts a row, findAll and
 * findByAll map rows to City objects, and delete empties the table.
 */
package com.zaaach.citypicker.db;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.zaaach.citypicker.model.City;

import java.util.ArrayList;
import java.util.List;

public class DBDao {

    private DataBase dbs;

    public DBDao(Context context) {
        dbs = new DataBase(context);
    }

    // 插入数据
    public boolean save(String code, String name, String pinyin) {
        // Values are bound as arguments rather than joined into the SQL text; a failed insert is
        // caught below and reported as false.
        SQLiteDatabase db = dbs.getWritableDatabase();
        try {
            db.execSQL(
                    "insert into cityinfo(id,name,pinyin) values(?,?,?)",
                    new Object[]{code, name, pinyin});
            Log.i("数据库", "插入数据成功");
            return true;
        } catch (SQLException e) {
            e.printStackTrace();
            }
        return false;
    }
    // 查询所有的数据
    public List<City> findAll() {
        SQLiteDatabase db = dbs.getReadableDatabase();
        // The select * returns columns in table order id, name, pinyin, which the reads at indexes
        // 0 to 2 depend on.
        Cursor c = db.rawQuery("select * from cityinfo", null);
        List<City> cl_all = new ArrayList<>();
        // No rows gives null, not an empty list, so callers must check for null.
        if (c == null || c.getCount() <= 0) {
            if (c != null) {
                c.close();
            }
            return null;
        }
        while (c.moveToNext()) {
            String code = c.getString(0);
            String name = c.getString(1);
            String pinyin = c.getString(2);
            // City takes name, pinyin, code in that order, unlike the column order.
            cl_all.add(new City(name,pinyin,code));
        }
        c.close();
        return cl_all;

    }

    // 根据条件查询数据
    public List<City> findByAll(String str) {
        SQLiteDatabase db = dbs.getReadableDatabase();
        // The pattern wraps str in wildcards, so "京" becomes "%京%" and matches any name containing
        // it.
        Cursor c = db.rawQuery("select * from cityinfo where name like ? ", new String[]{"%"+str+"%"});
        List<City> cl_all = new ArrayList<>();
        if (c == null || c.getCount() <= 0) {
            if (c != null) {
                c.close();
            }
            return null;
        }
        while (c.moveToNext()) {
            String code = c.getString(0);
            String name = c.getString(1);
            String pinyin = c.getString(2);
            cl_all.add(new City(name,pinyin,code));
        }
        Log.i("数据库", "查询数据成功:" + cl_all.get(0).toString());
        c.close();
        return cl_all;
    }
    //删除所有数据
    public void delete(){
        SQLiteDatabase db = dbs.getWritableDatabase();
        // Only the rows are removed and the table stays, so save still works afterwards.
        db.execSQL("delete from cityinfo");
    }


}
