/*
 * Keeps login names and passwords in a local SQLite table named user and lists them back. saveUser
 * deletes any row with the same name before inserting, so each name appears once and the newest
 * save gets the highest id. findAllData orders by id descending, so the latest login comes first.
 */
package com.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

//保存登录过的用户名和密码
public class DBOpenHelper extends SQLiteOpenHelper {

    public DBOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS user(id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, password TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    //保存一次登录, 最近的在前
    public void saveUser(String name, String password) {
        SQLiteDatabase db = getWritableDatabase();
        // Example: saving a, then b, then a again leaves b with the lower id and gives a a new,
        // higher id, so the list reads a, b.
        db.delete("user", "name = ?", new String[]{name});
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("password", password);
        db.insert("user", null, values);
    }

    public ArrayList<Map<String, Object>> findAllData() {
        ArrayList<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        Cursor cursor = getReadableDatabase().query("user", new String[]{"name", "password"}, null, null, null, null, "id DESC");
        while (cursor.moveToNext()) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("name", cursor.getString(0));
            map.put("password", cursor.getString(1));
            list.add(map);
        }
        cursor.close();
        // Closes the helper's database after reading. A later getReadableDatabase or
        // getWritableDatabase call opens it again.
        close();
        return list;
    }
}
