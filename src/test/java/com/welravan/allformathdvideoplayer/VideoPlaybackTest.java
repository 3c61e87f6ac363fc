/*
 * Plays videos through the app's two player screens under Robolectric. It checks the ExoPlayer
 * instance's state, the progress saved in PreferenceStore, and what the controls, gestures and
 * dialogs change. Most tests reach PvideoActivity by tapping a row of the library list, which
 * makes the whole list the player's queue. Tests that send an ACTION_VIEW intent to MainActivity
 * end in NewPvideoActivity, holding only the item they name. Setup, the alpha and beta videos and
 * helpers such as playFirstRow, playing, touch and swipe are inherited from PlayerScreens; the
 * positions given to touch and swipe are fractions of the screen.
 */
package com.welravan.allformathdvideoplayer;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Video playback, from the app's start: two short videos in the media
 * store, a tap on a list row, the player screen and its controls.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoPlaybackTest extends PlayerScreens {
    @Test
    public void listRowPlaysTheListAsQueueAndClosesAfterTheLast() {
        Activity player = playFirstRow();
        assertTrue(host.describe(), player instanceof PvideoActivity);
        // The queue holds both list videos, not just the tapped one.
        assertEquals(2, ServiceController.INSTANCE.pendingItems.size());
        assertEquals(beta.getPath(), playing());
        assertEquals(Player.STATE_READY, player().getPlaybackState());
        assertTrue(player().getPlayWhenReady());
        // Beta ends within these 22 s and alpha follows with no tap; a further 31 s lets alpha end
        // too, after which the screen finishes.
        host.idle(22000);
        assertEquals("auto-next at the end", alpha.getPath(), playing());
        assertTrue(player().getPlayWhenReady());
        host.idle(31000);
        assertTrue("the screen closes after the last", player.isFinishing());
    }

    @Test
    public void unreadableVideoIsSkipped() {
        // Overwriting beta with 100 bytes leaves a file the player cannot read; instead of
        // stopping, it moves on to alpha and reaches READY.
        FakeMediaStore.write(beta.getParentFile(), "beta.mp4", 100);
        Activity player = playFirstRow();
        assertTrue(player instanceof PvideoActivity);
        assertEquals(alpha.getPath(), playing());
        assertEquals(Player.STATE_READY, player().getPlaybackState());
    }

    @Test
    public void missingVideoIsRefusedAndTheNextPlayWorks() {
        host.start();
        // Deleting the file after start leaves beta's row in the shown list, so tapping row 0
        // opens a screen that toasts and finishes.
        beta.delete();
        tapRow(0);
        Activity refused = host.follow();
        assertEquals("Video path is not exist", ShadowToast.getTextOfLatestToast());
        assertTrue(refused.isFinishing());
        // After a fresh start, row 0 plays alpha.
        host.start();
        tapRow(0);
        Activity player = host.follow();
        assertEquals(alpha.getPath(), playing());
        player.onBackPressed();
        assertTrue(player.isFinishing());
        // Leaving saves the position under the title without its extension, "alpha".
        assertTrue(PreferenceStore.getSavedPosition("alpha") > 0);
    }

    @Test
    public void exitSavesTheProgressWhichTheListShowsAndTheNextPlayResumes() {
        Activity player = playFirstRow();
        host.idle(5000);
        long left = player().getCurrentPosition();
        assertTrue("played " + left, left > 12000);
        player.onBackPressed();
        long saved = PreferenceStore.getSavedPosition("beta");
        // Playback can only have moved on since the last read, so the saved value is at least that
        // one.
        assertTrue("saved " + saved, saved >= left);
        // The duration is stored next to it under "total_" plus the title: beta is 30 s, within
        // 500 ms.
        assertEquals(30000, PreferenceStore.prefs.getLong("total_beta", 0), 500);

        host.start();
        RecyclerView list = (RecyclerView) host.find(R.id.recyclerView);
        host.idle(300);
        // The view holder exists only after the layout pass that the 300 ms idle allows.
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.VISIBLE, row.findViewById(R.id.lay_progress).getVisibility());
        tapRow(0);
        host.idle(200);
        assertEquals(beta.getPath(), playing());
        // Tapping the same row again resumes within 1 s of the saved position.
        assertEquals(saved, player().getCurrentPosition(), 1000);
    }

    @Test
    public void viewIntentFromAnotherAppOpensTheSecondPlayerOnceTheServiceIsBound() {
        // The intent goes to MainActivity, which hands the file on to the second player; its queue
        // holds only that one item.
        Activity player = host.open(new Intent(Intent.ACTION_VIEW, Uri.fromFile(alpha))
                .setClass(host.app, MainActivity.class));
        assertTrue(host.describe(), player instanceof NewPvideoActivity);
        assertEquals(1, ServiceController.INSTANCE.pendingItems.size());
        assertEquals(alpha.getPath(), playing());
        assertTrue(player().getPlayWhenReady());
    }

    @Test
    public void viewIntentWithContentUriWhileTheAppRuns() {
        host.start();
        // addVideo returns the media store content URI, which the intent carries in place of a
        // file URI; writeMp3 then puts a readable file at the entry's path.
        Uri item = store.addVideo(FakeMediaStore.storage("Download"), "gamma.mkv", 30000, 10);
        File gamma = FakeMediaStore.storage("Download/gamma.mkv");
        writeMp3(gamma, 30);
        Activity player = host.open(new Intent(Intent.ACTION_VIEW, item).setClass(host.app, MainActivity.class));
        assertTrue(host.describe(), player instanceof NewPvideoActivity);
        assertEquals(gamma.getPath(), playing());
        assertEquals(Player.STATE_READY, player().getPlaybackState());
    }

    @Test
    public void onScreenControls() {
        PvideoActivity player = (PvideoActivity) playFirstRow();
        // By the time playFirstRow returns, the controls have already hidden themselves.
        assertFalse("the controls hide by themselves", player.playerControlView.isVisible());
        touch(player, 0.5f, 0.4f);
        assertTrue(player.playerControlView.isVisible());

        host.tap(R.id.btnPlayPause);
        assertFalse(player().getPlayWhenReady());
        // Opening the details while paused must leave the video paused.
        player.onOptionsItemSelected(new RoboMenuItem(R.id.action_info));
        assertFalse("the details keep a paused video paused", player().getPlayWhenReady());
        ShadowDialog.getLatestDialog().dismiss();
        host.tap(R.id.btnPlayPause);
        assertTrue(player().getPlayWhenReady());

        host.tap(R.id.btn_show_all);
        assertTrue(player.findViewById(R.id.hide_icon).isShown());
        host.tap(R.id.btn_btnExpandControl);
        assertTrue(player.findViewById(R.id.btnBrightness).isShown());
        host.tap(R.id.btn_btnRotation);
        // The orientation the rotation button asked for is applied first; only then does the 10 s
        // skip row show.
        host.turnToRequestedOrientation();
        assertEquals(View.VISIBLE, player.findViewById(R.id.layout_skip_next_10s).getVisibility());
        long at = player().getCurrentPosition();
        host.tap(R.id.btn_skip_next_10s);
        // Each skip moves 10 000 ms, checked within 1 s because playback keeps running.
        assertEquals(at + 10000, player().getCurrentPosition(), 1000);
        host.tap(R.id.btn_skip_pre_10s);
        assertEquals(at, player().getCurrentPosition(), 1000);

        // The controls are shown again because they may have hidden during the steps above.
        showControls(player);
        host.tap(R.id.btn_skip_next);
        assertEquals(alpha.getPath(), playing());
        host.tap(R.id.btn_skip_pre);
        assertEquals(beta.getPath(), playing());

        host.tap(R.id.btnResize);
        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH, player.playerView.getResizeMode());

        // The repeat button cycles: the first tap turns shuffle on, the second sets repeat all
        // with shuffle off, and the third sets repeat one.
        host.tap(R.id.btn_repeatMode);
        assertTrue(player().getShuffleModeEnabled());
        host.tap(R.id.btn_repeatMode);
        assertEquals(Player.REPEAT_MODE_ALL, player().getRepeatMode());
        assertFalse(player().getShuffleModeEnabled());
        host.tap(R.id.btn_repeatMode);
        assertEquals(Player.REPEAT_MODE_ONE, player().getRepeatMode());

        showControls(player);
        host.tap(R.id.btnLock);
        assertFalse(player.playerControlView.isVisible());
        touch(player, 0.5f, 0.4f);
        assertFalse("locked: a tap shows no controls", player.playerControlView.isVisible());
        host.tap(R.id.btnEnableAllControl);
        assertTrue(player.playerControlView.isVisible());
        // After unlocking, the controls hide again within 4 s.
        host.idle(4000);
        assertFalse(player.playerControlView.isVisible());

        // Leaves the rotated player; a new play from the list must start playing rather than wait
        // paused.
        host.back();
        tapRow(1);
        host.follow();
        assertEquals(alpha.getPath(), playing());
        assertTrue("after a rotation the next video plays too", player().getPlayWhenReady());
    }

    @Test
    public void gestures() {
        PvideoActivity player = (PvideoActivity) playFirstRow();
        AudioManager audio = (AudioManager) host.app.getSystemService(Context.AUDIO_SERVICE);
        int before = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        swipe(player, 0.75f, 0.7f, 0.75f, 0.3f);
        // A swipe from 70 % to 30 % of the height spans 40 %. For example, with max 15 and 7
        // before, 0.4 × 15 = 6 gives 13, capped at max; the tolerance of 1 allows for rounding.
        assertEquals("right half up: louder by 40 % of the range", Math.min(max, before + (int) (0.4f * max)),
                audio.getStreamVolume(AudioManager.STREAM_MUSIC), 1);
        swipe(player, 0.25f, 0.7f, 0.25f, 0.3f);
        assertTrue("left half up: brighter", player.getWindow().getAttributes().screenBrightness > 0.5f);
        long at = player().getCurrentPosition();
        // A swipe across half the screen width seeks more than 5 s ahead.
        swipe(player, 0.25f, 0.5f, 0.75f, 0.5f);
        assertTrue("a swipe to the right seeks forward", player().getCurrentPosition() > at + 5000);
        // Each touch toggles the controls: the first shows them and the second hides them.
        touch(player, 0.5f, 0.4f);
        assertTrue(player.playerControlView.isVisible());
        touch(player, 0.5f, 0.4f);
        assertFalse(player.playerControlView.isVisible());
    }

    @Test
    public void brightnessAndVolumeDialogs() {
        PvideoActivity player = (PvideoActivity) playFirstRow();
        touch(player, 0.5f, 0.4f);
        host.tap(R.id.btn_btnExpandControl);
        host.tap(R.id.btnBrightness);
        ((SeekBar) host.find(R.id.seekBar_britness)).setProgress(80);
        assertEquals(0.8f, player.getWindow().getAttributes().screenBrightness, 0.001f);
        // The brightness dialog closes through the button with id volumeCancel.
        host.tap(R.id.volumeCancel);
        host.tap(R.id.btnVolumes);
        SeekBar volume = (SeekBar) host.find(R.id.seekBar_volume);
        // The volume bar's progress is the stream volume index itself: 3 gives 3.
        volume.setProgress(3);
        AudioManager audio = (AudioManager) host.app.getSystemService(Context.AUDIO_SERVICE);
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void playbackSpeedStepsAndBarAreAppliedAndSaved() {
        playFirstRow();
        touch(host.current.get(), 0.5f, 0.4f);
        host.tap(R.id.btn_speed);
        // Ten taps from 1.0 reach 2.0; the second-player test shows one tap is a step of 0.1. The
        // speed is applied to the player, stored as "gett_speed" and shown as "2.0X".
        for (int i = 0; i < 10; i++) {
            host.tap(R.id.sup);
        }
        assertEquals(2f, player().getPlaybackParameters().speed, 0.001f);
        assertEquals(2f, PreferenceStore.prefs.getFloat("gett_speed", 0), 0.001f);
        assertEquals("2.0X", ((TextView) host.find(R.id.dspeed)).getText().toString());
        View bar = host.find(R.id.indicator_seekbar);
        long t = SystemClock.uptimeMillis();
        // A down and up pair 1 px inside the bar's right end picks the top of the range.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, bar.getWidth() - 1, 10, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, bar.getWidth() - 1, 10, 0));
        assertEquals("the bar's end is 4x", 4f, player().getPlaybackParameters().speed, 0.001f);
        assertEquals(4f, PreferenceStore.prefs.getFloat("gett_speed", 0), 0.001f);
    }

    @Test
    public void subtitleAndAudioTrackChoice() {
        // An mkv file written by writeMkv is added so its tracks fill the subtitle and audio
        // dialogs.
        File gamma = FakeMediaStore.storage("Movies/gamma.mkv");
        store.addVideo(gamma.getParentFile(), "gamma.mkv", 30000, 10);
        writeMkv(gamma);
        host.start();
        tapRow(0);
        PvideoActivity player = (PvideoActivity) host.follow();
        assertEquals(gamma.getPath(), playing());
        extraRow(player);
        host.tap(R.id.btn_subtitle);
        AlertDialog subtitles = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView rows = subtitles.getListView();
        // Three entries, labelled from "1.": entry 1 is the Spanish track and entry 2 turns
        // subtitles off.
        assertEquals(3, rows.getCount());
        assertEquals("2. Spanish", rows.getItemAtPosition(1).toString());
        rows.performItemClick(null, 1, 1);
        host.idle(500);
        assertEquals("es", selected(C.TRACK_TYPE_TEXT));
        extraRow(player);
        host.tap(R.id.btn_subtitle);
        rows = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        rows.performItemClick(null, 2, 2);
        host.idle(500);
        // Choosing entry 2 leaves no text track selected.
        assertEquals("subtitles off", null, selected(C.TRACK_TYPE_TEXT));

        extraRow(player);
        host.tap(R.id.btn_audio_track);
        rows = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals("2. French", rows.getItemAtPosition(1).toString());
        rows.performItemClick(null, 1, 1);
        host.idle(500);
        assertEquals("fr", selected(C.TRACK_TYPE_AUDIO));
    }

    @Test
    public void secondPlayerControlsSpeedEqualizerAndResume() {
        NewPvideoActivity player = (NewPvideoActivity) host.open(new Intent(Intent.ACTION_VIEW, Uri.fromFile(alpha))
                .setClass(host.app, MainActivity.class));
        // A touch toggles the controls, so it is sent only when they are hidden on opening.
        if (!player.controlView.isVisible()) {
            touch(player, 0.5f, 0.4f);
        }
        assertTrue(player.controlView.isVisible());
        host.tap(R.id.btnPlayPause);
        assertFalse(player().getPlayWhenReady());
        host.tap(R.id.btnPlayPause);
        assertTrue(player().getPlayWhenReady());
        long at = player().getCurrentPosition();
        // A swipe over 30 % of the width on the right half seeks more than 2.5 s ahead.
        swipe(player, 0.6f, 0.5f, 0.9f, 0.5f);
        assertTrue("a swipe to the right on the right half seeks forward", player().getCurrentPosition() > at + 2500);

        host.tap(R.id.btn_speed);
        // One step from 1.0 gives 1.1, saved under the same "gett_speed" key that the first player
        // uses.
        host.tap(R.id.sup);
        assertEquals(1.1f, player().getPlaybackParameters().speed, 0.001f);
        assertEquals(1.1f, PreferenceStore.prefs.getFloat("gett_speed", 0), 0.001f);
        ShadowDialog.getLatestDialog().dismiss();

        if (!player.controlView.isVisible()) {
            touch(player, 0.5f, 0.4f);
        }
        host.tap(R.id.btn_show_all);
        host.tap(R.id.btn_equalizer);
        host.tap(R.id.switch_button);
        // The switch stores the effects flag and enables EqualizerEffect's equalizer.
        assertTrue(PreferenceStore.isEffectsEnabled());
        assertTrue(EqualizerEffect.equalizer.getEnabled());

        long left = player().getCurrentPosition();
        player.onBackPressed();
        assertTrue(player.isFinishing());
        // Drives the activity through pause, stop and destroy before the saved position is read.
        host.current.pause().stop().destroy();
        // The second player keys its saved position as "/alpha.mp4", where the first player uses
        // "alpha".
        assertTrue("saved on leaving, by title", PreferenceStore.getSavedPosition("/alpha.mp4") >= left);
    }
}
