/*
 * Opens a named asset from an AssetManager as either an AssetFileDescriptor or an InputStream,
 * chosen once by the type field, and reports and closes that same kind of object. fetch,
 * getDataClass and close switch on type the same way. An object passed to close must therefore
 * come from fetch on an instance with the same type, or the cast there throws ClassCastException.
 */
package com.welravan.allformathdvideoplayer;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

public final class AssetFetcher extends BaseAssetFetcher {
    // 0 opens a file descriptor, anything else opens a stream
    public final int type;

    public AssetFetcher(AssetManager assetManager, String str, int type) {
        super(0, str, assetManager);
        this.type = type;
    }

    @Override
    public final Object fetch(AssetManager AdManagerFactory, String str) throws IOException {
        switch (type) {
            case 0:
                // openFd maps the asset directly, so it throws IOException for assets stored
                // compressed in the package.
                return AdManagerFactory.openFd(str);
            default:
                return AdManagerFactory.open(str);
        }
    }

    @Override
    public final Class getDataClass() {
        switch (type) {
            case 0:
                return AssetFileDescriptor.class;
            default:
                return InputStream.class;
        }
    }

    @Override
    public final void close(Object obj) throws IOException {
        switch (type) {
            case 0:
                ((AssetFileDescriptor) obj).close();
                return;
            default:
                ((InputStream) obj).close();
                return;
        }
    }
}
