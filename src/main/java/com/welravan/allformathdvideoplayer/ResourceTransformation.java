package com.welravan.allformathdvideoplayer;

import android.content.Context;

/**
 * Each transformation is also a CacheKey, so it takes part in identifying cached results.
 */
public interface ResourceTransformation extends CacheKey {
    /**
     * outWidth and outHeight give the target size for the returned resource.
     */
    Resource transformResource(Context context, Resource resource, int outWidth, int outHeight);
}
