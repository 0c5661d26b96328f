/*
 * Robolectric tests of the favourites screen. The helpers star pages through the real page
 * screens, open FavouriteStory from the main menu, and read grid cells. The tests check that saved
 * pages appear in save order with their names and pictures, and that a tap opens the page and Back
 * returns to a new favourites screen. They also check that the long-press menu either deletes a
 * favourite, which restarts the screen, or shares it.
 */
package com.mellanix.hindianimalinformation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FavouriteStoryTest {
    /** Stars page index of category position in its page screen. */
    static void save(int position, int index) throws Exception {
        // The page is not saved yet in a fresh test, so this click adds it.
        PagesTest.page(position, index).findViewById(R.id.checkBox).performClick();
    }

    static FavouriteStory favourites() throws Exception {
        MainActivity main = Screens.start();
        shadowOf(main).clickMenuItem(MainActivity.FAVOURITES);
        // Screens.next builds the activity that the menu click asked for, here FavouriteStory.
        return Screens.next(main);
    }

    static String name(GridView grid, int i) {
        // Calling getView with a null convertView builds a new cell, so the text is read without
        // any layout pass.
        return ((TextView) grid.getAdapter().getView(i, null, grid).findViewById(R.id.textGrid)).getText().toString();
    }

    @Test
    public void savedPagesShowAndOpenOnTheirPage() throws Exception {
        // Saves are listed in insert order: index 0 is (0,0), index 1 is (0,2) and index 2 is
        // (7,1).
        save(0, 0);
        save(0, 2);
        save(7, 1);
        FavouriteStory favourites = favourites();
        GridView grid = favourites.findViewById(R.id.listview5);
        assertEquals(3, grid.getAdapter().getCount());
        assertEquals("घोड़ा (Horse)", name(grid, 1));
        View cell = grid.getAdapter().getView(2, null, grid);
        assertEquals("श्री चामराजेंद्र प्राणी उद्यान, मैसूर", ((TextView) cell.findViewById(R.id.textGrid)).getText().toString());
        // Even though category 7 shows as a text list, its favourite cell gets the drawable
        // category8.
        assertEquals(R.drawable.category8, shadowOf(((ImageView) cell.findViewById(R.id.imageView)).getDrawable()).getCreatedFromResId());

        Screens.tap(favourites, R.id.listview5, 2);
        // Opening a page finishes the favourites screen, so Back must start it again, as the next
        // lines check.
        assertTrue(favourites.isFinishing());
        Activity page = Screens.next(favourites);
        assertEquals(ElementDetail1.class, page.getClass());
        // Page index 1 of three is shown counted from 1, as "2/3".
        assertEquals("2/3", ((TextView) page.findViewById(R.id.txtcitem)).getText().toString());
        page.onBackPressed();
        assertEquals(FavouriteStory.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        favourites = favourites();
        Screens.tap(favourites, R.id.listview5, 1);
        page = Screens.next(favourites);
        assertEquals(ElementDetail.class, page.getClass());
        // Favourite (0,2) opens the image page screen at its last page, which shows "3/3".
        assertEquals("3/3", ((TextView) page.findViewById(R.id.txtcitem)).getText().toString());
    }

    /** Long-presses entry i and picks the menu item at row. */
    static void longPress(FavouriteStory favourites, int i, int row) {
        GridView grid = favourites.findViewById(R.id.listview5);
        // The listener is called directly with a null view, so it must take the entry only from
        // the index.
        grid.getOnItemLongClickListener().onItemLongClick(grid, null, i, 0);
        ListView menu = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Row 0 of the dialog deletes the favourite and row 1 shares it.
        menu.performItemClick(null, row, 0);
    }

    @Test
    public void longPressDeletesOrShares() throws Exception {
        save(0, 0);
        save(0, 2);
        FavouriteStory favourites = favourites();
        longPress(favourites, 0, 0);
        // After a delete the screen finishes and starts itself again, so the new instance holds
        // the updated list.
        assertTrue(favourites.isFinishing());
        GridView grid = Screens.<FavouriteStory>next(favourites).findViewById(R.id.listview5);
        assertEquals(1, grid.getAdapter().getCount());
        // Deleting index 0 removes (0,0), leaving (0,2) as the only entry.
        assertEquals("घोड़ा (Horse)", name(grid, 0));

        favourites = favourites();
        longPress(favourites, 0, 1);
        Intent sent = shadowOf(favourites).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).startsWith("Hindi Animal Information App:"));
    }
}
