// Stand-in for the Google Mobile Ads SDK: its public API is not served to this build (play-services-ads
// 19.0.1 predates it, 25.5.0 ships only internals). No ad server is reached and no ad is ever produced.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The view a native ad's main image or video goes in; here it stays empty. */
public final class MediaView extends FrameLayout {

    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MediaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
