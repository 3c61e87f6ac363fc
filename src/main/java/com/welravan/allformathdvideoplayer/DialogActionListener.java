/*
 * Carries out one action from the per-video bottom sheet that OptionClickListener builds: the kind
 * code fixed at construction picks the action, and every branch reads the VideoListAdapter2 and
 * MediaRecord back out of the parent listener's target and data fields. The actions show an info
 * dialog, share the file through a FileProvider URI, hand playback to ServiceController, play
 * through the adapter's callback, or add or remove a favorite. Popup and audio playback store the
 * chosen record and the adapter's whole list in ServiceController.INSTANCE. Favorites go to the
 * "videoFavorite" key of the "Video" preferences.
 */
package com.welravan.allformathdvideoplayer;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;

public final class DialogActionListener implements View.OnClickListener {
    /**
     * OptionClickListener passes 0 to 6: 0 info, 1 share, 2 popup, 3 play, 4 audio, 5 add
     * favorite; 6, like any other value, takes the default branch and removes the favorite.
     */
    public final int kind;
    /**
     * Its target must be a VideoListAdapter2 and its data a MediaRecord, because every branch
     * casts them without a check.
     */
    public final OptionClickListener parent;
    /**
     * The sheet that holds the tapped row; most branches dismiss it, share only after the chooser
     * step succeeds.
     */
    public final BottomSheetDialog dialog;

