/*
 * Runs text search for two adapters through Android's Filter: performFiltering builds a result
 * list from the adapter's full collection, and publishResults puts that list into the collection
 * the adapter displays and redraws it. ListAdapter keeps its full list in videoList and its shown
 * list in videos; MediaAdapter keeps them in host and items. Filter runs performFiltering on a
 * worker thread and publishResults on the UI thread, so the shown list is only swapped on the UI
 * thread.
 */
package com.welravan.allformathdvideoplayer;

import android.widget.Filter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Search filter shared by two adapters. Types 0 and 1 match ListAdapter titles; any other
 * type matches MediaAdapter group names.
 */
public final class ListFilter extends Filter {
    /**
     * Chooses which cast and which fields are used, so it must match the real type of source or
     * the casts throw ClassCastException.
     */
    public final int filterType;
    public final RecyclerView.Adapter source;

    public ListFilter(int filterType, RecyclerView.Adapter source) {
        this.filterType = filterType;
        this.source = source;
    }

    @Override
    public FilterResults performFiltering(CharSequence charSequence) {
        FilterResults filterResultstemp ;
        ArrayList newList ;
        switch (this.filterType) {
            case 0: {
                filterResultstemp = new FilterResults();
                newList = new ArrayList();
                ListAdapter adapter = (ListAdapter) this.source;
                // A null query returns the full source list itself, so the adapter shows every
                // item again.
                if (charSequence != null) {
                    // With a null or empty source the result is an empty list, not null.
                    if (adapter.videoList != null && adapter.videoList.size() > 0) {
                        for (MediaRecord item : (ArrayList<MediaRecord>) adapter.videoList) {
                            // Case-insensitive substring test: query "CAT" matches title
                            // "my_cat.mp4", and an empty query matches every title.
                            if (item.title.toLowerCase().contains(charSequence.toString().toLowerCase())) {
                                newList.add(item);
                            }
                        }
                    }
                    filterResultstemp.values = newList;
                    break;
                } else {
                    filterResultstemp.values = adapter.videoList;
                    break;
                }
            }
            // Same steps as type 0; both types search ListAdapter titles.
            case 1: {
                filterResultstemp = new FilterResults();
                newList = new ArrayList();
                ListAdapter adapter = (ListAdapter) this.source;
                if (charSequence != null) {
                    if (adapter.videoList != null && adapter.videoList.size() > 0) {
                        for (MediaRecord item : (ArrayList<MediaRecord>) adapter.videoList) {
                            if (item.title.toLowerCase().contains(charSequence.toString().toLowerCase())) {
                                newList.add(item);
                            }
                        }
                    }
                    filterResultstemp.values = newList;
                    break;
                } else {
                    filterResultstemp.values = adapter.videoList;
                    break;
                }
            }
            default: {
                filterResultstemp = new FilterResults();
                newList = new ArrayList();

                MediaAdapter mediaAdapter = (MediaAdapter) this.source;
                if (charSequence != null) {
                    // For MediaAdapter the full group list is read from host, cast to ArrayList.
                    if (mediaAdapter.host != null && ((ArrayList) mediaAdapter.host).size() > 0) {
                        for (MediaGroup item2 : (ArrayList<MediaGroup>) mediaAdapter.host) {
                            // Matches on the group name, with the same lowercase substring rule as
                            // titles.
                            if (item2.name.toLowerCase().contains(charSequence.toString().toLowerCase())) {
                                newList.add(item2);
                            }
                        }
                    }
                    filterResultstemp.values = newList;
                    break;
                } else {
                    filterResultstemp.values = mediaAdapter.host;
                    break;
                }
            }
        }

        return filterResultstemp;
    }

    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        int i = this.filterType;
        if (i == 0) {
            // Only videos is replaced and videoList stays whole, so each new query searches the
            // full set, not the last result.
            ArrayList<MediaRecord> filteredList = (ArrayList) filterResults.values;
            ListAdapter adapter = (ListAdapter) this.source;
            adapter.videos = filteredList;
            adapter.notifyDataSetChanged();
        }else if (i == 1) {
            ArrayList<MediaRecord> filteredList = (ArrayList) filterResults.values;
            ListAdapter adapter = (ListAdapter) this.source;
            adapter.videos = filteredList;
            adapter.notifyDataSetChanged();
        } else {
            ArrayList<MediaGroup> filteredList2 = (ArrayList) filterResults.values;
            MediaAdapter mediaAdapter = (MediaAdapter) this.source;
            mediaAdapter.items = filteredList2;
            mediaAdapter.notifyDataSetChanged();
        }
    }
}
