/*
 * Builds the floating indicator shown over an IndicatorSeekBar and keeps its text and arrow in
 * step with the bar. The constructor picks one of three builds by indicatorType. Type 4 uses a
 * caller-supplied custom layout, type 1 draws a bubble in an IndicatorView, and any other value
 * inflates isb_indicator with a container, an arrow and a text view. updateIndicatorText copies
 * the seek bar's current string into whichever view was built. updateArrowOffset shifts the arrow
 * near screen edges and reads popupWindow, which is not assigned here, so it must be set before
 * that call.
 */
package com.welravan.allformathdvideoplayer;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.warkiz.widget.ArrowView;
import com.warkiz.widget.IndicatorSeekBar;

public final class IndicatorPopup {

    public final Context context;
    public final int indicatorColor;
    public final int indicatorType;
    public final IndicatorSeekBar seekBar;
    public PopupWindow popupWindow;
    public LinearLayout container;
    public ArrowView arrowView;
    public TextView progressText;
    /**
     * Reused x/y buffer that getLocationOnScreen fills in updateArrowOffset.
     */
    public final int[] location = new int[2];
    /**
     * Display width in pixels, or 0 when no WindowManager is returned; it serves as the right edge
     * in updateArrowOffset.
     */
    public final int screenWidth;
    public final View indicatorView;
    public final View customLayout;
    public final View attachView;
    public final int padding;

    public IndicatorPopup(final Context context, IndicatorSeekBar seekBar, int indicatorColor,
                          int indicatorType, int progressTextSize, int progressTextColor,
                          View customLayout, View attachView) {
        this.context = context;
        this.seekBar = seekBar;
        this.indicatorColor = indicatorColor;
        this.indicatorType = indicatorType;
        this.customLayout = customLayout;
        this.attachView = attachView;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        screenWidth = wm != null ? wm.getDefaultDisplay().getWidth() : 0;
        padding = DensityUtils.dpToPx(context, 2.0f);
        // type 4: indicator built from a custom layout
        if (indicatorType == 4) {
            // Without a layout, indicatorView would be null, so the custom type is rejected here.
            if (customLayout == null) {
                throw new IllegalArgumentException(
                        "the attr：indicator_custom_layout must be set while you set the indicator type to CUSTOM.");
            }
            indicatorView = customLayout;
            // The text view is looked up by the resource name isb_progress in the app's package.
            // If the name has no id or the layout has no such view, progressText stays null and
            // updateIndicatorText writes nothing.
            int id = context.getResources().getIdentifier("isb_progress", "id",
                    context.getApplicationContext().getPackageName());
            if (id > 0) {
                View textView = indicatorView.findViewById(id);
                if (textView != null) {
                    if (textView instanceof TextView) {
                        progressText = (TextView) textView;
                        progressText.setText(seekBar.getIndicatorTextString());
                        // setTextSize takes sp, so the pixel size is divided by scaledDensity and
                        // rounded to the nearest whole number: 44px at scaledDensity 3 gives 14.67
                        // + 0.5, cast to 15.
                        progressText.setTextSize(
                                (int) (progressTextSize / context.getResources().getDisplayMetrics().scaledDensity + 0.5f));
                        progressText.setTextColor(progressTextColor);
                    } else {
                        throw new ClassCastException("the view identified by isb_progress in indicator custom layout " +
                                "can not be cast to TextView");
                    }
                }
            }
        } else if (indicatorType == 1) {
            // type 1: bubble drawn by IndicatorView, sized to fit the text "1000"
            IndicatorView indicatorView = new IndicatorView(context, null, 0);
            indicatorView.textColor = progressTextColor;
            indicatorView.indicatorColor = indicatorColor;
            indicatorView.paint = new Paint();
            indicatorView.paint.setAntiAlias(true);
            indicatorView.paint.setStrokeWidth(1.0f);
            indicatorView.paint.setTextAlign(Paint.Align.CENTER);
            indicatorView.paint.setTextSize(progressTextSize);
            Rect textBounds = new Rect();
            indicatorView.paint.getTextBounds("1000", 0, 4, textBounds);
            // Width is the text width plus 4dp, raised to at least 36dp; at density 1, a 20px-wide
            // text gives 24, which is raised to 36.
            indicatorView.indicatorWidth = DensityUtils.dpToPx(context, 4.0f) + textBounds.width();
            int minWidth = DensityUtils.dpToPx(context, 36.0f);
            if (indicatorView.indicatorWidth < minWidth) {
                indicatorView.indicatorWidth = minWidth;
            }
            indicatorView.textHeight = textBounds.height();
            // At 1.2 times the width, the tip below the circle has room: a width of 36 puts the
            // tip at y 43.2.
            indicatorView.indicatorHeight = indicatorView.indicatorWidth * 1.2f;
            indicatorView.path = new Path();
            RectF circle = new RectF(0.0f, 0.0f, indicatorView.indicatorWidth, indicatorView.indicatorWidth);
            // The arc starts at 135 degrees (lower left) and sweeps 270 degrees clockwise to 45
            // degrees (lower right), leaving the bottom quarter open. lineTo and close then join
            // both ends to the tip at bottom centre, forming a teardrop.
            indicatorView.path.arcTo(circle, 135.0f, 270.0f);
            indicatorView.path.lineTo(indicatorView.indicatorWidth / 2.0f, indicatorView.indicatorHeight);
            indicatorView.path.close();
            this.indicatorView = indicatorView;
            indicatorView.setProgress(seekBar.getIndicatorTextString());
        } else {
            // createBackground later picks rounded corners for type 2 and square corners for every
            // other type built here.
            indicatorView = View.inflate(context, R.layout.isb_indicator, null);
            container = indicatorView.findViewById(R.id.indicator_container);
            arrowView = indicatorView.findViewById(R.id.indicator_arrow);
            arrowView.setColor(indicatorColor);
            progressText = indicatorView.findViewById(R.id.isb_progress);
            progressText.setText(seekBar.getIndicatorTextString());
            progressText.setTextSize(
                    (int) (progressTextSize / context.getResources().getDisplayMetrics().scaledDensity + 0.5f));
            progressText.setTextColor(progressTextColor);
            container.setBackground(createBackground());
            // When attachView is given, its own isb_progress TextView, if any, becomes the text
            // target. Otherwise progressText becomes null and text updates reach no view.
            if (attachView != null) {
                int id = context.getResources().getIdentifier("isb_progress", "id",
                        context.getApplicationContext().getPackageName());
                if (id > 0) {
                    View textView = attachView.findViewById(id);
                    if (textView != null && textView instanceof TextView) {
                        attachIndicatorView((TextView) textView, attachView);
                    } else {
                        attachIndicatorView(null, attachView);
                    }
                } else {
                    attachIndicatorView(null, attachView);
                }
            }
        }
    }

