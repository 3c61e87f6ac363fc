// Small stand-in for the IndicatorSeekBar library (com.warkiz.widget), which no registry serves. Written
// from this app's callers: only the members they use.
package com.warkiz.widget;

/** The state of an IndicatorSeekBar passed to OnSeekChangeListener.onSeeking. */
public class SeekParams {
    /** Progress rounded to an int. */
    public int progress;
    /** Progress with one decimal. */
    public float progressFloat;
    /** True when the change comes from the user's touch. */
    public boolean fromUser;
}
