/*
 * A Glide DataFetcher with three source kinds chosen by sourceKind. Kind 0 parses the String model
 * with UriParser, kind 1 opens the File model with a FileOpener, and any other value opens a
 * stored video thumbnail for a Uri model. loadData keeps the opened object in data and hands it to
 * the callback, or reports the failure. cleanup later closes that same object, so it relies on
 * loadData having run on this instance. The loader field holds the helper for each kind, and
 * getDataClass, loadData, cleanup and openThumbnail cast it to the type that kind expects.
 */
package com.welravan.allformathdvideoplayer;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.ExifOrientationStream;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.model.FileLoader;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Objects;

public final class ThumbnailFetcher implements DataFetcher {
    /**
     * Set by loadData to the opened object and read by cleanup; it stays null until a load runs.
     */
    public Object data;
    /**
     * Every switch in this class branches on it: 0, 1, or any other value for the thumbnail path.
     */
    public final int sourceKind;
    /**
     * Holds a UriParser for kind 0, a FileLoader.FileOpener for kind 1, or a
     * NotificationBuilderWrapper for the thumbnail path; any other type causes a
     * ClassCastException where it is cast.
     */
    public final Object loader;
    public final Comparable model;

    public ThumbnailFetcher(int role, Comparable model, Object state) {
        this.sourceKind = role;
        this.model = model;
        this.loader = state;
    }

    /**
     * Builds a kind-2 fetcher whose helper bundles the registry's image header parsers, the given
     * queryer, Glide's array pool and the content resolver; openThumbnail reads these back through
     * the helper's queryer, resolver, list and pool fields.
     */
    public static ThumbnailFetcher forThumbnail(Context context, Uri uri, ContentQueryer queryer) {
        ArrayPool pool = Glide.get(context).getArrayPool();
        Glide glide = Glide.get(context);
        NotificationBuilderWrapper q2 = new NotificationBuilderWrapper(glide.getRegistry().getImageHeaderParsers(), queryer, pool, context.getContentResolver());
        return new ThumbnailFetcher(2, uri, q2);
    }

    private final void clearCache() {
    }

    private final void trimMemory() {
    }

    @Override
    public final Class getDataClass() {
        // Kind 1 asks the opener for its data class; every other kind reports InputStream.
        switch (this.sourceKind) {
            case 0:
                ((UriParser) this.loader).getClass();
                return InputStream.class;
            case 1:
                return ((FileLoader.FileOpener) this.loader).getDataClass();
            default:
                return InputStream.class;
        }
    }

    @Override
    public final void cleanup() {
        // Close failures are ignored in each branch, so cleanup never throws IOException.
        switch (this.sourceKind) {
            case 0:
                try {
                    ((ByteArrayInputStream) this.data).close();
                } catch (IOException e) {
                }
                return;
            case 1:
                Object data = this.data;
                if (data != null) {
                    try {
                        ((FileLoader.FileOpener) this.loader).close(data);
                    } catch (IOException ignored) {
                    }
                    return;
                }
                return;
            default:
                InputStream inputStream = (InputStream) this.data;
                if (inputStream != null) {
                    try {
                        inputStream.close();
                        return;
                    } catch (IOException ignored) {
                        return;
                    }
                }
                return;
        }
    }

    @Override
    public final void loadData(Priority priority, DataCallback callback) {
        // Each branch stores the result in data before calling onDataReady, so cleanup can close
        // it. Only IllegalArgumentException (kind 0) or FileNotFoundException (the other kinds)
        // goes to onLoadFailed; any other exception propagates to the caller.
        switch (this.sourceKind) {
            case 0:
                try {
                    Object parse = UriParser.parse((String) this.model);
                    this.data = parse;
                    callback.onDataReady(parse);
                    break;
                } catch (IllegalArgumentException e) {
                    callback.onLoadFailed(e);
                    break;
                }
            case 1:
                try {
                    Object open = ((FileLoader.FileOpener) this.loader).open((File) this.model);
                    this.data = open;
                    callback.onDataReady(open);
                    break;
                } catch (FileNotFoundException e2) {
                    callback.onLoadFailed(e2);
                    break;
                }
            default:
                try {
                    Object openThumbnail = openThumbnail();
                    this.data = openThumbnail;
                    callback.onDataReady(openThumbnail);
                    break;
                } catch (FileNotFoundException e3) {
                    callback.onLoadFailed(e3);
                    break;
                }
        }
    }

