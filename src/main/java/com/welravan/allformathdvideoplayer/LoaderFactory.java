/*
 * Two factory methods. One builds a ModelLoader from Glide's MultiModelLoaderFactory, and the
 * other makes a DataFetcher for a path opened through the given AssetManager.
 */
package com.welravan.allformathdvideoplayer;

import android.content.res.AssetManager;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

/**
 * MultiRoleAdapter's Glide roles: the model loader it builds for its kind and the fetcher for an
 * asset path.
 */
public interface LoaderFactory {
    ModelLoader createLoader(MultiModelLoaderFactory factory);

    DataFetcher openAsset(AssetManager assetManager, String path);
}
