/*
 * Plays a vertical, page-by-page list of videos decoded from a JSON intent extra, and copies video
 * files into shared storage and the media store. onCreate builds a first player, takes audio
 * focus, registers a noisy-audio receiver and wires a RecyclerView with a scroll listener, then
 * jumps to the requested item. When the player reports an ended state, onPlayerStateChanged
 * schedules the next index or finishes after the last one. The audio-focus callback and the
 * lifecycle methods share the player, playRequested and resumeOnFocus to pause, duck or resume
 * playback. A storage-permission flow runs through requestStoragePermission,
 * onRequestPermissionsResult and onActivityResult, and each ends by creating the download folder.
 */
package com.welravan.allformathdvideoplayer.wp;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welravan.allformathdvideoplayer.R;
import com.welravan.allformathdvideoplayer.StoragePermissionClickListener;
import com.welravan.allformathdvideoplayer.VideoControlClickListener;
import com.welravan.allformathdvideoplayer.VideoAdapter;
import com.welravan.allformathdvideoplayer.ads.App;
import com.welravan.allformathdvideoplayer.BaseActivity;
import com.welravan.allformathdvideoplayer.AudioNoisyReceiver;
import com.welravan.allformathdvideoplayer.NextVideoRunnable;
import com.welravan.allformathdvideoplayer.AnalyticsLogger;
import com.welravan.allformathdvideoplayer.DialogNegativeListener;
import com.welravan.allformathdvideoplayer.ScrollHandler;
import com.welravan.allformathdvideoplayer.AppUtils;
import com.welravan.allformathdvideoplayer.AdManager;
import com.welravan.allformathdvideoplayer.MediaRecord;
import com.welravan.allformathdvideoplayer.VideoSnapHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Full-screen vertical player over a list of MediaRecord items passed in as JSON. It also
 * handles audio focus and copying files into the media store.
 */
public class VideoActivitywp extends BaseActivity implements Player.Listener, AudioManager.OnAudioFocusChangeListener {

