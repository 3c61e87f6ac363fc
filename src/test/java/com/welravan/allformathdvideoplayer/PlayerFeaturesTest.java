/*
 * Robolectric tests of the video player's extra features, inherited from PlayerScreens: sleep
 * timer, equalizer, queue panel, popup window, background audio and system events. Each test
 * starts playback with playFirstRow and drives the player's controls through host taps and clock
 * time. The results are read back from the shared player returned by player(), from
 * ServiceController.INSTANCE and its service, and from PreferenceStore. The timer and popup cases
 * depend on the order of steps: the alarm must fire, or the overlay permission must be granted,
 * before the next step is checked.
 */
package com.welravan.allformathdvideoplayer;

import android.app.Activity;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.audiofx.Equalizer;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The player's extras, from the app's start: sleep timer, equalizer,
 * queue panel, popup player, background audio with its notification, and the system's audio
 * focus, headset and screen events.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerFeaturesTest extends PlayerScreens {

    /** Sets a sleep timer of one minute on a two-minute video. */
    PvideoActivity startSleepTimer() {
        // beta is rewritten as a 120 s file, so a one-minute timer runs out well before the video
        // ends.
        writeMp3(beta, 120);
        PvideoActivity player = (PvideoActivity) playFirstRow();
        showControls(player);
        host.tap(R.id.btn_sleep);
        ((SeekBar) host.find(R.id.seek_arc)).setProgress(1);
        host.tap(R.id.txtSave);
        host.idle(50);
        // The timer is driven by an alarm, so due alarms are fired before the countdown can start.
        host.fireDueAlarms();
        host.idle(2500);
        assertEquals(View.VISIBLE, player.sleepText.getVisibility());
        // About 2.5 s into a 60 s countdown, the text reads 0:57 or so, which is why only the
        // "0:5" prefix is checked.
        assertTrue("counting down: " + player.sleepText.getText(), player.sleepText.getText().toString().startsWith("0:5"));
        return player;
    }

    @Test
    public void sleepTimerStopsPlaybackWhenItRunsOut() {
        startSleepTimer();
        // About 52.5 s into the minute, the video is still playing; after 10 s more (62.5 s in
        // total) the timer has run out and stopped it.
        host.idle(50000);
        assertTrue(player().getPlayWhenReady());
        host.idle(10000);
        assertFalse("stopped by Stop_play_video", player().getPlayWhenReady());
    }

    @Test
    public void cancelledSleepTimerStopsNothing() {
        PvideoActivity player = startSleepTimer();
        showControls(player);
        host.tap(R.id.btn_sleep);
        // Tapping the sleep button while a timer is running shows a cancel prompt, and its yes
        // hides the countdown.
        host.tap(R.id.txtyes);
        assertEquals(View.GONE, player.sleepText.getVisibility());
        // 62 s is past the minute the timer would have run, so playback still on proves the timer
        // was cancelled.
        host.idle(62000);
        assertTrue("the running countdown was cancelled", player().getPlayWhenReady());

        showControls(player);
        // With playback paused, the sleep button refuses with a toast instead of opening the
        // dialog.
        host.tap(R.id.btnPlayPause);
        host.tap(R.id.btn_sleep);
        assertEquals("Please Video Play First", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void equalizerBandIsAppliedToThePlayersSessionAndSaved() {
        PvideoActivity player = (PvideoActivity) playFirstRow();
        extraRow(player);
        host.tap(R.id.btn_equalizer);
        // The 1.5 s idle lets the equalizer dialog appear and set up its band bars before the
        // switch is tapped.
        host.idle(1500);
        host.tap(R.id.switch_button);
        assertTrue(PreferenceStore.isEffectsEnabled());
        Equalizer equalizer = EqualizerEffect.equalizer;
        assertTrue(equalizer.getEnabled());

        // The dialog renumbers its band bars 0..4; the first one is the lowest band.
        SeekBar band = player.equalizerBars[0];
        assertTrue(band.isShown());
        long t = SystemClock.uptimeMillis();
        // A tap at a quarter of the bar's height puts the bar's progress above its midpoint, so
        // range[0] plus the progress gives a positive level, which is a boost.
        float y = band.getHeight() / 4f;
        band.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, y, 0));
        band.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, y, 0));
        short[] range = equalizer.getBandLevelRange();
        int level = range[0] + band.getProgress();
        assertTrue("dragged up: a boost, " + level, level > 0);
        assertEquals(level, equalizer.getBandLevel((short) 0));
        // The same level is written to the equalizer's band 0 and saved in preferences, so later
        // sessions can restore it.
        assertEquals(level, PreferenceStore.prefs.getInt("level10", 0));
        RecyclerView presets = player.equalizerList;
        // Custom is the last preset row, and dragging a band selects it on its own.
        int custom = presets.getAdapter().getItemCount() - 1;
        assertEquals("a dragged band selects Custom", custom, AppUtils.selectedPresetPosition);

        tapRow(presets, 2);
        assertEquals("Dance", equalizer.getPresetName(equalizer.getCurrentPreset()));
        assertEquals(2, PreferenceStore.prefs.getInt("s_position", 0));
        tapRow(presets, custom);
        // Returning to Custom after the Dance preset restores the saved level to the bar, as a
        // progress of level minus range[0].
        assertEquals("Custom brings the saved levels back", level - range[0], band.getProgress());
        assertEquals(custom, PreferenceStore.prefs.getInt("s_position", 0));

        // The next video's equalizer gets the saved custom levels.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().cancel();
        showControls(player);
        host.tap(R.id.btn_skip_next);
        host.idle(1500);
        // The next video gets a new Equalizer instance, and it starts with the saved custom level.
        assertTrue(EqualizerEffect.equalizer != equalizer);
        assertEquals(level, EqualizerEffect.equalizer.getBandLevel((short) 0));
    }

    /** Taps the row at this position of a list (scrolled to it first), where the row takes taps. */
    void tapRow(RecyclerView list, int position) {
        list.scrollToPosition(position);
        host.idle(300);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        // The search goes down through first children until it finds a view with a click listener;
        // if it reaches a view that is not a ViewGroup, it clicks that view anyway.
        while (!row.hasOnClickListeners() && row instanceof android.view.ViewGroup) {
            row = ((android.view.ViewGroup) row).getChildAt(0);
        }
        row.performClick();
        host.idle(300);
    }

    @Test
    public void queuePanelJumpsRemovesAndCloses() {
        PvideoActivity player = (PvideoActivity) playFirstRow();
        shadowOf(player).clickMenuItem(R.id.action_menu);
        host.idle(300);
        assertEquals(View.VISIBLE, player.playlistContainer.getVisibility());
        RecyclerView queue = player.playlistView;
        // Two items are queued, and tapping row 1 switches playback to alpha.
        assertEquals(2, queue.getAdapter().getItemCount());
        queue.findViewHolderForAdapterPosition(1).itemView.performClick();
        host.idle(300);
        assertEquals(alpha.getPath(), playing());

        // Removing row 0 leaves only alpha in the service's pending items.
        queue.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_remove_to_playingList).performClick();
        host.idle(300);
        assertEquals(1, ServiceController.INSTANCE.pendingItems.size());
        assertEquals(alpha.getPath(), ((MediaRecord) ServiceController.INSTANCE.pendingItems.get(0)).path);
        host.tap(R.id.btn_CloseList);
        assertEquals(View.GONE, player.playlistContainer.getVisibility());

        shadowOf(player).clickMenuItem(R.id.action_menu);
        host.idle(300);
        // Removing the last row empties the queue, which closes the panel by itself.
        queue.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_remove_to_playingList).performClick();
        host.idle(300);
        assertEquals("emptied: the panel closes", View.GONE, player.playlistContainer.getVisibility());
    }

    @Test
    public void popupPlayerAfterTheOverlayPermissionOpensOverTheScreenAndCloses() {
        PvideoActivity player = (PvideoActivity) playFirstRow();
        // The position before the switch is kept to show that the popup continues from it rather
        // than starting over.
        long at = player().getCurrentPosition();
        extraRow(player);
        host.tap(R.id.btn_popup);
        // Without the overlay permission, the popup button first opens the overlay settings
        // screen.
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                shadowOf(player).peekNextStartedActivityForResult().intent.getAction());
        // The permission is granted before the answer arrives, because the returned result is
        // RESULT_CANCELED and only the granted permission lets the popup open.
        ShadowSettings.setCanDrawOverlays(true);
        host.answer(Activity.RESULT_CANCELED, null);
        VideoService service = ServiceController.INSTANCE.service;
        assertTrue("the screen gives way to the popup", player.isFinishing());
        assertNotNull(service.popupView);
        host.idle(500);
        assertNotNull(service.popupView);
        // The shadow window manager lists the views added to it, which shows that the popup really
        // sits in a window.
        ShadowWindowManagerImpl windows = Shadow.extract(service.windowManager);
        assertTrue(windows.getViews().contains(service.popupView));
        assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, service.popupLayoutParams.type);
        assertEquals(beta.getPath(), playing());
        assertTrue(player().getPlayWhenReady());
        assertTrue("goes on where the screen left", player().getCurrentPosition() >= at);

        View popupControls = service.popupView.findViewById(R.id.layout_all_control_container);
        long t = SystemClock.uptimeMillis();
        popupControls.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // The popup's buttons appear only after a tap on its control area, which is why the close
        // button is checked only after this tap.
        popupControls.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        View close = service.popupView.findViewById(R.id.btnClosePopUp);
        assertTrue("a touch shows the popup's buttons", close.isShown());
        close.performClick();
        host.idle(300);
        assertNull(service.popupView);
        assertFalse(windows.getViews().contains(service.popupView));
        // Closing the popup removes its view and pauses playback.
        assertFalse(player().getPlayWhenReady());
    }

    @Test
    public void backgroundAudioKeepsPlayingWithTheNotificationsActions() {
        PvideoActivity player = (PvideoActivity) playFirstRow();
        showControls(player);
        host.tap(R.id.btn_bgAudio);
        // The background audio button turns the saved setting on and puts the service in the
        // foreground with a notification titled after the playing file.
        assertTrue(PreferenceStore.isBackgroundAudio());
        VideoService service = ServiceController.INSTANCE.service;
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals("beta", notification.extras.getString(Notification.EXTRA_TITLE));
        // Of the four notification actions, index 1 pauses and index 2 skips to the next item, as
        // the assertions below show.
        assertEquals(4, notification.actions.length);

        host.back();
        assertTrue(host.current.get() instanceof MainActivity);
        assertTrue("playing on behind the list", player().getPlayWhenReady());
        send(notification.actions[1]);
        assertFalse("notification's pause", player().getPlayWhenReady());
        send(notification.actions[2]);
        assertEquals("notification's next", alpha.getPath(), playing());
    }

    /** The user taps this button of the notification: the system sends its broadcast. */
    void send(Notification.Action action) {
        // actionIntent is a PendingIntent, and sending it through host stands for the tap on the
        // notification button.
        host.sendBroadcast(action.actionIntent);
    }

    @Test
    public void audioFocusHeadsetAndScreenOffPause() {
        playFirstRow();
        AudioManager audio = (AudioManager) host.app.getSystemService(Context.AUDIO_SERVICE);
        AudioManager.OnAudioFocusChangeListener focus = shadowOf(audio).getLastAudioFocusRequest().listener;
        // A transient focus loss pauses playback, and regaining focus resumes it.
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        assertFalse(player().getPlayWhenReady());
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertTrue("back after a short loss", player().getPlayWhenReady());

        // ACTION_AUDIO_BECOMING_NOISY is what the system sends when a headset is unplugged, and it
        // pauses playback.
        host.app.sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        host.idle(300);
        assertFalse("headset unplugged", player().getPlayWhenReady());

        // Playback is resumed before the screen-off check so that the pause can be seen.
        ServiceController.INSTANCE.togglePause();
        assertTrue(player().getPlayWhenReady());
        host.app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        host.idle(300);
        assertFalse("screen off", player().getPlayWhenReady());
        host.app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        host.idle(300);
        assertTrue("screen on", player().getPlayWhenReady());

        // After a lasting focus loss, a later gain leaves playback paused, unlike the transient
        // case above.
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertFalse("a lasting loss does not resume", player().getPlayWhenReady());
    }
}
