/*
 * Shows a video that the shared ServiceController already holds, building the screen's player
 * view, control buttons, gestures, playlist and audio-effect helpers around that player rather
 * than creating one. onCreate checks the current session's file path and width unless a
 * rotate-triggered resume is pending, then attaches the controller's player. It registers click,
 * touch and message callbacks, each built with this activity and a numeric index. Static fields
 * such as instance, videoInvalid and the three handlers are shared with those helper classes.
 * Leaving through Back, the Up button or onDestroy clears and then saves position and duration
 * under the session title, while onPause may pause playback.
 */
package com.welravan.allformathdvideoplayer;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Point;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.audiofx.AudioEffect;
import android.media.audiofx.Equalizer;
import android.media.audiofx.PresetReverb;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alexvasilkov.gestures.views.GestureFrameLayout;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.util.Log;
import com.welravan.allformathdvideoplayer.ads.App;
import com.warkiz.widget.IndicatorSeekBar;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import net.cachapa.expandablelayout.ExpandableLayout;
import net.steamcrafted.materialiconlib.MaterialIconView;

/**
 * Full-screen video screen driven by the shared ServiceController. The player is reached through
 * the controller's service, so playback state can still be read after finish() has been called.
 */
public class PvideoActivity extends BaseActivity {

    /**
     * Assigned in onCreate to the most recently created screen; nothing in this class resets it.
     */
    public static PvideoActivity instance;
    /**
     * These three start as plain handlers and are replaced in every onCreate by handlers built on
     * MessageCallback2 with indices 0, 1 and 2, so each new screen's messages reach that screen's
     * callbacks.
     */
    public static Handler hideHandler = new Handler();
    public static Handler volumeHandler = new Handler();
    public static Handler brightnessHandler = new Handler();
    public MediaRecord playerState = new MediaRecord();
    public PlayerControlView playerControlView;
    public PlayerView playerView;
    public boolean pendingFlag = false;
    /**
     * onActivityResult compares against this before starting the floating player, so only the
     * overlay-permission screen's result triggers it.
     */
    public final int overlayRequestCode = 1;
    /**
     * Both are read from STREAM_MUSIC in onCreate: the stream's maximum index and its level at the
     * moment the screen opened.
     */
    public int initialVolume, maxVolume;
    /**
     * Taken from AppUtils.savedBrightness when that value is non-zero; otherwise it keeps its
     * default of 0.
     */
    public float brightness;
    public RelativeLayout brightnessRegion, volumeRegion;
    /**
     * Wall-clock milliseconds written by updateLastTouchTime, which showControlsIfIdle calls each
     * time it runs, even while the controls are locked.
     */
    public long lastTouchTime;
    public HorizontalScrollView scrollView;
    /**
     * Static and shared across screens: set when the path check in onCreate fails, it makes
     * onBackPressed, onPause, onResume and onDestroy return early, and the next onCreate resets
     * it.
     */
    public static boolean videoInvalid = false;
    /** When set, the next VideoService.startPlayback call is skipped (and the flag cleared). */
    public static boolean skipServicePlayback = false;
    public RelativeLayout controlContainer;
    public MaterialIconView repeatModeButton;
    public ControlsHideTask playerPanel;
    public long seekTarget;
    /**
     * The PlayerTask with index 1, posted on controlContainer after 500 ms in onCreate and
     * onResume and removed in onPause, so it never fires while the screen is paused.
     */
    public PlayerTask hideRunnable;
    public ExpandableLayout expandableLayout;
    public LinearLayout hideIcon;
    public ImageView sleepIcon;
    public RelativeLayout showAllButton, sleepButton, speedButton, equalizerButton;
    public LinearLayout animationLayout;
    public LinearLayout playlistContainer;
    public RecyclerView equalizerList;
    public ImageView playPauseButton;
    public TextView sleepText;
    public int resizeMode;
    public MediaRowAdapter playlistAdapter;
    public RecyclerView playlistView;
    public ImageView enableAllControlButton;
    public Dialog volumeDialog, brightnessDialog;

    public TextView brightnessText, soundText;
    public ImageView brightnessIcon, soundIcon;
    public LinearLayout brightnessBox, soundBox;
    public RelativeLayout mainContainer;

    public LinearLayout scrollLayout;
    public TextView scrollTitle;

