/*
 * Handles long presses. Mode 0 enters selection mode in the video list and adds the pressed record
 * to the shared AppUtils selection. Mode 1 asks the adapter's context, as a ViewBridge, to open an
 * artist fragment and then runs a bounce animation. Which of source and target holds the holder
 * and which the record depends on the constructor.
 */
package com.welravan.allformathdvideoplayer;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final int mode;

    /**
     * Mode 0: the VideoViewHolder; mode 1: the ArtistEntry.
     */
    public final Object target;

    public final RecyclerView.Adapter owner;

    /**
     * Mode 0: the pressed MediaRecord; mode 1: the ArtistViewHolder.
     */
    public final Object source;

    public ItemLongClickListener(ListAdapter videoListAdapter, MediaRecord mediaRecord, VideoViewHolder videoViewHolder) {
        this.mode = 0;
        this.owner = videoListAdapter;
        this.source = mediaRecord;
        this.target = videoViewHolder;
    }

    public ItemLongClickListener(MultiViewAdapter multiViewAdapter, ArtistViewHolder holder, ArtistEntry entry, int i) {
        this.mode = 1;
        this.owner = multiViewAdapter;
        this.source = holder;
        this.target = entry;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (this.mode) {
            case 0: {
                // Entering selection mode clears allSelected, shows the selection header and redraws
                // the list so rows can show their select icons.
                AppUtils.allSelected = false;
                MainActivity.headerLayout.setVisibility(View.GONE);
                MainActivity.header2Layout.setVisibility(View.VISIBLE);
                ((ListAdapter) owner).notifyDataSetChanged();

                MediaRecord item = ((MediaRecord) source);
                String path = item.path;
                // A null selectedPaths means no selection exists yet, so both lists are created
                // first; a path already selected is not added twice, so long-pressing a selected
                // row only switches the header.
                if (AppUtils.selectedPaths != null) {
                    if (!AppUtils.selectedPaths.contains(path)) {
                        AppUtils.selectedPaths.add(item.path);
                        AppUtils.selectedItems.add(item);
                        ((VideoViewHolder) target).selectIcon.setImageResource(R.drawable.ic_selected_item);
                        MainActivity.selectedCountText.setText("" + AppUtils.selectedPaths.size());
                    }
                } else {
                    AppUtils.selectedPaths = new ArrayList<>();
                    AppUtils.selectedItems = new ArrayList<>();

                    if (!AppUtils.selectedPaths.contains(path)) {
                        AppUtils.selectedPaths.add(item.path);
                        AppUtils.selectedItems.add(item);
                        ((VideoViewHolder) target).selectIcon.setImageResource(R.drawable.ic_selected_item);
                        MainActivity.selectedCountText.setText("" + AppUtils.selectedPaths.size());
                    }
                }

                // True consumes the long press, so no click fires after it.
                return true;
            }
            default: {
                MultiViewAdapter adapter = (MultiViewAdapter) owner;
                ViewBridge viewBridge = (ViewBridge) adapter.context;
                // With no ViewBridge context the fragment isn't opened, but the animation still
                // runs.
                if (viewBridge != null) {
                    LinearLayout linearLayout = ((ArtistViewHolder) this.source).layout;
                    viewBridge.openArtistFragment(view, (ArtistEntry) this.target);
                }
                view.startAnimation(AnimationUtils.loadAnimation((FragmentActivity) adapter.host, R.anim.bounce));
                // False leaves the long press unconsumed, so a click can still fire after it.
                return false;
            }
        }
    }
}
