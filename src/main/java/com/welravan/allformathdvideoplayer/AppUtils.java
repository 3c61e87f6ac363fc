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

import androidx.fragment.app.OooOO0;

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
    public static VideoListFragment videoListFragment;
    public static VideoListFragment secondVideoListFragment;
    public static AudioListFragment audioListFragment;
    public static PlaylistFragment playlistFragment;
    public static VideoAdapter videoAdapter;
    public static FolderAdapter folderAdapter;
    public static AudioAdapter audioAdapter;
    public static PlaylistAdapter playlistAdapter;
    public static int selectedTab = 0;
    public static int itemCount;
    public static boolean isSearching = false;
    public static ArrayList videoItems;
    public static ArrayList audioItems;
    public static ArrayList folderItems;
    public static ArrayList selectedItems;
    public static int lastSelectedIndex = -1;
    public static PvideoActivity playerActivity;
    public static MainActivity mainInstance;
    public static final File wpDownloadDir;
    public static FileNameEntry fileEntry;
    public static MainActivity mainActivity;
    public static long lastBackTime;
    public static boolean isReady = false, isPlaying = false, isRepeat = false, isDark = false, isNightMode = false, isPaused = false;
    public static boolean hasPermission = false;
    public static ExampleService playbackService;
    public static ArrayList pendingItems = new ArrayList();
    public static int pendingPosition = -1;
    public static int currentIndex = -1;
    public static NewPvideoActivity newPlayerActivity;

    public static String maxAdContentRating ="PG";
    public static String interstitialEnabled ="yes";

    static {
        // App.instance must already be set when this class is first used, because this initializer
        // reads a string resource from it. The result is Downloads/<download_dirc>/wpDownload.
        File dirA = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        File dirB = new File(dirA,App.instance.getResources().getString(R.string.download_dirc));

        wpDownloadDir = new File(dirB,
                "wpDownload/");
    }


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
    public static String formatDuration(OooOO0 activity, long seconds) {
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
