/*
 * Routes clicks from the video player screen to playback, dialog and layout actions by reading and
 * writing fields of the PvideoActivity it was built with. Later clicks and the dialogs' own
 * listeners therefore see the same state. Dialog actions create a Dialog or AlertDialog, show it,
 * then look up its child views and attach helper listeners that hold this instance or the
 * activity, such as StepClickListener for the speed buttons. Playback actions go through
 * activity.playerHolder, its VideoService, or the ServiceController.INSTANCE singleton. Each read
 * of the static PreferenceStore.prefs here follows a PreferenceStore.getInstance call.
 */
package com.welravan.allformathdvideoplayer;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.warkiz.widget.IndicatorSeekBar;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * One click handler for many PvideoActivity controls; actionId picks the action, and any id
 * outside 0 to 21 falls through to the shuffle and repeat cycle. Android constants appear as raw
 * numbers: layout -1/-2 is MATCH_PARENT/WRAP_CONTENT, and Toast duration 0 is LENGTH_SHORT.
 */
public final class ActionClickListener3 implements View.OnClickListener {
    /**
     * Selects the branch of onClick and is fixed at construction, so one listener instance serves
     * one control.
     */
    public final int actionId;
    /**
     * Holds the activity whose views, dialogs and fields the branches change; helper listeners
     * built with this instance, such as StepClickListener, reach the activity through this field.
     */
    public final PvideoActivity activity;

