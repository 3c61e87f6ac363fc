/*
 * Mutable holder of view attributes: size, gravity, flags, level, alpha, enabled and selected
 * state, drawable and text slots, and listener and child lists, alongside the View they belong to.
 */
package com.welravan.allformathdvideoplayer;

import android.view.View;

import java.util.ArrayList;

public final class ViewState {
    public Object background;
    public boolean enabled;
    public int height;
    public int width;
    public int gravity;
    public int flags;
    public int level;
    public ArrayList listeners;
    public ArrayList children;
    public Object icon;
    public Object foreground;
    public Object title;
    public Object subtitle;
    public Object tag;
    /**
     * These are boxed, so they can hold null as well as true and false, unlike the primitive
     * enabled and selected fields.
     */
    public Boolean enabledFlag;
    public Boolean visibleFlag;
    public View view;
    public float alpha;
    public boolean selected;
}
