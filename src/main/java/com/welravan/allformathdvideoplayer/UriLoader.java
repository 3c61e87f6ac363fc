package com.welravan.allformathdvideoplayer;

import android.net.Uri;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.signature.ObjectKey;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class UriLoader implements ModelLoader {
    /**
     * Only these three schemes are accepted. Any other scheme, or a null scheme, makes handles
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
    public final boolean handles(Object model) {
        Uri uri = (Uri) model;
        return allowedSchemes.contains(uri.getScheme());
    }

    @Override
    public final LoadData buildLoadData(Object model, int width, int height, Options options) {
        Uri uri = (Uri) model;

        // The scheme is not checked again here, so callers must call handles first.
        return new LoadData(new ObjectKey(uri), ((UriResolver) resolver).resolve(uri));
    }
}
