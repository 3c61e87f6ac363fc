package com.welravan.allformathdvideoplayer;

import androidx.recyclerview.widget.LinearSnapHelper;

/**
 * Snaps the player's cover carousel to the cover nearest the centre; SnapScrollListener plays the
 * song of the snapped cover.
 */
public final class SongSnapHelper extends LinearSnapHelper {
}
