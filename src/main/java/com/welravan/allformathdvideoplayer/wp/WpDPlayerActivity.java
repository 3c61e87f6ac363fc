/*
 * Plays one local video picked from a list passed in the launching intent, with on-screen controls
 * handled by WpPlayerClickListener. onCreate decodes the JSON list from the extras and stores the
 * chosen entry in AppUtils.currentItem. preparePlayer then turns that entry's path into a
 * FileProvider content URI and builds a player, held in both exoPlayer and simpleExoPlayer.
 * Audio-focus callbacks pause, duck or resume that player. Lifecycle callbacks pause it on pause
 * and stop, and stop and release it on back or destroy. The noisy receiver is registered in
 * onCreate and unregistered in onDestroy.
 */
package com.welravan.allformathdvideoplayer.wp;

import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.util.Util;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welravan.allformathdvideoplayer.AdManager;
import com.welravan.allformathdvideoplayer.AnalyticsLogger;
import com.welravan.allformathdvideoplayer.AppUtils;
import com.welravan.allformathdvideoplayer.AudioNoisyReceiver;
import com.welravan.allformathdvideoplayer.BaseActivity;
import com.welravan.allformathdvideoplayer.MediaRecord;
import com.welravan.allformathdvideoplayer.R;
import com.welravan.allformathdvideoplayer.WpPlayerClickListener;
import com.welravan.allformathdvideoplayer.ads.App;

import java.io.File;
import java.util.ArrayList;

