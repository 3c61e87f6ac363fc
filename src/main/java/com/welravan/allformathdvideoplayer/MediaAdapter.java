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
    public ArrayList items;
    public final androidx.fragment.app.FragmentActivity activity;
    public int recentCount;
    public final int mode;
    public final Object host;

    public MediaAdapter(androidx.fragment.app.FragmentActivity activity, ArrayList items) {
        this.mode = 1;
        this.activity = activity;
        this.items = items;
        // In mode 1, host is the item list itself and never a fragment.
        this.host = items;
    }

    public MediaAdapter(MediaListFragment host, androidx.fragment.app.FragmentActivity activity, ArrayList items) {
        this.mode = 0;
        this.host = host;
        this.activity = activity;
        // In mode 0 this starts at 72 and is passed as the "type" extra when an image is opened.
        this.recentCount = 72;
        this.items = items;
    }

    // Counts the entry when it is less than a day old and not yet in the seen list
    public void countIfRecent(String str, Date date) {
        long millis = date.getTime();
        // Small values are taken as seconds
        if (millis < 1000000000000L) {
            // E.g. 1700000000 becomes 1700000000000.
            millis = millis * 1000;
        }
        long currentTimeMillis = Calendar.getInstance().getTime().getTime();
        // Future times and non-positive times are never counted.
        if (millis <= currentTimeMillis && millis > 0) {
            long diff = currentTimeMillis - millis;
            // All five bands act alike, so the effect is a single test of diff under 86,400,000
            // ms, which is one day.
            if (diff < 60000L) {
                ArrayList arrayList = AppUtils.myList;
                if (arrayList != null && arrayList.size() > 0) {
                    // When seenPaths is null or empty, every recent entry counts.
                    if (!AppUtils.myList.contains(str)) this.recentCount++;
                } else this.recentCount++;
                return;
            }
            if (diff < 120000L) {
                ArrayList arrayList2 = AppUtils.myList;
                if (arrayList2 != null && arrayList2.size() > 0) {
                    if (!AppUtils.myList.contains(str)) this.recentCount++;
                } else this.recentCount++;
                return;
            }
            if (diff < 3600000L) {
                ArrayList arrayList3 = AppUtils.myList;
                if (arrayList3 != null && arrayList3.size() > 0) {
                    if (!AppUtils.myList.contains(str)) this.recentCount++;
                } else this.recentCount++;
                return;
            }
            if (diff < 7200000L) {
                ArrayList arrayList4 = AppUtils.myList;
                if (arrayList4 != null && arrayList4.size() > 0) {
                    if (!AppUtils.myList.contains(str)) this.recentCount++;
                } else this.recentCount++;
                return;
            }
            if (diff < 86400000L) {
                ArrayList arrayList5 = AppUtils.myList;
                if (arrayList5 != null && arrayList5.size() > 0) {
                    if (!AppUtils.myList.contains(str)) this.recentCount++;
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
    public int getItemViewType(int i) {
        switch (mode) {
            // Each position gets its own view type, so holders are never reused across folder
            // rows.
            case 1: return i;
            default: return super.getItemViewType(i);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
         switch (mode) {
            case 1:
                if (holder instanceof FolderViewHolder) {
                    // The field is shared and reset for each folder, so after binding it holds
                    // only the count for the folder just bound.
                    recentCount = 0;
                    FolderViewHolder folderViewHolder = (FolderViewHolder) holder;
                    MediaGroup mediaGroup = (MediaGroup) items.get(i);
                    folderViewHolder.titleView.setText(mediaGroup.name);
                    ArrayList arrayList = mediaGroup.entries;
                    folderViewHolder.sizeView.setText(String.valueOf(arrayList.size()));
                    int i2 = i;
                    for (int i3 = 0; i3 < arrayList.size(); i3++) {
                        MediaRecord entryItem = (MediaRecord) arrayList.get(i3);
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
                    int i4 = recentCount;
                    View view = folderViewHolder.container;
                    if (i4 > 0) {
                        view.setVisibility(View.VISIBLE);
                        String countText = "" + this.recentCount;
                        folderViewHolder.dateView.setText(countText);
                    } else view.setVisibility(View.GONE);
                    folderViewHolder.row.setOnClickListener(new ItemClickListener3(this, i2, 1));
                }
                break;
            case 0:
                ThumbnailViewHolder thumbnailViewHolder = (ThumbnailViewHolder) holder;
                DisplayMetrics display = new DisplayMetrics();
                androidx.fragment.app.FragmentActivity fragmentActivity = activity;
                fragmentActivity.getWindowManager().getDefaultDisplay().getMetrics(display);
                String str = ((MediaRecord) items.get(i)).path;
                // This is the same substring test the click listener uses to choose the video
                // player.
                if (str.contains(".mp4")) {
                    thumbnailViewHolder.playIcon.setVisibility(View.VISIBLE);
                } else thumbnailViewHolder.playIcon.setVisibility(View.GONE);
                RequestManager errorId = com.bumptech.glide.Glide.with(fragmentActivity.getApplicationContext());
                File file = new File(str);
                errorId.getClass();
                RequestBuilder<Drawable> progress = errorId.as(Drawable.class).load(file);
                ImageView imageView = thumbnailViewHolder.thumbnail;
                progress.into(imageView);
                thumbnailViewHolder.moreIcon.setOnClickListener(new ItemClickListener3(this, i, 0));
                // Argument order picks the action: path then index opens, and index then path
                // shares.
                thumbnailViewHolder.card.setOnClickListener(new ItemClickListener2(this, str, i));
                thumbnailViewHolder.selectIcon.setOnClickListener(new ItemClickListener2(this, i, str));
                break;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate;
        switch (mode) {
            case 1:
                // The folder layout follows the ALBUM_GRID preference, which defaults to the list
                // layout.
                if (PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("ALBUM_GRID", false))
                    inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_folder_grid, (ViewGroup) null);
                else inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_folder, (ViewGroup) null);
                FolderViewHolder folderViewHolder = new FolderViewHolder(inflate);
                folderViewHolder.root = inflate;
                folderViewHolder.titleView = (TextView) inflate.findViewById(R.id.txtFolderName);
                folderViewHolder.container = (LinearLayout) inflate.findViewById(R.id.lay_count);
                folderViewHolder.dateView = (TextView) inflate.findViewById(R.id.count);
                folderViewHolder.sizeView = (TextView) inflate.findViewById(R.id.lblVideo);
                folderViewHolder.row = (RelativeLayout) inflate.findViewById(R.id.lay_item);
                return folderViewHolder;
            case 0:
            default:
                View inflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.downloadimage_activity, viewGroup, false);
                ThumbnailViewHolder thumbnailViewHolder = new ThumbnailViewHolder(inflate2);
                thumbnailViewHolder.thumbnail = (ImageView) inflate2.findViewById(R.id.img);
                thumbnailViewHolder.selectIcon = (ImageView) inflate2.findViewById(R.id.d_share);
                thumbnailViewHolder.moreIcon = (ImageView) inflate2.findViewById(R.id.d_delete);
                thumbnailViewHolder.card = (CardView) inflate2.findViewById(R.id.main_lay);
                thumbnailViewHolder.playIcon = (ImageView) inflate2.findViewById(R.id.d_play_icon);
                DisplayMetrics display = activity.getResources().getDisplayMetrics();
                // Thumbnails take half the screen width with a 4:3 height
                float f = display.widthPixels;
                // The thumbnail's parent in the layout must be a RelativeLayout, or this cast
                // throws.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) thumbnailViewHolder.thumbnail.getLayoutParams();
                // E.g. a widthPixels of 1080 gives width 540 and height 720.
                layoutParams.height = (int) (f / 1.5d);
                layoutParams.width = (int) (f / 2.0f);
                return thumbnailViewHolder;
        }
    }
}
