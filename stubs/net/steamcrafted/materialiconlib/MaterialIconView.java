// Small stand-in for the MaterialIconLib library (net.steamcrafted.materialiconlib), which no registry
// serves. Written from this app's callers: only the members they use.
package net.steamcrafted.materialiconlib;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

import java.util.Locale;

/**
 * An ImageView that draws one MaterialDrawableBuilder.IconValue, centred, in the icon colour (an
 * image set the usual way is drawn under it). Read from the layout (the app declares these
 * attributes): materialIcon (the icon name, e.g. "repeat_once") and materialIconColor (default: the
 * theme's textColorPrimary).
 */
public class MaterialIconView extends ImageView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private MaterialDrawableBuilder.IconValue icon;

    public MaterialIconView(Context context) {
        this(context, null);
    }

    public MaterialIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int color = 0xFF000000;
        TypedValue themeColor = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.textColorPrimary, themeColor, true)) {
            color = themeColor.resourceId != 0 ? context.getColor(themeColor.resourceId) : themeColor.data;
        }
        paint.setTextAlign(Paint.Align.CENTER);
        if (attrs != null) {
            TypedArray a = attr(attrs, "materialIconColor");
            if (a != null) {
                color = a.getColor(0, color);
                a.recycle();
            }
            a = attr(attrs, "materialIcon");
            if (a != null) {
                String name = a.getString(0);
                a.recycle();
                for (MaterialDrawableBuilder.IconValue value : MaterialDrawableBuilder.IconValue.values()) {
                    // Names the stand-in does not know leave the view without an icon.
                    if (name != null && value.name().equals(name.toUpperCase(Locale.ROOT).replace('-', '_'))) {
                        icon = value;
                    }
                }
            }
        }
        paint.setColor(color);
    }

    /** Shows the given icon. */
    public void setIcon(MaterialDrawableBuilder.IconValue iconValue) {
        // This stub only stores the icon for onDraw, while the library installs it as the image
        // drawable, so here getDrawable() keeps returning whatever image was set before.
        icon = iconValue;
        setContentDescription(iconValue.name().toLowerCase(Locale.ROOT));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getDrawable() != null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // Without an image, wrap_content gives a 24 dp icon plus padding.
        float dp = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (24 * dp) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize((int) (24 * dp) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (icon == null) {
            return;
        }
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float cx = getPaddingLeft() + w / 2f;
        float cy = getPaddingTop() + h / 2f;
        paint.setTextSize(Math.min(w, h) * 0.9f / icon.glyph.length());
        Paint.FontMetrics fm = paint.getFontMetrics();
        canvas.drawText(icon.glyph, cx, cy - (fm.ascent + fm.descent) / 2f, paint);
        if (icon == MaterialDrawableBuilder.IconValue.REPEAT_OFF) {
            float r = Math.min(w, h) * 0.4f;
            paint.setStrokeWidth(Math.max(2f, r / 6f));
            canvas.drawLine(cx - r, cy - r, cx + r, cy + r, paint);
        }
    }

    /** The app-declared attribute name as set in attrs, or null. */
    private TypedArray attr(AttributeSet attrs, String name) {
        // This stub looks the attribute up by name at run time and gets nothing unless the app
        // itself declares it, while the library ships its own materialIcon and materialIconColor
        // declarations.
        int id = getContext().getResources().getIdentifier(name, "attr", getContext().getPackageName());
        if (id == 0) {
            return null;
        }
        TypedArray a = getContext().obtainStyledAttributes(attrs, new int[]{id});
        if (!a.hasValue(0)) {
            a.recycle();
            return null;
        }
        return a;
    }
}