    public AudioManager audioManager;
    public RelativeLayout skipPrevLayout, skipNextLayout;
    public Dialog optionsDialog;
    public int sleepMinutes;
    public ImageView bgAudioButton;
    public IndicatorSeekBar speedSeekBar;
    public TextView speedText;
    public TextView speedTextTop;
    /**
     * Playback speed as a whole percentage, for example a saved 1.5f becomes 150.
     */
    public AtomicInteger speedValue;
    public AlertDialog infoDialog, sleepDialog;
    /**
     * A value no real playlist position can have, so the first comparison in onCreate always
     * differs and the list scrolls to the current item.
     */
    public int lastPlaylistIndex = -999;
    public Uri shareUri;
    public MultiViewAdapter equalizerAdapter;
    /**
     * Set by lockcontrollerm; while true, the static show and hide helpers touch only the unlock
     * button. No code in this class sets it back to false.
     */
    public boolean controlsLocked = false;
    public PresetReverb presetReverb;
    public MaterialIconView expandControlButton;
    /**
     * Set by stopAndFinish just before finish(), so the onPause that follows leaves the player
     * running for the floating window; onStop clears it.
     */
    public boolean stoppedByUser = false;
    public int seekOffset;
    /**
     * Static raw list of NamedFlag entries, rebuilt by loadPresets only when the equalizer reports
     * presets.
     */
    public static ArrayList presetList;
    public UiHandler volumeBrightnessHandler;
    public FrameLayout previewFrameLayout;
    /**
     * The same object as ServiceController.INSTANCE, so stopAndFinish may reach it through either
     * name.
     */
    public final ServiceController playerHolder = ServiceController.INSTANCE;
    public boolean scrubbing = false;
    /**
     * Five slots, none of which is filled by code in this class.
     */
    public final VerticalSeekBar[] equalizerBars = new VerticalSeekBar[5];
    /**
     * When true, hideControlsIfIdle leaves the player controller visible even though the gesture
     * regions are hidden; no code in this class sets it.
     */
    public boolean lockedFlag = false;
    public Handler uiHandler;

    public PvideoActivity() {
    }

    /**
     * Seconds are truncated, and hours only appear when non-zero. For example, 3725000 ms gives
     * 3725 s, which is 1 h 2 m 5 s, so "01:02:05"; 125000 ms gives "02:05". Hours are not capped,
     * so 100 hours prints "100:00:00".
     */
    public static String formatTime(long durationMs) {
        int totalSeconds = (int) (durationMs / 1000);
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;

        return hours > 0
                ? String.format("%02d:%02d:%02d", hours, minutes, seconds)
                : String.format("%02d:%02d", minutes, seconds);
    }

    /**
     * Every view is null-checked because onCreate leaves volumeRegion, brightnessRegion and
     * enableAllControlButton unset when the controller has no player.
     */
    public static void hideControlsIfIdle(PvideoActivity activity) {
        // While the controls are locked only the unlock button is hidden; otherwise the
        // controller and the gesture regions are hidden.
        if (!activity.controlsLocked) {
            if (activity.playerControlView != null && !activity.lockedFlag) {
                activity.playerControlView.hide();
            }
            if (activity.volumeRegion != null) {
                activity.volumeRegion.setVisibility(View.GONE);
            }
            if (activity.brightnessRegion != null) {
                activity.brightnessRegion.setVisibility(View.GONE);
            }
        } else if (activity.enableAllControlButton != null) {
            activity.enableAllControlButton.setVisibility(View.GONE);
        }
    }

    /**
     * The value is a percentage: 150 becomes 1.5f, is shown as "1.5X" in both speed labels, moves
     * the seek bar to 150, is applied to the player and is saved. It needs the speed views and the
     * controller's player to exist, or it throws.
     */
    public static void setPlaybackSpeed(PvideoActivity activity, int value) {
        float speed = value / 100f;
        activity.speedTextTop.setText(speed + "X");
        activity.speedText.setText(speed + "X");
        activity.speedSeekBar.setProgress(value);

        PlaybackParameters params = new PlaybackParameters(speed);
        activity.playerHolder.getPlayer().setPlaybackParameters(params);
        PreferenceStore.getInstance(activity.getApplicationContext()).saveSpeed(speed);
    }

