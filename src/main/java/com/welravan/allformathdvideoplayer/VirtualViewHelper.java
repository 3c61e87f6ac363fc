/*
 * Adapts a VirtualViewHost to TouchExplorationHelper, forwarding focus lookup, node creation and
 * actions to the host's virtual view ids.
 */
package com.welravan.allformathdvideoplayer;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;

public final class VirtualViewHelper extends TouchExplorationHelper {
    public final VirtualViewHost host;

    public VirtualViewHelper(VirtualViewHost view) {
        this.host = view;
    }

    @Override
    public final BoundedItem findFocus(int focusType) {
        // 2 selects the accessibility focus, anything else the keyboard focus
        int a11Y = focusType == 2 ? this.host.mAccessibilityFocusedVirtualViewId : this.host.mKeyboardFocusedVirtualViewId;
        // Integer.MIN_VALUE in the host means no virtual view holds that focus, so null is
        // returned.
        if (a11Y == Integer.MIN_VALUE) {
            return null;
        }
        return createNodeInfo(a11Y);
    }

    @Override
    public final BoundedItem createNodeInfo(int path) {
        // Wraps a copy of the host's node info rather than the host's own instance.
        return new BoundedItem(AccessibilityNodeInfo.obtain(this.host.obtainAccessibilityNodeInfo(path).nodeInfo));
    }

    @Override
    public final boolean onPerformActionForVirtualView(int path, int action, Bundle arguments) {
        return this.host.performAction(path, action, arguments);
    }
}
