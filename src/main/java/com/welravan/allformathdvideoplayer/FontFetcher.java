/*
 * Fetches a typeface from a font provider through FontsContractCompat and caches it by key in a
 * 16-entry LRU cache; fetchTypeface returns a FontResult holding either the typeface or a status
 * code. ResultConsumer uses lock and pendingCallbacks to hand one result to all callbacks queued
 * under a key.
 */
package com.welravan.allformathdvideoplayer;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;

import androidx.collection.LruCache;
import androidx.collection.SimpleArrayMap;
import androidx.core.graphics.TypefaceCompat;
import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class FontFetcher {
    public static final ThreadPoolExecutor executor;
    public static final LruCache typefaceCache = new LruCache(16);
    public static final Object lock;
    public static final SimpleArrayMap pendingCallbacks;

    static {
        // At most one thread, and with core timeout allowed it ends after 10 idle seconds; queued
        // tasks run one at a time.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 10000, TimeUnit.MILLISECONDS, new LinkedBlockingDeque<>(), new ThreadFactoryImpl(2));
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        executor = threadPoolExecutor;
        lock = new Object();
        pendingCallbacks = new SimpleArrayMap();
    }

    public static FontResult fetchTypeface(String key, Context context, FontRequest request, int style) {
        LruCache cache = typefaceCache;
        Typeface cached = (Typeface) cache.get(key);
        // A cache hit skips the provider call entirely.
        if (cached != null) {
            return new FontResult(cached);
        }
        FontsContractCompat.FontFamilyResult fetch;
        try {
            fetch = FontsContractCompat.fetchFonts(context, null, request);
        } catch (PackageManager.NameNotFoundException e) {
            // A missing provider package yields status -1.
            return new FontResult(-1);
        }
        // Combine the provider status and the per-font result codes; 0 means the fonts can be loaded.
        int status = 1;
        FontsContractCompat.FontInfo[] entries = fetch.getFonts();
        int statusCode = fetch.getStatusCode();
        if (statusCode == 0) {
            // A provider status of 0 with null or no entries leaves status at 1, which is returned
            // as a failure.
            if (entries != null && entries.length != 0) {
                status = 0;
                for (FontsContractCompat.FontInfo entry : entries) {
                    int entryCode = entry.getResultCode();
                    if (entryCode != 0) {
                        // The first failing entry decides: a negative code becomes -3 and a
                        // positive one is kept, so entry codes 0, 3 give 3.
                        status = entryCode < 0 ? -3 : entryCode;
                        break;
                    }
                }
            }
        } else if (statusCode == 1) {
            status = -2;
        } else {
            status = -3;
        }
        if (status != 0) {
            return new FontResult(status);
        }
        // Only a successfully built typeface is cached, so failures are retried on the next call.
        Typeface typeface = TypefaceCompat.createFromFontInfo(context, null, entries, style);
        if (typeface != null) {
            cache.put(key, typeface);
            return new FontResult(typeface);
        }
        return new FontResult(-3);
    }
}
