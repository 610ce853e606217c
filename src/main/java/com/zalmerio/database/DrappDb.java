/*
 * Keeps contacts in a local SQLite file with name, phone, email, street and place columns.
 * SQLiteOpenHelper runs onCreate to build the table the first time the database is opened, and
 * each other method opens a connection on demand to list names, add a row or change one by id.
 */
package com.zalmerio.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class DrappDb extends SQLiteOpenHelper {
    /**
     * SQLiteOpenHelper compares this with the stored version and calls onUpgrade when it is
     * higher.
     */
    public static final int DATABASE_VERSION = 1;

    public static final String DATABASE_NAME = "DrappDb.db";


    public DrappDb(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(
                "create table contacts " +
                        "(id integer primary key, name text,phone text,email text, street text,place text)"
        );
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
    /**
     * Returns only the name column in row order; on an empty table the cursor starts past the end,
     * so the list is empty.
     */
    public ArrayList<String> getAllContacts() {
        ArrayList<String> array_list = new ArrayList<String>();

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res =  db.rawQuery( "select * from contacts", null );
        res.moveToFirst();

        while(res.isAfterLast() == false){
            array_list.add(res.getString(res.getColumnIndex("name")));
            res.moveToNext();
        }
        res.close();
        return array_list;
    }
    /**
     * id is left out so SQLite assigns the integer primary key.
     */
    public boolean insertContact  (String name, String phone, String email, String street,String place)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("name", name);
        contentValues.put("phone", phone);
        contentValues.put("email", email);
        contentValues.put("street", street);
        contentValues.put("place", place);
        db.insert("contacts", null, contentValues);
        return true;
    }
    public boolean updateContact (Integer id, String name, String phone, String email, String street,String place)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("name", name);
        contentValues.put("phone", phone);
        contentValues.put("email", email);
        contentValues.put("street", street);
        contentValues.put("place", place);
        // The id is bound as an argument; an id matching no row changes nothing and yields false.
        int rows = db.update("contacts", contentValues, "id = ? ", new String[] { Integer.toString(id) } );
        return rows > 0;
    }
}
