/*
 * Declares two unrelated roles of one implementing class: layout queries that give a
 * RecyclerView's content top and height and each child's decorated top and bottom with margins,
 * and factory methods that build a Glide ModelLoader from a MultiModelLoaderFactory and a
 * DataFetcher for one asset path.
 */
package com.welravan.allformathdvideoplayer;

import android.content.res.AssetManager;
import android.view.View;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

/**
 * TypedWrapper's layout and loader roles: the vertical bounds of a RecyclerView layout manager and
 * its children (content top and bottom, each child's decorated edges with its margins), and the
 * Glide model loaders and asset fetchers it builds.
 */
public interface ContentLoader {
    View getChildAt2(int index);

    int getRecyclerPaddingTop();

    int getRecyclerContentHeight();

    int getDecoratedTopWithMargin(View view);

    int getDecoratedBottomWithMargin(View view);

    ModelLoader createLoader(MultiModelLoaderFactory factory);

    DataFetcher createAssetFetcher(AssetManager assetManager, String path);
}
