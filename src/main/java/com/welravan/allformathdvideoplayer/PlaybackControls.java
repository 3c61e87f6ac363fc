/*
 * Draws a white, anti-aliased icon from two filled four-point paths, blending each coordinate by
 * progress between a pair of end values, then rotating and centring it in the bounds.
 * animateStateChange drives progress through the PROGRESS property with a 200 ms ObjectAnimator.
 * setOpen and setClosed either start that animation or jump straight to an end state. reversed
 * picks which end progress starts from and which rotation range draw uses.
 */
package com.welravan.allformathdvideoplayer;

import android.animation.ObjectAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.view.animation.DecelerateInterpolator;

public final class PlaybackControls extends Drawable {
    public static final DrawableProperty PROGRESS = new DrawableProperty("progress", 5, Float.class);
    public ObjectAnimator animator;
    public boolean reversed;
    public float progress;
    public final Path firstPath = new Path();
    public final Path secondPath = new Path();
    public final Paint paint = new Paint();

    public PlaybackControls() {
        this.paint.setAntiAlias(true);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(-1);
    }

    public static float interpolate(float f, float f2, float f3) {
        return AnalyticsLogger.blend(f2, f, f3, f);
    }

    /**
     * Cancels any running animator first, so two never write progress at once; animates 0 to 1
     * when not reversed and 1 to 0 when reversed.
     */
    public final void animateStateChange() {
        ObjectAnimator objectAnimator = this.animator;
        if (objectAnimator != null) {
            objectAnimator.cancel();
        }
        this.animator = ObjectAnimator.ofFloat(this, PROGRESS, this.reversed ? 1.0f : 0.0f, !this.reversed ? 1.0f : 0.0f);
        this.animator.addListener(new DrawableAnimatorListener(this, 1));
        this.animator.setInterpolator(new DecelerateInterpolator());
        this.animator.setDuration(200L);
        this.animator.start();
    }

    /**
     * Acts only while reversed: with z it animates, otherwise it snaps to unreversed at progress 0
     * and redraws.
     */
    public final void setClosed(boolean z) {
        if (this.reversed) {
            if (z) {
                animateStateChange();
                return;
            }
            this.reversed = false;
            this.progress = 0.0f;
            invalidateSelf();
        }
    }

    /**
     * Mirror of setClosed: acts only while not reversed, animating with z or snapping to reversed
     * at progress 1.
     */
    public final void setOpen(boolean z) {
        if (this.reversed) {
            return;
        }
        if (z) {
            animateStateChange();
            return;
        }
        this.reversed = true;
        this.progress = 1.0f;
        invalidateSelf();
    }

    @Override // android.graphics.drawable.Drawable
    public final void draw(Canvas canvas) {
        float f;
        float f2;
        System.currentTimeMillis();
        this.firstPath.rewind();
        this.secondPath.rewind();
        canvas.translate(getBounds().left, getBounds().top);
        // The shape is 7/12 of the bound height tall; for 48 px bounds, height is 28, so the pairs
        // run from bars about 9.33 wide and 7.78 apart to a width of 16 with no gap.
        float height = getBounds().height() * 0.5833333f;
        float interpolate = interpolate(height / 3.6f, 0.0f, this.progress);
        float interpolate2 = interpolate(height / 3.0f, height / 1.75f, this.progress);
        float interpolate3 = interpolate(0.0f, interpolate2, this.progress);
        float f3 = (interpolate2 * 2.0f) + interpolate;
        float f4 = interpolate + interpolate2;
        float interpolate4 = interpolate(f3, f4, this.progress);
        // With the first value of each pair both paths are rectangles; with the second, their top
        // corners meet at x = f4, giving two right triangles sharing that edge.
        this.firstPath.moveTo(0.0f, 0.0f);
        Path path = this.firstPath;
        float f5 = -height;
        path.lineTo(interpolate3, f5);
        this.firstPath.lineTo(interpolate2, f5);
        this.firstPath.lineTo(interpolate2, 0.0f);
        this.firstPath.close();
        this.secondPath.moveTo(f4, 0.0f);
        this.secondPath.lineTo(f4, f5);
        this.secondPath.lineTo(interpolate4, f5);
        this.secondPath.lineTo(f3, 0.0f);
        this.secondPath.close();
        canvas.save();
        canvas.translate(interpolate(0.0f, height / 8.0f, this.progress), 0.0f);
        // Unreversed, the rotation pair is 0° and 90° blended by progress; reversed, it is 90° and
        // 180° blended by 1 - progress, about the bounds' centre.
        if (this.reversed) {
            f2 = 1.0f - this.progress;
            f = 90.0f;
        } else {
            f = 0.0f;
            f2 = this.progress;
        }
        canvas.rotate(interpolate(f, 90.0f + f, f2), getBounds().width() / 2.0f, getBounds().height() / 2.0f);
        // Centres the total width f3 and puts the base h/2 below the vertical centre, so the
        // h-tall shape straddles it.
        canvas.translate((getBounds().width() / 2.0f) - (f3 / 2.0f), (height / 2.0f) + (getBounds().height() / 2.0f));
        canvas.drawPath(this.firstPath, this.paint);
        canvas.drawPath(this.secondPath, this.paint);
        canvas.restore();
        System.currentTimeMillis();
    }

    @Override // android.graphics.drawable.Drawable
    public final int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT.
        return -3;
    }

    @Override // android.graphics.drawable.Drawable
    public final void jumpToCurrentState() {
        ObjectAnimator objectAnimator = this.animator;
        if (objectAnimator != null) {
            objectAnimator.cancel();
        }
        this.progress = this.reversed ? 1.0f : 0.0f;
        invalidateSelf();
    }

    @Override // android.graphics.drawable.Drawable
    public final void setAlpha(int i) {
        this.paint.setAlpha(i);
        invalidateSelf();
    }

    @Override // android.graphics.drawable.Drawable
    public final void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
        invalidateSelf();
    }
}
