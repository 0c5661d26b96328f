/*
 * Supplies ViewPager pages, one per title, each inflated from pageritem and filled with the title,
 * the drawable at the same index of images and the subtitle at the same index. Pages are built in
 * instantiateItem, which adds the view to the pager and returns that same view as the page key;
 * isViewFromObject matches the key by identity and destroyItem removes it again. The constructor's
 * position argument is not stored.
 */
package com.mellanix.hindianimalinformation;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

class ImagePagerAdapter extends PagerAdapter {
    ArrayList<String> titles;
    ArrayList<String> subtitles;
    TypedArray images;
    LayoutInflater inflater;
    Context context;
    public ImagePagerAdapter(Context context, ArrayList<String> titles, ArrayList<String> subtitles, int position, TypedArray images) {
        super();
        this.context = context;
        this.subtitles = subtitles;
        this.titles = titles;
        this.images = images;
    }
    // Removes the page view from the pager
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ScrollView layout = (ScrollView) object;
        ((ViewPager) container).removeView(layout);
    }
    @Override
    public int getCount() {
        return this.titles.size();
    }
    @Override
    public Object instantiateItem(View container, int position) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is false because the view is added to the pager explicitly below; passing
        // the container still lets its layout parameters apply to the inflated root.
        View v = inflater.inflate(R.layout.pageritem, (ViewGroup) container, false);
        ((TextView) v.findViewById(R.id.titleitem)).setText(titles.get(position));
        ((ImageView) v.findViewById(R.id.imageView)).setImageDrawable(images.getDrawable(position));
        ((TextView) v.findViewById(R.id.pageritem)).setText(subtitles.get(position));
        ((ViewPager) container).addView(v);
        return v;
    }
    @Override
    public boolean isViewFromObject(View v, Object o) {
        return v == ((ScrollView) o);
    }
}
