/*
 * A VideoLoadCallback for the resume rescan: success and failure both close the progress dialog,
 * but only success calls refreshList, so a failed scan leaves the current list on screen.
 */
package com.welravan.allformathdvideoplayer;

import android.app.ProgressDialog;

import java.util.ArrayList;

/**
 * Callback of the rescan that VideoListFragment starts on resume (kind 16): it closes the rescan's
 * own progress dialog and shows the fresh list.
 */
public final class ConfigParser implements VideoLoadCallback {
    public final int kind;
    public final VideoListFragment fragment;
    public final ProgressDialog progressDialog;

    public ConfigParser(int kind, VideoListFragment fragment, ProgressDialog progressDialog) {
        this.kind = kind;
        this.fragment = fragment;
        this.progressDialog = progressDialog;
    }

    @Override
    public final void onSuccess(ArrayList arrayList) {
        dismissProgress();
        fragment.refreshList();
    }

    @Override
    public final void onError(Exception exception) {
        dismissProgress();
    }

    private void dismissProgress() {
        // Dismissal is skipped when the dialog is already gone or the fragment has no activity or
        // its activity is finishing, so the dialog is not touched while its window is going away.
        if (progressDialog.isShowing() && fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
            progressDialog.dismiss();
        }
    }
}
