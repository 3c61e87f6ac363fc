/*
 * Robolectric tests that walk the app from its launcher through the splash, language and
 * permission screens to the main screen, then drive its tabs, drawer, Back handling, exit sheet
 * and ad fallbacks. Each test works through one AppHost: it seeds preferences, permissions and
 * media files, starts the app, taps views by id, follows the activity a tap started and advances
 * the clock with idle. Assertions read screen state back through the helpers below: visible
 * fragment tags, locales, started intents and analytics event names. freshProcess must run before
 * any start, because the app keeps its state in statics that outlive a single test.
 */
package com.welravan.allformathdvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.welravan.allformathdvideoplayer.ads.App;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start of the app and its shell, from the launcher: splash, language,
 * permissions, the main screen's tabs, drawer, Back and exit sheet, and the ads, review and update
 * around them. The ad stand-ins fail every load.
 */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {
    /**
     * JUnit builds a new test instance for each test method, so every test gets its own AppHost
     * and never reuses another test's activities.
     */
    private final AppHost host = new AppHost();

    /** The app's statics live on across the tests of a class: each test starts as a fresh process. */
    @Before
    public void freshProcess() {
        // The ad switches are reset to "yes", so both ads are on unless a test sets "no" itself,
        // as the plain exit sheet test does.
        AppUtils.exitAdsEnabled = "yes";
        AppUtils.appOpenEnabled = "yes";
        AppUtils.showRateDialog = false;
        AppUtils.launchedFromLanguage = false;
        AppUtils.startupPending = false;
        AppUtils.interstitialPending = false;
        AppUtils.adsInitialized = false;
        AppUtils.cachedVideos = null;
        AppUtils.selectedPaths.clear();
        AppUtils.selectedItems.clear();
        AdManager.maxShows = 0;
        AdManager.adLoadFailed = false;
        AdManager.interstitialAd = null;
        LanguageActivity.adLoading = false;
        MainActivity.reviewManager = null;
        MainActivity.reviewInfo = null;
        MainActivity.songList.clear();
        MainActivity.songIndex = 0;
        // A new MediaPlayer is created so playback left over from an earlier test never reaches
        // the music tab.
        MainActivity.mediaPlayer = new MediaPlayer();
    }

    private SharedPreferences prefs() {
        // The app's counters, flags and saved language live in the default preferences, so the
        // tests assert against these keys directly.
        return PreferenceManager.getDefaultSharedPreferences(host.app);
    }

    /**
     * freshProcess never clears the analytics log, so tests take its size first and then look only
     * at the events logged after that point.
     */
    private List<String> events() {
        List<String> names = new ArrayList<>();
        for (FirebaseAnalytics.Event event : App.analytics.getLoggedEvents()) {
            names.add(event.name);
        }
        return names;
    }

    /**
     * A fragment that is still attached but hidden returns false, so this checks which tab is
     * actually on screen.
     */
    private static boolean showing(Activity main, String tag) {
        Fragment tab = ((MainActivity) main).fragmentManager.findFragmentByTag(tag);
        return tab != null && tab.isVisible();
    }

    private static String language(Activity screen) {
        // The first locale of the screen's resources shows the language the app applied when it
        // created that screen.
        return screen.getResources().getConfiguration().getLocales().get(0).getLanguage();
    }

    private Intent started() {
        // Each call takes the next intent off the application's queue of started activities, so
        // two calls never see the same intent; null means nothing more was started.
        return shadowOf(host.app).getNextStartedActivity();
    }

    /** Opens the side drawer and taps one of its rows. */
    private void drawerRow(int row) {
        host.tap(R.id.d_icon);
        host.tap(row);
    }

    private boolean sheetShowing() {
        // This only works while the main screen is on top, because it casts the current activity
        // to MainActivity.
        return ((MainActivity) host.current.get()).bottomSheetDialog.isShowing();
    }

    private void back() {
        // The 300 ms idle lets posted work and animations from the Back press run before the test
        // checks the result.
        host.current.get().onBackPressed();
        host.idle(300);
    }

    // A fresh install.
    @Test
    public void firstStartChoosesTheLanguageThenGrantsPermissions() {
        // The log's size before the start marks where this test's own events begin.
        int logged = events().size();
        host.grantRequests = true;
        // With no language saved yet, the first start ends on the language screen.
        assertTrue(host.start() instanceof LanguageActivity);
        // The launch counter defaults to 1 and the first start raises it to 2, which is still too
        // early to set the rate flag.
        assertEquals("the launch is counted for the rate prompt", 2, prefs().getInt("mvponerate", 1));
        assertFalse(AppUtils.showRateDialog);

        // Tapping lay_12 and then Done saves "de", as the preference and locale checks below
        // confirm.
        host.tap(R.id.lay_12);
        host.tap(R.id.lay_done);
        Activity main = host.follow();
        assertTrue(prefs().getBoolean("umvpsetvalueee", false));
        assertEquals("de", prefs().getString("umvpsetLunnn", null));
        assertEquals("de", language(main));
        // The Done goes to the main screen, which asks for the permissions itself.
        assertTrue(((MainActivity) main).hasStoragePermissions());
        assertTrue(showing(main, "videolist"));
        // The tabs read in the chosen language, on this start and the next.
        assertEquals("Ordner", ((MainActivity) main).bottomNavigation.getMenu().findItem(R.id.folder).getTitle().toString());
        // The second start skips the language screen and goes straight to the main screen, which
        // still shows the saved language.
        Activity again = host.start();
        assertEquals("Musik", ((MainActivity) again).bottomNavigation.getMenu().findItem(R.id.music).getTitle().toString());

        List<String> names = events().subList(logged, events().size());
        // Each name's first position in the new events is collected in turn. indexOf gives -1 for
        // a missing event, which the first assertion rejects. The positions must already be
        // sorted: [0,1,2,3] passes, while [0,2,1,3] would mean the language screen was logged
        // before the splash moved on.
        List<String> order = Arrays.asList("SplashAct_onCreate", "SplashAct_next", "lun_oncreat", "main_act_onCreat");
        List<Integer> at = new ArrayList<>();
        for (String name : order) {
            at.add(names.indexOf(name));
        }
        assertFalse("logged: " + names, at.contains(-1));
        List<Integer> sorted = new ArrayList<>(at);
        Collections.sort(sorted);
        assertEquals("logged in order: " + names, sorted, at);
    }

    // The next screen, the pre-scan, the timeouts; the app-open ad fails.
    @Test
    public void splashMovesOnByItsTimeouts() {
        // One video is stored and permissions are granted, so the splash's background pre-scan has
        // something to find.
        FakeMediaStore.install().addVideo(FakeMediaStore.storage("Movies"), "clip.mp4", 5_000, 1000);
        host.grantMediaPermissions();
        Intent launcher = host.app.getPackageManager().getLaunchIntentForPackage(host.app.getPackageName());

        // Online with the app-open ad on: the ad fails to load, the 4 s timeout moves on.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // Back during the splash is pressed first, to show that it neither finishes the splash nor
        // skips the wait.
        splash.onBackPressed();
        host.idle(2500);
        assertFalse("Back is swallowed", splash.isFinishing());
        assertNull(started());
        // After 4.5 s in total, the 4 s app-open timeout has passed, so the next screen has been
        // started.
        host.idle(2000);
        assertEquals(LanguageActivity.class.getName(), started().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The pre-scan finishes on its own schedule, so the test waits until the cached list
        // appears rather than idling for a fixed time.
        host.until(() -> AppUtils.cachedVideos != null);
        assertEquals("videos are pre-scanned with the permissions held", 1, AppUtils.cachedVideos.size());

        // Online without the app-open ad, and offline: 2 s.
        AppUtils.appOpenEnabled = "no";
        Robolectric.buildActivity(SplashActivity.class, launcher).setup();
        host.idle(2100);
        assertNotNull(started());
        AppUtils.appOpenEnabled = "yes";
        ConnectivityManager network = (ConnectivityManager) host.app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the splash treat the device as offline, which also uses the
        // 2 s timeout and logs the offline event.
        shadowOf(network).setActiveNetworkInfo(null);
        Robolectric.buildActivity(SplashActivity.class, launcher).setup();
        host.idle(2100);
        assertNotNull(started());
        assertTrue(events().contains("SplashAct_Offline_Users"));
    }

    // A later start with the language chosen but the permissions missing.
    @Test
    public void laterStartWithoutPermissionsShowsThePermissionScreen() {
        // A saved language without granted permissions sends a later start to the permission
        // screen instead of the main screen.
        host.languageChosen("en");
        assertTrue(host.start() instanceof PermissionActivity);
        host.tap(R.id.permission_allow);
        host.refusePermissionRequest();
        assertTrue("refused for good: the settings dialog", host.find(R.id.lay_setting).isShown());

        host.tap(R.id.lay_setting);
        // peek leaves the settings intent queued, so comeBack can still answer it below.
        Intent settings = shadowOf(host.current.get()).peekNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + host.app.getPackageName(), settings.getDataString());
        // Counting main screen creations before the return shows that returning from settings
        // opens exactly one main screen.
        int created = Collections.frequency(events(), "main_act_onCreat");
        host.grantMediaPermissions();
        // The result is RESULT_CANCELED, yet the main screen opens, so the return is judged by the
        // permissions now held and not by the result code.
        Activity main = host.comeBack(Activity.RESULT_CANCELED, null);
        assertTrue(showing(main, "videolist"));
        assertEquals("the main screen opens once", created + 1, Collections.frequency(events(), "main_act_onCreat"));
    }

    // The main screen's own request refused.
    @Test
    public void refusedOnTheMainScreenOffersSettingsOrQuit() {
        // This is a fresh install without grantRequests, so the main screen's own permission
        // request is the one refused here.
        host.start();
        host.tap(R.id.lay_done);
        Activity main = host.follow();
        host.refusePermissionRequest();
        host.tap(R.id.lay_setting);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                shadowOf(main).peekNextStartedActivityForResult().intent.getAction());
        host.comeBack(Activity.RESULT_CANCELED, null);
        // Still refused: asked again, refused again, then the dialog's Cancel quits.
        host.refusePermissionRequest();
        host.tap(R.id.btnCancel);
        assertTrue(main.isFinishing());
        assertFalse(showing(main, "videolist"));
    }

    // Later starts: the review is asked for on the second start only.
    @Test
    public void laterStartsSkipTheLanguageAndAskForAReviewOnce() {
        host.languageChosen("en");
        host.grantMediaPermissions();
        int languageScreens = Collections.frequency(events(), "lun_oncreat");
        Activity main = host.start();
        assertTrue(showing(main, "videolist"));
        assertEquals(languageScreens, Collections.frequency(events(), "lun_oncreat"));
        // The first later start raises the launch counter but does not request a review yet.
        assertNull(MainActivity.reviewManager);

        main = host.start();
        // Requested from Play, which can't be reached here: no review shows, the app goes on.
        assertNotNull(MainActivity.reviewManager);
        // The review request cannot complete here, so no review info arrives; the mvpemrate flag
        // is still saved, and that flag is what stops later requests.
        assertNull(MainActivity.reviewInfo);
        assertTrue(prefs().getBoolean("mvpemrate", false));
        assertTrue(showing(main, "videolist"));

        // The manager is cleared so the next start can show whether it creates a new one.
        MainActivity.reviewManager = null;
        host.start();
        assertNull("asked once only", MainActivity.reviewManager);
    }

    // Each bottom tab opens its list.
    @Test
    public void bottomTabsOpenTheirLists() {
        host.languageChosen("en");
        host.grantMediaPermissions();
        Activity main = host.start();
        // The two arrays run in parallel: tapping tabs[i] must show the fragment tagged tags[i].
        // The video tab comes last, which also checks that returning to it works.
        String[] tags = {"folderlist", "my_music", "playlist", "videolist"};
        int[] tabs = {R.id.folder, R.id.music, R.id.playlist, R.id.video};
        for (int i = 0; i < tabs.length; i++) {
            host.tap(tabs[i]);
            assertTrue(tags[i], showing(main, tags[i]));
        }
    }

    // Each drawer row, the rate row included.
    @Test
    public void drawerRowsDoTheirJobs() {
        host.languageChosen("en");
        host.grantMediaPermissions();
        host.drawFrames = true;
        MainActivity main = (MainActivity) host.start();
        drawerRow(R.id.d_music);
        assertTrue(showing(main, "my_music"));
        assertFalse(main.drawerLayout.isDrawerOpen(main.navigationView));
        drawerRow(R.id.d_video);
        assertTrue(showing(main, "videolist"));

        drawerRow(R.id.d_share_app);
        // The share row starts a chooser, and the actual send intent is carried in its
        // EXTRA_INTENT.
        Intent share = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)
                .contains("https://play.google.com/store/apps/details?id=" + host.app.getPackageName()));
        drawerRow(R.id.d_rate);
        assertEquals("market://details?id=" + host.app.getPackageName(), started().getDataString());
        drawerRow(R.id.d_privacy);
        assertEquals("https://policy.example/home", started().getDataString());

        drawerRow(R.id.d_wp);
        // With no status folder chosen yet, the status row opens an access dialog instead of a
        // screen; Cancel closes it before the next row is tried.
        assertTrue("no status folder chosen yet: the access dialog", host.find(R.id.btn_contions).isShown());
        host.tap(R.id.btnCancel);
        drawerRow(R.id.d_restore);
        assertEquals(RestoreActivity.class.getName(), started().getComponent().getClassName());

        drawerRow(R.id.d_language);
        assertTrue(host.follow() instanceof LanguageActivity);
        // host.back returns the activity that is on top afterwards, and that is the same main
        // instance, so opening the language screen from the drawer did not recreate or finish the
        // main screen.
        assertSame("Back only closes it, over the main screen", main, host.back());
    }

    // The language from the drawer: the saved language on each screen.
    @Test
    public void savedLanguageIsAppliedOnEachScreen() {
        // French is saved, so every screen created from here on must show "fr" until a new
        // language is chosen.
        host.languageChosen("fr");
        host.grantRequests = true;
        host.drawFrames = true;
        assertEquals("fr", language(host.start()));
        host.tap(R.id.permission_allow);
        Activity main = host.follow();
        assertEquals("fr", language(main));

        drawerRow(R.id.d_language);
        Activity languages = host.follow();
        assertEquals("fr", language(languages));
        // The language screen opened from the drawer marks the saved language's row, lay_10, with
        // the selected background.
        assertEquals(R.drawable.l_selected_bg, shadowOf(languages.findViewById(R.id.lay_10).getBackground()).getCreatedFromResId());
        host.tap(R.id.lay_12);
        host.tap(R.id.lay_done);
        main = host.follow();
        assertEquals("de", language(main));
        drawerRow(R.id.d_restore);
        // A screen opened after the change, the restore screen, also picks up "de".
        assertEquals("de", language(host.follow()));
    }

    // What Back closes, in order.
    @Test
    public void backClosesInOrder() {
        // One video and one song are stored so the video list and the music pages each have a row
        // to tap.
        FakeMediaStore store = FakeMediaStore.install();
        store.addVideo(FakeMediaStore.storage("Movies"), "clip.mp4", 5_000, 1000);
        File music = FakeMediaStore.storage("Music");
        store.addAudio(music, "one.mp3", "Morning", "Ann", "First", 180_000);
        // Without media info registered for the song's path, the shadow player cannot prepare the
        // file, so the song would never play.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(new File(music, "one.mp3").getAbsolutePath()),
                new ShadowMediaPlayer.MediaInfo(180_000, 0));
        host.languageChosen("en");
        host.grantMediaPermissions();
        host.drawFrames = true;
        MainActivity main = (MainActivity) host.start();

        // The expanded player, over the music tab.
        host.tap(R.id.music);
        // The music pages fill in asynchronously, so the test waits for the first row before
        // tapping it.
        host.until(() -> musicPage(0).getChildCount() > 0);
        musicPage(0).getChildAt(0).performClick();
        host.idle(300);
        host.tap(R.id.open_lay);
        assertTrue(host.find(R.id.slided_up).isShown());
        // Back closes one layer per press, innermost first: the expanded player, the album page,
        // the music tab, the drawer, selection mode and search; only after all of these does Back
        // open the exit sheet.
        back();
        assertFalse(host.find(R.id.slided_up).isShown());
        assertTrue(showing(main, "my_music"));
        // An album's page, then the music tab itself: back to the video list.
        musicPage(1).getChildAt(0).performClick();
        host.idle(300);
        assertTrue(showing(main, "second_music"));
        back();
        assertTrue(showing(main, "my_music"));
        back();
        assertTrue(showing(main, "videolist"));

        host.tap(R.id.d_icon);
        back();
        assertFalse(main.drawerLayout.isDrawerOpen(main.navigationView));
        assertTrue(showing(main, "videolist"));
        RecyclerView videos = main.findViewById(R.id.recyclerView);
        host.until(() -> videos.getChildCount() > 0);
        videos.getChildAt(0).performLongClick();
        host.idle(300);
        assertTrue(host.find(R.id.hader2).isShown());
        back();
        assertFalse(host.find(R.id.hader2).isShown());
        // Leaving selection mode with Back also empties the shared list of selected paths.
        assertTrue(AppUtils.selectedPaths.isEmpty());
        host.tap(R.id.d_serch);
        assertTrue(host.find(R.id.hader_search).isShown());
        back();
        assertFalse(host.find(R.id.hader_search).isShown());
        assertTrue(host.find(R.id.hader).isShown());
        assertFalse(sheetShowing());
        back();
        assertTrue("last, the exit sheet", sheetShowing());
    }

    private RecyclerView musicPage(int index) {
        // ViewPager's FragmentPagerAdapter tags each page "android:switcher:<pager
        // id>:<position>". Page 0 holds the song list and page 1 the list whose row opens an album
        // page.
        return AppUtils.musicFragment.getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewPager_id + ":" + index).getView().findViewById(R.id.recyclerView);
    }

    // The plain exit sheet (ads off).
    @Test
    public void exitSheetQuitsRatesOrStays() {
        // With the exit ads off, the sheet has plain buttons and no native ad.
        AppUtils.exitAdsEnabled = "no";
        host.languageChosen("en");
        host.grantMediaPermissions();
        Activity main = host.start();
        back();
        host.tap(R.id.btnCancel);
        assertFalse(sheetShowing());
        assertFalse(main.isFinishing());
        back();
        // The rate button closes the sheet and opens the store page, and the main screen stays
        // open.
        host.tap(R.id.btnrateapp);
        assertFalse(sheetShowing());
        assertEquals("https://play.google.com/store/apps/details?id=" + host.app.getPackageName(), started().getDataString());
        back();
        host.tap(R.id.btnext);
        assertTrue(main.isFinishing());
    }

    // The exit sheet's native ad fails to load.
    @Test
    public void exitSheetWithoutItsAdStillQuits() {
        host.languageChosen("en");
        host.grantMediaPermissions();
        Activity main = host.start();
        back();
        assertTrue(sheetShowing());
        // When the native ad fails, both the ad container and its spacer are hidden, and the sheet
        // still works.
        assertFalse("the failed ad's area is dropped", host.find(R.id.fl_ads_main).isShown());
        assertFalse(host.find(R.id.txt_space).isShown());
        host.tap(R.id.tap_to_exit);
        assertTrue(main.isFinishing());
    }

    // Interstitial, banner and the language screen's native ad all fail; every screen goes on.
    @Test
    public void failedAdsLeaveEveryScreenWorking() {
        int logged = events().size();
        // This is a fresh install that starts on the language screen, so the screen's native ad
        // fails to load first.
        host.grantRequests = true;
        host.start();
        assertFalse("the native ad's area is hidden", host.find(R.id.add_lay).isShown());
        host.tap(R.id.lay_done);
        Activity main = host.follow();
        List<String> names = events().subList(logged, events().size());
        assertTrue("the ad data allows interstitials", names.contains("G_Ads_Init"));
        assertFalse(names.contains("G_Ads_return_Init"));
        // After the failed interstitial load, the failure flag is set and no ad is kept.
        assertTrue(AdManager.adLoadFailed);
        assertNull(AdManager.interstitialAd);
        assertTrue("the banner's placeholder stays", host.find(R.id.banner_txt).isShown());
        // The failed banner adds no view to its container, so the placeholder text stays visible.
        assertEquals(0, ((android.view.ViewGroup) host.find(R.id.ll_banner)).getChildCount());

        host.tap(R.id.folder);
        // Because the last load failed and the device is online, tapping a tab requests the
        // interstitial again, and the tab still opens.
        assertTrue("online, the failed interstitial is requested again",
                events().contains("G_Ads_Reloaded_MainActivity_Folder_Click"));
        assertTrue(showing(main, "folderlist"));
    }

    // The music tab opens from the music notification and from the firstpass extra.
    @Test
    public void musicTabOpensByItself() {
        host.languageChosen("en");
        host.grantMediaPermissions();
        // The firstpass extra set to "fmusic" opens the music tab directly instead of the video
        // list.
        Activity main = host.open(new Intent(host.app, MainActivity.class).putExtra("firstpass", "fmusic"));
        assertTrue(showing(main, "my_music"));

        host.tap(R.id.video);
        // The broadcast to ActionReciever with musicc true starts the main screen again, and
        // follow picks up that new instance.
        main.sendBroadcast(new Intent(host.app, ActionReciever.class).putExtra("musicc", true));
        host.idle(100);
        Activity reopened = host.follow();
        assertTrue(showing(reopened, "my_music"));
        // The pending startup flag is cleared once it has been used, so only this one start jumps
        // to the music tab.
        assertFalse("once", AppUtils.startupPending);
    }
}
