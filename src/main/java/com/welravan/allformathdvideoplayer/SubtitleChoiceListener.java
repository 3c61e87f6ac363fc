/*
 * Applies the subtitle row picked in a single-choice dialog, where the row index selects an entry
 * in the shared languages list and the last entry means off. Off disables text tracks and clears
 * the preferred language; any other row enables them and prefers that language code. The index, or
 * -1 for off, is stored on the activity so the list opens with that row checked next time. The
 * dialog is then dismissed.
 */
package com.welravan.allformathdvideoplayer;

import android.content.DialogInterface;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import java.util.ArrayList;

public final class SubtitleChoiceListener
  implements DialogInterface.OnClickListener
{
  /**
   * 0 casts the activity to NewPvideoActivity and stores the index in pendingCode. Any other value
   * expects a PvideoActivity and uses seekOffset.
   */
  public final int type;
  public final BaseActivity activity;
  public final ArrayList languages;
  public final DefaultTrackSelector trackSelector;
  
  public SubtitleChoiceListener(BaseActivity activity, ArrayList languages, DefaultTrackSelector trackSelector, int type)
  {
    this.type = type;
    this.activity = activity;
    this.languages = languages;
    this.trackSelector = trackSelector;
  }
  
  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    DefaultTrackSelector selector = this.trackSelector;
    ArrayList languageList = this.languages;
    BaseActivity owner = this.activity;
    switch (this.type)
    {
    case 0: 
      {
        NewPvideoActivity newActivity = (NewPvideoActivity)owner;
        // The last entry switches subtitles off
        if (which == languageList.size() - 1)
        {
          // 3 is C.TRACK_TYPE_TEXT: the text tracks are switched off by type (renderer 3 is
          // the metadata renderer; disabling it left the subtitles on).
          selector.setParameters(selector.buildUponParameters().setTrackTypeDisabled(3, true).setPreferredTextLanguage(""));
          newActivity.pendingCode = -1;
        }
        else
        {
          selector.setParameters(selector.buildUponParameters().setTrackTypeDisabled(3, false).setPreferredTextLanguage((String)languageList.get(which)));
          newActivity.pendingCode = which;
        }
        dialog.dismiss();
        return;
      }
    default: 
      {
        PvideoActivity videoActivity = (PvideoActivity)owner;
        // The last entry switches subtitles off
        if (which == languageList.size() - 1)
        {
          selector.setParameters(selector.buildUponParameters().setTrackTypeDisabled(3, true).setPreferredTextLanguage(""));
          videoActivity.seekOffset = -1;
        }
        else
        {
          selector.setParameters(selector.buildUponParameters().setTrackTypeDisabled(3, false).setPreferredTextLanguage((String)languageList.get(which)));
          videoActivity.seekOffset = which;
        }
        dialog.dismiss();
        return;
      }
    }
  }
}
