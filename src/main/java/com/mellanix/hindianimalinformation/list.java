/*
 * Shows the animals of one category as an image grid and opens ElementDetail when an item is
 * tapped. The position extra selects the action-bar title, the typed array of images and the names
 * requested from the database. Banner and interstitial ads load only when the purchase check
 * reports the product as not bought; on every fifth tap a loaded interstitial is shown and the
 * detail opens after it is dismissed. onDestroy releases both ads and recycles the typed array.
 */
package com.mellanix.hindianimalinformation;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.util.ArrayList;

public class list extends AppCompatActivity {

    AnimalDatabase database;
    ArrayList<String> names;
    /**
     * Category index from the launching intent; the click handler's own position parameter shadows
     * it, so the handler reads list.this.position.
     */
    int position;
    TypedArray images;
    LinearLayout adContainer;
    InterstitialAd interstitialAd;
    /**
     * Taps since the last reset; compared with 5 in the click handler.
     */
    int clickCount;

    private AdView adView;

    String[] titles = {"पालतू जानवर ", "जंगली जानवर ", "समुद्री जीव  ", "गाय और गायों के प्रकार ", "रेंगने वाले जीव (सरीसृप) ", "अन्य जीव / कीटक ",
            "साँप  और सांपों के प्रकार", "भारत के जूलॉजिकल पार्क", "कुत्तों की प्रजातियां", "हमारे अन्य एप्लिकेशन"};

    /**
     * Typed-array resource per category, indexed by the same position as titles; for example
     * position 2 loads R.array.image3.
     */
    Integer[] imageArrayIds = {R.array.image1, R.array.image2, R.array.image3, R.array.image4, R.array.image5, R.array.image6, R.array.image7, R.array.image8, R.array.image9};

    int imageArrayId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.list5);

        // Requires the launching intent to carry extras; a missing position key reads as 0, the
        // first category.
        position = getIntent().getExtras().getInt("position");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // With DISPLAY_SHOW_CUSTOM as the only display option, abs_layout replaces the standard
        // title and its tvTitle receives the category name.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(R.layout.abs_layout);
        TextView textTitle= (TextView) findViewById(R.id.tvTitle);
        textTitle.setText(titles[position]);
        // Created whether or not ads load, so onDestroy and the click handler can call it without
        // a null check.
        interstitialAd = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");
        try {
            // Any exception thrown in this block skips the rest of the ad setup and the screen
            // continues without ads.
            if (!MainActivity.billing.isPurchased("com.purchase.hindianimalinfo")) {
            adView = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
            adContainer = (LinearLayout) findViewById(R.id.adViewContainer);
            adContainer.addView(adView);
            adView.setAdListener(new AdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                }
                @Override
                public void onAdLoaded(Ad ad) {
                    adView.setBackgroundResource(R.drawable.banner_border);
                }
                @Override
                public void onAdClicked(Ad ad) {
                }
                @Override
                public void onLoggingImpression(Ad ad) {
                }
            });
            adView.loadAd();
            // Preloading here lets isAdLoaded be true by the time the fifth tap arrives.
            interstitialAd.loadAd();
        }
        } catch (Exception e) {}
        imageArrayId = imageArrayIds[position];

        // Must be recycled once the grid no longer needs it, which onDestroy does.
        images = getResources().obtainTypedArray(imageArrayId);
        database = new AnimalDatabase(getApplication());
        // The category number is position + 1, so position 0 requests category 1.
        names = database.getNames(position + 1);
        final GridView listView = (GridView) findViewById(R.id.listview5);
        listView.setAdapter(new ImageListAdapter2(this, images, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view,
                                    final int position, long id) {

                // every fifth click shows the interstitial first, if it is loaded
                clickCount++;
                // clickCount resets on every fifth click. When the interstitial is shown, the
                // detail is opened from onInterstitialDismissed instead of here.
                if (clickCount == 5) {
                    // When loaded, the ad is shown and no detail opens now; otherwise the count
                    // still resets and the detail opens immediately.
                    if (interstitialAd.isAdLoaded()) {
                        interstitialAd.show();
                        clickCount = 0;

                    } else {
                        clickCount = 0;
                        final String item = (String) listView.getItemAtPosition(position);

                        Intent i = new Intent(list.this, ElementDetail.class);
                        // lstpos is the tapped item index, position the category index and lstval
                        // the item's name taken from the adapter.
                        i.putExtra("lstpos", position);
                        i.putExtra("position", list.this.position);
                        i.putExtra("lstval", item);
                        startActivity(i);
                    }
                    // A listener is attached on every fifth tap and captures that tap's index,
                    // which onInterstitialDismissed uses to open the matching detail.
                    interstitialAd.setAdListener(new InterstitialAdListener() {
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {

                        }
                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            final String item = (String) listView.getItemAtPosition(position);

                            Intent i = new Intent(list.this, ElementDetail.class);
                            i.putExtra("lstpos", position);
                            i.putExtra("position", list.this.position);
                            i.putExtra("lstval", item);
                            startActivity(i);
                            // Loads the next interstitial so it can be shown on a later fifth tap.
                            interstitialAd.loadAd();
                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {

                        }

                        @Override
                        public void onAdLoaded(Ad ad) {

                        }

                        @Override
                        public void onAdClicked(Ad ad) {

                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {

                        }
                    });
                } else {
                    final String item = (String) listView.getItemAtPosition(position);

                    Intent i = new Intent(list.this, ElementDetail.class);
                    i.putExtra("lstpos", position);
                    i.putExtra("position", list.this.position);
                    i.putExtra("lstval", item);
                    startActivity(i);
                }

            }
        });


    }

    @Override
    protected void onDestroy() {
        // adView stays null when ad setup was skipped, hence the check; interstitialAd always
        // exists after onCreate.
        if (adView != null) {
            adView.destroy();
        }
        interstitialAd.destroy();
        images.recycle();
        super.onDestroy();
    }
}
