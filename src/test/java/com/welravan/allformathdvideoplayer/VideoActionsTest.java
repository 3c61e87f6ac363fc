/*
 * Drives the app under Robolectric as a user would, over the library that VideoLibraryTest.seed
 * lays out before each test. It checks what each video action leaves behind on screen, on disk and
 * in shared preferences. Each test starts the main screen through AppHost and reaches a video's
 * options sheet or the multi-select header through the shared list and row helpers, then taps
 * dialog buttons by id. The tests that expect a permanent removal call FakeMediaStore's
 * confirmDelete and then answer the intent sender with RESULT_OK, and only after that do files and
 * lists change.
 */
package com.welravan.allformathdvideoplayer;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

import static com.welravan.allformathdvideoplayer.VideoLibraryTest.list;
import static com.welravan.allformathdvideoplayer.VideoLibraryTest.row;
import static com.welravan.allformathdvideoplayer.VideoLibraryTest.rows;
import static com.welravan.allformathdvideoplayer.VideoLibraryTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What is done to a video, from the app's start over the library of
 * VideoLibraryTest: beach and alps in Movies/Trips, cat in DCIM/Camera, old.mp4 in the recycle bin.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoActionsTest {
    private final AppHost host = new AppHost();
    /**
     * The two seeded folders under shared storage, kept so tests can check which video files still
     * exist on disk after an action.
     */
    private File trips;
    private File camera;

    @Before
    public void setUp() {
        // Resets the app's statics, empties and refills the Movies and DCIM folders and the media
        // store, and writes the recycle bin entry for old.mp4, so every test here starts from the
        // same device.
        VideoLibraryTest.seed(host);
        // storage() resolves the same folders seed wrote into, so these File objects point at the
        // seeded videos.
        trips = FakeMediaStore.storage("Movies/Trips");
        camera = FakeMediaStore.storage("DCIM/Camera");
    }

    /** Opens the options sheet of a video of the shown list. */
    private void options(Activity screen, String title) {
        row(list(screen), title).findViewById(R.id.more_option).performClick();
        // Idling 300 ms lets the sheet appear before a caller taps its entries by id.
        host.idle(300);
    }

    /** From the video's options: delete, ticking "delete permanently", then OK. */
    private void deletePermanently(Activity screen, String title) {
        options(screen, title);
        host.tap(R.id.option_delete);
        // Without this tick the delete only moves the video to the recycle bin, as
        // deleteToRecycleBinThenRestore shows; with it the delete becomes a MediaStore delete
        // request.
        host.tap(R.id.d_check);
        host.tap(R.id.d_ok);
    }

    private String text(int id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    /** From the main screen: the drawer's recycle bin entry. */
    private Activity openRecycleBin() {
        host.drawFrames = true;
        host.tap(R.id.d_icon);
        host.tap(R.id.d_restore);
        // follow() returns the activity that the drawer entry started.
        Activity bin = host.follow();
        assertTrue(bin instanceof RestoreActivity);
        return bin;
    }

    private String binJson() {
        // The recycle bin is a Gson JSON list under "mydeletelist" in the default preferences.
        return PreferenceManager.getDefaultSharedPreferences(host.app).getString("mydeletelist", "");
    }

    @Test
    public void deleteToRecycleBinThenRestore() {
        Activity main = host.start();
        options(main, "alps.mp4");
        host.tap(R.id.option_delete);
        // The delete dialog names the video without its extension.
        assertEquals("alps", text(R.id.d_name));
        host.tap(R.id.d_ok);
        // alps leaves the list at once, with no wait needed.
        assertEquals(Arrays.asList("beach.mp4", "cat.mp4"), texts(list(main), R.id.txtVideoTitle));
        // A move to the recycle bin keeps the file on disk; only the library hides it.
        assertTrue(new File(trips, "alps.mp4").exists());

        Activity bin = openRecycleBin();
        // The seeded old.mp4 comes first and the newly deleted alps after it.
        assertEquals(Arrays.asList("old.mp4", "alps.mp4"), texts(list(bin), R.id.txtVideoTitle));

        options(bin, "alps.mp4");
        host.tap(R.id.restore);
        // Restore is confirmed with the same d_ok button as delete.
        host.tap(R.id.d_ok);
        assertEquals(Arrays.asList("old.mp4"), texts(list(bin), R.id.txtVideoTitle));
        // Restoring also removes the entry from the stored JSON, not just from the screen.
        assertFalse(binJson().contains("alps"));

        Activity back = host.back();
        assertTrue(back instanceof MainActivity);
        // The main screen reloads its list after coming back, so the test waits for three rows
        // before reading titles; alps is back in its date place between beach and cat.
        host.until(() -> list(back).getChildCount() == 3);
        assertEquals(Arrays.asList("beach.mp4", "alps.mp4", "cat.mp4"), texts(list(back), R.id.txtVideoTitle));
    }

    @Test
    public void deleteFromASortedListKeepsSelectAllInStep() {
        Activity main = host.start();
        host.tap(R.id.d_short);
        // Z-A sorting gives cat, beach, alps, so the video deleted next is the first row of the
        // sorted list.
        host.tapMenuItem(R.id.menu_sort_by_za);
        options(main, "cat.mp4");
        host.tap(R.id.option_delete);
        host.tap(R.id.d_ok);
        row(list(main), "beach.mp4").performLongClick();
        host.idle(300);
        host.tap(R.id.s_addp);
        // Select-all counts only the two videos left, beach and alps, and cat's path is not among
        // the selected paths.
        assertEquals("2", text(R.id.selected_count));
        assertFalse(AppUtils.selectedPaths.contains(new File(camera, "cat.mp4").getAbsolutePath()));
    }

    @Test
    public void deletePermanentlyThroughMediaStoreRequest() {
        Activity main = host.start();
        deletePermanently(main, "cat.mp4");
        // One pending request for the single video; the file stays until the request is confirmed
        // and answered.
        assertEquals(1, FakeMediaStore.instance.pendingDelete.size());

        FakeMediaStore.instance.confirmDelete();
        // RESULT_OK is the answer the app gets when the system's delete request is accepted; the
        // list then drops cat later, hence the wait for two rows.
        host.answerIntentSender(Activity.RESULT_OK);
        host.until(() -> list(main).getChildCount() == 2);
        assertFalse(new File(camera, "cat.mp4").exists());
        assertEquals(Arrays.asList("beach.mp4", "alps.mp4"), texts(list(main), R.id.txtVideoTitle));
        assertEquals(host.app.getString(R.string.delete_toast), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deleteFromAFolderUpdatesTheFolderTab() {
        Activity main = host.start();
        host.tap(R.id.folder);
        // Row 0 of the folder tab is Trips, which holds beach and alps.
        rows(list(main)).get(0).performClick();
        Activity folder = host.follow();
        deletePermanently(folder, "alps.mp4");
        FakeMediaStore.instance.confirmDelete();
        host.answerIntentSender(Activity.RESULT_OK);
        assertFalse(new File(trips, "alps.mp4").exists());
        assertEquals(Arrays.asList("beach.mp4"), texts(list(folder), R.id.txtVideoTitle));
        deletePermanently(folder, "beach.mp4");
        FakeMediaStore.instance.confirmDelete();
        host.answerIntentSender(Activity.RESULT_OK);
        assertEquals(0, list(folder).getChildCount());
        assertEquals("the last one gone, the folder is empty", View.VISIBLE, folder.findViewById(R.id.empty_view).getVisibility());

        Activity back = host.back();
        // Back on the main screen the folder tab reloads: Trips is gone and only Camera, with its
        // one video, remains, so the video counts read just "1".
        host.until(() -> texts(list(back), R.id.lblVideo).equals(Arrays.asList("1")));
        host.tap(R.id.video);
        // The video tab shows the deletes too.
        assertEquals(Arrays.asList("cat.mp4"), texts(list(back), R.id.txtVideoTitle));
    }

    @Test
    public void deleteRequestRefusedKeepsTheVideo() {
        Activity main = host.start();
        deletePermanently(main, "cat.mp4");
        // With no confirmDelete and a RESULT_CANCELED answer the request counts as refused, so the
        // file and all three rows remain.
        host.answerIntentSender(Activity.RESULT_CANCELED);
        assertTrue(new File(camera, "cat.mp4").exists());
        assertEquals(Arrays.asList("beach.mp4", "alps.mp4", "cat.mp4"), texts(list(main), R.id.txtVideoTitle));
    }

    @Test
    public void multiSelectDeletesTheSelection() {
        Activity main = host.start();
        // A long press starts selection mode with alps selected, and a plain tap on cat adds it.
        row(list(main), "alps.mp4").performLongClick();
        host.idle(300);
        row(list(main), "cat.mp4").performClick();
        host.idle(300);
        host.tap(R.id.s_delete);
        host.tap(R.id.d_check);
        host.tap(R.id.d_ok);
        // The request is made on the delete task's worker thread.
        host.until(() -> shadowOf(main).getLastIntentSenderRequest() != null);
        // Both selected videos go into a single request.
        assertEquals(2, FakeMediaStore.instance.pendingDelete.size());

        FakeMediaStore.instance.confirmDelete();
        host.answerIntentSender(Activity.RESULT_OK);
        host.until(() -> list(main).getChildCount() == 1);
        assertFalse(new File(trips, "alps.mp4").exists());
        assertFalse(new File(camera, "cat.mp4").exists());
        assertEquals(Arrays.asList("beach.mp4"), texts(list(main), R.id.txtVideoTitle));
        // The normal header is back, so selection mode ended with the delete.
        assertTrue(main.findViewById(R.id.hader).isShown());
    }

    @Test
    public void multiSelectActionsNeedASelection() {
        Activity main = host.start();
        row(list(main), "alps.mp4").performLongClick();
        host.idle(300);
        // Select-all twice leaves selection mode open with nothing selected.
        host.tap(R.id.s_addp);
        host.tap(R.id.s_addp);
        host.tap(R.id.s_delete);
        // With nothing selected, delete and add-to-favourites only show this toast and remove no
        // row.
        assertEquals("First select video", ShadowToast.getTextOfLatestToast());
        host.tap(R.id.s_addall);
        assertEquals("First select video", ShadowToast.getTextOfLatestToast());
        assertEquals(3, list(main).getChildCount());
    }

    @Test
    public void recycleBinDeletesForeverSharesAndShowsDetails() {
        // Without a registered share target the app starts nothing, so this comes before start.
        host.installShareTarget("video/*");
        host.start();
        Activity bin = openRecycleBin();

        options(bin, "old.mp4");
        host.tap(R.id.option_info);
        // Both the seeded record and the file agree: 500 bytes / 1024 = 0.488, shown as 0.49 Kb,
        // and 7000 ms shown as 0:07.
        assertEquals("0.49 Kb", text(R.id.txtFileSize_value));
        assertEquals("0:07", text(R.id.txtDuration_value));

        options(bin, "old.mp4");
        host.tap(R.id.option_share);
        assertShared(new File(camera, "old.mp4"));

        options(bin, "old.mp4");
        // No d_check or d_ok tap is made here: in the bin, delete goes straight to the MediaStore
        // request.
        host.tap(R.id.option_delete);
        FakeMediaStore.instance.confirmDelete();
        host.answerIntentSender(Activity.RESULT_OK);
        assertFalse(new File(camera, "old.mp4").exists());
        assertEquals(0, list(bin).getChildCount());
        // Gson writes the emptied bin as "[]".
        assertEquals("[]", binJson());
    }

    /** The app started a chooser for a video share of this file through its FileProvider. */
    private void assertShared(File video) {
        // getNextStartedActivity returns the next activity intent started from the application, or
        // null when none was started.
        Intent chooser = shadowOf(host.app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the ACTION_SEND intent under EXTRA_INTENT, and that intent carries the
        // content URI as EXTRA_STREAM.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        android.net.Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM, android.net.Uri.class);
        assertEquals("video/*", send.getType());
        assertEquals(host.app.getString(R.string.file_provider_authority), uri.getAuthority());
        // The provider serves shared storage under "external".
        assertEquals("/external/" + video.getParentFile().getParentFile().getName() + "/"
                + video.getParentFile().getName() + "/" + video.getName(), uri.getPath());
    }

    @Test
    public void renameIsHiddenFromApi30() {
        Activity main = host.start();
        options(main, "alps.mp4");
        // At the SDK these tests run on, the rename entry is in the sheet but not shown, while
        // delete is.
        assertFalse(host.find(R.id.option_rename).isShown());
        assertTrue(host.find(R.id.option_delete).isShown());
    }

    /** The rename dialog's rules (the app offers it up to API 29; here its hidden entry is clicked
     *  through, the same dialog code path). */
    @Test
    public void renameRefusesBadNamesAndRenamesTheFile() {
        Activity main = host.start();
        // Each pair is the typed name and the expected toast. The first three fail, so alps.mp4 is
        // still there for the next round; only the last one renames it. Its dots become
        // underscores and the extension is kept, which gives alps_in_snow.mp4.
        String[][] cases = {{"", "No Name Found"}, {" alps", "White space not allow"},
                {"beach", "File name already exists"}, {"alps.in.snow.mp4", "Rename Successfully"}};
        for (String[] attempt : cases) {
            options(main, "alps.mp4");
            host.find(R.id.option_rename).performClick();
            host.idle(300);
            // The field starts with the title minus its extension, so reading "alps" on every
            // round shows that the failed attempts left the file as it was.
            assertEquals("alps", text(R.id.et_rename));
            ((TextView) host.find(R.id.et_rename)).setText(attempt[0]);
            host.tap(R.id.btn_rename);
            assertEquals(attempt[1], ShadowToast.getTextOfLatestToast());
        }
        assertFalse(new File(trips, "alps.mp4").exists());
        assertTrue(new File(trips, "alps_in_snow.mp4").exists());
        // The renamed video keeps its place between beach and cat.
        assertEquals(Arrays.asList("beach.mp4", "alps_in_snow.mp4", "cat.mp4"), texts(list(main), R.id.txtVideoTitle));
    }

    @Test
    public void detailsShowSizeAndDuration() {
        Activity main = host.start();
        options(main, "beach.mp4");
        host.tap(R.id.option_info);
        assertEquals("beach.mp4", text(R.id.txtVideoTitle));
        assertEquals(new File(trips, "beach.mp4").getAbsolutePath(), text(R.id.txtLocation_value));
        assertEquals("mp4", text(R.id.txtFormat_value));
        // 3000 bytes / 1024 = 2.93 Kb; 90 500 ms is 90 whole seconds, shown as 1:30.
        assertEquals("2.93 Kb", text(R.id.txtFileSize_value));
        assertEquals("1:30", text(R.id.txtDuration_value));
    }

    @Test
    public void shareOpensAChooserWithTheContentUri() {
        host.installShareTarget("video/*");
        Activity main = host.start();
        options(main, "beach.mp4");
        host.tap(R.id.option_share);
        assertShared(new File(trips, "beach.mp4"));
    }

    @Test
    public void shareWithoutAnAppThatTakesItStartsNothing() {
        Activity main = host.start();
        options(main, "beach.mp4");
        host.tap(R.id.option_share);
        // No share target is installed in this test, so no chooser is started.
        assertEquals(null, shadowOf(host.app).getNextStartedActivity());
    }

    @Test
    public void favouritesShowInThePlaylistTab() {
        Activity main = host.start();
        options(main, "alps.mp4");
        host.tap(R.id.favorite);
        options(main, "cat.mp4");
        host.tap(R.id.favorite);

        host.tap(R.id.playlist);
        RecyclerView favourites = list(main);
        // The newest favourite comes first: cat, added after alps, leads.
        assertEquals(Arrays.asList("cat.mp4", "alps.mp4"), texts(favourites, R.id.txtVideoTitle));

        // Row 0 is cat; its sheet in the playlist tab offers R_favorite to remove it.
        rows(favourites).get(0).findViewById(R.id.more_option).performClick();
        host.idle(300);
        host.tap(R.id.R_favorite);
        assertEquals(Arrays.asList("alps.mp4"), texts(list(main), R.id.txtVideoTitle));
        // Favourites are stored in the "Video" preferences file under "videoFavorite" and are
        // checked here by substring.
        String stored = host.app.getSharedPreferences("Video", 0).getString("videoFavorite", "");
        assertTrue(stored.contains("alps.mp4"));
        assertFalse(stored.contains("cat.mp4"));
    }

    @Test
    public void favouritesAreNotAddedTwice() {
        Activity main = host.start();
        options(main, "alps.mp4");
        host.tap(R.id.favorite);
        // The sheet of a favourite offers only its removal.
        options(main, "alps.mp4");
        assertFalse(host.find(R.id.favorite).isShown());
        assertTrue(host.find(R.id.R_favorite).isShown());
        org.robolectric.shadows.ShadowDialog.getLatestDialog().cancel();

        // Adding a selection skips the videos already there.
        row(list(main), "alps.mp4").performLongClick();
        host.idle(300);
        row(list(main), "cat.mp4").performClick();
        host.idle(300);
        host.tap(R.id.s_addall);
        host.tap(R.id.d_ok);
        // Waits until selection mode has ended after the add.
        host.until(() -> main.findViewById(R.id.hader).isShown());
        // alps is already a favourite and is skipped, so the two selected videos add only cat: 2
        // in all.
        assertEquals(2, DeletedItemsStore.getFavorites(host.app).size());
    }

    @Test
    public void playingRecordsThePathInMyList() {
        Activity main = host.start();
        row(list(main), "cat.mp4").performClick();
        host.follow(); // the player opens (VideoPlaybackTest's part)
        String played = PreferenceManager.getDefaultSharedPreferences(host.app).getString("mylist", "");
        // mylist is a JSON array of absolute paths; one play gives a one-element array.
        assertEquals("[\"" + new File(camera, "cat.mp4").getAbsolutePath() + "\"]", played);

        // On the next launch the list is read back: a played video is no longer marked new.
        VideoLibraryTest.resetApp();
        Activity again = host.start();
        // cat was modified just now, so it was marked new; after the reset the played list is read
        // back from preferences and the mark stays hidden.
        assertEquals(View.GONE, row(list(again), "cat.mp4").findViewById(R.id.txtdate).getVisibility());
    }
}
