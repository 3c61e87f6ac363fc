/*
 * Lets an ObjectAnimator drive PlaybackControls.progress: get reads the field, and set writes it
 * and then calls invalidateSelf so the icon is drawn again at the new progress.
 */
package com.welravan.allformathdvideoplayer;

import android.util.Property;

/**
 * The animated progress of a PlaybackControls icon, for ObjectAnimator; setting it redraws the
 * icon.
 */
public final class DrawableProperty extends Property<PlaybackControls, Float> {
    public final int kind;

    /**
     * super takes the value type before the name, the reverse of this constructor's order.
     */
    public DrawableProperty(String name, int kind, Class<Float> type) {
        super(type, name);
        this.kind = kind;
    }

    @Override
    public final Float get(PlaybackControls drawable) {
        return drawable.progress;
    }

    @Override
    public final void set(PlaybackControls drawable, Float value) {
        drawable.progress = value;
        drawable.invalidateSelf();
    }
}
