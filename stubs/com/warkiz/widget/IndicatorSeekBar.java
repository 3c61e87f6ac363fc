// Small stand-in for the IndicatorSeekBar library (com.warkiz.widget), which no registry serves. Written
// from this app's callers: only the members they use.
package com.warkiz.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.welravan.allformathdvideoplayer.IndicatorPopup;
import com.welravan.allformathdvideoplayer.ProgressAnimationListener;

import java.util.function.BiFunction;

/**
 * A horizontal seek bar from min to max with an optional floating indicator showing the progress
 * while the user drags the thumb. With two or more ticks the thumb snaps to the nearest tick on
 * release. Read from the layout (the app declares these attributes): isb_min, isb_max, isb_progress,
 * isb_progress_value_float, isb_ticks_count, isb_show_indicator (0 none, 1 bubble, 2 rounded
 * rectangle, 3 rectangle, 4 custom), isb_indicator_custom_layout, isb_indicator_color,
 * isb_indicator_text_color, isb_indicator_text_size, isb_track_background_color,
 * isb_track_progress_color.
 */
public class IndicatorSeekBar extends View {
    /** Centre x of the thumb, in view coordinates. */
    public float thumbX;
    /** Thumb centre before the latest move; a move that leaves it in place is not reported. */
    public float lastThumbX;
    /** Centre x of each tick; empty without ticks. */
    public float[] tickX = new float[0];
    /** The floating indicator, or null when isb_show_indicator is 0. */
    public IndicatorPopup indicator;
    /** True while the indicator popup is on screen. */
    public boolean indicatorShowing;

    private final float min;
    private final float max;
    private final boolean floatProgress;
    private final int ticksCount;
    private float progress;
    private OnSeekChangeListener listener;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int trackBackgroundColor;
    private final int trackProgressColor;
    private final float thumbRadius;
    private final float trackSize;

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        min = attr(attrs, "isb_min", 0f, (a, d) -> a.getFloat(0, d));
        max = Math.max(min, attr(attrs, "isb_max", 100f, (a, d) -> a.getFloat(0, d)));
        floatProgress = attr(attrs, "isb_progress_value_float", false, (a, d) -> a.getBoolean(0, d));
        ticksCount = attr(attrs, "isb_ticks_count", 0, (a, d) -> a.getInt(0, d));
        trackBackgroundColor = attr(attrs, "isb_track_background_color", Color.parseColor("#D7D7D7"),
                (a, d) -> a.getColor(0, d));
        trackProgressColor = attr(attrs, "isb_track_progress_color", Color.parseColor("#FF4081"),
                (a, d) -> a.getColor(0, d));
        // These sizes are fixed here, whereas the library reads the thumb and track sizes from
        // layout attributes.
        thumbRadius = dp(8);
        trackSize = dp(2);
        paint.setStrokeCap(Paint.Cap.ROUND);
        progress = clamp(attr(attrs, "isb_progress", min, (a, d) -> a.getFloat(0, d)));

