/*
 * Handles taps on the video player screen's controls; the int given at construction picks the
 * action. 0 goes back, 1 pauses, 2 resumes after audio focus, 3 shares the current video, 4 steps
 * to the previous entry, and any other value steps to the next. Every branch works on fields of
 * the activity (position, mediaList1, the players, the paths). Navigation and sharing also use the
 * static AppUtils.currentItem and AppUtils.previousItem, where previousItem records the entry last
 * played. Navigation stops and releases the current player before calling preparePlayer for the
 * newly chosen entry.
 */
package com.welravan.allformathdvideoplayer;

import android.content.Intent;
import android.view.View;

import androidx.core.content.FileProvider;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.welravan.allformathdvideoplayer.wp.WpDPlayerActivity;

import java.io.File;

public final class WpPlayerClickListener implements View.OnClickListener {

    /**
     * Action selector, fixed at construction; values 0 to 4 pick their branch and any other value
     * takes the next-entry branch.
     */
    public final int type;

    public final WpDPlayerActivity activity;

    public WpPlayerClickListener(WpDPlayerActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                this.activity.onBackPressed();
                return;
            case 1:
                // Only sets playWhenReady to false, so the player stays prepared and can resume;
                // does nothing when no player exists.
                SimpleExoPlayer simpleExoPlayer = this.activity.simpleExoPlayer;
                if (simpleExoPlayer != null) {
                    simpleExoPlayer.setPlayWhenReady(false);
                    return;
                }
                return;
            case 2:
                WpDPlayerActivity playActivity = this.activity;
                if (playActivity.simpleExoPlayer == null) {
                    return;
                }
                // Playback resumes only when a player exists and requestAudioFocus3 returns true;
                // otherwise the tap does nothing.
                if (playActivity.requestAudioFocus3()) {
                    this.activity.simpleExoPlayer.setPlayWhenReady(true);
                    return;
                }
                return;
            case 3:
                // The path comes from the shared current item, so the file shared is whichever
                // entry navigation last selected.
                String sharePath = String.valueOf(AppUtils.currentItem.path);
                WpDPlayerActivity shareActivity = this.activity;
                shareActivity.mediaPath = sharePath;
                try {
                    // The play control is made unclickable and playback is paused before the share
                    // starts; this handler never makes the control clickable again.
                    shareActivity.videoView.findViewById(R.id.exo_play).setClickable(false);
                    this.activity.videoView.onPause();
                    this.activity.simpleExoPlayer.setPlayWhenReady(false);
                    // getUriForFile throws for a path outside the provider's configured roots, and
                    // the catch below takes that.
                    this.activity.mediaUri = FileProvider.getUriForFile(this.activity, this.activity.getString(R.string.file_provider_authority), new File(this.activity.mediaPath));
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setFlags(1);
                    intent.setDataAndType(this.activity.mediaUri, "video/*");
                    intent.putExtra("android.intent.extra.SUBJECT", this.activity.getResources().getString(R.string.app_name));
                    intent.putExtra("android.intent.extra.STREAM", this.activity.mediaUri);
                    // The chooser opens only if some app can take the send intent; otherwise the
                    // method returns with playback still paused.
                    if (intent.resolveActivity(this.activity.getPackageManager()) != null) {
                        this.activity.startActivity(Intent.createChooser(intent, "Choose from the list to continue.."));
                        return;
                    }
                    return;
                } catch (Exception e) {
                    // Any failure in the share steps is printed and the tap ends.
                    e.printStackTrace();
                    return;
                }
            case 4:
                // Step back to the nearest earlier .mp4 entry that differs from the one last played
                WpDPlayerActivity previousActivity = this.activity;
                // This needs position > 0. Example: list [a.mp4, b.txt, c.mp4], position 2, last
                // played c.mp4. Position drops to 1, and b.txt is skipped because it lacks ".mp4".
                // At 0, a.mp4 differs, so it plays. If no entry qualifies, position and the current
                // item are restored.
                int savedPrevPosition = previousActivity.position;
                // Saved so that a search that finds nothing can put the shared current item back.
                MediaRecord savedPrevItem = AppUtils.currentItem;
                if (savedPrevPosition > 0) {
                    previousActivity.position = savedPrevPosition - 1;
                    WpDPlayerActivity previousTarget = this.activity;
                    int prevIndex = previousTarget.position;
                    if (prevIndex >= 0) {
                        while (true) {
                            if (prevIndex >= 0) {
                                // currentPath is reloaded from the last played entry on each pass,
                                // and is empty when nothing has been played yet.
                                MediaRecord previousEntry = AppUtils.previousItem;
                                if (previousEntry != null) {
                                    previousTarget.currentPath = previousEntry.path;
                                } else {
                                    previousTarget.currentPath = "";
                                }
                                // position and prevIndex move in step, so this reads the entry
                                // under test; currentItem is overwritten on each try, which is why
                                // the saved item is restored on failure.
                                AppUtils.currentItem = (MediaRecord) previousTarget.mediaList1.get(previousTarget.position);
                                String entryPath = AppUtils.currentItem.path;
                                // This is a case-sensitive substring test: "clip.MP4" is skipped,
                                // while "a.mp4.bak" is accepted.
                                if (entryPath.contains(".mp4")) {
                                    if (!previousTarget.currentPath.equals(entryPath)) {
                                        // The old playback is torn down first: the pause helpers
                                        // run, both player fields are paused and stopped, and the
                                        // play button is shown again.
                                        previousTarget.pausePlayer();
                                        previousTarget.videoView.onPause();
                                        previousTarget.simpleExoPlayer.setPlayWhenReady(false);
                                        previousTarget.simpleExoPlayer.pause();
                                        previousTarget.simpleExoPlayer.stop();
                                        previousTarget.playButton.setVisibility(View.VISIBLE);
                                        previousTarget.exoPlayer.pause();
                                        previousTarget.exoPlayer.stop();
                                        // previousItem is updated before preparing, so the next
                                        // press compares against this newly chosen entry.
                                        AppUtils.previousItem = AppUtils.currentItem;
                                        SimpleExoPlayer releasedPlayer = previousTarget.simpleExoPlayer;
                                        if (releasedPlayer != null) {
                                            // The listener is detached before release so the
                                            // activity gets no more callbacks from the discarded
                                            // player. preparePlayer then works from the updated
                                            // position.
                                            releasedPlayer.removeListener(previousTarget);
                                            previousTarget.simpleExoPlayer.release();
                                        }
                                        previousTarget.preparePlayer();
                                        return;
                                    } else {
                                        // This entry is the one already playing, so the search
                                        // moves one step earlier.
                                        previousTarget.position--;
                                        prevIndex--;
                                    }
                                } else {
                                    previousTarget.position--;
                                    prevIndex--;
                                }
                            } else {
                                // Ran past the start of the list: position and current item return
                                // to what they were before the tap.
                                previousTarget.position = savedPrevPosition;
                                AppUtils.currentItem = savedPrevItem;
                                return;
                            }
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            default:
                // Advance to the nearest later .mp4 entry that differs from the one last played
                WpDPlayerActivity nextActivity = this.activity;
                int savedNextPosition = nextActivity.position;
                // This needs a later entry. It skips entries the same way as the previous branch.
                // If none qualifies, position and the current item are restored.
                MediaRecord savedNextItem = AppUtils.currentItem;
                // Needs at least one later entry. With size 3, position 2 gives 2 < 2, which is
                // false, so nothing changes; position 1 advances to 2.
                if (savedNextPosition < nextActivity.mediaList1.size() - 1) {
                    WpDPlayerActivity nextTarget = this.activity;
                    nextTarget.position++;
                    int nextIndex = nextTarget.position;
                    if (nextIndex < nextTarget.mediaList1.size()) {
                        while (true) {
                            if (nextIndex < nextTarget.mediaList1.size()) {
                                MediaRecord lastEntry = AppUtils.previousItem;
                                if (lastEntry != null) {
                                    nextTarget.currentPath = lastEntry.path;
                                } else {
                                    nextTarget.currentPath = "";
                                }
                                // position and nextIndex move in step, so this reads the entry
                                // under test and overwrites currentItem on each try.
                                AppUtils.currentItem = (MediaRecord) nextTarget.mediaList1.get(nextTarget.position);
                                String nextEntryPath = AppUtils.currentItem.path;
                                // Same case-sensitive ".mp4" test. Example: list [a.mp4, b.mp4],
                                // position 0, last played b.mp4. Index 1 matches the last played
                                // path and is skipped, index 2 reaches the size, and position goes
                                // back to 0.
                                if (nextEntryPath.contains(".mp4")) {
                                    if (!nextTarget.currentPath.equals(nextEntryPath)) {
                                        nextTarget.pausePlayer();
                                        nextTarget.videoView.onPause();
                                        nextTarget.simpleExoPlayer.setPlayWhenReady(false);
                                        nextTarget.simpleExoPlayer.pause();
                                        nextTarget.simpleExoPlayer.stop();
                                        nextTarget.playButton.setVisibility(View.VISIBLE);
                                        nextTarget.exoPlayer.pause();
                                        nextTarget.exoPlayer.stop();
                                        // The chosen entry becomes the last played one before the
                                        // player is rebuilt.
                                        AppUtils.previousItem = AppUtils.currentItem;
                                        SimpleExoPlayer replacedPlayer = nextTarget.simpleExoPlayer;
                                        if (replacedPlayer != null) {
                                            // The listener is detached before release, then
                                            // preparePlayer builds playback from the advanced
                                            // position.
                                            replacedPlayer.removeListener(nextTarget);
                                            nextTarget.simpleExoPlayer.release();
                                        }
                                        nextTarget.preparePlayer();
                                        return;
                                    } else {
                                        nextTarget.position++;
                                        nextIndex++;
                                    }
                                } else {
                                    nextTarget.position++;
                                    nextIndex++;
                                }
                            } else {
                                // Ran past the end of the list: position and current item return
                                // to their values from before the tap.
                                nextTarget.position = savedNextPosition;
                                AppUtils.currentItem = savedNextItem;
                                return;
                            }
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
        }
    }

}
