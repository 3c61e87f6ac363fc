/*
 * Main screen of the player: it styles the window, shows a banner ad, builds an exit sheet and
 * wires the drawer, headers, bottom navigation and mini-player controls to numbered listener
 * actions. Content loading waits on storage permissions. Once they are held, handleIncomingIntent
 * either turns a URI from the launching intent into a one-item queue on the shared
 * ServiceController, or reads the starting tab. restorePlaybackState then selects that tab and
 * refills the mini-player from preferences that onDestroy writes. Many views and the MediaPlayer
 * are static so they can be reached without an instance, and back presses close one layer at a
 * time.
 */
package com.welravan.allformathdvideoplayer;

import android.app.Dialog;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StatFs;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Space;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welravan.allformathdvideoplayer.ads.App;
import com.welravan.allformathdvideoplayer.ads.OpenSplashAds;
import com.welravan.allformathdvideoplayer.wp.StoryActivity;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Implements OnAudioFocusChangeListener so the focus requested in onCreate and in
 * requestAudioFocus2 reports losses to onAudioFocusChange, which can pause the shared static
 * mediaPlayer.
 */
public class MainActivity extends OverlayActivity implements AudioManager.OnAudioFocusChangeListener {

    /**
     * The static view fields are assigned in onCreate from activity_main and stay null until an
     * instance has run onCreate; a later instance overwrites them with its own views.
     */
    public static RelativeLayout slidedUpLayout;
    public static SharedPreferences preferences;
    public static ImageView dShortButton;
    public static TextView addTitleText;
    public static ImageView downBackButton;
    /**
     * Position in songList of the current song. restorePlaybackState reads it from SONG_INDEX, and
     * onDestroy uses it to save that song's path as SONG_DATA, so it must stay below
     * songList.size() whenever the list is non-empty.
     */
    public static int songIndex;
    public static TextView currentDurationText;
    public static ImageView downPlayPauseButton;
    public static ImageView downNextButton;
    public static TextView downSongNameText;
    /**
     * Drawable id recording the mini-player's play or pause state; onAudioFocusChange sets it to
     * the play icon when it pauses playback.
     */
    public static int playIcon;
    public static RecyclerView photoRecycler;
    public static boolean isPlaybackActive;
    public static MultiViewAdapter photoAdapter;
    public static SongAdapter songAdapter;
    public static RecyclerView songRecycler;
    public static ImageView repeatAllButton;
    public static SeekBar seekBar;
    public static boolean isSlideExpanded;
    public static ImageView shuffleButton;
    public static RelativeLayout slidedDownLayout;
    public static ImageView addPlaylistButton;
    public static ImageView upNextButton;
    public static ImageView shareButton;
    public static ImageView upPlayPauseButton;
    public static TextView upArtistNameText;
    public static ImageView searchDrawerButton;
    public static TextView upSongNameText;
    public static HistoryDbHelper historyDbHelper;
    public static LinearLayout header2Layout;
    public static LinearLayout headerLayout;
    public static TextView selectedCountText;
    public static TextView downArtistNameText;
    public static LinearLayout headerSearchLayout;
    public static LinearLayout layout123;
    public static EditText searchEditText;
    public static ReviewManager reviewManager;
    public static ReviewInfo reviewInfo;
    public static ImageView upBackButton;
    public static ImageView moreButton;
    public static TextView totalDurationText;
    public static ImageView backButton;
    /**
     * Raw list of Song objects shared statically; whether it is empty decides if
     * restorePlaybackState shows and fills the mini-player at all.
     */
    public static final ArrayList songList = new ArrayList<>();
    /**
     * One player instance shared statically across screens; onAudioFocusChange pauses it,
     * restorePlaybackState checks whether it is playing, and onDestroy saves its position and
     * duration.
     */
    public static MediaPlayer mediaPlayer = new MediaPlayer();
    public static final PreferenceStore timeFormatter = new PreferenceStore(28);
    public static final Handler mainHandler = new Handler();
    public static final PlaybackController playbackController = new PlaybackController(15);
    public static final ArrayList selectedItems = new ArrayList<>();

    static {
        new Handler();
    }

    public LinearLayout mainLayout2;
    public NavigationView navigationView;
    public ImageView listImageButton;
    public ImageView gridImageButton;
    public DrawerLayout drawerLayout;
    public ImageView dIconButton;
    public LinearLayout rateLayout;
    public LinearLayout privacyLayout;
    public LinearLayout restoreLayout;
    /**
     * Exit sheet built once in onCreate; onBackPressed shows it when the video list is visible,
     * and it stays null if building it failed early.
     */
    public BottomSheetDialog bottomSheetDialog;
    public FragmentManager fragmentManager;
    public BottomNavigationView bottomNavigation;
    public Fragment currentFragment;
    public RelativeLayout openLayout;
    public LinearLayout wpLayout;
    public NotificationManager notificationManager;
    public AudioManager audioManager;
    public ImageView playBackButton;
    public FrameLayout nativeAdFl;
    public FrameLayout bannerFl;
    public RelativeLayout adsLayout;
    public View bottomSheetView;
    public Space spaceView;
    public TextView spaceText;
    /**
     * Screen height in pixels, taken while building the exit sheet and used to size its spacer.
     */
    public int screenHeight;
    public ProgressDialog progressDialog;
    public FrameLayout bannerTxtFl;
    public LinearLayout shareAppLayout;
    public ImageView deleteButton;
    public ArrayList itemList;
    public ImageView addAllButton;
    /**
     * Starting-tab key from the firstpass launch extra; restorePlaybackState maps it to a bottom
     * navigation item.
     */
    public String initialTab;
    /**
     * Path of the file opened from the launching intent, resolved by handleIncomingIntent; it can
     * end up null when no path could be found or copied.
     */
    public String filePath;
    public LinearLayout musicLayout;
    /**
     * Kept so onRequestPermissionsResult can tell whether the settings dialog is already showing
     * and avoid stacking a second one.
     */
    public Dialog storagePermissionDialog;
    public Dialog wpPermissionDialog;
    public LinearLayout languageLayout;
    public LinearLayout playQueueLayout;
    public ActivityResultLauncher<Intent> permissionOverlayLauncher;
    /**
     * Launches the OPEN_DOCUMENT_TREE picker for the status folder; MainActivityCallback takes the
     * result.
     */
    public ActivityResultLauncher<Intent> activityLauncher;
    public Uri selectedUri;
    public LinearLayout videoLayout;
    /**
     * Created only when onCreate takes the update branch, so onResume, onStop and onDestroy each
     * check it for null first.
     */
    public AppUpdateManager appUpdateManager;
    public ImageView closeButton;
    /**
     * The shared ServiceController singleton; handleIncomingIntent stores the incoming file on it
     * as sessionHolder and as the only pending item.
     */
    public final ServiceController mediaState = ServiceController.INSTANCE;
    /**
     * onActivityResult treats any result carrying this code, 1 (the value of RESULT_FIRST_USER),
     * as the cue to start the overlay service, before it looks at the request code.
     */
    public final int expectedResultCode = 1;
    public final Uri externalVideoUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
    /**
     * Status media folder in the document-tree form used for primary storage, relative to the
     * primary volume and ending with a slash.
     */
    public final String whatsappStatusPath = "primary:Android/media/com.whatsapp/WhatsApp/Media/.Statuses/";
    public final int permissionRequestCode = 111;
    /**
     * Raised by handleIncomingIntent when the launch carried a data URI; while it is true,
     * onCreate and both permission paths skip restorePlaybackState, since that launch is about the
     * one file.
     */
    public boolean mediaLoaded = false;

