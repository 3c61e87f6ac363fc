package com.welravan.allformathdvideoplayer;

import android.app.Activity;
import android.content.ContentValues;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The video library, from the app's start over two folders of videos:
 * Movies/Trips (beach, alps) and DCIM/Camera (cat, plus old.mp4 that sits in the recycle bin).
 */
@RunWith(RobolectricTestRunner.class)
public class VideoLibraryTest {
    static final long HOUR = 3600_000L;
    private final AppHost host = new AppHost();

    @Before
    public void setUp() {
        seed(host);
    }

    /** The device for these tests: two folders of videos, one of them in the app's recycle bin;
     *  media permissions granted and the language chosen on an earlier start. */
    static void seed(AppHost host) {
        resetApp();
        // One shared storage for the class (the FileProvider keeps its roots), emptied for each test.
        File storage = AppHost.mountStorage();
        AppHost.delete(new File(storage, "Movies"));
        AppHost.delete(new File(storage, "DCIM"));
        FakeMediaStore store = FakeMediaStore.install();
        File trips = FakeMediaStore.storage("Movies/Trips");
        File camera = FakeMediaStore.storage("DCIM/Camera");
        long now = System.currentTimeMillis();
        modified(store.addVideo(trips, "beach.mp4", 90_500, 3000), now - 72 * HOUR);
        // alps.mp4 (1:02:05) was modified 18 hours ago, in the afternoon, and watched up to 30:00.
        modified(store.addVideo(trips, "alps.mp4", 3_725_000, 1000), atThreePm(now - 18 * HOUR));
        PreferenceStore.getInstance(host.app);
        PreferenceStore.savePosition("alps", 1_800_000);
        PreferenceStore.saveDuration("alps", 3_725_000);
        modified(store.addVideo(camera, "cat.mp4", 5_000, 2000), now);
        modified(store.addVideo(camera, "old.mp4", 7_000, 500), now - HOUR);
        // old.mp4 was moved to the recycle bin on an earlier run (the bin keeps the scanned record).
        MediaRecord old = new MediaRecord("old", new File(camera, "old.mp4").getAbsolutePath(), "0:07", "0.49 Kb",
                "1280x720", 500, "01/01/2025 10:00:00", 0L);
        PreferenceManager.getDefaultSharedPreferences(host.app).edit()
                .putString("mydeletelist", new com.google.gson.Gson().toJson(Arrays.asList(old))).commit();
        host.grantMediaPermissions();
        host.languageChosen("en");
    }

    /** Sets the device's time zone so that this time falls at 15:xx, and returns it. */
    static long atThreePm(long millis) {
        int utcHour = (int) (millis / HOUR % 24);
        // The offset from UTC, within -12..+11 hours, that moves utcHour to 15.
        int offset = Math.floorMod(15 - utcHour + 12, 24) - 12;
        TimeZone.setDefault(TimeZone.getTimeZone(String.format(Locale.US, "GMT%+d", offset)));
        return millis;
    }

    /** The app's statics live on across the tests of a class: start each test from a fresh launch. */
    static void resetApp() {
        AppUtils.cachedVideos = null;
        AppUtils.currentVideoList = null;
        AppUtils.deleteList = null;
        AppUtils.myList = null;
        AppUtils.sortMode = 0;
        AppUtils.selectedPaths.clear();
        AppUtils.selectedItems.clear();
        AppUtils.allSelected = false;
        AppUtils.needsScan = false;
        AppUtils.needsRefresh = false;
        AppUtils.lastPosition = -1;
        AppUtils.pendingDeleteIndex = -1;
    }

    /** Sets the file's modification time as the scanner would have read it. */
    static void modified(Uri row, long millis) {
        ContentValues v = new ContentValues();
        v.put("date_modified", millis / 1000);
        v.put("datetaken", millis);
        org.robolectric.RuntimeEnvironment.getApplication().getContentResolver().update(row, v, null, null);
    }

    /** The list shown by the open tab of the main screen (videos, folders, playlist), or by another screen. */
    static RecyclerView list(Activity screen) {
        if (screen instanceof MainActivity) {
            View tab = ((FragmentActivity) screen).getSupportFragmentManager().findFragmentById(R.id.add_fragment).getView();
            RecyclerView videos = tab.findViewById(R.id.recyclerView);
            return videos != null ? videos : tab.findViewById(R.id.favoriteRv);
        }
        return screen.findViewById(R.id.recyclerView);
    }

    /** The rows of a list, in adapter order. */
    static List<View> rows(RecyclerView list) {
        View[] rows = new View[list.getChildCount()];
        for (int i = 0; i < rows.length; i++) {
            View child = list.getChildAt(i);
            rows[list.getChildAdapterPosition(child)] = child;
        }
        return Arrays.asList(rows);
    }

