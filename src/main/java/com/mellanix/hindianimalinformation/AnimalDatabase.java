/*
 * Keeps the animal texts in a SQLite file that is filled once and then only read. The first
 * getReadableDatabase call, made by the first getter, creates the file and runs onCreate, which
 * loads the whole resource before that query returns. Later calls, even in a new process, reuse
 * the stored rows. The three getters share column, which orders by _id, so the position of a line
 * in the resource is the position of that animal in every list.
 */
package com.mellanix.hindianimalinformation;

import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * The animals of the nine categories. res/raw/animals.txt (category, name, title and description,
 * tab-separated) fills the table when the database is first created. Categories count from 1, and
 * each list keeps the file's order, so index i names the same animal in all three.
 */
class AnimalDatabase extends SQLiteOpenHelper {
    private final Application application;

    public AnimalDatabase(Application application) {
        // Version 1 is passed, so onUpgrade is never reached until this number is raised.
        super(application, "animals.db", null, 1);
        this.application = application;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // _id is an INTEGER PRIMARY KEY, so SQLite assigns increasing row ids in insert order, and
        // the getters rely on that for their ordering.
        db.execSQL("CREATE TABLE animals (_id INTEGER PRIMARY KEY, category INTEGER, name TEXT, title TEXT, description TEXT)");
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                application.getResources().openRawResource(R.raw.animals), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // A field that is not a number throws NumberFormatException, and a line with fewer
                // than four fields throws ArrayIndexOutOfBoundsException. SQLiteOpenHelper runs
                // onCreate in a transaction, so a throw rolls the table back and onCreate runs
                // again on the next open. Any fields after the fourth are ignored.
                String[] fields = line.split("\t");
                ContentValues values = new ContentValues();
                values.put("category", Integer.parseInt(fields[0]));
                values.put("name", fields[1]);
                values.put("title", fields[2]);
                values.put("description", fields[3]);
                db.insert("animals", null, values);
            }
        } catch (IOException e) {
            // IOException is checked, and onCreate cannot declare it.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public ArrayList<String> getNames(int category) {
        return column("name", category);
    }

    public ArrayList<String> getTitles(int category) {
        return column("title", category);
    }

    public ArrayList<String> getDescriptions(int category) {
        return column("description", category);
    }

    /**
     * A category with no rows gives an empty list, never null.
     */
    private ArrayList<String> column(String column, int category) {
        ArrayList<String> values = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query("animals", new String[]{column}, "category = ?",
                new String[]{String.valueOf(category)}, null, null, "_id")) {
            while (cursor.moveToNext()) {
                values.add(cursor.getString(0));
            }
        }
        return values;
    }
}
