/*
 * Checks the order RectOrderComparator gives accessibility nodes by their bounds in parent: top,
 * then left, then bottom, then right. With the first constructor argument true, the left and right
 * comparisons run descending instead. The second argument is null in both cases.
 */
package com.welravan.allformathdvideoplayer;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Rect;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RectOrderComparatorTest {
    private static AccessibilityNodeInfoCompat node(int left, int top, int right, int bottom) {
        AccessibilityNodeInfoCompat node = AccessibilityNodeInfoCompat.obtain();
        node.setBoundsInParent(new Rect(left, top, right, bottom));
        return node;
    }

    @Test
    public void ordersByTopLeftBottomRightWithHorizontalEdgesMirroredWhenReversed() {
        AccessibilityNodeInfoCompat base = node(0, 0, 10, 10);
        AccessibilityNodeInfoCompat wider = node(0, 0, 20, 10);
        AccessibilityNodeInfoCompat taller = node(0, 0, 10, 20);
        AccessibilityNodeInfoCompat further = node(5, 0, 10, 10);
        AccessibilityNodeInfoCompat lower = node(0, 5, 10, 10);

        List<AccessibilityNodeInfoCompat> nodes = new ArrayList<>(Arrays.asList(lower, further, taller, wider, base));
        // All but lower have top 0, and base, wider and taller share left 0. Base and wider then
        // tie on bottom 10, and right 10 before 20 puts base first. Taller's bottom of 20 puts it
        // after both.
        nodes.sort(new RectOrderComparator(false, null));
        assertEquals(Arrays.asList(base, wider, taller, further, lower), nodes);

        nodes.sort(new RectOrderComparator(true, null));
        // Reversed, further (left 5) now leads. Among the left-0 nodes, wider's right of 20 beats
        // base's 10, while bottom still puts taller after them and top still puts lower last.
        assertEquals(Arrays.asList(further, wider, base, taller, lower), nodes);
    }
}