    /**
     * Replaces everything in container with attachView, giving it the same tinted background. It
     * needs container, which only the inflated build sets.
     */
    public final void attachIndicatorView(TextView progressText, View attachView) {
        this.progressText = progressText;
        container.removeAllViews();
        attachView.setBackground(createBackground());
        container.addView(attachView);
    }

    /**
     * An IndicatorView receives the text through setProgress; the other builds write it to
     * progressText, which may be null, in which case nothing changes.
     */
    public final void updateIndicatorText() {
        String progress = seekBar.getIndicatorTextString();
        if (indicatorView instanceof IndicatorView) {
            ((IndicatorView) indicatorView).setProgress(progress);
        } else if (progressText != null) {
            progressText.setText(progress);
        }
    }

    /**
     * The cast assumes both drawable resources are gradient shapes; either one is filled with
     * indicatorColor before it is returned.
     */
    public final GradientDrawable createBackground() {
        GradientDrawable drawable;
        if (indicatorType == 2) {
            drawable = (GradientDrawable) context.getResources().getDrawable(R.drawable.isb_indicator_rounded_corners);
        } else {
            drawable = (GradientDrawable) context.getResources().getDrawable(R.drawable.isb_indicator_square_corners);
        }
        drawable.setColor(indicatorColor);
        return drawable;
    }

    public final void updateArrowOffset(float progressStartOffset) {
        // The custom and bubble builds have no arrowView, so there is nothing to shift.
        if (indicatorType == 4 || indicatorType == 1) {
            return;
        }

        seekBar.getLocationOnScreen(location);
        int startLimit = location[0];
        // Half the popup width uses integer division (101 gives 50). Example: bar at screen x 10,
        // offset 20, popup 100 wide. 30 is less than 50, so arrowOffset is 20 and the arrow gets a
        // left margin of -20.
        if (startLimit + progressStartOffset < popupWindow.getContentView().getMeasuredWidth() / 2) {
            int arrowOffset = (int) (popupWindow.getContentView().getMeasuredWidth() / 2 - startLimit -
                    progressStartOffset);
            setMargins(arrowView, -arrowOffset, -1, -1, -1);
        } else {
            // This is the distance to the right screen edge. With screen 1080, bar at 0, offset
            // 1050, it is 30; a 100-wide popup then yields a left margin of 20.
            float rightLimit = screenWidth - startLimit - progressStartOffset;
            if (rightLimit < popupWindow.getContentView().getMeasuredWidth() / 2) {
                int arrowOffset = (int) (popupWindow.getContentView().getMeasuredWidth() / 2 - rightLimit);
                setMargins(arrowView, arrowOffset, -1, -1, -1);
            } else {
                // Resets all four margins so an earlier edge shift does not persist.
                setMargins(arrowView, 0, 0, 0, 0);
            }
        }
    }

    /**
     * -1 means keep the current margin, so a margin of exactly -1 cannot be set. Views whose
     * layout params lack margins are left unchanged.
     */
    public static void setMargins(View view, int leftMargin, int topMargin, int rightMargin, int bottomMargin) {
        if (view == null) {
            return;
        }
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams lpt = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            lpt.setMargins(leftMargin == -1 ? lpt.leftMargin : leftMargin,
                    topMargin == -1 ? lpt.topMargin : topMargin, rightMargin == -1 ? lpt.rightMargin : rightMargin,
                    bottomMargin == -1 ? lpt.bottomMargin : bottomMargin);
            view.requestLayout();
        }
    }
}
