/*
 * Draws a seek bar's value bubble from fields its owner fills in. onMeasure sizes the view to
 * indicatorWidth by indicatorHeight. onDraw fills the shared path with indicatorColor, then
 * recolours the same paint and writes the progress text over it. setProgress stores new text and
 * invalidates the view, so the next draw shows it.
 */
package com.welravan.allformathdvideoplayer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * The drawn bubble indicator of a seek bar (IndicatorPopup type 1): a circle with a point at the
 * bottom, filled with indicatorColor, with the progress text in its centre. IndicatorPopup sets
 * every field before the view is shown.
 */
public final class IndicatorView extends View {
    public int textColor;
    public int indicatorColor;
    public Paint paint;
    public Path path;
    /** Width of the bubble, which is also the diameter of its circle. */
    public int indicatorWidth;
    public float indicatorHeight;
    public int textHeight;
    private String progress = "";

    public IndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows the given progress text. */
    public void setProgress(String progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is truncated to an int. Both sizes ignore the parent's measure specs, so the
        // view is always exactly this size.
        setMeasuredDimension(indicatorWidth, (int) indicatorHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(indicatorColor);
        canvas.drawPath(path, paint);
        paint.setColor(textColor);
        // The text is centred on the circle; the paint aligns it horizontally.
        canvas.drawText(progress, indicatorWidth / 2.0f, indicatorWidth / 2.0f + textHeight / 2.0f, paint);
    }
}
