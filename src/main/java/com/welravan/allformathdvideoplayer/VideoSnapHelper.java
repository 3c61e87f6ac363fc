package com.welravan.allformathdvideoplayer;

import androidx.recyclerview.widget.PagerSnapHelper;

/**
 * Snaps the status video feed of VideoActivitywp to one full item per swipe.
 */
public final class VideoSnapHelper extends PagerSnapHelper {
}
