/*
 * RecyclerView adapter that lists MediaRecord videos and lets the user rename or delete them. The
 * constructor sets viewMode, and each adapter method then switches on it. onCreateViewHolder
 * inflates a grid or list row, chosen by the ALBUM_GRID preference. onBindViewHolder fills that
 * row with the file name, a Glide thumbnail, the mime type, the uri, the saved playback progress
 * from PreferenceStore, and a date-driven visibility flag. It then attaches click listeners that
 * get a reference back to this adapter. The static rename helpers change the file on disk, ask the
 * media scanner to rescan, and rewrite the list entry at selectedPosition, so the caller must set
 * selectedPosition first. Binding also reads shared state from AppUtils.myList,
 * AppUtils.selectedPaths and MainActivity.header2Layout.
 */
package com.welravan.allformathdvideoplayer;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * RecyclerView adapter over MediaRecord entries with two behaviours picked by viewMode: 0 for a
 * FragmentActivity host, 1 for a plain Activity host. Holder type, binding and item ids all follow
 * that mode.
 */
public final class ListAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {
    public Uri pendingUri;
    public ArrayList selection;
    /**
     * Index into videos that both rename helpers overwrite after a successful rename; it is not
     * derived from the MediaRecord passed in, so callers must keep it pointing at that record.
     */
    public int selectedPosition;
    /**
     * Fixed at construction: 0 from the FragmentActivity constructor, 1 from the Activity
     * constructor; no other value is ever set.
     */
    public final int viewMode;
    public final Uri videoUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
    /**
     * Cast to FragmentActivity on every mode 0 path and in renameVideoFromFragment, so those paths
     * throw ClassCastException if the host is a plain Activity.
     */
    public final Activity host;
    /**
     * The list that getItemCount and binding read; the rename helpers modify its entries in place
     * rather than replacing it.
     */
    public ArrayList videos;
    /**
     * Holds the same list reference as videos at construction, but unlike videos it can never be
     * reassigned.
     */
    public final ArrayList videoList;

    /**
     * Selects mode 1, which uses VideoViewHolder2 rows, item_video for the list layout, and
     * positions as item ids.
     */
    public ListAdapter(Activity fragment, ArrayList videos) {
        viewMode = 1;
        host = fragment;
        this.videos = videos;
        this.videoList = videos;
    }


    /**
     * Selects mode 0, which uses VideoViewHolder rows, item_video_all for the list layout, and the
     * selection-mode check box.
     */
    public ListAdapter(androidx.fragment.app.FragmentActivity fragment, ArrayList videos) {
        viewMode = 0;
        host = fragment;
        this.videos = videos;
        this.videoList = videos;
    }


