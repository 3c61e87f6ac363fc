/*
 * Binds one of two RecyclerView lists, chosen by which constructor is used. Mode 1 shows
 * MediaGroup folders. For each folder it counts the entries added within the last day that are
 * missing from AppUtils.myList, and shows that count in a badge. Mode 0 shows MediaRecord
 * thumbnails for a MediaListFragment, loads them with Glide, and attaches ItemClickListener2 and
 * ItemClickListener3 to each row. The listeners reach back into items, activity, host and
 * recentCount through these public fields.
 */
package com.welravan.allformathdvideoplayer;

import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import java.io.File;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Serves two lists: mode 1 binds MediaGroup folders, and mode 0 binds MediaRecord thumbnails for a
 * MediaListFragment.
 */
public final class MediaAdapter extends RecyclerView.Adapter {
    /**
     * Holds MediaGroup objects in mode 1 and MediaRecord objects in mode 0. MediaListFragment
     * replaces this list directly and then calls notifyDataSetChanged.
     */
    public ArrayList items;
    public final androidx.fragment.app.FragmentActivity activity;
    /**
     * In mode 1 this is a scratch counter, reset and filled on each folder bind. In mode 0 it
     * keeps its starting value of 72 and is sent as an intent extra.
     */
    public int recentCount;
    public final int mode;
    /**
     * In mode 1 this is the items list itself. In mode 0 it is the owning MediaListFragment, which
     * the click listeners cast back to that type.
     */
    public final Object host;

    public MediaAdapter(androidx.fragment.app.FragmentActivity activity, ArrayList items) {
        this.mode = 1;
        this.activity = activity;
        this.items = items;
        this.host = items;
    }

    public MediaAdapter(MediaListFragment host, androidx.fragment.app.FragmentActivity activity, ArrayList items) {
        this.mode = 0;
        this.host = host;
        this.activity = activity;
        this.recentCount = 72;
        this.items = items;
    }

    // Counts the entry when it is less than a day old and not yet in the seen list
    public void countIfRecent(String path, Date date) {
        long millis = date.getTime();
        // Small values are taken as seconds
        if (millis < 1000000000000L) {
            // For example, 1,700,000,000 seconds becomes 1,700,000,000,000 ms. Values that are
            // already in milliseconds pass through unchanged.
            millis = millis * 1000;
        }
        long currentTimeMillis = Calendar.getInstance().getTime().getTime();
        // Times in the future and non-positive times are never counted.
        if (millis <= currentTimeMillis && millis > 0) {
            long diff = currentTimeMillis - millis;
            // All five bands do the same thing, so together they act as one test, diff <
            // 86,400,000 ms (24 h). For example, an entry 90 minutes old (5,400,000 ms) falls in
            // the 2-hour band and is counted.
            if (diff < 60000L) {
                // When myList is null or empty, every recent entry is counted. Otherwise only
                // paths missing from it are counted.
                if (AppUtils.myList != null && AppUtils.myList.size() > 0) {
                    if (!AppUtils.myList.contains(path)) this.recentCount++;
                } else this.recentCount++;
                return;
            }
            if (diff < 120000L) {
                if (AppUtils.myList != null && AppUtils.myList.size() > 0) {
                    if (!AppUtils.myList.contains(path)) this.recentCount++;
                } else this.recentCount++;
                return;
            }
            if (diff < 3600000L) {
                if (AppUtils.myList != null && AppUtils.myList.size() > 0) {
                    if (!AppUtils.myList.contains(path)) this.recentCount++;
                } else this.recentCount++;
                return;
            }
            if (diff < 7200000L) {
                if (AppUtils.myList != null && AppUtils.myList.size() > 0) {
                    if (!AppUtils.myList.contains(path)) this.recentCount++;
                } else this.recentCount++;
                return;
            }
            if (diff < 86400000L) {
                if (AppUtils.myList != null && AppUtils.myList.size() > 0) {
                    if (!AppUtils.myList.contains(path)) this.recentCount++;
                } else this.recentCount++;
            }
        }
    }

