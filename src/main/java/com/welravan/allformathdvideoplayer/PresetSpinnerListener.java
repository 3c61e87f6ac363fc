/*
 * Applies a reverb preset when the user picks an item in a spinner. A fixed table turns the
 * position into a preset number, which is passed to presetReverb.setPreset on the owning activity;
 * the activity is reached by casting the listener to ActivityOwner. Type 0 expects a
 * NewPvideoActivity owner and every other type a PvideoActivity; both use the same table. Clearing
 * the selection does nothing.
 */
package com.welravan.allformathdvideoplayer;

import android.view.View;
import android.widget.AdapterView;

// ======================================================================
// REVERB PRESET SPINNERS - switch (type)
// ======================================================================

public final class PresetSpinnerListener implements AdapterView.OnItemSelectedListener {
    /**
     * Picks the owner's activity class only; the position table is the same for every type.
     */
    public final int type;

    /**
     * Must be an ActivityOwner, because it is cast on every selection.
     */
    public final View.OnClickListener listener;

    public PresetSpinnerListener(int type, View.OnClickListener listener) {
        this.type = type;
        this.listener = listener;
    }

    private final void emptyNothingSelected(AdapterView parent) {
    }

    private final void emptyNothingSelectedOther(AdapterView parent) {
    }

    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        switch (this.type) {
            case 0:
                ActivityOwner activityOwner = (ActivityOwner) this.listener;
                // Table for positions 0 to 6: 0 gives 0, 1 gives 5, 2 gives 3, 3 gives 4, 4 gives
                // 2, 5 gives 1 and 6 gives 6, so picking the second item sets preset 5. Positions
                // above 6 return without a change. Reordering the spinner items means editing this
                // table in both branches.
                if (position == 0) {
                    // Only the call for position 0 is inside a try, so an exception for positions
                    // 1 to 6 is not caught here.
                    try {
                        ((NewPvideoActivity) activityOwner.owner).presetReverb.setPreset((short) 0);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                } else if (position == 1) {
                    ((NewPvideoActivity) activityOwner.owner).presetReverb.setPreset((short) 5);
                    return;
                } else if (position == 2) {
                    ((NewPvideoActivity) activityOwner.owner).presetReverb.setPreset((short) 3);
                    return;
                } else if (position == 3) {
                    ((NewPvideoActivity) activityOwner.owner).presetReverb.setPreset((short) 4);
                    return;
                } else if (position == 4) {
                    ((NewPvideoActivity) activityOwner.owner).presetReverb.setPreset((short) 2);
                    return;
                } else if (position == 5) {
                    ((NewPvideoActivity) activityOwner.owner).presetReverb.setPreset((short) 1);
                    return;
                } else if (position == 6) {
                    ((NewPvideoActivity) activityOwner.owner).presetReverb.setPreset((short) 6);
                    return;
                } else {
                    return;
                }
            default:
                ActivityOwner activityOwner2 = (ActivityOwner) this.listener;
                // Same table as for type 0, applied to a PvideoActivity owner.
                if (position == 0) {
                    try {
                        ((PvideoActivity) activityOwner2.owner).presetReverb.setPreset((short) 0);
                        return;
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        return;
                    }
                } else if (position == 1) {
                    ((PvideoActivity) activityOwner2.owner).presetReverb.setPreset((short) 5);
                    return;
                } else if (position == 2) {
                    ((PvideoActivity) activityOwner2.owner).presetReverb.setPreset((short) 3);
                    return;
                } else if (position == 3) {
                    ((PvideoActivity) activityOwner2.owner).presetReverb.setPreset((short) 4);
                    return;
                } else if (position == 4) {
                    ((PvideoActivity) activityOwner2.owner).presetReverb.setPreset((short) 2);
                    return;
                } else if (position == 5) {
                    ((PvideoActivity) activityOwner2.owner).presetReverb.setPreset((short) 1);
                    return;
                } else if (position == 6) {
                    ((PvideoActivity) activityOwner2.owner).presetReverb.setPreset((short) 6);
                    return;
                } else {
                    return;
                }
        }
    }

    @Override
    public final void onNothingSelected(AdapterView parent) {
        // Nothing happens when the selection is cleared, whatever the type.
        switch (this.type) {
            case 0:
            default:
        }
    }
}