    /**
     * Rejects empty names and names with a leading space; spaces elsewhere pass. Dots become
     * underscores and ".mp4" is appended, so "clip.v2" becomes "clip_v2.mp4". The new file keeps
     * the old directory: "/sdcard/Movies/a.mkv" renamed to "b" becomes "/sdcard/Movies/b.mp4". An
     * existing target aborts with a toast before anything is touched.
     */
    public static void renameVideoFromFragment(ListAdapter param, String newName, MediaRecord videoItem) {
        boolean notAllowed = newName.startsWith(" ");
        androidx.fragment.app.FragmentActivity host = (androidx.fragment.app.FragmentActivity) param.host;

        if (notAllowed || newName.equals("")) {
            Toast.makeText(host, "White space not allow", Toast.LENGTH_SHORT).show();
        } else {
            if (newName.contains(".")) {
                String lastPart = newName.substring(newName.lastIndexOf("."));
            }

            // Replacing every dot leaves ".mp4" as the only extension, whatever the original file
            // type was.
            String correctedName = newName.replace(".", "_") + ".mp4";
            String originalPath = videoItem.path;

            File originalFile = new File(originalPath);
            int lastSlashIndex = originalPath.lastIndexOf("/");
            // Everything up to and including the last slash is kept as the directory part of the
            // new path.
            File renamedFile = new File(originalPath.substring(0, lastSlashIndex + 1) + correctedName);

            if (renamedFile.exists()) {
                Toast.makeText(host, "File name already exists", Toast.LENGTH_SHORT).show();
            } else if (originalFile.renameTo(renamedFile)) {
                // Notify media scanner about new file
                try {
                    // Both the new path and the old path are sent to the media scanner, so the
                    // media store can add the renamed file and drop the vanished one.
                    Intent scanNew = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                    scanNew.setData(Uri.fromFile(renamedFile));
                    host.sendBroadcast(scanNew);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Notify media scanner about deletion of original file
                try {
                    Intent scanOld = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                    scanOld.setData(Uri.fromFile(originalFile));
                    host.sendBroadcast(scanOld);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                ((MediaRecord) param.videos.get(param.selectedPosition)).title = correctedName;
                ((MediaRecord) param.videos.get(param.selectedPosition)).path = renamedFile.getAbsolutePath();
                // Rebinds every row, so the new name and path show without the list being
                // reloaded.
                param.notifyDataSetChanged();

                Toast.makeText(host, "Rename Successfully", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(host, "File can't be renamed", Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Does the same validation, renaming, scanning and list update as renameVideoFromFragment, but
     * uses host as a plain Activity, so it works with either constructor.
     */
    public static void renameVideo(ListAdapter param, String newName, MediaRecord videoItem) {
        boolean notAllowed = newName.startsWith(" ");
        Activity host = param.host;

        if (notAllowed || newName.equals("")) {
            Toast.makeText(host, "White space not allow", Toast.LENGTH_SHORT).show();
        } else {
            if (newName.contains(".")) {
                String lastPart = newName.substring(newName.lastIndexOf("."));
            }

            // Same naming rule as the fragment variant: "my.clip" becomes "my_clip.mp4".
            String correctedName = newName.replace(".", "_") + ".mp4";
            String originalPath = videoItem.path;

            File originalFile = new File(originalPath);
            int lastSlashIndex = originalPath.lastIndexOf("/");
            File renamedFile = new File(originalPath.substring(0, lastSlashIndex + 1) + correctedName);

            // Checking existence first keeps renameTo from being asked to replace another file.
            if (renamedFile.exists()) {
                Toast.makeText(host, "File name already exists", Toast.LENGTH_SHORT).show();
            } else if (originalFile.renameTo(renamedFile)) {
                // Notify media scanner about new file
                try {
                    // A failed broadcast is only printed; the rename and list update still go
                    // ahead.
                    Intent scanNew = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                    scanNew.setData(Uri.fromFile(renamedFile));
                    host.sendBroadcast(scanNew);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Notify media scanner about deletion of original file
                try {
                    Intent scanOld = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                    scanOld.setData(Uri.fromFile(originalFile));
                    host.sendBroadcast(scanOld);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                ((MediaRecord) param.videos.get(param.selectedPosition)).title = correctedName;
                ((MediaRecord) param.videos.get(param.selectedPosition)).path = renamedFile.getAbsolutePath();
                // The list entry is updated only after renameTo reports success; a failed rename
                // leaves videos untouched and shows "File can't be renamed".
                param.notifyDataSetChanged();

                Toast.makeText(host, "Rename Successfully", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(host, "File can't be renamed", Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Only toggles visibility of textView and never sets its text. Within 24 hours the view is
     * visible unless videoPath is in AppUtils.myList. From 24 hours on it is always hidden.
     */
    public static void setDateVisibility(final Date itemDate, final TextView textView, final String videoPath) {
        // Values below 10^12 are taken as seconds and scaled to milliseconds, so 1,600,000,000
        // becomes 1,600,000,000,000.
        long timeMillis = itemDate.getTime();
        if (timeMillis < 1000000000000L) {
            timeMillis *= 1000;
        }

        Calendar calendar = Calendar.getInstance();
        // Current wall-clock time in milliseconds, compared with the item time below.
        long currentTime = calendar.getTime().getTime();

        // Dates in the future or not after the epoch leave the view unchanged
        if (timeMillis > currentTime || timeMillis <= 0) {
            return;
        }

        // Elapsed milliseconds; for example, 90 minutes is 5,400,000, which lands in the
        // under-2-hours branch.
        long diff = currentTime - timeMillis;

        // The five branches below 24 hours behave identically: the view is hidden only when
        // AppUtils.myList is non-empty and contains videoPath, and is visible otherwise.
        if (diff < 60L * 1000) {
            // less than 1 minute ago
            if (AppUtils.myList != null && AppUtils.myList.size() > 0) {
                if (AppUtils.myList.contains(videoPath)) {
                    textView.setVisibility(View.GONE);
                } else {
                    textView.setVisibility(View.VISIBLE);
                }
            } else {
                textView.setVisibility(View.VISIBLE);
            }
            return;
        }

        if (diff < 2L * 60 * 1000) {
            // less than 2 minutes ago
            if (AppUtils.myList != null && AppUtils.myList.size() > 0) {
                if (AppUtils.myList.contains(videoPath)) {
                    textView.setVisibility(View.GONE);
                } else {
                    textView.setVisibility(View.VISIBLE);
                }
            } else {
                textView.setVisibility(View.VISIBLE);
            }
            return;
        }

        if (diff < 60L * 60 * 1000) {
            // less than 1 hour ago
            if (AppUtils.myList != null && AppUtils.myList.size() > 0) {
                if (AppUtils.myList.contains(videoPath)) {
                    textView.setVisibility(View.GONE);
                } else {
                    textView.setVisibility(View.VISIBLE);
                }
            } else {
                textView.setVisibility(View.VISIBLE);
            }
            return;
        }

        if (diff < 2L * 60 * 60 * 1000) {
            // less than 2 hours ago
            if (AppUtils.myList != null && AppUtils.myList.size() > 0) {
                if (AppUtils.myList.contains(videoPath)) {
                    textView.setVisibility(View.GONE);
                } else {
                    textView.setVisibility(View.VISIBLE);
                }
            } else {
                textView.setVisibility(View.VISIBLE);
            }
            return;
        }

        // 86,400,000 ms is the cutoff; an item exactly 24 hours old falls through to the hidden
        // branches.
        if (diff < 24L * 60 * 60 * 1000) {
            // less than 1 day ago
            if (AppUtils.myList != null && AppUtils.myList.size() > 0) {
                if (AppUtils.myList.contains(videoPath)) {
                    textView.setVisibility(View.GONE);
                } else {
                    textView.setVisibility(View.VISIBLE);
                }
            } else {
                textView.setVisibility(View.VISIBLE);
            }
            return;
        }

        // From 24 hours on, both remaining branches hide the view regardless of myList.
        if (diff < 24L * 60 * 60 * 1000 * 2) {
            // less than 2 days ago
            textView.setVisibility(View.GONE);
            return;
        }

        // more than 2 days ago
        textView.setVisibility(View.GONE);
    }


    /**
     * A new View stands in when view is null, so getWindowToken always has an object to be called
     * on.
     */
    public static void hideKeyboard(View view, Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View focusView = view == null ? new View(activity) : view;
        imm.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
    }


    /**
     * Applies the same visibility rules as setDateVisibility and is used by mode 1 binding. The
     * difference is computed before the range check, but the result is the same because
     * out-of-range times return before it is used.
     */
    public static void setDateVisibilityCompact(final Date itemDate, final TextView textView, final String videoPath) {
        long timeMillis = itemDate.getTime();
        if (timeMillis < 1000000000000L) {
            timeMillis *= 1000;
        }

        Calendar calendar = Calendar.getInstance();
        long now = calendar.getTime().getTime();
        long diff = now - timeMillis;

        // Future times and non-positive times return early, leaving whatever visibility the
        // recycled view already had.
        if (timeMillis > now || timeMillis <= 0) {
            return;
        }

        // As in setDateVisibility, every branch under 24 hours shows the view unless videoPath is
        // in AppUtils.myList.
        if (diff < 60L * 1000) {
            // less than 1 minute ago
            if (AppUtils.myList != null && AppUtils.myList.size() > 0) {
                if (AppUtils.myList.contains(videoPath)) {
                    textView.setVisibility(View.GONE);
                } else {
                    textView.setVisibility(View.VISIBLE);
                }
            } else {
                textView.setVisibility(View.VISIBLE);
            }
            return;
        }

        if (diff < 2L * 60 * 1000) {
            // less than 2 minutes ago
            if (AppUtils.myList != null && AppUtils.myList.size() > 0) {
                if (AppUtils.myList.contains(videoPath)) {
                    textView.setVisibility(View.GONE);
                } else {
                    textView.setVisibility(View.VISIBLE);
                }
            } else {
                textView.setVisibility(View.VISIBLE);
            }
            return;
        }

        if (diff < 60L * 60 * 1000) {
            // less than 1 hour ago
            if (AppUtils.myList != null && AppUtils.myList.size() > 0) {
                if (AppUtils.myList.contains(videoPath)) {
                    textView.setVisibility(View.GONE);
                } else {
                    textView.setVisibility(View.VISIBLE);
                }
            } else {
                textView.setVisibility(View.VISIBLE);
            }
            return;
        }

        if (diff < 2L * 60 * 60 * 1000) {
            // less than 2 hours ago
            if (AppUtils.myList != null && AppUtils.myList.size() > 0) {
                if (AppUtils.myList.contains(videoPath)) {
                    textView.setVisibility(View.GONE);
                } else {
                    textView.setVisibility(View.VISIBLE);
                }
            } else {
                textView.setVisibility(View.VISIBLE);
            }
            return;
        }

        if (diff < 24L * 60 * 60 * 1000) {
            // less than 1 day ago
            if (AppUtils.myList != null && AppUtils.myList.size() > 0) {
                if (AppUtils.myList.contains(videoPath)) {
                    textView.setVisibility(View.GONE);
                } else {
                    textView.setVisibility(View.VISIBLE);
                }
            } else {
                textView.setVisibility(View.VISIBLE);
            }
            return;
        }

        // Items 24 hours or older are always hidden.
        if (diff < 24L * 60 * 60 * 1000 * 2) {
            // less than 2 days ago
            textView.setVisibility(View.GONE);
            return;
        }

        // more than 2 days ago
        textView.setVisibility(View.GONE);
    }


    /**
     * Same as hideKeyboard, but takes a FragmentActivity for the system service and the fallback
     * View.
     */
    public static void hideKeyboardFromFragment(View view, androidx.fragment.app.FragmentActivity fragment) {
        InputMethodManager imm = (InputMethodManager) fragment.getSystemService(Context.INPUT_METHOD_SERVICE);
        View targetView = view == null ? new View(fragment) : view;
        imm.hideSoftInputFromWindow(targetView.getWindowToken(), 0);
    }


    /**
     * On API 30 and above, builds a MediaStore delete request for the given content URIs and
     * launches the system confirmation. The result comes back to the host's activity result with
     * AppUtils.deleteRequestCode. Below API 30 nothing happens at all. The two branches differ
     * only in casting host.
     */
    public final void requestDelete(List uriList) {
        switch (viewMode) {
            case 0:
                if (Build.VERSION.SDK_INT >= 30) {
                    PendingIntent pendingIntent = MediaStore.createDeleteRequest(((androidx.fragment.app.FragmentActivity) this.host).getContentResolver(), uriList);
                    try {
                        ((androidx.fragment.app.FragmentActivity) this.host).startIntentSenderForResult(pendingIntent.getIntentSender(), AppUtils.deleteRequestCode, null, 0, 0, 0);
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                    }
                }
                break;
            default:
                if (Build.VERSION.SDK_INT >= 30) {
                    PendingIntent pendingIntent = MediaStore.createDeleteRequest(this.host.getContentResolver(), uriList);
                    try {
                        this.host.startIntentSenderForResult(pendingIntent.getIntentSender(), AppUtils.deleteRequestCode, null, 0, 0, 0);
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                    }
                }
        }
    }

    /**
     * Both modes report the current size of videos, so an item count of zero yields an empty list.
     */
    @Override
    public final int getItemCount() {
        switch (viewMode) {
            case 0:
                return this.videos.size();
            default:
                return this.videos.size();
        }
    }


    /**
     * In mode 1 the position itself is the id. Mode 0 returns the RecyclerView default, which is
     * NO_ID.
     */
    @Override // RecyclerView.Adapter
    public long getItemId(int param) {
        switch (this.viewMode) {
            case 1:
                return param;
            default:
                return super.getItemId(param);
        }
    }


    /**
     * The view type equals the position, so every row gets its own type; onCreateViewHolder does
     * not read viewType.
     */
    @Override // RecyclerView.Adapter
    public final int getItemViewType(int param) {
        int mode = this.viewMode;
        return param;
    }


    /**
     * Each mode binds only its own holder class and returns silently for any other holder. The
     * holder field names do not match their content: in mode 0, durationText gets the mime type,
     * sizeText the uri, dateText the progress percent, and titleText only a visibility change.
     */
    @Override // RecyclerView.Adapter
    public final void onBindViewHolder(final androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
        switch (this.viewMode) {
            case 0:
                if (holder instanceof VideoViewHolder) {
                    VideoViewHolder videoHolder = (VideoViewHolder) holder;
                    final MediaRecord item = (MediaRecord) this.videos.get(position);

                    // A visible header2Layout means selection mode: the check box replaces the
                    // more-options icon. The check state comes from AppUtils.selectedPaths, a
                    // different list from the AppUtils.myList the date rules read.
                    if (MainActivity.header2Layout.getVisibility() == View.VISIBLE) {
                        videoHolder.selectIcon.setVisibility(View.VISIBLE);
                        videoHolder.statusIcon.setVisibility(View.GONE);

                        String videoPath = item.path;
                        ArrayList selectedPaths = AppUtils.selectedPaths;
                        ImageView selectIcon = videoHolder.selectIcon;

                        // A null or empty selectedPaths always shows the unselected icon; only a
                        // non-empty list that contains the item's path shows it as selected.
                        if (selectedPaths != null) {
                            if (selectedPaths.size() > 0) {
                                if (AppUtils.selectedPaths.contains(videoPath)) {
                                    selectIcon.setImageResource(R.drawable.ic_selected_item);
                                } else {
                                    selectIcon.setImageResource(R.drawable.ic_unselected_item);
                                }
                            } else {
                                selectIcon.setImageResource(R.drawable.ic_unselected_item);
                            }
                        } else {
                            selectIcon.setImageResource(R.drawable.ic_unselected_item);
                        }
                    } else {
                        videoHolder.selectIcon.setVisibility(View.GONE);
                        videoHolder.statusIcon.setVisibility(View.VISIBLE);
                    }

                    File videoFile = new File(item.path);
                    // Text after the last slash of the absolute path, so "/storage/Movies/a.mp4"
                    // shows as "a.mp4".
                    String name = videoFile.getAbsolutePath().substring(videoFile.getAbsolutePath().lastIndexOf("/") + 1);
                    videoHolder.nameText.setText(name);

                    androidx.fragment.app.FragmentActivity fragmentHost = (androidx.fragment.app.FragmentActivity) this.host;
                    // Glide loads the thumbnail from the file path using the application context,
                    // so the request follows the application lifecycle rather than the activity's.
                    com.bumptech.glide.Glide.with(fragmentHost.getApplicationContext()).load(item.path).into(videoHolder.downloadIcon);

                    // String concatenation turns a null mimeType into the text "null" instead of
                    // throwing.
                    String mime = item.mimeType + "";

                    videoHolder.durationText.setText(mime);
                    String uri = item.uri;
                    videoHolder.sizeText.setText(uri);

                    PreferenceStore prefStore = PreferenceStore.getInstance(fragmentHost);
                    prefStore.getClass();
                    // Total length saved under "total_" plus the title, defaulting to 0 when
                    // nothing has been stored.
                    long duration = PreferenceStore.prefs.getLong("total_" + item.title, 0L);

                    PreferenceStore prefStore2 = PreferenceStore.getInstance(fragmentHost);
                    String title = item.title;
                    prefStore2.getClass();

                    // Both the resume position and the total are shifted back 10000 ms before
                    // being turned into whole seconds. The progress row shows only when currentSeconds
                    // is above 0.
                    int currentSeconds = (int) ((PreferenceStore.getResumePosition(title) - 10000L) / 1000L);
                    // Example: a resume position of 70000 ms and a total of 130000 ms give
                    // currentSeconds 60 and totalSeconds 120, so the bar shows 60 of 120 and the
                    // text shows 50%.
                    int totalSeconds = (int) ((duration - 10000L) / 1000L);

                    View progressLayout = videoHolder.actionLayout;

                    if (currentSeconds > 0) {
                        progressLayout.setVisibility(View.VISIBLE);
                        ProgressBar progressBar = videoHolder.progressBar;
                        progressBar.setMax(totalSeconds);
                        progressBar.setProgress(currentSeconds);

                        // Float division followed by truncation: 59 of 120 gives 49.16, which is
                        // shown as 49%.
                        int progressPercent = (int) ((currentSeconds / (float) totalSeconds) * 100.0f);
                        try {
                            TextView progressText = videoHolder.dateText;
                            StringBuilder sb = new StringBuilder();
                            sb.append(progressPercent);
                            sb.append("%");
                            progressText.setText(sb.toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        progressLayout.setVisibility(View.GONE);
                    }

                    // dateAdded must match dd/MM/yyyy HH:mm:ss. On a ParseException the stack
                    // trace is printed and titleText keeps the visibility it had from its previous
                    // binding.
                    DateFormat df = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
                    try {
                        Date addedDate = df.parse(item.dateAdded);
                        setDateVisibility(addedDate, videoHolder.titleText, item.path);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    // Each listener captures this adapter, the item and the position at bind time,
                    // so rows moved without a rebind still carry their old position.
                    VideoOptionsClickListener menuListener = new VideoOptionsClickListener(this, item, position, position, position);
                    videoHolder.statusIcon.setOnClickListener(menuListener);

                    ItemLongClickListener longClickListener = new ItemLongClickListener(this, item, videoHolder);
                    View itemLayout = videoHolder.overlayLayout;
                    itemLayout.setOnLongClickListener(longClickListener);

                    // Taps and long presses go to the same lay_item view, while the more_option
                    // icon gets its own menu listener.
                    ItemClickListener clickListener = new ItemClickListener(this, videoHolder, item, position);
                    itemLayout.setOnClickListener(clickListener);
                }
                return;
            default:
                // Mode 1 has no selection check box, and its fields map differently: sizeText gets
                // the name, dateText the uri, titleText the percent and subtitleText the date
                // visibility.
                if (holder instanceof VideoViewHolder2) {
                    VideoViewHolder2 videoHolder = (VideoViewHolder2) holder;
                    MediaRecord item = (MediaRecord) this.videos.get(position);

                    File videoFile = new File(item.path);
                    String name = videoFile.getAbsolutePath().substring(videoFile.getAbsolutePath().lastIndexOf("/") + 1);
                    videoHolder.sizeText.setText(name);

                    Activity activity = this.host;
                    com.bumptech.glide.Glide.with(activity.getApplicationContext()).load(item.path).into(videoHolder.thumbnail);

                    String mime = item.mimeType + "";
                    videoHolder.durationText.setText(mime);

                    String uri = item.uri;
                    videoHolder.dateText.setText(uri);

                    PreferenceStore prefStore = PreferenceStore.getInstance(activity);
                    prefStore.getClass();
                    long duration = PreferenceStore.prefs.getLong("total_" + item.title, 0L);

                    PreferenceStore prefStore2 = PreferenceStore.getInstance(activity);
                    String title = item.title;
                    prefStore2.getClass();

                    // Same 10-second offset as mode 0: a resume position of 10000 ms or less gives
                    // 0 seconds, which keeps the progress row hidden.
                    int currentSeconds = (int) ((PreferenceStore.getResumePosition(title) - 10000L) / 1000L);
                    int totalSeconds = (int) ((duration - 10000L) / 1000L);

                    View progressLayout = videoHolder.optionsLayout;

                    if (currentSeconds > 0) {
                        progressLayout.setVisibility(View.VISIBLE);
                        ProgressBar progressBar = videoHolder.progressBar;
                        progressBar.setMax(totalSeconds);
                        progressBar.setProgress(currentSeconds);

                        int progressPercent = (int) ((currentSeconds / (float) totalSeconds) * 100.0f);
                        try {
                            TextView progressText = videoHolder.titleText;
                            StringBuilder sb = new StringBuilder();
                            sb.append(progressPercent);
                            sb.append("%");
                            progressText.setText(sb.toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        progressLayout.setVisibility(View.GONE);
                    }

                    DateFormat df = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
                    try {
                        Date addedDate = df.parse(item.dateAdded);
                        setDateVisibilityCompact(addedDate, videoHolder.subtitleText, item.path);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    // Both listeners share one class and are told apart by the last argument: 0
                    // for the more_option view and 1 for lay_item.
                    VideoOptionClickListener favClick = new VideoOptionClickListener(this, item, position, 0);
                    videoHolder.favoriteIcon.setOnClickListener(favClick);

                    VideoOptionClickListener delClick = new VideoOptionClickListener(this, item, position, 1);
                    videoHolder.overlay.setOnClickListener(delClick);
                }
                return;
        }
    }

    /**
     * Both modes read ALBUM_GRID from the default SharedPreferences each time a holder is created.
     * A changed setting therefore affects only new holders, and recycled ones keep their old
     * layout.
     */
    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root;

        switch (viewMode) {
            case 0:
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences((androidx.fragment.app.FragmentActivity) this.host);
                boolean useGrid = preferences.getBoolean("ALBUM_GRID", false);

                // Inflating with a null parent means the root element's layout_ attributes from
                // the XML are not applied to the row.
                if (useGrid) {
                    root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_grid, null);
                } else {
                    root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_all, null);
                }

                // The grid and list layouts are looked up with the same ids, so each layout needs
                // every id below for its holder field to be non-null during binding.
                VideoViewHolder holder = new VideoViewHolder(root);
                holder.itemRoot = root;
                holder.durationText = root.findViewById(R.id.txtVideoPath);
                holder.titleText = root.findViewById(R.id.txtdate);
                holder.sizeText = root.findViewById(R.id.item_duration);
                holder.nameText = root.findViewById(R.id.txtVideoTitle);
                holder.dateText = root.findViewById(R.id.txtper);
                holder.progressBar = root.findViewById(R.id.progresss);
                holder.downloadIcon = root.findViewById(R.id.imageView);
                holder.statusIcon = root.findViewById(R.id.more_option);
                holder.selectIcon = root.findViewById(R.id.check_box);
                holder.overlayLayout = root.findViewById(R.id.lay_item);
                holder.actionLayout = root.findViewById(R.id.lay_progress);

                return holder;

            default:
                SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this.host);
                boolean gridLayout = pref.getBoolean("ALBUM_GRID", false);

                if (gridLayout) {
                    root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_grid, null);
                } else {
                    root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video, null);
                }

                // The grid layout is shared with mode 0, but these fields are wired to different
                // roles, as onBindViewHolder shows.
                VideoViewHolder2 holder2 = new VideoViewHolder2(root);
                holder2.root = root;
                holder2.durationText = root.findViewById(R.id.txtVideoPath);
                holder2.subtitleText = root.findViewById(R.id.txtdate);
                holder2.dateText = root.findViewById(R.id.item_duration);
                holder2.sizeText = root.findViewById(R.id.txtVideoTitle);
                holder2.titleText = root.findViewById(R.id.txtper);
                holder2.progressBar = root.findViewById(R.id.progresss);
                holder2.thumbnail = root.findViewById(R.id.imageView);
                holder2.favoriteIcon = root.findViewById(R.id.more_option);
                holder2.overlay = root.findViewById(R.id.lay_item);
                holder2.optionsLayout = root.findViewById(R.id.lay_progress);

                return holder2;
        }
    }
}
