/*
 * Builds a platform big-picture notification style from IconCompat fields when apply is called
 * with a builder wrapper. From API 31 the big picture goes in as an Icon. Below that, only
 * bitmap-type icons are used: they are extracted and, for one icon type, redrawn as a shadowed
 * circle. The large icon is set or cleared only when showLargeIcon is true. On API 31 and above,
 * the collapsed preview and content description are reset on every apply.
 */
package com.welravan.allformathdvideoplayer;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Build;

import androidx.core.graphics.drawable.IconCompat;

public final class BigPictureStyleCompat extends NotificationStyle {
    /**
     * Read only when showLargeIcon is true; null then clears the expanded view's large icon.
     */
    public IconCompat largeIcon;
    public IconCompat bigPicture;
    public boolean showLargeIcon;

    public BigPictureStyleCompat(int i) {
        super(i);
    }

    @Override
    public final void apply(NotificationBuilderWrapper wrapper) {
        // Wraps the wrapper's platform builder, so the style attaches to that builder; the big
        // content title is set to null.
        Notification.BigPictureStyle bigPictureStyle =
                new Notification.BigPictureStyle((Notification.Builder) wrapper.builder).setBigContentTitle(null);
        IconCompat iconCompat = this.bigPicture;
        Context context = (Context) wrapper.context;
        if (iconCompat != null) {
            // From API 31 any icon type is converted to an Icon; below that only icons reporting
            // type 1 get a picture, and the others are left without one.
            if (Build.VERSION.SDK_INT >= 31) {
                BigPictureStyleApi31Helper.setBigPicture(
                        bigPictureStyle, IconCompatConverter.toIcon(iconCompat, context));
            } else if (iconCompat.getType() == 1) {
                // Extract the bitmap; an adaptive bitmap is cropped to a circle with a shadow
                IconCompat picture = this.bigPicture;
                int type = picture.mType;
                Bitmap bitmap;
                // Type -1 yields the bitmap only if the stored object is a Bitmap; otherwise null
                // is passed on as the picture.
                if (type == -1) {
                    Object obj = picture.mObj1;
                    bitmap = obj instanceof Bitmap ? (Bitmap) obj : null;
                } else if (type == 1) {
                    bitmap = (Bitmap) picture.mObj1;
                } else {
                    // Any type other than -1, 1 or 5 throws, which ends apply before any large
                    // icon is set.
                    if (type != 5) {
                        throw new IllegalStateException("called getBitmap() on " + picture);
                    }
                    Bitmap source = (Bitmap) picture.mObj1;
                    // The circle is two thirds of the shorter side: for a 300×200 bitmap, size is
                    // (int)(200 × 0.6666667) = 133.
                    int size = (int) (Math.min(source.getWidth(), source.getHeight()) * 0.6666667f);
                    bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
                    float sizeF = size;
                    float center = 0.5f * sizeF;
                    float radius = 0.9166667f * center;
                    float blur = 0.010416667f * sizeF;
                    paint.setColor(Color.TRANSPARENT);
                    // Two transparent circles are drawn only to cast their shadows, one offset
                    // downward and one centred; the image circle is then drawn over them.
                    paint.setShadowLayer(blur, 0.0f, sizeF * 0.020833334f, 0x3D000000);
                    canvas.drawCircle(center, center, radius, paint);
                    paint.setShadowLayer(blur, 0.0f, 0.0f, 0x1E000000);
                    canvas.drawCircle(center, center, radius, paint);
                    paint.clearShadowLayer();
                    paint.setColor(Color.BLACK);
                    Shader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                    Matrix matrix = new Matrix();
                    // Shifts the shader so the crop is centred on the source: for 300×200 and size
                    // 133 the offsets are -83.5 and -33.5.
                    matrix.setTranslate(-(source.getWidth() - size) / 2.0f, -(source.getHeight() - size) / 2.0f);
                    shader.setLocalMatrix(matrix);
                    paint.setShader(shader);
                    canvas.drawCircle(center, center, radius, paint);
                    // Detaches the canvas from the new bitmap once drawing is done.
                    canvas.setBitmap(null);
                }
                bigPictureStyle = bigPictureStyle.bigPicture(bitmap);
            }
        }
        if (this.showLargeIcon) {
            IconCompat iconCompat2 = this.largeIcon;
            if (iconCompat2 == null) {
                // The Bitmap cast selects the Bitmap overload, so a null large icon clears the one
                // shown in the expanded view.
                bigPictureStyle.bigLargeIcon((Bitmap) null);
            } else {
                BigPictureStyleApi28Helper.setBigLargeIcon(
                        bigPictureStyle, IconCompatConverter.toIcon(iconCompat2, context));
            }
        }
        // On API 31 and above the picture is never shown in the collapsed view and the content
        // description is cleared, whatever was set earlier.
        if (Build.VERSION.SDK_INT >= 31) {
            BigPictureStyleApi31Helper.setShowBigPictureWhenCollapsed(bigPictureStyle, false);
            BigPictureStyleApi31Helper.setContentDescription(bigPictureStyle, null);
        }
    }

    @Override
    public final String getClassName() {
        // Reports this style under the androidx NotificationCompat BigPictureStyle class name
        // rather than its own.
        return "androidx.core.app.NotificationCompat$BigPictureStyle";
    }
}
