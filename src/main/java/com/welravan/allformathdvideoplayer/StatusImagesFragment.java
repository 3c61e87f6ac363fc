/*
 * Shows the status images as a two-column grid. On API 30 and above it lists the folder granted at
 * AppUtils.selectedUri through Preconditions2.openFolder and keeps entries whose names contain
 * neither .mp4 nor .nomedia. Below API 30 it scans the .Statuses folder under external storage for
 * .jpg, .jpeg, .png and .gif files. Each kept entry becomes a MediaRecord with path and name in
 * the static images list, which ImageAdapter reads. onResume redraws the grid after a save
 * elsewhere has raised AppUtils.refreshImages.
 */
package com.welravan.allformathdvideoplayer;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welravan.allformathdvideoplayer.wp.StoryActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public class StatusImagesFragment extends Fragment {

    /**
     * Replaced on every onCreateView and handed to ImageAdapter.images, so both classes see the
     * same list.
     */
    public static ArrayList images;
    public List statusList;

    public String fileName;
    public String filePath;
    public File statusDir;
    public final File whatsappStatusDir = new File(String.valueOf(Environment.getExternalStorageDirectory()) + "/Whatsapp/Media/.Statuses/");
    public RecyclerView recyclerView;
    public View rootView;
    public RelativeLayout noDataLayout;

    public ImageAdapter adapter;
    public File[] files;

    public StatusImagesFragment() {
        new File(String.valueOf(Environment.getExternalStorageDirectory()) + "/statussaver/StatusImages/");
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.image_fragment, container, false);
        noDataLayout = rootView.findViewById(R.id.nodata);
        TextView noimage = rootView.findViewById(R.id.text);
        images = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= 30) {
            statusList = Preconditions2.openFolder(getActivity(), AppUtils.selectedUri).listFiles();
            for (int i = 0; i < statusList.size(); i++) {
                try {
                    // contains rather than endsWith, so a name such as "a.mp4.jpg" is skipped as
                    // well.
                    if (((StatusFile) statusList.get(i)).name.contains(".mp4") || ((StatusFile) statusList.get(i)).name.contains(".nomedia")) {
                        continue;
                    }

                    MediaRecord model = new MediaRecord();
                    Uri parse = Uri.parse(((StatusFile) statusList.get(i)).path);
                    Intrinsics.checkNotNullExpressionValue(parse, "parse(path)");
                    // Stored as a Uri string, which ImageAdapter loads directly on API 30 and
                    // above.
                    model.path = String.valueOf(parse);
                    model.name = ((StatusFile) statusList.get(i)).name;
                    images.add(model);
                } catch (NullPointerException e) {
                }
            }
        } else {

            // "mounted" is the value of Environment.MEDIA_MOUNTED; if storage is not mounted,
            // statusDir stays null and no files are listed.
            if (Environment.getExternalStorageState().equals("mounted")) {
                statusDir = new File(whatsappStatusDir + File.separator);
            }
            if (statusDir != null && statusDir.isDirectory()) {
                files = statusDir.listFiles();
                // listFiles returns null when the folder cannot be read, which ends the loop with
                // no images.
                for (int i = 0; files != null && i < files.length; i++) {
                    filePath = files[i].getAbsolutePath();
                    fileName = files[i].getName();
                    // The suffix test is case-sensitive, so "A.JPG" is not listed.
                    if (fileName.endsWith(".jpg") || fileName.endsWith(".jpeg") || fileName.endsWith(".png") || fileName.endsWith(".gif")) {
                        MediaRecord model = new MediaRecord();
                        model.path = filePath;
                        model.name = fileName;
                        images.add(model);
                    }

                }
            }
        }
        // Publishes the image count and then sends a message with what = 1 to StoryActivity's
        // static handler.
        AppUtils.adStartCount = images.size();
        Message msg = new Message();
        msg.what = 1;
        StoryActivity.handler.sendMessage(msg);

        recyclerView = rootView.findViewById(R.id.imgGridRecyclerView);
        // Two columns, matching the holder's half-screen image width.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        adapter = new ImageAdapter();
        adapter.activity = getActivity();
        adapter.thumbSize = 72;
        ImageAdapter.images = images;
        recyclerView.setAdapter(adapter);
        // The no-data view is hidden only when at least one image exists; otherwise it keeps its
        // state from the layout.
        if (adapter.getItemCount() > 0) {
            noDataLayout.setVisibility(View.INVISIBLE);
        }
        return rootView;
    }


    @Override
    public final void onResume() {
        super.onResume();
        if (AppUtils.refreshImages) {
            // Clearing the flag before notifying means each raised flag causes exactly one redraw.
            AppUtils.refreshImages = false;
            adapter.notifyDataSetChanged();
        }
    }
}
