/*
 * Two-step contract: setTarget chooses the EventSink, then postEvent passes a bundle and a page
 * URL on to it.
 */
package com.welravan.allformathdvideoplayer;

import android.os.Bundle;

/**
 * Receives analytics events and forwards them to the crash log of the sink set with setTarget.
 */
public interface ItemTouchHandler {
    void setTarget(EventSink target);

    void postEvent(Bundle bundle, String videoPageUrl);
}
