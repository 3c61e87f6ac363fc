/*
 * Handles row clicks for three adapters, chosen by mode. Mode 0 comes from ListAdapter. While
 * select icons are showing, it toggles the row in the shared AppUtils selection. Otherwise it
 * appends the path to the "mylist" preference and starts PvideoActivity through ServiceController.
 * Mode 1 saves a status image for ImageAdapter, and any other mode saves a status video for
 * StatusCopier, both into AppUtils.wpDownloadDir. On API 30 and above they use the content URI in
 * extra, and older versions copy from the .Statuses folder. Fields are untyped and cast per mode,
 * so the constructor and mode must match.
 */
package com.welravan.allformathdvideoplayer;

import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public final class ItemClickListener implements View.OnClickListener {

    /**
     * Chooses the branch in onClick; the ListAdapter constructor always sets 0.
     */
    public final int mode;

    /**
     * Mode 0: the row's VideoViewHolder; other modes: the content URI string parsed on API 30 and
     * above.
     */
    public final Object extra;

    /**
     * Mode 0: the clicked MediaRecord; other modes: the row holder, cast to ImageViewHolder in
     * mode 1 and VideoItemHolder otherwise.
     */
    public final Object item;

    public final RecyclerView.Adapter owner;

    /**
     * Index into the adapter's list; in mode 0 it is also sent to PvideoActivity as the "position"
     * extra.
     */
    public final int position;

    public ItemClickListener(RecyclerView.Adapter adapter, int position, String uri, RecyclerView.ViewHolder holder, int mode) {
        this.mode = mode;
        this.owner = adapter;
        this.position = position;
        this.extra = uri;
        this.item = holder;
    }

    public ItemClickListener(ListAdapter videoListAdapter, VideoViewHolder videoViewHolder, MediaRecord mediaRecord, int position) {
        this.mode = 0;
        this.owner = videoListAdapter;
        this.extra = videoViewHolder;
        this.item = mediaRecord;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                MediaRecord item = (MediaRecord) this.item;
                ListAdapter vadpater = (ListAdapter) this.owner;
                VideoViewHolder holder = (VideoViewHolder) this.extra;
                // A visible select icon means selection mode is on, so the click toggles selection
                // instead of playing.
                if (holder.selectIcon.getVisibility() == View.VISIBLE) {
                    if (AppUtils.selectedPaths.contains(item.path)) {
                        AppUtils.selectedItems.remove(item);
                        AppUtils.selectedPaths.remove(item.path);
                        // Once any item is removed the list is no longer fully selected, so
                        // allSelected is cleared and the button icon is reset.
                        AppUtils.allSelected = false;
                        MainActivity.addPlaylistButton.setImageResource(R.drawable.ic_select_all);
                        holder.selectIcon.setImageResource(R.drawable.ic_unselected_item);
                        MainActivity.selectedCountText.setText("" + AppUtils.selectedPaths.size());

                        // Deselecting the last item ends selection mode: the normal header comes
                        // back, the selection header hides and the list redraws.
                        if (AppUtils.selectedPaths.size() == 0) {
                            MainActivity.headerLayout.setVisibility(View.VISIBLE);
                            MainActivity.header2Layout.setVisibility(View.GONE);
                            vadpater.notifyDataSetChanged();
                        }
                    } else {
                        // selectedPaths and selectedItems are kept in step; membership is checked
                        // by path.
                        AppUtils.selectedPaths.add(item.path);
                        AppUtils.selectedItems.add(item);
                        holder.selectIcon.setImageResource(R.drawable.ic_selected_item);
                        MainActivity.selectedCountText.setText("" + AppUtils.selectedPaths.size());
                    }
                } else {

                    // A null or empty myList is replaced by a new list; the path is appended even
                    // if already present, so repeated plays store duplicates.
                    if (AppUtils.myList != null && AppUtils.myList.size() > 0) {
                        AppUtils.myList.add(item.path);
                    } else {
                        AppUtils.myList = new ArrayList<>();
                        AppUtils.myList.add(item.path);
                    }
                    SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences((FragmentActivity) vadpater.host).edit();
                    edit.putString("mylist", new Gson().toJson(AppUtils.myList));
                    edit.commit();

                    // Nothing plays when the adapter list is empty; position indexes videos and
                    // must be within its range.
                    if (vadpater.videos.size() > 0) {

                        ServiceController serviceController = ServiceController.INSTANCE;
                        serviceController.pendingItems = vadpater.videos;
                        serviceController.sessionHolder = (MediaRecord) vadpater.videos.get(position);
                        // If the controller reports playing, the else branch asks the host, which
                        // must be an OverlayActivity, for overlay permission instead of starting a
                        // player.
                        if (!serviceController.isPlaying()) {
                            // With no bound service this click does nothing more.
                            if (serviceController.service != null) {
                                PreferenceStore.getInstance((FragmentActivity) vadpater.host).getClass();
                                // The playing flag is cleared and the current player stopped
                                // before startPlayback(false), so two players don't run at once.
                                PreferenceStore.setPlaying(false);
                                serviceController.service.stopPlayer();
                                serviceController.service.startPlayback(false);

                                // While a player screen is open (appActive), it is finished. A
                                // failure there is only logged and does not stop the launch.
                                if (AppUtils.appActive) {
                                    if (AppUtils.currentActivity != null) {
                                        try {
                                            AppUtils.currentActivity.finish();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                                // An open search bar is hidden, its text cleared, the keyboard
                                // hidden and the list redrawn before the player screen opens.
                                if (MainActivity.headerSearchLayout.getVisibility() == View.VISIBLE) {
                                    MainActivity.headerSearchLayout.setVisibility(View.GONE);
                                    MainActivity.headerLayout.setVisibility(View.VISIBLE);
                                    ListAdapter.hideKeyboardFromFragment(view, (FragmentActivity) vadpater.host);
                                    MainActivity.searchEditText.clearFocus();
                                    MainActivity.searchEditText.setText("");
                                    vadpater.notifyDataSetChanged();
                                }
                                Intent intent = new Intent((FragmentActivity) vadpater.host, PvideoActivity.class);
                                intent.putExtra("position", position);
                                ((FragmentActivity) vadpater.host).startActivity(intent);
                                if (ServiceController.INSTANCE.service != null) {
                                    ServiceController.INSTANCE.service.releasePopup();
                                }
                            }
                        } else {
                            FragmentActivity host = (FragmentActivity) vadpater.host;
                            ((OverlayActivity) host).requestOverlayPermission(host);
                        }
                    }
                }

                break;
            }
            case 1: {
                // storageDir is only read by copyImage on versions below API 30.
                String storageRoot = String.valueOf(Environment.getExternalStorageDirectory());
                final File statusDir = new File(storageRoot + "/Whatsapp/Media/.Statuses/");
                ImageAdapter adapter = (ImageAdapter) this.owner;
                adapter.storageDir = statusDir;

                final File downloadDir = AppUtils.wpDownloadDir;
                if (!downloadDir.exists()) {
                    downloadDir.mkdirs();
                }
                adapter.downloadDir = downloadDir;

                // The name comes from the static ImageAdapter.images list at position, so position
                // must be in range for it.
                adapter.fileName = ((MediaRecord) ImageAdapter.images.get(this.position)).name;
                File targetFile = new File(adapter.downloadDir, adapter.fileName);
                adapter.targetFile = targetFile;
                // An existing file means it is already saved: a toast shows and nothing is copied,
                // but the scan below still runs.
                if (targetFile.exists()) {
                    Toast.makeText(adapter.activity, adapter.activity.getResources().getString(R.string.alerady_down), Toast.LENGTH_SHORT).show();
                } else {
                    // On API 30 and above ImageSaveTask saves from the content URI in extra, and
                    // adapter fields are set again from the same record.
                    if (Build.VERSION.SDK_INT >= 30) {
                        String name = ((MediaRecord) ImageAdapter.images.get(this.position)).name;
                        new ImageSaveTask(adapter.activity, Uri.parse((String) this.extra), name, new TypedWrapper(this, 10)).execute(new String[0]);
                        adapter.downloadDir = downloadDir;
                        adapter.fileName = ((MediaRecord) ImageAdapter.images.get(this.position)).name;
                        adapter.targetFile = new File(adapter.downloadDir, adapter.fileName);
                        adapter.targetFile.getAbsolutePath();
                        // The download layout is hidden when the target file exists and shown
                        // otherwise.
                        if (adapter.targetFile.exists()) {
                            ((ImageViewHolder) this.item).downloadLayout.setVisibility(View.GONE);
                        } else {
                            ((ImageViewHolder) this.item).downloadLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        try {
                            adapter.copyImage(adapter.storageDir, adapter.downloadDir, (MediaRecord) ImageAdapter.images.get(this.position), (ImageViewHolder) this.item);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // The scan runs on every path through this mode, including the already-saved one,
                // using targetFile's absolute path.
                MediaScannerConnection.scanFile(adapter.activity, new String[]{adapter.targetFile.getAbsolutePath()}, null, new MediaScanListener(1));
                break;
            }
            default: {

                StatusCopier video = (StatusCopier) this.owner;
                MediaRecord medaiitme = (MediaRecord) video.items.get(position);
                // fileNames is static; it is cleared and then holds only this file's name, the
                // part after the last '/': "/x/y/a.mp4" gives "a.mp4".
                StatusCopier.fileNames.clear();
                StatusCopier.fileNames.add(medaiitme.path.substring(medaiitme.path.lastIndexOf("/") + 1));

                String storageRoot = String.valueOf(Environment.getExternalStorageDirectory());
                video.statusDir = new File(storageRoot + "/Whatsapp/Media/.Statuses/");

                final File downloadDir = AppUtils.wpDownloadDir;
                if (!downloadDir.exists()) {
                    downloadDir.mkdirs();
                }
                video.targetDir = new File(downloadDir.getAbsolutePath());
                video.targetFile = new File(video.targetDir, ((MediaRecord) video.items.get(position)).name);
                if (video.targetFile.exists()) {
                    Toast.makeText(video.activity, video.activity.getResources().getString(R.string.alerady_down), Toast.LENGTH_SHORT).show();
                } else {
                    if (Build.VERSION.SDK_INT >= 30) {
                        AppUtils.saveVideoToDownloads(Uri.parse((String) this.extra), ((MediaRecord) video.items.get(this.position)).name, video.activity);
                        video.targetFile = new File(video.targetDir, ((MediaRecord) video.items.get(this.position)).name);
                        // An existing file hides the play icon and sets alpha 128 of 255; a
                        // missing one shows it at full alpha with the download image.
                        if (video.targetFile.exists()) {
                            ((VideoItemHolder) this.item).playIcon.setVisibility(View.GONE);
                            ((VideoItemHolder) this.item).playIcon.setAlpha(128);
                        } else {
                            ((VideoItemHolder) this.item).playIcon.setVisibility(View.VISIBLE);
                            ((VideoItemHolder) this.item).playIcon.setAlpha(255);
                            ((VideoItemHolder) this.item).playIcon.setImageResource(R.drawable.ic_wp_download);
                        }
                    } else {
                        try {
                            // An IOException from the copy is only printed, and the icon below
                            // then reflects whether the file exists.
                            video.copyStatusFile(video.statusDir, video.targetDir);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // The loop leaves targetFile at the last name in fileNames; with the
                        // single name added above, that is this video's file.
                        for (int i = 0; i < StatusCopier.fileNames.size(); i++) {
                            File file = new File(video.targetDir, (String) StatusCopier.fileNames.get(i));
                            video.targetFile = file;
                        }

                        MediaScannerConnection.scanFile(video.activity, new String[]{video.targetFile.getAbsolutePath()}, null, new MediaScanListener(3));
                        if (video.targetFile.exists()) {
                            ((VideoItemHolder) this.item).playIcon.setVisibility(View.GONE);
                            ((VideoItemHolder) this.item).playIcon.setAlpha(128);
                        } else {
                            ((VideoItemHolder) this.item).playIcon.setVisibility(View.VISIBLE);
                            ((VideoItemHolder) this.item).playIcon.setAlpha(255);
                            ((VideoItemHolder) this.item).playIcon.setImageResource(R.drawable.ic_wp_download);
                        }
                    }
                }
                break;
            }
        }
    }
}
