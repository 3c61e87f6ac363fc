/*
 * Adapts one of four payloads, an animated drawable, a byte array, a file or a bitmap, to the
 * Glide Resource contract. An int kind decides how get, getResourceClass, getSize and recycle
 * treat the stored value. The File and byte[] constructors fix the kind and reject null. The
 * general constructor accepts any kind and object unchecked, so a mismatched pair fails with a
 * ClassCastException only when a method casts the value.
 */
package com.welravan.allformathdvideoplayer;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.util.Util;

import java.io.File;

final public class ImageResource implements Resource {
    // 0: animated drawable, 1: byte array, 2: file, other: bitmap
    public final int kind;

    public final Object value;

    public ImageResource(File file) {
        this.kind = 2;
        Preconditions.checkNotNull(file, "Argument must not be null");
        this.value = file;
    }

    /**
     * Kind 0 expects an AnimatedImageDrawable, and any kind other than 0, 1 or 2 expects a Bitmap.
     */
    public ImageResource(Object obj, int i) {
        this.kind = i;
        this.value = obj;
    }

    public ImageResource(byte[] bArr) {
        this.kind = 1;
        Preconditions.checkNotNull(bArr, "Argument must not be null");
        this.value = bArr;
    }

    @Override // com.welravan.allformathdvideoplayer.Resource
    public final Object get() {
        switch (this.kind) {
            case 0:
                return (AnimatedImageDrawable) this.value;
            case 1:
                return (byte[]) this.value;
            case 2:
                return (File) this.value;
            default:
                return (Bitmap) this.value;
        }
    }

    @Override // com.welravan.allformathdvideoplayer.Resource
    public final Class getResourceClass() {
        switch (this.kind) {
            case 0:
                return Drawable.class;
            case 1:
                return byte[].class;
            case 2:
                // For files this returns the runtime class of the stored object rather than a
                // fixed class literal.
                return ((File) this.value).getClass();
            default:
                return Bitmap.class;
        }
    }

    @Override // com.welravan.allformathdvideoplayer.Resource
    public final int getSize() {
        switch (this.kind) {
            case 0:
                // The size is estimated as height × width × 2 × bytes per ARGB_8888 pixel. For
                // example, a 100 × 50 drawable at 4 bytes per pixel gives 100·50·2·4 = 40000.
                return ((AnimatedImageDrawable) this.value).getIntrinsicHeight() * ((AnimatedImageDrawable) this.value).getIntrinsicWidth() * 2 * Util.getBytesPerPixel(Bitmap.Config.ARGB_8888);
            case 1:
                return ((byte[]) this.value).length;
            case 2:
                // Files report a fixed size of 1, whatever their length on disk.
                return 1;
            default:
                return Util.getBitmapByteSize((Bitmap) this.value);
        }
    }

    @Override // com.welravan.allformathdvideoplayer.Resource
    public final void recycle() {
        switch (this.kind) {
            // Only animated drawables have anything to release here: the animation is stopped and
            // its callbacks are cleared. Every other kind returns without doing anything.
            case 0:
                ((AnimatedImageDrawable) this.value).stop();
                ((AnimatedImageDrawable) this.value).clearAnimationCallbacks();
                return;
            default:
                return;
        }
    }

    private final void noOp() {
    }

    private final void doNothing() {
    }

    private final void ignore() {
    }
}
