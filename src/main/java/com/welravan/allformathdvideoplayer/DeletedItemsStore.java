/*
 * Static helpers over one JSON string in SharedPreferences: getFavorites parses it with a
 * TypeToken list type, and removeFavorite reads the whole list, removes one entry and rewrites all
 * of it.
 */
package com.welravan.allformathdvideoplayer;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * The favourite videos of the "Playlist" tab: a Gson list of MediaRecord under "videoFavorite" in
 * the private prefs file "Video". Callers that add an entry write the whole list back themselves.
 */
public final class DeletedItemsStore {

    /** The stored favourites, a new list on every call; empty when nothing is stored. */
    public static ArrayList<MediaRecord> getFavorites(Context context) {
        String json = context.getSharedPreferences("Video", Context.MODE_PRIVATE).getString("videoFavorite", null);
        // A missing key skips parsing, and Gson yields null for a stored JSON null; both cases
        // become an empty list.
        ArrayList<MediaRecord> favorites = json == null ? null
                : new Gson().fromJson(json, new TypeToken<ArrayList<MediaRecord>>() {
                }.getType());
        return favorites != null ? favorites : new ArrayList<>();
    }

    /** Drops the favourite at index and saves the rest. */
    public static void removeFavorite(int index, Context context) {
        ArrayList<MediaRecord> favorites = getFavorites(context);
        // index must lie within the stored list; an out-of-range index throws
        // IndexOutOfBoundsException and nothing is saved.
        favorites.remove(index);
        context.getSharedPreferences("Video", Context.MODE_PRIVATE).edit()
                .putString("videoFavorite", new Gson().toJson(favorites)).commit();
    }
}
