/*
 * Drives the status saver through Robolectric from the app's launch. setUp wipes the mounted
 * storage, grants the media and notification permissions and installs the fake media store and
 * documents provider. It then fills the statuses folder with two images, a .nomedia marker and a
 * clip. grantStatusFolder opens the picker through the drawer and answers it with the statuses
 * tree, so each test that calls it begins on StoryActivity. The helpers list, cell and names idle
 * the host before reading a RecyclerView, and toast reads the latest toast; the tests assert on
 * saved files, persisted grants, preferences and started intents.
 */
package com.welravan.allformathdvideoplayer;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.welravan.allformathdvideoplayer.wp.ImageActivity;
import com.welravan.allformathdvideoplayer.wp.StoryActivity;
import com.welravan.allformathdvideoplayer.wp.VideoActivitywp;
import com.welravan.allformathdvideoplayer.wp.WpDPlayerActivity;
import com.welravan.allformathdvideoplayer.wp.WpSelectedImageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The WhatsApp status saver, from the app's start. WhatsApp's statuses folder
 * holds two images, a video (MP3 frames, which the player reads without decoders: its track is
 * left out and the clock plays it) and a .nomedia file, made by the test and served by the
 * device's documents provider; the system picker is answered as the user would, with that folder.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WhatsAppStatusTest {
    /**
     * Document id on the primary volume; document() appends a slash and a file name to it, and the
     * picker request is expected to start at this id with a trailing slash.
     */
    static final String STATUS_DOC = "primary:Android/media/com.whatsapp/WhatsApp/Media/.Statuses";
    /**
     * Tree URI handed back from the picker; it should end up stored under pathUWPvideo and as the
     * first persisted permission.
     */
    static final Uri STATUS_TREE = DocumentsContract.buildTreeDocumentUri(FakeExternalStorageDocuments.AUTHORITY, STATUS_DOC);
    private AppHost host;
    private File statuses;
    /** Where saved statuses go: Download/<download_dirc>/wpDownload. */
    private File downloads;

    @Before
    public void setUp() {
        // Storage is emptied child by child, so files saved by an earlier test do not show up in
        // the Saved tab or make a save report "Already downloaded".
        File storage = AppHost.mountStorage();
        for (File child : storage.listFiles()) {
            AppHost.delete(child);
        }
        host = new AppHost();
        host.drawFrames = true;
        // The toasts asserted below are compared as English text.
        host.languageChosen("en");
        // What the user allows on API 33+ (the storage permissions end at API 32 in the manifest).
        shadowOf(host.app).grantPermissions("android.permission.READ_MEDIA_IMAGES",
                "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_AUDIO",
                "android.permission.POST_NOTIFICATIONS");
        // The media store fake is read later for pendingDelete and confirmDelete; the documents
        // fake serves STATUS_TREE and its children.
        FakeMediaStore.install();
        FakeExternalStorageDocuments.install();
        statuses = new File(storage, "Android/media/com.whatsapp/WhatsApp/Media/.Statuses");
        // Not created here; a save is expected to create it.
        downloads = new File(storage, "Download/AllFormatHDVideoPlayer/wpDownload");
        // The folder must exist again after the wipe before files are written into it.
        statuses.mkdirs();
        // image() always encodes PNG, so first.jpg holds PNG data under a .jpg name.
        image(new File(statuses, "first.jpg"));
        image(new File(statuses, "second.png"));
        // An empty marker file that browsesStatusesByKind expects in neither tab.
        FakeMediaStore.write(statuses, ".nomedia", 0);
        // The only file expected in the videos tab.
        PlayerScreens.writeMp3(new File(statuses, "clip.mp4"), 60);
    }

    /**
     * Writes an 8 by 8 bitmap filled with one color, compressed as PNG at quality 100 whatever the
     * extension; an IOException fails the test as an AssertionError instead of being declared.
     */
    static void image(File file) {
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF00AA00);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Drawer, Status saver, Continue in the permission dialog: the app asks the system picker. */
    private void openPicker() {
        // Valid only before a grant is kept: once one is, d_wp goes straight to StoryActivity and
        // there is no dialog to continue.
        host.tap(R.id.d_icon);
        host.tap(R.id.d_wp);
        host.tap(R.id.btn_contions);
    }

    /** From the app's start, the user gives the statuses folder in the picker; the app opens StoryActivity. */
    private StoryActivity grantStatusFolder() {
        host.start();
        openPicker();
        // The persistable flag is needed for the app to take a persistable grant on the tree.
        host.answer(Activity.RESULT_OK, new Intent().setData(STATUS_TREE)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION));
        // The cast fails if the app did not accept the folder and open StoryActivity.
        return (StoryActivity) host.follow();
    }

    private RecyclerView list(int id) {
        // Lets posted work run first, so each call finds the view again after the wait.
        host.idle(300);
        return (RecyclerView) host.find(id);
    }

    private View cell(int listId, int position, int viewId) {
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // this throws if the row is off screen or the list is shorter.
        return list(listId).findViewHolderForAdapterPosition(position).itemView.findViewById(viewId);
    }

    /** The names a status or saved list holds, sorted. */
    private List<String> names(int listId) {
        RecyclerView.Adapter<?> adapter = list(listId).getAdapter();
        // The three adapters keep their rows in different places: ImageAdapter in a static list
        // shared by all instances, StatusCopier and MediaAdapter in an instance field; any other
        // adapter type fails the cast.
        List<?> items = adapter instanceof ImageAdapter ? ImageAdapter.images
                : adapter instanceof StatusCopier ? ((StatusCopier) adapter).items : ((MediaAdapter) adapter).items;
        List<String> names = new ArrayList<>();
        for (Object item : items) {
            names.add(((MediaRecord) item).name);
        }
        // Sorting makes the assertions independent of listing order; a saved clip.mp4 sorts before
        // first.jpg or second.png.
        Collections.sort(names);
        return names;
    }

    private static String toast() {
        // Only the latest toast can be read, so each check directly follows the action that should
        // raise it.
        return ShadowToast.getTextOfLatestToast();
    }

    private static Uri document(String name) {
        // document("clip.mp4") builds the child STATUS_DOC + "/clip.mp4" under STATUS_TREE, the
        // URI the feed is expected to play.
        return DocumentsContract.buildDocumentUriUsingTree(STATUS_TREE, STATUS_DOC + "/" + name);
    }

    private void showTab(StoryActivity story, int index) {
        // Index 2 is the Saved tab in these tests; the idle lets it load before its views are
        // read.
        story.tabLayout.getTabAt(index).select();
        host.idle(500);
    }

    /** The grant is asked through the picker at the statuses folder, kept, and then used directly. */
    @Test
    public void grantsStatusFolderThroughPicker() {
        Activity main = host.start();
        openPicker();
        Intent request = host.answer(Activity.RESULT_OK, new Intent().setData(STATUS_TREE)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION));
        // The app must ask for a tree through the system picker, opened at the statuses folder.
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, request.getAction());
        assertEquals(DocumentsContract.buildDocumentUri(FakeExternalStorageDocuments.AUTHORITY, STATUS_DOC + "/"),
                request.getParcelableExtra(DocumentsContract.EXTRA_INITIAL_URI, Uri.class));
        assertTrue(host.follow() instanceof StoryActivity);
        assertEquals(STATUS_TREE.toString(), main.getSharedPreferences(main.getPackageName(), 0).getString("pathUWPvideo", ""));
        // The grant is persisted, not only held for this session.
        assertEquals(STATUS_TREE, main.getContentResolver().getPersistedUriPermissions().get(0).getUri());

        // Reopening after back skips the dialog and the picker, proving the stored tree is reused.
        host.back();
        host.tap(R.id.d_icon);
        host.tap(R.id.d_wp);
        assertTrue(host.follow() instanceof StoryActivity);
    }

    /** Cancel in the dialog asks nothing; a cancelled picker keeps nothing; another folder is
     *  refused and the permission dialog comes back. */
    @Test
    public void refusesCancelledPickerAndOtherFolder() {
        Activity main = host.start();
        host.tap(R.id.d_icon);
        host.tap(R.id.d_wp);
        // Cancel closes the dialog without launching any request.
        host.tap(R.id.btnCancel);
        assertFalse(((MainActivity) main).wpPermissionDialog.isShowing());
        openPicker();
        // A cancelled picker returns no data at all.
        host.answer(Activity.RESULT_CANCELED, null);
        host.tap(R.id.d_icon);
        host.tap(R.id.d_wp);
        host.tap(R.id.btn_contions);
        // A tree other than the statuses folder, returned without persistable flags.
        host.answer(Activity.RESULT_OK, new Intent().setData(
                DocumentsContract.buildTreeDocumentUri(FakeExternalStorageDocuments.AUTHORITY, "primary:Download")));

        // The app stays on MainActivity and shows the permission dialog again.
        assertTrue(host.follow() instanceof MainActivity);
        assertTrue(host.find(R.id.btn_contions).isShown());
        // The preference is left unset, so the default comes back.
        assertEquals("", main.getSharedPreferences(main.getPackageName(), 0).getString("pathUWPvideo", ""));
        assertTrue(main.getContentResolver().getPersistedUriPermissions().isEmpty());
    }

    /** The images tab lists the images (no video, no .nomedia), the videos tab the video, Saved is empty. */
    @Test
    public void browsesStatusesByKind() {
        StoryActivity story = grantStatusFolder();

        // The images tab excludes both the clip and the .nomedia marker.
        assertEquals(Arrays.asList("first.jpg", "second.png"), names(R.id.imgGridRecyclerView));
        assertEquals(Collections.singletonList("clip.mp4"), names(R.id.video_list));
        showTab(story, 2);
        // Nothing is saved yet because setUp wiped storage.
        assertTrue(host.find(R.id.llNobookmark).isShown());
    }

    /** With the statuses folder gone, both status tabs say there is none. */
    @Test
    public void showsNoStatusWithoutFolder() {
        // The folder is removed after setUp but before the grant, while the picker still returns
        // its tree.
        AppHost.delete(statuses);
        grantStatusFolder();

        assertEquals(0, list(R.id.imgGridRecyclerView).getAdapter().getItemCount());
        // nodata is found through each list's parent so each tab's own empty view is checked.
        assertTrue(((View) host.find(R.id.imgGridRecyclerView).getParent()).findViewById(R.id.nodata).isShown());
        assertTrue(((View) host.find(R.id.video_list).getParent()).findViewById(R.id.nodata).isShown());
    }

    /** An image opens full screen with its name; swiping shows the other one. */
    @Test
    public void viewsStatusImageFullScreen() {
        grantStatusFolder();
        // Read before the click, since position 0 holds whatever the adapter put first.
        String name = ((MediaRecord) ImageAdapter.images.get(0)).name;
        cell(R.id.imgGridRecyclerView, 0, R.id.img).performClick();
        ImageActivity viewer = (ImageActivity) host.follow();

        assertEquals(name, ((TextView) viewer.findViewById(R.id.title)).getText().toString());
        ViewPager pager = viewer.findViewById(R.id.view_pager);
        assertEquals(2, pager.getAdapter().getCount());
        // Waits until the first page's image is set before swiping.
        host.until(() -> ((ImageView) pager.getChildAt(0).findViewById(R.id.img)).getDrawable() != null);
        pager.setCurrentItem(1);
        host.idle(300);
        // The title follows the page now in view.
        assertEquals(((MediaRecord) ImageAdapter.images.get(1)).name, ((TextView) viewer.findViewById(R.id.title)).getText().toString());
    }

    /** A status video plays in the vertical feed, under its name. */
    @Test
    public void playsStatusVideoInFeed() {
        grantStatusFolder();
        cell(R.id.video_list, 0, R.id.img).performClick();
        VideoActivitywp feed = (VideoActivitywp) host.follow();

        // The feed plays the document URI under the tree, not a file path.
        assertEquals(document("clip.mp4"), feed.exoPlayer.getCurrentMediaItem().localConfiguration.uri);
        // A position past zero shows playback actually advanced, not only that play was requested.
        host.until(() -> feed.exoPlayer.isPlaying() && feed.exoPlayer.getCurrentPosition() > 0);
        assertEquals("clip.mp4", feed.titleText.getText().toString());
    }

    /** When a video ends the feed moves on to the next and plays it; after the last it closes. */
    @Test
    public void feedAdvancesAndClosesAfterLast() {
        // Both clips are rewritten with a smaller length argument than setUp's, so they can run to
        // their end while the test waits.
        PlayerScreens.writeMp3(new File(statuses, "clip.mp4"), 2);
        PlayerScreens.writeMp3(new File(statuses, "more.mp4"), 2);
        grantStatusFolder();
        cell(R.id.video_list, 0, R.id.img).performClick();
        VideoActivitywp feed = (VideoActivitywp) host.follow();

        // With two clips, the feed should have advanced once and then finished after the last one.
        host.until(feed::isFinishing);
        assertEquals(1, feed.currentIndex);
        // The expected URI comes from the feed's own videoList, since its order need not match
        // sorted names.
        assertEquals(document(feed.videoList.get(1).name), feed.exoPlayer.getCurrentMediaItem().localConfiguration.uri);
    }

    /** The grid's download buttons copy an image and a video to Download/<app>/wpDownload once. */
    @Test
    public void savesStatusesOnceToDownloads() {
        grantStatusFolder();
        File image = new File(downloads, ((MediaRecord) ImageAdapter.images.get(0)).name);
        File video = new File(downloads, "clip.mp4");
        // The first click copies; the toast is awaited because the image save completes later.
        cell(R.id.imgGridRecyclerView, 0, R.id.w_download).performClick();
        host.until(() -> "Saved to Download".equals(toast()));
        // A non-null decode shows a readable image was written.
        assertNotNull(BitmapFactory.decodeFile(image.getPath()));
        // A second click on the same row must not copy again.
        cell(R.id.imgGridRecyclerView, 0, R.id.w_download).performClick();
        assertEquals("Already downloaded", toast());

        cell(R.id.video_list, 0, R.id.w_download).performClick();
        assertEquals("Saved to Download", toast());
        // Equal lengths show the video was copied byte for byte.
        assertEquals(new File(statuses, "clip.mp4").length(), video.length());
        cell(R.id.video_list, 0, R.id.w_download).performClick();
        assertEquals("Already downloaded", toast());
    }

    /** The full screen viewer and the feed save the status in view, and then say it is there. */
    @Test
    public void savesFromViewerAndFeed() {
        grantStatusFolder();
        String name = ((MediaRecord) ImageAdapter.images.get(0)).name;
        cell(R.id.imgGridRecyclerView, 0, R.id.img).performClick();
        host.follow();
        host.tap(R.id.img_download);
        // Waits for both the written file and the toast.
        host.until(() -> new File(downloads, name).length() > 0 && "Saved to Download".equals(toast()));
        host.tap(R.id.img_download);
        assertEquals("Already downloaded", toast());

        // Back on StoryActivity, the feed is opened from the video row.
        host.back();
        cell(R.id.video_list, 0, R.id.img).performClick();
        host.follow();
        host.tap(R.id.download);
        assertEquals("Saved to Download", toast());
        assertTrue(new File(downloads, "clip.mp4").exists());
        host.tap(R.id.download);
        assertEquals("Already downloaded", toast());
    }

    /** The Saved tab lists the saved statuses, plays the video, shows the image, shares and deletes. */
    @Test
    public void managesSavedStatuses() {
        StoryActivity story = grantStatusFolder();
        String imageName = ((MediaRecord) ImageAdapter.images.get(0)).name;
        File image = new File(downloads, imageName);
        File video = new File(downloads, "clip.mp4");
        cell(R.id.imgGridRecyclerView, 0, R.id.w_download).performClick();
        // The image is awaited before saving the video, so both files exist when the Saved tab
        // loads.
        host.until(image::exists);
        cell(R.id.video_list, 0, R.id.w_download).performClick();
        showTab(story, 2);
        assertEquals(Arrays.asList("clip.mp4", imageName), names(R.id.all_download_rcy));
        List<?> saved = ((MediaAdapter) list(R.id.all_download_rcy).getAdapter()).items;
        // Finds the video's row because listing order is not fixed; with two rows, 1 - videoAt is
        // the image's row.
        int videoAt = ((MediaRecord) saved.get(0)).name.equals("clip.mp4") ? 0 : 1;

        cell(R.id.all_download_rcy, videoAt, R.id.main_lay).performClick();
        WpDPlayerActivity player = (WpDPlayerActivity) host.follow();
        // Saved files are played through the FileProvider URI of the file in downloads, not the
        // status document.
        assertEquals(FileProvider.getUriForFile(host.app, host.app.getString(R.string.file_provider_authority), video),
                player.exoPlayer.getCurrentMediaItem().localConfiguration.uri);
        host.until(player.exoPlayer::isPlaying);
        host.back();
        cell(R.id.all_download_rcy, 1 - videoAt, R.id.main_lay).performClick();
        assertTrue(host.follow() instanceof WpSelectedImageActivity);
        assertEquals(imageName, ((TextView) host.find(R.id.title)).getText().toString());
        host.back();

        // The share sends the saved image as a FileProvider stream.
        cell(R.id.all_download_rcy, 1 - videoAt, R.id.d_share).performClick();
        Intent share = shadowOf(host.app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(FileProvider.getUriForFile(host.app, host.app.getString(R.string.file_provider_authority), image),
                share.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class));

        cell(R.id.all_download_rcy, videoAt, R.id.d_delete).performClick();
        // Deleting goes through the media store: exactly one request is pending until the fake
        // confirms it.
        assertEquals(1, FakeMediaStore.instance.pendingDelete.size());
        FakeMediaStore.instance.confirmDelete();
        // The system prompt is answered as allowed; only then must the file be gone and the list
        // refreshed.
        host.answerIntentSender(Activity.RESULT_OK);
        assertFalse(video.exists());
        assertEquals(Collections.singletonList(imageName), names(R.id.all_download_rcy));
        assertEquals("Deleted", toast());
    }

    /** Deleting in the saved image viewer asks the system; refused, the file stays; allowed, it
     *  goes, the viewer closes and the Saved tab is empty. */
    @Test
    public void deletesFromSavedImageViewerOnlyWhenAllowed() {
        StoryActivity story = grantStatusFolder();
        File image = new File(downloads, ((MediaRecord) ImageAdapter.images.get(0)).name);
        cell(R.id.imgGridRecyclerView, 0, R.id.w_download).performClick();
        host.until(image::exists);
        showTab(story, 2);
        cell(R.id.all_download_rcy, 0, R.id.main_lay).performClick();
        host.follow();

        host.tap(R.id.img_delete);
        // A refused prompt, with no confirmDelete, must leave the file and keep the viewer open.
        host.answerIntentSender(Activity.RESULT_CANCELED);
        assertTrue(image.exists());
        assertFalse(host.current.get().isFinishing());

        host.tap(R.id.img_delete);
        // Confirmed and allowed, the file goes and the viewer finishes back to StoryActivity.
        FakeMediaStore.instance.confirmDelete();
        host.answerIntentSender(Activity.RESULT_OK);
        assertFalse(image.exists());
        assertTrue(host.finished() instanceof StoryActivity);
        // The Saved tab now shows its empty view.
        assertTrue(host.find(R.id.llNobookmark).isShown());
    }

    /** Without WhatsApp, its button opens WhatsApp's store page. */
    @Test
    public void opensWhatsAppStorePageWhenMissing() {
        grantStatusFolder();
        // No WhatsApp package is installed here, so the button must open the store page instead.
        host.tap(R.id.lay_wa);

        Intent started = shadowOf(host.app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        // Compares the full store URI, including WhatsApp's package id.
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.whatsapp"), started.getData());
    }

    /** With WhatsApp installed, its button starts WhatsApp. */
    @Test
    public void opensInstalledWhatsApp() {
        // The package, its activity and a MAIN/LAUNCHER filter are all registered, so the package
        // manager can resolve a launch activity for the package.
        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        shadowOf(host.app.getPackageManager()).installPackage(whatsApp);
        ComponentName home = new ComponentName("com.whatsapp", "com.whatsapp.Main");
        shadowOf(host.app.getPackageManager()).addActivityIfNotPresent(home);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(host.app.getPackageManager()).addIntentFilterForActivity(home, launcher);
        // Registered before the screen opens, so the button sees WhatsApp as installed.
        grantStatusFolder();
        host.tap(R.id.lay_wa);

        // The started intent targets the registered launcher activity.
        assertEquals(home, shadowOf(host.app).getNextStartedActivity().getComponent());
    }
}
