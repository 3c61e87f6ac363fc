/*
 * Mutable pair with no behaviour, filled by its owner before MultiRoleAdapter's menu callback
 * reads it.
 */
package com.welravan.allformathdvideoplayer;

import android.view.Window;

import androidx.appcompat.widget.DecorToolbar;

/**
 * A toolbar-backed action bar as MultiRoleAdapter's menu callback sees it: the toolbar whose
 * overflow menu may be showing and the window callback told about panel changes.
 */
public final class MenuHost {
    public DecorToolbar toolbar;
    public Window.Callback callback;
}