    @Override
    public final DataSource getDataSource() {
        // The import makes this Glide's DataSource rather than this package's enum of the same
        // name; every kind reports LOCAL.
        switch (this.sourceKind) {
            case 0:
                return DataSource.LOCAL;
            case 1:
                return DataSource.LOCAL;
            default:
                return DataSource.LOCAL;
        }
    }

    @Override
    public final void cancel() {
        // There is nothing to stop, because each load finishes synchronously inside loadData.
        switch (this.sourceKind) {
            case 0:
            case 1:
            default:
                return;
        }
    }

    private final void flushPending() {
    }

    /**
     * Returns null when no path is found, or when the file is missing or empty. Wraps the stream
     * in ExifOrientationStream when an orientation is read.
     */
    public InputStream openThumbnail() throws FileNotFoundException {
        Uri uri = (Uri) this.model;
        NotificationBuilderWrapper helper = (NotificationBuilderWrapper) this.loader;
        Cursor cursor = null;
        String thumbnailPath = null;
        // Look up the path of the stored thumbnail for this uri.
        try {
            // Only the first column of the first row is read. A SecurityException leaves the path
            // null instead of failing the load, and finally always closes the cursor.
            cursor = ((ContentQueryer) helper.queryer).queryVideoThumbnail(uri);
            if (cursor != null && cursor.moveToFirst()) {
                thumbnailPath = cursor.getString(0);
            }
        } catch (SecurityException e) {
            if (Log.isLoggable("ThumbStreamOpener", 3)) {
                Objects.toString(uri);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        boolean hasThumbnailData = !TextUtils.isEmpty(thumbnailPath);
        ContentResolver resolver = (ContentResolver) helper.resolver;
        InputStream thumbnailStream = null;
        if (hasThumbnailData) {
            File thumbnailFile = new File(thumbnailPath);
            if (thumbnailFile.exists() && 0 < thumbnailFile.length()) {
                Uri fileUri = Uri.fromFile(thumbnailFile);
                try {
                    thumbnailStream = resolver.openInputStream(fileUri);
                } catch (NullPointerException e) {
                    // An NPE from the resolver is rethrown as FileNotFoundException, with the
                    // cause attached, so loadData reports it through onLoadFailed.
                    throw ((FileNotFoundException) new FileNotFoundException("NPE opening uri: " + uri + " -> " + fileUri).initCause(e));
                }
            }
        }
        // Read the orientation from the original content so the thumbnail can be rotated to match.
        int rotation = -1;
        // The orientation is read only when a thumbnail stream exists. The original uri is opened
        // separately and closed in finally, while thumbnailStream stays open for the caller.
        if (thumbnailStream != null) {
            InputStream stream = null;
            try {
                stream = resolver.openInputStream(uri);
                // Reads the orientation with the registered header parsers and the shared array
                // pool; Glide uses -1 for an unknown orientation.
                rotation = ImageHeaderParserUtils.getOrientation((ArrayList) helper.list, stream, (ArrayPool) helper.pool);
            } catch (IOException | NullPointerException e) {
                if (Log.isLoggable("ThumbStreamOpener", 3)) {
                    Objects.toString(uri);
                }
            } finally {
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException e2) {
                    }
                }
            }
        }
        if (rotation != -1) {
            return new ExifOrientationStream(thumbnailStream, rotation);
        }
        return thumbnailStream;
    }
}
