/*
 * Turns one integer into an ExoPlayer ExtractorsFactory for a single container format. typeIndex
 * is fixed at construction, and createExtractors switches on it on every call, delegating to that
 * format's own FACTORY. Indices 0 to 13 each select a case, with index 4 giving no extractor at
 * all; any other value falls to WAV.
 */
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

public final class ExtractorsFactoryByType implements ExtractorsFactory {
    /**
     * Mapping, traced from the switch: 0 AC-3, 1 AC-4, 2 ADTS, 3 AMR, 4 empty, 5 FLAC, 6 FLV, 7
     * fragmented MP4, 8 Matroska, 9 MP3, 10 MP4, 11 Ogg, 12 PS, 13 TS.
     */
    public final int typeIndex;

    /**
     * No range check is made; out-of-range values are accepted and only resolved when extractors
     * are created.
     */
    public ExtractorsFactoryByType(final int typeIndex) {
        this.typeIndex = typeIndex;
    }

    @Override
    public final Extractor[] createExtractors() {
        // default is written first, but it is taken only when no case matches, so 14 or -1 both
        // yield the WAV extractor.
        switch (this.typeIndex) {
            default:
                // WAV is also the fallback for every unlisted index.
                return WavExtractor.FACTORY.createExtractors();
            case 13:
                return TsExtractor.FACTORY.createExtractors();
            case 12:
                return PsExtractor.FACTORY.createExtractors();
            case 11:
                return OggExtractor.FACTORY.createExtractors();
            case 10:
                return Mp4Extractor.FACTORY.createExtractors();
            case 9:
                return Mp3Extractor.FACTORY.createExtractors();
            case 8:
                return MatroskaExtractor.FACTORY.createExtractors();
            case 7:
                return FragmentedMp4Extractor.FACTORY.createExtractors();
            case 6:
                return FlvExtractor.FACTORY.createExtractors();
            case 5:
                return FlacExtractor.FACTORY.createExtractors();
            case 4:
                // Index 4 uses ExtractorsFactory's own empty factory, not a single-format
                // extractor class, so it yields no extractor.
                return ExtractorsFactory.EMPTY.createExtractors();
            case 3:
                return AmrExtractor.FACTORY.createExtractors();
            case 2:
                return AdtsExtractor.FACTORY.createExtractors();
            case 1:
                return Ac4Extractor.FACTORY.createExtractors();
            case 0:
                return Ac3Extractor.FACTORY.createExtractors();
        }
    }
}
