/*
 * Gives a ViewPager one inflated page per item. instantiateItem loads the item's path into the
 * page's ImageView with Glide, adds the page to the container and returns the page as its key;
 * destroyItem removes that page, and isViewFromObject matches it by identity. Both activity
 * constructors set the same three fields. The no-argument one leaves them null, so items must be
 * set before the pager calls getCount.
 */
package com.welravan.allformathdvideoplayer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.welravan.allformathdvideoplayer.wp.SelectedImageActivity;
import com.welravan.allformathdvideoplayer.wp.WpSelectedImageActivity;

import java.util.ArrayList;

/**
 * Full-screen pages over a list of MediaRecord images; each path is a file path or, for statuses
 * read through the storage access framework, a content URI string.
 */
public final class ImagePagerAdapter extends PagerAdapter {
    public Context context;
    public LayoutInflater inflater;
    public ArrayList items;

    /**
     * ImageActivity sets context, inflater and items itself.
     */
    public ImagePagerAdapter() {
    }

    public ImagePagerAdapter(SelectedImageActivity activity, ArrayList items) {
        this.context = activity;
        this.inflater = LayoutInflater.from(activity);
        this.items = items;
    }

    public ImagePagerAdapter(WpSelectedImageActivity activity, ArrayList items) {
        this.context = activity;
        this.inflater = LayoutInflater.from(activity);
        this.items = items;
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        // attachToRoot is false because the page is added to the container explicitly below.
        View page = this.inflater.inflate(R.layout.pager_image_item, container, false);
        ImageView imageView = page.findViewById(R.id.img);
        // Glide takes the path string whether it is a file path or a content URI string.
        Glide.with(this.context).load(((MediaRecord) this.items.get(position)).path).into(imageView);
        container.addView(page);
        return page;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
