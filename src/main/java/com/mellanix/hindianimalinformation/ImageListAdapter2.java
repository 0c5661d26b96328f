/*
 * Backs a list-style view with one row per name, pairing each name with the drawable at the same
 * index of a typed array of images. The row count comes from names alone, so images needs an entry
 * for every name index. The adapter only reads the typed array; list recycles it in its own
 * onDestroy.
 */
package com.mellanix.hindianimalinformation;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

class ImageListAdapter2 extends BaseAdapter {
    private ArrayList<String> names;
    private Context context;
    private LayoutInflater inflater;
    private TypedArray images;
    public ImageListAdapter2(Context context, TypedArray images, ArrayList<String> names) {
        this.context = context;
        this.images = images;
        this.names = names;
    }
    @Override
    public int getCount() {
      return  names.size();
    }
    @Override
    public Object getItem(int i) {
        // Returns the row's name, which list reads back through getItemAtPosition when a row is
        // tapped.
        return names.get(i);
    }
    @Override
    public long getItemId(int i) {
        return 0;
    }
    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        if (convertView == null) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.listview, null);
        }
        ImageView imageView = (ImageView) convertView.findViewById(R.id.imageView2);
        TextView textView = (TextView) convertView.findViewById(R.id.text1);
        imageView.setImageDrawable(images.getDrawable(i));
        textView.setText(names.get(i));
        return convertView;
    }
}
