/*
 * A wrapper around an InsetsHolder that answers each query with a default. Inset queries return
 * InsetsValue.NONE, isRound and isConsumed return false, and the cutout is null. Setters and
 * applyToView do nothing. The static CONSUMED holder is built once, when the class loads, and
 * inset() returns it. equals and hashCode use the same five getters, so a class that overrides
 * those getters keeps the two consistent.
 */
package com.welravan.allformathdvideoplayer;

import android.os.Build;
import android.view.View;

import java.util.Objects;

public class WindowInsetsCompat {

    /**
     * Returned as-is by getImpl and by both consume methods.
     */
    public final InsetsHolder impl;

    public InsetsHolder getImpl(){return impl;}

    public static final  InsetsHolder CONSUMED;

    static {
        // builder chosen by platform version, then consumed step by step
        int sdk = Build.VERSION.SDK_INT;
        // API 30 and up uses TypedInsetsBuilder, API 29 uses InsetsBuilderCompat, and lower levels
        // use InsetsImpl20.
        CONSUMED = (sdk >= 30 ? new TypedInsetsBuilder() : sdk >= 29 ? new InsetsBuilderCompat() : new InsetsImpl20())
                .build().impl.getImpl().impl.consumeSystemWindowInsets().impl.consumeStableInsets();
    }

    public WindowInsetsCompat(InsetsHolder impl) {
        this.impl = impl;
    }

    public InsetsValue getInsetsForType(int typeMask) {
        return InsetsValue.NONE;
    }

    public InsetsValue getSystemWindowInsets(){
        return  InsetsValue.NONE;
    }

    public boolean isRound() {
        return false;
    }
    public InsetsHolder consumeSystemWindowInsets() {
        return impl;
    }

    /**
     * getInsets, getTappableElementInsets and getMandatorySystemGestureInsets all forward to
     * getSystemWindowInsets, so overriding that one method changes all three.
     */
    public InsetsValue getInsets() {
        return this.getSystemWindowInsets();
    }

    public InsetsValue getTappableElementInsets() {
        return this.getSystemWindowInsets();
    }

    public InsetsValue getSystemGestureInsets() {
        return InsetsValue.NONE;
    }

    public InsetsValue getMandatorySystemGestureInsets() {
        return this.getSystemWindowInsets();
    }

    public DisplayCutoutCompat getDisplayCutout() {
        return null;
    }



    public InsetsHolder consumeStableInsets() {
        return impl;
    }

    public boolean isConsumed() {
        return false;
    }


    /**
     * Ignores all four amounts and returns the shared CONSUMED holder.
     */
    public InsetsHolder inset(int left, int top, int right, int bottom) {
        return CONSUMED;
    }

    public void applyToView(View v) {
    }


    public void setRootInsets(InsetsHolder windowInsetsCompat) {
    }

    public void setStableInsets(InsetsValue insets) {
    }

    public void setTypeInsets(InsetsValue[] typeInsetsMap) {
    }




    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WindowInsetsCompat)) {
            return false;
        }
        WindowInsetsCompat that = (WindowInsetsCompat) o;
        return isRound() == that.isRound()
                && isConsumed() == that.isConsumed()
                && Objects.equals(getSystemWindowInsets(), that.getSystemWindowInsets())
                && Objects.equals(getSystemGestureInsets(), that.getSystemGestureInsets())
                && Objects.equals(getDisplayCutout(), that.getDisplayCutout());
    }

    @Override
    public int hashCode() {
        return Objects.hash(isRound(), isConsumed(), getSystemWindowInsets(),
                getSystemGestureInsets(), getDisplayCutout());
    }
}
