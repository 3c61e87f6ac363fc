/*
 * Loads a font on a lazily created single-thread executor: load records a callback and queues a
 * DelayedStarter task, fetchFonts fetches the font entries, and reset clears the callback and
 * handler and shuts the pool down. Both load and reset change the shared fields only while holding
 * lock.
 */
package com.welravan.allformathdvideoplayer;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class EmojiLoader implements EmojiLoadable {
    public Handler handler;
    public final FontRequest request;
    public final Context appContext;
    public ThreadPoolExecutor executor;
    public final Object lock;
    public Dispatchers loaderCallback;
    public ThreadPoolExecutor emojiExecutor;
    public final PreferenceStore cache;

    public EmojiLoader(final Context context, final FontRequest request) {
        // The cache is the static FontLoaderHolder.fontCache, shared by every loader.
        final PreferenceStore cache = FontLoaderHolder.fontCache;
        this.lock = new Object();
        DeletedItemsStore.requireNonNull(context, "Context cannot be null");
        // Only the application context is kept, not the one passed in.
        this.appContext = context.getApplicationContext();
        this.request = request;
        this.cache = cache;
    }

    public final void reset() {
        synchronized (lock) {
            this.loaderCallback = null;
            if (this.handler != null) {
                this.handler.removeCallbacks(null);
            }
            this.handler = null;
            if (this.executor != null) {
                // load stores one pool in both executor and emojiExecutor, so this shuts down the
                // pool load uses, and clearing both fields lets the next load build a new one.
                this.executor.shutdown();
            }
            this.emojiExecutor = null;
            this.executor = null;
        }
    }

    public final FontEntry fetchFonts() {
        try {
            final Context context = this.appContext;
            final FontRequest request = this.request;
            final FetchResult fetch = FontProvider.fetch(context, request);
            // Any nonzero provider status aborts, with the code in the message; status 1 gives
            // "fetchFonts failed (1)".
            if (fetch.statusCode != 0) {
                throw new RuntimeException("fetchFonts failed (" + fetch.statusCode + ")");
            }
            final FontEntry[] results = (FontEntry[]) fetch.results;
            if (results == null || results.length == 0) {
                throw new RuntimeException("fetchFonts failed (empty result)");
            }
            return results[0];
        } catch (PackageManager.NameNotFoundException ex) {
            throw new RuntimeException("provider not found", ex);
        }
    }

    @Override
    public final void load(final Dispatchers loaderCallback) {
        synchronized (lock) {
            this.loaderCallback = loaderCallback;
        }
        synchronized (this.lock) {
            // Re-read under the lock because reset may have cleared the callback between the two
            // blocks; load(null) also stops here.
            if (this.loaderCallback == null) {
                return;
            }
            if (this.emojiExecutor == null) {
                // Max one thread with core timeout allowed: tasks run one at a time, and the
                // thread exits after 15 idle seconds.
                final ThreadPoolExecutor emojiExecutor = new ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, new LinkedBlockingDeque<>(), new NamedThreadFactory("emojiCompat", 0));
                emojiExecutor.allowCoreThreadTimeOut(true);
                final ThreadPoolExecutor executor = emojiExecutor;
                this.executor = executor;
                this.emojiExecutor = executor;
            }
            this.emojiExecutor.execute(new DelayedStarter(this, 13));
        }
    }
}
