package com.welravan.allformathdvideoplayer;

import android.net.Uri;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class UriLoader implements ResourceLoader {
    /**
     * Only these three schemes are accepted. Any other scheme, or a null scheme, makes canHandle
     * return false.
     */
    public static final Set allowedSchemes =
            Collections.unmodifiableSet(
                    new HashSet(Arrays.asList("file", "content", "android.resource")));

    public final Object resolver;

    public UriLoader(UriResolver resolver) {
        this.resolver = resolver;
    }

    @Override
    public final boolean canHandle(Object model) {
        Uri uri = (Uri) model;
        return allowedSchemes.contains(uri.getScheme());
    }

    @Override
    public final LoadData buildLoadData(Object model, int width, int height, LoadOptions options) {
        Uri uri = (Uri) model;

        // The scheme is not checked again here, so callers must call canHandle first.
        return new LoadData(new UriKey(uri), ((UriResolver) resolver).resolve(uri));
    }
}
