/*
 * Single-method factory hook: given Glide's MultiModelLoaderFactory, it returns the loader to
 * register.
 */
package com.welravan.allformathdvideoplayer;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

/**
 * ViewBridge's Glide loader factory role: builds the model loader for its type.
 */
public interface ViewCallback {
    ModelLoader createFactory(MultiModelLoaderFactory factory);
}
