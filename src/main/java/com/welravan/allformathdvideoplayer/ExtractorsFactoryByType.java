package com.welravan.allformathdvideoplayer;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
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

/**
 * Returns the extractor array for one container type chosen by typeIndex. Callers depend on these
 * numbers, so cases must not be renumbered.
 */
public final class ExtractorsFactoryByType implements ExtractorsFactory {
    public final int typeIndex;

    public ExtractorsFactoryByType(final int typeIndex) {
        this.typeIndex = typeIndex;
    }

    @Override
    public final Extractor[] createExtractors() {
        switch (this.typeIndex) {
            // Any index outside 0-13, negatives included, falls back to WAV.
            default:
                return WavExtractor.OooO00o();
            case 13:
                return TsExtractor.OooO00o();
            case 12:
                return PsExtractor.OooO00o();
            case 11:
                return OggExtractor.OooO00o();
            case 10:
                // MP4 is the only case that calls OooO0O0 rather than OooO00o.
                return Mp4Extractor.OooO0O0();
            case 9:
                return Mp3Extractor.OooO00o();
            case 8:
                return MatroskaExtractor.OooO00o();
            case 7:
                return FragmentedMp4Extractor.OooO00o();
            case 6:
                return FlvExtractor.OooO00o();
            case 5:
                return FlacExtractor.OooO00o();
            case 4:
                // Index 4 uses ExtractorsFactory's own static method, not a single-format
                // extractor class.
                return ExtractorsFactory.OooO00o();
            case 3:
                return AmrExtractor.OooO00o();
            case 2:
                return AdtsExtractor.OooO00o();
            case 1:
                return Ac4Extractor.OooO00o();
            case 0:
                return Ac3Extractor.OooO00o();
        }
    }
}
