/*
 * Turns subtitles off from a subtitle dialog's button. It rebuilds the track selector's parameters
 * with text tracks disabled and no preferred text language, then dismisses the dialog. It then
 * resets the activity's stored subtitle index to -1, so the next subtitle list opens with no row
 * checked. The type decides which activity class owner must be and which field is reset.
 */
package com.welravan.allformathdvideoplayer;

import android.content.DialogInterface;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

public final class DialogClickListener
  implements DialogInterface.OnClickListener
{
  /**
   * Selects the branch in onClick. With 0, owner must be a NewPvideoActivity; with 1, a
   * PvideoActivity. In both cases target must be a DefaultTrackSelector, otherwise the casts throw
   * ClassCastException.
   */
  public final int type;
  public final Object owner;
  public final Object target;
  
  public DialogClickListener(int type, Object owner, Object target)
  {
    this.type = type;
    this.owner = owner;
    this.target = target;
  }
  
  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    Object targetObject = this.target;
    Object ownerObject = this.owner;
    switch (this.type)
    {
    case 0: 
      {
        NewPvideoActivity activity = (NewPvideoActivity)ownerObject;
        DefaultTrackSelector selector = (DefaultTrackSelector)targetObject;
        // 3 is C.TRACK_TYPE_TEXT: the text tracks are switched off by type (renderer 3 is
        // the metadata renderer; disabling it left the subtitles on).
        selector.setParameters(selector.buildUponParameters().setTrackTypeDisabled(3, true).setPreferredTextLanguage(""));
        dialog.dismiss();
        activity.pendingCode = -1;
        return;
      }
    case 1: 
      {
        PvideoActivity activity = (PvideoActivity)ownerObject;
        DefaultTrackSelector selector = (DefaultTrackSelector)targetObject;
        selector.setParameters(selector.buildUponParameters().setTrackTypeDisabled(3, true).setPreferredTextLanguage(""));
        dialog.dismiss();
        activity.seekOffset = -1;
        return;
      }
    default: 
      // The library's own track dialog button (TrackSelectionDialogBuilder with a
      // TrackSelectionView); ExoPlayer 2.19.1 keeps that action private, and the app never builds
      // this kind.
      return;
    }
  }
}
