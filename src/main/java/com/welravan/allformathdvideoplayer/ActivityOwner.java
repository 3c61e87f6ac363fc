/*
 * Turns a click into an action chosen by the kind field, with owner, first and second holding
 * whatever objects that action casts them to. Kinds 0 and 5 open album or artist details. Kinds 1
 * and 3 delete a video, either through the MediaStore or by adding it to a persisted delete list.
 * Kinds 2, 4 and 6 close dialogs, and the remaining kinds build or toggle the audio-effects dialog
 * of one of two player activities. The dialog builders create further listeners that point back at
 * this instance, and much of the work reads and writes static state on AppUtils, MainActivity,
 * FolderActivity, VideoListFragment and BassBoostHelper, so results depend on what those hold at
 * click time.
 */
package com.welravan.allformathdvideoplayer;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.media.audiofx.Equalizer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.util.Log;
import com.google.gson.Gson;
import com.welravan.allformathdvideoplayer.ads.App;

import java.io.File;
import java.util.ArrayList;

// Click listener that dispatches on kind; owner, first and second hold the objects each kind needs.
public final class ActivityOwner implements View.OnClickListener {
    /**
     * Selects the onClick branch and never changes after construction; any value without its own
     * case falls to default, which builds the PvideoActivity effects dialog.
     */
    public final int kind;
    /**
     * Each branch casts this to a fixed type (an adapter, an activity, a listener or another
     * ActivityOwner), so pairing an owner with the wrong kind fails with ClassCastException only
     * when the click arrives.
     */
    public final Object owner;
    /**
     * first and second are not final because the dialog builders reuse them as scratch slots for
     * the current band's label and seek bar; after a dialog is built they hold the last band's
     * views, not constructor arguments.
     */
    public Object first;
    public Object second;

    /**
     * position is accepted but not stored; the adapter goes to owner, the holder to first and the
     * item to second, which is the layout kinds 0 and 5 expect.
     */
    public ActivityOwner(RecyclerView.Adapter fragment, RecyclerView.ViewHolder holder, Object item, int position, int kind) {
        this.kind = kind;
        this.owner = fragment;
        this.first = holder;
        this.second = item;
    }

    /**
     * Leaves first and second null; kind 8 and the default branch fill those fields themselves
     * while building the dialog.
     */
    public ActivityOwner(BaseActivity activity, int kind) {
        this.kind = kind;
        this.owner = activity;
    }

    /**
     * Views and Dialogs both implement KeyEvent.Callback, so this accepts pairs such as a switch
     * and a layout (kinds 7 and 9) or a checkbox and a dialog.
     */
    public ActivityOwner(Object adapter, KeyEvent.Callback holder, KeyEvent.Callback item, int kind) {
        this.kind = kind;
        this.owner = adapter;
        this.first = holder;
        this.second = item;
    }

