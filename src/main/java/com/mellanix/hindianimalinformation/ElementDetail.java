/*
 * Shows one story's pages in a swipeable pager, each page built from a title, a description and an
 * image taken from a resource array. The intent supplies the story index, the start page and a
 * flag that records whether the favourites grid opened this screen. The story index picks the
 * image array and the database rows, which feed the adapter. The previous, next, share and star
 * controls all act on the pager's current item, and each page change refreshes the counter and the
 * star. The image array is held for the whole lifetime of the activity and is released in
 * onDestroy.
 */
package com.mellanix.hindianimalinformation;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.util.ArrayList;

import pager.library.transforms.effects.PageEffectTransformer;

public class ElementDetail extends Activity {

    ViewPager viewPager;
    ImageView pageImage;
    /**
     * One-based number of the selected page, set only in onPageSelected; page index 3 gives 4.
     */
    private int currentPage;
    ArrayList<String> titles;
    ArrayList<String> descriptions;
    /**
     * Added to the zero-based pager index so the label starts at 1 rather than 0.
     */
    int firstPageNumber = 1;
    /**
     * Zero-based page to open first, read from the "lstpos" extra.
     */
    int startPosition;
    /**
     * Zero-based story number; it indexes imageArray_ref directly and is turned into the one-based
     * database id storyIndex + 1.
     */
    int storyIndex;
    private int pageCount;
    Button btnnext, btnpre, button_share;
    TextView txtcItem;
    ImageView checkBox;
    AnimalDatabase mDb;
    FavouriteDatabase ldb;
    SharedPreferences sp, spl, indexPrefs;
    TypedArray imgs;
    private AdView adView;
    LinearLayout adContainer;
    PagerAdapter mPagerAdapter;
    /**
     * Last favourite status read from ldb; only the values 1 and 0 change the star icon, and any
     * other value leaves the icon as it was.
     */
    int chb_status = 0;
    /**
     * Holds the "fav" extra, which is 5 when FavouriteStory starts this screen and 0 when the
     * extra is absent.
     */
    int fromFrag;

    /**
     * Nine array resources indexed by storyIndex, so only indices 0 to 8 are valid; storyIndex 4
     * selects R.array.image5.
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
            R.array.image9,
    };
    /**
     * Resource id of the array chosen for this story, kept for obtainTypedArray.
     */
    int imageArray;

