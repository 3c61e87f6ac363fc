/*
 * getDataClass reports InputStream. buildLoader casts each model to InputStream, so another model
 * type throws ClassCastException, and it passes the stream with the pool from construction into a
 * new ViewBridge.
 */
package com.welravan.allformathdvideoplayer;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.InputStream;

/**
 * Factory that wraps {@link InputStream}s in {@link ViewBridge}s sharing one {@link ArrayPool}.
 */
public final class InputStreamLoaderFactory implements ModelLoaderFactory {

    public final ArrayPool bytePool;

    public InputStreamLoaderFactory(ArrayPool bytePool) {
        this.bytePool = bytePool;
    }

    @Override
    public final Class getDataClass() {
        return InputStream.class;
    }

    @Override
    public final DataSupplier buildLoader(Object model) {
        return new ViewBridge((InputStream) model, bytePool);
    }
}
