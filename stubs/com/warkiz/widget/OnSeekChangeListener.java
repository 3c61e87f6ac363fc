// Small stand-in for the IndicatorSeekBar library (com.warkiz.widget), which no registry serves. Written
// from this app's callers: only the members they use.
package com.warkiz.widget;

/** Told about progress changes the user makes on an IndicatorSeekBar. */
public interface OnSeekChangeListener {

    /**
     * The library's listener also has onStartTrackingTouch and onStopTrackingTouch.
     */
    void onSeeking(SeekParams seekParams);
}
