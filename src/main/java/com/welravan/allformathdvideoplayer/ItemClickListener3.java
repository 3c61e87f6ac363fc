/*
 * Handles a click on one row of a RecyclerView. The row's adapter, its position and an action code
 * are fixed when the listener is built. The action code picks the adapter type to cast to and what
 * the click does: open a video or image screen, open a folder, pick an equalizer preset, delete a
 * media file, or remove a queued item. Several branches write static state read elsewhere, such as
 * the preset lists, AppUtils fields and ServiceController.INSTANCE.pendingItems. Each branch ends
 * by starting an activity, asking for a delete, or calling notifyDataSetChanged so the list
 * redraws.
 */
package com.welravan.allformathdvideoplayer;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.media.audiofx.Equalizer;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.welravan.allformathdvideoplayer.ads.App;
import com.welravan.allformathdvideoplayer.wp.ImageActivity;
import com.welravan.allformathdvideoplayer.wp.VideoActivitywp;

import java.util.ArrayList;

/**
 * Click listener shared by several adapters; {@code actionType} selects what a click does.
 */
public final class ItemClickListener3 implements android.view.View.OnClickListener {
    /**
     * Codes 0 to 5 each have their own branch; any other value falls to the default branch, which
     * treats the target as a MediaRowAdapter.
     */
    public final int actionType;

    /**
     * Cast to the concrete adapter that matches actionType; a mismatched pair throws
     * ClassCastException on click.
     */
    public final RecyclerView.Adapter target;
    /**
     * Index into the adapter's list, captured at construction; it is not updated if that list
     * later shifts.
     */
    public final int position;

