/*
 * Handles a tap on a list row's button, and the kind code decides the action together with the
 * adapter type it expects. Kind 0 opens the video options sheet for a VideoListAdapter2 item,
 * shows exactly one of the add or remove favorite rows, and hands each row a DialogActionListener
 * with codes 0 to 6. Kind 1 plays the tapped Song through MainActivity's controller and then
 * closes the sheet that hosts the MultiViewAdapter. Any other kind opens the restore sheet for a
 * VideoRestoreAdapter and wires VideoItemActionListener codes 0 to 3. The child listeners read
 * target, data and position back from this object.
 */
package com.welravan.allformathdvideoplayer;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class OptionClickListener implements View.OnClickListener {
    public final int kind;
    public final RecyclerView.Adapter<?> target;
    public final Object data;
    public final int position;

    /**
     * The kind must match the adapter's class, because onClick casts target by kind.
     */
    public OptionClickListener(RecyclerView.Adapter<?> adapter, MediaRecord video, int position, int kind) {
        this.kind = kind;
        target = adapter;
        data = video;
        this.position = position;
    }

    /**
     * Fixes kind to 1, the song branch, so target must be a MultiViewAdapter.
     */
    public OptionClickListener(MultiViewAdapter adapter, int position, Song song) {
        kind = 1;
        target = adapter;
        this.position = position;
        data = song;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                VideoListAdapter2 adapter = (VideoListAdapter2) target;
                // The tapped view parameter is reused to hold the inflated sheet layout.
                view = adapter.activity.getLayoutInflater().inflate(R.layout.video_option_dialog1, null);
                BottomSheetDialog sheet = new BottomSheetDialog(adapter.activity, R.style.MyDialog);
                sheet.setOnShowListener(new DialogShowListener(2));
                sheet.setCancelable(true);
                sheet.setCanceledOnTouchOutside(true);
                sheet.setContentView(view);
                sheet.show();

                LinearLayout favAdd = view.findViewById(R.id.favorite);
                LinearLayout favRemove = view.findViewById(R.id.R_favorite);
                DeletedItemsStore.getFavorites(adapter.activity);
                boolean found = false;
                // A favorite whose title matches the video's title, ignoring case, counts as
                // found; the list is read once per pass.
                for (int j = 0; j < DeletedItemsStore.getFavorites(adapter.activity).size(); j++) {
                    if (DeletedItemsStore.getFavorites(adapter.activity).get(j).title.equalsIgnoreCase(((MediaRecord) data).title)) {
                        found = true;
                    }
                }
                // Exactly one of the two rows stays visible: remove when the video is already a
                // favorite, add otherwise.
                if (found) {
                    favRemove.setVisibility(View.VISIBLE);
                    favAdd.setVisibility(View.GONE);
                } else {
                    favRemove.setVisibility(View.GONE);
                    favAdd.setVisibility(View.VISIBLE);
                }

                ((LinearLayout) view.findViewById(R.id.option_info)).setOnClickListener(new DialogActionListener(this, sheet, 0));
                ((LinearLayout) view.findViewById(R.id.option_share)).setOnClickListener(new DialogActionListener(this, sheet, 1));
                ((LinearLayout) view.findViewById(R.id.option_play_popup)).setOnClickListener(new DialogActionListener(this, sheet, 2));
                ((LinearLayout) view.findViewById(R.id.option_play)).setOnClickListener(new DialogActionListener(this, sheet, 3));
                ((LinearLayout) view.findViewById(R.id.option_play_audio)).setOnClickListener(new DialogActionListener(this, sheet, 4));
                ((LinearLayout) view.findViewById(R.id.favorite)).setOnClickListener(new DialogActionListener(this, sheet, 5));
                ((LinearLayout) view.findViewById(R.id.R_favorite)).setOnClickListener(new DialogActionListener(this, sheet, 6));
                break;
            }
            case 1: {
                // The index grows by the position instead of being set to it: songIndex 3 and
                // position 2 give 5, and the carousel then scrolls there.
                MainActivity.songIndex = MainActivity.songIndex + position;
                MainActivity.photoRecycler.scrollToPosition(MainActivity.songIndex);
                Song chosen = (Song) data;
                // The current song path is recorded before playback starts, and the cover
                // carousel is refreshed only after playSong returns.
                AppUtils.currentSongPath = chosen.path;
                MultiViewAdapter adapter = (MultiViewAdapter) target;
                // adapter.context is cast to Context and adapter.host, dismissed after playback
                // starts, to BottomSheetDialog, so both must hold those types.
                MainActivity.playbackController.playSong(chosen, (Context) adapter.context, MainActivity.songList);
                BassBoostHelper.refreshQueue();
                ((BottomSheetDialog) adapter.host).dismiss();
                break;
            }
            default: {
                // Every kind other than 0 and 1 lands here, so target must then be a
                // VideoRestoreAdapter.
                VideoRestoreAdapter adapter = (VideoRestoreAdapter) target;
                view = adapter.activity.getLayoutInflater().inflate(R.layout.restore_dialog_menu, null);
                BottomSheetDialog sheet = new BottomSheetDialog(adapter.activity, R.style.MyDialog);
                sheet.setOnShowListener(new DialogShowListener(4));
                sheet.setCancelable(true);
                sheet.setCanceledOnTouchOutside(true);
                sheet.setContentView(view);
                sheet.show();

                ((LinearLayout) view.findViewById(R.id.option_info)).setOnClickListener(new VideoItemActionListener(this, sheet, 0));
                ((LinearLayout) view.findViewById(R.id.restore)).setOnClickListener(new VideoItemActionListener(this, sheet, 1));
                ((LinearLayout) view.findViewById(R.id.option_delete)).setOnClickListener(new VideoItemActionListener(this, sheet, 2));
                ((LinearLayout) view.findViewById(R.id.option_share)).setOnClickListener(new VideoItemActionListener(this, sheet, 3));
                break;
            }
        }
    }
}
