package com.welravan.allformathdvideoplayer;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.welravan.allformathdvideoplayer.ads.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

public final class AppUtils {


    public static boolean flagA, flagB;
    public SharedPreferences preferences;
    public static ArrayList mediaList = null;
    public static ArrayList playlist = null;
    public static Uri videoUri;
    public static String lastPath;
    public static boolean isFullScreen = false;
    public static boolean isMuted = false;
    public static boolean isLooping = false;
    public static boolean isShuffle = false;
    public static boolean isLocked = false;
    public static float brightnessLevel = 0;
    public static boolean isHeadset = false;
    public static int volumeLevel = 0;
    public static long lastPositionMs = 0;
    public static CountDownTimer sleepTimer = null;
    /** The sleep timer's length, set by the sleep dialog and counted down by SleepBroadcastReceiver. */
    public static long sleepDurationMillis;
    public static VideoListFragment videoListFragment;
    public static VideoListFragment secondVideoListFragment;
    public static MediaListFragment2 audioListFragment;
    public static PlaylistFragment playlistFragment;
    public static VideoAdapter videoAdapter;
    public static MediaAdapter folderAdapter;
    public static SongAdapter audioAdapter;
    public static VideoListAdapter2 playlistAdapter;
    public static int selectedTab = 0;
    public static int itemCount;
    public static boolean isSearching = false;
    public static ArrayList videoItems;
    public static ArrayList audioItems;
    public static ArrayList folderItems;
    public static ArrayList selectedItems = new ArrayList();
    public static int lastSelectedIndex = -1;
    public static PvideoActivity playerActivity;
    /** The player screen in front (set by both player screens) and whether it is the first one. */
    public static Activity currentActivity;
    public static boolean appActive;
    /** True while the second player screen (NewPvideoActivity) exists. */
    public static boolean isNewPlayer;
    /** The players' orientation choice, and a rotation that recreates the screen. */
    public static boolean isPortrait;
    public static boolean resumeRequested;
    /** Brightness from the player's gestures and dialog: window value (0-1) and percent. */
    public static float savedBrightness;
    public static int brightnessPercent;
    /** The equalizer preset row selected in the first player screen's dialog. */
    public static int selectedPresetPosition;
    /** VideoService is bound; the popup player's window is shown. */
    public static boolean serviceBound;
    public static boolean popupVisible;
    /** A player screen opened the share chooser / is being left by Back or Up. */
    public static boolean shareLaunched;
    public static boolean leavingVideo;
    /** The music service's notification manager, cancelled when a video player opens. */
    public static NotificationManagerCompat notifier;
    public static String errorMessage;
    public static String cachedText;
    public static MainActivity mainInstance;
    public static final File wpDownloadDir;
    public static MediaRecord fileEntry;
    public static MainActivity mainActivity;
    public static long lastBackTime;
    public static boolean isReady = false, isPlaying = false, isRepeat = false, isDark = false, isNightMode = false, isPaused = false;
    public static boolean hasPermission = false;
    public static ExampleService playbackService;
    /** Music: the music screen, its album and artist pages, the song list the sort menus show. */
    public static MusicFragment musicFragment;
    public static AlbumDetailFragment albumDetailFragment;
    public static ArtistDetailFragment artistDetailFragment;
    public static SongAdapter songAdapter;
    /** Path of the song in the music player; SongAdapter marks its row. */
    public static String currentSongPath;
    /**
     * Set by a song's delete request (API 30+): MainActivity.onActivityResult hands the result to
     * musicFragment.
     */
    public static boolean musicResultPending;
    /**
     * Set while the restored song is not playing: the first permanent audio-focus loss does not
     * pause (ResumeTask kind 1 ends this).
     */
    public static boolean resumeOnFocus;
    /** Set by a tap on the music notification: MainActivity's next resume opens the music tab. */
    public static boolean startupPending;
    public static ArrayList pendingItems = new ArrayList();
    public static int pendingPosition = -1;
    public static int currentIndex = -1;
    public static NewPvideoActivity newPlayerActivity;

