/*
 * Static helpers around android.media.MediaParser. A few forward reads, length queries and parse
 * steps, and the rest each set one parser parameter by its string key. The keys must match the
 * platform names exactly, including the capital P in the two caption keys.
 */
package com.welravan.allformathdvideoplayer;

import android.app.ApplicationExitInfo;
import android.media.MediaFormat;
import android.media.MediaParser;

import java.io.IOException;
import java.util.List;

public abstract class MediaParserUtils {

  public static int read(MediaParser.InputReader inputReader,
                         byte[] buffer,
                         int offset,
                         int readLength)
      throws IOException {
    // Returns the number of bytes actually read, which may be fewer than readLength, or -1 once
    // the input has ended.
    return inputReader.read(buffer, offset, readLength);

  }

  public static long getLength(MediaParser.InputReader inputReader) {
    // A result of -1 means the length is unknown.
    return inputReader.getLength();
  }

  public static MediaParser.InputReader asInputReader(Object inputReader) {
    // Plain cast: any object that isn't an InputReader throws ClassCastException.
    return (MediaParser.InputReader) inputReader;
  }

  public static void logExitInfo(ApplicationExitInfo exitInfo) {
    exitInfo.toString();
  }

  public static void advance(MediaParser mediaParser, MediaParser.SeekableInputReader seekableInputReader) throws IOException {
    mediaParser.advance(seekableInputReader);
  }

  public static void setEagerlyExposeTrackType(MediaParser mediaParser) {
    // Each boolean parameter here is set to true; none of these helpers turns one back off.
    mediaParser.setParameter("android.media.mediaparser.eagerlyExposeTrackType", true);
  }

  public static void setExposeCaptionFormats(MediaParser mediaParser, List<MediaFormat> captionFormats) {
    // Passes the list object through as given.
    mediaParser.setParameter("android.media.mediaParser.exposeCaptionFormats", captionFormats);
  }

  public static void setOverrideInBandCaptionDeclarations(MediaParser mediaParser, Boolean overrideInBandCaptionDeclarations) {
    mediaParser.setParameter("android.media.mediaParser.overrideInBandCaptionDeclarations", overrideInBandCaptionDeclarations);
  }

  public static void setIgnoreAvcStream(MediaParser mediaParser) {
    mediaParser.setParameter("android.media.mediaparser.ts.ignoreAvcStream", true);
  }

  public static void setInBandCryptoInfo(MediaParser mediaParser) {
    mediaParser.setParameter("android.media.mediaparser.inBandCryptoInfo", true);
  }

  public static void setIgnoreTimestampOffset(MediaParser mediaParser) {
    mediaParser.setParameter("android.media.mediaparser.ignoreTimestampOffset", true);
  }

  public static void setTsModeHls(MediaParser mediaParser) {
    // Sets the transport-stream mode to the string hls rather than to a boolean.
    mediaParser.setParameter("android.media.mediaparser.ts.mode", "hls");
  }

  public static void setIgnoreSpliceInfoStream(MediaParser mediaParser) {
    mediaParser.setParameter("android.media.mediaparser.ts.ignoreSpliceInfoStream", true);
  }

  public static void setIgnoreAacStream(MediaParser mediaParser) {
    mediaParser.setParameter("android.media.mediaparser.ts.ignoreAacStream", true);
  }
}
