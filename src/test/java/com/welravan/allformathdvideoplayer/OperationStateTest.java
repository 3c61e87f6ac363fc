/*
 * Checks how OperationState reads a view or a raw visibility value, and what its REMOVED state
 * does to a view, on bare views built from Robolectric's application context.
 */
package com.welravan.allformathdvideoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OperationStateTest {
    @Test
    public void aVisibleButFullyTransparentViewCountsAsInvisible() {
        View view = new View(RuntimeEnvironment.getApplication());
        // The view stays VISIBLE, yet zero alpha alone must make it read as INVISIBLE.
        view.setAlpha(0f);
        assertEquals(OperationState.INVISIBLE, OperationState.from(view));
        // Alpha is still 0 here, so GONE must win over the transparency rule.
        view.setVisibility(View.GONE);
        assertEquals(OperationState.GONE, OperationState.from(view));
    }

    @Test(expected = IllegalArgumentException.class)
    public void anUnknownVisibilityIsRejected() {
        // 5 is none of Android's VISIBLE (0), INVISIBLE (4) or GONE (8) values.
        OperationState.from(5);
    }

    @Test
    public void removedTakesTheViewOutOfItsParent() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        View view = new View(RuntimeEnvironment.getApplication());
        parent.addView(view);
        OperationState.REMOVED.applyState(view);
        assertNull(view.getParent());
        assertEquals(0, parent.getChildCount());
    }
}
