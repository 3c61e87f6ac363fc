/*
 * Static one-line wrappers that each set a single field on an Android media metrics builder. They
 * cover the DRM type of a playback metrics builder, plus the state, MIME types, change reason,
 * bitrate, size, codec name and channel count of a track change event builder. Callers create and
 * build the objects themselves. Each method only forwards its argument and returns nothing, so
 * several can be applied to the same builder in any order.
 */
package com.welravan.allformathdvideoplayer;

import android.media.metrics.PlaybackMetrics;
import android.media.metrics.TrackChangeEvent;
import android.os.Build;

import androidx.annotation.RequiresApi;

/**
 * These builders exist only from API level 31 (S), so every caller must check the SDK version
 * before reaching any method here.
 */
@RequiresApi(Build.VERSION_CODES.S)
public abstract class MediaMetricsHelper {

    public static void applyDrmType(PlaybackMetrics.Builder builder, int drmType) {
        builder.setDrmType(drmType);
    }

    /**
     * Off and on are separate methods rather than one boolean parameter, and each writes one of
     * the two TrackChangeEvent state constants.
     */
    public static void setTrackStateOff(TrackChangeEvent.Builder builder) {
        builder.setTrackState(TrackChangeEvent.TRACK_STATE_OFF);
    }

    public static void setTrackStateOn(TrackChangeEvent.Builder builder) {
        builder.setTrackState(TrackChangeEvent.TRACK_STATE_ON);
    }

    public static void applyContainerMimeType(TrackChangeEvent.Builder builder, String containerMimeType) {
        builder.setContainerMimeType(containerMimeType);
    }

    public static void applyTrackChangeReason(TrackChangeEvent.Builder builder, int trackChangeReason) {
        builder.setTrackChangeReason(trackChangeReason);
    }

    public static void applySampleMimeType(TrackChangeEvent.Builder builder, String sampleMimeType) {
        builder.setSampleMimeType(sampleMimeType);
    }

    public static void applyBitrate(TrackChangeEvent.Builder builder, int bitrate) {
        builder.setBitrate(bitrate);
    }

    public static void applyWidth(TrackChangeEvent.Builder builder, int newValue) {
        builder.setWidth(newValue);
    }

    public static void applyHeight(TrackChangeEvent.Builder builder, int newValue) {
        builder.setHeight(newValue);
    }

    public static void applyCodecName(TrackChangeEvent.Builder builder, String codecName) {
        builder.setCodecName(codecName);
    }

    public static void applyChannelCount(TrackChangeEvent.Builder builder, int channelCount) {
        builder.setChannelCount(channelCount);
    }

}
