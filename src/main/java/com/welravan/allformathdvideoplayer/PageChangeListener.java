package com.welravan.allformathdvideoplayer;

import androidx.viewpager.widget.ViewPager;

/**
 * Page listener of the status screens; the ViewPager's own page-change callback under the name the
 * screens implement.
 */
public interface PageChangeListener extends ViewPager.OnPageChangeListener {
}
