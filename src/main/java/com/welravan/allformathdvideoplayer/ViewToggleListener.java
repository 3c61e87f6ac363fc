/*
 * Handles clicks for several header controls, and the kind fixed at construction chooses what
 * changes on static views of FolderActivity and MainActivity. Kinds 0 and 1 close or open the
 * folder search bar, kind 2 and any kind other than 0 to 4 open the main search bar, kind 3 ends
 * selection, and kind 4 flips the repeat toggle.
 */
package com.welravan.allformathdvideoplayer;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class ViewToggleListener implements View.OnClickListener {
    public final int kind;

    public ViewToggleListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // Closes the folder search bar and hides the keyboard.
                FolderActivity.searchLayout.setVisibility(View.GONE);
                FolderActivity.headerLayout.setVisibility(View.VISIBLE);
                // The keyboard is hidden with the clicked view's window token, or with a new
                // View's token when the view is null.
                Activity activity = AppUtils.mainActivity;
                ((InputMethodManager) activity.getSystemService("input_method"))
                        .hideSoftInputFromWindow((view == null ? new View(activity) : view).getWindowToken(), 0);
                // Focus is cleared and the text emptied, so the bar reopens blank.
                FolderActivity.searchEditText.clearFocus();
                FolderActivity.searchEditText.setText("");
                return;
            case 1:
                // Opens the folder search bar.
                FolderActivity.searchLayout.setVisibility(View.VISIBLE);
                FolderActivity.headerLayout.setVisibility(View.GONE);
                FolderActivity.searchEditText.requestFocus();
                // The text is emptied each time the bar opens, so an earlier query does not show.
                FolderActivity.searchEditText.setText("");
                return;
            // Kind 2 does the same as the default case.
            case 2:
                MainActivity.headerSearchLayout.setVisibility(View.VISIBLE);
                MainActivity.headerLayout.setVisibility(View.GONE);
                MainActivity.searchEditText.requestFocus();
                MainActivity.searchEditText.setText("");
                return;
            case 3:
                // Leaves selection mode and clears the selection.
                MainActivity.headerLayout.setVisibility(View.VISIBLE);
                MainActivity.header2Layout.setVisibility(View.GONE);
                // Both selection collections are emptied before notifyDataSetChanged, so the list
                // rebinds against an empty selection.
                AppUtils.selectedItems.clear();
                AppUtils.selectedPaths.clear();
                AppUtils.videoListFragment.adapter.notifyDataSetChanged();
                return;
            case 4:
                // Flips isPlaybackActive: true becomes false with the button unselected and the
                // _repeat_all icon, and false becomes true with the button selected and the
                // _repeat_all_dark icon.
                if (MainActivity.isPlaybackActive) {
                    MainActivity.isPlaybackActive = false;
                    // isSlideExpanded is set to false in both branches.
                    MainActivity.isSlideExpanded = false;
                    MainActivity.repeatAllButton.setSelected(false);
                    MainActivity.repeatAllButton.setImageResource(R.drawable._repeat_all);
                } else {
                    MainActivity.isPlaybackActive = true;
                    MainActivity.isSlideExpanded = false;
                    MainActivity.repeatAllButton.setSelected(true);
                    MainActivity.repeatAllButton.setImageResource(R.drawable._repeat_all_dark);
                }
                return;
            default:
                // Any kind other than 0 to 4 opens the main search bar, as kind 2 does.
                MainActivity.headerSearchLayout.setVisibility(View.VISIBLE);
                MainActivity.headerLayout.setVisibility(View.GONE);
                MainActivity.searchEditText.requestFocus();
                MainActivity.searchEditText.setText("");
                return;
        }
    }
}
