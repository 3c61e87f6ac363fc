/*
 * Serves as many different callbacks in one class, with the mode field choosing the behaviour in
 * the methods that switch on it. fromBundle rebuilds an ExoPlayer Bundleable for modes 4 to 21.
 * dispatchTransitionEvent forwards to one transition listener callback for modes 23 to 26, and
 * getComponents picks between two TransportRegistrar calls by mode 28. The remaining methods
 * ignore mode and forward their arguments unchanged to a single static method each, so any
 * instance can serve them.
 */
package com.welravan.allformathdvideoplayer;

import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.PercentageRating;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Rating;
import com.google.android.exoplayer2.StarRating;
import com.google.android.exoplayer2.ThumbRating;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.TracksInfo;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor;
import com.google.android.exoplayer2.extractor.mp4.Mp4Extractor;
import com.google.android.exoplayer2.extractor.mp4.Track;
import com.google.android.exoplayer2.metadata.id3.Id3Decoder;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.hls.HlsExtractorFactory;
import com.google.android.exoplayer2.source.hls.HlsMediaChunkExtractor;
import com.google.android.exoplayer2.source.hls.MediaParserHlsMediaChunkExtractor;
import com.google.android.exoplayer2.trackselection.TrackSelectionOverrides;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.util.TimestampAdjuster;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.datatransport.TransportRegistrar;

import java.util.List;
import java.util.Map;

public final class MultiTypeFactory implements HlsExtractorFactory, Id3Decoder.FramePredicate, ExtractorFactory, ChunkFactory, Bundleable.Creator, TextInputLayout.LengthCounter, LengthCounterHost, BundleFactory {
    /**
     * Set once in the constructor. Every switch has a default branch, so no mode value is
     * rejected; an unlisted one takes that switch's default.
     */
    public final int mode;

    public MultiTypeFactory(int i) {
        this.mode = i;
    }

    /**
     * ExoPlayer's ID3 frame predicate: the five ints go unchanged to Mp3Extractor.OooO0O0, and its
     * answer is returned.
     */
    @Override
    public boolean evaluate(int i, int i2, int i3, int i4, int i5) {
        return Mp3Extractor.OooO0O0(i, i2, i3, i4, i5);
    }

    /**
     * HLS extractor factory entry: every argument goes straight through to
     * MediaParserHlsMediaChunkExtractor.OooO00o.
     */
    @Override
    public HlsMediaChunkExtractor createExtractor(Uri uri, Format format, List list, TimestampAdjuster timestampAdjuster, Map map, ExtractorInput extractorInput) {
        return MediaParserHlsMediaChunkExtractor.OooO00o(uri, format, list, timestampAdjuster, map, extractorInput);
    }

    /**
     * Mode 11 has no case, so, like modes below 4 or above 21, it falls to the default
     * TracksInfo.TrackGroupInfo branch. By contrast, mode 5 constructs a PlaybackException from
     * the bundle.
     */
    @Override
    public Bundleable fromBundle(Bundle bundle) {
        switch (this.mode) {
            case 4:
                return PercentageRating.OooO0O0(bundle);
            case 5:
                return new PlaybackException(bundle);
            case 6:
                return PlaybackParameters.OooO00o(bundle);
            case 7:
                return Player.Commands.OooO00o(bundle);
            case 8:
                return Player.PositionInfo.OooO00o(bundle);
            case 9:
                return Rating.OooO00o(bundle);
            case 10:
                return StarRating.OooO0O0(bundle);
            case 12:
                return ThumbRating.OooO0O0(bundle);
            case 13:
                return Timeline.OooO00o(bundle);
            case 14:
                return Timeline.Period.OooO00o(bundle);
            case 15:
                return Timeline.Window.OooO00o(bundle);
            case 16:
                return TrackGroup.OooO00o(bundle);
            case 17:
                return TrackGroupArray.OooO00o(bundle);
            case 18:
                return TrackSelectionOverrides.OooO00o(bundle);
            case 19:
                return TrackSelectionOverrides.TrackSelectionOverride.OooO00o(bundle);
            case 20:
                return TrackSelectionParameters.OooO00o(bundle);
            case 21:
                return TracksInfo.OooO00o(bundle);
            default:
                return TracksInfo.TrackGroupInfo.OooO00o(bundle);
        }
    }

    /**
     * Casts the argument to an mp4 Track, so any other type throws ClassCastException.
     */
    @Override
    public Object apply(Object track) {
        return Mp4Extractor.OooO00o((Track) track);
    }

    /**
     * Length counter for TextInputLayout: forwards the Editable to TextInputLayout.OooO0O0.
     */
    @Override
    public int countLength(Editable editable) {
        return TextInputLayout.OooO0O0(editable);
    }

    /**
     * Only start and end pass isReverse on; cancel, pause and resume drop it. Mode 27, or any
     * value outside 23 to 26, resumes.
     */
    @Override
    public void dispatchTransitionEvent(TransitionListener transitionListener, Transition transition, boolean isReverse) {
        switch (this.mode) {
            case 23:
                transitionListener.onTransitionStart(transition, isReverse);
                return;
            case 24:
                transitionListener.onTransitionEnd(transition, isReverse);
                return;
            case 25:
                transitionListener.onTransitionCancel(transition);
                return;
            case 26:
                transitionListener.onTransitionPause(transition);
                return;
            default:
                transitionListener.onTransitionResume(transition);
                return;
        }
    }

    /**
     * Only mode 28 uses OooO0OO; every other mode, including 27, uses OooO0O0.
     */
    @Override
    public Object getComponents(ComponentContainer componentContainer) {
        switch (this.mode) {
            case 28:
                return TransportRegistrar.OooO0OO(componentContainer);
            default:
                return TransportRegistrar.OooO0O0(componentContainer);
        }
    }

    /**
     * Ignores the provider and changes no state.
     */
    @Override
    public void handleEvent(ValueProvider valueProvider) {
    }
}
