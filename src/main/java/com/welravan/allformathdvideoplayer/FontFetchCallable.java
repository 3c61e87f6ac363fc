/*
 * Runs FontFetcher.fetchTypeface with the stored query, context, request and int as a Callable.
 * Kind 0 lets any exception escape to the caller, while every other kind turns a Throwable into a
 * FontResult with code -3.
 */
package com.welravan.allformathdvideoplayer;

import android.content.Context;

import androidx.core.provider.FontRequest;

import java.util.concurrent.Callable;

public final class FontFetchCallable implements Callable {
    public final Context context;
    public final int kind;
    public final FontRequest request;
    public final String query;
    public final int timeoutMs;

    public FontFetchCallable(String str, Context context, FontRequest request, int i, int mode) {
        this.kind = mode;
        this.query = str;
        this.context = context;
        this.request = request;
        // This value reaches fetchTypeface as its style argument.
        this.timeoutMs = i;
    }

    @Override
    public final Object call() {
        FontResult fontResult;
        switch (this.kind) {
            case 0:
                return FontFetcher.fetchTypeface(this.query, this.context, this.request, this.timeoutMs);
            default:
                try {
                    fontResult = FontFetcher.fetchTypeface(this.query, this.context, this.request, this.timeoutMs);
                } catch (Throwable th) {
                    fontResult = new FontResult(-3);
                }
                return fontResult;
        }
    }
}
