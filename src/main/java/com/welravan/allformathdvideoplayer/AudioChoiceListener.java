/*
 * Dialog click listener that maps the clicked row index to the language at the same position. The
 * languages list must therefore follow the order of the dialog's items.
 */
package com.welravan.allformathdvideoplayer;

import android.content.DialogInterface;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import java.util.ArrayList;

/**
 * The audio-track dialog's rows (kind 0 second player screen, 1 first): the chosen row's language
 * becomes the track selector's preferred audio language, and the dialog closes.
 */
public final class AudioChoiceListener implements DialogInterface.OnClickListener {
    public final DefaultTrackSelector trackSelector;
    public final ArrayList languages;
    public final int kind;

    public AudioChoiceListener(DefaultTrackSelector trackSelector, ArrayList languages, int kind) {
        this.trackSelector = trackSelector;
        this.languages = languages;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        DefaultTrackSelector selector = this.trackSelector;
        // buildUponParameters starts from the current parameters, so only the preferred audio
        // language changes; which must be a valid index into languages, or get throws.
        selector.setParameters(selector.buildUponParameters().setPreferredAudioLanguage((String) this.languages.get(which)));
        dialog.dismiss();
    }
}
