/*
 * Robolectric tests of the animal page screens, reached from category 0 with images and from
 * category 7 with text only. They cover the counter, the visible page's title, description and
 * image, previous and next with stops at both ends, sharing, and the favourite star. The helpers
 * open a page through the real category screen and find which ViewPager child is on screen. A
 * ViewPager also keeps the neighbouring pages as children, so the first child is not necessarily
 * the current page.
 */
package com.mellanix.hindianimalinformation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PagesTest {
    /** Opens the page of animal index in category position, through the category's screen. */
    static Activity page(int position, int index) throws Exception {
        Activity category = Screens.category(position);
        // The text category lists its animals in a ListView with another id, so the view to tap
        // depends on the category.
        Screens.tap(category, position == 7 ? R.id.listview : R.id.listview5, index);
        return Screens.next(category);
    }

    /** The page view that the pager shows now. */
    static View shown(Activity screen) {
        ViewPager pager = screen.findViewById(R.id.view_pager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The pager scrolls by whole pages, so only the current child's left edge equals the
            // scroll offset. Neighbours sit one page width to either side.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page shown");
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void imagePageShowsTheTappedAnimal() throws Exception {
        Activity screen = page(0, 1);
        // The counter lives outside the pager, so it is read from the whole window. Tapped index 1
        // of three shows as "2/3".
        assertEquals("2/3", text(screen.getWindow().getDecorView(), R.id.txtcitem));
        View page = shown(screen);
        assertEquals("बिल्ली (Cat)", text(page, R.id.titleitem));
        assertTrue(text(page, R.id.pageritem).startsWith("बिल्ली एक छोटा मांसाहारी"));
        assertNotNull(((ImageView) page.findViewById(R.id.imageView)).getDrawable());
    }

    @Test
    public void textPageShowsTheTappedAnimalWithoutImage() throws Exception {
        Activity screen = page(7, 2);
        assertEquals("3/3", text(screen.getWindow().getDecorView(), R.id.txtcitem));
        View page = shown(screen);
        assertEquals("नेहरू जूलॉजिकल पार्क, हैदराबाद", text(page, R.id.titleitem));
        assertTrue(text(page, R.id.pageritem).startsWith("यह पार्क हैदराबाद में है"));
        // Text-only pages are built without an imageView, so the lookup returns null.
        assertNull(page.findViewById(R.id.imageView));
    }

    @Test
    public void previousAndNextMoveOnePageAndStopAtTheEnds() throws Exception {
        for (int position : new int[]{0, 7}) {
            Activity screen = page(position, 1);
            View next = screen.findViewById(R.id.btnnext);
            View previous = screen.findViewById(R.id.btnpre);
            next.performClick();
            // After a button press the counter is written with spaces around the slash, unlike the
            // "2/3" set when the screen opens.
            assertEquals("3 / 3", text(screen.getWindow().getDecorView(), R.id.txtcitem));
            next.performClick();
            // A second next on the last page leaves the pager at index 2.
            assertEquals(2, ((ViewPager) screen.findViewById(R.id.view_pager)).getCurrentItem());
            previous.performClick();
            previous.performClick();
            // Two previous clicks from index 2 reach index 0, shown as "1 / 3".
            assertEquals("1 / 3", text(screen.getWindow().getDecorView(), R.id.txtcitem));
            previous.performClick();
            // Previous on the first page leaves the pager at index 0.
            assertEquals(0, ((ViewPager) screen.findViewById(R.id.view_pager)).getCurrentItem());
        }
    }

    @Test
    public void shareSendsThePagesTitleAndDescription() throws Exception {
        // Each pair holds a category and the start of the shared text expected for its second
        // page: title, a blank line, then the description.
        String[][] pages = {{"0", "बिल्ली (Cat)\n\nबिल्ली एक छोटा"}, {"7", "मैसूर\n\nमैसूर का यह चिड़ियाघर"}};
        for (String[] expected : pages) {
            Activity screen = page(Integer.parseInt(expected[0]), 0);
            // The screen opens at index 0, so one next moves to index 1. This checks that share
            // uses the page shown now, not the one tapped.
            screen.findViewById(R.id.btnnext).performClick();
            screen.findViewById(R.id.share).performClick();
            Intent sent = shadowOf(screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_SEND, sent.getAction());
            assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains(expected[1]));
        }
    }

    @Test
    public void starAddsThePageThenRemovesIt() throws Exception {
        for (int position : new int[]{0, 7}) {
            Activity screen = page(position, 2);
            ImageView star = screen.findViewById(R.id.checkBox);
            // R.drawable.star marks an unsaved page and R.drawable.stars marks a saved one.
            assertEquals(R.drawable.star, shadowOf(star.getDrawable()).getCreatedFromResId());
            star.performClick();
            assertEquals("added to favourite", ShadowToast.getTextOfLatestToast());
            assertEquals(R.drawable.stars, shadowOf(star.getDrawable()).getCreatedFromResId());
            // isFavourite gives 0 once the page is saved.
            assertEquals(0, new FavouriteDatabase(screen).isFavourite(position, 2));

            screen.findViewById(R.id.btnpre).performClick();
            // Moving to index 1, which is not saved, redraws the empty star. The star is therefore
            // read again for each page shown.
            assertEquals(R.drawable.star, shadowOf(star.getDrawable()).getCreatedFromResId());
            screen.findViewById(R.id.btnnext).performClick();
            assertEquals(R.drawable.stars, shadowOf(star.getDrawable()).getCreatedFromResId());

            star.performClick();
            assertEquals("removed from favourite", ShadowToast.getTextOfLatestToast());
            assertEquals(R.drawable.star, shadowOf(star.getDrawable()).getCreatedFromResId());
            // After removal no row matches, so isFavourite returns 1.
            assertEquals(1, new FavouriteDatabase(screen).isFavourite(position, 2));
        }
    }
}
