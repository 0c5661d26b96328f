/*
 * Supplies ViewPager pages of text only, one per title, each inflated from pageritem1 and filled
 * with the title and the subtitle at the same index, so subtitles needs at least as many entries
 * as titles. instantiateItem adds each new view to the pager and returns it as the page key,
 * isViewFromObject compares by identity and destroyItem takes the view back out. The position
 * constructor argument is ignored.
 */
package com.mellanix.hindianimalinformation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

class TextPagerAdapter extends PagerAdapter {
    ArrayList<String> titles;
    ArrayList<String> subtitles;

    LayoutInflater inflater;
    Context context;
    public TextPagerAdapter(Context context, ArrayList<String> titles, ArrayList<String> subtitles, int position) {
        super();
        this.context = context;
        this.subtitles = subtitles;
        this.titles = titles;
    }
    // Removes the page view from the pager
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ScrollView layout = (ScrollView) object;
        ((ViewPager) container).removeView(layout);
    }
    @Override
    public int getCount() {
        // Page count follows titles alone; subtitles is only read by index.
        return this.titles.size();
    }
    @Override
    public Object instantiateItem(View container, int position) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.pageritem1, (ViewGroup) container, false);
        ((TextView) v.findViewById(R.id.titleitem)).setText(titles.get(position));
        ((TextView) v.findViewById(R.id.pageritem)).setText(subtitles.get(position));
        ((ViewPager) container).addView(v);
        return v;
    }
    @Override
    public boolean isViewFromObject(View v, Object o) {
        return v == ((ScrollView) o);
    }
}
