/*
 * Opens the options bottom sheet for one video row and gives each sheet row a VideoActionListener
 * with its action code. The sheet shows the add-favorite or the remove-favorite row, depending on
 * whether a saved favorite has the same title ignoring case. Rename is hidden on API level 30 and
 * above. Each action listener reads the adapter, video and positions back from this object, so
 * they must describe the tapped row.
 */
package com.welravan.allformathdvideoplayer;

import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class VideoOptionsClickListener implements View.OnClickListener {
    public final ListAdapter adapter;
    public final MediaRecord video;
    /**
     * position is stored on the adapter as the row being renamed; column is the index into videos
     * when playing full screen.
     */
    public final int position;
    public final int group;
    public final int column;

    public VideoOptionsClickListener(ListAdapter adapter, MediaRecord item, int position, int groupPosition, int column) {
        this.adapter = adapter;
        this.video = item;
        this.position = position;
        this.group = groupPosition;
        this.column = column;
    }

    @Override
    public void onClick(View v) {

        View view = ((FragmentActivity) this.adapter.host).getLayoutInflater().inflate(R.layout.video_option_dialog, null);
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog((FragmentActivity) this.adapter.host, R.style.MyDialog);
        // DialogShowListener with 0 takes no action when the sheet appears.
        bottomSheetDialog.setOnShowListener(new DialogShowListener(0));
        // Back and outside taps close the sheet without running any action.
        bottomSheetDialog.setCancelable(true);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();
        LinearLayout favorite = view.findViewById(R.id.favorite);
        LinearLayout forl = view.findViewById(R.id.R_favorite);
        DeletedItemsStore.getFavorites((FragmentActivity) this.adapter.host);

        boolean isExist = false;
        // Favorites are reloaded from storage at each step, and the loop does not stop at the
        // first match.
        for (int i = 0; i < DeletedItemsStore.getFavorites((FragmentActivity) this.adapter.host).size(); i++) {
            if (DeletedItemsStore.getFavorites((FragmentActivity) this.adapter.host).get(i).title.equalsIgnoreCase(this.video.title)) {
                isExist = true;
            }
        }

        if (isExist) {
            forl.setVisibility(View.VISIBLE);
            favorite.setVisibility(View.GONE);

        } else {
            forl.setVisibility(View.GONE);
            favorite.setVisibility(View.VISIBLE);
        }

        LinearLayout option_rename = view.findViewById(R.id.option_rename);
        // API 30 is Android 11; from that level on the rename row is hidden, so code 2 cannot be
        // picked there.
        if (Build.VERSION.SDK_INT >= 30) {
            option_rename.setVisibility(View.GONE);
        } else {
            option_rename.setVisibility(View.VISIBLE);
        }

        ((LinearLayout) view.findViewById(R.id.option_info)).setOnClickListener(new VideoActionListener(this, bottomSheetDialog, 1));
        option_rename.setOnClickListener(new VideoActionListener(this, bottomSheetDialog, 2));
        ((LinearLayout) view.findViewById(R.id.option_delete)).setOnClickListener(new VideoActionListener(this, bottomSheetDialog, 3));
        ((LinearLayout) view.findViewById(R.id.option_share)).setOnClickListener(new VideoActionListener(this, bottomSheetDialog, 4));
        ((LinearLayout) view.findViewById(R.id.option_play_popup)).setOnClickListener(new VideoActionListener(this, bottomSheetDialog, 5));
        ((LinearLayout) view.findViewById(R.id.option_play_audio)).setOnClickListener(new VideoActionListener(this, bottomSheetDialog, 6));
        ((LinearLayout) view.findViewById(R.id.option_play)).setOnClickListener(new VideoActionListener(this, bottomSheetDialog, 7));
        ((LinearLayout) view.findViewById(R.id.favorite)).setOnClickListener(new VideoActionListener(this, bottomSheetDialog, 8));
        ((LinearLayout) view.findViewById(R.id.R_favorite)).setOnClickListener(new VideoActionListener(this, bottomSheetDialog, 0));
    }
}