    public ItemClickListener3(final RecyclerView.Adapter target, int position, int actionType) {
        this.actionType = actionType;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        Cursor cursor = null;
        switch (this.actionType) {
            case 5:
                StatusCopier statusCopier = (StatusCopier) this.target;
                Intent intent = new Intent(statusCopier.activity, VideoActivitywp.class);
                intent.putExtra("Vplay", ((MediaRecord) statusCopier.items.get(this.position)).name);
                // The whole list goes to the player as one Gson JSON string, next to the clicked
                // name and index.
                intent.putExtra("list_as_string", new Gson().toJson(statusCopier.items));
                intent.putExtra("position", this.position);
                statusCopier.activity.startActivity(intent);
                return;
            case 3:
                MultiViewAdapter multiViewAdapter = (MultiViewAdapter) this.target;
                // Every entry is replaced by a new NamedFlag with the same name, and only the
                // clicked index gets true, so exactly one preset shows as selected.
                for (int i = 0; i < NewPvideoActivity.equalizerPresets.size(); i++) {
                    if (i == this.position) {
                        NewPvideoActivity.equalizerPresets.set(i, new NamedFlag(((NamedFlag) NewPvideoActivity.equalizerPresets.get(i)).name, true));
                    } else {
                        NewPvideoActivity.equalizerPresets.set(i, new NamedFlag(((NamedFlag) NewPvideoActivity.equalizerPresets.get(i)).name, false));
                    }
                }
                // Guards the preset work; an index past the list skips the equalizer update but
                // still refreshes the rows.
                if (this.position < NewPvideoActivity.equalizerPresets.size()) {
                    NewPvideoActivity newPvideoActivity = (NewPvideoActivity) multiViewAdapter.context;
                    // Called before App.preferences is read; each use of App.preferences or
                    // App.eqPreferences in this listener follows such a call.
                    PreferenceStore.from(newPvideoActivity.getApplicationContext());
                    SharedPreferences.Editor editor = App.preferences.edit();
                    // The chosen index is saved under "s_position".
                    editor.putInt("s_position", this.position);
                    editor.apply();
                    short presetCount = EqualizerHolder.getPresetCount();
                    Equalizer equalizer = EqualizerHolder.equalizer;
                    // With no equalizer the band count is 0, so neither band loop runs.
                    short numberOfBands = equalizer != null ? equalizer.getNumberOfBands() : (short) 0;
                    // A count of -1 is treated as unavailable, and the seek bars are left as they
                    // are.
                    if (presetCount != -1 && numberOfBands != -1) {
                        VerticalSeekBar[] seekBars = newPvideoActivity.seekBars;
                        // Indexes below presetCount are the device's presets; higher ones are
                        // custom. For example, with 5 presets, index 5 takes the custom branch,
                        // and band 2 reads the key "level12".
                        if (this.position < presetCount) {
                            EqualizerHolder.setPreset((short) this.position);
                            for (short band = 0; band < numberOfBands; band = (short) (band + 1)) {
                                short[] bandRange = EqualizerHolder.getBandRange();
                                Equalizer equalizer2 = EqualizerHolder.equalizer;
                                short bandLevel = equalizer2 != null ? equalizer2.getBandLevel(band) : (short) 0;
                                // Bands with no matching seek bar are skipped, as are bands when
                                // no range is returned.
                                if (bandRange != null && band < seekBars.length) {
                                    // Progress is the level minus the range minimum, so the bar
                                    // starts at 0; with a range starting at -1500, a level of -300
                                    // gives 1200.
                                    seekBars[band].setProgress(bandLevel - bandRange[0]);
                                }
                            }
                        } else {
                            for (int band = 0; band < numberOfBands; band++) {
                                short[] bandRange = EqualizerHolder.getBandRange();
                                if (bandRange != null && band < seekBars.length) {
                                    PreferenceStore.from((Context) multiViewAdapter.host);
                                    // Custom levels come from the stored "level1" + band values,
                                    // with 0 as the default, and get the same offset from the
                                    // range minimum.
                                    seekBars[band].setProgress(App.eqPreferences.getInt("level1" + band, 0) - bandRange[0]);
                                }
                            }
                        }
                    }
                }
                // Redraws the rows so the new selected flags show.
                multiViewAdapter.notifyDataSetChanged();
                return;
            case 4:
                MultiViewAdapter multiViewAdapter2 = (MultiViewAdapter) this.target;
                // Same preset flow as code 3, but for PvideoActivity's list and equalizerBars. The
                // index is also saved to AppUtils before any bounds check.
                AppUtils.selectedPresetPosition = this.position;
                for (int i = 0; i < PvideoActivity.presetList.size(); i++) {
                    if (i == this.position) {
                        PvideoActivity.presetList.set(i, new NamedFlag(((NamedFlag) PvideoActivity.presetList.get(i)).name, true));
                    } else {
                        PvideoActivity.presetList.set(i, new NamedFlag(((NamedFlag) PvideoActivity.presetList.get(i)).name, false));
                    }
                }
                if (this.position < PvideoActivity.presetList.size()) {
                    PvideoActivity pvideoActivity = (PvideoActivity) multiViewAdapter2.context;
                    PreferenceStore.from(pvideoActivity.getApplicationContext());
                    SharedPreferences.Editor editor = App.preferences.edit();
                    editor.putInt("s_position", this.position);
                    editor.apply();
                    short presetCount = EqualizerHolder.getPresetCount();
                    Equalizer equalizer = EqualizerHolder.equalizer;
                    short numberOfBands = equalizer != null ? equalizer.getNumberOfBands() : (short) 0;
                    if (presetCount != -1 && numberOfBands != -1) {
                        VerticalSeekBar[] seekBars = pvideoActivity.equalizerBars;
                        if (this.position < presetCount) {
                            EqualizerHolder.setPreset((short) this.position);
                            for (short band = 0; band < numberOfBands; band = (short) (band + 1)) {
                                short[] bandRange = EqualizerHolder.getBandRange();
                                Equalizer equalizer2 = EqualizerHolder.equalizer;
                                short bandLevel = equalizer2 != null ? equalizer2.getBandLevel(band) : (short) 0;
                                if (bandRange != null && band < seekBars.length) {
                                    seekBars[band].setProgress(bandLevel - bandRange[0]);
                                }
                            }
                        } else {
                            for (int band = 0; band < numberOfBands; band++) {
                                short[] bandRange = EqualizerHolder.getBandRange();
                                if (bandRange != null && band < seekBars.length) {
                                    PreferenceStore.from((Context) multiViewAdapter2.host);
                                    seekBars[band].setProgress(App.eqPreferences.getInt("level1" + band, 0) - bandRange[0]);
                                }
                            }
                        }
                    }
                }
                multiViewAdapter2.notifyDataSetChanged();
                return;
            case 1:
                MediaAdapter mediaAdapter = (MediaAdapter) this.target;
                // The group reaches the next screen through this static field, since the intent
                // carries no extras.
                AppUtils.currentGroup = (MediaGroup) mediaAdapter.items.get(this.position);
                Intent folderIntent = new Intent(mediaAdapter.activity, FolderActivity.class);
                mediaAdapter.activity.startActivity(folderIntent);
                return;
            case 0:
                MediaAdapter mediaAdapter2 = (MediaAdapter) this.target;
                // Below API 30 a confirm dialog is shown, and its OK button gets this listener. On
                // API 30 and up, the file's MediaStore id is looked up and a delete request is
                // made.
                if (Build.VERSION.SDK_INT < 30) {
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mediaAdapter2.activity).setTitle(((MediaListFragment) mediaAdapter2.host).getResources().getString(R.string.delete_txt)).setMessage(((MediaListFragment) mediaAdapter2.host).getResources().getString(R.string.delete_txt1)).setNegativeButton(mediaAdapter2.activity.getString(R.string.cancel), new DialogNegativeListener(0)).setPositiveButton(mediaAdapter2.activity.getString(R.string.ok), new DeleteConfirmListener(this, 0));
                    dialogBuilder.show();
                } else if (((MediaRecord) mediaAdapter2.items.get(this.position)).name.contains(".mp4")) {
                    String[] projection = {"_id"};
                    String[] selectionArgs = {((MediaRecord) mediaAdapter2.items.get(this.position)).path};
                    try {
                        try {
                            // Selects _id from rows whose _data column equals the item's path.
                            cursor = ((MediaListFragment) mediaAdapter2.host).requireActivity().getContentResolver().query(((MediaListFragment) mediaAdapter2.host).videoUri, projection, "_data= ?", selectionArgs, null);
                            int columnIndex = cursor.getColumnIndex("_id");
                            // No matching row means no delete request is made.
                            if (cursor.moveToFirst()) {
                                // The content URI is the collection URI with the id appended; id
                                // 42 gives the collection URI followed by "/42".
                                Uri contentUri = Uri.withAppendedPath(((MediaListFragment) mediaAdapter2.host).videoUri, String.valueOf(cursor.getInt(columnIndex)));
                                ((MediaListFragment) mediaAdapter2.host).selected = new ArrayList<>();
                                ((MediaListFragment) mediaAdapter2.host).selected.add(contentUri);
                                ((MediaListFragment) mediaAdapter2.host).requestDelete(((MediaListFragment) mediaAdapter2.host).requireActivity(), ((MediaListFragment) mediaAdapter2.host).selected);
                            }
                        } catch (Exception e) {
                            // Failures are logged and swallowed, so the click does nothing
                            // visible.
                            e.printStackTrace();
                        }
                        // The cursor is closed on the normal path, and also in the outer handler
                        // before the throwable is rethrown.
                        if (cursor != null) {
                            cursor.close();
                        }
                    } catch (Throwable th) {
                        if (cursor != null) {
                            cursor.close();
                        }
                        throw th;
                    }
                } else {
                    String[] projection = {"_id"};
                    String[] selectionArgs = {((MediaRecord) mediaAdapter2.items.get(this.position)).path};
                    try {
                        try {
                            cursor = ((MediaListFragment) mediaAdapter2.host).requireActivity().getContentResolver().query(((MediaListFragment) mediaAdapter2.host).imageUri, projection, "_data= ?", selectionArgs, null);
                            int columnIndex = cursor.getColumnIndex("_id");
                            if (cursor.moveToFirst()) {
                                // Same lookup as the video path, but the URI is stored in
                                // selectedPaths instead of selected.
                                Uri contentUri = Uri.withAppendedPath(((MediaListFragment) mediaAdapter2.host).imageUri, String.valueOf(cursor.getInt(columnIndex)));
                                ((MediaListFragment) mediaAdapter2.host).selectedPaths = new ArrayList<>();
                                ((MediaListFragment) mediaAdapter2.host).selectedPaths.add(contentUri);
                                ((MediaListFragment) mediaAdapter2.host).requestDelete(((MediaListFragment) mediaAdapter2.host).requireActivity(), ((MediaListFragment) mediaAdapter2.host).selectedPaths);
                            }
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                        if (cursor != null) {
                            cursor.close();
                        }
                    } catch (Throwable th2) {
                        if (cursor != null) {
                            cursor.close();
                        }
                        throw th2;
                    }
                }
                return;

            case 2:
                ImageAdapter imageAdapter = (ImageAdapter) this.target;
                Intent imageIntent = new Intent(imageAdapter.activity, ImageActivity.class);
                imageIntent.addFlags(335544320);
                // The adapter's thumbSize is passed as the "type" extra.
                imageIntent.putExtra("type", imageAdapter.thumbSize);
                imageIntent.putExtra("Position", this.position);
                // The name comes from the static ImageAdapter.images list, not from this adapter
                // instance.
                imageIntent.putExtra("Vplay", ((MediaRecord) ImageAdapter.images.get(this.position)).name);
                imageAdapter.activity.startActivity(imageIntent);
                return;
            default:
                // Reached for every action code not listed above.
                MediaRowAdapter mediaRowAdapter = (MediaRowAdapter) this.target;

                // An empty list is left alone, with no toast and no refresh.
                if (mediaRowAdapter.items.size() > 0) {
                    mediaRowAdapter.items.remove(this.position);
                    // The service is given this same list object, not a copy of it.
                    ServiceController.INSTANCE.pendingItems = mediaRowAdapter.items;
                    Toast.makeText(mediaRowAdapter.context, "Remove Successfully", Toast.LENGTH_SHORT).show();
                    // When the last item is removed, message 1 is sent to PvideoActivity's
                    // handler.
                    if (mediaRowAdapter.items.size() == 0) {
                        Message message = new Message();
                        message.what = 1;
                        PvideoActivity.volumeHandler.sendMessage(message);
                    }
                    mediaRowAdapter.notifyDataSetChanged();
                }
                return;
        }

    }
}