    @Override
    public final int getItemCount() {
        switch (mode) {
            case 0: return items.size();
            default: return items.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // In mode 1 each position has its own view type, so RecyclerView never reuses a folder
        // holder for a different position. onCreateViewHolder ignores the type.
        switch (mode) {
            case 1: return position;
            default: return super.getItemViewType(position);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
         switch (mode) {
            case 1:
                if (holder instanceof FolderViewHolder) {
                    // recentCount is shared by all folders, so it is cleared before this folder's
                    // entries are counted.
                    recentCount = 0;
                    FolderViewHolder folderViewHolder = (FolderViewHolder) holder;
                    MediaGroup mediaGroup = (MediaGroup) items.get(position);
                    folderViewHolder.titleView.setText(mediaGroup.name);
                    ArrayList entries = mediaGroup.entries;
                    folderViewHolder.sizeView.setText(String.valueOf(entries.size()));
                    for (int i = 0; i < entries.size(); i++) {
                        MediaRecord entryItem = (MediaRecord) entries.get(i);
                        // Dates are expected as dd/MM/yyyy HH:mm:ss (24-hour). An entry that fails to parse
                        // is skipped and not counted.
                        DateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
                        try {
                            Date date = simpleDateFormat.parse(entryItem.dateAdded);
                            countIfRecent(entryItem.path, date);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                    // The badge is hidden when no entry in the folder is recent.
                    if (recentCount > 0) {
                        folderViewHolder.container.setVisibility(View.VISIBLE);
                        String countText = "" + this.recentCount;
                        folderViewHolder.dateView.setText(countText);
                    } else folderViewHolder.container.setVisibility(View.GONE);
                    folderViewHolder.row.setOnClickListener(new ItemClickListener3(this, position, 1));
                }
                break;
            case 0:
                // In mode 0, onCreateViewHolder always returns a ThumbnailViewHolder, so this cast
                // holds.
                ThumbnailViewHolder thumbnailViewHolder = (ThumbnailViewHolder) holder;
                DisplayMetrics display = new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getMetrics(display);
                String path = ((MediaRecord) items.get(position)).path;
                // The play icon follows the same ".mp4" substring test that ItemClickListener2
                // uses.
                if (path.contains(".mp4")) {
                    thumbnailViewHolder.playIcon.setVisibility(View.VISIBLE);
                } else thumbnailViewHolder.playIcon.setVisibility(View.GONE);
                RequestManager requestManager = com.bumptech.glide.Glide.with(activity.getApplicationContext());
                File file = new File(path);
                requestManager.getClass();
                // Glide decodes the file into a Drawable and loads it into the thumbnail
                // asynchronously, using the application context rather than the activity.
                RequestBuilder<Drawable> requestBuilder = requestManager.as(Drawable.class).load(file);
                requestBuilder.into(thumbnailViewHolder.thumbnail);
                thumbnailViewHolder.moreIcon.setOnClickListener(new ItemClickListener3(this, position, 0));
                // Tapping the card opens the item, and the d_share icon shares it. Which action
                // runs depends only on the constructor's argument order.
                thumbnailViewHolder.card.setOnClickListener(new ItemClickListener2(this, path, position));
                thumbnailViewHolder.selectIcon.setOnClickListener(new ItemClickListener2(this, position, path));
                break;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View folderView;
        switch (mode) {
            case 1:
                // The ALBUM_GRID preference is read each time a holder is created, so changing it
                // affects only holders created afterwards. These layouts are inflated without a
                // parent.
                if (PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("ALBUM_GRID", false))
                    folderView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_folder_grid, (ViewGroup) null);
                else folderView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_folder, (ViewGroup) null);
                FolderViewHolder folderViewHolder = new FolderViewHolder(folderView);
                folderViewHolder.root = folderView;
                folderViewHolder.titleView = (TextView) folderView.findViewById(R.id.txtFolderName);
                folderViewHolder.container = (LinearLayout) folderView.findViewById(R.id.lay_count);
                folderViewHolder.dateView = (TextView) folderView.findViewById(R.id.count);
                folderViewHolder.sizeView = (TextView) folderView.findViewById(R.id.lblVideo);
                folderViewHolder.row = (RelativeLayout) folderView.findViewById(R.id.lay_item);
                return folderViewHolder;
            // Any mode other than 1 gets a thumbnail holder.
            case 0:
            default:
                View thumbnailView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.downloadimage_activity, viewGroup, false);
                ThumbnailViewHolder thumbnailViewHolder = new ThumbnailViewHolder(thumbnailView);
                thumbnailViewHolder.thumbnail = (ImageView) thumbnailView.findViewById(R.id.img);
                thumbnailViewHolder.selectIcon = (ImageView) thumbnailView.findViewById(R.id.d_share);
                thumbnailViewHolder.moreIcon = (ImageView) thumbnailView.findViewById(R.id.d_delete);
                thumbnailViewHolder.card = (CardView) thumbnailView.findViewById(R.id.main_lay);
                thumbnailViewHolder.playIcon = (ImageView) thumbnailView.findViewById(R.id.d_play_icon);
                DisplayMetrics display = activity.getResources().getDisplayMetrics();
                // Thumbnails take half the screen width with a 4:3 height
                float screenWidth = display.widthPixels;
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) thumbnailViewHolder.thumbnail.getLayoutParams();
                // For example, a screen 1080 px wide gives a height of 720 and a width of 540.
                layoutParams.height = (int) (screenWidth / 1.5d);
                layoutParams.width = (int) (screenWidth / 2.0f);
                return thumbnailViewHolder;
        }
    }
}
