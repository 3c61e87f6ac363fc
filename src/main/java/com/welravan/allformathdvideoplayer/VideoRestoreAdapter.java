/*
 * RecyclerView adapter for the restore screen's video list. Each row shows a MediaRecord's file
 * name, a Glide thumbnail loaded from its path, and two text fields, plus a more button wired to
 * OptionClickListener. Grid or list layout follows the ALBUM_GRID preference when each holder is
 * created. mediaUri, shareUri and pendingUris hold state that VideoItemActionListener sets for its
 * delete and share actions, and requestDelete launches the delete request it builds.
 */
package com.welravan.allformathdvideoplayer;

import android.app.PendingIntent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class VideoRestoreAdapter extends RecyclerView.Adapter {
    /**
     * Collection URI that the delete lookup queries and appends row ids to. It must be set before
     * an API 30+ delete.
     */
    public Uri mediaUri;
    public RestoreActivity activity;
    /**
     * Raw list of MediaRecord. Binding and sharing index into it by adapter position.
     */
    public ArrayList videos;
    public Uri shareUri;
    public ArrayList pendingUris;

    /**
     * Does nothing below API 30. The system confirmation is started for result with
     * AppUtils.deleteRequestCode, so the outcome arrives in the activity's onActivityResult.
     */
    public final void requestDelete(List uriList) {
        if (Build.VERSION.SDK_INT >= 30) {
            PendingIntent createDeleteRequest = MediaStore.createDeleteRequest(activity.getContentResolver(), uriList);
            try {
                activity.startIntentSenderForResult(createDeleteRequest.getIntentSender(), AppUtils.deleteRequestCode, null, 0, 0, 0);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final int getItemCount() {
        return videos.size();
    }

    @Override
    public final long getItemId(int i) {
        return i;
    }

    /**
     * Each position is its own view type, so RecyclerView never reuses a holder for a different
     * position.
     */
    @Override
    public final int getItemViewType(int i) {
        return i;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        if (holder instanceof VideoViewHolder4) {
            VideoViewHolder4 viewHolder = (VideoViewHolder4) holder;
            MediaRecord item = (MediaRecord) videos.get(i);
            File file = new File(item.path);
            String strSubstring = file.getAbsolutePath().substring(file.getAbsolutePath().lastIndexOf("/") + 1);
            viewHolder.titleText.setText(strSubstring);
            Glide.with(activity.getApplicationContext())
                    .load(item.path)
                    .into(viewHolder.thumbnail);
            viewHolder.pathText.setText("" + item.mimeType);
            viewHolder.durationText.setText(item.uri);
            // A new listener is created on each bind so it captures the current position and
            // record.
            viewHolder.moreButton.setOnClickListener(new OptionClickListener(this, item, i, 2));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view;
        // The preference is read per new holder, so a changed setting affects only holders created
        // afterwards.
        if (PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("ALBUM_GRID", false)) {
            // Inflating with a null parent means layout params from the row's XML root are not
            // applied.
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_video_grid_f, (ViewGroup) null);
        } else {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_video_f, (ViewGroup) null);
        }
        VideoViewHolder4 viewHolder = new VideoViewHolder4(view);
        viewHolder.rootView = view;
        viewHolder.pathText = view.findViewById(R.id.txtVideoPath);
        TextView txtdate = view.findViewById(R.id.txtdate);
        viewHolder.durationText = view.findViewById(R.id.item_duration);
        viewHolder.titleText = view.findViewById(R.id.txtVideoTitle);
        viewHolder.thumbnail = view.findViewById(R.id.imageView);
        viewHolder.moreButton = view.findViewById(R.id.more_option);
        RelativeLayout lay_item = view.findViewById(R.id.lay_item);
        return viewHolder;
    }
}
