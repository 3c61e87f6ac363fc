/*
 * A Glide DrawableResource whose class and size estimate come from the wrapped drawable and whose
 * recycle does nothing.
 */
package com.welravan.allformathdvideoplayer;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.resource.drawable.DrawableResource;

/**
 * Resource around a drawable it does not own (kind 1, the only kind used), so recycle leaves the
 * drawable alone.
 */
public final class DrawableHandle extends DrawableResource {
    public final int kind;

    public DrawableHandle(Drawable drawable, int kind) {
        super(drawable);
        this.kind = kind;
    }

    @Override
    public Class getResourceClass() {
        // Reports the runtime class of the drawable, such as BitmapDrawable, not just Drawable.
        return drawable.getClass();
    }

    /**
     * Counts four bytes per pixel of the intrinsic size, and at least 1.
     */
    @Override
    public int getSize() {
        // Example: 100 by 50 gives 20000 bytes; a drawable without an intrinsic size reports -1,
        // so -1 by 50 gives -200, which max raises to 1.
        return Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4);
    }

    @Override
    public void recycle() {
    }
}
