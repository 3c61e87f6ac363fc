/*
 * Handles the seekbar for one equalizer band. When the user drags it, the band level is the
 * progress plus the range's lower value; that level is applied to the shared
 * BassBoostHelper.equalizer and saved through BassBoostHelper.saveBandLevel. It then scrolls the
 * owning activity's preset list to BassBoostHelper's current preset and refreshes the list
 * adapter. The listener passed in must be an ActivityOwner whose owner is a NewPvideoActivity when
 * type is 0 and a PvideoActivity otherwise; the two branches differ in how they mark the selected
 * preset. Touch start and stop do nothing.
 */
package com.welravan.allformathdvideoplayer;

import android.view.View;
import android.widget.SeekBar;

// ======================================================================
// EQUALIZER BAND SEEKBARS
// one listener per frequency band, switch (type) picks the activity
// ======================================================================

public final class EqualizerBandSeekListener implements SeekBar.OnSeekBarChangeListener {
    /**
     * Chooses the branch: 0 for a NewPvideoActivity owner, every other value for a PvideoActivity
     * owner.
     */
    public final int type;

    /**
     * Only index 0 is read, and it is added to the progress, so progress 0 maps to that level;
     * when the array is null every change is ignored.
     */
    public final short[] bandLevelRange;

    /**
     * Not used as a click handler here: it is cast to ActivityOwner to reach the owning activity.
     * Any other implementation makes the cast throw inside the try, and the catch only prints it.
     */
    public final View.OnClickListener listener;

    /**
     * Band index passed both to setBandLevel and to saveBandLevel.
     */
    public final short band;

    public EqualizerBandSeekListener(View.OnClickListener listener, short[] bandLevelRange, short band, int type) {
        this.type = type;
        this.listener = listener;
        this.bandLevelRange = bandLevelRange;
        this.band = band;
    }

    private final void emptyStartTracking(SeekBar seekBar) {
    }

    private final void emptyStopTracking(SeekBar seekBar) {
    }

    private final void emptyStartTrackingOther(SeekBar seekBar) {
    }

    private final void emptyStopTrackingOther(SeekBar seekBar) {
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (this.type) {
            case 0:
                // Progress set from code (fromUser false) is skipped, so setting the bar
                // programmatically neither reapplies nor resaves the level.
                if (fromUser && this.bandLevelRange != null) {
                    try {
                        // Example: with bandLevelRange[0] = -1500 and progress 1200 the level is
                        // -300, which setBandLevel takes in millibels.
                        int level = this.bandLevelRange[0] + seekBar.getProgress();
                        // Narrowed to short for setBandLevel; the saved value is the int before
                        // narrowing.
                        short bandLevel = (short) level;

                        // With no equalizer the level is not applied, but the preset list is still
                        // updated and the level still saved.
                        if (BassBoostHelper.equalizer != null) {
                            BassBoostHelper.equalizer.setBandLevel(this.band, bandLevel);
                        }
                        short currentPreset = BassBoostHelper.getCurrentPreset();
                        NewPvideoActivity activity = (NewPvideoActivity) ((ActivityOwner) this.listener).owner;
                        // Each entry is replaced by a new NamedFlag that keeps its name. The entry
                        // at the current preset's index, or entry 0 when the current preset is 0,
                        // is flagged true and every other entry false.
                        if (currentPreset != 0) {
                            activity.equalizerList.smoothScrollToPosition(BassBoostHelper.getCurrentPreset());
                            for (int i = 0; i < NewPvideoActivity.equalizerPresets.size(); i++) {
                                if (i == BassBoostHelper.getCurrentPreset()) {
                                    NewPvideoActivity.equalizerPresets.set(i, new NamedFlag(((NamedFlag) NewPvideoActivity.equalizerPresets.get(i)).name, true));
                                } else {
                                    NewPvideoActivity.equalizerPresets.set(i, new NamedFlag(((NamedFlag) NewPvideoActivity.equalizerPresets.get(i)).name, false));
                                }
                            }
                        } else {
                            activity.equalizerList.smoothScrollToPosition(0);
                            for (int i = 0; i < NewPvideoActivity.equalizerPresets.size(); i++) {
                                if (i == 0) {
                                    NewPvideoActivity.equalizerPresets.set(i, new NamedFlag(((NamedFlag) NewPvideoActivity.equalizerPresets.get(i)).name, true));
                                } else {
                                    NewPvideoActivity.equalizerPresets.set(i, new NamedFlag(((NamedFlag) NewPvideoActivity.equalizerPresets.get(i)).name, false));
                                }
                            }
                        }
                        // Redraws the list after its flags have been rewritten.
                        activity.equalizerAdapter.notifyDataSetChanged();
                        // Saved last, so an exception in the list update leaves the level applied
                        // but not saved.
                        BassBoostHelper.saveBandLevel(this.band, activity, level);
                        return;
                    } catch (Exception e) {
                        // Any failure, including a wrong owner type, is printed and ends the
                        // handling of this change.
                        e.printStackTrace();
                        return;
                    }
                } else {
                    return;
                }
            default:
                if (fromUser && this.bandLevelRange != null) {
                    try {
                        int level = seekBar.getProgress() + this.bandLevelRange[0];
                        short bandLevel = (short) level;

                        if (BassBoostHelper.equalizer != null) {
                            BassBoostHelper.equalizer.setBandLevel(this.band, bandLevel);
                        }
                        short currentPreset = BassBoostHelper.getCurrentPreset();
                        // The owner must be a PvideoActivity in this branch; a NewPvideoActivity
                        // owner fails the cast and lands in the catch.
                        PvideoActivity activity = (PvideoActivity) ((ActivityOwner) this.listener).owner;
                        // In this branch the list flags are left as they are. The selection is
                        // carried only by AppUtils.selectedPresetPosition, and the adapter is
                        // refreshed once per entry.
                        if (currentPreset != 0) {
                            activity.equalizerList.smoothScrollToPosition(BassBoostHelper.getCurrentPreset());
                            if (PvideoActivity.presetList.size() > 0) {
                                int i = 0;
                                while (i < PvideoActivity.presetList.size()) {
                                    if (BassBoostHelper.getCurrentPreset() == i) {
                                        AppUtils.selectedPresetPosition = i;
                                    }
                                    activity.equalizerAdapter.notifyDataSetChanged();
                                    i++;
                                }
                            }
                        } else {
                            // Here both AppUtils.selectedPresetPosition and the list flags are
                            // reset to the first entry.
                            activity.equalizerList.smoothScrollToPosition(0);
                            AppUtils.selectedPresetPosition = 0;
                            for (int i = 0; i < PvideoActivity.presetList.size(); i++) {
                                if (i == 0) {
                                    PvideoActivity.presetList.set(i, new NamedFlag(((NamedFlag) PvideoActivity.presetList.get(i)).name, true));
                                } else {
                                    PvideoActivity.presetList.set(i, new NamedFlag(((NamedFlag) PvideoActivity.presetList.get(i)).name, false));
                                }
                            }
                        }
                        // One more refresh after whichever branch ran.
                        activity.equalizerAdapter.notifyDataSetChanged();
                        BassBoostHelper.saveBandLevel(this.band, activity, level);
                        return;
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        return;
                    }
                } else {
                    return;
                }
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        // Neither type does anything when touch tracking starts or stops.
        switch (this.type) {
            case 0:
            default:
                return;
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (this.type) {
            case 0:
            default:
        }
    }
}
