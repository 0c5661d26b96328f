/*
 * Stores favourite pages in SQLite, one row per save, keyed by story and page. Callers toggle a
 * page with insertFavourite and removeFavourite and ask isFavourite which state it is in. The
 * favourites screen reads three lists through separate queries that all order by _id. The lists
 * line up only if no insert or delete happens between those calls.
 */
package com.mellanix.hindianimalinformation;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * The pages saved as favourites, each by story, page and title. The three lists keep the order in
 * which the pages were saved, so index i names the same favourite in all of them.
 */
class FavouriteDatabase extends SQLiteOpenHelper {

    public FavouriteDatabase(Context context) {
        super(context, "favourites.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // No unique constraint covers story and page. Saving the same page twice therefore stores
        // two rows, and both would be listed.
        db.execSQL("CREATE TABLE favourites (_id INTEGER PRIMARY KEY, status INTEGER, story INTEGER, page INTEGER, title TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void insertFavourite(int status, int story, int page, String title) {
        ContentValues values = new ContentValues();
        values.put("status", status);
        values.put("story", story);
        values.put("page", page);
        values.put("title", title);
        getWritableDatabase().insert("favourites", null, values);
    }

    public void removeFavourite(int story, int page) {
        // Deletes every row matching the story and page, so duplicates all go at once. No match
        // deletes nothing.
        getWritableDatabase().delete("favourites", "story = ? AND page = ?", storyAndPage(story, page));
    }

    /**
     * 1 when the page is not saved yet, 0 when it is.
     */
    public int isFavourite(int story, int page) {
        try (Cursor cursor = getReadableDatabase().query("favourites", new String[]{"_id"}, "story = ? AND page = ?",
                storyAndPage(story, page), null, null, null)) {
            // The inverted value follows from the count: no matching row gives 1, and one or more
            // rows give 0.
            return cursor.getCount() == 0 ? 1 : 0;
        }
    }

    public ArrayList<String> getFavouriteNames() {
        ArrayList<String> names = new ArrayList<>();
        try (Cursor cursor = rows("title")) {
            while (cursor.moveToNext()) {
                names.add(cursor.getString(0));
            }
        }
        return names;
    }

    public ArrayList<Integer> getFavouriteStories() {
        return positions("story");
    }

    public ArrayList<Integer> getFavouritePages() {
        return positions("page");
    }

    private ArrayList<Integer> positions(String column) {
        ArrayList<Integer> positions = new ArrayList<>();
        try (Cursor cursor = rows(column)) {
            while (cursor.moveToNext()) {
                positions.add(cursor.getInt(0));
            }
        }
        return positions;
    }

    private Cursor rows(String column) {
        // The caller owns the returned cursor and must close it, as both readers do with
        // try-with-resources.
        return getReadableDatabase().query("favourites", new String[]{column}, null, null, null, null, "_id");
    }

    private static String[] storyAndPage(int story, int page) {
        // Both values are bound as text. The INTEGER affinity of the columns makes SQLite compare
        // them as numbers.
        return new String[]{String.valueOf(story), String.valueOf(page)};
    }
}