    public static String maxAdContentRating ="PG";
    public static String interstitialEnabled ="yes";
    public static String bannerAdsEnabled = "yes";
    public static String exitAdsEnabled = "yes";
    public static boolean adShowing;
    public static boolean adLoading;
    public static boolean adsInitialized;
    public static boolean adsDisabled;
    public static boolean interstitialPending;
    public static boolean showRateDialog;
    public static boolean launchedFromLanguage;
    public static boolean languageChangePending;
    public static boolean languageChanged;
    public static boolean skipPermissionCheck;
    public static String appTag = "AllFormatHDVideoPlayer";
    public static String currentVersion;
    /** Key that an ad click is reported under. */
    public static String adKey = "G_Ads_Clicked";
    /** When set, a video opened from another app also finishes previousActivity. */
    public static boolean finishPreviousActivity;
    public static Activity previousActivity;

    static {
        // App.instance must already be set when this class is first used, because this initializer
        // reads a string resource from it. The result is Downloads/<download_dirc>/wpDownload.
        File dirA = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        File dirB = new File(dirA,App.instance.getResources().getString(R.string.download_dirc));

        wpDownloadDir = new File(dirB,
                "wpDownload/");
    }

    /**
     * Document-tree URI of the WhatsApp .Statuses folder (API 30+), read back from pathUWPvideo.
     */
    public static Uri selectedUri;
    /**
     * StoryActivity tab counts (status images, status videos, saved statuses); the banner shows
     * only when one is above 1.
     */
    public static int adStartCount, adEndCount, adBannerCount;
    /**
     * Request code of the MediaStore delete requests.
     */
    public static final int deleteRequestCode = 1002;
    /**
     * The saved-statuses tab; StoryActivity hands it the delete result.
     */
    public static MediaListFragment deleteRequestFragment;
    /**
     * The saved status playing in WpDPlayerActivity and the one played before it.
     */
    public static MediaRecord currentItem, previousItem;
    /**
     * Status screen refresh flags: reload the saved list, refresh the other tabs after a delete,
     * refresh the pager after a save, rebind the image grid.
     */
    public static boolean reloadDownloads, pendingReset, downloadsChanged, refreshImages;


    public static String formatFileSize(long size) {
        NumberFormat format = new DecimalFormat("0.00");
        String str = "";
        float size2 = (float) size;
        // Thresholds are powers of 1024: 1024², 1024³ and 1024⁴ bytes. Anything under 1 MiB,
        // including negative sizes, is shown in Kb, so 512 bytes gives "0.50 Kb" and 1572864 bytes
        // gives "1.50 Mb".
        if (size2 < 1.04857600E6f) {
            str = " Kb";
            size2 /= 1024.0f;
        } else if (size2 < 1.07374182E9f) {
            str = " Mb";
            size2 /= 1048576.0f;
        } else if (size2 < 1.09951162E12f) {
            str = " Gb";
            size2 /= 1.07374182E9f;
        } else {
            // sizes of 1 TB and above are not formatted
            return "";
        }
        return format.format(size2) + str;
    }

