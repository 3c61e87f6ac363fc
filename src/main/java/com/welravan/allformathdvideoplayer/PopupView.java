/*
 * Plain FrameLayout whose context is the VideoService itself, kept in service so popup code can
 * reach the service from the view.
 */
package com.welravan.allformathdvideoplayer;

import android.widget.FrameLayout;

/**
 * The root of the floating popup player: VideoService inflates popup_video into it and adds it to
 * the window manager as an overlay window.
 */
public final class PopupView extends FrameLayout {
    public final VideoService service;

    public PopupView(VideoService service) {
        super(service);
        this.service = service;
    }
}
