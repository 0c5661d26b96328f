/*
 * Checks that the start screen shows all nine categories and routes each tap. Position 0 goes to
 * list, position 7 goes to list1 with the tapped position as its extra, and the menu item opens
 * FavouriteStory.
 */
package com.mellanix.hindianimalinformation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startShowsNineCategoriesAndOpensEach() {
        MainActivity main = Screens.start();
        // The grid count equals the length of the titles and imageIds arrays.
        assertEquals(9, ((GridView) main.findViewById(R.id.listview5)).getAdapter().getCount());

        Screens.tap(main, R.id.listview5, 0);
        // Each tap's intent is removed from the queue as it is read, so the next check sees only
        // its own intent.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(list.class.getName(), intent.getComponent().getClassName());
        assertEquals(0, intent.getIntExtra("position", -1));

        Screens.tap(main, R.id.listview5, 7);
        intent = shadowOf(main).getNextStartedActivity();
        assertEquals(list1.class.getName(), intent.getComponent().getClassName());
        assertEquals(7, intent.getIntExtra("position", -1));

        // clickMenuItem looks the item up by its id, so it relies on FAVOURITES.
        shadowOf(main).clickMenuItem(MainActivity.FAVOURITES);
        assertEquals(FavouriteStory.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
