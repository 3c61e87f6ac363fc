/*
 * Abstract asset loader holding a path and an AssetManager. Subclasses implement fetch, report the
 * class of what fetch returns, and close whatever fetch returned.
 */
package com.welravan.allformathdvideoplayer;

import android.content.res.AssetManager;

import java.io.IOException;

/**
 * Fetcher for one asset path: subclasses open the asset, name the class of what they open and
 * close it again.
 */
public abstract class BaseAssetFetcher {
    public final int kind;
    public final String path;
    public final AssetManager assetManager;

    public BaseAssetFetcher(int kind, String path, AssetManager assetManager) {
        this.kind = kind;
        this.path = path;
        this.assetManager = assetManager;
    }

    /**
     * The manager and path are passed in again, so an implementation may use them instead of the
     * stored fields.
     */
    public abstract Object fetch(AssetManager assetManager, String path) throws IOException;

    public abstract Class getDataClass();

    public abstract void close(Object data) throws IOException;
}
