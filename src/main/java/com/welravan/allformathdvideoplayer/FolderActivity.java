/*
 * Builds the screen in onCreate from AppUtils.currentGroup. It copies the group's videos into
 * mediaList and originalFolders, collects their titles, picks a grid or a list, and wires the
 * back, search and sort controls and the handler that drops deleted videos. Search works through
 * the static views: the search bar replaces the header, typing filters through SearchTextWatcher,
 * and back or updateHeader brings the header back. onActivityResult and onBackPressed rely on
 * onCreate having set the static handler and views first.
 */
package com.welravan.allformathdvideoplayer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * The videos of one folder (AppUtils.currentGroup, set by the folder tab), shown by ListAdapter
 * mode 1, with its own header, search and sort. The views and the list are static because the
 * listeners and ActionMessageHandler case 2 reach them that way.
 */
public class FolderActivity extends OverlayActivity {
    /** The videos shown, in the current sort order. */
    public static ArrayList mediaList;
    /**
     * headerLayout and searchLayout take turns: one is shown while the other is gone.
     */
    public static LinearLayout headerLayout;
    public static LinearLayout searchLayout;
    public static EditText searchEditText;
    public static TextView emptyView;
    /**
     * The view hidden when the list is empty; onCreate sets it to the RecyclerView itself.
     */
    public static View contentView;
    /** Message 1 drops AppUtils.filePath from the list (ActionMessageHandler case 2). */
    public static Handler handler;

    /** The folder's videos in scan (date) order; the date sort restores it. */
    public ArrayList originalFolders;
    /** Titles of mediaList, index for index. */
    public ArrayList mediaNames;
    public ListAdapter adapter;
    public RecyclerView recyclerView;
    public ImageView sortButton;
    public TextView titleText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The locale is set before setContentView, so the inflated layout uses the chosen
        // language's strings.
        AppUtils.setAppLocale(this, AppUtils.getLanguage(this));
        setContentView(R.layout.activity_folder);

        headerLayout = findViewById(R.id.hader);
        searchLayout = findViewById(R.id.hader_search);
        searchEditText = findViewById(R.id.searchname);
        emptyView = findViewById(R.id.empty_view);
        recyclerView = findViewById(R.id.recyclerView);
        contentView = recyclerView;
        sortButton = findViewById(R.id.d_short);
        titleText = findViewById(R.id.add_title_main);

        // Copying into separate lists lets sorting or filtering mediaList leave originalFolders
        // and the group's own entries untouched; a null group gives an empty screen with no title.
        MediaGroup group = AppUtils.currentGroup;
        mediaList = new ArrayList();
        originalFolders = new ArrayList();
        mediaNames = new ArrayList();
        if (group != null) {
            titleText.setText(group.name);
            mediaList.addAll(group.entries);
            originalFolders.addAll(group.entries);
            for (Object o : group.entries) {
                mediaNames.add(((MediaRecord) o).title);
            }
        }
        // ALBUM_GRID, shared with the tabs, picks two columns; without it the list has one column.
        if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean("ALBUM_GRID", false)) {
            recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        } else {
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
        }
        // Example: a folder group with no videos shows only emptyView and hides the list.
        if (mediaList.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
            contentView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            contentView.setVisibility(View.VISIBLE);
        }
        // The Activity cast picks ListAdapter's mode 1 (folder rows).
        adapter = new ListAdapter((Activity) this, mediaList);
        recyclerView.setAdapter(adapter);
        // Replaced on every onCreate, so a delete message reaches the newest screen's lists.
        handler = new Handler(new ActionMessageHandler(this, 2));

        findViewById(R.id.iv_back).setOnClickListener(new ClickHandler(this, 1));
        // d_serch and iv_back1 share ViewToggleListener and differ only by kind 1 and 0.
        findViewById(R.id.d_serch).setOnClickListener(new ViewToggleListener(1));
        findViewById(R.id.iv_back1).setOnClickListener(new ViewToggleListener(0));
        sortButton.setOnClickListener(new FolderSortClickListener(this));
        // Kind 0 here and kind 1 on the folder tab let the same listener classes serve two
        // different owners.
        searchEditText.setOnEditorActionListener(new SearchEditorListener(this, 0));
        searchEditText.addTextChangedListener(new SearchTextWatcher(this, 0));
    }

    /** Closes the search bar and its keyboard, showing the folder header again. */
    public final void updateHeader(FolderActivity activity) {
        // The fields are static, so these calls change the views of the most recently created
        // screen.
        searchLayout.setVisibility(View.GONE);
        headerLayout.setVisibility(View.VISIBLE);
        ListAdapter.hideKeyboard(searchEditText, activity);
    }

    /** The search key of the keyboard only hides the keyboard; the list filters as typed. */
    public final void onSearchSubmitted(FolderActivity activity) {
        ListAdapter.hideKeyboard(searchEditText, activity);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A confirmed MediaStore delete (API 30+) drops the video through the handler, as the
        // older direct delete does.
        if (resultCode == RESULT_OK && requestCode == AppUtils.deleteRequestCode) {
            // The scanned lists still hold the video: they rescan on return, as after the recycle bin.
            AppUtils.needsScan = true;
            // Only RESULT_OK with the delete request code gets here; a cancelled confirmation
            // leaves the list as it is.
            Toast.makeText(this, getResources().getString(R.string.delete_toast), Toast.LENGTH_SHORT).show();
            Message message = new Message();
            message.what = 1;
            handler.sendMessage(message);
        }
    }

    @Override
    public final void onBackPressed() {
        // An open search is closed first and the full list shown again.
        if (searchLayout.getVisibility() == View.VISIBLE) {
            // With search open, the first back press only closes it, and a second press leaves the
            // screen.
            updateHeader(this);
            searchEditText.clearFocus();
            // Clearing the text refilters to the full list.
            searchEditText.setText("");
        } else {
            super.onBackPressed();
        }
    }
}
