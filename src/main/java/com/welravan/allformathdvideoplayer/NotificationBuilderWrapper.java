/*
 * Plain holder of four collaborators. The constructor takes typed arguments but stores them in
 * Object fields, so readers must cast them back. The public fields can be replaced after
 * construction.
 */
package com.welravan.allformathdvideoplayer;

import android.content.ContentResolver;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.util.List;

/**
 * Holds what opening a stored thumbnail needs: the image header parsers (list), the thumbnail
 * query, the array pool and the content resolver.
 */
public class NotificationBuilderWrapper {
    public Object list;
    public Object queryer;
    public Object pool;
    public Object resolver;

    public NotificationBuilderWrapper(List list, ContentQueryer queryer, ArrayPool pool, ContentResolver resolver) {
        this.list = list;
        this.queryer = queryer;
        this.pool = pool;
        this.resolver = resolver;
    }
}
