/*
 * Constants-only holder re-exporting four materialiconlib icon values under short names; the
 * private constructor blocks instances.
 */
package com.welravan.allformathdvideoplayer;

import net.steamcrafted.materialiconlib.MaterialDrawableBuilder;

/**
 * The icons the repeat-mode button of the video players shows, one per repeat mode.
 */
public final class RepeatIcon {
    /**
     * Each constant is the library's own enum value, so comparisons with == work.
     */
    public static final MaterialDrawableBuilder.IconValue REPEAT = MaterialDrawableBuilder.IconValue.REPEAT;
    public static final MaterialDrawableBuilder.IconValue REPEAT_OFF = MaterialDrawableBuilder.IconValue.REPEAT_OFF;
    public static final MaterialDrawableBuilder.IconValue REPEAT_ONCE = MaterialDrawableBuilder.IconValue.REPEAT_ONCE;
    public static final MaterialDrawableBuilder.IconValue SHUFFLE = MaterialDrawableBuilder.IconValue.SHUFFLE;

    private RepeatIcon() {
    }
}
