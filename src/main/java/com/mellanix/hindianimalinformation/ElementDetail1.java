/*
 * Opens one story as a text-only pager, taking its story index, start page and source flag from
 * the intent extras. Titles and descriptions come from the database row storyIndex + 1 and are
 * passed to the adapter. The pager's current item drives every control: previous and next move one
 * page within bounds, share sends the current page, and the star reads and changes the favourite
 * row for that page. A page change updates the counter and the star, and a back press returns to
 * the favourites grid when that grid opened the screen.
 */
package com.mellanix.hindianimalinformation;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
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

/**
 * Same page screen as ElementDetail but built with TextPagerAdapter and without an image array.
 * The favourites grid opens it for story index 7.
 */
public class ElementDetail1 extends Activity {

    ViewPager viewPager;
    private int currentPage;
    ArrayList<String> titles;
    ArrayList<String> descriptions;
    /**
     * Offset that turns the zero-based pager index into the one-based page number shown.
     */
    int firstPageNumberInit = 1;
    int startPosition;
    int storyIndex;
    private int pageCount;
    Button btnnext, btnpre, button_share;
    TextView txtcItem;
    ImageView checkBox;
    AnimalDatabase mDb;
    FavouriteDatabase ldb;
    SharedPreferences sp, spl;
    private AdView adView;
    LinearLayout adContainer;
    PagerAdapter mPagerAdapter;
    int chb_status = 0;
    /**
     * The "fav" extra; 5 marks a launch from the favourites grid, and a missing extra reads as 0.
     */
    int fromFrag;

    @Override
    public void onBackPressed() {
        // The activity finishes in the superclass call, and the grid is started again only for
        // launches flagged with 5.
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
        // When the extra is absent, getInt gives 0 and the pager opens on the first page.
        startPosition = getIntent().getExtras().getInt("lstpos");

        Bundle params = getIntent().getExtras();
        storyIndex = params.getInt("position");
        fromFrag = params.getInt("fav");

        // Any exception thrown while setting up the banner is caught and dropped, so the pages
        // still load without an ad.
        try{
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
                        // Only a loaded banner gets the border drawable; the error callback leaves
                        // the container as it is.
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
        } catch (Exception e) {
        }

        viewPager = (ViewPager) findViewById(R.id.view_pager);
        btnpre = (Button) findViewById(R.id.btnpre);
        btnnext = (Button) findViewById(R.id.btnnext);
        txtcItem = (TextView) findViewById(R.id.txtcitem);

        button_share = (Button) findViewById(R.id.share);
        checkBox = (ImageView) findViewById(R.id.checkBox);
        sp = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        SharedPreferences.Editor edit = sp.edit();
        spl = getSharedPreferences("Sahitya", MODE_PRIVATE);

        SharedPreferences.Editor edt = spl.edit();

        mDb = new AnimalDatabase(getApplication());
        // Story 7 reads database id 8, because the ids are one-based.
        descriptions = mDb.getDescriptions(storyIndex + 1);
        mDb = new AnimalDatabase(getApplication());
        titles = mDb.getTitles(storyIndex + 1);
        pageCount = mDb.getTitles(storyIndex + 1).size();

        // Unlike the image screen, this adapter gets no TypedArray, so onDestroy has no array to
        // recycle.
        mPagerAdapter = new TextPagerAdapter(this,titles,descriptions,storyIndex);
        viewPager.setAdapter(mPagerAdapter);

        // This jump happens before the page listener exists, so the first label and star are
        // filled in just below.
        viewPager.setCurrentItem(startPosition);
        viewPager.setPageTransformer(true, new PageEffectTransformer());

        // Integer addition happens before concatenation: with start page 0 and 12 pages the label
        // reads "1/12".
        txtcItem.setText(firstPageNumberInit + viewPager.getCurrentItem() + "/" + String.valueOf(pageCount));

        ldb = new FavouriteDatabase(this);
        // The status is read for startPosition because no page-selected event has fired yet.
        chb_status = ldb.isFavourite(storyIndex, startPosition);
        if (chb_status == 1) {
            checkBox.setImageResource(R.drawable.star);
        } else if (chb_status == 0) {

            checkBox.setImageResource(R.drawable.stars);
        }

        btnpre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moving back from page 0 gives -1, which the check turns back into 0.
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
                // At the last index, count minus 1, the step reaches getCount and is undone, so
                // the pager stays put.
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
                        // The title and the description are read at one shared index and joined by
                        // a blank line under the fixed app line.
                        String msg = titles.get(viewPager.getCurrentItem()) + "\n\n" + descriptions.get(viewPager.getCurrentItem());
                        Intent sendIntent = new Intent();
                        sendIntent.setAction(Intent.ACTION_SEND);
                        sendIntent.putExtra(Intent.EXTRA_TEXT, "Hindi Animal Information app at: https://play.google.com/store/apps/details?id=com.example.hindianimalinformation\n\n" + msg);
                        sendIntent.setType("text/plain");
                        startActivity(sendIntent);
                    }
                });


        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The status is fetched for the page on screen at click time rather than taken
                // from chb_status.
                chb_status = ldb.isFavourite(storyIndex, viewPager.getCurrentItem());
                if (chb_status == 1) {
                    checkBox.setImageResource(R.drawable.stars);
                    ldb.insertFavourite(1, storyIndex, viewPager.getCurrentItem(), titles.get(viewPager.getCurrentItem()));
                    Toast.makeText(ElementDetail1.this, "added to favourite", Toast.LENGTH_SHORT).show();
                } else if (chb_status == 0) {
                    checkBox.setImageResource(R.drawable.star);
                    ldb.removeFavourite(storyIndex, viewPager.getCurrentItem());
                    Toast.makeText(ElementDetail1.this, "removed from favourite", Toast.LENGTH_SHORT).show();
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
                // position 0 becomes page 1 on the counter.
                currentPage = position + 1;
                // This counter counts descriptions and uses " / ", unlike the count of titles used
                // in onCreate.
                txtcItem.setText(Integer.toString(currentPage) + " / " + Integer.toString(descriptions.size()));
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
        // adView is null when the purchase check skipped the banner or when its setup threw before
        // the assignment.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
