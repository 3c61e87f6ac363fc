/*
 * One class implements several factory and callback interfaces, and the int type given at
 * construction picks which branch create and fromBundle take. create maps types 0 to 3 to
 * executors and types 11 and 13 to 17 to FirebaseInstallationsRegistrar or
 * FirebaseSessionsRegistrar helpers, sending any other type to FirebaseSessionsRegistrar.OooO0O0.
 * fromBundle maps types 4, 19, 20 and 24 to 26 to ExoPlayer restore methods and sends any other
 * type to MediaMetadata. The other interface methods do not read type.
 */
package com.welravan.allformathdvideoplayer;

import android.os.Bundle;
import android.widget.ImageView;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.HeartRating;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.metadata.id3.Id3Decoder;
import com.google.android.exoplayer2.source.MediaParserExtractorAdapter;
import com.google.android.exoplayer2.source.ProgressiveMediaExtractor;
import com.google.android.exoplayer2.source.chunk.ChunkExtractor;
import com.google.android.exoplayer2.source.chunk.MediaParserChunkExtractor;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;

import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Factory and callback whose behaviour is selected by its type.
 */
public final class ComponentFactory implements BundleFactory, Bundleable.Creator, ListenerSet.Event, OnFailureListener,
        Id3Decoder.FramePredicate, OnCompleteListener, ShapeAppearanceModel.CornerSizeUnaryOperator, ChunkExtractor.Factory, ProgressiveMediaExtractor.Factory {

    /**
     * The same value drives both switches, so a type meant for one method still reaches the
     * other's default branch; for example, type 4 in create returns
     * FirebaseSessionsRegistrar.OooO0O0.
     */
    public final int type;

    public ComponentFactory(int type) {
        this.type = type;
    }

    @Override
    public Object create(ComponentContainer componentContainer) {
        // Any type not listed, such as 5, 12 or a negative value, falls to the default case, so
        // create never fails on an unknown type.
        switch (type) {
            case 0:
                // Types 0 to 2 each read a different lazy value from ExecutorsRegistrar and cast
                // it to ScheduledExecutorService, so a value of any other class throws
                // ClassCastException here.
                return (ScheduledExecutorService) ExecutorsRegistrar.OooO00o.get();

            case 1:
                return (ScheduledExecutorService) ExecutorsRegistrar.OooO0OO.get();

            case 2:
                return (ScheduledExecutorService) ExecutorsRegistrar.OooO0O0.get();

            // Type 3 returns the shared DefaultExecutor.INSTANCE rather than one of the
            // registrar's lazy values.
            case 3:
                LazyValue lazyValue = ExecutorsRegistrar.OooO00o;
                return DefaultExecutor.INSTANCE;

            case 11:
                return FirebaseInstallationsRegistrar.OooO00o(componentContainer);
            case 13:
                return FirebaseSessionsRegistrar.OooO0o(componentContainer);
            case 14:
                return FirebaseSessionsRegistrar.OooO0o0(componentContainer);
            case 15:
                return FirebaseSessionsRegistrar.OooO0Oo(componentContainer);
            case 16:
                return FirebaseSessionsRegistrar.OooO0OO(componentContainer);
            case 17:
                return FirebaseSessionsRegistrar.OooO00o(componentContainer);
            default:
                return FirebaseSessionsRegistrar.OooO0O0(componentContainer);
        }
    }

    @Override
    public void onFailure(Exception ignored) {

    }

    @Override
    public void onComplete(Task task) {
        ImageView imageView = MainActivity.imageView;
    }

    /**
     * Forwards the four ints and the frame id unchanged to Id3Decoder.OooO00o, whatever the type.
     */
    @Override
    public boolean evaluate(int i, int j, int k, int l, int frameId) {
        return Id3Decoder.OooO00o(i, j, k, l, frameId);
    }

    @Override
    public CornerSize apply(CornerSize cornerSize) {
        return MaskableFrameLayout.OooO00o(cornerSize);

    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        // Type 4 restores an ExoPlaybackException, 19 a Format, 20 a HeartRating, and 24 to 26 a
        // MediaItem or its clipping or live configuration; any other type, including 0, is read as
        // MediaMetadata.
        switch (type) {
            case 4:
                return ExoPlaybackException.OooO00o(bundle);
            case 19:
                return Format.OooO00o(bundle);
            case 20:
                return HeartRating.OooO0O0(bundle);
            case 24:
                return MediaItem.OooO00o(bundle);
            case 25:
                return MediaItem.ClippingConfiguration.OooO00o(bundle);
            case 26:
                return MediaItem.LiveConfiguration.OooO00o(bundle);
            default:
                return MediaMetadata.OooO00o(bundle);
        }

    }


    /**
     * The cast means every listener this event reaches must be a Player.EventListener, or
     * ClassCastException is thrown.
     */
    @Override
    public void invoke(Object listener) {
        ((Player.EventListener) listener).onSeekProcessed();
    }

    /**
     * Builds a new MediaParserExtractorAdapter on each call, so no extractor is shared between
     * callers.
     */
    @Override
    public ProgressiveMediaExtractor createProgressiveMediaExtractor() {
        return new MediaParserExtractorAdapter();
    }

    /**
     * This overload serves ChunkExtractor.Factory and passes all five arguments to
     * MediaParserChunkExtractor.OooO00o.
     */
    @Override
    public ChunkExtractor createProgressiveMediaExtractor(int trackType, Format format, boolean formatsMayContainEmsgTracks, List closedCaptionFormats, TrackOutput playerEmsgTractextoutput) {
        return MediaParserChunkExtractor.OooO00o(trackType, format, formatsMayContainEmsgTracks, closedCaptionFormats, playerEmsgTractextoutput);


    }
}
