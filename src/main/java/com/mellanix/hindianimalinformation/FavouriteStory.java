/*
 * Loads every saved favourite from the database once in onCreate and shows them in a grid through
 * ImageListAdapter, together with the nine image-array resources. Tapping a cell finishes this
 * screen and opens the story page for that favourite: ElementDetail1 for story 7 and ElementDetail
 * for any other story, with the flag 5 so that back returns here. A long press records the cell
 * and opens a context menu whose Delete entry removes the row and restarts this activity to reload
 * the lists. The Share entry sends a fixed text about the app.
 */
package com.mellanix.hindianimalinformation;

import android.content.Intent;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

/**
 * Grid of saved favourites. favouriteNames, favouriteStories and favouritePages are parallel lists,
 * and index i in each describes the same entry.
 */
public class FavouriteStory extends AppCompatActivity {
    ArrayList<String> favouriteNames = new ArrayList<>();
    ArrayList<Integer> favouriteStories = new ArrayList<>();
    ArrayList<Integer> favouritePages = new ArrayList<>();
    GridView listview5;
    FavouriteDatabase db;
    int favCategory, favPosition;
    /**
     * Grid cell of the last long press; onContextItemSelected reads the story and page at this
     * index.
     */
    int selectedPosition;

    /**
     * Same nine array resources as ElementDetail, passed to the adapter, presumably indexed there
     * by story number.
     */
    Integer[] imageArray_ref = {
            R.array.image1,
            R.array.image2,
            R.array.image3,
            R.array.image4,
            R.array.image5,
            R.array.image6,
            R.array.image7,
            R.array.image8,
            R.array.image9,};


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }


    @Override
    public boolean onContextItemSelected(MenuItem item) {

        // Menu items are matched by their title text, so the entries in context_menu must be
        // titled exactly "Delete" and "Share".
        if (item.getTitle().equals("Delete")) {
            favCategory = favouriteStories.get(selectedPosition);
            favPosition = favouritePages.get(selectedPosition);
            // Both keys come from the parallel lists at selectedPosition; cell 2 deletes the row
            // with story favouriteStories.get(2) and page favouritePages.get(2).
            db.removeFavourite(favCategory, favPosition);
            // Finishing and relaunching with the same intent runs onCreate again, which rereads
            // all three lists without the deleted row.
            finish();
            startActivity(getIntent());
        } else if (item.getTitle().equals("Share")) {
            Intent sendIntent=new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            String msg = "Hindi Animal Information App:https://play.google.com/store/apps/details?id=com.example.hindianimalinformation";
            sendIntent.putExtra(Intent.EXTRA_TEXT, msg);
            sendIntent.setType("text/plain");
            startActivity(sendIntent);

        } else {
            // Returning false lets other handlers process items this method does not recognise.
            return false;
        }

        return true;
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.list5);

        final ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setCustomView(R.layout.abs_layout1);


        db = new FavouriteDatabase(this);
        // The three lists are read by three separate queries, and the grid needs them to stay in
        // the same order.
        favouriteNames = db.getFavouriteNames();
        favouriteStories = db.getFavouriteStories();
        favouritePages = db.getFavouritePages();



        listview5 = (GridView) findViewById(R.id.listview5);

        // The adapter receives the same list objects that the click handlers read, so a cell's
        // position indexes all three.
        ImageListAdapter adapter = new ImageListAdapter(FavouriteStory.this, favouriteNames, favouriteStories, favouritePages, imageArray_ref);
        listview5.setAdapter(adapter);

        listview5.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Story 7 is sent to the text-only pager; every other story goes to the image
                // pager.
                if (favouriteStories.get(position) == 7) {
                    // This screen finishes before the detail screen starts, and the detail
                    // screen's back handler starts a fresh copy for the flag 5.
                    finish();
                    Intent myIntent = new Intent();
                    myIntent.setClass(FavouriteStory.this, ElementDetail1.class);
                    // The stored page becomes the detail screen's start position, and the story
                    // number becomes its "position" extra.
                    myIntent.putExtra("lstpos", favouritePages.get(position));
                    myIntent.putExtra("position", favouriteStories.get(position));
                    myIntent.putExtra("lstval", favouriteNames.get(position));
                    // The value 5 is what the detail screens check on back to return to this grid.
                    myIntent.putExtra("fav", 5);
                    startActivity(myIntent);
                } else {
                    finish();
                    Intent myIntent = new Intent();
                    myIntent.setClass(FavouriteStory.this, ElementDetail.class);
                    myIntent.putExtra("lstpos", favouritePages.get(position));
                    myIntent.putExtra("position", favouriteStories.get(position));
                    myIntent.putExtra("lstval", favouriteNames.get(position));
                    myIntent.putExtra("fav", 5);
                    startActivity(myIntent);
                }

            }
        });

        listview5.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is saved before the menu opens, because the menu callback receives
                // no position of its own.
                selectedPosition = position;
                // Registering on each long press is harmless, and openContextMenu then calls
                // onCreateContextMenu for the grid.
                registerForContextMenu(listview5);
                openContextMenu(listview5);
                return true;
            }
        });

    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);

        MenuInflater inflater = getMenuInflater();
        // The entries come from R.menu.context_menu, and the handler above matches them by title.
        inflater.inflate(R.menu.context_menu, menu);
        menu.setHeaderTitle("Select Action");
        menu.setHeaderIcon(R.mipmap.ic_launcher);

    }

}
