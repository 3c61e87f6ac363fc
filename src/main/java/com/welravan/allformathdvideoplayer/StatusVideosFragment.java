/*
 * Builds a two-column grid of status videos, keeping only .mp4 entries as MediaRecord items. On
 * API 30 and later it lists files from the folder behind AppUtils.selectedUri; below that it scans
 * a fixed status folder on external storage. The item count is then stored in AppUtils.adEndCount,
 * a what=1 message goes to StoryActivity.handler, and the list is handed to a StatusCopier
 * adapter, or the empty view is shown.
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

public class StatusVideosFragment extends Fragment {

    public View rootView;
    public ArrayList videoItems;
    public RecyclerView recyclerView;
    public RelativeLayout emptyView;
    public List statusList;
    /**
     * Built when the fragment instance is created, from the external storage root at that moment.
     */
    public final File statusDir=new File(Environment.getExternalStorageDirectory()+ "/Whatsapp/Media/.Statuses/");
    public File   mediaDir ;
    public File[] mediaFiles;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
         rootView = inflater.inflate(R.layout.video_fragment, container, false);
        recyclerView = (RecyclerView)rootView.findViewById(R.id.video_list);
        emptyView=(RelativeLayout)rootView.findViewById(R.id.nodata);
        TextView textView=(TextView)rootView.findViewById(R.id.text);

        if (Build.VERSION.SDK_INT >= 30) {
            statusList = Preconditions2.openFolder(getActivity(), AppUtils.selectedUri).listFiles();
            videoItems = new ArrayList<>();
            for (int i = 0; i < statusList.size(); i++) {
                try {
                    // These are substring tests, not suffix tests: "clip.mp4" is kept and
                    // "clip.mp4.nomedia" is dropped. An exception on one entry, such as a failed
                    // cast, skips only that entry because the catch is inside the loop.
                    if (((StatusFile) statusList.get(i)).name.contains(".mp4") && !((StatusFile) statusList.get(i)).name.contains(".nomedia")) {
                        MediaRecord videoItem = new MediaRecord();
                        Uri uri = Uri.parse(((StatusFile) statusList.get(i)).path);
                        // Here path holds the URI's string form, not a file system path as in the
                        // older branch.
                        String uriToPathApi30 = String.valueOf(uri);
                        videoItem.path = uriToPathApi30;
                        videoItem.name = ((StatusFile) statusList.get(i)).name;
                        videoItems.add(videoItem);
                    }
                } catch (Exception e) {

                }

            }
        }
        else {
            // Without mounted storage mediaDir is not assigned, so on a new fragment it stays null
            // and the list stays empty.
            if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
                mediaDir = new File(statusDir+ File.separator);
            videoItems = new ArrayList<>();
            if (mediaDir != null && mediaDir.isDirectory()) {
                mediaFiles = mediaDir.listFiles();
                // listFiles returns null on an I/O error, and the loop condition treats that as no
                // files.
                for (int count = 0; mediaFiles != null && count < mediaFiles.length; count++) {
                    String filePath = mediaFiles[count].getAbsolutePath();
                    if (filePath.contains(".mp4")) {
                        MediaRecord videoItem=new MediaRecord();
                        videoItem.path=(filePath);
                        videoItem.name=(mediaFiles[count].getName());
                        videoItems.add(videoItem);
                    }
                }
            }
        }

        // The count is written before the message is sent, so whatever handles the message can
        // read the current value.
        AppUtils.adEndCount = videoItems.size();
        Message msg1 = new Message();
        msg1.what = 1;
        StoryActivity.handler.sendMessage(msg1);
        if(videoItems.size()>0) {
            emptyView.setVisibility(View.GONE);
            recyclerView.setLayoutManager(new GridLayoutManager(getActivity(),2));
            StatusCopier recyclerAdapter = new StatusCopier();
            recyclerAdapter.activity = requireActivity();
            recyclerAdapter.items = videoItems;
            recyclerView.setAdapter(recyclerAdapter);
 
        }
        else
            emptyView.setVisibility(View.VISIBLE);
        return rootView;
    }

}
