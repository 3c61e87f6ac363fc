/*
 * Implements Glide's ResourceDecoder for three input kinds, chosen by round. File and Bitmap
 * inputs are wrapped in ImageResource, and Drawable inputs in DrawableHandle. The requested width,
 * height and options are ignored in every case.
 */
package com.welravan.allformathdvideoplayer;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;

import java.io.File;

public final class MediaResourceDecoder implements ResourceDecoder {
    // 0 decodes a File, 1 a Bitmap, anything else a Drawable
    public final int round;

    public MediaResourceDecoder(int round) {
        this.round = round;
    }

    @Override
    public final Resource decode(Object obj, int i, int i2, Options options) {
        switch (this.round) {
            case 0: {
                File file = (File) obj;
                // No decoding happens here; the File is handed straight to ImageResource.
                return new ImageResource(file);
            }
            case 1: {
                Bitmap bitmap = (Bitmap) obj;
                return new ImageResource(bitmap, 3);
            }
            default: {
                Drawable drawable = (Drawable) obj;
                // A null Drawable yields null instead of a resource, while a non-null one is
                // wrapped with the constant 1.
                return drawable != null ? new DrawableHandle(drawable, 1) : null;
            }
        }
    }

    @Override
    public final boolean handles(Object obj, Options options) {
        // Accepts every input for every round. The casts only throw ClassCastException when a
        // non-null obj is not the type that round expects, so each instance must be registered for
        // the matching input class.
        switch (this.round) {
            case 0: {
                File file = (File) obj;
                return true;
            }
            case 1: {
                Bitmap bitmap = (Bitmap) obj;
                return true;
            }
            default: {
                Drawable drawable = (Drawable) obj;
                return true;
            }
        }
    }
}