    static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (View row : rows(list)) {
            texts.add(((TextView) row.findViewById(id)).getText().toString());
        }
        return texts;
    }

    static View row(RecyclerView list, String title) {
        for (View row : rows(list)) {
            if (((TextView) row.findViewById(R.id.txtVideoTitle)).getText().toString().equals(title)) {
                return row;
            }
        }
        throw new AssertionError("no row " + title);
    }

    private static boolean shown(View row, int id) {
        return row.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void videoTabListsVideosWithDetails() {
        Activity main = host.start();
        RecyclerView list = list(main);

        // Oldest first; the recycle bin's old.mp4 is left out.
        assertEquals(Arrays.asList("beach.mp4", "alps.mp4", "cat.mp4"), texts(list, R.id.txtVideoTitle));
        assertEquals(Arrays.asList("1:30", "1:02:05", "0:05"), texts(list, R.id.item_duration));
        assertEquals(Arrays.asList("2.93 Kb", "0.98 Kb", "1.95 Kb"), texts(list, R.id.txtVideoPath));
        // "new" for the last 24 hours only, afternoon times included.
        assertFalse(shown(row(list, "beach.mp4"), R.id.txtdate));
        assertTrue(shown(row(list, "alps.mp4"), R.id.txtdate));
        assertTrue(shown(row(list, "cat.mp4"), R.id.txtdate));
        assertWatched(row(list, "alps.mp4"));
        assertFalse(shown(row(list, "cat.mp4"), R.id.lay_progress));

        // The details give the modification time on the 24-hour clock.
        row(list, "alps.mp4").findViewById(R.id.more_option).performClick();
        host.idle(300);
        host.tap(R.id.option_info);
        String date = ((TextView) host.find(R.id.txtDateAdded_value)).getText().toString();
        assertTrue(date, date.matches("\\d\\d/\\d\\d/\\d{4} 15:\\d\\d:\\d\\d"));
    }

    /** The watched bar of alps: 30:00 of 1:02:05, each less 10 s, in whole seconds. */
    private static void assertWatched(View alps) {
        assertTrue(shown(alps, R.id.lay_progress));
        assertEquals("48%", ((TextView) alps.findViewById(R.id.txtper)).getText().toString());
        android.widget.ProgressBar bar = alps.findViewById(R.id.progresss);
        assertEquals(3715, bar.getMax());
        assertEquals(1790, bar.getProgress());
    }

    @Test
    public void gridAndListSwitchTheOpenList() {
        Activity main = host.start();
        host.tap(R.id.gridImg);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(host.app).getBoolean("ALBUM_GRID", false));
        assertTrue(list(main).getLayoutManager() instanceof GridLayoutManager);
        assertEquals(3, list(main).getChildCount());
        assertFalse(main.findViewById(R.id.gridImg).isShown());

        host.tap(R.id.listImg);
        assertFalse(PreferenceManager.getDefaultSharedPreferences(host.app).getBoolean("ALBUM_GRID", true));
        assertFalse(list(main).getLayoutManager() instanceof GridLayoutManager);
        assertTrue(main.findViewById(R.id.gridImg).isShown());
    }

    @Test
    public void sortOrdersVideosAndFolders() {
        Activity main = host.start();
        int[] sorts = {R.id.menu_sort_by_az, R.id.menu_sort_by_za, R.id.menu_sort_by_size, R.id.menu_sort_by_date};
        String[][] videos = {{"alps.mp4", "beach.mp4", "cat.mp4"}, {"cat.mp4", "beach.mp4", "alps.mp4"},
                {"beach.mp4", "cat.mp4", "alps.mp4"}, {"beach.mp4", "alps.mp4", "cat.mp4"}};
        for (int i = 0; i < sorts.length; i++) {
            host.tap(R.id.d_short);
            host.tapMenuItem(sorts[i]);
            assertEquals(Arrays.asList(videos[i]), texts(list(main), R.id.txtVideoTitle));
        }

        host.tap(R.id.folder);
        String[][] folders = {{"Camera", "Trips"}, {"Trips", "Camera"}, {"Trips", "Camera"}, {"Trips", "Camera"}};
        for (int i = 0; i < sorts.length; i++) {
            host.tap(R.id.d_short);
            host.tapMenuItem(sorts[i]);
            assertEquals(Arrays.asList(folders[i]), texts(list(main), R.id.txtFolderName));
        }
    }

    @Test
    public void searchFiltersByName() {
        Activity main = host.start();
        host.tap(R.id.d_serch);
        TextView search = main.findViewById(R.id.searchname);
        assertTrue(search.isShown());

        search.setText("BE");
        host.until(() -> list(main).getChildCount() == 1);
        assertEquals(Arrays.asList("beach.mp4"), texts(list(main), R.id.txtVideoTitle));
        // A name that is not there leaves an empty list, without a message.
        ShadowToast.reset();
        search.setText("zebra");
        host.until(() -> list(main).getChildCount() == 0);
        assertNull(ShadowToast.getTextOfLatestToast());

        // The folder tab searches folder names.
        host.tap(R.id.folder);
        host.tap(R.id.d_serch);
        search.setText("cam");
        host.until(() -> list(main).getChildCount() == 1);
        assertEquals(Arrays.asList("Camera"), texts(list(main), R.id.txtFolderName));
    }

    @Test
    public void searchRefusesLeadingSpace() {
        Activity main = host.start();
        host.tap(R.id.d_serch);
        ((TextView) main.findViewById(R.id.searchname)).setText(" cat");
        host.idle(300);
        assertEquals("White Space Not allow !!", ShadowToast.getTextOfLatestToast());
        assertEquals(3, list(main).getChildCount());
    }

    @Test
    public void searchWithNoVideosAnswersNoFound() {
        host.app.getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null);
        Activity main = host.start();
        assertEquals(0, list(main).getChildCount());
        host.tap(R.id.d_serch);
        ((TextView) main.findViewById(R.id.searchname)).setText("cat");
        host.idle(300);
        assertEquals(host.app.getString(R.string.no_found), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void folderTabListsFoldersWithCountsAndOpensOne() {
        Activity main = host.start();
        host.tap(R.id.folder);
        RecyclerView folders = list(main);
        assertEquals(Arrays.asList("Trips", "Camera"), texts(folders, R.id.txtFolderName));
        assertEquals(Arrays.asList("2", "1"), texts(folders, R.id.lblVideo));
        // One video of each folder is new (less than a day old, not played yet): alps, cat.
        assertEquals(Arrays.asList("1", "1"), texts(folders, R.id.count));

        rows(folders).get(0).performClick();
        Activity folder = host.follow();
        assertTrue(folder instanceof FolderActivity);
        assertEquals("Trips", ((TextView) folder.findViewById(R.id.add_title_main)).getText().toString());
        assertEquals(Arrays.asList("beach.mp4", "alps.mp4"), texts(list(folder), R.id.txtVideoTitle));
        assertTrue(shown(row(list(folder), "alps.mp4"), R.id.txtdate));
        assertWatched(row(list(folder), "alps.mp4"));
        // The folder screen sorts its videos too.
        host.tap(R.id.d_short);
        host.tapMenuItem(R.id.menu_sort_by_az);
        assertEquals(Arrays.asList("alps.mp4", "beach.mp4"), texts(list(folder), R.id.txtVideoTitle));
    }

    @Test
    public void multiSelectCountsAndSelectsAll() {
        Activity main = host.start();
        RecyclerView list = list(main);
        row(list, "cat.mp4").performLongClick();
        host.idle(300);
        TextView count = main.findViewById(R.id.selected_count);
        assertTrue(count.isShown());
        assertEquals("1", count.getText().toString());

        row(list(main), "beach.mp4").performClick();
        host.idle(300);
        assertEquals("2", count.getText().toString());

        host.tap(R.id.s_addp);
        assertEquals("3", count.getText().toString());
        assertEquals(3, AppUtils.selectedItems.size());

        host.tap(R.id.s_close);
        assertFalse(count.isShown());
        assertTrue(AppUtils.selectedPaths.isEmpty());
    }

    @Test
    public void multiSelectEndsWhenLastIsUnselected() {
        Activity main = host.start();
        row(list(main), "cat.mp4").performLongClick();
        host.idle(300);
        // Select-all twice unselects all again; the header stays until the last row tap.
        host.tap(R.id.s_addp);
        host.tap(R.id.s_addp);
        assertEquals("0", ((TextView) main.findViewById(R.id.selected_count)).getText().toString());
        row(list(main), "cat.mp4").performClick();
        host.idle(300);
        assertEquals("1", ((TextView) main.findViewById(R.id.selected_count)).getText().toString());
        row(list(main), "cat.mp4").performClick();
        host.idle(300);
        assertFalse(main.findViewById(R.id.hader2).isShown());
        assertTrue(main.findViewById(R.id.hader).isShown());
        // Taps in selection mode toggle and never play: nothing is recorded as played.
        assertNull(AppUtils.myList);
    }
}
