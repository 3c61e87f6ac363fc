package com.welravan.allformathdvideoplayer;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.amr.AmrExtractor;
import com.google.android.exoplayer2.extractor.flac.FlacExtractor;
import com.google.android.exoplayer2.extractor.flv.FlvExtractor;
import com.google.android.exoplayer2.extractor.mkv.MatroskaExtractor;
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor;
import com.google.android.exoplayer2.extractor.mp4.FragmentedMp4Extractor;
import com.google.android.exoplayer2.extractor.mp4.Mp4Extractor;
import com.google.android.exoplayer2.extractor.ogg.OggExtractor;
import com.google.android.exoplayer2.extractor.ts.Ac3Extractor;
import com.google.android.exoplayer2.extractor.ts.Ac4Extractor;
import com.google.android.exoplayer2.extractor.ts.AdtsExtractor;
import com.google.android.exoplayer2.extractor.ts.PsExtractor;
import com.google.android.exoplayer2.extractor.ts.TsExtractor;
import com.google.android.exoplayer2.extractor.wav.WavExtractor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Extractor choice by type index, and the callback a position event picks from the order of its
 * constructor's arguments. The extractors read android.os.Build, hence Robolectric.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ExoDispatchTest {
    // Index i holds the extractor type index i must yield; 4 yields none.
    private static final Class<?>[] BY_TYPE = {Ac3Extractor.class, Ac4Extractor.class, AdtsExtractor.class,
            AmrExtractor.class, null, FlacExtractor.class, FlvExtractor.class, FragmentedMp4Extractor.class,
            MatroskaExtractor.class, Mp3Extractor.class, Mp4Extractor.class, OggExtractor.class,
            PsExtractor.class, TsExtractor.class};

    @Test
    public void typeIndexPicksOneExtractorAndOthersFallBackToWav() {
        for (int i = 0; i < BY_TYPE.length; i++) {
            Extractor[] extractors = new ExtractorsFactoryByType(i).createExtractors();
            assertEquals("type " + i, BY_TYPE[i] == null ? 0 : 1, extractors.length);
            if (BY_TYPE[i] != null) {
                assertEquals("type " + i, BY_TYPE[i], extractors[0].getClass());
            }
        }
        assertEquals(WavExtractor.class, new ExtractorsFactoryByType(14).createExtractors()[0].getClass());
        assertEquals(WavExtractor.class, new ExtractorsFactoryByType(-1).createExtractors()[0].getClass());
    }

    @Test
    public void positionEventConstructorOrderPicksTheCallback() {
        final List<String> calls = new ArrayList<>();
        AnalyticsListener listener = new AnalyticsListener() {
            @Override
            public void onDroppedVideoFrames(EventTime eventTime, int droppedFrames, long elapsedMs) {
                calls.add("dropped " + droppedFrames + " in " + elapsedMs);
            }

            @Override
            public void onVideoFrameProcessingOffset(EventTime eventTime, long totalProcessingOffsetUs, int frameCount) {
                calls.add("offset " + totalProcessingOffsetUs + " over " + frameCount);
            }
        };
        new PositionEvent(null, 3, 40L).invoke(listener);
        new PositionEvent(null, 40L, 3).invoke(listener);
        assertEquals(Arrays.asList("dropped 3 in 40", "offset 40 over 3"), calls);
    }
}
