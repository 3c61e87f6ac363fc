/*
 * Turns a horizontal SeekBar on its side by swapping width and height in measuring and sizing and
 * rotating the canvas for drawing; touches are mapped to progress by this class alone.
 */
package com.welravan.allformathdvideoplayer;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

/**
 * A SeekBar drawn and dragged bottom to top, for the equalizer bands. A drag reports its changes
 * to the listener as from the user; setProgress reports them as not from the user.
 */
public final class VerticalSeekBar extends SeekBar {
    private OnSeekBarChangeListener listener;

    public VerticalSeekBar(Context context) {
        super(context);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        // Kept here only and never passed to the superclass, so every callback comes from
        // applyProgress and onTouchEvent.
        this.listener = listener;
    }

    @Override
    public synchronized void setProgress(int progress) {
        applyProgress(progress, false);
    }

    private void applyProgress(int progress, boolean fromUser) {
        super.setProgress(progress);
        // Passing the current size through the swapping onSizeChanged makes the superclass lay out
        // its track and thumb again for the rotated size and new progress.
        onSizeChanged(getWidth(), getHeight(), 0, 0);
        if (listener != null) {
            // The listener gets getProgress(), the value the bar kept, not the raw number passed
            // in.
            listener.onProgressChanged(this, getProgress(), fromUser);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        // Measured with the specs swapped, then the result swapped back, so the view is as tall as
        // a horizontal bar would be wide.
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.rotate(-90);
        // After the -90 degree turn, shifting by the height brings the drawing back into view with
        // the start of the bar at the bottom.
        canvas.translate(-getHeight(), 0);
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (listener != null) {
                    listener.onStartTrackingTouch(this);
                }
                // fall through
            case MotionEvent.ACTION_MOVE:
                // A press falls through to here, so it also sets progress. Y counts from the top,
                // so progress is max minus the share of the height: with max 100 and height 400, y
                // 100 gives 100 - 25 = 75.
                applyProgress(getMax() - (int) (getMax() * event.getY() / getHeight()), true);
                return true;
            case MotionEvent.ACTION_UP:
                applyProgress(getMax() - (int) (getMax() * event.getY() / getHeight()), true);
                if (listener != null) {
                    listener.onStopTrackingTouch(this);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    listener.onStopTrackingTouch(this);
                }
                return true;
            default:
                return true;
        }
    }
}