    @Override
    public void onBackPressed() {
        // The superclass call finishes this activity first; FavouriteStory finished itself before
        // it opened this screen, so a back press from a favourite rebuilds the grid.
        super.onBackPressed();
        if (fromFrag == 5) {
            startActivity(new Intent(this, FavouriteStory.class));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_element_detail);
        // getExtras must be non-null here, and getInt returns 0 for a missing key, so the pager
        // then opens on the first page.
        startPosition = getIntent().getExtras().getInt("lstpos");

        Bundle params = getIntent().getExtras();
        storyIndex = params.getInt("position");
        fromFrag = params.getInt("fav");

        // storyIndex 2 gives R.array.image3; an index of 9 or more throws
        // ArrayIndexOutOfBoundsException before the layout is filled.
        imageArray = imageArray_ref[storyIndex];
        // The TypedArray stays open because the adapter reads images from it, and onDestroy
        // recycles it.
        imgs = getResources().obtainTypedArray(imageArray);

        // The banner is created and loaded only when the purchase check returns false, so adView
        // stays null for buyers.
        if (!MainActivity.billing.isPurchased("com.purchase.hindianimalinfo")) {
            adView = new AdView(this, "YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
            adContainer = (LinearLayout) findViewById(R.id.adViewContainer);
            adContainer.addView(adView);
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // The border is set only after a banner has loaded; on an error the container
                    // keeps no frame.
                    adView.setBackgroundResource(R.drawable.banner_border);
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }
            });
            adView.loadAd();
        }

        viewPager = (ViewPager) findViewById(R.id.view_pager);
        pageImage = (ImageView) findViewById(R.id.imageView2);
        btnpre = (Button) findViewById(R.id.btnpre);
        btnnext = (Button) findViewById(R.id.btnnext);
        txtcItem = (TextView) findViewById(R.id.txtcitem);
        button_share = (Button) findViewById(R.id.share);
        checkBox = (ImageView) findViewById(R.id.checkBox);
        sp = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        SharedPreferences.Editor edit = sp.edit();

        spl = getSharedPreferences("Sahitya", MODE_PRIVATE);
        SharedPreferences.Editor edt = spl.edit();

        indexPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        // the stored index is read but not used; the position from the intent is kept
        indexPrefs.getInt("index", storyIndex);

        mDb = new AnimalDatabase(getApplication());
        // Database ids are one-based, so story 0 reads the rows with id 1.
        descriptions = mDb.getDescriptions(storyIndex + 1);
        mDb = new AnimalDatabase(getApplication());
        titles = mDb.getTitles(storyIndex + 1);
        // The page count comes from the titles list, while the adapter and onPageSelected rely on
        // the descriptions having the same length.
        pageCount = mDb.getTitles(storyIndex + 1).size();

        // Page i of the adapter uses titles.get(i), descriptions.get(i) and the images in imgs.
        mPagerAdapter = new ImagePagerAdapter(this,titles,descriptions,storyIndex,imgs);
        viewPager.setAdapter(mPagerAdapter);

        // The page listener is registered further down, so this jump does not reach
        // onPageSelected, which is why the label and the star are set by hand below.
        viewPager.setCurrentItem(startPosition);
        viewPager.setPageTransformer(true,new PageEffectTransformer());
        // The two ints are added before any string is joined: a start of 3 with 10 pages gives
        // "4/10".
        txtcItem.setText(firstPageNumber + viewPager.getCurrentItem() + "/" + String.valueOf(pageCount));

        ldb = new FavouriteDatabase(this);
        // The star shows the status of the start page, because the current page is not yet
        // reported through the listener.
        chb_status = ldb.isFavourite(storyIndex, startPosition);
        if (chb_status == 1) {
            checkBox.setImageResource(R.drawable.star);
        } else if (chb_status == 0) {

            checkBox.setImageResource(R.drawable.stars);
        }

        btnpre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At page 0 the index falls to -1 and the boundary check returns it to 0, so the
                // pager stays on the first page.
                int tem = viewPager.getCurrentItem();
                tem = tem - 1;
                // checking boundary
                if (tem < 0) {
                    tem = tem + 1;
                }
                viewPager.setCurrentItem(tem);

            }
        });

        btnnext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With 10 pages and index 9 the next index is 10, which equals getCount, so it
                // drops back to 9.
                int tem = viewPager.getCurrentItem();
                tem = tem + 1;
                // checking boundary
                if (tem >= viewPager.getAdapter().getCount()) {
                    tem = tem - 1;
                }
                viewPager.setCurrentItem(tem);
            }
        });

        button_share
                .setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // Both lists are read at the same current index, so the shared text
                        // matches the page being shown.
                        String msg = titles.get(viewPager.getCurrentItem()) + "\n\n" + descriptions.get(viewPager.getCurrentItem());
                        Intent sendIntent = new Intent();
                        sendIntent.setAction(Intent.ACTION_SEND);
                        sendIntent.putExtra(Intent.EXTRA_TEXT, "Hindi Animal Information at: https://play.google.com/store/apps/details?id=com.example.hindianimalinformation\n\n" + msg);
                        sendIntent.setType("text/plain");
                        startActivity(sendIntent);
                    }
                });


        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The status is read again for the current page here, so the branch follows the
                // stored row and not a value cached by an earlier page.
                chb_status = ldb.isFavourite(storyIndex, viewPager.getCurrentItem());
                if (chb_status == 1) {
                    checkBox.setImageResource(R.drawable.stars);
                    ldb.insertFavourite(1, storyIndex, viewPager.getCurrentItem(), titles.get(viewPager.getCurrentItem()));
                    Toast.makeText(ElementDetail.this, "added to favourite", Toast.LENGTH_SHORT).show();
                } else if (chb_status == 0) {
                    checkBox.setImageResource(R.drawable.star);
                    ldb.removeFavourite(storyIndex, viewPager.getCurrentItem());
                    Toast.makeText(ElementDetail.this, "removed from favourite", Toast.LENGTH_SHORT).show();
                }

            }
        });


        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                // Converts the zero-based position to the number shown; position 0 shows 1.
                currentPage = position + 1;
                // This label puts spaces around the slash and counts descriptions, so it reads "4
                // / 10" where onCreate wrote "4/10".
                txtcItem.setText(Integer.toString(currentPage) + " / " + Integer.toString(descriptions.size()));
                // Each newly selected page gets its own status, so the star never carries over
                // from the page before.
                chb_status = ldb.isFavourite(storyIndex, position);

                if (chb_status == 1) {
                    checkBox.setImageResource(R.drawable.star);
                } else if (chb_status == 0) {
                    checkBox.setImageResource(R.drawable.stars);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // adView is null when the purchase check skipped the banner.
        if (adView != null) {
            adView.destroy();
        }
        // Releases the TypedArray opened in onCreate; it must not be read after this call.
        imgs.recycle();
        super.onDestroy();
    }
}
