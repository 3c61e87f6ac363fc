/*
 * A Handler Runnable that casts owner to the type each kind expects and then acts on the activity
 * reached through it: two kinds finish an image delete, two scroll an equalizer list, and one
 * hides player controls. Posting a kind with an owner of the wrong type throws ClassCastException
 * when it runs.
 */
package com.welravan.allformathdvideoplayer;

import android.widget.Toast;

import com.welravan.allformathdvideoplayer.ads.App;
import com.welravan.allformathdvideoplayer.wp.SelectedImageActivity;
import com.welravan.allformathdvideoplayer.wp.WpSelectedImageActivity;

/**
 * Delayed follow-ups posted on a Handler; kind picks the action and owner the object it works on.
 * 20 and 28 finish a pre-API-30 image delete (after DeleteConfirmListener's scan-and-delete) the
 * way the API 30 delete result does: mark the saved list for reload, toast, close the viewer.
 * 16 and 18 scroll a player's equalizer presets to the saved one; 17 hides the second player
 * screen's controls after a tap showed them. Kinds without a case do nothing.
 */
public final class DelayedControlsTask implements Runnable {
    public final Object owner;
    public final int kind;

    public DelayedControlsTask(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 20: {
                // owner is a DeleteConfirmListener whose target is the viewer's click listener,
                // which holds the activity to close.
                SelectedImageActivity activity = ((SelectedImageClickListener2) ((DeleteConfirmListener) this.owner).target).activity;
                // Set before leaving, so the saved-images list reloads without the deleted file.
                AppUtils.reloadDownloads = true;
                Toast.makeText(activity, activity.getResources().getString(R.string.delete_toast), Toast.LENGTH_SHORT).show();
                activity.onBackPressed();
                return;
            }
            case 28: {
                WpSelectedImageActivity activity = ((SelectedImageClickListener) ((DeleteConfirmListener) this.owner).target).activity;
                AppUtils.reloadDownloads = true;
                Toast.makeText(activity, activity.getResources().getString(R.string.delete_toast), Toast.LENGTH_SHORT).show();
                activity.onBackPressed();
                return;
            }
            case 16: {
                // 1.5 s after the second player screen opens its equalizer dialog, the preset
                // list is scrolled to the saved preset.
                NewPvideoActivity activity = (NewPvideoActivity) ((ActivityOwner) this.owner).owner;
                // The list may not exist when the delay ends, hence the null check.
                if (activity.equalizerList != null) {
                    // The scroll target is the saved preset index, 0 when none is stored.
                    activity.equalizerList.smoothScrollToPosition(App.preferences.getInt("s_position", 0));
                }
                return;
            }
            case 17: {
                // 4 s after a tap showed the second player screen's controls, they hide again.
                NewPvideoActivity activity = (NewPvideoActivity) ((PlayerGestureListener) this.owner).host;
                activity.getWindow().getDecorView().setSystemUiVisibility(3846);
                NewPvideoActivity.hideControls(activity);
                // Set after hiding, so the flag agrees with the controls now being hidden.
                activity.controlsAutoHide = true;
                return;
            }
            case 18: {
                // Kind 16 for the first player screen.
                PvideoActivity activity = (PvideoActivity) ((ActivityOwner) this.owner).owner;
                if (activity.equalizerList != null) {
                    activity.equalizerList.smoothScrollToPosition(App.preferences.getInt("s_position", 0));
                }
                return;
            }
            default:
                // Unknown kinds return without touching owner, so no cast happens.
                return;
        }
    }
}
