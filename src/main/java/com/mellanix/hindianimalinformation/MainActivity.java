/*
 * Shows the nine categories and routes taps. The tapped grid position, counting from 0, goes as
 * the "position" extra to list, or to list1 for position 7. The bar item starts FavouriteStory.
 * onCreate also installs a new shared BillingProcessor, which the other screens read to decide on
 * ads.
 */
package com.mellanix.hindianimalinformation;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;

import billing.BillingProcessor;

/**
 * The start: the nine categories in a grid. Category 7 opens as a text list in list1 and every
 * other one as an image grid in list; the bar's item opens the favourites.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Every screen asks it whether the purchase that removes the ads is owned.
     */
    public static BillingProcessor billing;

    /**
     * The menu item id. onOptionsItemSelected matches on it, and the tests click it by this value.
     */
    static final int FAVOURITES = 1;

    /**
     * This array is parallel with imageIds: index i is the label and picture of grid position i.
     */
    String[] titles = {"पालतू जानवर ", "जंगली जानवर ", "समुद्री जीव  ", "गाय और गायों के प्रकार ", "रेंगने वाले जीव (सरीसृप) ", "अन्य जीव / कीटक ",
            "साँप  और सांपों के प्रकार", "भारत के जूलॉजिकल पार्क", "कुत्तों की प्रजातियां"};

    int[] imageIds = {R.drawable.category1, R.drawable.category2, R.drawable.category3, R.drawable.category4, R.drawable.category5,
            R.drawable.category6, R.drawable.category7, R.drawable.category8, R.drawable.category9};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list5);
        // Each new MainActivity replaces the shared object, so any purchase recorded on the old
        // one no longer counts.
        billing = new BillingProcessor();

        GridView gridView = (GridView) findViewById(R.id.listview5);
        gridView.setAdapter(new ImageGridAdapter(this, imageIds, titles));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 7 is the eighth entry of titles. It is the only one shown as a text
                // list; every other position opens the image grid.
                Intent intent = new Intent(MainActivity.this, position == 7 ? list1.class : list.class);
                intent.putExtra("position", position);
                startActivity(intent);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // SHOW_AS_ACTION_ALWAYS keeps the favourites item in the bar instead of the overflow menu.
        menu.add(Menu.NONE, FAVOURITES, Menu.NONE, "पसंदीदा").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == FAVOURITES) {
            startActivity(new Intent(this, FavouriteStory.class));
            return true;
        }
        // Unknown items go to the superclass, which handles the rest and returns its own answer.
        return super.onOptionsItemSelected(item);
    }
}
