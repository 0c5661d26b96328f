/*
 * Builds the favourites cells by turning each saved story and page into a drawable id. The story
 * index picks a typed-array resource from imageArray_ref, the page index picks an item inside it,
 * and the names become the cell labels in ImageGridAdapter.
 */
package com.mellanix.hindianimalinformation;

import android.content.Context;
import android.content.res.TypedArray;

import java.util.ArrayList;

/**
 * The favourites grid: one cell per saved page with its name and the image at the page's index in
 * its story's typed array.
 */
class ImageListAdapter extends ImageGridAdapter {
    public ImageListAdapter(Context context, ArrayList<String> names, ArrayList<Integer> stories, ArrayList<Integer> pages, Integer[] imageArray_ref) {
        super(context, imageIds(context, stories, pages, imageArray_ref), names.toArray(new String[0]));
    }

    private static int[] imageIds(Context context, ArrayList<Integer> stories, ArrayList<Integer> pages, Integer[] imageArray_ref) {
        // The stories list sets the count, so pages must be at least as long and names should
        // match it.
        int[] imageIds = new int[stories.size()];
        for (int i = 0; i < imageIds.length; i++) {
            TypedArray images = context.getResources().obtainTypedArray(imageArray_ref[stories.get(i)]);
            // If the page index is past the end of the array or the item is no resource,
            // getResourceId returns the default 0.
            imageIds[i] = images.getResourceId(pages.get(i), 0);
            // Each obtained TypedArray must be recycled before the next one is obtained.
            images.recycle();
        }
        return imageIds;
    }
}
