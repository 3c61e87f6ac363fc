/*
 * A single click listener class serves many controls of the video player screen, and the type
 * fixed at construction picks which branch onClick runs against the stored activity. Some branches
 * only forward the clicked view to an activity method or toggle which control bars are visible.
 * Others build dialogs for the sleep timer, playback speed, brightness, volume, subtitle choice
 * and audio track choice. Those dialogs, or their widgets, go into activity fields, and their
 * child listeners receive this listener or the activity so they can reach the same state. The
 * track dialogs read the current tracks from the player view and the track selector from
 * ServiceController.INSTANCE.
 */
package com.welravan.allformathdvideoplayer;

import android.app.AlertDialog;
import android.app.Dialog;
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

public final class PlayerControlClickListener
  implements View.OnClickListener
{
  /**
   * Selects the branch of onClick; values 0 to 21 have their own case, and every other value falls
   * to the default branch.
   */
  public final int type;
  public final NewPvideoActivity activity;
  
  public PlayerControlClickListener(NewPvideoActivity activity, int type)
  {
    this.type = type;
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View view)
  {
    // Fallback progress for the volume bar, used only when no AudioManager is returned.
    int defaultVolume = 0;
    NewPvideoActivity activity = this.activity;
    switch (this.type)
    {
    case 0: 
      activity.bgaudio(view);
      return;
    case 1: 
      activity.showAllButton.setVisibility(View.GONE);
      activity.hideIconLayout.setVisibility(View.VISIBLE);
      activity.animationLayout.setAnimation(AnimationUtils.loadAnimation(activity, R.anim.r_animation));
      return;
    case 2: 
      // The sleep timer dialog opens only while the playback service reports it is playing;
      // otherwise a toast is shown and nothing changes.
      if (activity.playbackController.service.isPlaying())
      {
        // A visible sleep label is taken to mean a timer is already set, so the confirm-to-disable
        // dialog is shown instead of the editor.
        if (activity.sleepTextView.getVisibility() == View.VISIBLE)
        {
          // A sleep timer is running: offer to disable it
          Dialog dialog = new Dialog(activity);
          dialog.setContentView(R.layout.sleep_dis_dialog);
          dialog.getWindow().setGravity(Gravity.CENTER);
          // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height; the transparent
          // ColorDrawable lets the layout's own background show.
          dialog.getWindow().setLayout(-1, -2);
          dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
          dialog.setCancelable(true);
          dialog.show();
          // The yes button's listener receives both this listener and the dialog, so it can reach
          // the activity and close the dialog.
          dialog.findViewById(R.id.txtyes).setOnClickListener(new SleepTimerClickListener(this, dialog, 0));
          dialog.findViewById(R.id.txtCancel).setOnClickListener(new DialogDismissListener(dialog, 4));
        }
        else
        {
          Dialog dialog = new Dialog(activity);
          dialog.setContentView(R.layout.sleep_dialog);
          dialog.getWindow().setGravity(Gravity.CENTER);
          dialog.getWindow().setLayout(-1, -2);
          dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
          dialog.setCancelable(true);
          dialog.show();
          SeekBar seekBar = (SeekBar)dialog.findViewById(R.id.seek_arc);
          TextView timerDisplay = (TextView)dialog.findViewById(R.id.timer_display);
          // The returned instance is ignored; the call is made before the static preferences field
          // is read on the next line.
          AppPrefs.getInstance(activity.getApplicationContext());
          // With no saved value the timer defaults to 30 minutes; the value is kept on the
          // activity and also seeds the seek bar, one progress step per minute.
          activity.sleepTimeoutMinutes = AppPrefs.preferences.getInt("sleep_timer_v", 30);
          timerDisplay.setText("Stop Playing After: " + activity.sleepTimeoutMinutes + " minute(s)");
          seekBar.setProgress(activity.sleepTimeoutMinutes);
          // The seek listener gets the display view so the minutes text can follow the bar while
          // it is dragged.
          seekBar.setOnSeekBarChangeListener(new SleepMinutesSeekListener(this, timerDisplay, 0));
          dialog.findViewById(R.id.txtSave).setOnClickListener(new SleepTimerClickListener(this, dialog, 1));
          dialog.findViewById(R.id.txtCancel).setOnClickListener(new DialogDismissListener(dialog, 5));
          dialog.findViewById(R.id.txtDisable).setOnClickListener(new SleepTimerClickListener(this, dialog, 2));
        }
      }
      else
      {
        Toast.makeText(activity, "Please Video Play First", 0).show();
      }
      return;
    case 3: 
      {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.playback_dialog);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(-1, -2);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setCancelable(true);
        dialog.show();
        activity.speedValueView = ((TextView)dialog.findViewById(R.id.dspeed));
        activity.speedSeekBar = ((IndicatorSeekBar)dialog.findViewById(R.id.indicator_seekbar));
        AppPrefs.getInstance(activity);
        // The saved speed is a float multiplier turned into a whole percent, for example 1.5
        // becomes 150, and the cast truncates any fraction.
        int speed = (int)(AppPrefs.preferences.getFloat("gett_speed", 1.0F) * 100.0F);
        activity.speedProgress = new AtomicInteger(speed);
        // Turns the percent back into a multiplier for the label, so 150 displays as "1.5X".
        float f = activity.speedProgress.get() / 100.0F;
        activity.speedValueView.setText(f + "X");
        activity.speedSeekBar.setProgress(activity.speedProgress.get());
        // The seek listener and the two step buttons below all get this listener, so they share
        // the activity's speed fields set just above.
        activity.speedSeekBar.setOnSeekChangeListener(new MultiRoleAdapter(this, 14));
        dialog.findViewById(R.id.sdown).setOnClickListener(new StepAdjustClickListener(this, 0));
        dialog.findViewById(R.id.sup).setOnClickListener(new StepAdjustClickListener(this, 1));
        return;
      }
    case 4: 
      activity.rotationm(view);
      return;
    case 5: 
      {
        activity.infoDialog = new Dialog(activity);
        activity.infoDialog.setContentView(R.layout.britness_dialog);
        activity.infoDialog.getWindow().setGravity(Gravity.CENTER);
        activity.infoDialog.getWindow().setLayout(-1, -2);
        activity.infoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        activity.infoDialog.setCancelable(true);
        activity.infoDialog.show();
        View cancelView = (LinearLayout)activity.infoDialog.findViewById(R.id.volumeCancel);
        SeekBar seekBar = (SeekBar)activity.infoDialog.findViewById(R.id.seekBar_britness);
        // A range of 0 to 100 makes the progress a percentage, taken from the shared AppUtils
        // brightness value.
        seekBar.setMax(100);
        seekBar.setProgress(AppUtils.brightnessPercent);
        cancelView.setOnClickListener(new ClickHandler(this, 4));
        seekBar.setOnSeekBarChangeListener(new SeekBarListener(this, 1));
        return;
      }
    case 6: 
      {
        ArrayList languages = new ArrayList<>();
        ArrayList languageNames = new ArrayList<>();
        // Nothing is shown, not even a toast, when the service has no track selector.
        DefaultTrackSelector selector = ServiceController.INSTANCE.service.playerHolder.trackSelector;
        if (selector != null)
        {
          ListIterator iterator = activity.playerView.getPlayer().getCurrentTracks().getGroups().listIterator(0);
          while (iterator.hasNext())
          {
            Tracks.Group groupInfo = (Tracks.Group)iterator.next();
            // Text tracks only
            if (groupInfo.getType() == 3)
            {
              TrackGroup trackGroup = groupInfo.getMediaTrackGroup();
              for (int index = 0; index < trackGroup.length; index++)
              {
                Format format = trackGroup.getFormat(index);
                String language = format.language;
                // Tracks with no language tag are grouped under "und" so they still get a list
                // entry.
                if (language == null) {
                  language = "und";
                }
                // Languages are de-duplicated, so two English tracks produce one entry; both lists
                // grow together, keeping a name's index equal to its language's index.
                if (!languages.contains(language))
                {
                  languages.add(language);
                  // The entry is numbered from the list size, so tracks en, en, fr produce "1.
                  // English" and "2. French", each with the format label in brackets when one
                  // exists.
                  languageNames.add(new StringBuilder().append(languageNames.size() + 1).append(". ").append(new Locale(language).getDisplayLanguage(Locale.ENGLISH)).append(format.label != null ? " (" + format.label + ")" : "").toString());
                }
                List preferredTextLanguages = selector.getParameters().preferredTextLanguages;
                // Marks the index of the language matching the selector's first preferred text
                // language; an empty preference list is compared as "". With no match, pendingCode
                // keeps whatever value the activity already held.
                if ((language.equals(preferredTextLanguages.isEmpty() ? "" : (String)preferredTextLanguages.get(0))) && (languages.contains(language))) {
                  activity.pendingCode = languages.indexOf(language);
                }
              }
            }
          }
          // Trailing entry that switches subtitles off
          languages.add("");
          // The off entry takes the last index, so the choice listener can map it to the trailing
          // empty language.
          languageNames.add(languageNames.size() + 1 + ". " + activity.getResources().getString(R.string.subtitle_off));
          // A size of 1 means only the off entry was added, so no text track was found.
          if (languages.size() == 1)
          {
            Toast.makeText(activity, "Subtitle is not available", 0).show();
          }
          else
          {
            CharSequence[] items = (CharSequence[])languageNames.toArray(new CharSequence[0]);
            // The positive button is labelled cancel but is handled by a dialog listener that also
            // gets the activity and selector; item clicks go to a listener holding the language
            // list and selector.
            activity.alertDialog = new AlertDialog.Builder(activity, R.style.videoDialog).setTitle(activity.getResources().getString(R.string.select_subtitle)).setOnCancelListener(new CancelButtonListener(0)).setPositiveButton(activity.getResources().getString(R.string.cancel), new DialogClickListener(0, activity, selector)).setSingleChoiceItems(items, activity.pendingCode, new SubtitleChoiceListener(activity, languages, selector, 0)).create();
            activity.alertDialog.show();
            // Button -1 is the positive button; color -1 paints its text white, and
            // Integer.MIN_VALUE is a half-transparent black background.
            if (activity.alertDialog.getButton(-1) != null) {
              activity.alertDialog.getButton(-1).setTextColor(-1);
            }
            if (activity.alertDialog.getWindow() != null) {
              activity.alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Integer.MIN_VALUE));
            }
          }
        }
        return;
      }
    case 7: 
      // Any failure while reading tracks or building this dialog is only logged, and the click
      // then does nothing more.
      try
      {
        ArrayList languages = new ArrayList<>();
        ArrayList languageNames = new ArrayList<>();
        DefaultTrackSelector selector = ServiceController.INSTANCE.service.playerHolder.trackSelector;
        if (selector != null)
        {
          Tracks tracksInfo = activity.playerView.getPlayer().getCurrentTracks();
          ListIterator iterator = tracksInfo.getGroups().listIterator(0);
          String selectedLanguage = null;
          // Find the language of the currently playing audio track
          while (iterator.hasNext())
          {
            Tracks.Group groupInfo = (Tracks.Group)iterator.next();
            // Type 1 is audio. Only selected groups are searched for the playing language, and a
            // support value of 4 means the format is handled by the renderer.
            if ((groupInfo.getType() == 1) && (groupInfo.isSelected()))
            {
              TrackGroup trackGroup = groupInfo.getMediaTrackGroup();
              for (int index = 0; index < trackGroup.length; index++) {
                if (groupInfo.getTrackSupport(index) == 4)
                {
                  selectedLanguage = trackGroup.getFormat(index).language;
                  if (selectedLanguage == null) {
                    selectedLanguage = "und";
                  }
                  // The break leaves only the inner loop, so if several audio groups are selected,
                  // the last one searched sets the language.
                  break;
                }
              }
            }
          }
          ListIterator audioIterator = tracksInfo.getGroups().listIterator(0);
          // Stays -1 when no listed language matches the selected one, which leaves every item
          // unchecked.
          int checkedItem = -1;
          while (audioIterator.hasNext())
          {
            Tracks.Group groupInfo = (Tracks.Group)audioIterator.next();
            if (groupInfo.getType() == 1)
            {
              TrackGroup trackGroup = groupInfo.getMediaTrackGroup();
              for (int index = 0; index < trackGroup.length; index++)
              {
                Format format = trackGroup.getFormat(index);
                String language = format.language;
                if (language == null) {
                  language = "und";
                }
                if (!languages.contains(language))
                {
                  languages.add(language);
                  // Names are built as in the subtitle list, but no off entry is added here.
                  languageNames.add(new StringBuilder().append(languageNames.size() + 1).append(". ").append(new Locale(language).getDisplayLanguage(Locale.ENGLISH)).append(format.label != null ? " (" + format.label + ")" : "").toString());
                }
                if (language.equals(selectedLanguage)) {
                  checkedItem = languages.indexOf(language);
                }
              }
            }
          }
          // When the first entry's text contains "null", it is replaced by the dialog title
          // string.
          if ((!languageNames.isEmpty()) && (((String)languageNames.get(0)).contains("null"))) {
            languageNames.set(0, activity.getResources().getString(R.string.Select_Audio_Track));
          }
          CharSequence[] items = (CharSequence[])languageNames.toArray(new CharSequence[0]);
          // Both cancel and the positive button use the same cancel listener, while item choices
          // go to a listener given the selector and the language list.
          AlertDialog dialog = new AlertDialog.Builder(activity, R.style.videoDialog).setTitle(activity.getResources().getString(R.string.Select_Audio_Track)).setOnCancelListener(new CancelButtonListener(0)).setPositiveButton(activity.getResources().getString(R.string.cancel), new CancelButtonListener(0)).setSingleChoiceItems(items, checkedItem, new AudioChoiceListener(selector, languages, 0)).create();
          activity.secondAlertDialog = dialog;
          if (dialog != null)
          {
            dialog.show();
            if (activity.secondAlertDialog.getButton(-1) != null) {
              activity.secondAlertDialog.getButton(-1).setTextColor(-1);
            }
            if (activity.secondAlertDialog.getWindow() != null) {
              activity.secondAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Integer.MIN_VALUE));
            }
          }
        }
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
      return;
    case 8: 
      {
        activity.volumeDialog = new Dialog(activity);
        activity.volumeDialog.setContentView(R.layout.volume_dialog);
        activity.volumeDialog.getWindow().setGravity(Gravity.CENTER);
        activity.volumeDialog.getWindow().setLayout(-1, -2);
        activity.volumeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        activity.volumeDialog.setCancelable(true);
        activity.volumeDialog.show();
        View cancelView = (LinearLayout)activity.volumeDialog.findViewById(R.id.volumeCancel);
        SeekBar seekBar = (SeekBar)activity.volumeDialog.findViewById(R.id.seekBar_volume);
        cancelView.setOnClickListener(new ClickHandler(this, 5));
        // "audio" is the audio service name and stream 3 is the music stream; this block finds
        // that stream's maximum volume.
        AudioManager audioManager = (AudioManager)activity.getSystemService("audio");
        int maxVolume;
        volumeCheck:
        {
          if (audioManager != null)
          {
            try
            {
              maxVolume = audioManager.getStreamMaxVolume(3);
            }
            catch (Throwable e)
            {
              e.printStackTrace();
              // On failure this block ends at -1; otherwise the maximum is raised to at least 1,
              // and a missing manager counts as 0 before that raise.
              maxVolume = -1;
              break volumeCheck;
            }
          }
          else
          {
            maxVolume = 0;
          }
          if (maxVolume < 1) {
            maxVolume = 1;
          }
        }
        if (maxVolume >= -1)
        {
          AudioManager maxVolumeManager = (AudioManager)activity.getSystemService("audio");
          int streamMax;
          int barMax;
          if (maxVolumeManager != null)
          {
            try
            {
              streamMax = maxVolumeManager.getStreamMaxVolume(3);
              // The bar maximum is re-read and clamped the same way, so a stream maximum of 0
              // still gives a bar of 0 to 1, and a failure leaves it at -1.
              barMax = streamMax < 1 ? 1 : streamMax;
            }
            catch (Throwable e)
            {
              e.printStackTrace();
              barMax = -1;
            }
          }
          else
          {
            streamMax = 0;
            barMax = streamMax < 1 ? 1 : streamMax;
          }
          seekBar.setMax(barMax);
          AudioManager volumeManager = (AudioManager)activity.getSystemService("audio");
          // The bar starts at the current music volume, so a stream with maximum 15 at level 7
          // shows 7 of 15.
          seekBar.setProgress(volumeManager != null ? volumeManager.getStreamVolume(3) : defaultVolume);
        }
        // The listener is attached whether or not the range above was set.
        seekBar.setOnSeekBarChangeListener(new SeekBarListener(this, 2));
        return;
      }
    case 9: 
      activity.popupmodee(view);
      return;
    case 10: 
      activity.expanlayyy(view);
      return;
    case 11: 
      activity.enableAllControlButton.setVisibility(View.GONE);
      // Clearing the lock flag and restoring both bars undoes the locked layout; the orientation
      // in force now is saved for later use.
      activity.controlsLocked = false;
      activity.showAllButton.setVisibility(View.VISIBLE);
      activity.hideIconLayout.setVisibility(View.GONE);
      NewPvideoActivity.showControls(activity);
      activity.saveScreenOrientation(activity.getRequestedOrientation());
      return;
    case 12: 
      {
        activity.recordTouchTime();
        ServiceController controller = activity.playbackController;
        // Play and pause are ignored while the global lock is on or no player exists.
        if ((controller.getPlayer() != null) && (!AppUtils.isLocked))
        {
          // Records the state playback is about to enter: a player that is playing yields false,
          // and after the toggle the play icon is shown.
          activity.pendingAction = !controller.getPlayer().getPlayWhenReady();
          controller.togglePause();
          if (activity.pendingAction) {
            activity.playPauseButton.setImageResource(R.drawable.ic_pause_player);
          } else {
            activity.playPauseButton.setImageResource(R.drawable.ic_play_player);
          }
        }
        return;
      }
    case 13: 
      activity.recordTouchTime();
      activity.resizeMode += 1;
      // Cycles through ExoPlayer's resize modes 0 to 4, so mode 4 plus one wraps back to 0.
      if (activity.resizeMode > 4) {
        activity.resizeMode = 0;
      }
      activity.playerView.setResizeMode(activity.resizeMode);
      return;
    case 14: 
      {
        // Rewind 10 seconds, not past the start
        long currentPosition = activity.playbackController.getPlayer().getCurrentPosition();
        // Positions under ten seconds clamp to 0; from 4000 ms the seek goes to 0 rather than
        // -6000.
        long l = currentPosition - 10000L < 0L ? 0L : currentPosition - 10000L;
        activity.playbackController.getPlayer().seekTo(l);
        return;
      }
    case 15: 
      {
        // Forward 10 seconds if still inside the video
        long l = activity.playbackController.getPlayer().getCurrentPosition() + 10000L;
        // The jump is skipped when it would reach or pass the end; at 95000 ms of 100000 the
        // target 105000 is not below the duration, so nothing happens. It is also skipped when the
        // duration is unknown, since ExoPlayer then reports a large negative value.
        if (l < activity.playbackController.getPlayer().getDuration()) {
          activity.playbackController.getPlayer().seekTo(l);
        }
        return;
      }
    case 16: 
      {
        VideoService service = activity.playbackController.service;
        // Next and previous need a bound service; with none the click is ignored.
        if (service != null) {
          service.handleAction("com.welravan.allformathdvideoplayer.next");
        }
        return;
      }
    case 17: 
      {
        VideoService service = activity.playbackController.service;
        if (service != null) {
          service.handleAction("com.welravan.allformathdvideoplayer.previous");
        }
        return;
      }
    case 18: 
      activity.lockcontrollerm(view);
      return;
    case 19: 
      // Shows the full control bar again without touching the lock flag or saving the orientation.
      activity.showAllButton.setVisibility(View.VISIBLE);
      activity.hideIconLayout.setVisibility(View.GONE);
      NewPvideoActivity.showControls(activity);
      return;
    case 20: 
      {
        View layout = activity.expandableRecyclerLayout;
        // Only hides the expandable list when it exists and is showing; otherwise nothing happens.
        if ((layout != null) && (layout.getVisibility() == View.VISIBLE)) {
          activity.expandableRecyclerLayout.setVisibility(View.GONE);
        }
        return;
      }
    case 21: 
      activity.hideclickplayer(view);
      return;
    default: 
      // Any type outside 0 to 21 runs the repeat handler.
      activity.repeteclick(view);
      return;
    }
  }
}