        int indicatorType = attr(attrs, "isb_show_indicator", 1, (a, d) -> a.getInt(0, d));
        if (indicatorType != 0) {
            int color = attr(attrs, "isb_indicator_color", trackProgressColor, (a, d) -> a.getColor(0, d));
            int textColor = attr(attrs, "isb_indicator_text_color", Color.WHITE, (a, d) -> a.getColor(0, d));
            int textSize = attr(attrs, "isb_indicator_text_size", (int) sp(14),
                    (a, d) -> a.getDimensionPixelSize(0, d));
            int customLayout = attr(attrs, "isb_indicator_custom_layout", 0, (a, d) -> a.getResourceId(0, d));
            indicator = new IndicatorPopup(context, this, color, indicatorType, textSize, textColor,
                    customLayout != 0 ? View.inflate(context, customLayout, null) : null, null);
        }
    }

    /** Registers the listener told about the user's changes (setProgress is not reported). */
    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        this.listener = listener;
    }

    /** Moves the thumb to the given progress, kept within min and max. */
    public void setProgress(float progress) {
        this.progress = clamp(progress);
        lastThumbX = thumbX;
        thumbX = xOfProgress(this.progress);
        if (indicator != null && indicatorShowing) {
            indicator.updateIndicatorText();
            updateIndicatorPosition();
        }
        invalidate();
    }

    public int getProgress() {
        return Math.round(progress);
    }

    /** Progress rounded to one decimal. */
    public float getProgressFloat() {
        return Math.round(progress * 10f) / 10f;
    }

    /** The text the indicator shows: the progress, with one decimal for a float seek bar. */
    public String getIndicatorTextString() {
        return floatProgress ? String.valueOf(getProgressFloat()) : String.valueOf(getProgress());
    }

    /** Sets the progress from a thumb position, clamped to the track. */
    public void updateProgressFromX(float x) {
        float length = trackEnd() - trackStart();
        float fraction = length <= 0 ? 0 : (x - trackStart()) / length;
        progress = clamp(min + fraction * (max - min));
    }

    /** Tells the listener about the current progress, as a user change, if the thumb has moved. */
    public void notifySeeking() {
        if (listener == null || thumbX == lastThumbX) {
            return;
        }
        // Only progress, progressFloat and fromUser are filled. The library's SeekParams also
        // carries the seek bar, the thumb position and the tick text.
        SeekParams params = new SeekParams();
        params.progress = getProgress();
        params.progressFloat = getProgressFloat();
        params.fromUser = true;
        listener.onSeeking(params);
    }

    /** Keeps the shown indicator above the thumb. */
    public void updateIndicatorPosition() {
        if (indicator == null || !indicatorShowing) {
            return;
        }
        View content = indicator.popupWindow.getContentView();
        content.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        indicator.popupWindow.update(this, indicatorX(content), indicatorY(content), -1, -1);
        indicator.updateArrowOffset(thumbX);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            // The library also calls onStartTrackingTouch on touch down and onStopTrackingTouch on
            // release. This stub reports only onSeeking, from moves.
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                moveThumb(event.getX());
                showIndicator();
                return true;
            case MotionEvent.ACTION_MOVE:
                moveThumb(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (tickX.length >= 2) {
                    snapToNearestTick();
                } else {
                    hideIndicator();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveThumb(float x) {
        lastThumbX = thumbX;
        thumbX = Math.max(trackStart(), Math.min(trackEnd(), x));
        updateProgressFromX(thumbX);
        notifySeeking();
        if (indicator != null && indicatorShowing) {
            indicator.updateIndicatorText();
            updateIndicatorPosition();
        }
        invalidate();
    }

    /** Animates the thumb to the closest tick; the indicator goes away when it gets there. */
    private void snapToNearestTick() {
        int index = 0;
        for (int i = 1; i < tickX.length; i++) {
            if (Math.abs(tickX[i] - thumbX) < Math.abs(tickX[index] - thumbX)) {
                index = i;
            }
        }
        ValueAnimator animator = ValueAnimator.ofFloat(0f, Math.abs(thumbX - tickX[index]));
        animator.setDuration(150);
        animator.addUpdateListener(new ProgressAnimationListener(this, thumbX, index));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                hideIndicator();
            }
        });
        animator.start();
    }

    private void showIndicator() {
        if (indicator == null || indicatorShowing || getWindowToken() == null) {
            return;
        }
        if (indicator.popupWindow == null) {
            indicator.popupWindow = new PopupWindow(indicator.indicatorView,
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        }
        indicator.updateIndicatorText();
        View content = indicator.popupWindow.getContentView();
        content.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        indicator.popupWindow.showAsDropDown(this, indicatorX(content), indicatorY(content));
        indicatorShowing = true;
        indicator.updateArrowOffset(thumbX);
    }

    private void hideIndicator() {
        if (indicator != null && indicatorShowing) {
            indicator.popupWindow.dismiss();
            indicatorShowing = false;
        }
    }

    /** Popup x offset from the left edge of this view: centred on the thumb. */
    private int indicatorX(View content) {
        return (int) (thumbX - content.getMeasuredWidth() / 2f);
    }

    /** Popup y offset from the bottom of this view: just above it. */
    private int indicatorY(View content) {
        return -(getHeight() + content.getMeasuredHeight());
    }

    @Override
    protected void onDetachedFromWindow() {
        hideIndicator();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (2 * thumbRadius + dp(8)) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize((int) dp(200), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (ticksCount >= 2) {
            tickX = new float[ticksCount];
            for (int i = 0; i < ticksCount; i++) {
                tickX[i] = trackStart() + i * (trackEnd() - trackStart()) / (ticksCount - 1);
            }
        }
        thumbX = xOfProgress(progress);
        lastThumbX = thumbX;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Draws only the track, the tick dots and the thumb. The library can also draw tick texts,
        // thumb text and tick drawables.
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        paint.setStrokeWidth(trackSize);
        paint.setColor(trackBackgroundColor);
        canvas.drawLine(thumbX, cy, trackEnd(), cy, paint);
        paint.setColor(trackProgressColor);
        canvas.drawLine(trackStart(), cy, thumbX, cy, paint);
        for (float x : tickX) {
            paint.setColor(x <= thumbX ? trackProgressColor : trackBackgroundColor);
            canvas.drawCircle(x, cy, trackSize * 1.5f, paint);
        }
        // The thumb always takes the progress colour. The library has its own thumb colour
        // attribute and can draw a thumb drawable.
        paint.setColor(trackProgressColor);
        canvas.drawCircle(thumbX, cy, thumbRadius, paint);
    }

    private float trackStart() {
        return getPaddingLeft() + thumbRadius;
    }

    private float trackEnd() {
        return getWidth() - getPaddingRight() - thumbRadius;
    }

    private float xOfProgress(float value) {
        float fraction = max == min ? 0 : (value - min) / (max - min);
        return trackStart() + fraction * (trackEnd() - trackStart());
    }

    /** Keeps value within min and max; an int seek bar also rounds it. */
    private float clamp(float value) {
        float v = Math.max(min, Math.min(max, value));
        return floatProgress ? v : Math.round(v);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    /** Reads the app-declared attribute name from attrs with get, or gives def if it is absent. */
    private <T> T attr(AttributeSet attrs, String name, T def, BiFunction<TypedArray, T, T> get) {
        int id = getContext().getResources().getIdentifier(name, "attr", getContext().getPackageName());
        if (attrs == null || id == 0) {
            return def;
        }
        TypedArray a = getContext().obtainStyledAttributes(attrs, new int[]{id});
        try {
            return a.hasValue(0) ? get.apply(a, def) : def;
        } finally {
            a.recycle();
        }
    }
}
