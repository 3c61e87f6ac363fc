package com.welravan.allformathdvideoplayer;

import android.content.Context;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;

/**
 * Each transformation is also a cache Key, so it takes part in identifying cached results.
 */
public interface ResourceTransformation extends Key {
    /**
     * outWidth and outHeight give the target size for the returned resource.
     */
    Resource transformResource(Context context, Resource resource, int outWidth, int outHeight);
}