    public ActionClickListener3(PvideoActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    /**
     * Each case ends in a return, so one action runs per click and no case falls through into the
     * next.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PvideoActivity pvideoActivity = this.activity;
        switch (this.actionId) {
            case 0:
                pvideoActivity.audiobackground(view);
                return;
            case 1:
                // Swaps the show-all button for the hide icon and attaches r_animation to
                // animationLayout; case 19 swaps the two views back.
                pvideoActivity.showAllButton.setVisibility(View.GONE);
                pvideoActivity.hideIcon.setVisibility(View.VISIBLE);
                pvideoActivity.animationLayout.setAnimation(AnimationUtils.loadAnimation(pvideoActivity, R.anim.r_animation));
                return;
            case 2:
                // The sleep timer is offered only while the service is playing. A visible
                // sleepText opens sleep_dis_dialog, whose yes button goes to
                // SleepTimerClickListener2 mode 0, instead of the timer setup dialog.
                if (pvideoActivity.playerHolder.service.isPlaying()) {
                    if (pvideoActivity.sleepText.getVisibility() == View.VISIBLE) {
                        Dialog dialog = new Dialog(pvideoActivity);
                        dialog.setContentView(R.layout.sleep_dis_dialog);
                        dialog.getWindow().setGravity(Gravity.CENTER);
                        dialog.getWindow().setLayout(-1, -2);
                        // ColorDrawable(0) is fully transparent, so only the layout's own
                        // background shows around the content.
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        dialog.setCancelable(true);
                        dialog.show();
                        dialog.findViewById(R.id.txtyes).setOnClickListener(new SleepTimerClickListener2(this, dialog, 0));
                        dialog.findViewById(R.id.txtCancel).setOnClickListener(new DialogDismissListener(dialog, 6));
                        return;
                    }
                    Dialog timerDialog = new Dialog(pvideoActivity);
                    timerDialog.setContentView(R.layout.sleep_dialog);
                    timerDialog.getWindow().setGravity(Gravity.CENTER);
                    timerDialog.getWindow().setLayout(-1, -2);
                    timerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    timerDialog.setCancelable(true);
                    timerDialog.show();
                    SeekBar seekBar = (SeekBar) timerDialog.findViewById(R.id.seek_arc);
                    TextView textView = (TextView) timerDialog.findViewById(R.id.timer_display);
                    // The getInstance result is discarded and the call is kept only so that it
                    // runs before the static prefs field is read.
                    PreferenceStore.getInstance(pvideoActivity.getApplicationContext()).getClass();
                    // Minutes default to 30 when sleep_timer_v was never saved, and the same value
                    // seeds both the label and the bar, so a stored 45 shows "45 minute(s)" with
                    // progress 45.
                    pvideoActivity.sleepMinutes = PreferenceStore.prefs.getInt("sleep_timer_v", 30);
                    textView.setText("Stop Playing After: " + pvideoActivity.sleepMinutes + " minute(s)");
                    seekBar.setProgress(pvideoActivity.sleepMinutes);
                    // The seek listener receives textView. The save and disable buttons share
                    // timerDialog through SleepTimerClickListener2 modes 1 and 2.
                    seekBar.setOnSeekBarChangeListener(new SleepMinutesSeekListener(this, textView, 1));
                    timerDialog.findViewById(R.id.txtSave).setOnClickListener(new SleepTimerClickListener2(this, timerDialog, 1));
                    timerDialog.findViewById(R.id.txtCancel).setOnClickListener(new DialogDismissListener(timerDialog, 7));
                    timerDialog.findViewById(R.id.txtDisable).setOnClickListener(new SleepTimerClickListener2(this, timerDialog, 2));
                    return;
                }
                // Without playback no dialog opens; only the short toast appears.
                Toast.makeText(pvideoActivity, "Please Video Play First", 0).show();
                return;
            case 3:
                Dialog speedDialog = new Dialog(pvideoActivity);
                speedDialog.setContentView(R.layout.playback_dialog);
                speedDialog.getWindow().setGravity(Gravity.BOTTOM);
                speedDialog.getWindow().setLayout(-1, -2);
                speedDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                speedDialog.setCancelable(true);
                speedDialog.show();
                // The label and seek bar are stored on the activity rather than in locals, so
                // listeners that hold only this instance can still reach them after this method
                // returns.
                pvideoActivity.speedTextTop = (TextView) speedDialog.findViewById(R.id.dspeed);
                pvideoActivity.speedSeekBar = (IndicatorSeekBar) speedDialog.findViewById(R.id.indicator_seekbar);
                PreferenceStore.getInstance(pvideoActivity).getClass();
                // Speed is kept as hundredths in an AtomicInteger: a stored 1.25f becomes 125 and
                // the label reads "1.25X", and a missing gett_speed gives 100, shown as "1.0X".
                // The cast truncates, so 1.333f becomes 133.
                pvideoActivity.speedValue = new AtomicInteger((int) (PreferenceStore.prefs.getFloat("gett_speed", 1.0f) * 100.0f));
                pvideoActivity.speedTextTop.setText((pvideoActivity.speedValue.get() / 100.0f) + "X");
                pvideoActivity.speedSeekBar.setProgress(pvideoActivity.speedValue.get());
                // ViewBridge mode 17 handles drags, while the sdown and sup buttons go to
                // StepClickListener modes 0 and 1. All three change the same speedValue the seek
                // bar was seeded from.
                pvideoActivity.speedSeekBar.setOnSeekChangeListener(new ViewBridge(this, 17));
                speedDialog.findViewById(R.id.sdown).setOnClickListener(new StepClickListener(this, 0));
                speedDialog.findViewById(R.id.sup).setOnClickListener(new StepClickListener(this, 1));
                return;
            case 4:
                pvideoActivity.bgrotate(view);
                return;
            case 5:
                // The brightness dialog is stored on the activity, where the listeners attached
                // below can reach it through this instance.
                pvideoActivity.brightnessDialog = new Dialog(pvideoActivity);
                pvideoActivity.brightnessDialog.setContentView(R.layout.britness_dialog);
                pvideoActivity.brightnessDialog.getWindow().setGravity(Gravity.CENTER);
                pvideoActivity.brightnessDialog.getWindow().setLayout(-1, -2);
                pvideoActivity.brightnessDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                pvideoActivity.brightnessDialog.setCancelable(true);
                pvideoActivity.brightnessDialog.show();
                LinearLayout linearLayout = (LinearLayout) pvideoActivity.brightnessDialog.findViewById(R.id.volumeCancel);
                SeekBar brightnessBar = (SeekBar) pvideoActivity.brightnessDialog.findViewById(R.id.seekBar_britness);
                brightnessBar.setMax(100);
                // The range is 0 to 100, seeded from AppUtils.brightnessPercent before
                // SeekBarListener is attached, so seeding does not trigger it.
                brightnessBar.setProgress(AppUtils.brightnessPercent);
                // The volumeCancel layout gets ClickHandler mode 7, and the bar gets
                // SeekBarListener mode 3.
                linearLayout.setOnClickListener(new ClickHandler(this, 7));
                brightnessBar.setOnSeekBarChangeListener(new SeekBarListener(this, 3));
                return;
            case 6:
                // These are parallel lists: languages holds language codes and rows the
                // numbered rows, so a chosen row index maps straight to its code. A null language
                // becomes "und", and a repeated language adds only one row.
                ArrayList languages = new ArrayList();
                ArrayList rows = new ArrayList();
                DefaultTrackSelector defaultTrackSelector = ServiceController.INSTANCE.service.playerHolder.trackSelector;
                // Without a track selector from the ServiceController service, the click does
                // nothing.
                if (defaultTrackSelector != null) {
                    // Groups are read from the player shown in playerView, and type 3 is
                    // C.TRACK_TYPE_TEXT, so only subtitle groups produce rows.
                    ListIterator<Tracks.Group> listIterator = pvideoActivity.playerView.getPlayer().getCurrentTracks().getGroups().listIterator(0);
                    while (listIterator.hasNext()) {
                        Tracks.Group group = listIterator.next();
                        if (group.getType() == 3) {
                            TrackGroup trackGroup = group.getMediaTrackGroup();
                            for (int trackIndex = 0; trackIndex < trackGroup.length; trackIndex++) {
                                Format format = trackGroup.getFormat(trackIndex);
                                String language = format.language;
                                if (language == null) {
                                    language = "und";
                                }
                                if (!languages.contains(language)) {
                                    languages.add(language);
                                    StringBuilder sb = new StringBuilder();
                                    // Row numbers are 1-based and follow rows.size(), so the third
                                    // distinct language is prefixed "3. ".
                                    sb.append(rows.size() + 1);
                                    sb.append(". ");
                                    sb.append(new Locale(language).getDisplayLanguage(Locale.ENGLISH));
                                    sb.append(format.label != null ? AnalyticsLogger.joinParts(new StringBuilder(" ("), format.label, ")") : "");
                                    rows.add(sb.toString());
                                }
                                // seekOffset becomes the row index of the language equal to the
                                // selector's first preferred text language. When nothing matches,
                                // seekOffset keeps the value left from earlier and is used as the
                                // checked row.
                                List<String> preferredLanguages = defaultTrackSelector.getParameters().preferredTextLanguages;
                                if (language.equals(preferredLanguages.isEmpty() ? "" : preferredLanguages.get(0)) && languages.contains(language)) {
                                    pvideoActivity.seekOffset = languages.indexOf(language);
                                }
                            }
                        }
                    }
                    // trailing entry for switching subtitles off
                    languages.add("");
                    // The off row is numbered after the language rows, so with two languages it
                    // reads "3. " followed by the subtitle_off string.
                    rows.add((rows.size() + 1) + ". " + pvideoActivity.getResources().getString(R.string.subtitle_off));
                    // A size of 1 means only the off entry was added, so no text track exists and
                    // a toast replaces the dialog.
                    if (languages.size() == 1) {
                        Toast.makeText(pvideoActivity, pvideoActivity.getResources().getString(R.string.subtitle_is_not_available), 0).show();
                        return;
                    }
                    CharSequence[] items = (CharSequence[]) rows.toArray(new CharSequence[0]);
                    // The positive button, labelled with the cancel string, goes to
                    // DialogClickListener mode 1 with the activity and selector.
                    // SubtitleChoiceListener gets languages to map a tapped row index to its code,
                    // and the last row maps to the trailing off entry.
                    AlertDialog.Builder builder = new AlertDialog.Builder(pvideoActivity, R.style.videoDialog).setTitle(pvideoActivity.getResources().getString(R.string.select_subtitle)).setOnCancelListener(new CancelButtonListener(1)).setPositiveButton(pvideoActivity.getResources().getString(R.string.cancel), new DialogClickListener(1, pvideoActivity, defaultTrackSelector));
                    AlertDialog.Builder choiceBuilder = builder.setSingleChoiceItems(items, pvideoActivity.seekOffset, new SubtitleChoiceListener(pvideoActivity, languages, defaultTrackSelector, 1));
                    AlertDialog subtitleDialog = choiceBuilder.create();
                    // The buttons and window are styled only after show(), because an AlertDialog
                    // builds its buttons when it is first shown.
                    pvideoActivity.infoDialog = subtitleDialog;
                    subtitleDialog.show();
                    if (pvideoActivity.infoDialog.getButton(-1) != null) {
                        // -1 is DialogInterface.BUTTON_POSITIVE, and text color -1 is 0xFFFFFFFF,
                        // opaque white.
                        pvideoActivity.infoDialog.getButton(-1).setTextColor(-1);
                    }
                    if (pvideoActivity.infoDialog.getWindow() != null) {
                        // Integer.MIN_VALUE as an ARGB color is 0x80000000, half-transparent
                        // black.
                        pvideoActivity.infoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Integer.MIN_VALUE));
                        return;
                    }
                    return;
                }
                return;
            case 7:
                // Any exception while building the audio list is printed, and the click then ends
                // without a dialog.
                try {
                    ArrayList audioLanguages = new ArrayList();
                    ArrayList audioRows = new ArrayList();
                    DefaultTrackSelector defaultTrackSelector2 = ServiceController.INSTANCE.service.playerHolder.trackSelector;
                    if (defaultTrackSelector2 != null) {
                        // The same Tracks snapshot is walked twice: first to find the playing
                        // language, then to build the rows, so both passes see the same groups.
                        Tracks currentTracksInfo = pvideoActivity.playerView.getPlayer().getCurrentTracks();
                        ListIterator<Tracks.Group> listIterator2 = currentTracksInfo.getGroups().listIterator(0);
                        String currentLanguage = null;
                        // language of the currently playing audio track
                        while (listIterator2.hasNext()) {
                            Tracks.Group group = listIterator2.next();
                            // Track type 1 is C.TRACK_TYPE_AUDIO and support 4 is
                            // C.FORMAT_HANDLED. The first handled track in a selected audio group
                            // gives the current language; break leaves only the inner loop, so a
                            // later selected audio group overwrites currentLanguage.
                            if (group.getType() == 1 && group.isSelected()) {
                                TrackGroup trackGroup = group.getMediaTrackGroup();
                                for (int groupIndex = 0; groupIndex < trackGroup.length; groupIndex++) {
                                    if (group.getTrackSupport(groupIndex) == 4) {
                                        String language = trackGroup.getFormat(groupIndex).language;
                                        currentLanguage = language == null ? "und" : language;
                                        break;
                                    }
                                }
                            }
                        }
                        ListIterator<Tracks.Group> listIterator3 = currentTracksInfo.getGroups().listIterator(0);
                        // selectedIndex stays -1 when no row matches currentLanguage, and
                        // AlertDialog shows -1 as no item checked.
                        int selectedIndex = -1;
                        while (listIterator3.hasNext()) {
                            Tracks.Group group = listIterator3.next();
                            if (group.getType() == 1) {
                                TrackGroup trackGroup = group.getMediaTrackGroup();
                                for (int audioIndex = 0; audioIndex < trackGroup.length; audioIndex++) {
                                    Format format = trackGroup.getFormat(audioIndex);
                                    String language = format.language;
                                    if (language == null) {
                                        language = "und";
                                    }
                                    if (!audioLanguages.contains(language)) {
                                        audioLanguages.add(language);
                                        StringBuilder sb = new StringBuilder();
                                        sb.append(audioRows.size() + 1);
                                        sb.append(". ");
                                        sb.append(new Locale(language).getDisplayLanguage(Locale.ENGLISH));
                                        // The label is appended directly in parentheses, so
                                        // "Stereo" yields a row such as "1. English (Stereo)".
                                        sb.append(format.label != null ? " (" + format.label + ")" : "");
                                        audioRows.add(sb.toString());
                                    }
                                    // A null currentLanguage never matches here, because
                                    // equals(null) returns false.
                                    if (language.equals(currentLanguage)) {
                                        selectedIndex = audioLanguages.indexOf(language);
                                    }
                                }
                            }
                        }
                        // Only the first row is checked: when its text contains "null" anywhere,
                        // it is replaced by the Select_Audio_Track string, and later rows are left
                        // as built.
                        if (!audioRows.isEmpty() && ((String) audioRows.get(0)).contains("null")) {
                            audioRows.set(0, pvideoActivity.getResources().getString(R.string.Select_Audio_Track));
                        }
                        CharSequence[] items = (CharSequence[]) audioRows.toArray(new CharSequence[0]);
                        // Both the back-press cancel and the positive button use
                        // CancelButtonListener mode 1.
                        AlertDialog.Builder builder = new AlertDialog.Builder(pvideoActivity, R.style.videoDialog).setTitle(pvideoActivity.getResources().getString(R.string.Select_Audio_Track)).setOnCancelListener(new CancelButtonListener(1)).setPositiveButton(pvideoActivity.getResources().getString(R.string.cancel), new CancelButtonListener(1));
                        // The audio dialog is kept in sleepDialog, and audioLanguages gives
                        // AudioChoiceListener the code for each row index.
                        pvideoActivity.sleepDialog = builder.setSingleChoiceItems(items, selectedIndex, new AudioChoiceListener(defaultTrackSelector2, audioLanguages, 1)).create();
                        if (pvideoActivity.sleepDialog != null) {
                            pvideoActivity.sleepDialog.show();
                            if (pvideoActivity.sleepDialog.getButton(-1) != null) {
                                pvideoActivity.sleepDialog.getButton(-1).setTextColor(-1);
                            }
                            if (pvideoActivity.sleepDialog.getWindow() != null) {
                                pvideoActivity.sleepDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Integer.MIN_VALUE));
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 8:
                pvideoActivity.volumeDialog = new Dialog(pvideoActivity);
                pvideoActivity.volumeDialog.setContentView(R.layout.volume_dialog);
                pvideoActivity.volumeDialog.getWindow().setGravity(Gravity.CENTER);
                pvideoActivity.volumeDialog.getWindow().setLayout(-1, -2);
                pvideoActivity.volumeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                pvideoActivity.volumeDialog.setCancelable(true);
                pvideoActivity.volumeDialog.show();
                LinearLayout linearLayout2 = (LinearLayout) pvideoActivity.volumeDialog.findViewById(R.id.volumeCancel);
                SeekBar volumeBar = (SeekBar) pvideoActivity.volumeDialog.findViewById(R.id.seekBar_volume);
                linearLayout2.setOnClickListener(new ClickHandler(this, 8));
                // "audio" is Context.AUDIO_SERVICE, and stream 3 is AudioManager.STREAM_MUSIC.
                AudioManager audioManager = (AudioManager) pvideoActivity.getSystemService("audio");
                int streamMaxVolume;
                try {
                    streamMaxVolume = audioManager != null ? audioManager.getStreamMaxVolume(3) : 0;
                    if (streamMaxVolume < 1) {
                        streamMaxVolume = 1;
                    }
                } catch (Throwable th) {
                    th.printStackTrace();
                    streamMaxVolume = -1;
                }
                if (streamMaxVolume >= -1) {
                    int maxVolume = -1;
                    AudioManager audioManager2 = (AudioManager) pvideoActivity.getSystemService("audio");
                    if (audioManager2 != null) {
                        try {
                            maxVolume = audioManager2.getStreamMaxVolume(3);
                            if (maxVolume < 1) {
                                maxVolume = 1;
                            }
                        } catch (Throwable th2) {
                            th2.printStackTrace();
                        }
                    } else {
                        maxVolume = 1;
                    }
                    // The bar's range is the music stream's own step count, so progress maps one
                    // to one to stream volume; a max of 15 with a current volume of 7 gives
                    // progress 7 of 15.
                    volumeBar.setMax(maxVolume);
                    AudioManager audioManager3 = (AudioManager) pvideoActivity.getSystemService("audio");
                    int volume = 0;
                    if (audioManager3 != null) {
                        volume = audioManager3.getStreamVolume(3);
                    }
                    volumeBar.setProgress(volume);
                }
                // The listener is attached after setProgress, so seeding the current volume does
                // not reach SeekBarListener mode 4.
                volumeBar.setOnSeekBarChangeListener(new SeekBarListener(this, 4));
                return;
            case 9:
                pvideoActivity.showflotingm(view);
                return;
            case 10:
                // The touch time is refreshed before toggling the layout.
                pvideoActivity.updateLastTouchTime();
                ExpandableLayout expandableLayout = pvideoActivity.expandableLayout;
                if (expandableLayout != null) {
                    // In ExpandableLayout, states 2 and 3 are EXPANDING and EXPANDED. An open or
                    // opening layout therefore collapses, and any other state expands it.
                    int state = expandableLayout.getState();
                    if (state == 2 || state == 3) {
                        expandableLayout.setExpanded(false);
                        return;
                    } else {
                        expandableLayout.setExpanded(true);
                        return;
                    }
                }
                return;
            case 11:
                pvideoActivity.enableAllControlButton.setVisibility(View.GONE);
                // Unlocks the controls and restores the show-all button, then saves the current
                // requested orientation under screen_orientation. apply() updates the in-memory
                // value at once and writes to disk in the background.
                pvideoActivity.controlsLocked = false;
                pvideoActivity.showAllButton.setVisibility(View.VISIBLE);
                pvideoActivity.hideIcon.setVisibility(View.GONE);
                PvideoActivity.showControlsIfIdle(pvideoActivity);
                int requestedOrientation = pvideoActivity.getRequestedOrientation();
                PreferenceStore.getInstance(pvideoActivity).getClass();
                SharedPreferences.Editor edit = PreferenceStore.prefs.edit();
                edit.putInt("screen_orientation", requestedOrientation);
                edit.apply();
                return;
            case 12:
                pvideoActivity.updateLastTouchTime();
                ServiceController playbackController = pvideoActivity.playerHolder;
                if (playbackController.getPlayer() != null && !AppUtils.isLocked) {
                    // pendingFlag is the inverse of playWhenReady read before togglePause, that
                    // is, the state after the toggle; true shows the pause icon because playback
                    // starts. Nothing happens while AppUtils.isLocked is set or there is no player.
                    pvideoActivity.pendingFlag = !playbackController.getPlayer().getPlayWhenReady();
                    playbackController.togglePause();
                    if (pvideoActivity.pendingFlag) {
                        pvideoActivity.playPauseButton.setImageResource(R.drawable.ic_pause_player);
                        return;
                    } else {
                        pvideoActivity.playPauseButton.setImageResource(R.drawable.ic_play_player);
                        return;
                    }
                }
                return;
            case 13:
                pvideoActivity.updateLastTouchTime();
                // resizeMode runs 0 to 4, which are AspectRatioFrameLayout's FIT, FIXED_WIDTH,
                // FIXED_HEIGHT, FILL and ZOOM. After 4 the next click wraps to 0.
                pvideoActivity.resizeMode++;
                if (pvideoActivity.resizeMode > 4) {
                    pvideoActivity.resizeMode = 0;
                }
                pvideoActivity.playerView.setResizeMode(pvideoActivity.resizeMode);
                return;
            case 14:
                long currentPosition = pvideoActivity.playerHolder.getPlayer().getCurrentPosition();
                // Rewinds 10 000 ms, clamped at 0, so from 4 500 ms the player seeks to 0.
                long rewindTarget = currentPosition - 10000;
                if (rewindTarget < 0) {
                    rewindTarget = 0;
                }
                pvideoActivity.playerHolder.getPlayer().seekTo(rewindTarget);
                return;
            case 15:
                long forwardTarget = pvideoActivity.playerHolder.getPlayer().getCurrentPosition() + 10000;
                // Skips ahead only when the target lies before the duration; at 55 s of a 60 s
                // item, 65 000 is not below 60 000, so nothing happens.
                if (forwardTarget < pvideoActivity.playerHolder.getPlayer().getDuration()) {
                    pvideoActivity.playerHolder.getPlayer().seekTo(forwardTarget);
                    return;
                }
                return;
            case 16:
                if (pvideoActivity.playerHolder.pendingItems.size() != 0) {
                    // Next is sent only when pendingItems is non-empty and getNextIndexOrNone
                    // returns an index other than -1 that is below pendingItems.size().
                    if (ServiceController.INSTANCE.service.getNextIndexOrNone() == -1 || ServiceController.INSTANCE.service.getNextIndexOrNone() >= pvideoActivity.playerHolder.pendingItems.size()) {
                        return;
                    }
                    VideoService videoService = pvideoActivity.playerHolder.service;
                    if (videoService != null) {
                        videoService.handleAction("com.welravan.allformathdvideoplayer.next");
                    }
                    // scheduleHide runs even when the service reference is null.
                    pvideoActivity.scheduleHide();
                    return;
                }
                return;
            case 17:
                // Previous is sent only when getPreviousIndex is non-negative.
                if (ServiceController.INSTANCE.service.getPreviousIndex() == -1 || ServiceController.INSTANCE.service.getPreviousIndex() < 0) {
                    return;
                }
                VideoService videoService = pvideoActivity.playerHolder.service;
                if (videoService != null) {
                    videoService.handleAction("com.welravan.allformathdvideoplayer.previous");
                }
                pvideoActivity.scheduleHide();
                return;
            case 18:
                pvideoActivity.lockcontrollerm(view);
                return;
            case 19:
                pvideoActivity.showAllButton.setVisibility(View.VISIBLE);
                pvideoActivity.hideIcon.setVisibility(View.GONE);
                PvideoActivity.showControlsIfIdle(pvideoActivity);
                return;
            case 20:
                // The playlist container is only hidden here; a hidden container stays hidden.
                if (pvideoActivity.playlistContainer.getVisibility() == View.VISIBLE) {
                    pvideoActivity.playlistContainer.setVisibility(View.GONE);
                    return;
                }
                return;
            case 21:
                // 3846 is 0xF06: HIDE_NAVIGATION, FULLSCREEN, LAYOUT_STABLE,
                // LAYOUT_HIDE_NAVIGATION, LAYOUT_FULLSCREEN and IMMERSIVE.
                pvideoActivity.getWindow().getDecorView().setSystemUiVisibility(3846);
                pvideoActivity.scrubbing = true;
                pvideoActivity.playerControlView.hide();
                return;
            default:
                // cycles shuffle -> repeat all -> repeat one -> repeat off -> shuffle
                if (pvideoActivity.playerHolder.getPlayer().getShuffleModeEnabled()) {
                    pvideoActivity.playerHolder.getPlayer().setShuffleModeEnabled(false);
                    // Player repeat modes are 0 OFF, 1 ONE and 2 ALL, so shuffle gives way to
                    // repeat all.
                    pvideoActivity.playerHolder.getPlayer().setRepeatMode(2);
                    pvideoActivity.repeatModeButton.setIcon(RepeatIcon.REPEAT);
                    return;
                } else if (pvideoActivity.playerHolder.getPlayer().getRepeatMode() == 2) {
                    pvideoActivity.playerHolder.getPlayer().setRepeatMode(1);
                    pvideoActivity.repeatModeButton.setIcon(RepeatIcon.REPEAT_ONCE);
                    return;
                } else if (pvideoActivity.playerHolder.getPlayer().getRepeatMode() == 1) {
                    pvideoActivity.playerHolder.getPlayer().setRepeatMode(0);
                    pvideoActivity.repeatModeButton.setIcon(RepeatIcon.REPEAT_OFF);
                    return;
                } else {
                    pvideoActivity.playerHolder.getPlayer().setShuffleModeEnabled(true);
                    pvideoActivity.repeatModeButton.setIcon(RepeatIcon.SHUFFLE);
                    return;
                }
        }
    }
}
