/*
 * Robolectric tests of the two category screens: the image grid reached from position 0 and the
 * text list reached from position 7. Each test walks from MainActivity through Screens, taps an
 * item and reads the intent that the tap started. In that intent, lstpos is the tapped index and
 * position is the category. Two more tests cover ads under the stubs. Interstitials never load, so
 * every tap must still open its page. The banner container holds one AdView unless the purchase is
 * marked.
 */
package com.mellanix.hindianimalinformation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CategoryTest {
    @Test
    public void imageGridShowsTheCategoryAndOpensTheTappedAnimal() throws Exception {
        list category = Screens.category(0);
        assertEquals("पालतू जानवर ", ((TextView) category.findViewById(R.id.tvTitle)).getText().toString());
        AdapterView<?> grid = category.findViewById(R.id.listview5);
        // Category 0 holds three animals, so valid tap indexes are 0 to 2.
        assertEquals(3, grid.getAdapter().getCount());
        View cell = grid.getAdapter().getView(1, null, grid);
        assertEquals("बिल्ली", ((TextView) cell.findViewById(R.id.text1)).getText().toString());
        assertTrue(((ImageView) cell.findViewById(R.id.imageView2)).getDrawable() != null);

        Screens.tap(category, R.id.listview5, 1);
        Intent intent = shadowOf(category).getNextStartedActivity();
        assertEquals(ElementDetail.class.getName(), intent.getComponent().getClassName());
        // lstpos carries the tapped index and position carries the category, so the page screen
        // can find the animal.
        assertEquals(1, intent.getIntExtra("lstpos", -1));
        assertEquals(0, intent.getIntExtra("position", -1));
    }

    @Test
    public void textListShowsTheCategoryAndOpensTheTappedAnimal() throws Exception {
        list1 category = Screens.category(7);
        // The text list puts the category title in the action bar, not in a tvTitle view.
        assertEquals("भारत के जूलॉजिकल पार्क", category.getSupportActionBar().getTitle().toString());
        ListView names = category.findViewById(R.id.listview);
        assertEquals("नेहरू जूलॉजिकल पार्क", names.getItemAtPosition(2));
        // The value 0xFF5C0724 is read as an ARGB int, which is why the alpha byte is included.
        assertEquals(0xFF5C0724, ((ColorDrawable) names.getDivider()).getColor());
        assertEquals(5, names.getDividerHeight());

        Screens.tap(category, R.id.listview, 2);
        Intent intent = shadowOf(category).getNextStartedActivity();
        assertEquals(ElementDetail1.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra("lstpos", -1));
        assertEquals(7, intent.getIntExtra("position", -1));
        assertEquals("नेहरू जूलॉजिकल पार्क", intent.getStringExtra("lstval"));
    }

    @Test
    public void fifthTapStillOpensThePageWhenNoInterstitialLoaded() throws Exception {
        // Each pair holds a category position and the id of the view that lists its animals.
        Object[][] screens = {{0, R.id.listview5}, {7, R.id.listview}};
        for (Object[] screen : screens) {
            Activity category = Screens.category((Integer) screen[0]);
            for (int tap = 1; tap <= 5; tap++) {
                // tap % 3 gives 1, 2, 0, 1, 2, which stays inside the three items while making
                // five taps.
                Screens.tap(category, (Integer) screen[1], tap % 3);
                // getNextStartedActivity removes the intent it returns, so each check sees only
                // the intent from this tap.
                assertEquals(tap % 3, shadowOf(category).getNextStartedActivity().getIntExtra("lstpos", -1));
            }
        }
    }

    @Test
    public void bannerShowsWhileUnpaidAndNotForABuyer() throws Exception {
        for (boolean bought : new boolean[]{false, true}) {
            for (int position : new int[]{0, 7}) {
                // A fresh start replaces the shared billing object, so a purchase marked in an
                // earlier pass does not carry over.
                MainActivity main = Screens.start();
                if (bought) {
                    // The purchase is marked after start, because start creates the
                    // BillingProcessor that the screens then ask.
                    MainActivity.billing.markPurchased("com.purchase.hindianimalinfo");
                }
                Screens.tap(main, R.id.listview5, position);
                Activity category = Screens.next(main);
                Screens.tap(category, position == 7 ? R.id.listview : R.id.listview5, 0);
                // Both the category screen and the animal page it opens are checked.
                for (Activity screen : new Activity[]{category, Screens.next(category)}) {
                    LinearLayout ads = screen.findViewById(R.id.adViewContainer);
                    // The screen class and the bought flag go into the assertion message, to show
                    // which of the eight cases failed.
                    assertEquals(screen.getClass() + " bought " + bought, bought ? 0 : 1, ads.getChildCount());
                    if (!bought) {
                        assertTrue(ads.getChildAt(0) instanceof AdView);
                    }
                }
            }
        }
    }
}