    /**
     * Records the touch time and shows the player controller, or only the
     * unlock button while the controls are locked.
     *
     * @param activity The instance of the PvideoActivity.
     */
    public static void showControlsIfIdle(PvideoActivity activity) {
        // The touch time is updated before the lock check, so a tap on a locked screen still
        // counts as activity.
        activity.updateLastTouchTime();
        if (!activity.controlsLocked) {

            if (activity.playerControlView != null) {
                activity.playerControlView.show();
                // These flags only keep a stable fullscreen layout and do not hide the bars,
                // unlike lockcontrollerm, which adds HIDE_NAVIGATION, FULLSCREEN and IMMERSIVE.
                activity.getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }

        } else {
            if (activity.enableAllControlButton != null) {
                activity.enableAllControlButton.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Builds the preset list from the equalizer's presets plus a "Custom" entry,
     * marking the saved selection.
     */
    public static void loadPresets(PvideoActivity activity) {
        ArrayList<String> names = new ArrayList<>();
        short presetCount = EqualizerEffect.getPresetCount();
        // With zero presets the name list stays empty, and the existing presetList is left
        // untouched rather than cleared.
        if (presetCount != 0) {
            for (short i = 0; i < presetCount; i++) {
                Equalizer equalizer = EqualizerEffect.equalizer;
                // When the shared equalizer is null, each preset gets a one-space placeholder
                // name, so the indices still line up with the saved position.
                names.add(equalizer != null ? equalizer.getPresetName(i) : " ");
            }
            // "Custom" always takes the last index, for example index 10 when the equalizer
            // reports 10 presets.
            names.add("Custom");
        }
        if (names.size() != 0) {
            PreferenceStore.getInstance(activity.getApplicationContext());
            // The saved position is copied to AppUtils even if it is out of range; in that case no
            // entry is marked.
            int selectedPosition = App.preferences.getInt("s_position", 0);
            AppUtils.selectedPresetPosition = selectedPosition;
            presetList = new ArrayList<>();
            for (int index = 0; index < names.size(); index++) {
                if (index == selectedPosition) {
                    // Inserting at index into a list that already holds index entries is the same
                    // as appending, so the order follows the preset numbers.
                    presetList.add(index, new NamedFlag(names.get(index), true));
                } else {
                    presetList.add(index, new NamedFlag(names.get(index), false));
                }
            }
        }
    }

    /**
     * Enables or disables the equalizer, bass boost, virtualizer, loudness
     * and reverb effects, based on the provided flag.
     */
    public static void setEffectsEnabled(PvideoActivity activity, Boolean newValue) {
        // Each of the five effects is switched only if it exists. The Boolean is unboxed at each
        // call, so a null argument throws once any effect is present.
        AudioEffect equalizer = EqualizerEffect.equalizer;
        if (equalizer != null) {
            equalizer.setEnabled(newValue);
        }
        AudioEffect bassBoost = BassBoostEffect.bassBoost;
        if (bassBoost != null) {
            bassBoost.setEnabled(newValue);
        }
        AudioEffect virtualizer = VirtualizerEffect.virtualizer;
        if (virtualizer != null) {
            virtualizer.setEnabled(newValue);
        }
        AudioEffect loudness = LoudnessEffect.loudnessEnhancer;
        if (loudness != null) {
            loudness.setEnabled(newValue);
        }
        AudioEffect reverb = activity.presetReverb;
        if (reverb != null) {
            reverb.setEnabled(newValue);
        }
    }

    /**
     * Calls the framework's Back handling directly, skipping this class's playlist closing and
     * position saving, and always reports the event as handled.
     */
    public final boolean handleBackPressed() {
        super.onBackPressed();
        return true;
    }

    public final void updateLastTouchTime() {
        lastTouchTime = System.currentTimeMillis();
    }

    /**
     * Portrait hides the 10-second skip layouts and uses a 10 dp end margin; landscape uses 50 dp
     * and shows them. Any other orientation value changes nothing.
     */
    public final void applyOrientationLayout(int orientation) {
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (skipPrevLayout != null) skipPrevLayout.setVisibility(View.GONE);
            if (skipNextLayout != null) skipNextLayout.setVisibility(View.GONE);

            if (expandControlButton != null) {
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) expandControlButton.getLayoutParams();
                int marginInDp = 10;
                float scale = getResources().getDisplayMetrics().density;
                // The cast applies to the density before the multiplication, so the fraction is
                // dropped: at a density of 2.75 this gives 2 × 10 = 20 px.
                int marginInPx = (int) scale * marginInDp;
                lp.setMarginEnd(marginInPx);
            }
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (expandControlButton != null) {
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) expandControlButton.getLayoutParams();
                int marginInDp = 50;
                float scale = getResources().getDisplayMetrics().density;
                int marginInPx = (int) scale * marginInDp;
                lp.setMarginEnd(marginInPx);
            }

            if (skipPrevLayout != null) skipPrevLayout.setVisibility(View.VISIBLE);
            if (skipNextLayout != null) skipNextLayout.setVisibility(View.VISIBLE);
        }
    }

    public final void scheduleHide() {
        // The Handler binds to the calling thread's looper, which is the main thread when called
        // from onCreate, and runs PlayerTask index 3 after 1.5 s.
        new Handler().postDelayed(new PlayerTask(this, 3), 1500);
    }

    public final void stopAndFinish() {
        ServiceController controller = ServiceController.INSTANCE;
        // The current content position is copied into the controller before startFloating, so the
        // floating player can pick up from the same point. This needs a live service.
        controller.position = controller.service.playerHolder.player.getContentPosition();
        VideoService service = controller.service;
        long startPosition = playerHolder.position;
        service.startFloating(true);
        // The flag must be set before finish(), because finish() leads to onPause, which would
        // otherwise pause the player when background audio is off.
        stoppedByUser = true;
        finish();
    }

    /**
     * Toggles background audio playback and updates the button icon.
     */
    public void audiobackground(View view) {
        // The notification is started or stopped from the old flag value, then the flag is flipped
        // and the icon follows the new value. For example, off leads to
        // startForegroundNotification, then on, then the selected icon.
        if (PreferenceStore.getInstance(this).isBackgroundAudio()) {
            playerHolder.stopForegroundNotification();
        } else {
            playerHolder.startForegroundNotification();
        }
        PreferenceStore.getInstance(this).setBackgroundAudio(!PreferenceStore.getInstance(this).isBackgroundAudio());
        if (PreferenceStore.getInstance(this).isBackgroundAudio()) {
            bgAudioButton.setImageResource(R.drawable.audioo_selected);
        } else {
            bgAudioButton.setImageResource(R.drawable.audioo);
        }
    }

