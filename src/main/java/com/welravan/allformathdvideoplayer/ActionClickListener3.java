package com.welravan.allformathdvideoplayer;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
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
 * numbers: visibility 0 is VISIBLE and 8 is GONE, gravity 17 is CENTER and 80 is BOTTOM, layout
 * -1/-2 is MATCH_PARENT/WRAP_CONTENT, and Toast duration 0 is LENGTH_SHORT.
 */
public final class ActionClickListener3 implements View.OnClickListener {
    public final int actionId;
    public final PvideoActivity activity;

    public ActionClickListener3(PvideoActivity activity, int i) {
        this.actionId = i;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PvideoActivity pvideoActivity = this.activity;
        switch (this.actionId) {
            case 0:
                pvideoActivity.audiobackground(view);
                return;
            case 1:
                // Action 19 reverses this swap of showAllButton and hideIcon.
                pvideoActivity.showAllButton.setVisibility(View.GONE);
                pvideoActivity.hideIcon.setVisibility(View.VISIBLE);
                pvideoActivity.animationLayout.setAnimation(AnimationUtils.loadAnimation(pvideoActivity, R.anim.r_animation));
                return;
            case 2:
                // The sleep timer is only offered while the service is playing. A visible
                // sleepText leads to the sleep_dis_dialog confirmation instead of the minute
                // picker.
                if (pvideoActivity.playerHolder.service.isPlaying()) {
                    if (pvideoActivity.sleepText.getVisibility() == View.VISIBLE) {
                        Dialog dialog = new Dialog(pvideoActivity);
                        dialog.setContentView(R.layout.sleep_dis_dialog);
                        dialog.getWindow().setGravity(17);
                        dialog.getWindow().setLayout(-1, -2);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        dialog.setCancelable(true);
                        dialog.show();
                        dialog.findViewById(R.id.txtyes).setOnClickListener(new SleepTimerClickListener2(this, dialog, 0));
                        dialog.findViewById(R.id.txtCancel).setOnClickListener(new DialogDismissListener(dialog, 6));
                        return;
                    }
                    Dialog dialog2 = new Dialog(pvideoActivity);
                    dialog2.setContentView(R.layout.sleep_dialog);
                    dialog2.getWindow().setGravity(17);
                    dialog2.getWindow().setLayout(-1, -2);
                    dialog2.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    dialog2.setCancelable(true);
                    dialog2.show();
                    SeekBar seekBar = (SeekBar) dialog2.findViewById(R.id.seek_arc);
                    TextView textView = (TextView) dialog2.findViewById(R.id.timer_display);
                    // getInstance runs before the static PreferenceStore.prefs is read, and
                    // getClass only discards its result. Actions 3 and 11 follow the same pattern.
                    PreferenceStore.getInstance(pvideoActivity.getApplicationContext()).getClass();
                    // Minutes are stored under "sleep_timer_v" with a default of 30. The same
                    // number is the seek bar progress, so one step is one minute.
                    pvideoActivity.sleepMinutes = PreferenceStore.prefs.getInt("sleep_timer_v", 30);
                    textView.setText("Stop Playing After: " + pvideoActivity.sleepMinutes + " minute(s)");
                    // Progress is set before the listener is attached, so seeding the bar does not
                    // reach SleepMinutesSeekListener.
                    seekBar.setProgress(pvideoActivity.sleepMinutes);
                    seekBar.setOnSeekBarChangeListener(new SleepMinutesSeekListener(this, textView, 1));
                    dialog2.findViewById(R.id.txtSave).setOnClickListener(new SleepTimerClickListener2(this, dialog2, 1));
                    dialog2.findViewById(R.id.txtCancel).setOnClickListener(new DialogDismissListener(dialog2, 7));
                    dialog2.findViewById(R.id.txtDisable).setOnClickListener(new SleepTimerClickListener2(this, dialog2, 2));
                    return;
                }
                Toast.makeText(pvideoActivity, "Please Video Play First", 0).show();
                return;
            case 3:
                Dialog dialog3 = new Dialog(pvideoActivity);
                dialog3.setContentView(R.layout.playback_dialog);
                dialog3.getWindow().setGravity(80);
                dialog3.getWindow().setLayout(-1, -2);
                dialog3.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                dialog3.setCancelable(true);
                dialog3.show();
                pvideoActivity.speedTextTop = (TextView) dialog3.findViewById(R.id.dspeed);
                pvideoActivity.speedSeekBar = (IndicatorSeekBar) dialog3.findViewById(R.id.indicator_seekbar);
                PreferenceStore.getInstance(pvideoActivity).getClass();
                // Speed is stored as a float multiplier and held here in hundredths, e.g. 1.25f
                // gives 125, shown as "1.25X"; the cast truncates toward zero. A new AtomicInteger
                // is made on each opening, and StepClickListener steps it.
                pvideoActivity.speedValue = new AtomicInteger((int) (PreferenceStore.prefs.getFloat("gett_speed", 1.0f) * 100.0f));
                pvideoActivity.speedTextTop.setText((pvideoActivity.speedValue.get() / 100.0f) + "X");
                pvideoActivity.speedSeekBar.setProgress(pvideoActivity.speedValue.get());
                pvideoActivity.speedSeekBar.setOnSeekChangeListener(new ViewBridge(this, 17));
                dialog3.findViewById(R.id.sdown).setOnClickListener(new StepClickListener(this, 0));
                dialog3.findViewById(R.id.sup).setOnClickListener(new StepClickListener(this, 1));
                return;
            case 4:
                pvideoActivity.bgrotate(view);
                return;
            case 5:
                Dialog dialog4 = new Dialog(pvideoActivity);
                pvideoActivity.volumeDialog = dialog4;
                dialog4.setContentView(R.layout.britness_dialog);
                pvideoActivity.volumeDialog.getWindow().setGravity(17);
                pvideoActivity.volumeDialog.getWindow().setLayout(-1, -2);
                pvideoActivity.volumeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                pvideoActivity.volumeDialog.setCancelable(true);
                pvideoActivity.volumeDialog.show();
                LinearLayout linearLayout = (LinearLayout) pvideoActivity.volumeDialog.findViewById(R.id.volumeCancel);
                SeekBar seekBar2 = (SeekBar) pvideoActivity.volumeDialog.findViewById(R.id.seekBar_britness);
                seekBar2.setMax(100);
                // The range is 0 to 100, seeded from AppUtils.brightnessPercent before
                // SeekBarListener is attached, so seeding does not trigger it. The dialog is kept
                // in volumeDialog.
                seekBar2.setProgress(AppUtils.brightnessPercent);
                linearLayout.setOnClickListener(new ClickHandler(this, 7));
                seekBar2.setOnSeekBarChangeListener(new SeekBarListener(this, 3));
                return;
            case 6:
                // These are parallel lists: arrayList holds language codes and arrayList2 the
                // numbered rows, so a chosen row index maps straight to its code. A null language
                // becomes "und", and a repeated language adds only one row.
                ArrayList arrayList = new ArrayList();
                ArrayList arrayList2 = new ArrayList();
                DefaultTrackSelector defaultTrackSelector = ServiceController.INSTANCE.service.playerHolder.trackSelector;
                // Without a track selector from the ServiceController service, the click does
                // nothing.
                if (defaultTrackSelector != null) {
                    ListIterator<Tracks.Group> listIterator = pvideoActivity.playerView.getPlayer().getCurrentTracks().getGroups().listIterator(0);
                    while (listIterator.hasNext()) {
                        Tracks.Group next = listIterator.next();
                        // Track type 3 is ExoPlayer's C.TRACK_TYPE_TEXT.
                        if (next.getType() == 3) {
                            TrackGroup trackGroup = next.getMediaTrackGroup();
                            for (int trackIndex = 0; trackIndex < trackGroup.length; trackIndex++) {
                                Format format = trackGroup.getFormat(trackIndex);
                                String str = format.language;
                                if (str == null) {
                                    str = "und";
                                }
                                if (!arrayList.contains(str)) {
                                    arrayList.add(str);
                                    StringBuilder sb = new StringBuilder();
                                    sb.append(arrayList2.size() + 1);
                                    sb.append(". ");
                                    // Row text is the English name of the code plus the format
                                    // label in parentheses when present, e.g. "2. French".
                                    sb.append(new Locale(str).getDisplayLanguage(Locale.ENGLISH));
                                    sb.append(format.label != null ? AnalyticsLogger.joinParts(new StringBuilder(" ("), format.label, ")") : "");
                                    arrayList2.add(sb.toString());
                                }
                                // The preselected row is the one whose language equals the
                                // selector's first preferred text language. With no match,
                                // seekOffset keeps whatever value it already held.
                                List<String> list = defaultTrackSelector.getParameters().preferredTextLanguages;
                                if (str.equals(list.isEmpty() ? "" : list.get(0)) && arrayList.contains(str)) {
                                    pvideoActivity.seekOffset = arrayList.indexOf(str);
                                }
                            }
                        }
                    }
                    // trailing entry for switching subtitles off
                    arrayList.add("");
                    arrayList2.add((arrayList2.size() + 1) + ". " + pvideoActivity.getResources().getString(R.string.subtitle_off));
                    // A size of 1 means only the off entry exists, so the media has no text tracks
                    // and a toast replaces the dialog.
                    if (arrayList.size() == 1) {
                        Toast.makeText(pvideoActivity, pvideoActivity.getResources().getString(R.string.subtitle_is_not_available), 0).show();
                        return;
                    }
                    CharSequence[] charSequenceArr = (CharSequence[]) arrayList2.toArray(new CharSequence[0]);
                    AlertDialog.Builder positiveButton = new AlertDialog.Builder(pvideoActivity, R.style.videoDialog).setTitle(pvideoActivity.getResources().getString(R.string.select_subtitle)).setOnCancelListener(new CancelButtonListener(1)).setPositiveButton(pvideoActivity.getResources().getString(R.string.cancel), new DialogClickListener(1, pvideoActivity, defaultTrackSelector));
                    AlertDialog.Builder singleChoiceItems = positiveButton.setSingleChoiceItems(charSequenceArr, pvideoActivity.seekOffset, new SubtitleChoiceListener(pvideoActivity, arrayList, defaultTrackSelector, 1));
                    AlertDialog create = singleChoiceItems.create();
                    pvideoActivity.infoDialog = create;
                    create.show();
                    // Button -1 is BUTTON_POSITIVE, used here as Cancel and coloured white (-1);
                    // buttons exist only after show(). Integer.MIN_VALUE as ARGB is black at about
                    // half alpha.
                    if (pvideoActivity.infoDialog.getButton(-1) != null) {
                        pvideoActivity.infoDialog.getButton(-1).setTextColor(-1);
                    }
                    if (pvideoActivity.infoDialog.getWindow() != null) {
                        pvideoActivity.infoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Integer.MIN_VALUE));
                        return;
                    }
                    return;
                }
                return;
            case 7:
                // Any exception while building the audio list is printed, and then no dialog
                // appears.
                try {
                    ArrayList arrayList3 = new ArrayList();
                    ArrayList arrayList4 = new ArrayList();
                    DefaultTrackSelector defaultTrackSelector2 = ServiceController.INSTANCE.service.playerHolder.trackSelector;
                    if (defaultTrackSelector2 != null) {
                        Tracks currentTracksInfo = pvideoActivity.playerView.getPlayer().getCurrentTracks();
                        ListIterator<Tracks.Group> listIterator2 = currentTracksInfo.getGroups().listIterator(0);
                        String str2 = null;
                        // language of the currently playing audio track
                        while (listIterator2.hasNext()) {
                            Tracks.Group next2 = listIterator2.next();
                            // Track type 1 is C.TRACK_TYPE_AUDIO and support 4 is
                            // C.FORMAT_HANDLED. The first handled track in a selected audio group
                            // gives the current language; break leaves only the inner loop, so a
                            // later selected audio group overwrites str2.
                            if (next2.getType() == 1 && next2.isSelected()) {
                                TrackGroup trackGroup2 = next2.getMediaTrackGroup();
                                for (int groupIndex = 0; groupIndex < trackGroup2.length; groupIndex++) {
                                    if (next2.getTrackSupport(groupIndex) == 4) {
                                        String str3 = trackGroup2.getFormat(groupIndex).language;
                                        str2 = str3 == null ? "und" : str3;
                                        break;
                                    }
                                }
                            }
                        }
                        ListIterator<Tracks.Group> listIterator3 = currentTracksInfo.getGroups().listIterator(0);
                        // This stays -1 when the current language is not listed, and
                        // setSingleChoiceItems then checks no row.
                        int selectedIndex = -1;
                        while (listIterator3.hasNext()) {
                            Tracks.Group next3 = listIterator3.next();
                            if (next3.getType() == 1) {
                                TrackGroup trackGroup3 = next3.getMediaTrackGroup();
                                for (int audioIndex = 0; audioIndex < trackGroup3.length; audioIndex++) {
                                    Format format2 = trackGroup3.getFormat(audioIndex);
                                    String str4 = format2.language;
                                    if (str4 == null) {
                                        str4 = "und";
                                    }
                                    if (!arrayList3.contains(str4)) {
                                        arrayList3.add(str4);
                                        StringBuilder sb2 = new StringBuilder();
                                        sb2.append(arrayList4.size() + 1);
                                        sb2.append(". ");
                                        sb2.append(new Locale(str4).getDisplayLanguage(Locale.ENGLISH));
                                        sb2.append(format2.label != null ? " (" + format2.label + ")" : "");
                                        arrayList4.add(sb2.toString());
                                    }
                                    // Every track in the current language points to that
                                    // language's single row, so duplicates select the same row.
                                    if (str4.equals(str2)) {
                                        selectedIndex = arrayList3.indexOf(str4);
                                    }
                                }
                            }
                        }
                        // A first row whose text contains "null" is replaced by the
                        // Select_Audio_Track string.
                        if (!arrayList4.isEmpty() && ((String) arrayList4.get(0)).contains("null")) {
                            arrayList4.set(0, pvideoActivity.getResources().getString(R.string.Select_Audio_Track));
                        }
                        CharSequence[] charSequenceArr2 = (CharSequence[]) arrayList4.toArray(new CharSequence[0]);
                        AlertDialog.Builder positiveButton2 = new AlertDialog.Builder(pvideoActivity, R.style.videoDialog).setTitle(pvideoActivity.getResources().getString(R.string.Select_Audio_Track)).setOnCancelListener(new CancelButtonListener(1)).setPositiveButton(pvideoActivity.getResources().getString(R.string.cancel), new CancelButtonListener(1));
                        // The audio dialog is kept in sleepDialog, and arrayList3 gives
                        // AudioChoiceListener the code for each row index.
                        pvideoActivity.sleepDialog = positiveButton2.setSingleChoiceItems(charSequenceArr2, selectedIndex, new AudioChoiceListener(defaultTrackSelector2, arrayList3, 1)).create();
                        AlertDialog alertDialog = pvideoActivity.sleepDialog;
                        if (alertDialog != null) {
                            alertDialog.show();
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
                Dialog dialog5 = new Dialog(pvideoActivity);
                // The volume_dialog instance is kept in brightnessDialog.
                pvideoActivity.brightnessDialog = dialog5;
                dialog5.setContentView(R.layout.volume_dialog);
                pvideoActivity.brightnessDialog.getWindow().setGravity(17);
                pvideoActivity.brightnessDialog.getWindow().setLayout(-1, -2);
                pvideoActivity.brightnessDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                pvideoActivity.brightnessDialog.setCancelable(true);
                pvideoActivity.brightnessDialog.show();
                LinearLayout linearLayout2 = (LinearLayout) pvideoActivity.brightnessDialog.findViewById(R.id.volumeCancel);
                SeekBar seekBar3 = (SeekBar) pvideoActivity.brightnessDialog.findViewById(R.id.seekBar_volume);
                linearLayout2.setOnClickListener(new ClickHandler(this, 8));
                // "audio" is Context.AUDIO_SERVICE and stream 3 is STREAM_MUSIC. The bar works in
                // raw volume steps, not percent: a reported maximum below 1 is raised to 1, and
                // without an AudioManager the max is 1 and the progress 0.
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
                    seekBar3.setMax(maxVolume);
                    AudioManager audioManager3 = (AudioManager) pvideoActivity.getSystemService("audio");
                    int volume = 0;
                    if (audioManager3 != null) {
                        volume = audioManager3.getStreamVolume(3);
                    }
                    seekBar3.setProgress(volume);
                }
                // The listener is attached after setMax and setProgress, so seeding the bar with
                // the current volume does not reach SeekBarListener.
                seekBar3.setOnSeekBarChangeListener(new SeekBarListener(this, 4));
                return;
            case 9:
                pvideoActivity.showflotingm(view);
                return;
            case 10:
                pvideoActivity.updateLastTouchTime();
                ExpandableLayout expandableLayout = pvideoActivity.expandableLayout;
                if (expandableLayout != null) {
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
                // Unlocking clears controlsLocked and restores the normal controls, then stores
                // the current requested orientation under "screen_orientation".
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
                // This cycles ExoPlayer's five resize modes 0 to 4 (FIT, FIXED_WIDTH,
                // FIXED_HEIGHT, FILL, ZOOM), wrapping from 4 back to 0.
                pvideoActivity.resizeMode++;
                if (pvideoActivity.resizeMode > 4) {
                    pvideoActivity.resizeMode = 0;
                }
                pvideoActivity.playerView.setResizeMode(pvideoActivity.resizeMode);
                return;
            case 14:
                long currentPosition = pvideoActivity.playerHolder.getPlayer().getCurrentPosition();
                // Rewinds 10,000 ms, clamped at the start: from 6,000 ms it seeks to 0.
                long rewindTarget = currentPosition - 10000;
                if (rewindTarget < 0) {
                    rewindTarget = 0;
                }
                pvideoActivity.playerHolder.getPlayer().seekTo(rewindTarget);
                return;
            case 15:
                // Skips ahead 10,000 ms only when the target lies before the duration, so nothing
                // happens in the last 10 s. An unknown duration (C.TIME_UNSET, negative) also
                // blocks the seek.
                long currentPosition2 = pvideoActivity.playerHolder.getPlayer().getCurrentPosition() + 10000;
                if (currentPosition2 < pvideoActivity.playerHolder.getPlayer().getDuration()) {
                    pvideoActivity.playerHolder.getPlayer().seekTo(currentPosition2);
                    return;
                }
                return;
            case 16:
                // Next is sent only for a non-empty pendingItems and a next index that is neither
                // -1 nor past its end. scheduleHide runs even when the service is null.
                if (pvideoActivity.playerHolder.pendingItems.size() != 0) {
                    ServiceController playbackController2 = ServiceController.INSTANCE;
                    if (playbackController2.service.getNextIndexOrNone() == -1 || playbackController2.service.getNextIndexOrNone() >= pvideoActivity.playerHolder.pendingItems.size()) {
                        return;
                    }
                    VideoService videoService = pvideoActivity.playerHolder.service;
                    if (videoService != null) {
                        videoService.handleAction("com.welravan.allformathdvideoplayer.next");
                    }
                    pvideoActivity.scheduleHide();
                    return;
                }
                return;
            case 17:
                ServiceController playbackController3 = ServiceController.INSTANCE;
                // Previous is sent only for a non-negative previous index, and scheduleHide runs
                // even when the service is null.
                if (playbackController3.service.getPreviousIndex() == -1 || playbackController3.service.getPreviousIndex() < 0) {
                    return;
                }
                VideoService videoService2 = pvideoActivity.playerHolder.service;
                if (videoService2 != null) {
                    videoService2.handleAction("com.welravan.allformathdvideoplayer.previous");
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
                if (pvideoActivity.playlistContainer.getVisibility() == View.VISIBLE) {
                    pvideoActivity.playlistContainer.setVisibility(View.GONE);
                    return;
                }
                return;
            case 21:
                // 3846 is 2048+1024+512+256+4+2: IMMERSIVE, LAYOUT_FULLSCREEN,
                // LAYOUT_HIDE_NAVIGATION, LAYOUT_STABLE, FULLSCREEN and HIDE_NAVIGATION. The
                // system bars are hidden before scrubbing is set and the controller is hidden.
                pvideoActivity.getWindow().getDecorView().setSystemUiVisibility(3846);
                pvideoActivity.scrubbing = true;
                pvideoActivity.playerControlView.hide();
                return;
            default:
                // cycles shuffle -> repeat all -> repeat one -> repeat off -> shuffle
                if (pvideoActivity.playerHolder.getPlayer().getShuffleModeEnabled()) {
                    pvideoActivity.playerHolder.getPlayer().setShuffleModeEnabled(false);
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
