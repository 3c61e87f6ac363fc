/*
 * Static pass-throughs over the platform AccessibilityNodeInfo API. Each method forwards one call
 * to the given node or collection-item object. The tree-walking helpers wrap a non-null result in
 * AccessibilityNodeInfoCompat and pass null through unchanged. No state is kept, so the methods
 * can be called in any order.
 */
package com.welravan.allformathdvideoplayer;

import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public abstract class AccessibilityNodeUtils {
    public static void setTextSelectable(AccessibilityNodeInfo accessibilityNodeInfo, boolean selectable) {
        accessibilityNodeInfo.setTextSelectable(selectable);
    }

    /**
     * Builds the compat item description in one builder chain. Each argument goes to the setter of
     * the same role, so callers pass the item's indices and spans within the collection grid.
     */
    public static AccessibilityNodeInfoCompat.CollectionItemInfoCompat buildCollectionItemInfo(boolean heading, int columnIndex, int rowIndex, int columnSpan, int rowSpan, boolean selected, String rowTitle, String columnTitle) {
        return new AccessibilityNodeInfoCompat.CollectionItemInfoCompat.Builder().setHeading(heading).setColumnIndex(columnIndex)
                .setRowIndex(rowIndex).setColumnSpan(columnSpan).setRowSpan(rowSpan).setSelected(selected).setRowTitle(rowTitle).setColumnTitle(columnTitle)
                .build();
    }

    /**
     * Forwards both ints unchanged to the platform getChild overload. A missing child gives null
     * rather than an empty wrapper, so callers must null-check the result.
     */
    public static AccessibilityNodeInfoCompat getChildNode(AccessibilityNodeInfo accessibilityNodeInfo, int i, int i2) {
        AccessibilityNodeInfo child = accessibilityNodeInfo.getChild(i, i2);
        if (child != null) {
            return AccessibilityNodeInfoCompat.wrap(child);
        }
        return null;
    }

    /**
     * obj must be a platform CollectionItemInfo; any other type fails at the cast with
     * ClassCastException.
     */
    public static String getColumnTitle2(Object obj) {
        return ((AccessibilityNodeInfo.CollectionItemInfo) obj).getColumnTitle();
    }

    public static AccessibilityNodeInfo.ExtraRenderingInfo getExtraRenderingInfo(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.getExtraRenderingInfo();
    }

    /**
     * Same pattern as getChildNode: i goes to the platform getParent overload, and a null parent
     * stays null.
     */
    public static AccessibilityNodeInfoCompat getParentNode(AccessibilityNodeInfo accessibilityNodeInfo, int i) {
        AccessibilityNodeInfo parent = accessibilityNodeInfo.getParent(i);
        if (parent != null) {
            return AccessibilityNodeInfoCompat.wrap(parent);
        }
        return null;
    }

    /**
     * Same cast rule as getColumnTitle2: obj must be a platform CollectionItemInfo.
     */
    public static String getRowTitle2(Object obj) {
        return ((AccessibilityNodeInfo.CollectionItemInfo) obj).getRowTitle();
    }

    public static String getUniqueId(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.getUniqueId();
    }

    public static boolean isTextSelectable(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.isTextSelectable();
    }

    public static void setUniqueId(AccessibilityNodeInfo accessibilityNodeInfo, String str) {
        accessibilityNodeInfo.setUniqueId(str);
    }
}
