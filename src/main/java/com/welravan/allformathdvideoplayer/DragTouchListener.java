/*
 * Moves a floating popup window by dragging it. On touch-down it records the window's layout
 * position and the raw screen touch point, stamps service.lastToggleTime and shows the play/pause
 * and top controls. On each move it sets the window position to the start position plus the
 * finger's displacement and pushes it to the window manager. All position state is kept in the
 * shared VideoService fields.
 */
package com.welravan.allformathdvideoplayer;

import android.view.MotionEvent;
import android.view.View;

public final class DragTouchListener implements View.OnTouchListener {
    public final VideoService service;
    public int initialWindowX;
    public int initialWindowY;
    public float initialTouchX;
    public float initialTouchY;

    public DragTouchListener(VideoService service) {
        this.service = service;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            // Returning true for DOWN is what lets this listener keep receiving the MOVE events of
            // the same gesture.
            case MotionEvent.ACTION_DOWN: {
                // Record initial window position and touch location
                initialWindowX = service.popupLayoutParams.x;
                initialWindowY = service.popupLayoutParams.y;
                // Raw coordinates are screen-relative, so the delta does not drift as the view
                // moves under the finger.
                initialTouchX = event.getRawX();
                initialTouchY = event.getRawY();

                // Remember when the touch started
                service.lastToggleTime = System.currentTimeMillis();
                // Show controls
                if (service.playPauseButton != null) {
                    service.playPauseButton.setVisibility(View.VISIBLE);
                }
                if (service.popupTopControls != null) {
                    service.popupTopControls.setVisibility(View.VISIBLE);
                }

                // Consume the event
                return true;
            }

            // User is dragging
            case MotionEvent.ACTION_MOVE: {
                // Update the position of the window
                service.popupLayoutParams.x = initialWindowX + (int) (event.getRawX() - initialTouchX);
                // Example: window at y 200 and touch down at raw y 500; with the finger now at 460
                // the new y is 160. The cast truncates fractional deltas toward zero.
                service.popupLayoutParams.y = initialWindowY + (int) (event.getRawY() - initialTouchY);

                // With no popup view there is nothing to relayout, but the new position still
                // stays in the params.
                if (service.popupView != null) {
                    service.windowManager.updateViewLayout(service.popupView, service.popupLayoutParams);
                }

                // Tell the view we performed a click for accessibility
                view.performClick();

                // Consume the event
                return true;
            }
        }

        // Other actions, such as UP, are left unconsumed.
        return false;
    }
}