    public DialogActionListener(OptionClickListener parent, BottomSheetDialog dialog, int i) {
        kind = i;
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                dialog.dismiss();
                OptionClickListener p = parent;
                VideoListAdapter2 adapter = (VideoListAdapter2) p.target;
                AlertDialog.Builder ab = new AlertDialog.Builder(adapter.activity);
                View dialogLayout = adapter.activity.getLayoutInflater().inflate(R.layout.content_video_info, null);
                MediaRecord item = (MediaRecord) p.data;
                File f = new File(item.path);
                // The shown name is the text after the last '/' of the absolute path, so
                // "/sdcard/Movies/clip.mp4" becomes "clip.mp4".
                String name = f.getAbsolutePath().substring(f.getAbsolutePath().lastIndexOf("/") + 1);
                ((TextView) dialogLayout.findViewById(R.id.txtVideoTitle)).setText(name);
                ((TextView) dialogLayout.findViewById(R.id.txtLocation_value)).setText(item.path);
                TextView fmt = dialogLayout.findViewById(R.id.txtFormat_value);
                // Splits on a literal dot and shows the last piece, so "a.b.mkv" shows "mkv"; a
                // path with no dot shows the whole path.
                String[] segs = item.path.split("\\.");
                fmt.setText(segs[segs.length - 1]);
                ((TextView) dialogLayout.findViewById(R.id.txtDuration_value)).setText(item.uri);
                ((TextView) dialogLayout.findViewById(R.id.txtDateAdded_value)).setText(item.dateAdded);
                ((TextView) dialogLayout.findViewById(R.id.txtFileSize_value)).setText(item.mimeType);
                ((TextView) dialogLayout.findViewById(R.id.txResolution_value)).setText(item.thumbnail);
                ab.setView(dialogLayout);
                ab.create().show();
                break;
            }
            case 1: {
                OptionClickListener p = parent;
                VideoListAdapter2 adapter = (VideoListAdapter2) p.target;
                String path = ((MediaRecord) p.data).path;
                try {
                    Context context = adapter.activity;
                    // The authority comes from a string resource and the URI is kept on the
                    // adapter; getUriForFile throws for a file outside the provider's roots, and
                    // the catch below then only prints the trace, so the sheet stays open.
                    adapter.shareUri = FileProvider.getUriForFile(
                            context,
                            context.getString(R.string.file_provider_authority),
                            new File(path)
                    );
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    // Without the read grant the receiving app could not open the content URI.
                    shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    shareIntent.setDataAndType(adapter.shareUri, "video/*");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, adapter.activity.getResources().getString(R.string.app_name));
                    shareIntent.putExtra(Intent.EXTRA_STREAM, adapter.shareUri);
                    // The chooser starts only when some activity can take the intent; if none can,
                    // nothing is shown but the sheet is still dismissed.
                    if (shareIntent.resolveActivity(adapter.activity.getPackageManager()) != null) {
                        adapter.activity.startActivity(Intent.createChooser(shareIntent, "Choose from the list to continue.."));
                    }
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 2: {
                // The record and list are stored in the singleton before the overlay request, so
                // they are already set when it is made; an activity that is not an OverlayActivity
                // gets no request and the sheet just closes.
                ServiceController.INSTANCE.sessionHolder = (MediaRecord) parent.data;
                ServiceController.INSTANCE.pendingItems = ((VideoListAdapter2) parent.target).items;
                FragmentActivity act = ((VideoListAdapter2) parent.target).activity;
                FragmentActivity a = act;
                if (a instanceof OverlayActivity) {
                    ((OverlayActivity) a).requestOverlayPermission(a);
                }
                dialog.dismiss();
                break;
            }
            case 3: {
                dialog.dismiss();
                OptionClickListener p = parent;
                VideoListAdapter2 adapter = (VideoListAdapter2) p.target;
                // Only the path string goes to the callback, after the sheet is already dismissed.
                adapter.callback.playSelected(((MediaRecord) p.data).path);
                break;
            }
            case 4: {
                OptionClickListener p = parent;
                VideoListAdapter2 adapter = (VideoListAdapter2) p.target;
                PreferenceStore.getInstance(adapter.activity);
                PreferenceStore.setAudioMode(true);
                // Queue and current item are set before startPlayback(false); when no service is
                // held, only these fields and the audio-mode flag change.
                ServiceController.INSTANCE.pendingItems = adapter.items;
                ServiceController.INSTANCE.sessionHolder = (MediaRecord) p.data;
                if (ServiceController.INSTANCE.service != null) {
                    ServiceController.INSTANCE.service.startPlayback(false);
                }
                dialog.dismiss();
                break;
            }
            case 5: {
                OptionClickListener p = parent;
                VideoListAdapter2 adapter = (VideoListAdapter2) p.target;
                Context c = adapter.activity;
                MediaRecord v = (MediaRecord) p.data;
                // Read, append, write back as JSON: no duplicate check is made here, so adding the
                // same video twice stores two entries; commit writes synchronously before the
                // toast.
                ArrayList<MediaRecord> favList = DeletedItemsStore.getFavorites(c);
                favList.add(v);
                SharedPreferences sp = c.getSharedPreferences("Video", 0);
                SharedPreferences.Editor ed = sp.edit();
                ed.putString("videoFavorite", new Gson().toJson(favList));
                ed.commit();
                Toast.makeText(adapter.activity, "Added successfully", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
                break;
            }
            default: {
                dialog.dismiss();
                OptionClickListener p = parent;
                VideoListAdapter2 adapter = (VideoListAdapter2) p.target;
                // Favorites are matched on title, ignoring case, and the list is read again on
                // each pass, so the loop bound follows the size after each removal.
                for (int k = 0; k < DeletedItemsStore.getFavorites(adapter.activity).size(); k++) {
                    if (DeletedItemsStore.getFavorites(adapter.activity).get(k).title.equalsIgnoreCase(((MediaRecord) p.data).title)) {
                        DeletedItemsStore.removeFavorite(k, adapter.activity);
                    }
                }
                Toast.makeText(adapter.activity, "Remove Successfully", Toast.LENGTH_SHORT).show();
                // The position captured when the row was bound indexes both the adapter's list and
                // PlaylistFragment.videoList, and notifyDataSetChanged then rebinds every row.
                adapter.items.remove(p.position);
                PlaylistFragment.videoList.remove(p.position);
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }
}
