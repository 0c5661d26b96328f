/*
 * Feeds a grid with one cell per entry of imageIds, each cell showing the drawable resource at
 * that index together with the name at the same index from names. The two arrays are paired by
 * index, so names must hold at least as many entries as imageIds, whose length alone sets the cell
 * count. Cells are inflated once and then reused by the grid.
 */
package com.mellanix.hindianimalinformation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

class ImageGridAdapter extends BaseAdapter {
    private int[] imageIds;
    private String[] names;
    private Context context;
    private LayoutInflater inflater;
    public ImageGridAdapter(Context context, int[] imageIds, String[] names) {
        this.context = context;

        this.imageIds = imageIds;
        this.names = names;
    }
    @Override
    public int getCount() {
      return  imageIds.length;
    }
    @Override
    public Object getItem(int i) {
        return null;
    }
    @Override
    public long getItemId(int i) {
        return 0;
    }
    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        // A recycled cell skips inflation and only receives the new image and text set below.
        if (convertView == null) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.gridadapter, null);
        }
        ImageView imageView = (ImageView) convertView.findViewById(R.id.imageView);
        TextView textView = (TextView) convertView.findViewById(R.id.textGrid);
        imageView.setImageResource(imageIds[i]);
        textView.setText(names[i]);
        return convertView;
    }
}