public class WpDPlayerActivity extends BaseActivity implements Player.Listener, AudioManager.OnAudioFocusChangeListener {
    private static final ArrayList<MediaRecord> mediaList = new ArrayList<>();
    public ExoPlayer exoPlayer;
    public AudioManager audioManager;
    public ImageView backButton, playButton, pauseButton, previousButton, nextButton;
    public LinearLayout menuLayout;
    /**
     * Filled in onCreate from the "list_as_string" extra as a raw list of MediaRecord objects;
     * position is the index of the entry being played in it.
     */
    public ArrayList mediaList1;
    public String currentPath;
    public int position;
    public SimpleExoPlayer simpleExoPlayer;
    public PlayerView videoView;
    public String mediaPath;
    public Uri mediaUri;
    public TextView titleView;
    public Uri fileUri;
    // Receiver to pause playback when headphones are disconnected
    public final AudioNoisyReceiver noisyReceiver = new AudioNoisyReceiver(this, 4);
    public final IntentFilter noisyFilter = new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);

    // Flag to track if we paused due to focus loss
    public boolean resumeAfterFocusLoss = false;

    /**
     * Asks for long-term focus on the music stream, with this activity as the listener, and
     * returns true only when the request is granted, so callers start playback only in that case.
     */
    public final boolean requestAudioFocus3() {
        int result = audioManager.requestAudioFocus(this,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN);
        return result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }

    /**
     * Reads AppUtils.currentItem, so that entry must be set before this runs, as onCreate does.
     * Its name becomes the title, and its path becomes a content URI under the app's FileProvider
     * authority. That conversion throws IllegalArgumentException for a file outside the provider's
     * paths, and it runs before the try block.
     */
    public final void preparePlayer() {

        titleView.setText(AppUtils.currentItem.name);
        fileUri = FileProvider.getUriForFile(WpDPlayerActivity.this, getString(R.string.file_provider_authority), new File(AppUtils.currentItem.path));
        try {
            DefaultBandwidthMeter build = new DefaultBandwidthMeter.Builder(this).build();
            DefaultHttpDataSource.Factory factory = new DefaultHttpDataSource.Factory().setUserAgent(Util.getUserAgent(this, getString(R.string.app_name)));
            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, build, factory);
            ProgressiveMediaSource videoSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(fileUri));

            DefaultTrackSelector trackSelector = new DefaultTrackSelector(this);
            // A new player is built on every call and attached to the view before media is set.
            // Both fields hold it, so the play/pause, previous and next controls (which use
            // simpleExoPlayer) act on the video that plays.
            exoPlayer = simpleExoPlayer = new SimpleExoPlayer.Builder(this)
                    .setTrackSelector(trackSelector)
                    .build();
            videoView.setPlayer(exoPlayer);
            exoPlayer.setMediaSource(videoSource);
            exoPlayer.prepare();
            // Playback starts only if focus is granted; otherwise the player stays prepared but
            // paused until onResume or a focus gain sets play-when-ready.
            if (exoPlayer != null && requestAudioFocus3()) {
                exoPlayer.setPlayWhenReady(true);
            }
            // Registered after prepare so onPlayerStateChanged can react when the video reaches
            // its end.
            exoPlayer.addListener(WpDPlayerActivity.this);

        } catch (Exception e) {

        }
    }

    /**
     * Clears play-when-ready without releasing the player, so position and buffers are kept and
     * playback can resume later; does nothing before a player has been built.
     */
    public final void pausePlayer() {
        if (simpleExoPlayer != null) {
            simpleExoPlayer.setPlayWhenReady(false);
            simpleExoPlayer.getPlaybackState();
        }
    }


    @Override
    public final void onAudioFocusChange(int focusChange) {
        // On a gain, playback restarts only if a transient loss paused it, tracked by
        // resumeAfterFocusLoss. If the video was still playing, for example after ducking to 0.2,
        // only the volume returns to 1.0. The flag is cleared in every gain case.
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                // Resume playback when gaining focus (if paused by focus loss)
                if (resumeAfterFocusLoss && !simpleExoPlayer.getPlayWhenReady()) {
                    if (simpleExoPlayer != null && requestAudioFocus3()) {
                        simpleExoPlayer.setPlayWhenReady(true);
                    }
                } else if (simpleExoPlayer.getPlayWhenReady()) {
                    // Already playing, just restore volume
                    if (simpleExoPlayer != null) {
                        simpleExoPlayer.setVolume(1.0f);
                    }
                }
                resumeAfterFocusLoss = false;
                break;

            case AudioManager.AUDIOFOCUS_LOSS:
                // Lost focus for an unbounded amount of time; stop playback
                audioManager.abandonAudioFocus(this);
                resumeAfterFocusLoss = false;
                if (simpleExoPlayer != null) {
                    simpleExoPlayer.setPlayWhenReady(false);
                }
                break;

            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                // Lost focus for a short time; pause playback
                if (simpleExoPlayer.getPlayWhenReady()) {
                    resumeAfterFocusLoss = true;
                    if (simpleExoPlayer != null) {
                        simpleExoPlayer.setPlayWhenReady(false);
                    }
                }
                break;

            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                // Temporary loss; duck by lowering volume
                if (simpleExoPlayer != null) {
                    simpleExoPlayer.setVolume(0.2f);
                }
                break;
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // The ad is shown and the event logged after the activity has already begun finishing
        // through super.onBackPressed.
        AdManager.showAd(this, "WpDPlayerActivity_Back");

        AnalyticsLogger.logEvent(App.analytics, "wplay_act_onBack");
        // The listener is removed before release so no state callbacks reach this activity from a
        // player being torn down.
        if (simpleExoPlayer != null) {
            simpleExoPlayer.removeListener(this);
            simpleExoPlayer.release();
            simpleExoPlayer.stop();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display awake for as long as this window is shown, so a long video is not
        // interrupted by the screen timeout.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // The saved language must be applied before setContentView so the inflated views pick it up.
        String currentTheme = AppUtils.getLanguage(this);
        AppUtils.setAppLocale(this, currentTheme);

        setContentView(R.layout.dvideo_player_item);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.statusbar_color_black));
        // Clearing both light-bar flags draws the status and navigation bar icons light, to suit
        // the black bar colours set around them.
        getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility() & (~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR));
        getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility() & (~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR));
        getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.statusbar_color_black));

        backButton = findViewById(R.id.backbtn);
        videoView = findViewById(R.id.videoview);
        titleView = findViewById(R.id.title);
        menuLayout = findViewById(R.id.menuu);
        previousButton = findViewById(R.id.ic_previews);
        nextButton = findViewById(R.id.ic_next);
        pauseButton = findViewById(R.id.exo_pause);
        playButton = findViewById(R.id.exo_play);

        // Expects "position" and "list_as_string", a JSON array of MediaRecord. position defaults
        // to 0 and must be a valid index, or get throws. Without extras, AppUtils.currentItem
        // keeps its earlier value.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            position = bundle.getInt("position", 0);
            String listAsString = bundle.getString("list_as_string");
            mediaList1 = new Gson().fromJson(listAsString, new TypeToken<ArrayList<MediaRecord>>() {
            }.getType());
            AppUtils.currentItem = (MediaRecord) mediaList1.get(position);
        }

        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // This first request is for transient focus; preparePlayer and onResume later ask again
        // with AUDIOFOCUS_GAIN through requestAudioFocus3.
        audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        registerReceiver(noisyReceiver, noisyFilter);

        // Each control gets its own index, which tells WpPlayerClickListener which action to run
        // for it.
        backButton.setOnClickListener(new WpPlayerClickListener(this, 0));


        App.analytics.logEvent(new Bundle(), "wplay_act_onCreat");

        // Must run after the views are found and currentItem is set, since preparePlayer writes to
        // titleView and videoView and reads currentItem.
        preparePlayer();

        pauseButton.setOnClickListener(new WpPlayerClickListener(this, 1));

        playButton.setOnClickListener(new WpPlayerClickListener(this, 2));

        menuLayout.setOnClickListener(new WpPlayerClickListener(this, 3));

        previousButton.setOnClickListener(new WpPlayerClickListener(this, 4));

        nextButton.setOnClickListener(new WpPlayerClickListener(this, 5));
    }


    @Override
    public final void onResume() {
        super.onResume();
        AnalyticsLogger.logEvent(App.analytics, "wplay_act_onResume");
        // Makes the play control inside the player view respond to taps again when the screen
        // returns.
        videoView.findViewById(R.id.exo_play).setClickable(true);
        if (simpleExoPlayer != null) {
            // Returning to the screen resumes playback only if focus is granted; with no player
            // built yet, nothing happens.
            if (requestAudioFocus3()) {
                simpleExoPlayer.setPlayWhenReady(true);
            }
            simpleExoPlayer.getPlaybackState();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        App.analytics.logEvent(new Bundle(), "wplay_act_onPause");
        pausePlayer();
    }

    @Override
    public final void onStop() {
        super.onStop();
        AnalyticsLogger.logEvent(App.analytics, "wplay_act_onstop");
        // Passes the pause on to the player view's surface along with clearing play-when-ready.
        videoView.onPause();
        simpleExoPlayer.setPlayWhenReady(false);
    }

    @Override
    public final void onRestart() {
        super.onRestart();

    }

    @Override
    public final void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // At the end the player seeks back to the start and stays paused, so the video can be
        // replayed from the beginning without restarting by itself.
        if (playbackState == Player.STATE_ENDED) {
            if (simpleExoPlayer != null) {
                simpleExoPlayer.seekTo(0);
                simpleExoPlayer.setPlayWhenReady(false);
            }
        }


    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        AnalyticsLogger.logEvent(App.analytics, "wplay_act_onDestroy");
        // Pairs with registerReceiver in onCreate; unregistering a receiver that is not registered
        // throws IllegalArgumentException.
        unregisterReceiver(noisyReceiver);
        pausePlayer();

        videoView.onPause();
        simpleExoPlayer.setPlayWhenReady(false);
        simpleExoPlayer.pause();
        simpleExoPlayer.stop();
        playButton.setVisibility(View.VISIBLE);
        exoPlayer.pause();
        exoPlayer.stop();
        simpleExoPlayer.isPlaying();
        exoPlayer.isPlaying();
        exoPlayer.release();
    }

}