    /**
     * Starts at -1. onPlayerStateChanged adds 1 to it, so with 5 items and currentIndex 2 the next
     * index is 3; at 4 the next index, 5, is not below 5 and the activity finishes.
     */
    public int currentIndex = -1;
    /**
     * Stays null when the intent has no extras, and the same reference is handed to the adapter.
     */
    public ArrayList<MediaRecord> videoList;
    /**
     * onDestroy pauses and stops this player, and releases it only when it is a different object
     * from player, so one instance is never released twice.
     */
    public ExoPlayer exoPlayer;
    /**
     * Until the first page plays, an unprepared player; ScrollHandler then releases it and points
     * it at the exoPlayer it builds for the page in view, so focus, pause and share act on the
     * video that plays.
     */
    public ExoPlayer player;
    public RelativeLayout playerContainer;
    public PlayerView playerView;
    public DefaultDataSourceFactory dataSourceFactory;
    public LinearLayout shareButton;
    /**
     * playRequested tracks the last play or pause request. resumeOnFocus is set only on a
     * transient focus loss while playing, so the next focus gain restarts playback.
     */
    public boolean playRequested, activityResumed = false, resumeOnFocus = false;
    public MediaRecord currentItem;
    public VideoAdapter adapter;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public File destDir;
    /**
     * Static, so one list is shared by every instance. In the directory case, copyFileToGallery
     * copies only the names held here.
     */
    public static final ArrayList<String> fileNames = new ArrayList<>();
    public LinearLayout downloadButton;
    public LinearLayout whatsappShareButton;
    public TextView titleText;
    public File statusDir;
    public ImageView playIcon;
    public AudioManager mAudioManager;
    public Uri shareUri;
    public String videoPath;
    public ImageView backButton;
    public int startPosition;
    public File downloadDir;
    public ImageView downloadIcon;
    public Uri videoUri;
    /**
     * Registered with mNoisyFilter in onCreate and unregistered in onDestroy; the two calls must
     * stay paired.
     */
    public final AudioNoisyReceiver mNoisyReceiver = new AudioNoisyReceiver(this, 2);
    public final IntentFilter mNoisyFilter = new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);

    public VideoActivitywp() {
    }

    /**
     * True only when the read check and the write check both return 0.
     */
    public final boolean hasStoragePermission() {
        int permissionStorageRead = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int permissionStorageWrite = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return permissionStorageRead == 0 && permissionStorageWrite == 0;
    }

    /**
     * Asks for full, lasting focus on the music stream. A false result makes the focus-gain branch
     * skip restarting playback.
     */
    public final boolean gainAudioFocus() {
        int focusGranted = mAudioManager.requestAudioFocus(
                this,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN
        );
        return focusGranted == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }

    @Override
    public final void onAudioFocusChange(int focusState) {
        switch (focusState) {
            case AudioManager.AUDIOFOCUS_GAIN:
                // A gain after a transient loss resumes playback only if that loss paused it and a
                // fresh focus request is granted.
                if (resumeOnFocus && !player.getPlayWhenReady()) {
                    if (player != null) {
                        if (gainAudioFocus()) {
                            playRequested = true;
                            player.setPlayWhenReady(true);
                        }
                    }
                } else if (player.getPlayWhenReady()) {
                    if (player != null) {
                        player.setVolume(1);
                    }
                }
                // Cleared on every gain, so a single loss can trigger at most one automatic
                // resume.
                resumeOnFocus = false;
                return;
            case AudioManager.AUDIOFOCUS_LOSS:
                // A permanent loss gives focus up and clears resumeOnFocus, so a later gain will
                // not restart playback on its own.
                mAudioManager.abandonAudioFocus(this);
                resumeOnFocus = false;
                if (player != null) {
                    playerView.onPause();
                    playRequested = false;
                    player.setPlayWhenReady(false);
                    return;
                }
                return;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                // Records resumeOnFocus only when playback was active, so a video the user paused
                // stays paused after the interruption.
                if (player.getPlayWhenReady()) {
                    resumeOnFocus = true;
                    if (player != null) {
                        playRequested = false;
                        playerView.onPause();
                        player.setPlayWhenReady(false);
                        return;
                    }
                    return;
                }
                return;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                if (player != null) {
                    // Lowers volume to 20 percent instead of pausing; the gain branch restores it.
                    player.setVolume(0.2f);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.setAppLocale(this, AppUtils.getLanguage(this));
        getWindow().addFlags(128);
        setContentView(R.layout.activity_player);

        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.statusbar_color_black));
        View decorView = getWindow().getDecorView();
        // Clearing the light-bar flags gives light icons on the black status and navigation bars
        // set around these calls.
        getWindow().getDecorView().setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.statusbar_color_black));

        // Built before the layout is wired, so lifecycle methods that check player for null find
        // it set from here on.
        player = new SimpleExoPlayer.Builder(this).build();

        String statusDirPath = Environment.getExternalStorageDirectory() + "/Whatsapp/Media/.Statuses/";
        statusDir = new File(statusDirPath);
        downloadDir = new File(AppUtils.wpDownloadDir, "/");
        App.analytics.logEvent(new Bundle(), "videow_act_onCreat");

        // Request audio focus and register the noisy-audio receiver
        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // This first request asks for transient focus, while gainAudioFocus later asks for full
        // gain; both report changes to this activity.
        mAudioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        registerReceiver(mNoisyReceiver, mNoisyFilter);

        // UI components
        backButton = (ImageView) findViewById(R.id.backbtn);
        recyclerView = (RecyclerView) findViewById(R.id.mRecyclerViewVideo);
        downloadIcon = (ImageView) findViewById(R.id.downloadicon);

        downloadButton = (LinearLayout) findViewById(R.id.download);
        shareButton = (LinearLayout) findViewById(R.id.share);
        whatsappShareButton = (LinearLayout) findViewById(R.id.img_share_wp);


        // Retrieve data from the Intent extras
        Bundle extras = getIntent().getExtras();
        // Without extras, startPosition keeps 0 and videoList stays null.
        if (extras != null) {
            startPosition = extras.getInt("position", 0);
            String listString = extras.getString("list_as_string");
            // The anonymous TypeToken subclass keeps the generic type, so Gson builds MediaRecord
            // objects instead of generic maps.
            videoList = new Gson().fromJson(listString, new TypeToken<ArrayList<MediaRecord>>() {
            }.getType());
        }

        backButton.setOnClickListener(new VideoControlClickListener(this, 0));

        // Initialize RecyclerView and its adapter
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        VideoSnapHelper snapHelper = new VideoSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
        adapter = new VideoAdapter();
        // The adapter shares this list rather than a copy, so any change to videoList is seen by
        // the adapter.
        adapter.items = videoList;
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new ScrollHandler(this, 1));
        // Jumps to the item chosen by the caller without animating through the earlier items.
        recyclerView.scrollToPosition(startPosition);
    }

    @Override
    public final void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // Only state 4 is acted on; every other state change is ignored here.
        if (playbackState == 4) {
            int nextIndex = currentIndex + 1;
            if (nextIndex < videoList.size()) {
                // The Handler binds to the calling thread's looper, and NextVideoRunnable runs
                // with the next index after 150 ms. Nothing is posted for the last item, where the
                // activity finishes instead.
                new Handler().postDelayed(new NextVideoRunnable(nextIndex, 2, this), 150);
                return;
            }
            finish();
        }
    }

    // Copies a file, or the listed files of a directory, and registers each copy in the media store
    public final void copyFileToGallery(File sourceFile, File destFile) throws IOException {
        // For a directory, missing destination folders are created, then each name in fileNames is
        // copied by recursion. Files in the source that are not named in the list are skipped. The
        // flag and toast are set once per directory call.
        if (sourceFile.isDirectory()) {
            if (!destFile.exists()) {
                destFile.mkdirs();
            }
            for (int index = 0; index < fileNames.size(); index++) {
                copyFileToGallery(new File(sourceFile, fileNames.get(index)), new File(destFile, fileNames.get(index)));
            }
            AppUtils.downloadsChanged = true;
            Toast.makeText(this, getResources().getString(R.string.download_toast), Toast.LENGTH_SHORT).show();
            return;
        }
        // Copies in 1024-byte chunks. A 2500-byte file reads 1024, 1024 and 452 bytes, then a
        // non-positive read closes both streams and ends the loop. An IOException goes to the
        // caller.
        InputStream in = new FileInputStream(sourceFile);
        OutputStream out = new FileOutputStream(destFile);
        byte[] buffer = new byte[1024];
        while (true) {
            int read = in.read(buffer);
            int length = read;
            if (read > 0) {
                out.write(buffer, 0, length);
            } else {
                in.close();
                out.close();
                // After the copy, one row per file is inserted into the external video collection,
                // using MediaStore column names as keys.
                ContentValues values = new ContentValues();
                values.put("title", "Title");
                values.put("description", "Description");
                values.put("datetaken", System.currentTimeMillis());

                String destFilePath = destFile.toString();
                Locale locale = Locale.US;
                // bucket_id is the hash of the lower-cased full destination path, so the same path
                // always gives the same id. The display name comes from the file name alone.
                values.put("bucket_id", Integer.valueOf(destFilePath.toLowerCase(locale).hashCode()));
                values.put("bucket_display_name", destFile.getName().toLowerCase(locale));
                values.put("_data", destFile.getAbsolutePath());
                getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                return;
            }
        }
    }

    /**
     * Stops playback without releasing the player, then rebinds every adapter item. Any exception
     * from the rebind is printed and not rethrown, so callers in lifecycle methods carry on.
     */
    public final void pausePlayer() {
        if (player != null) {
            player.setPlayWhenReady(false);
            player.getPlaybackState();
            try {
                adapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final void requestStoragePermission() {
        // Neither rationale result changes the flow; both permissions are always requested
        // together under code 1.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                // Only request code 1 is handled. An empty result array, as from an interrupted
                // request, does nothing.
                if (grantResults.length != 0) {
                    // Only the first result is checked, which is write storage because it was
                    // requested first. mkdir creates a single level, so the parent folder must
                    // already exist.
                    if (grantResults.length > 0 && grantResults[0] == 0) {
                        File dir = AppUtils.wpDownloadDir;
                        if (!dir.exists()) {
                            dir.mkdir();
                            return;
                        }
                        return;
                    }
                    boolean showRationale = shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    boolean showRationale2 = shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE);
                    // If the system would still show a rationale for either permission, the user
                    // gets an OK dialog that can ask again. Otherwise further prompts are blocked,
                    // and a second dialog offers the app settings instead.
                    if (showRationale || showRationale2) {
                        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
                        alertBuilder.setTitle("Required Permission");
                        alertBuilder.setCancelable(false);
                        alertBuilder.setMessage("Give permission to access storage file");
                        alertBuilder.setCancelable(false);
                        alertBuilder.setPositiveButton("OK", new StoragePermissionClickListener(this, 0));
                        AlertDialog alertDialog = alertBuilder.create();
                        alertDialog.setTitle("Required Permission");
                        alertDialog.show();
                        // Buttons are styled only after show(), which builds the dialog's views.
                        alertDialog.getButton(-2).setTextColor(getResources().getColor(R.color.colorPrimary));
                        alertDialog.getButton(-2).setBackgroundResource(R.drawable.effect1);
                        alertDialog.getButton(-1).setTextColor(getResources().getColor(R.color.colorPrimary));
                        alertDialog.getButton(-1).setBackgroundResource(R.drawable.effect1);
                        return;
                    }
                    AlertDialog.Builder alertBuilder2 = new AlertDialog.Builder(this);
                    alertBuilder2.setTitle("Required Permissions");
                    alertBuilder2.setCancelable(false);
                    alertBuilder2.setMessage("This app require permission to use awesome feature. Grant them in app settings.");
                    alertBuilder2.setPositiveButton("   Take Me To SETTINGS", new StoragePermissionClickListener(this, 1));
                    alertBuilder2.setNegativeButton("Cancle", new DialogNegativeListener(3));
                    AlertDialog alertDialog2 = alertBuilder2.create();
                    alertDialog2.show();
                    alertDialog2.getButton(-2).setTextColor(getResources().getColor(R.color.colorPrimary));
                    alertDialog2.getButton(-2).setBackgroundResource(R.drawable.effect1);
                    alertDialog2.getButton(-1).setTextColor(getResources().getColor(R.color.colorPrimary));
                    alertDialog2.getButton(-1).setBackgroundResource(R.drawable.effect1);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For code 101, the storage permissions are checked again: the download folder is created
        // when both are held, and otherwise the request repeats, leading back to
        // onRequestPermissionsResult.
        if (requestCode == 101) {
            if (hasStoragePermission()) {
                File file = AppUtils.wpDownloadDir;
                if (!file.exists()) {
                    file.mkdir();
                    return;
                }
                return;
            }
            requestStoragePermission();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        AnalyticsLogger.logEvent(App.analytics, "videow_act_onResume");
        // Playback restarts on every resume without asking for audio focus, and the list is
        // rebound so item views match the playing state.
        activityResumed = false;
        if (player != null) {
            playRequested = true;
            player.setPlayWhenReady(true);
            player.getPlaybackState();
            try {
                adapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        App.analytics.logEvent(new Bundle(), "videow_act_onPause");
        pausePlayer();
    }

    @Override
    public final void onStop() {
        super.onStop();
        pausePlayer();
        playRequested = false;
        // playerView and playIcon must be assigned before the activity stops, since they are used
        // here without a null check.
        playerView.onPause();
        player.setPlayWhenReady(false);
        playIcon.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Must match the registration in onCreate; unregistering a receiver that was never
        // registered throws.
        unregisterReceiver(mNoisyReceiver);
        if (mAudioManager != null) {
            mAudioManager.abandonAudioFocus(this); // Abandon audio focus when the activity is destroyed
        }
        pausePlayer();
        playRequested = false;
        playerView.onPause();
        player.setPlayWhenReady(false);
        player.pause();
        player.stop();
        playIcon.setVisibility(View.VISIBLE);
        // exoPlayer is used without a null check, so it must have been set before the activity is
        // destroyed.
        exoPlayer.pause();
        exoPlayer.stop();
        player.isPlaying();
        exoPlayer.isPlaying();
        player.release();
        // The identity check keeps one shared instance from being released a second time after
        // player.release().
        if (exoPlayer != player) {
            exoPlayer.release();
        }
    }

    @Override
    public final void onRestart() {
        super.onRestart();
    }

    @Override
    public final void onBackPressed() {
        // super.onBackPressed runs before the ad call, and the ad call gets this activity as
        // context.
        super.onBackPressed();
        AdManager.showAd(this, "VideoActivitywp_Back");
        AnalyticsLogger.logEvent(App.analytics, "videow_act_onBack");
        if (player != null) {
            // Removing this activity as listener stops an end-of-video callback from scheduling
            // another item once back is pressed.
            player.removeListener(this);
            player.release();
            player.stop();
        }
        pausePlayer();
        playRequested = false;
        playerView.onPause();
        player.setPlayWhenReady(false);
        player.pause();
        player.stop();
        playIcon.setVisibility(View.VISIBLE);
    }
}