    public void bgrotate(View view) {
        // If the rotation recreates the screen, onCreate sees this flag and skips the path check
        // and orientation choice; if it does not, onConfigurationChanged clears it.
        AppUtils.resumeRequested = true;
        if (AppUtils.isPortrait) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            AppUtils.isPortrait = false;
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            AppUtils.isPortrait = true;
        }
    }

    public void lockcontrollerm(View view) {
        // Locking needs both the container and the unlock button, which exist only after a full
        // onCreate with a player.
        if (controlContainer == null || enableAllControlButton == null) return;
        controlsLocked = true;

        if (playerControlView != null) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE);
            playerControlView.hide();
        }
        enableAllControlButton.setVisibility(View.VISIBLE);
        // The orientation is pinned to the sensor variant of the current one, so the screen can
        // flip within landscape or portrait but not switch between them while locked.
        switch (getResources().getConfiguration().orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                break;

            case Configuration.ORIENTATION_PORTRAIT:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                break;
        }
        // The value saved under "screen_orientation" is whatever is requested after the switch;
        // with an undefined orientation, that is the value requested earlier.
        int requestedOrientation = getRequestedOrientation();
        PreferenceStore.getInstance(this);
        SharedPreferences.Editor editor = PreferenceStore.preferences.edit();
        editor.putInt("screen_orientation", requestedOrientation);
        editor.apply();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a return from the overlay screen with the permission now granted opens the floating
        // player; a refusal leaves the screen as it is.
        if (overlayRequestCode == requestCode && Settings.canDrawOverlays(this)) {
            stopAndFinish();
        }
    }

    @Override
    public final void onBackPressed() {
        Log.e("VideoPlayer", "player_act_onBack");
        // A screen rejected in onCreate is already finishing, so Back is ignored.
        if (videoInvalid) return;
        // With the playlist open, the first Back only closes it; the next Back leaves the screen.
        if (playlistContainer.getVisibility() == View.VISIBLE) {
            playlistContainer.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
            AppUtils.leavingVideo = true;
            AdManager.showAd(this, "VideoPlayAct_Back");
            // Same order as onDestroy and the Up button: clear, then save position and duration
            // under the video title. These reads come after super.onBackPressed() and go through
            // the controller's service, not this activity's views.
            PreferenceStore.getInstance(this).clearPlayback(playerHolder.sessionHolder.title);
            PreferenceStore.getInstance(this).savePosition(playerHolder.sessionHolder.title, playerHolder.service.playerHolder.player.getContentPosition());
            PreferenceStore.getInstance(this).saveDuration(playerHolder.sessionHolder.title, playerHolder.service.playerHolder.player.getDuration());
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        applyOrientationLayout(newConfig.orientation);
        // The screen turned without a new onCreate, so the resume request of the rotate button is
        // spent here; left set, it would pause the next video opened.
        AppUtils.resumeRequested = false;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The locale is applied before setContentView, so the layout inflates with the chosen
        // language.
        AppUtils.setAppLocale(this, AppUtils.getLanguage(this));

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_play_video);

        AppUtils.appActive = true;
        AppUtils.currentActivity = PvideoActivity.this;
        instance = this;
        AppUtils.playerActivity = this;
        getIntent().getIntExtra("position", 0);
        // When returning from background playback, the service leaves the foreground and
        // notification 1001 is cancelled. The notifier reference is then dropped so this runs only
        // once.
        if (AppUtils.playbackService != null && AppUtils.notifier != null) {
            AppUtils.playbackService.stopForeground(true);
            AppUtils.notifier.cancel(1001);
            AppUtils.notifier = null;
        }

        MediaPlayer mediaPlayer = MainActivity.mediaPlayer;
        // Pauses the list screen's own MediaPlayer and switches its two buttons and stored icon to
        // the play state.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            MainActivity.mediaPlayer.pause();
            MainActivity.downPlayPauseButton.setImageResource(R.drawable._play);
            MainActivity.upPlayPauseButton.setImageResource(R.drawable.ic_play_player);
            MainActivity.playIcon = R.drawable._play;
        }
        Log.e("VideoPlayer", "player_act_onCreat");
        // PlayerTask index 0 runs after 1.5 s on the main thread.
        new Handler().postDelayed(new PlayerTask(this, 0), 1500);

        resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT;
        Point screenSize = new Point();
        getWindowManager().getDefaultDisplay().getSize(screenSize);

        Toolbar myToolbar = findViewById(R.id.toolbar);
        controlContainer = findViewById(R.id.layout_all_control_container);
        mainContainer = findViewById(R.id.main_container);
        brightnessBox = findViewById(R.id.brightness_box);
        soundBox = findViewById(R.id.sound_box);
        brightnessIcon = findViewById(R.id.iv_brightness);
        soundIcon = findViewById(R.id.iv_sound);
        brightnessText = findViewById(R.id.brightnessV);
        soundText = findViewById(R.id.soundV);
        scrollLayout = findViewById(R.id.v_scroll);
        scrollTitle = findViewById(R.id.v_scroll_title);
        scrollView = findViewById(R.id.lay_scrollview);
        playlistContainer = findViewById(R.id.expandable_recyclerView_layout);
        setSupportActionBar(myToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().show();
        }
        playerControlView = findViewById(R.id.player_control_view);
        playerControlView.setOnClickListener(new ActionClickListener3(this, 21));

        // The flag is static: a screen refused earlier must not leave this one marked invalid.
        videoInvalid = false;
        // Any failure while checking the video skips attaching the player.
        setupPlayer:
        {
            // A rotate-button recreation resumes the existing session through togglePause, without
            // re-checking the file or requesting an orientation.
            if (AppUtils.resumeRequested) {
                AppUtils.resumeRequested = false;
                playerHolder.togglePause();
            } else {
                int videoWidth;
                try {
                    String videoPath = null;
                    MediaRecord currentVideo = playerHolder.sessionHolder;
                    if (currentVideo != null) {
                        videoPath = currentVideo.path;
                    }
                    // A missing session or an empty path marks the screen invalid and finishes it.
                    // Breaking out skips only the player attachment; the setup after the block
                    // still runs.
                    if (videoPath == null || videoPath.isEmpty()) {
                        videoInvalid = true;
                        Toast.makeText(PvideoActivity.this, "Video path is not valid", Toast.LENGTH_SHORT).show();
                        finish();
                        break setupPlayer;
                    }
                    if (!new File(videoPath).exists()) {
                        videoInvalid = true;
                        Toast.makeText(PvideoActivity.this, "Video path is not exist", Toast.LENGTH_SHORT).show();
                        finish();
                        break setupPlayer;
                    }
                    MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                    // setDataSource throws IllegalArgumentException for a path it cannot open,
                    // which leads to the corrupt-file branch; release is reached only on success.
                    mediaMetadataRetriever.setDataSource(videoPath);
                    String width = mediaMetadataRetriever.extractMetadata(
                            MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH
                    );
                    // A file with no width metadata counts as 0 wide and is shown in portrait.
                    videoWidth = (width != null) ? Integer.parseInt(width) : 0;
                    mediaMetadataRetriever.release();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                    videoInvalid = true;
                    Toast.makeText(PvideoActivity.this, "Video file is corrupt", Toast.LENGTH_SHORT).show();
                    String errorMessage = AppUtils.errorMessage;
                    finish();
                    break setupPlayer;
                } catch (IOException e) {
                    e.printStackTrace();
                    videoInvalid = true;
                    Toast.makeText(PvideoActivity.this, "Video file is corrupt", Toast.LENGTH_SHORT).show();
                    String errorMessage = AppUtils.errorMessage;
                    finish();
                    break setupPlayer;
                } catch (Exception e) {
                    Log.e("VideoPlayer", "Error retrieving video metadata: ", e);
                    videoInvalid = true;
                    Toast.makeText(PvideoActivity.this, "Video file is corrupt", Toast.LENGTH_SHORT).show();
                    String errorMessage = AppUtils.errorMessage;
                    finish();
                    break setupPlayer;
                }

                // Only the stored width is compared: 1280 leads to sensor landscape, while 720 or
                // less leads to sensor portrait. The choice is mirrored in AppUtils.isPortrait.
                if (videoWidth > 720) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                    AppUtils.isPortrait = false;
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                    AppUtils.isPortrait = true;
                }
            }

            // This runs even if the controller's player is null; the player view is attached only
            // when a player exists.
            playerControlView.setPlayer(playerHolder.getPlayer());
            playerView = findViewById(R.id.player_view);
            playerView.requestFocus();
            if (playerHolder.getPlayer() != null) {
                playerView.setPlayer(playerHolder.getPlayer());
                playerView.setResizeMode(resizeMode);
            }
        }
        repeatModeButton = findViewById(R.id.btn_repeatMode);
        // All control wiring below depends on a player. Without one these fields stay null, which
        // is why the lock, hide, pause and resume paths check them for null.
        if (playerHolder.getPlayer() != null) {
            if (playerHolder.getPlayer() != null) {
                // Shuffle takes precedence over the repeat mode for the icon, and REPEAT_MODE_ALL
                // falls to the last branch.
                if (playerHolder.getPlayer().getShuffleModeEnabled()) {
                    repeatModeButton.setIcon(RepeatIcon.SHUFFLE);
                } else if (playerHolder.getPlayer().getRepeatMode() == Player.REPEAT_MODE_OFF) {
                    repeatModeButton.setIcon(RepeatIcon.REPEAT_OFF);
                } else if (playerHolder.getPlayer().getRepeatMode() == Player.REPEAT_MODE_ONE) {
                    repeatModeButton.setIcon(RepeatIcon.REPEAT_ONCE);
                } else {
                    repeatModeButton.setIcon(RepeatIcon.REPEAT);
                }
            }
            repeatModeButton.setOnClickListener(new ActionClickListener3(this, 22));
            bgAudioButton = findViewById(R.id.btn_bgAudio);
            if (PreferenceStore.getInstance(this).isBackgroundAudio()) {
                bgAudioButton.setImageResource(R.drawable.audioo_selected);
            } else {
                bgAudioButton.setImageResource(R.drawable.audioo);
            }
            bgAudioButton.setOnClickListener(new ActionClickListener3(this, 0));
            speedButton = findViewById(R.id.btn_speed);
            showAllButton = findViewById(R.id.btn_show_all);
            animationLayout = findViewById(R.id.lay_animation);
            sleepButton = findViewById(R.id.btn_sleep);
            equalizerButton = findViewById(R.id.btn_equalizer);
            hideIcon = findViewById(R.id.hide_icon);
            speedText = findViewById(R.id.txt_speed);
            sleepText = findViewById(R.id.txt_sleep);
            sleepIcon = findViewById(R.id.sleep_icon);

            PreferenceStore.getInstance(this);
            // The stored float is scaled and truncated, so 1.25 gives 125 and 0.333 gives 33.
            int savedSpeed = (int) (PreferenceStore.preferences.getFloat("gett_speed", 1.0f) * 100f);
            speedValue = new AtomicInteger(savedSpeed);
            int currentSpeed = speedValue.get();
            float speedFloat = currentSpeed / 100f;
            speedText.setText(speedFloat + "X");

            showAllButton.setOnClickListener(new ActionClickListener3(this, 1));
            // The equalizer button is the only one that uses ActivityOwner; the other buttons
            // share ActionClickListener3 with distinct indices from 0 to 22.
            equalizerButton.setOnClickListener(new ActivityOwner(this, 10));
            sleepButton.setOnClickListener(new ActionClickListener3(this, 2));
            speedButton.setOnClickListener(new ActionClickListener3(this, 3));
            ImageView changeOrientationButton = findViewById(R.id.btn_btnRotation);
            changeOrientationButton.setOnClickListener(new ActionClickListener3(this, 4));
            ImageView btnBrightness = findViewById(R.id.btnBrightness);
            btnBrightness.setOnClickListener(new ActionClickListener3(this, 5));
            RelativeLayout subtitleButton = findViewById(R.id.btn_subtitle);
            subtitleButton.setOnClickListener(new ActionClickListener3(this, 6));
            RelativeLayout audioTrackButton = findViewById(R.id.btn_audio_track);
            audioTrackButton.setOnClickListener(new ActionClickListener3(this, 7));
            ImageView volumeButton = findViewById(R.id.btnVolumes);
            volumeButton.setOnClickListener(new ActionClickListener3(this, 8));

            RelativeLayout topLayout = findViewById(R.id.layout_title_top);
            ImageView popupButton = findViewById(R.id.btn_popup);
            popupButton.setOnClickListener(new ActionClickListener3(this, 9));

            expandControlButton = findViewById(R.id.btn_btnExpandControl);
            expandControlButton.setOnClickListener(new ActionClickListener3(this, 10));

            GestureFrameLayout gestureFrameLayout = findViewById(R.id.frame_item_layout);

            expandableLayout = findViewById(R.id.expandable_layout);
            expandableLayout.setOnExpansionUpdateListener(new TypedWrapper(this, 15));

            volumeRegion = findViewById(R.id.region_volume);
            brightnessRegion = findViewById(R.id.region_brightness);

            enableAllControlButton = findViewById(R.id.btnEnableAllControl);
            enableAllControlButton.setOnClickListener(new ActionClickListener3(this, 11));
            skipPrevLayout = findViewById(R.id.layout_skip_pre_10s);
            skipNextLayout = findViewById(R.id.layout_skip_next_10s);
            previewFrameLayout = findViewById(R.id.previewFrameLayout);
            ImageView preImageView = findViewById(R.id.preImageView);

            RelativeLayout playerControlland2 = findViewById(R.id.layout_btn_bot);
            playPauseButton = findViewById(R.id.btnPlayPause);
            // The icon starts as pause while the player is set to play when ready, and as play
            // otherwise.
            if (playerHolder.getPlayer().getPlayWhenReady()) {
                playPauseButton.setImageResource(R.drawable.ic_pause_player);
            } else {
                playPauseButton.setImageResource(R.drawable.ic_play_player);
            }
            playPauseButton.setOnClickListener(new ActionClickListener3(this, 12));

            ImageView resizeImageView = findViewById(R.id.btnResize);
            resizeImageView.setOnClickListener(new ActionClickListener3(this, 13));
            ImageView skipPre10sButton = findViewById(R.id.btn_skip_pre_10s);
            skipPre10sButton.setOnClickListener(new ActionClickListener3(this, 14));
            ImageView skipNext10sButton = findViewById(R.id.btn_skip_next_10s);
            skipNext10sButton.setOnClickListener(new ActionClickListener3(this, 15));
            ImageView btnSkipNext = findViewById(R.id.btn_skip_next);
            btnSkipNext.setOnClickListener(new ActionClickListener3(this, 16));
            ImageView btnSkipPre = findViewById(R.id.btn_skip_pre);
            btnSkipPre.setOnClickListener(new ActionClickListener3(this, 17));
            ImageView btnLock = findViewById(R.id.btnLock);
            btnLock.setOnClickListener(new ActionClickListener3(this, 18));

            PlayerTask hideTask = new PlayerTask(this, 1);
            PlayerGestureListener gestureListener = new PlayerGestureListener(this, 1);
            // One GestureDetector is shared by the container and controller touch listeners,
            // indices 0 and 1, so both surfaces feed the same gesture listener.
            GestureDetector gestureDetector = new GestureDetector(this, gestureListener);
            controlContainer.setOnTouchListener(new GestureTouchListener2(this, gestureDetector, 0));
            playerControlView.setOnTouchListener(new GestureTouchListener2(this, gestureDetector, 1));
            // Store the hide action and schedule it shortly
            hideRunnable = hideTask;
            controlContainer.postDelayed(hideTask, 500);
            controlContainer.setOnClickListener(new ActionClickListener3(this, 19));
            playlistView = findViewById(R.id.recyclerView_playlist);
            playlistView.setLayoutManager(new LinearLayoutManager(this));
            playlistAdapter = new MediaRowAdapter(this);
            playlistView.setAdapter(playlistAdapter);
            // The adapter shows the controller's pendingItems list.
            playlistAdapter.setItems(playerHolder.pendingItems);
            if (lastPlaylistIndex != playerHolder.getCurrentPosition()) {
                lastPlaylistIndex = playerHolder.getCurrentPosition();
                // The index is bounds-checked before scrolling, so a negative or stale position
                // does not scroll.
                if (lastPlaylistIndex >= 0 && lastPlaylistIndex < playerHolder.pendingItems.size()) {
                    playlistView.smoothScrollToPosition(lastPlaylistIndex);
                }
            }

            // This looks up the same view already stored earlier in onCreate.
            playlistContainer = findViewById(R.id.expandable_recyclerView_layout);
            MaterialIconView closeListButton = findViewById(R.id.btn_CloseList);
            closeListButton.setOnClickListener(new ActionClickListener3(this, 20));

            int orientation = getResources().getConfiguration().orientation;
            // onConfigurationChanged does not run at creation, so the orientation layout is
            // applied once here.
            applyOrientationLayout(orientation);
        }

        // The volume and brightness readouts start hidden, whether or not a player was attached.
        soundBox.setVisibility(View.GONE);
        brightnessBox.setVisibility(View.GONE);
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        initialVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        float savedBrightness = AppUtils.savedBrightness;
        // A saved brightness of 0 is treated as none saved.
        if (savedBrightness != 0f) {
            brightness = savedBrightness;
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            layoutParams.screenBrightness = brightness;
        }

        scrollView.setOnTouchListener(new ActivityTouchListener(this, 1));
        // A UiHandler on the main looper with index 2, built with this activity.
        volumeBrightnessHandler = new UiHandler(PvideoActivity.this, Looper.getMainLooper(), 2);
        hideHandler = new Handler(new MessageCallback2(this, 0));
        volumeHandler = new Handler(new MessageCallback2(this, 1));
        brightnessHandler = new Handler(new MessageCallback2(this, 2));
        // Runs PlayerTask index 3 after 1.5 s, separate from the 500 ms hide task posted above.
        scheduleHide();

    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.more_option, menu);
        return true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cleared before the invalid check, so even a rejected screen marks the app inactive.
        AppUtils.appActive = false;
        // A rejected screen saves nothing.
        if (videoInvalid) return;
        // The position is saved only when there is a video title and a live service. Otherwise a
        // toast is shown instead.
        if (playerHolder.sessionHolder.title != null && playerHolder.service != null) {
            Log.e("aaaaaa", "path:= " + playerHolder.sessionHolder.title);
            // Same order as Back and the Up button: the stored entry is cleared, then position and
            // duration are written from the service's player.
            PreferenceStore.getInstance(this).clearPlayback(playerHolder.sessionHolder.title);
            PreferenceStore.getInstance(this).savePosition(playerHolder.sessionHolder.title, playerHolder.service.playerHolder.player.getContentPosition());
            PreferenceStore.getInstance(this).saveDuration(playerHolder.sessionHolder.title, playerHolder.service.playerHolder.player.getDuration());
        } else {
            Toast.makeText(this, "Video Not Found", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                // The Up button first closes an open playlist and consumes the event; otherwise it
                // saves playback and finishes.
                if (playlistContainer.getVisibility() == View.VISIBLE) {
                    playlistContainer.setVisibility(View.GONE);
                    return true;
                }
                AppUtils.leavingVideo = true;
                PreferenceStore.getInstance(this).clearPlayback(playerHolder.sessionHolder.title);
                PreferenceStore.getInstance(this).savePosition(playerHolder.sessionHolder.title, playerHolder.service.playerHolder.player.getContentPosition());
                PreferenceStore.getInstance(this).saveDuration(playerHolder.sessionHolder.title, playerHolder.service.playerHolder.player.getDuration());
                finish();
                break;
            case R.id.action_menu:
                playlistContainer.setVisibility(View.VISIBLE);
                break;
            case R.id.action_info:
                // Without a session the info item does nothing.
                if (playerHolder.sessionHolder == null) {
                    break;
                }
                // Playback is paused if playing and the icon is set to play before the info dialog
                // opens.
                if (playerHolder.getPlayer() != null && playerHolder.getPlayer().getPlayWhenReady()) {
                    playerHolder.togglePause();
                }
                playPauseButton.setImageResource(R.drawable.ic_play_player);
                MediaRecord video = playerHolder.sessionHolder;
                AlertDialog.Builder builder = new AlertDialog.Builder(PvideoActivity.this);
                @SuppressLint("InflateParams")
                View inflate = getLayoutInflater().inflate(R.layout.content_video_info, null);
                File file = new File(video.path);
                // The title is the text after the last slash of the absolute path.
                String substring = file.getAbsolutePath().substring(file.getAbsolutePath().lastIndexOf("/") + 1);
                ((TextView) inflate.findViewById(R.id.txtVideoTitle)).setText(substring);
                ((TextView) inflate.findViewById(R.id.txtLocation_value)).setText(video.path);
                ((TextView) inflate.findViewById(R.id.txtFormat_value)).setText(video.path.split("\\.")[video.path.split("\\.").length - 1]);
                ((TextView) inflate.findViewById(R.id.txtDuration_value)).setText(video.uri);
                ((TextView) inflate.findViewById(R.id.txtDateAdded_value)).setText(video.dateAdded);
                ((TextView) inflate.findViewById(R.id.txtFileSize_value)).setText(video.mimeType);
                ((TextView) inflate.findViewById(R.id.txResolution_value)).setText(video.thumbnail);
                builder.setView(inflate);
                AlertDialog create = builder.create();
                create.show();
                break;
            case R.id.action_share:
                if (playerHolder.sessionHolder != null && playerHolder.sessionHolder.path != null) {
                    try {
                        // getUriForFile throws IllegalArgumentException for a file outside the
                        // provider's configured paths; the catch below then only prints it and
                        // shares nothing.
                        shareUri = FileProvider.getUriForFile(this, getString(R.string.file_provider_authority), new File(playerHolder.sessionHolder.path));
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.setDataAndType(shareUri, "video/*");
                        intent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
                        intent.putExtra(Intent.EXTRA_STREAM, shareUri);
                        // The chooser opens only if some app can handle ACTION_SEND. shareLaunched
                        // is set just before it, and onResume clears it on return.
                        if (intent.resolveActivity(getPackageManager()) != null) {
                            AppUtils.shareLaunched = true;
                            startActivity(Intent.createChooser(intent, "Choose from the list to continue.."));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
        // Every case except closing the playlist from the Up button reaches this, including the
        // handled ones.
        return false;
    }

    @Override
    public final void onPause() {
        super.onPause();
        Log.e("VideoPlayer", "player_act_onPause");
        // A rejected screen skips both the pause and the callback removal.
        if (videoInvalid) return;

        // Playback is paused only when background audio is off, the user did not leave through the
        // floating window, and the player is set to play.
        if (!PreferenceStore.getInstance(this).isBackgroundAudio()) {
            if (!stoppedByUser && playerHolder.getPlayer() != null) {
                if (playerHolder.getPlayer().getPlayWhenReady()) {
                    playerHolder.togglePause();
                }
            }
        }
        if (controlContainer != null) {
            // Removing the pending hide task keeps it from firing while paused; onResume posts it
            // again.
            controlContainer.removeCallbacks(hideRunnable);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        Log.e("VideoPlayer", "player_act_onResume");
        if (videoInvalid) return;
        // Returning from the share chooser, or from anywhere else, clears the share marker.
        AppUtils.shareLaunched = false;
        if (controlContainer != null) {
            controlContainer.postDelayed(hideRunnable, 500);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        Log.e("VideoPlayer", "player_act_onstop");
        // Clearing the flag here means later pauses of a reopened screen follow the
        // background-audio rule again.
        stoppedByUser = false;
    }

    public void showflotingm(View view) {
        // With the overlay permission already granted, the floating player opens at once;
        // otherwise the system settings page for this package opens, and onActivityResult finishes
        // the job.
        if (Settings.canDrawOverlays(this)) {
            stopAndFinish();
        } else {
            startActivityForResult(
                    new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            Uri.parse("package:" + getPackageName())),
                    overlayRequestCode);
        }
    }
}
