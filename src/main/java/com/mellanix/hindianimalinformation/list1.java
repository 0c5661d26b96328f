/*
 * Shows the names in one category as a text list with a coloured divider and opens ElementDetail1
 * when a name is tapped. The position extra picks the action-bar title, the divider colour and the
 * database category. Banner and interstitial ads load only when the purchase check reports the
 * product as not bought; on every fifth tap a loaded interstitial is shown and the detail opens
 * after it is dismissed. onDestroy releases the ads.
 */
package com.mellanix.hindianimalinformation;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.util.ArrayList;

public class list1 extends AppCompatActivity {

    /**
     * Category index from the intent; the click handler's position parameter shadows it, hence
     * list1.this.position.
     */
    int position;
    AnimalDatabase database;
    ArrayList<String> names;
    InterstitialAd interstitialAd;
    /**
     * Counts taps since the last interstitial check and is reset to 0 on each fifth tap.
     */
    int clickCount;
    private AdView adView;
    LinearLayout adContainer;

    String[] titles = {"पालतू जानवर ", "जंगली जानवर ", "समुद्री जीव ", "गाय और गायों के प्रकार ", "रेंगने वाले जीव (सरीसृप) ", "अन्य जीव / कीटक ",
            "साँप  और सांपों के प्रकार", "भारत के जूलॉजिकल पार्क", "हमारे अन्य एप्लिकेशन"};
    /**
     * Divider colour per category, indexed by the same position as titles; indices 0 to 10 all
     * hold the same value.
     */
    String[] colors = {"#FF5C0724", "#FF5C0724", "#FF5C0724", "#FF5C0724", "#FF5C0724", "#FF5C0724", "#FF5C0724", "#FF5C0724", "#FF5C0724", "#FF5C0724", "#FF5C0724",
            "#312A60", "#393185", "#831F53", "#B62B76", "#831F53", "#D77C2D", "#AC621F", "#D77C2D",
            "#0B3622", "#135E3C", "#0B3622",
            "#5C7480", "#324852", "#5C7480",};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.list);
        // A missing position key reads as 0, the first category.
        position = getIntent().getExtras().getInt("position");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The title is wrapped in an HTML font tag so it renders white on the action bar.
        getSupportActionBar().setTitle(Html.fromHtml("<font color='#ffffff'>" + titles[position] + "</font>"));
        // Created regardless of purchase status, so later calls on it need no null check.
        interstitialAd = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");

        try {
            // Any exception during ad setup ends this block early and the list is still built,
            // without ads.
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
                // Preloaded so isAdLoaded can be true when the fifth tap arrives.
                interstitialAd.loadAd();
            }
        } catch (Exception e) {
        }
        database = new AnimalDatabase(getApplication());
        // The category number is position + 1, so position 0 requests category 1.
        names = database.getNames(position + 1);

        final ListView listView = (ListView) findViewById(R.id.listview);
        // parseColor reads both the six- and eight-digit forms used in colors.
        Drawable myDrawable = new ColorDrawable(Color.parseColor(colors[position]));
        listView.setDivider(myDrawable);
        // Divider thickness is 5 pixels.
        listView.setDividerHeight(5);

        listView.setAdapter(new TextListAdapter(this, names));


        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view,
                                    final int position, long id) {
                // Read before the branch so the immediate launch and the dismissal callback send
                // the same name.
                final String item = (String) listView.getItemAtPosition(position);

                // every fifth click shows the interstitial first, if it is loaded
                clickCount++;
                // clickCount resets on every fifth click. When the interstitial is shown, the
                // detail is opened from onInterstitialDismissed instead of here.
                if (clickCount == 5) {
                    // A loaded ad is shown and the detail waits for its dismissal; otherwise the
                    // count resets and the detail opens at once.
                    if (interstitialAd.isAdLoaded()) {
                        interstitialAd.show();

                        clickCount = 0;

                    } else {
                        clickCount = 0;
                        Intent intent = new Intent(list1.this, ElementDetail1.class);

                        // lstpos carries the tapped index, position the category and lstval the
                        // tapped name.
                        intent.putExtra("lstpos", position);
                        intent.putExtra("position", list1.this.position);
                        intent.putExtra("lstval", item);
                        startActivity(intent);
                    }
                    // A new listener is attached on each fifth tap, capturing that tap's index and
                    // name for onInterstitialDismissed.
                    interstitialAd.setAdListener(new InterstitialAdListener() {
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {

                        }
                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            Intent intent = new Intent(list1.this, ElementDetail1.class);

                            intent.putExtra("lstpos", position);
                            intent.putExtra("position", list1.this.position);
                            intent.putExtra("lstval", item);
                            startActivity(intent);
                            // Requests the next interstitial for a later fifth tap.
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
                    Intent intent = new Intent(list1.this, ElementDetail1.class);

                    intent.putExtra("lstpos", position);
                    intent.putExtra("position", list1.this.position);
                    intent.putExtra("lstval", item);
                    startActivity(intent);
                }


            }
        });

    }

    @Override
    protected void onDestroy() {
        // adView stays null when ad setup was skipped.
        if (adView != null) {
            adView.destroy();
        }
        interstitialAd.destroy();
        super.onDestroy();
    }
}