    /**
     * Builds and shows the NewPvideoActivity effects dialog (kind 8). It replaces the activity's
     * optionsDialog, equalizerList and equalizerAdapter and fills its seekBars array, so the
     * activity sees the new views as soon as this returns.
     */
    private final void showEqualizerDialog(View v) {
        // new Handler() with no argument uses the current thread's looper; on the main thread the
        // task with code 16 therefore runs 1.5 seconds after this method has returned.
        new Handler().postDelayed(new DelayedControlsTask(this, 16), 1500L);
        NewPvideoActivity activity = (NewPvideoActivity) owner;
        VerticalSeekBar[] seekBars = activity.seekBars;
        Dialog equalizerDialog = new Dialog(activity);
        activity.optionsDialog = equalizerDialog;
        // findViewById on the dialog searches this layout, so every id looked up below must exist
        // in equalizer_dialog.
        equalizerDialog.setContentView(R.layout.equalizer_dialog);
        // Layout -1, -2 is full width with wrapped height. Together with the bottom gravity and the
        // transparent background, this pins the dialog to the bottom edge.
        activity.optionsDialog.getWindow().setGravity(Gravity.BOTTOM);
        activity.optionsDialog.getWindow().setLayout(-1, -2);
        activity.optionsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        activity.optionsDialog.setCancelable(true);
        activity.optionsDialog.show();
        ImageView closeBtn = (ImageView) activity.optionsDialog.findViewById(R.id.imgClose);
        LinearLayout settingsLayout = (LinearLayout) activity.optionsDialog.findViewById(R.id.llEqualizerView);
        SwitchCompat equalizerSwitch = (SwitchCompat) activity.optionsDialog.findViewById(R.id.switch_button);
        Spinner presetSpinner = (Spinner) activity.optionsDialog.findViewById(R.id.reverb_spinner);
        // The chained assignment stores the RecyclerView on the activity and keeps a local alias
        // for the layout-manager call.
        RecyclerView equalizerRecyclerView = activity.equalizerList = (RecyclerView) activity.optionsDialog.findViewById(R.id.rvEqualizer);
        // Orientation 0 is LinearLayoutManager.HORIZONTAL and false means not reversed, so the
        // list scrolls sideways.
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity.getApplicationContext(), 0, false);
        equalizerRecyclerView.setLayoutManager(layoutManager);
        activity.equalizerList.setFocusable(true);
        activity.equalizerList.setHasFixedSize(true);
        Context context = activity.getApplicationContext();
        // The list is a static field on NewPvideoActivity, so the adapter shares it with every
        // other user of that field.
        ArrayList equalizerItems = NewPvideoActivity.equalizerPresets;
        // The trailing 2 is passed where the PvideoActivity builder passes 3, each builder with
        // its own activity's static list.
        MultiViewAdapter optionsAdapter = new MultiViewAdapter(activity, context, equalizerItems, 2);
        activity.equalizerAdapter = optionsAdapter;
        activity.equalizerList.setAdapter(optionsAdapter);
        activity.equalizerAdapter.notifyDataSetChanged();
        // The seven names are added in a fixed order, so spinner positions 0 to 6 always map to
        // these entries; reordering them changes what each position means to
        // PresetSpinnerListener.
        ArrayList<String> presetList = new ArrayList<>();
        presetList.add(activity.getString(R.string.preset_none));
        presetList.add(activity.getString(R.string.preset_large_hall));
        presetList.add(activity.getString(R.string.preset_large_room));
        presetList.add(activity.getString(R.string.preset_medium_hall));
        presetList.add(activity.getString(R.string.preset_medium_room));
        presetList.add(activity.getString(R.string.preset_small_room));
        presetList.add(activity.getString(R.string.preset_plate));
        ArrayAdapter<String> presetAdapter = new ArrayAdapter<>(activity.getApplicationContext(), R.layout.custom_textview_to_spinner, presetList);
        presetAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        presetSpinner.setAdapter(presetAdapter);
        // The first argument 0 marks the NewPvideoActivity dialog; the other builder passes 1.
        presetSpinner.setOnItemSelectedListener(new PresetSpinnerListener(0, this));
        // getInstance is called and its result discarded; the flag is then read through the static
        // AppPrefs.isEnabled.
        AppPrefs.getInstance(activity.getApplicationContext()).getClass();
        equalizerSwitch.setChecked(AppPrefs.isEnabled());
        AppPrefs.getInstance(activity.getApplicationContext()).getClass();
        // The detailed settings are hidden while the effect is enabled and shown while
        // it is disabled. The switch handler keeps the same rule.
        if (AppPrefs.isEnabled()) {
            settingsLayout.setVisibility(View.GONE);
        } else {
            settingsLayout.setVisibility(View.VISIBLE);
        }
        // The switch listener is kind 7 with this builder as its owner, so that handler reaches
        // the activity through owner.owner.
        equalizerSwitch.setOnClickListener(new ActivityOwner(this, equalizerSwitch, settingsLayout, 7));
        SeekBar bassBoost = (SeekBar) activity.optionsDialog.findViewById(R.id.seek_bar_bass_boots);
        SeekBar virtualizer = (SeekBar) activity.optionsDialog.findViewById(R.id.seek_bar_virtualizer);
        // Listener code 0 is given to the bass boost bar and 1 to the virtualizer bar below.
        bassBoost.setOnSeekBarChangeListener(new ScaledVolumeSeekListener(this, 0));
        AppPrefs.getInstance(activity);
        // Saved values are scaled by 20/1000 with integer division: a stored 1000 gives progress
        // 20, and a stored 49 gives 980/1000 = 0. Anything under 50, including 0, sets the bar to
        // 1 and leaves the effect untouched.
        int bassProgress = App.equalizerPreferences.getInt("BaseBoost", 0);
        if (((bassProgress * 20) / 1000) > 0) {
            bassBoost.setProgress((bassProgress * 20) / 1000);
            // Only a positive scaled value reaches the effect, cast to short; the same number
            // drives both the bar and the effect, so they start in step.
            BassBoostEffect.applyBassBoost((short) ((bassProgress * 20) / 1000), activity);
        } else {
            bassBoost.setProgress(1);
        }
        virtualizer.setOnSeekBarChangeListener(new ScaledVolumeSeekListener(this, 1));
        AppPrefs.getInstance(activity);
        // Same scaling and floor as bass boost, under the key VirtualBoost, applied through
        // EqualizerHelper.
        int virtProgress = App.equalizerPreferences.getInt("VirtualBoost", 0);
        if (((virtProgress * 20) / 1000) > 0) {
            virtualizer.setProgress((virtProgress * 20) / 1000);
            EqualizerHelper.applyVirtualBoost((short) ((virtProgress * 20) / 1000), activity);
        } else {
            virtualizer.setProgress(1);
        }
        // s serves as both the band index and the id given to that band's seek bar.
        short s = 0;
        while (true) {
            Equalizer equalizer = BassBoostHelper.equalizer;
            // The band count is re-read from the static equalizer on each pass; when it is null
            // the count is 0, no band is set up, and the close button below still gets its
            // listener.
            if (s >= (equalizer != null ? equalizer.getNumberOfBands() : (short) 0)) {
                break;
            }
            try {
                // The same range is fetched for every band, so all bars share one scale; a null
                // range leaves their max and progress as the layout set them.
                short[] bandRange = BassBoostHelper.getBandRange();
                // first and second hold the current band's label and seek bar
                second = new VerticalSeekBar(activity.getApplicationContext());
                first = new TextView(activity.getApplicationContext());
                // Bands 0 to 4 map to seek_bar1..5 and level1..5; for index 5 or more, the views
                // created just above stay in first and second, and they are not added to any
                // layout here.
                if (s == 0) {
                    second = (VerticalSeekBar) activity.optionsDialog.findViewById(R.id.seek_bar1);
                    first = (TextView) activity.optionsDialog.findViewById(R.id.level1);
                } else if (s == 1) {
                    second = (VerticalSeekBar) activity.optionsDialog.findViewById(R.id.seek_bar2);
                    first = (TextView) activity.optionsDialog.findViewById(R.id.level2);
                } else if (s == 2) {
                    second = (VerticalSeekBar) activity.optionsDialog.findViewById(R.id.seek_bar3);
                    first = (TextView) activity.optionsDialog.findViewById(R.id.level3);
                } else if (s == 3) {
                    second = (VerticalSeekBar) activity.optionsDialog.findViewById(R.id.seek_bar4);
                    first = (TextView) activity.optionsDialog.findViewById(R.id.level4);
                } else if (s == 4) {
                    second = (VerticalSeekBar) activity.optionsDialog.findViewById(R.id.seek_bar5);
                    first = (TextView) activity.optionsDialog.findViewById(R.id.level5);
                }
                // This writes into the activity's seekBars. An index past its length throws,
                // and the catch below ends setup at that band.
                seekBars[s] = (VerticalSeekBar) second;
                // setId replaces the layout id with the band index (0, 1, …), so after this a
                // lookup by R.id.seek_barN on this dialog no longer finds the bar.
                seekBars[s].setId(s);
                // Progress is offset by the range's low end so it is never negative: with a range
                // of -1500 to 1500, max is 3000 and a band level of 300 shows as 1800.
                if (bandRange != null) {
                    ((VerticalSeekBar) second).setMax(bandRange[1] - bandRange[0]);
                    AppPrefs.getInstance(activity).getClass();
                    // When the saved s_position is below getBandCount(), the bar shows the live
                    // band level, or 0 if the equalizer is null. Otherwise it shows a saved level
                    // keyed "level1" plus the band index, e.g. "level10" for band 0 and "level14"
                    // for band 4.
                    if (App.preferences.getInt("s_position", 0) < BassBoostHelper.getBandCount()) {
                        Equalizer bandEqualizer = BassBoostHelper.equalizer;
                        seekBars[s].setProgress((bandEqualizer == null ? (short) 0 : bandEqualizer.getBandLevel(s)) - bandRange[0]);
                    } else {
                        AppPrefs.getInstance(activity);
                        SharedPreferences preferences = App.equalizerPreferences;
                        seekBars[s].setProgress(preferences.getInt("level1" + s, 0) - bandRange[0]);
                    }
                }
                Equalizer freqEqualizer = BassBoostHelper.equalizer;
                // Android's Equalizer reports centre frequencies in milliHertz, so dividing by
                // 1000 gives Hz: 60000 becomes "60Hz". Values of 1,000,000 or more (1 kHz and up)
                // skip the update and keep the label's layout text.
                int centerFreq = freqEqualizer != null ? freqEqualizer.getCenterFreq(s) : 0;
                if (centerFreq < 1000000) {
                    ((TextView) first).setText(centerFreq / 1000 + "Hz");
                }
                ((VerticalSeekBar) second).setOnSeekBarChangeListener(new EqualizerBandSeekListener(this, bandRange, s, 0));
                s++;
            } catch (Exception e) {
                e.printStackTrace();
                Log.d("", "Failed to init eq");
                return;
            }
        }
        // Reached only after every band was set up. Code 3 is this dialog's close action; the
        // PvideoActivity builder uses 6.
        closeBtn.setOnClickListener(new ClickHandler(this, 3));
    }

    @Override
    public final void onClick(View v) {
        // Each case casts owner, first and second to fixed types, so the constructor used must
        // match the kind.
        switch (kind) {
            case 0: {
                // Album details open only when the adapter has its loader (DelayedAlbumLoader).
                MultiViewAdapter adapter = (MultiViewAdapter) owner;
                // The adapter's context must be a DelayedAlbumLoader or this cast throws; a null
                // context makes the click do nothing.
                DelayedAlbumLoader albumHolder = (DelayedAlbumLoader) adapter.context;
                if (albumHolder != null) {
                    LinearLayout layout = ((AlbumViewHolder) first).linearLayout;
                    Fragment detailFragment = new AlbumDetailFragment();
                    Bundle args = new Bundle();
                    TrackInfo albumInfo = (TrackInfo) second;
                    // The track's title, artist and uri string fill the three keys in that order;
                    // a null uri throws before the fragment is shown.
                    args.putString("ALBUM_ID", albumInfo.title);
                    args.putString("ALBUM_NAME", albumInfo.artist);
                    args.putString("SONG_ART", albumInfo.uri.toString());
                    detailFragment.setArguments(args);
                    // The loader's AlbumsFragment must be in a MainActivity.
                    AlbumsFragment albumsFragment = albumHolder.fragment;
                    ((MainActivity) albumsFragment.requireActivity()).showFragment(detailFragment, albumsFragment.getActivity(), v);
                }
                return;
            }
            // Deletes the video picked from a list's options dialog. A checked box removes it
            // through the MediaStore, and an unchecked one adds it to the persisted delete list.
            // Both end by dismissing the dialog unless the API 30 lookup fails with no cursor,
            // which dismisses and returns early.
            case 1: {
                CheckBox checkBox = (CheckBox) first;
                VideoActionListener listener = (VideoActionListener) owner;
                Dialog dialog = (Dialog) second;
                VideoOptionsClickListener options = listener.options;
                if (checkBox.isChecked()) {
                    // On API 30 and up, the path is resolved to a MediaStore id, and requestDelete
                    // receives the resulting content Uri instead of a file delete happening here.
                    // This branch does no list, favourites or toast work of its own.
                    if (Build.VERSION.SDK_INT >= 30) {
                        String path = options.video.path;
                        // lastPath is set before the query, so it holds this path even when the
                        // lookup finds no row.
                        AppUtils.lastPath = path;
                        Cursor cursor = null;
                        try {
                            try {
                                // The query matches the _data column against the exact path. When
                                // no row matches, moveToFirst is false, nothing is requested, and
                                // the dialog is simply closed.
                                cursor = ((FragmentActivity) options.adapter.host).getContentResolver().query(options.adapter.videoUri,
                                        new String[]{"_id"}, "_data= ?", new String[]{path}, null);
                                int idIndex = cursor.getColumnIndex("_id");
                                if (cursor.moveToFirst()) {
                                    String id = String.valueOf(cursor.getInt(idIndex));
                                    Uri imageUri = Uri.withAppendedPath(options.adapter.videoUri, id);
                                    // selection is replaced with a one-element list, so any
                                    // earlier selection on the adapter is dropped before
                                    // requestDelete.
                                    options.adapter.selection = new ArrayList<>();
                                    options.adapter.selection.add(imageUri);
                                    AppUtils.lastPosition = options.group;
                                    AppUtils.needsRefresh = true;
                                    ListAdapter deleteAdapter = options.adapter;
                                    Activity activity = deleteAdapter.host;
                                    deleteAdapter.requestDelete(deleteAdapter.selection);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                if (cursor == null) {
                                    dialog.dismiss();
                                    return;
                                }
                            }
                            cursor.close();
                        } catch (Throwable error) {
                            if (cursor != null) {
                                cursor.close();
                            }
                            throw error;
                        }
                    } else {
                        // Below API 30, the row is deleted from the external Files table by path,
                        // and the delete is repeated once if the file still exists. When the file
                        // is already gone, the MediaStore is untouched, but the steps below still
                        // run.
                        File file = new File(options.video.path);
                        if (file.exists()) {
                            String absolutePath = file.getAbsolutePath();
                            FragmentActivity hostActivity = (FragmentActivity) options.adapter.host;
                            String[] selectionArgs = {absolutePath};
                            ContentResolver contentResolver = hostActivity.getContentResolver();
                            Uri fileUri = MediaStore.Files.getContentUri("external");
                            contentResolver.delete(fileUri, "_data=?", selectionArgs);
                            if (file.exists()) {
                                contentResolver.delete(fileUri, "_data=?", selectionArgs);
                            }
                            file.exists();
                        }
                        // needsRefresh is set whether or not the file existed.
                        AppUtils.needsRefresh = true;
                        String videoPath = options.video.path;
                        DeletedItemsStore.getFavorites((FragmentActivity) options.adapter.host);
                        // Drops favourites whose path matches this video, ignoring
                        // case, so a permanently deleted file is not left listed there.
                        for (int i = 0; i < DeletedItemsStore.getFavorites((FragmentActivity) options.adapter.host).size(); i++) {
                            if (DeletedItemsStore.getFavorites((FragmentActivity) options.adapter.host).get(i).path.equalsIgnoreCase(videoPath)) {
                                DeletedItemsStore.removeFavorite(i, (FragmentActivity) options.adapter.host);
                            }
                        }
                        // When the search header is visible, the item also leaves
                        // the adapter list and VideoListFragment's handler gets message 1.
                        // Otherwise this branch leaves the adapter list unchanged.
                        if (MainActivity.headerSearchLayout.getVisibility() == View.VISIBLE) {
                            AppUtils.fragmentPendingBack = true;
                            // remove takes group as an index, so group must be a valid position in
                            // videos or this throws.
                            options.adapter.videos.remove(options.group);
                            Message message = new Message();
                            message.what = 1;
                            VideoListFragment.handler.sendMessage(message);
                        }
                        // The scanned list drops it as well (it may be the adapter's list), so
                        // the next refresh does not show it again.
                        AppUtils.cachedVideos.remove(options.video);
                        ArrayList mediaList = AppUtils.currentVideoList;
                        int index;
                        // The success or failure toast depends only on whether group is a valid
                        // index in currentVideoList (the select-all list), not on the outcome of the deletion above. Toast
                        // duration 0 is LENGTH_SHORT.
                        if (mediaList != null && (index = options.group) >= 0 && index < mediaList.size()) {
                            // Removed by record: group indexes the shown list, which may be sorted.
                            AppUtils.currentVideoList.remove(options.video);
                            FragmentActivity ctx = (FragmentActivity) options.adapter.host;
                            Toast.makeText(ctx, ctx.getResources().getString(R.string.delete_toast), 0).show();
                        } else {
                            FragmentActivity failedCtx = (FragmentActivity) options.adapter.host;
                            Toast.makeText(failedCtx, failedCtx.getResources().getString(R.string.delete_failed), 0).show();
                            ArrayList remaining = AppUtils.currentVideoList;
                            if (remaining != null) {
                                remaining.size();
                            }
                        }
                        // Runs after every list change so the RecyclerView redraws once with the
                        // final state.
                        options.adapter.notifyDataSetChanged();
                    }
                } else {
                    // Unchecked box: the file stays and the video is appended to
                    // AppUtils.deleteList. A null or empty list is replaced by a new one rather
                    // than reused.
                    if (AppUtils.deleteList != null && AppUtils.deleteList.size() > 0) {
                        AppUtils.deleteList.add(options.video);
                    } else {
                        AppUtils.deleteList = new ArrayList<>();
                        AppUtils.deleteList.add(options.video);
                    }
                    DeletedItemsStore.getFavorites((FragmentActivity) options.adapter.host);
                    for (int i = 0; i < DeletedItemsStore.getFavorites((FragmentActivity) options.adapter.host).size(); i++) {
                        if (DeletedItemsStore.getFavorites((FragmentActivity) options.adapter.host).get(i).path.equalsIgnoreCase(options.video.path)) {
                            DeletedItemsStore.removeFavorite(i, (FragmentActivity) options.adapter.host);
                        }
                    }
                    // The whole list is written as JSON under mydeletelist with commit, which
                    // writes synchronously on the click thread, so the hidden set persists across
                    // restarts.
                    SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences((FragmentActivity) options.adapter.host).edit();
                    edit.putString("mydeletelist", new Gson().toJson(AppUtils.deleteList));
                    edit.commit();
                    AppUtils.needsRefresh = true;
                    // Unlike the checked path, this removes the item at group from the adapter
                    // list in both header states; only the visible-header case also sends message
                    // 1 to VideoListFragment.
                    if (MainActivity.headerSearchLayout.getVisibility() == View.VISIBLE) {
                        AppUtils.fragmentPendingBack = true;
                        options.adapter.videos.remove(options.group);
                        Message message = new Message();
                        message.what = 1;
                        VideoListFragment.handler.sendMessage(message);
                    } else {
                        options.adapter.videos.remove(options.group);
                    }
                    // cachedVideos drops the record here too, before the currentVideoList check
                    // decides the toast.
                    AppUtils.cachedVideos.remove(options.video);
                    ArrayList mediaList = AppUtils.currentVideoList;
                    int index;
                    if (mediaList != null && (index = options.group) >= 0 && index < mediaList.size()) {
                        // Removed by record: group indexes the shown list, which may be sorted.
                        AppUtils.currentVideoList.remove(options.video);
                        FragmentActivity ctx = (FragmentActivity) options.adapter.host;
                        Toast.makeText(ctx, ctx.getResources().getString(R.string.delete_toast), 0).show();
                    } else {
                        FragmentActivity failedCtx = (FragmentActivity) options.adapter.host;
                        Toast.makeText(failedCtx, failedCtx.getResources().getString(R.string.delete_failed), 0).show();
                        ArrayList remaining = AppUtils.currentVideoList;
                        if (remaining != null) {
                            remaining.size();
                        }
                    }
                    options.adapter.notifyDataSetChanged();
                }
                // Reached after either branch unless the API 30 lookup returned early or an error
                // was rethrown.
                dialog.dismiss();
                return;
            }
            // Hides the keyboard for the EditText in first using the adapter's host, then
            // dismisses second, which must be non-null here, unlike kind 4.
            case 2: {
                ListAdapter searchAdapter = (ListAdapter) owner;
                FragmentActivity fragmentActivity = (FragmentActivity) searchAdapter.host;
                ListAdapter.hideKeyboardFromFragment((EditText) first, fragmentActivity);
                ((Dialog) second).dismiss();
                return;
            }
            // Same flow as kind 1 for a folder's video list, reached through
            // VideoMenuClickListener.item, with position in place of group.
            // FolderActivity.headerLayout decides whether FolderActivity.handler gets message 1,
            // and the success toast is shown without any index check.
            case 3: {
                CheckBox folderCheckBox = (CheckBox) first;
                VideoMenuClickListener folderAction = (VideoMenuClickListener) owner;
                Dialog optionDialog = (Dialog) second;
                VideoOptionClickListener clickListener = folderAction.item;
                if (folderCheckBox.isChecked()) {
                    // Same API 30 lookup as kind 1, except that filePath is also recorded while
                    // the folder header is visible.
                    if (Build.VERSION.SDK_INT >= 30) {
                        String path = clickListener.item.path;
                        AppUtils.lastPath = path;
                        Cursor cursor = null;
                        try {
                            try {
                                cursor = clickListener.adapter.host.getContentResolver().query(clickListener.adapter.videoUri,
                                        new String[]{"_id"}, "_data= ?", new String[]{path}, null);
                                int idIndex = cursor.getColumnIndex("_id");
                                if (cursor.moveToFirst()) {
                                    String id = String.valueOf(cursor.getInt(idIndex));
                                    Uri imageUri = Uri.withAppendedPath(clickListener.adapter.videoUri, id);
                                    clickListener.adapter.selection = new ArrayList<>();
                                    clickListener.adapter.selection.add(imageUri);
                                    AppUtils.lastPosition = clickListener.position;
                                    AppUtils.needsRefresh = true;
                                    if (FolderActivity.headerLayout.getVisibility() == View.VISIBLE) {
                                        AppUtils.filePath = clickListener.item.path;
                                    }
                                    ListAdapter folderDeleteAdapter = clickListener.adapter;
                                    Activity activity = folderDeleteAdapter.host;
                                    folderDeleteAdapter.requestDelete(folderDeleteAdapter.selection);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                if (cursor == null) {
                                    optionDialog.dismiss();
                                    return;
                                }
                            }
                            cursor.close();
                        } catch (Throwable error) {
                            if (cursor != null) {
                                cursor.close();
                            }
                            throw error;
                        }
                    } else {
                        File file = new File(clickListener.item.path);
                        if (file.exists()) {
                            String filePath = file.getAbsolutePath();
                            String[] selectionArgs = {filePath};
                            ContentResolver resolver = clickListener.adapter.host.getContentResolver();
                            Uri filesUri = MediaStore.Files.getContentUri("external");
                            resolver.delete(filesUri, "_data=?", selectionArgs);
                            if (file.exists()) {
                                resolver.delete(filesUri, "_data=?", selectionArgs);
                            }
                            file.exists();
                        }
                        // cachedVideos is cleared before the header check here, whereas kind 1
                        // clears it after the favourites step.
                        AppUtils.needsRefresh = true;
                        AppUtils.cachedVideos.remove(clickListener.item);
                        // With the header visible, filePath is recorded and message 1 is sent
                        // while the adapter list is left as is; otherwise the item at position is
                        // removed directly.
                        if (FolderActivity.headerLayout.getVisibility() == View.VISIBLE) {
                            AppUtils.filePath = clickListener.item.path;
                            Message refreshMsg = new Message();
                            refreshMsg.what = 1;
                            FolderActivity.handler.sendMessage(refreshMsg);
                        } else {
                            clickListener.adapter.videos.remove(clickListener.position);
                        }
                        String videoPath = clickListener.item.path;
                        DeletedItemsStore.getFavorites(clickListener.adapter.host);
                        for (int i = 0; i < DeletedItemsStore.getFavorites(clickListener.adapter.host).size(); i++) {
                            if (DeletedItemsStore.getFavorites(clickListener.adapter.host).get(i).path.equalsIgnoreCase(videoPath)) {
                                DeletedItemsStore.removeFavorite(i, clickListener.adapter.host);
                            }
                        }
                        Context ctx = clickListener.adapter.host;
                        Toast.makeText(ctx, ctx.getResources().getString(R.string.delete_toast), 0).show();
                        clickListener.adapter.notifyDataSetChanged();
                    }
                } else {
                    // Same deleteList handling and JSON persistence as kind 1.
                    if (AppUtils.deleteList != null && AppUtils.deleteList.size() > 0) {
                        AppUtils.deleteList.add(clickListener.item);
                    } else {
                        AppUtils.deleteList = new ArrayList<>();
                        AppUtils.deleteList.add(clickListener.item);
                    }
                    DeletedItemsStore.getFavorites(clickListener.adapter.host);
                    for (int i = 0; i < DeletedItemsStore.getFavorites(clickListener.adapter.host).size(); i++) {
                        if (DeletedItemsStore.getFavorites(clickListener.adapter.host).get(i).path.equalsIgnoreCase(clickListener.item.path)) {
                            DeletedItemsStore.removeFavorite(i, clickListener.adapter.host);
                        }
                    }
                    SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(clickListener.adapter.host).edit();
                    edit.putString("mydeletelist", new Gson().toJson(AppUtils.deleteList));
                    edit.commit();
                    AppUtils.needsRefresh = true;
                    AppUtils.cachedVideos.remove(clickListener.item);
                    // The header case records filePath and sends message 1, and the removals below
                    // run in either case.
                    if (FolderActivity.headerLayout.getVisibility() == View.VISIBLE) {
                        AppUtils.filePath = clickListener.item.path;
                        Message refreshMsg = new Message();
                        refreshMsg.what = 1;
                        FolderActivity.handler.sendMessage(refreshMsg);
                    }
                    // The same position is removed from both videos and the activity's
                    // originalFolders, so both lists must hold this item at that index.
                    clickListener.adapter.videos.remove(clickListener.position);
                    ((FolderActivity) clickListener.adapter.host).originalFolders.remove(clickListener.position);
                    Context ctx = clickListener.adapter.host;
                    Toast.makeText(ctx, ctx.getResources().getString(R.string.delete_toast), 0).show();
                    clickListener.adapter.notifyDataSetChanged();
                }
                optionDialog.dismiss();
                return;
            }
            // Like kind 2 but through hideKeyboard, and a null dialog is allowed.
            case 4: {
                ListAdapter clearAdapter = (ListAdapter) owner;
                Activity hostActivity = clearAdapter.host;
                ListAdapter.hideKeyboard((EditText) first, hostActivity);
                Dialog clearDialog = (Dialog) second;
                if (clearDialog != null) {
                    clearDialog.dismiss();
                }
                return;
            }
            case 5: {
                MultiViewAdapter multiAdapter = (MultiViewAdapter) owner;
                // The adapter's context must be a ViewBridge; a null context makes the click do
                // nothing.
                ViewBridge bridge = (ViewBridge) multiAdapter.context;
                if (bridge != null) {
                    LinearLayout linearLayout = ((ArtistViewHolder) first).layout;
                    bridge.openArtistFragment(v, (ArtistEntry) second);
                }
                return;
            }
            case 6: {
                ((Dialog) first).dismiss();
                MenuActionListener menuListener = (MenuActionListener) owner;
                MainActivity mainActivity = menuListener.activity;
                boolean checked = ((CheckBox) second).isChecked();
                ProgressDialog progress = mainActivity.progressDialog;
                new DeleteMediaTask(mainActivity, checked, progress).execute(new Void[0]);
                return;
            }
            // owner here is the dialog builder that created this listener, and first and second
            // are the switch and settings layout it passed. The flag is saved in AppPrefs before
            // the activity applies it, and the visibility follows the rule set when the dialog
            // opened.
            case 7: {
                SwitchCompat switchCompat = (SwitchCompat) first;
                ActivityOwner holder = (ActivityOwner) owner;
                LinearLayout equalizerSettingsView = (LinearLayout) second;
                NewPvideoActivity activity = (NewPvideoActivity) holder.owner;
                if (switchCompat.isChecked()) {
                    AppPrefs.getInstance(activity.getApplicationContext()).getClass();
                    AppPrefs.setEnabled(Boolean.TRUE);
                    NewPvideoActivity.setEqualizerEnabled(activity, Boolean.TRUE);
                    equalizerSettingsView.setVisibility(View.GONE);
                } else {
                    AppPrefs.getInstance(activity.getApplicationContext()).getClass();
                    AppPrefs.setEnabled(Boolean.FALSE);
                    NewPvideoActivity.setEqualizerEnabled(activity, Boolean.FALSE);
                    equalizerSettingsView.setVisibility(View.VISIBLE);
                }
                return;
            }
            case 8:
                showEqualizerDialog(v);
                return;
            // Same as kind 7 for PvideoActivity, whose effects are switched through
            // setEffectsEnabled.
            case 9: {
                SwitchCompat switchCompat = (SwitchCompat) first;
                ActivityOwner holder = (ActivityOwner) owner;
                LinearLayout equalizerView = (LinearLayout) second;
                PvideoActivity activity = (PvideoActivity) holder.owner;
                if (switchCompat.isChecked()) {
                    AppPrefs.getInstance(activity.getApplicationContext()).getClass();
                    AppPrefs.setEnabled(Boolean.TRUE);
                    PvideoActivity.setEffectsEnabled(activity, Boolean.TRUE);
                    equalizerView.setVisibility(View.GONE);
                } else {
                    AppPrefs.getInstance(activity.getApplicationContext()).getClass();
                    AppPrefs.setEnabled(Boolean.FALSE);
                    PvideoActivity.setEffectsEnabled(activity, Boolean.FALSE);
                    equalizerView.setVisibility(View.VISIBLE);
                }
                return;
            }
            // Builds the PvideoActivity effects dialog with the same steps as showEqualizerDialog.
            // It uses that activity's equalizerBars and presetList, a delayed task coded 18,
            // adapter mode 3, spinner code 1, SeekProgressListener for the two boost bars, switch
            // kind 9 and close action 6.
            default: {
                new Handler().postDelayed(new DelayedControlsTask(this, 18), 1500L);
                PvideoActivity activity = (PvideoActivity) owner;
                VerticalSeekBar[] seekBars = activity.equalizerBars;
                Dialog equalizerDialog = new Dialog(activity);
                activity.optionsDialog = equalizerDialog;
                equalizerDialog.setContentView(R.layout.equalizer_dialog);
                activity.optionsDialog.getWindow().setGravity(Gravity.BOTTOM);
                activity.optionsDialog.getWindow().setLayout(-1, -2);
                activity.optionsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                activity.optionsDialog.setCancelable(true);
                activity.optionsDialog.show();
                ImageView closeBtn = (ImageView) activity.optionsDialog.findViewById(R.id.imgClose);
                LinearLayout settingsLayout = (LinearLayout) activity.optionsDialog.findViewById(R.id.llEqualizerView);
                SwitchCompat equalizerSwitch = (SwitchCompat) activity.optionsDialog.findViewById(R.id.switch_button);
                Spinner presetSpinner = (Spinner) activity.optionsDialog.findViewById(R.id.reverb_spinner);
                RecyclerView equalizerRecyclerView = activity.equalizerList = (RecyclerView) activity.optionsDialog.findViewById(R.id.rvEqualizer);
                LinearLayoutManager layoutManager = new LinearLayoutManager(activity.getApplicationContext(), 0, false);
                equalizerRecyclerView.setLayoutManager(layoutManager);
                activity.equalizerList.setFocusable(true);
                activity.equalizerList.setHasFixedSize(true);
                Context context = activity.getApplicationContext();
                ArrayList equalizerItems = PvideoActivity.presetList;
                MultiViewAdapter optionsAdapter = new MultiViewAdapter(activity, context, equalizerItems, 3);
                activity.equalizerAdapter = optionsAdapter;
                activity.equalizerList.setAdapter(optionsAdapter);
                activity.equalizerAdapter.notifyDataSetChanged();
                ArrayList<String> presetList = new ArrayList<>();
                presetList.add(activity.getString(R.string.preset_none));
                presetList.add(activity.getString(R.string.preset_large_hall));
                presetList.add(activity.getString(R.string.preset_large_room));
                presetList.add(activity.getString(R.string.preset_medium_hall));
                presetList.add(activity.getString(R.string.preset_medium_room));
                presetList.add(activity.getString(R.string.preset_small_room));
                presetList.add(activity.getString(R.string.preset_plate));
                ArrayAdapter<String> presetAdapter = new ArrayAdapter<>(activity.getApplicationContext(), R.layout.custom_textview_to_spinner, presetList);
                presetAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                presetSpinner.setAdapter(presetAdapter);
                presetSpinner.setOnItemSelectedListener(new PresetSpinnerListener(1, this));
                AppPrefs.getInstance(activity.getApplicationContext()).getClass();
                equalizerSwitch.setChecked(AppPrefs.isEnabled());
                AppPrefs.getInstance(activity.getApplicationContext()).getClass();
                if (AppPrefs.isEnabled()) {
                    settingsLayout.setVisibility(View.GONE);
                } else {
                    settingsLayout.setVisibility(View.VISIBLE);
                }
                equalizerSwitch.setOnClickListener(new ActivityOwner(this, equalizerSwitch, settingsLayout, 9));
                SeekBar bassBoost = (SeekBar) activity.optionsDialog.findViewById(R.id.seek_bar_bass_boots);
                SeekBar virtualizer = (SeekBar) activity.optionsDialog.findViewById(R.id.seek_bar_virtualizer);
                bassBoost.setOnSeekBarChangeListener(new SeekProgressListener(this, 0));
                AppPrefs.getInstance(activity);
                int bassProgress = App.equalizerPreferences.getInt("BaseBoost", 0);
                // Same scaling as in showEqualizerDialog: a stored 500 gives 10, and anything
                // under 50 floors to 0, so the bar is set to 1 without touching the effect.
                if (((bassProgress * 20) / 1000) > 0) {
                    bassBoost.setProgress((bassProgress * 20) / 1000);
                    BassBoostEffect.applyBassBoost((short) ((bassProgress * 20) / 1000), activity);
                } else {
                    bassBoost.setProgress(1);
                }
                virtualizer.setOnSeekBarChangeListener(new SeekProgressListener(this, 1));
                AppPrefs.getInstance(activity);
                int virtProgress = App.equalizerPreferences.getInt("VirtualBoost", 0);
                if (((virtProgress * 20) / 1000) > 0) {
                    virtualizer.setProgress((virtProgress * 20) / 1000);
                    EqualizerHelper.applyVirtualBoost((short) ((virtProgress * 20) / 1000), activity);
                } else {
                    virtualizer.setProgress(1);
                }
                short s = 0;
                while (true) {
                    Equalizer equalizer = BassBoostHelper.equalizer;
                    if (s >= (equalizer != null ? equalizer.getNumberOfBands() : (short) 0)) {
                        // Here the close listener is set only when the loop runs out of bands; a
                        // band that throws goes through the catch and returns without it.
                        closeBtn.setOnClickListener(new ClickHandler(this, 6));
                        return;
                    }
                    try {
                        short[] bandRange = BassBoostHelper.getBandRange();
                        // first and second hold the current band's label and seek bar
                        second = new VerticalSeekBar(activity.getApplicationContext());
                        first = new TextView(activity.getApplicationContext());
                        if (s == 0) {
                            second = (VerticalSeekBar) activity.optionsDialog.findViewById(R.id.seek_bar1);
                            first = (TextView) activity.optionsDialog.findViewById(R.id.level1);
                        } else if (s == 1) {
                            second = (VerticalSeekBar) activity.optionsDialog.findViewById(R.id.seek_bar2);
                            first = (TextView) activity.optionsDialog.findViewById(R.id.level2);
                        } else if (s == 2) {
                            second = (VerticalSeekBar) activity.optionsDialog.findViewById(R.id.seek_bar3);
                            first = (TextView) activity.optionsDialog.findViewById(R.id.level3);
                        } else if (s == 3) {
                            second = (VerticalSeekBar) activity.optionsDialog.findViewById(R.id.seek_bar4);
                            first = (TextView) activity.optionsDialog.findViewById(R.id.level4);
                        } else if (s == 4) {
                            second = (VerticalSeekBar) activity.optionsDialog.findViewById(R.id.seek_bar5);
                            first = (TextView) activity.optionsDialog.findViewById(R.id.level5);
                        }
                        // Writes into PvideoActivity.equalizerBars; an index past its length
                        // throws and ends setup at that band through the catch.
                        seekBars[s] = (VerticalSeekBar) second;
                        seekBars[s].setId(s);
                        if (bandRange != null) {
                            ((VerticalSeekBar) second).setMax(bandRange[1] - bandRange[0]);
                            AppPrefs.getInstance(activity).getClass();
                            if (App.preferences.getInt("s_position", 0) < BassBoostHelper.getBandCount()) {
                                Equalizer bandEqualizer = BassBoostHelper.equalizer;
                                seekBars[s].setProgress((bandEqualizer == null ? (short) 0 : bandEqualizer.getBandLevel(s)) - bandRange[0]);
                            } else {
                                AppPrefs.getInstance(activity);
                                SharedPreferences preferences = App.equalizerPreferences;
                                seekBars[s].setProgress(preferences.getInt("level1" + s, 0) - bandRange[0]);
                            }
                        }
                        Equalizer freqEqualizer = BassBoostHelper.equalizer;
                        int centerFreq = freqEqualizer != null ? freqEqualizer.getCenterFreq(s) : 0;
                        if (centerFreq < 1000000) {
                            ((TextView) first).setText(centerFreq / 1000 + "Hz");
                        }
                        ((VerticalSeekBar) second).setOnSeekBarChangeListener(new EqualizerBandSeekListener(this, bandRange, s, 1));
                        s++;
                        continue;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
            }
        }
    }
}
