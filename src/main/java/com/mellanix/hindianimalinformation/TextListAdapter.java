/*
 * Wraps the names in ArrayAdapter with the platform one-line row layout. Each row shows its name,
 * and a tap can read that name back through getItem.
 */
package com.mellanix.hindianimalinformation;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/**
 * One text row per name in list1; getItem gives the name.
 */
class TextListAdapter extends ArrayAdapter<String> {
    public TextListAdapter(Context context, ArrayList<String> names) {
        super(context, android.R.layout.simple_list_item_1, names);
    }
}
