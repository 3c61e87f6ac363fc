/*
 * Array adapter that uses each item's position as its id and reports those ids as stable.
 */
package com.welravan.allformathdvideoplayer;

import android.content.Context;
import android.widget.ArrayAdapter;

public final class StableIdArrayAdapter extends ArrayAdapter {

    public StableIdArrayAdapter(Context context, int i, int i2, Object[] objArr) {
        super(context, i, i2, objArr);
    }

    @Override
    public final long getItemId(int i) {
        // Ids equal positions, so an item keeps its id only while no items are inserted, removed
        // or reordered before it.
        return i;
    }

    @Override
    public final boolean hasStableIds() {
        return true;
    }
}