    public static void saveVideoToDownloads(
            Uri uri, final String fileName,final Activity mUpActivity
    ) {
        File destinationFile;
        InputStream in = null;
        OutputStream out = null;

        // Any exception in the copy or the insert is only logged. The toast is then skipped, and
        // the caller gets no signal.
        try {
            in = mUpActivity.getContentResolver()
                    .openInputStream(uri);
            if (!wpDownloadDir.exists()) {
                wpDownloadDir.mkdirs();
            }
            destinationFile =
                    new File(wpDownloadDir, fileName);
            out = new FileOutputStream(destinationFile);
            byte[] buffer = new byte[8192];
            int bytesRead;
            // read() returns -1 at the end of the stream, which ends the loop.
            while ((bytesRead = in.read(buffer)) > 0) {
                out.write(buffer, 0, bytesRead);
            }
            ContentValues values = new ContentValues();
            values.put(
                    MediaStore.MediaColumns.DISPLAY_NAME,
                    fileName
            );
            // The MIME type is always video/mp4, whatever extension fileName has.
            values.put(
                    MediaStore
                            .MediaColumns.MIME_TYPE,
                    "video/mp4"
            );
            // MediaStore date columns are in seconds, hence the division of the millisecond clock
            // by 1000.
            values.put(MediaStore.MediaColumns.DATE_ADDED,
                    System.currentTimeMillis() / 1000
            );
            values.put(
                    MediaStore.MediaColumns.DATE_MODIFIED,
                    System.currentTimeMillis() / 1000
            );
            values.put(
                    MediaStore.MediaColumns.DATA,
                    destinationFile
                            .getAbsolutePath()
            );
            // The size is read after the copy loop, so it counts the bytes written above.
            values.put(
                    MediaStore.MediaColumns.SIZE,
                    destinationFile.length()
            );
            mUpActivity.getContentResolver()
                    .insert(
                            MediaStore.Video.Media
                                    .EXTERNAL_CONTENT_URI,
                            values
                    );
            // This has its own try so that a failed broadcast does not skip the scan and the toast
            // below.
            try {
                mUpActivity.sendBroadcast(
                        new Intent(
                                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                Uri.fromFile(
                                        new File(
                                                wpDownloadDir,
                                                fileName
                                        )
                                )
                        )
                );
            } catch (Exception e) {
                e.printStackTrace();
            }
            MediaScannerConnection.scanFile(
                    mUpActivity,
                    new String[]{
                            new File(wpDownloadDir, fileName)
                                    .getAbsolutePath()},
                    null,
                    new MediaScanListener(0)
            );
            Toast.makeText(
                    mUpActivity,
                    mUpActivity.getString(R.string.download_toast),
                    Toast.LENGTH_SHORT
            ).show();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (in != null) in.close();
                if (out != null) out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The short format is used only when hours is 0. All three values are always passed, so the
     * chosen string decides which ones appear. For example, 3725 seconds gives 1 h, 2 min, 5 s.
     */
    public static String formatDuration(FragmentActivity activity, long seconds) {
        long hours = seconds / 3600; long mins = (seconds % 3600) / 60; long remainingSeconds = ((seconds % 3600) % 60);
        String format = null;
        if (hours == 0) {
            format = activity.getResources().getString(R.string.durationformatshort);
        } else {
            format = activity.getResources().getString(R.string.durationformatlong);
        }
        return String.format(format, hours, mins, remainingSeconds);
    }


    /**
     * This changes the process-wide default Locale as well as the activity's base resources.
     */
    public static void setAppLocale(Activity activity,String localeCode) {
        Locale locale = new Locale(localeCode);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        activity.getBaseContext()
                .getResources()
                .updateConfiguration(config, activity.getBaseContext().getResources().getDisplayMetrics());
    }

    public  static String getLanguage(Context context) {
        // Returns "en" when no language has been stored under this key.
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getString(
                        "umvpsetLunnn",
                        "en"
                );
    }

    /**
     * The preferences are fetched from the first activity passed and then reused on later calls.
     */
    public final void savePreference(Activity activity, String key, String value) {
        if (preferences == null) {
            preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        // commit() writes synchronously and blocks the calling thread until the value is stored.
        editor.commit();
    }

    public static MediaGroup currentGroup;
    /** All scanned videos (VideoLoadTask), the source of the video and folder tabs. */
    public static ArrayList cachedVideos;
    /** Select-all source of the video list (a copy of the last scan). */
    public static ArrayList currentVideoList;
    /** Titles of the last scan, in the order of its records. */
    public static ArrayList videoTitles;
    /** Recycle bin, saved as Gson under "mydeletelist" in the default prefs; the scan skips it. */
    public static ArrayList<MediaRecord> deleteList;
    /** Played paths, saved as Gson under "mylist"; the "new" badges treat them as seen. */
    public static ArrayList<String> myList;
    /** Selection of the video list: paths, changed together with selectedItems (the records). */
    public static ArrayList<String> selectedPaths = new ArrayList<>();
    public static boolean allSelected;
    /** Sort of the video list and folder tab: 1 A–Z, 2 Z–A, 3 size, 4 date (scan order). */
    public static int sortMode;
    /** Set when a video is deleted or the delete request is pending: the video list reloads. */
    public static boolean needsRefresh;
    /** Set when the recycle bin changed: the video list rescans on its next resume. */
    public static boolean needsScan;
    public static boolean skipNextResume;
    /** Set when a video left the list while searching: closing the search reloads the list. */
    public static boolean fragmentPendingBack;
    /** Adapter position of the video in a MediaStore delete request, -1 for none. */
    public static int lastPosition = -1;
    /** Recycle-bin position of the entry in a MediaStore delete request, -1 for none. */
    public static int pendingDeleteIndex = -1;
    /** Path of the folder-screen video being deleted; FolderActivity's handler drops it. */
    public static String filePath;
    public static AppUtils appUtils;
    public static boolean isScanning = false;
    public static boolean isDownloading = false;

    public static String bannerAdUnitId = "YOUR_BANNER_AD_UNIT_ID";
    public static String appOpenAdUnitId = "YOUR_APP_OPEN_AD_UNIT_ID";
    public static String appOpenEnabled ="yes";
    public static String bannerAdUnitId1 = "YOUR_BANNER_AD_UNIT_ID";
    public static String bannerAdUnitId2 = "YOUR_BANNER_AD_UNIT_ID";
    public static String bannerAdUnitId3 = "YOUR_BANNER_AD_UNIT_ID";
    public static String interstitialAdUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    public static String nativeAdUnitId1 = "YOUR_NATIVE_AD_UNIT_ID_1";
    public static String nativeAdUnitId2 = "YOUR_NATIVE_AD_UNIT_ID_2";
    public static String nativeEnabled= "yes";

    public static final int boolTrueValue = 1231;

    public static String flag1="no";
    public static String flag2="no";
    public static String flag3="no";
    public static String flag4="no";
    public static String flag5="yes";
    public static String flag6="no";
    public static boolean flag7;
    public static String flag8="no";

    public static String flag9="yes";

    public static int retryCount;
    public static int maxRetries;

    public static boolean flag11 = false;
    public static boolean flag12 = false;
    public static boolean isOffline = false;
    public static String cachePath;

    public static String cacheName;
    public static String cacheKey;
    public static String storeUrlPrefix = "http://play.google.com/store/apps/details?id=";
    public static int counter = 0;
    public static AdView adView;
    public static boolean flag10 = false;
    public static void loadBannerAd(
            BaseActivity activity,String adUnitId,
            FrameLayout mRootLayout1,
            FrameLayout adContainer
            ) {

        // Each call replaces the shared static adView, so only the most recent banner stays
        // referenced here.
        adView = new AdView(activity);
        adView.setAdUnitId(adUnitId);

        WindowManager windowManager =
                (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // The adaptive size wants dp, not pixels. For example, 1080 px at density 3.0 gives 360
        // dp.
        int adWidth = (int) (widthPixels / density);
        // 110 is the maximum banner height in dp for the inline adaptive size.
        adView.setAdSize(AdSize.getInlineAdaptiveBannerAdSize(adWidth, 110));
        Bundle extras = new Bundle();
        // The content rating reaches the ad network through the AdMob extras bundle.
        // maxAdContentRating defaults to "PG".
        extras.putString(
                "max_ad_content_rating",
                maxAdContentRating
        );

        AdRequest mainAdRequest =
                new AdRequest.Builder()
                        .addNetworkExtrasBundle(
                                AdMobAdapter.class,
                                extras
                        ).build();
        adView.loadAd(mainAdRequest);
        // The listener is attached after loadAd(). It receives the root layout, the ad container
        // and the value 1.
        adView.setAdListener(new NativeAdBridge(mRootLayout1, adContainer,1));

    }
}
