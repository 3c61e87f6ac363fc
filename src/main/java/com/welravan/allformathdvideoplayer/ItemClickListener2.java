/*
 * Handles taps on a thumbnail in the MediaListFragment grid. Depending on the constructor used, it
 * either opens the item in a viewer or shares it. Opening a video starts WpDPlayerActivity with
 * the whole adapter list. Opening an image filters the list down to non-video entries and finds
 * the tapped one's index through the host fragment's pendingPath and selectedIndex. Sharing builds
 * a FileProvider URI, stores it in the fragment's shareUri and sends an ACTION_SEND intent.
 */
package com.welravan.allformathdvideoplayer;

import android.content.Intent;
import android.view.View;

import androidx.core.content.FileProvider;

import com.google.gson.Gson;
import com.welravan.allformathdvideoplayer.wp.WpDPlayerActivity;
import com.welravan.allformathdvideoplayer.wp.WpSelectedImageActivity;

import java.io.File;
import java.util.ArrayList;

/**
 * The argument order of the constructor alone picks the action: (adapter, String, int) opens the
 * item and (adapter, int, String) shares it.
 */
public final class ItemClickListener2 implements View.OnClickListener {
    /**
     * 0 means open; any other value falls to the share branch in onClick.
     */
    public final int kind;
    public final MediaAdapter adapter;
    public final int position;
    public final String path;

    // Opens the selected item
    public ItemClickListener2(MediaAdapter adapter, String path, int position) {
        this.kind = 0;
        this.adapter = adapter;
        this.path = path;
        this.position = position;
    }

    // Shares the selected item
    public ItemClickListener2(MediaAdapter adapter, int position, String path) {
        this.kind = 1;
        this.adapter = adapter;
        this.position = position;
        this.path = path;
    }

    @Override
    public final void onClick(View view) {
        // adapter.host is cast to MediaListFragment in both branches, so this listener only works
        // with an adapter built by the mode-0 constructor.
        switch (kind) {
            case 0:
                // Any path containing ".mp4" anywhere counts as a video; all other paths are
                // handled as images.
                if (path.contains(".mp4")) {
                    Intent intent = new Intent(adapter.activity, WpDPlayerActivity.class);
                    intent.putExtra("Vplay", ((MediaRecord) adapter.items.get(position)).path);
                    intent.putExtra("list_as_string", new Gson().toJson(adapter.items));
                    intent.putExtra("position", position);
                    ((MediaListFragment) adapter.host).startActivity(intent);
                    return;
                }
                // The image viewer receives only non-video items, so the tapped position must be
                // mapped into this filtered list.
                ArrayList list = new ArrayList();
                MediaListFragment host = (MediaListFragment) adapter.host;
                host.pendingPath = ((MediaRecord) adapter.items.get(position)).path;
                for (int i = 0; i < adapter.items.size(); i++) {
                    if (!((MediaRecord) adapter.items.get(i)).path.contains(".mp4")) {
                        list.add((MediaRecord) adapter.items.get(i));
                    }
                }
                // This scan must run after the filter and after pendingPath is set. If a path
                // appears twice, the last match wins. For example, with items [a.jpg, b.mp4,
                // c.jpg] and a tap on c.jpg, the filtered list is [a.jpg, c.jpg] and selectedIndex
                // becomes 1.
                for (int i = 0; i < list.size(); i++) {
                    if (((MediaRecord) list.get(i)).path.equals(host.pendingPath)) {
                        host.selectedIndex = i;
                    }
                }
                Intent imageIntent = new Intent(adapter.activity, WpSelectedImageActivity.class);
                // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP and 268435456 is
                // Intent.FLAG_ACTIVITY_NEW_TASK.
                imageIntent.addFlags(67108864);
                imageIntent.addFlags(268435456);
                // recentCount is passed as the "type" extra; in mode 0 it starts at 72.
                imageIntent.putExtra("type", adapter.recentCount);
                imageIntent.putExtra("Position", host.selectedIndex);
                imageIntent.putExtra("list_as_string", new Gson().toJson(list));
                imageIntent.putExtra("Vplay", ((MediaRecord) list.get(host.selectedIndex)).path);
                host.startActivity(imageIntent);
                return;
            default:
                Intent shareIntent = new Intent("android.intent.action.SEND");
                // Flag value 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving
                // app read the FileProvider URI.
                shareIntent.setFlags(1);
                try {
                    MediaListFragment hostFragment = (MediaListFragment) this.adapter.host;
                    // The URI is built from the item at position, not from this.path. The
                    // authority string must match the FileProvider declared for the app, or
                    // getUriForFile throws.
                    hostFragment.shareUri = FileProvider.getUriForFile(hostFragment.getActivity(), ((MediaListFragment) this.adapter.host).getString(R.string.file_provider_authority), new File(((MediaRecord) this.adapter.items.get(position)).path));
                    // Videos set the URI as data with a video type; images only set a type and
                    // pass the URI through EXTRA_STREAM below.
                    if (this.path.contains(".mp4")) {
                        shareIntent.setDataAndType(((MediaListFragment) this.adapter.host).shareUri, "video/*");
                    } else {
                        shareIntent.setType("image/*");
                    }
                    shareIntent.putExtra("android.intent.extra.SUBJECT", ((MediaListFragment) this.adapter.host).getResources().getString(R.string.app_name));
                    shareIntent.putExtra("android.intent.extra.STREAM", ((MediaListFragment) this.adapter.host).shareUri);
                    ((MediaListFragment) this.adapter.host).startActivity(shareIntent);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }
}