    /**
     * Registered with appUpdateManager in onCreate and removed in onStop and onDestroy; when a
     * flexible update finishes downloading it shows the restart snackbar.
     */
    public final InstallStateUpdatedListener updateListener = state -> {
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            showUpdateSnackbar();
        }
    };

    /**
     * Plays the bounce animation on the tapped view, then swaps the add_fragment container to the
     * given fragment under the tag second_music and pushes the change on the back stack, which
     * lets onBackPressed find that tag and pop back out.
     */
    public final void showFragment(Fragment fragment, FragmentActivity activity, View view) {
        view.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.bounce));
        fragmentManager.beginTransaction().replace(R.id.add_fragment, fragment, "second_music").addToBackStack(null).commit();
    }

    /**
     * The music screen's toolbar becomes the action bar (no title: the header shows it), so the
     * screen's options menu goes there.
     */
    public final void setupToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Applied before setContentView so the layout is inflated with the chosen language's
        // resources.
        AppUtils.setAppLocale(this, AppUtils.getLanguage(this));

        setContentView(R.layout.activity_main);
        // Window styling sits in a try because getDrawable can throw Resources.NotFoundException;
        // the catch only logs it. Clearing both LIGHT flags keeps the status and navigation bar
        // icons light over the transparent bars and the main_bg background.
        try {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            getWindow().setNavigationBarColor(Color.TRANSPARENT);
            getWindow().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.main_bg));
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        bannerTxtFl = findViewById(R.id.banner_txt);
        bannerFl = findViewById(R.id.ll_banner);
        adsLayout = findViewById(R.id.lay_ads);

        // The banner is shown only when AppUtils.bannerAdsEnabled is exactly "yes"; any other
        // value, including a different letter case, hides the whole lay_ads area.
        if (AppUtils.bannerAdsEnabled.equals("yes")) {
            adsLayout.setVisibility(View.VISIBLE);
            String bannerAdUnitId = AppUtils.bannerAdUnitId;
            AppUtils.adView = new AdView(this);
            AppUtils.adView.setAdUnitId(bannerAdUnitId);
            // Adaptive banner width in dp
            Display display = ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay();
            DisplayMetrics bannerMetrics = new DisplayMetrics();
            display.getMetrics(bannerMetrics);
            // Converts the screen width from pixels to dp for the adaptive size, e.g. 1080 px at
            // density 2.625 gives 411 dp, the cast dropping the fraction; 70 dp caps the banner
            // height.
            int adWidth = (int) (bannerMetrics.widthPixels / bannerMetrics.density);
            AppUtils.adView.setAdSize(AdSize.getInlineAdaptiveBannerAdSize(adWidth, 70));
            Bundle bannerExtras = new Bundle();
            // The content rating from AppUtils.maxAdContentRating travels as an AdMob network
            // extra; loadNativeAd builds its request the same way.
            bannerExtras.putString("max_ad_content_rating", AppUtils.maxAdContentRating);
            AdRequest bannerRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, bannerExtras).build();
            AppUtils.adView.loadAd(bannerRequest);
            // NativeAdBridge receives both frames, bannerFl and bannerTxtFl, so it can react to
            // this banner's load events.
            AppUtils.adView.setAdListener(new NativeAdBridge(bannerFl, bannerTxtFl, 0));
        } else {
            adsLayout.setVisibility(View.GONE);
        }

        // Initialize the ProgressDialog with a message
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);

        // Reset the shared app open ad state
        OpenSplashAds.skipAppOpenAd = true;
        OpenSplashAds.splashFinished = true;
        OpenSplashAds.appOpenAd = null;

        // Ad setup runs only while AppUtils.adsInitialized is false, so later launches skip it.
        if (!AppUtils.adsInitialized) {
            AdManager.loadAd(this);
        }

        // skipPermissionCheck is one-shot: a launch that finds it set clears it and skips both the
        // review and the update checks. Otherwise they run only when storage permissions are
        // already held, and they exclude each other: a launch with showRateDialog set asks for a
        // review and skips the update check.
        if (AppUtils.skipPermissionCheck) {
            AppUtils.skipPermissionCheck = false;
        } else if (hasStoragePermissions()) {
            if (AppUtils.showRateDialog) {
                // The review prompt is also one-shot. The ReviewInfo is fetched and stored here,
                // and MainActivityCallback launches the review flow with it.
                AppUtils.showRateDialog = false;
                // The review flow is not requested while the activity is finishing or an ad is on
                // screen, but the flag is still cleared and mvpemrate still written either way.
                if (!isFinishing() && !AdManager.adVisible) {
                    reviewManager = ReviewManagerFactory.create(this);
                    reviewManager.requestReviewFlow().addOnCompleteListener(task -> {
                        if (task.isSuccessful()) {
                            reviewInfo = task.getResult();
                        }
                    }).addOnCompleteListener(new MainActivityCallback(this, 0));
                }
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
                SharedPreferences.Editor e = prefs.edit();
                // commit() writes mvpemrate synchronously, so the flag is on disk before onCreate
                // goes on.
                e.putBoolean("mvpemrate", true);
                e.commit();
            } else {
                // This first query only looks for an update already in progress, to show the
                // restart snackbar again; the listener registered next reports when a new download
                // finishes.
                appUpdateManager = AppUpdateManagerFactory.create(this);
                appUpdateManager.getAppUpdateInfo().addOnSuccessListener(info -> {
                    if (info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                        showUpdateSnackbar();
                    }
                });
                appUpdateManager.registerListener(updateListener);
                // Starts a flexible update when one is available.
                appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new MainActivityCallback(this, 1));
            }
        }

        AppUtils.mainActivity = this;

        mainLayout2 = (LinearLayout) findViewById(R.id.lay_main2);
        header2Layout = (LinearLayout) findViewById(R.id.hader2);
        layout123 = (LinearLayout) findViewById(R.id.lay123);
        gridImageButton = findViewById(R.id.gridImg);
        listImageButton = findViewById(R.id.listImg);
        drawerLayout = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.navigation_view);
        dIconButton = findViewById(R.id.d_icon);
        dShortButton = findViewById(R.id.d_short);
        closeButton = findViewById(R.id.s_close);
        deleteButton = findViewById(R.id.s_delete);
        addAllButton = findViewById(R.id.s_addall);
        addPlaylistButton = findViewById(R.id.s_addp);
        addTitleText = findViewById(R.id.add_title_main);
        playBackButton = findViewById(R.id.play_back);
        ImageView dotLineImg = findViewById(R.id.dottedline);
        searchDrawerButton = findViewById(R.id.d_serch);
        shareAppLayout = findViewById(R.id.d_share_app);
        playQueueLayout = findViewById(R.id.play_q);
        privacyLayout = findViewById(R.id.d_privacy);
        rateLayout = findViewById(R.id.d_rate);
        restoreLayout = findViewById(R.id.d_restore);
        languageLayout = findViewById(R.id.d_language);
        wpLayout = findViewById(R.id.d_wp);
        musicLayout = findViewById(R.id.d_music);
        videoLayout = findViewById(R.id.d_video);
        headerLayout = findViewById(R.id.hader);
        backButton = findViewById(R.id.iv_back1);
        searchEditText = findViewById(R.id.searchname);
        headerSearchLayout = findViewById(R.id.hader_search);
        bottomNavigation = findViewById(R.id.bottom_nav);

        // The default SharedPreferences store; restorePlaybackState reads the mini-player state
        // from it and onDestroy writes into it.
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        fragmentManager = getSupportFragmentManager();
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        // Asks for transient focus on the music stream as the screen opens, so later losses arrive
        // in onAudioFocusChange.
        audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        AppUtils.mainActivity = this;
        ImageView dotLineImg2 = findViewById(R.id.dottedline);
        photoRecycler = (RecyclerView) findViewById(R.id.photoRecycler);
        NestedScrollView nestedScrollView = (NestedScrollView) findViewById(R.id.nested);

        slidedDownLayout = (RelativeLayout) findViewById(R.id.slided_Down);
        openLayout = (RelativeLayout) findViewById(R.id.open_lay);
        slidedUpLayout = (RelativeLayout) findViewById(R.id.slided_up);
        downPlayPauseButton = findViewById(R.id.downPlayPause);
        downNextButton = findViewById(R.id.downNext);
        downBackButton = findViewById(R.id.downBack);
        upPlayPauseButton = findViewById(R.id.upPlayPause);
        upNextButton = findViewById(R.id.upNext);
        upBackButton = findViewById(R.id.upBack);
        shareButton = findViewById(R.id.m_share);
        moreButton = findViewById(R.id.m_more);
        shuffleButton = findViewById(R.id.shuffle);
        repeatAllButton = findViewById(R.id.repeatAll);
        downSongNameText = (TextView) findViewById(R.id.downSongName);
        downArtistNameText = (TextView) findViewById(R.id.downArtistName);
        upSongNameText = (TextView) findViewById(R.id.upSongName);
        upArtistNameText = (TextView) findViewById(R.id.upArtistName);
        currentDurationText = (TextView) findViewById(R.id.currentDuration);
        totalDurationText = (TextView) findViewById(R.id.totalDuration);
        selectedCountText = (TextView) findViewById(R.id.selected_count);
        seekBar = (SeekBar) findViewById(R.id.seekBar);
        SlidingUpPanelLayout slidingLayout = (SlidingUpPanelLayout) findViewById(R.id.sliding);

        AnalyticsLogger.logEvent(App.analytics, "main_act_onCreat");

        // The numbers passed to MenuActionListener, 0 through 29, each appear once across this
        // class, one per control.
        languageLayout.setOnClickListener(new MenuActionListener(this, 17));
        drawerLayout.setDrawerListener(new DrawerKeyboardHider(this));

        // When the user comes back from the overlay permission screen, the overlay service starts
        // only if canStartWindowService returns true.
        permissionOverlayLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (canStartWindowService()) {
                startOverlayService();
            }
        });
        // registerForActivityResult must be called before the activity is started, which is why
        // both launchers are created here rather than when first used.
        activityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new MainActivityCallback(this, 0));
        new Handler(new HandlerCallback(0));

        openLayout.setOnClickListener(new MenuActionListener(this, 26));
        playBackButton.setOnClickListener(new MenuActionListener(this, 27));
        closeButton.setOnClickListener(new ViewToggleListener(3));
        addPlaylistButton.setOnClickListener(new MenuActionListener(this, 28));
        addAllButton.setOnClickListener(new MenuActionListener(this, 29));
        deleteButton.setOnClickListener(new MenuActionListener(this, 0));
        shareButton.setOnClickListener(new MenuActionListener(this, 1));
        moreButton.setOnClickListener(new MenuActionListener(this, 2));
        playQueueLayout.setOnClickListener(new MenuActionListener(this, 3));
        downPlayPauseButton.setOnClickListener(new MenuActionListener(this, 4));
        upPlayPauseButton.setOnClickListener(new MenuActionListener(this, 5));
        // With permissions, the intent is handled and, unless it carried a file, the tabs and
        // mini-player are restored; without them the request goes out and
        // onRequestPermissionsResult resumes this same sequence once they are granted.
        if (hasStoragePermissions()) {
            handleIncomingIntent();
            if (!mediaLoaded) {
                restorePlaybackState();
            }
        } else {
            requestStoragePermissions();
        }
        // The saved lists are JSON arrays of strings and of MediaRecord. When a key was never
        // written, the empty default makes Gson return null, so AppUtils.myList or
        // AppUtils.deleteList can be null afterwards.
        SharedPreferences sharedPreferencesMyList = PreferenceManager.getDefaultSharedPreferences(MainActivity.this);
        String serializedFavorites = sharedPreferencesMyList.getString("mylist", "");
        Gson gson = new Gson();
        AppUtils.myList = gson.fromJson(serializedFavorites, new TypeToken<ArrayList<String>>() {
        }.getType());

        SharedPreferences sharedPreferencesMyDeleteList = PreferenceManager.getDefaultSharedPreferences(MainActivity.this);
        String serialDeletedList = sharedPreferencesMyDeleteList.getString("mydeletelist", "");
        Gson gson1 = new Gson();
        AppUtils.deleteList = gson1.fromJson(serialDeletedList, new TypeToken<ArrayList<MediaRecord>>() {
        }.getType());

        // ALBUM_GRID decides which of the two toggle icons is visible. Exactly one of them is
        // shown: the one that switches to the other layout, as MenuActionListener 15/16 leave it.
        boolean isGridPossible = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("ALBUM_GRID", false);
        if (isGridPossible) {
            gridImageButton.setVisibility(View.GONE);
            listImageButton.setVisibility(View.VISIBLE);
        } else {
            gridImageButton.setVisibility(View.VISIBLE);
            listImageButton.setVisibility(View.GONE);
        }

        findViewById(R.id.img_close_nav).setOnClickListener(new MenuActionListener(this, 6));
        dIconButton.setOnClickListener(new MenuActionListener(this, 7));
        shareAppLayout.setOnClickListener(new MenuActionListener(this, 8));
        restoreLayout.setOnClickListener(new MenuActionListener(this, 9));
        wpLayout.setOnClickListener(new MenuActionListener(this, 10));
        musicLayout.setOnClickListener(new MenuActionListener(this, 11));
        videoLayout.setOnClickListener(new MenuActionListener(this, 12));
        rateLayout.setOnClickListener(new MenuActionListener(this, 13));
        privacyLayout.setOnClickListener(new MenuActionListener(this, 14));
        gridImageButton.setOnClickListener(new MenuActionListener(this, 15));
        listImageButton.setOnClickListener(new MenuActionListener(this, 16));

        // Exit bottom sheet, with or without the big native ad
        try {
            // The sheet fills the width with wrap-content height on a transparent window and can
            // be dismissed by a tap outside; its layout depends on AppUtils.exitAdsEnabled.
            bottomSheetDialog = new BottomSheetDialog(this, R.style.DialogBottomStyle);
            if (AppUtils.exitAdsEnabled.equals("yes")) {
                bottomSheetView = getLayoutInflater().inflate(R.layout.dialog_exit_big_ad, null);
            } else {
                bottomSheetView = getLayoutInflater().inflate(R.layout.exit_dialog, null);
            }
            bottomSheetDialog.setContentView(bottomSheetView);
            bottomSheetDialog.getWindow().setLayout(-1, -2);
            bottomSheetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            bottomSheetDialog.setCanceledOnTouchOutside(true);
            bottomSheetDialog.setCancelable(true);
            bottomSheetDialog.setOnDismissListener(new DismissListener(2));
            DisplayMetrics sheetMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(sheetMetrics);
            screenHeight = sheetMetrics.heightPixels;
            RelativeLayout adsMainLayout = (RelativeLayout) bottomSheetView.findViewById(R.id.rl_ads_main);
            nativeAdFl = (FrameLayout) bottomSheetView.findViewById(R.id.fl_ads_main);
            if (AppUtils.exitAdsEnabled.equals("yes")) {
                TextView tapToExit = (TextView) bottomSheetView.findViewById(R.id.tap_to_exit);
                spaceView = (Space) bottomSheetView.findViewById(R.id.space);
                spaceText = (TextView) bottomSheetView.findViewById(R.id.txt_space);
                tapToExit.setOnClickListener(new MenuActionListener(this, 22));
                ViewGroup.LayoutParams layoutParams = spaceView.getLayoutParams();
                // The spacer is a sixth of the screen height, e.g. 2400 px gives 400 px, and spans
                // the full width.
                layoutParams.height = screenHeight / 6;
                layoutParams.width = -1;
                spaceView.setLayoutParams(layoutParams);
                // The big-ad layout requests its native ad right away with the second native unit
                // id, so the ad can be ready before the sheet is opened.
                loadNativeAd(AppUtils.nativeAdUnitId2);
            } else {
                AppCompatButton exitButton = (AppCompatButton) bottomSheetView.findViewById(R.id.btnext);
                AppCompatButton rateButton = (AppCompatButton) bottomSheetView.findViewById(R.id.btnrateapp);
                ((AppCompatButton) bottomSheetView.findViewById(R.id.btnCancel)).setOnClickListener(new MenuActionListener(this, 23));
                exitButton.setOnClickListener(new MenuActionListener(this, 24));
                rateButton.setOnClickListener(new MenuActionListener(this, 25));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // One-shot: the create-time ad is requested at most once until LanguageActivity sets
        // interstitialPending again.
        if (AppUtils.interstitialPending) {
            AppUtils.interstitialPending = false;
            AdManager.showAd(this, "MainActivity_Create");
        }
    }

    /**
     * Selects the starting tab: "fplist", "ffolder" and "fmusic" pick the playlist, folder and
     * music tabs, and anything else, including null or empty, picks video. The listener is
     * attached before setSelectedItemId so that selection reaches BottomNavListener.
     */
    public final void restorePlaybackState() {
        bottomNavigation.setItemIconTintList(null);
        bottomNavigation.setOnNavigationItemSelectedListener(new BottomNavListener(this));
        if (initialTab != null && !initialTab.isEmpty()) {
            if (initialTab.equals("fplist")) {
                bottomNavigation.setSelectedItemId(R.id.playlist);
            } else {
                if (initialTab.equals("ffolder")) {
                    bottomNavigation.setSelectedItemId(R.id.folder);
                } else {
                    if (initialTab.equals("fmusic")) {
                        bottomNavigation.setSelectedItemId(R.id.music);
                    } else {
                        bottomNavigation.setSelectedItemId(R.id.video);
                    }
                }
            }
        } else {
            bottomNavigation.setSelectedItemId(R.id.video);
        }

        // StartupRunnable with action 0 runs 2 seconds after every restore.
        new Handler().postDelayed(new StartupRunnable(this, 0), 2000);

        // With no songs loaded the mini-player stays hidden. Otherwise it is filled from SONG_DUR
        // and SONG_MAX_DUR, which onDestroy saves, and from SONG_INDEX, SONG_NAME and ARTIST_NAME.
        if (songList.size() != 0) {
            songIndex = preferences.getInt("SONG_INDEX", 0);
            int playDuration = preferences.getInt("SONG_DUR", 0);
            int maxDuration = preferences.getInt("SONG_MAX_DUR", 0);
            String songName = preferences.getString("SONG_NAME", "SongName");
            String artistName = preferences.getString("ARTIST_NAME", "ArtistName");

            currentDurationText.setText(PreferenceStore.formatDuration(playDuration));
            totalDurationText.setText(PreferenceStore.formatDuration(maxDuration));
            // The defaults "SongName" and "ArtistName" are non-empty, so the bar shows unless an
            // empty name was stored.
            if (songName != null && !songName.isEmpty()) {
                slidedDownLayout.setVisibility(View.VISIBLE);
                downSongNameText.setText(songName);
                downArtistNameText.setText(artistName);
                upSongNameText.setText(songName);
                upArtistNameText.setText(artistName);
            } else {
                slidedDownLayout.setVisibility(View.GONE);
            }

            String songPath = preferences.getString("SONG_DATA", "ss");
            // When nothing is playing, resumeOnFocus is raised so a later permanent focus loss
            // schedules ResumeTask instead of pausing; when something plays, the seek bar updates
            // and both buttons show pause.
            if (!mediaPlayer.isPlaying()) {
                AppUtils.resumeOnFocus = true;
            } else {
                PlaybackController.updateSeekBar();
                downPlayPauseButton.setImageResource(R.drawable._pause);
                upPlayPauseButton.setImageResource(R.drawable.ic_pause_player);
            }
        } else {
            slidedDownLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onBackPressed() {
        // Each press handles only the first layer that matches, in this order: the expanded
        // player, the open drawer, the multi-select header, the search header, then the fragments.
        if (slidedUpLayout.getVisibility() == View.VISIBLE) {
            slidedUpLayout.setVisibility(View.GONE);
            // 0 is DrawerLayout.LOCK_MODE_UNLOCKED, so closing the expanded player lets the drawer
            // be swiped open again.
            drawerLayout.setDrawerLockMode(0);
        } else if (drawerLayout.isDrawerOpen(navigationView)) {
            drawerLayout.closeDrawers();
        } else if (header2Layout.getVisibility() == View.VISIBLE) {
            // Leaving multi-select clears both selection lists and redraws the video list so its
            // selection marks go away.
            AppUtils.selectedPaths.clear();
            AppUtils.selectedItems.clear();
            header2Layout.setVisibility(View.GONE);
            headerLayout.setVisibility(View.VISIBLE);
            AppUtils.videoListFragment.adapter.notifyDataSetChanged();
        } else if (headerSearchLayout.getVisibility() == View.VISIBLE) {
            headerSearchLayout.setVisibility(View.GONE);
            headerLayout.setVisibility(View.VISIBLE);
            // fragmentPendingBack is one-shot. When it is set and the fragment has storage access,
            // the video list reloads, with the progress dialog shown first only when cachedVideos
            // is null or empty and the fragment's activity is alive. When it is not set, the
            // fragment gets a new ListAdapter over its own videoList.
            if (AppUtils.fragmentPendingBack) {
                AppUtils.fragmentPendingBack = false;
                VideoListFragment vf = AppUtils.videoListFragment;
                if (vf.hasStoragePermission()) {
                    ArrayList pendingList = AppUtils.cachedVideos;
                    if (pendingList != null && pendingList.isEmpty()) {
                        if (vf.getActivity() != null && !vf.getActivity().isFinishing()) {
                            vf.progressDialog.show();
                        }
                    } else if (AppUtils.cachedVideos == null && vf.getActivity() != null && !vf.getActivity().isFinishing()) {
                        vf.progressDialog.show();
                    }
                    vf.loadVideos();
                }
            } else {
                VideoListFragment vf = AppUtils.videoListFragment;
                vf.adapter = new ListAdapter(vf.getActivity(), vf.videoList);
                vf.recyclerView.setAdapter(vf.adapter);
            }
        } else if (fragmentManager.findFragmentByTag("videolist") != null && fragmentManager.findFragmentByTag("videolist").isVisible()) {
            // On the video list itself, back opens the exit sheet instead of leaving the screen,
            // unless the sheet is already showing.
            Dialog dialog = bottomSheetDialog;
            if (dialog != null && !dialog.isShowing()) {
                bottomSheetDialog.show();
            }
        } else if (fragmentManager.findFragmentByTag("second_music") != null && fragmentManager.findFragmentByTag("second_music").isVisible()) {
            // Nothing happens when the back stack is empty.
            if (fragmentManager.getBackStackEntryCount() != 0) {
                fragmentManager.popBackStack();
            }
        } else if (fragmentManager.findFragmentByTag("videolist") == null) {
            currentFragment = new VideoListFragment();
            fragmentManager.beginTransaction().replace(R.id.add_fragment, currentFragment, "videolist").addToBackStack(null).commit();
        } else if (!fragmentManager.findFragmentByTag("videolist").isVisible()) {
            currentFragment = new VideoListFragment();
            fragmentManager.beginTransaction().replace(R.id.add_fragment, currentFragment, "videolist").addToBackStack(null).commit();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Each resume checks again for an update already in progress and shows the restart
        // snackbar if one is found.
        if (appUpdateManager != null) {
            appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    showUpdateSnackbar();
                }
            }).addOnSuccessListener(new MainActivityCallback(this, 0));
        }

        // StartupRunnable with action 1 runs half a second after each resume.
        new Handler().postDelayed(new StartupRunnable(this, 1), 500);
    }

    public final void openStatusStory() {
        // The folder URI is saved under pathUWPvideo in the package-named private preferences; an
        // empty string means none was picked, and then nothing opens.
        SharedPreferences prefs = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        if (prefs.getString("pathUWPvideo", "").length() != 0) {
            AppUtils.selectedUri = Uri.parse(prefs.getString("pathUWPvideo", ""));
            startActivity(new Intent(this, StoryActivity.class));
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Checks run in order and the first match wins: result code 1 starts the overlay service
        // whatever the request; request 1001 checks storage permissions again and either resumes
        // loading or asks once more; a successful result for AppUtils.deleteRequestCode goes on to
        // a fragment.
        super.onActivityResult(requestCode, resultCode, data);
        if (expectedResultCode == resultCode) {
            startOverlayService();
            return;
        }
        if (requestCode == 1001) {
            if (hasStoragePermissions()) {
                handleIncomingIntent();
                if (!mediaLoaded) {
                    restorePlaybackState();
                }
                return;
            }
            requestStoragePermissions();
            return;
        }
        if (resultCode == RESULT_OK && requestCode == AppUtils.deleteRequestCode) {
            // musicResultPending is one-shot and routes the result to the music fragment.
            // Otherwise the result goes to the video list, after restoring the normal header if
            // a delete is pending (the multi-select delete leaves the selection header open).
            if (AppUtils.musicResultPending) {
                AppUtils.musicResultPending = false;
                MusicFragment musicFragment = AppUtils.musicFragment;
                if (musicFragment != null) {
                    musicFragment.onActivityResult(requestCode, resultCode, data);
                }
            } else if (AppUtils.videoListFragment != null) {
                // needsRefresh puts the normal header back and hides the selection header before
                // the video list handles the result.
                if (AppUtils.needsRefresh) {
                    headerLayout.setVisibility(View.VISIBLE);
                    header2Layout.setVisibility(View.GONE);
                }
                AppUtils.videoListFragment.onActivityResult(requestCode, resultCode, data);
            }
            return;
        }
        if (resultCode == 0) {
            String appTag = AppUtils.appTag;
        }
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {
        // Only a permanent loss, -1 (AUDIOFOCUS_LOSS), acts; transient loss (-2) and ducking (-3)
        // are ignored. On that loss focus is given up, then either ResumeTask is posted after 2
        // seconds when resumeOnFocus is set, or the player pauses, both buttons show play, and the
        // notification is refreshed if the playback service exists.
        if (focusChange != -3) {
            if (focusChange != -2) {
                if (focusChange == -1) {
                    audioManager.abandonAudioFocus(this);
                    if (mediaPlayer == null) {
                        return;
                    }
                    if (AppUtils.resumeOnFocus) {
                        new Handler().postDelayed(new ResumeTask(1), 2000);
                    } else {
                        mediaPlayer.pause();
                        downPlayPauseButton.setImageResource(R.drawable._play);
                        upPlayPauseButton.setImageResource(R.drawable.ic_play_player);
                        playIcon = R.drawable._play;
                        if (AppUtils.playbackService != null) {
                            PlaybackController.updateNotification(this);
                        }
                    }
                }
            }
        }
    }

    public final void showStoragePermissionDialog() {
        // Full-screen, centred and not cancellable, so it stays until one of its two buttons,
        // actions 20 and 21, acts; onRequestPermissionsResult opens it once the system will no
        // longer show its own prompt.
        storagePermissionDialog = new Dialog(this);
        storagePermissionDialog.setContentView(R.layout.storage_permission);
        storagePermissionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        storagePermissionDialog.setCancelable(false);
        storagePermissionDialog.getWindow().setLayout(-1, -1);
        storagePermissionDialog.setCanceledOnTouchOutside(false);
        storagePermissionDialog.getWindow().setGravity(Gravity.CENTER);
        storagePermissionDialog.show();
        storagePermissionDialog.setOnDismissListener(new DismissListener(1));
        LinearLayout settingsButton = storagePermissionDialog.findViewById(R.id.lay_setting);
        storagePermissionDialog.findViewById(R.id.btnCancel).setOnClickListener(new MenuActionListener(this, 20));
        settingsButton.setOnClickListener(new MenuActionListener(this, 21));
    }

    /** Reports an ad click under the given key. */
    public final void handleAdClicked(String key) {
        AnalyticsLogger.logEvent(App.analytics, key);
    }

    public final void showUpdateSnackbar() {
        // LENGTH_INDEFINITE keeps the snackbar up until its RESTART action is used or another
        // snackbar replaces it.
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), "App Update Alomost done.", Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("RESTART", new ViewClickHandler(this, 0));
        snackbar.setActionTextColor(getResources().getColor(R.color.colorPrimary));
        snackbar.show();
    }

    public final boolean hasStoragePermissions() {
        // On API 33 and up all four are needed, the three media read permissions plus
        // notifications; below that, read and write external storage. 0 is PERMISSION_GRANTED, so
        // any one missing gives false.
        if (Build.VERSION.SDK_INT >= 33) {
            int readImages = ContextCompat.checkSelfPermission(this, "android.permission.READ_MEDIA_IMAGES");
            int readVideo = ContextCompat.checkSelfPermission(this, "android.permission.READ_MEDIA_VIDEO");
            int readAudio = ContextCompat.checkSelfPermission(this, "android.permission.READ_MEDIA_AUDIO");
            int notifications = ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS");
            return readImages == 0 && readVideo == 0 && readAudio == 0 && notifications == 0;
        }
        int readPerm = ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE");
        int writePerm = ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE");
        return readPerm == 0 && writePerm == 0;
    }

    public final boolean requestAudioFocus2() {
        // Requests full, not transient, focus; true only when the result is 1,
        // AUDIOFOCUS_REQUEST_GRANTED.
        return audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN) == 1;
    }

    public final void requestStoragePermissions() {
        // Requests the same set hasStoragePermissions checks, under request code 1011, which
        // onRequestPermissionsResult listens for.
        if (Build.VERSION.SDK_INT >= 33) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.READ_MEDIA_IMAGES")
                    && ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.READ_MEDIA_VIDEO")
                    && ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.READ_MEDIA_AUDIO")) {
                ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.POST_NOTIFICATIONS");
            }
            String[] permissionArray = {"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_AUDIO", "android.permission.POST_NOTIFICATIONS"};
            ActivityCompat.requestPermissions(this, permissionArray, 1011);
        } else {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.READ_EXTERNAL_STORAGE");
            }
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"}, 1011);
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1011) {
            // An empty result array means the request was interrupted, so nothing changes and no
            // dialog opens.
            if (grantResults.length == 0) {
                return;
            }
            if (Build.VERSION.SDK_INT >= 33) {
                // On API 33 and up all four results, in request order, must be granted. On denial,
                // if the system would still explain any of them, the request goes out again; if
                // not, the user chose not to be asked, so the settings dialog opens unless it is
                // already showing.
                if (grantResults.length <= 0 || grantResults[0] != 0 || grantResults[1] != 0 || grantResults[2] != 0 || grantResults[3] != 0) {
                    boolean showReadImages = shouldShowRequestPermissionRationale("android.permission.READ_MEDIA_IMAGES");
                    boolean showReadVideo = shouldShowRequestPermissionRationale("android.permission.READ_MEDIA_VIDEO");
                    boolean showReadAudio = shouldShowRequestPermissionRationale("android.permission.READ_MEDIA_AUDIO");
                    boolean showPostNotifications = shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS");
                    if (showReadImages || showReadVideo || showReadAudio || showPostNotifications) {
                        requestStoragePermissions();
                        return;
                    } else if (storagePermissionDialog == null || !storagePermissionDialog.isShowing()) {
                        showStoragePermissionDialog();
                        return;
                    } else {
                        return;
                    }
                }
                String appTag = AppUtils.appTag;
                Toast.makeText(this, getResources().getString(R.string.per_toast), Toast.LENGTH_SHORT).show();
                // Only this API 33 path makes lay_main2 visible on grant; both paths then handle
                // the intent and restore unless a file was loaded.
                mainLayout2.setVisibility(View.VISIBLE);
                handleIncomingIntent();
                if (!mediaLoaded) {
                    restorePlaybackState();
                }
            } else if (grantResults.length <= 0 || grantResults[0] != 0) {
                boolean showWriteExternal = shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE");
                boolean showReadExternal = shouldShowRequestPermissionRationale("android.permission.READ_EXTERNAL_STORAGE");
                if (showWriteExternal || showReadExternal) {
                    requestStoragePermissions();
                } else if (storagePermissionDialog == null || !storagePermissionDialog.isShowing()) {
                    showStoragePermissionDialog();
                }
            } else {
                Toast.makeText(this, getResources().getString(R.string.per_toast), Toast.LENGTH_SHORT).show();
                handleIncomingIntent();
                if (!mediaLoaded) {
                    restorePlaybackState();
                }
            }
        }
    }

    /**
     * Bottom-anchored full-screen dialog that cannot be cancelled. Its cancel and
     * continue buttons map to actions 18 and 19.
     */
    public final void showWpPermissionDialog() {
        Dialog wpDialog = new Dialog(this);
        wpPermissionDialog = wpDialog;
        wpDialog.setContentView(R.layout.wp_permission_dialog);
        wpPermissionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        wpPermissionDialog.setCancelable(false);
        wpPermissionDialog.getWindow().setLayout(-1, -1);
        wpPermissionDialog.setCanceledOnTouchOutside(false);
        wpPermissionDialog.getWindow().setGravity(Gravity.BOTTOM);
        wpPermissionDialog.show();
        LinearLayout cancelButton = wpPermissionDialog.findViewById(R.id.btnCancel);
        TextView okButton = wpPermissionDialog.findViewById(R.id.btn_contions);
        wpPermissionDialog.setOnDismissListener(new DismissListener(0));
        cancelButton.setOnClickListener(new MenuActionListener(this, 18));
        okButton.setOnClickListener(new MenuActionListener(this, 19));
    }

    public final void handleIncomingIntent() {
        String appTag = AppUtils.appTag;
        Intent incomingIntent = getIntent();
        Uri videoUri = incomingIntent.getData();
        if (videoUri != null) {
            String inMediaExternal = String.valueOf(videoUri);
            String sdcardPath = sdcardPathFor(inMediaExternal);
            // A content URI naming an .mp4 is first tried as a path on primary storage through
            // sdcardPathFor, which returns a path only when that file exists.
            if (inMediaExternal.contains("content://") && inMediaExternal.contains(".mp4") && sdcardPath != null) {
                this.filePath = sdcardPath;
            } else if (inMediaExternal.contains("content://")) {
                Cursor cursor = null;
                String[] projection = new String[]{"_data"};
                String mediaPath = null;
                File finalFile = null;
                try {
                    if ("content".equalsIgnoreCase(videoUri.getScheme())) {
                        cursor = getContentResolver().query(videoUri, projection, null, null, null);

                        if (cursor != null && cursor.moveToFirst()) {
                            int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                            mediaPath = cursor.getString(columnIndex);
                        }
                    } else if ("file".equalsIgnoreCase(videoUri.getScheme())) {
                        mediaPath = videoUri.getPath();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
                this.filePath = mediaPath;
                // When no path came back, the stream is copied to a new cache file named
                // temp_video_ plus the current time in milliseconds, so each copy gets its own
                // name.
                if (mediaPath == null) {
                    // No file path available: copy the content into the cache directory
                    InputStream inputStream = null;
                    OutputStream outputStream = null;
                    try {
                        inputStream = getContentResolver().openInputStream(videoUri);
                        if (inputStream != null) {
                            finalFile = new File(getCacheDir(), "temp_video_" + System.currentTimeMillis() + ".mp4");
                            StatFs stat = new StatFs(getCacheDir().getAbsolutePath());
                            long availableBytes = stat.getAvailableBytes();
                            // At least 1 MiB (1048576 = 1024 × 1024 bytes) must be free in the
                            // cache directory; below that only a toast shows and filePath stays
                            // null. The copy runs in 1024-byte chunks until read returns 0 or
                            // less.
                            if (availableBytes < 1048576) {
                                Toast.makeText(this, "Not enough space to write the file.", Toast.LENGTH_SHORT).show();
                            } else {
                                outputStream = new FileOutputStream(finalFile);
                                byte[] buffer = new byte[1024];
                                int length;
                                while ((length = inputStream.read(buffer)) > 0) {
                                    outputStream.write(buffer, 0, length);
                                }
                                mediaPath = finalFile.getAbsolutePath();
                            }
                        } else {
                            videoUri.toString();
                        }
                    } catch (IOException e) {
                        e.getMessage();
                    } finally {
                        try {
                            if (inputStream != null) {
                                inputStream.close();
                            }
                            if (outputStream != null) {
                                outputStream.close();
                            }
                        } catch (IOException e) {
                            e.getMessage();
                        }
                    }
                    // If the stream could not be opened or copied, mediaPath is still null here,
                    // so filePath becomes null.
                    this.filePath = mediaPath;
                }
            } else {
                this.filePath = inMediaExternal.replace("file://", "").replace("%20", " ");
            }
            // When finishPreviousActivity is set, the activity held in previousActivity is closed;
            // a failure there is only logged.
            if (AppUtils.finishPreviousActivity) {
                if (AppUtils.previousActivity != null) {
                    try {
                        AppUtils.previousActivity.finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // From here the file becomes a one-item queue on the ServiceController, and
            // mediaLoaded keeps restorePlaybackState from running for this launch.
            mediaLoaded = true;
            MediaRecord externalRecord = new MediaRecord();
            ServiceController worker = mediaState;
            worker.sessionHolder = externalRecord;
            String displayTitle = filePath;
            externalRecord.path = displayTitle;
            if (displayTitle == null) {
                displayTitle = "Unknown File";
            } else {
                // The title is the text from the last slash on, e.g. /sdcard/Movies/clip.mp4 gives
                // /clip.mp4 with the slash kept; a null path gives Unknown File.
                int index = displayTitle.lastIndexOf("/");
                if (index != 0) {
                    displayTitle = displayTitle.substring(index);
                }
            }
            externalRecord.title = displayTitle;
            worker.pendingItems = new ArrayList<>();
            worker.pendingItems.add(worker.sessionHolder);
            // With no service yet, the item stays pending, isActive is raised and this activity
            // stays open; when a service exists, the activity finishes on every path below.
            if (worker.service == null) {
                worker.isActive = true;
                return;
            }
            ServiceController controller = ServiceController.INSTANCE;
            // If nothing is playing, playback starts and NewPvideoActivity opens, with the
            // service's popup released first when there is a service; if something already plays,
            // the overlay permission is requested instead.
            if (!controller.isPlaying()) {
                worker.service.startPlayback(false);
                startActivity(new Intent(this, NewPvideoActivity.class));
                VideoService overlayService = controller.service;
                if (overlayService != null) {
                    overlayService.releasePopup();
                    finish();
                    return;
                }
            } else {
                requestOverlayPermission(this);
            }
            finish();
        } else {
            // A launch without data only reads the starting tab from the firstpass extra for
            // restorePlaybackState.
            Bundle extras = incomingIntent.getExtras();
            if (extras != null) {
                initialTab = extras.getString("firstpass");
            }
        }
    }

    @Override
    public final void onDestroy() {
        // Saves the current song's path and the player's position and duration so
        // restorePlaybackState can refill the mini-player later; each value is a separate apply(),
        // which writes asynchronously.
        super.onDestroy();
        AnalyticsLogger.logEvent(App.analytics, "main_act_onDestroy");
        if (appUpdateManager != null) {
            appUpdateManager.unregisterListener(updateListener);
        }
        if (songList != null && songList.size() > 0) {
            preferences.edit().putString("SONG_DATA", ((Song) songList.get(songIndex)).path).apply();
        }
        if (mediaPlayer != null) {
            preferences.edit().putInt("SONG_DUR", mediaPlayer.getCurrentPosition()).apply();
            preferences.edit().putInt("SONG_MAX_DUR", mediaPlayer.getDuration()).apply();
        }
    }

    @Override
    public final void onStop() {
        // Update progress reports stop as soon as the screen is hidden.
        super.onStop();
        AnalyticsLogger.logEvent(App.analytics, "main_act_onStop");
        if (appUpdateManager != null) {
            appUpdateManager.unregisterListener(updateListener);
        }
    }

    /**
     * Maps a content URI's text after its first path segment onto primary storage. Returns null
     * when the link is too short or no such file exists.
     */
    private static String sdcardPathFor(String uriText) {
        String[] parts = uriText.split("/", 5);
        if (parts.length < 5) {
            return null;
        }
        File file = new File("/storage/emulated/0/" + Uri.decode(parts[4]));
        return file.exists() ? file.getPath() : null;
    }

    public final void loadNativeAd(String adId) {
        // Builds a request with the same content-rating extra as the banner;
        // NativeAdLoadedListener receives the loaded ad and NativeAdLoadListener the load events.
        // The exit sheet calls this with AppUtils.nativeAdUnitId2.
        AdLoader.Builder builder = new AdLoader.Builder(this, adId);
        Bundle extras = new Bundle();
        extras.putString("max_ad_content_rating", AppUtils.maxAdContentRating);
        AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        AdLoader adLoader = builder.forNativeAd(new NativeAdLoadedListener(this))
                .withAdListener(new NativeAdLoadListener(this))
                .build();
        adLoader.loadAd(adRequest);
    }
}
