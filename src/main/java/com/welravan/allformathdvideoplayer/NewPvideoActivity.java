/*
 * Runs full-screen video playback for the player held by the ServiceController singleton. onCreate
 * puts the playback service in the foreground, attaches the shared player to the PlayerView and
 * control view, picks a screen orientation and wires the on-screen buttons to listener objects
 * that each carry an integer code. Control visibility depends on controlsLocked and
 * keepControlsVisible, read by the static hideControls and showControls helpers, while
 * lastTouchTime and autoHideRunnable drive the delayed hiding posted on controlContainer. The
 * lifecycle callbacks pause playback unless background audio is on or the popup player is taking
 * over, and onDestroy stores the position and duration under the item's title.
 */
package com.welravan.allformathdvideoplayer;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Point;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.audiofx.AudioEffect;
import android.media.audiofx.Equalizer;
import android.media.audiofx.PresetReverb;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.Display;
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

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alexvasilkov.gestures.views.GestureFrameLayout;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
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
 * Full-screen player screen. It keeps the shared player's controls, gestures, orientation, speed,
 * playlist panel and foreground notification in step with what is stored in AppPrefs and
 * AppUtils.
 */
public class NewPvideoActivity extends BaseActivity {

    /**
     * Request code sent with the overlay-permission settings screen in popupmodee and matched
     * again in onActivityResult.
     */
    public final int overlayRequestCode = 1;
    public MediaRecord currentVideo = new MediaRecord();
    public PlayerView playerView;
    /**
     * Starts at -999 so that in onCreate a real playlist index reported by the controller differs
     * from it, which sets this field and may scroll the list to that row.
     */
    public int currentPlaylistIndex = -999;
    /**
     * Static, so the list outlives any one activity instance; loadEqualizerPresets fills it with
     * NamedFlag entries, one per equalizer preset plus a trailing "Custom", and flags the saved
     * selection as true.
     */
    public static ArrayList equalizerPresets;
    public RecyclerView equalizerList;
    public MultiViewAdapter equalizerAdapter;
    /**
     * Set by lockcontrollerm; while true, hideControls and showControls only hide or show the
     * unlock button and leave the controller alone.
     */
    public boolean controlsLocked = false;
    /**
     * Set in minimizeToBackground just before finish() so that onPause and onStop do not pause
     * playback the popup player continues; onStop clears it again.
     */
    public boolean returningFromPopup = false;
    public boolean pendingAction = false;
    public Toolbar toolbar;
    public PlayerControlView controlView;
    public MaterialIconView repeatModeButton;
    public int resizeMode;
    public RecyclerView playlistView;
    public MediaRowAdapter playlistAdapter;
    public ImageView bgAudioButton;
    public RelativeLayout speedButton;
    public RelativeLayout showAllButton;
    public RelativeLayout sleepButton, equalizerButton;
    public LinearLayout animationLayout, expandableRecyclerLayout;
    public LinearLayout hideIconLayout;
    public TextView speedLabel;
    public int sleepTimeoutMinutes;
    public int pendingCode;
    public TextView sleepTextView;
    public ImageView sleepIcon;
    /**
     * Playback speed times 100 as an integer, so a saved speed of 1.5f is held as 150.
     */
    public AtomicInteger speedProgress;

    public ImageView rotationButton;
    public Uri shareUri;

    public AlertDialog alertDialog, secondAlertDialog;
    public final VerticalSeekBar[] seekBars = new VerticalSeekBar[5];
    public RelativeLayout controlContainer;
    public LinearLayout scrollLayout;
    public TextView scrollTitleView;
    public HorizontalScrollView horizontalScrollView;
    public RelativeLayout mainContainer;
    public LinearLayout brightnessBox;
    public LinearLayout soundBox;
    public ImageView brightnessIcon;
    public ImageView soundIcon;
    public TextView brightnessValueView;
    public TextView soundValueView;
    public FrameLayout previewFrameLayout;
    public float brightnessValue;

    public RelativeLayout skipPrev10sLayout, skipNext10sLayout;
    public RelativeLayout volumeRegion, brightnessRegion;
    public IndicatorSeekBar speedSeekBar;
    public MaterialIconView expandControlButton;
    public ImageView enableAllControlButton, playPauseButton;
    public ExpandableLayout expandableLayout;
    public TextView speedValueView;
    public PresetReverb presetReverb;

    /**
     * Created with the looper of the thread that loads the class; each onCreate replaces it with a
     * Handler that passes messages to an ActivityMessageHandler with code 0.
     */
    public static Handler handler = new Handler();

    /**
     * The player, service, current session and pending playlist are all read through this single
     * instance, so they are shared with the popup player and the service.
     */
    public final ServiceController playbackController = ServiceController.INSTANCE;
    public Dialog infoDialog, optionsDialog, volumeDialog;
    public AudioManager audioManager;
    /**
     * Stream maximum and current level of STREAM_MUSIC, both read once in onCreate.
     */
    public int maxVolume;
    public int currentVolume;

    public UiHandler uiHandler;
    /**
     * The same object is posted on controlContainer after 500 ms in onCreate and onResume and
     * removed in onPause, so each resume leaves one pending post rather than stacking them.
     */
    public PlayerTickTask autoHideRunnable;

    /**
     * Wall-clock milliseconds of the last interaction, written by recordTouchTime.
     */
    public long lastTouchTime;
    public boolean controlsAutoHide = true;

    /**
     * When true, hideControls keeps the controller on screen but still hides the volume and
     * brightness regions.
     */
    public boolean keepControlsVisible = false;

    static {
        new Handler();
        new Handler();
        new Handler();
    }

    public NewPvideoActivity() {
        new PlaybackControls();
    }

    /**
     * Unlocked: hides the controller unless keepControlsVisible is set, and hides the volume and
     * brightness regions. Locked: hides only the unlock button, since the controller is already
     * hidden by lockcontrollerm. Each view is null-checked because the fields are filled only when
     * onCreate finds a player.
     */
    public static void hideControls(NewPvideoActivity activity) {
        if (!activity.controlsLocked) {
            if (activity.controlView != null && !activity.keepControlsVisible) {
                activity.controlView.hide();
            }
            if (activity.volumeRegion != null) activity.volumeRegion.setVisibility(View.GONE);
            if (activity.brightnessRegion != null) activity.brightnessRegion.setVisibility(View.GONE);
        } else {
            if (activity.enableAllControlButton != null) activity.enableAllControlButton.setVisibility(View.GONE);
        }
    }

    /**
     * Maps a slider value in percent to a speed, for example 150 gives 1.5f, shown as "1.5X" in
     * both labels; it moves the slider, sets the player's playback parameters and saves the float
     * in AppPrefs. The player must be non-null here.
     */
    public static void applySpeed(NewPvideoActivity activity, int progress) {
        float speed = (float) progress / 100;
        activity.speedValueView.setText(speed + "X");
        activity.speedLabel.setText(speed + "X");
        activity.speedSeekBar.setProgress(progress);
        PlaybackParameters playbackParameters = new PlaybackParameters(speed);
        activity.playbackController.getPlayer().setPlaybackParameters(playbackParameters);
        AppPrefs.getInstance(activity.getApplicationContext()).saveSpeed(speed);
    }

    /**
     * Records the touch time first so that the auto-hide delay counts from this moment. Unlocked,
     * the layout flags keep content laid out full-screen but drop the hide-navigation and
     * fullscreen flags, so the system bars come back with the controller; locked, only the unlock
     * button is shown.
     */
    public static void showControls(NewPvideoActivity activity) {
        activity.recordTouchTime();
        if (!activity.controlsLocked) {
            if (activity.controlView != null) {
                activity.showAllButton.setVisibility(View.VISIBLE);
                activity.hideIconLayout.setVisibility(View.GONE);
                activity.controlView.show();
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        } else {
            if (activity.enableAllControlButton != null) activity.enableAllControlButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Enables or disables each audio effect held statically by the effect classes, skipping those
     * that are null. presetReverb is used without a check, so it must exist before this is called,
     * and the Boolean is unboxed by setEnabled, so it must not be null.
     */
    public static void setEqualizerEnabled(NewPvideoActivity activity, Boolean enabled) {
        AudioEffect equalizer = EqualizerEffect.equalizer;
        if (equalizer != null) {
            equalizer.setEnabled(enabled);
        }
        AudioEffect bassBoost = BassBoostEffect.bassBoost;
        if (bassBoost != null) {
            bassBoost.setEnabled(enabled);
        }
        AudioEffect virtualizer = VirtualizerEffect.virtualizer;
        if (virtualizer != null) {
            virtualizer.setEnabled(enabled);
        }
        AudioEffect loudness = LoudnessEffect.loudnessEnhancer;
        if (loudness != null) {
            loudness.setEnabled(enabled);
        }
        activity.presetReverb.setEnabled(enabled);
    }

    /**
     * Splits milliseconds into hours, minutes and seconds, using hours only when present:
     * 3,725,000 ms is 3725 s and gives "01:02:05", while 65,000 ms gives "01:05".
     */
    public static String formatTime(NewPvideoActivity activity, long millis) {
        int totalSeconds = (int) (millis / 1000);
        int seconds = totalSeconds % 60;
        int minutes = totalSeconds / 60 % 60;
        int hours = totalSeconds / 3600;
        return hours > 0 ? String.format("%02d:%02d:%02d", hours, minutes, seconds)
                : String.format("%02d:%02d", minutes, seconds);
    }

    /**
     * Builds the preset names from the equalizer, with a " " placeholder for any name when the
     * equalizer is null, and appends "Custom". For 5 presets that gives 6 entries at indices 0 to
     * 5. When the count is 0 the name list stays empty and equalizerPresets is left untouched.
     */
    public static void loadEqualizerPresets(NewPvideoActivity activity) {
        ArrayList<String> presetNames = new ArrayList<>();
        short presetCount = EqualizerEffect.getPresetCount();
        if (presetCount != 0) {
            for (short i = 0; i < presetCount; i++) {
                Equalizer equalizer = EqualizerEffect.equalizer;
                presetNames.add(equalizer != null ? equalizer.getPresetName(i) : " ");
            }
            presetNames.add("Custom");
        }
        // The saved "s_position" (default 0) picks the entry flagged true; a saved index outside
        // the list leaves every entry false.
        if (presetNames.size() != 0) {
            AppPrefs.getInstance(activity.getApplicationContext());
            int selectedPreset = App.sharedPreferences.getInt("s_position", 0);
            equalizerPresets = new ArrayList<>();
            for (int i = 0; i < presetNames.size(); i++) {
                if (i == selectedPreset) {
                    equalizerPresets.add(i, new NamedFlag(presetNames.get(i), true));
                } else {
                    equalizerPresets.add(i, new NamedFlag(presetNames.get(i), false));
                }
            }
            Log.e("equalizerListData ", " : " + equalizerPresets.size());
        }
    }

    /**
     * Calls the base class's back handling directly, so the override below is skipped: the open
     * playlist panel is not closed first and no back event is logged.
     */
    @Override
    public final boolean onSupportNavigateUp() {
        super.onBackPressed();
        return true;
    }

    /**
     * Creates the low-importance "NotiService" channel used by the foreground notification.
     * NotificationChannel needs API 26, and registering the same id again does not reset settings
     * the user has changed.
     */
    public final void createNotificationChannel2() {
        NotificationChannel notificationChannel = new NotificationChannel("NotiService", "Music Player Background Service", NotificationManager.IMPORTANCE_LOW);
        notificationChannel.enableLights(true);
        notificationChannel.setLightColor(Color.RED);
        notificationChannel.setShowBadge(true);
        notificationChannel.enableVibration(false);
        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        // "notification" is the value of Context.NOTIFICATION_SERVICE.
        NotificationManager notificationManager = ((NotificationManager) getSystemService("notification"));
        notificationManager.createNotificationChannel(notificationChannel);
    }

    public final void recordTouchTime() {
        lastTouchTime = System.currentTimeMillis();
    }

    /**
     * Portrait hides the 10-second skip buttons and sets a 10-unit end margin on the toolbar and
     * expand button; landscape uses 50 units and shows the skip buttons. Any other orientation
     * value changes nothing.
     */
    public final void adjustLayoutForOrientation(int orientation) {
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (skipPrev10sLayout!=null) skipPrev10sLayout.setVisibility(View.GONE);
            if (skipNext10sLayout!=null) skipNext10sLayout.setVisibility(View.GONE);

            if (toolbar!=null) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)
                        toolbar.getLayoutParams();
                // The cast applies to density before the multiply, so a density of 2.75 gives 10 *
                // 2 = 20 px.
                params.setMarginEnd(
                        10 * (int) getResources()
                                .getDisplayMetrics().density);
            }

            if (expandControlButton!=null) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)
                        expandControlButton.getLayoutParams();
                params.setMarginEnd(
                        10 * (int) getResources()
                                .getDisplayMetrics().density);
            }
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {

            // Same truncation as in portrait: with density 2.75 this gives 50 * 2 = 100 px.
            if (toolbar!=null) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)
                        toolbar.getLayoutParams();
                params.setMarginEnd(
                        50 * (int) getResources()
                                .getDisplayMetrics().density);
            }

            if (expandControlButton!=null){
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)
                        expandControlButton.getLayoutParams();
                params.setMarginEnd(
                        50 * (int) getResources()
                                .getDisplayMetrics().density);}

            if (skipPrev10sLayout!=null) skipPrev10sLayout.setVisibility(View.VISIBLE);
            if (skipNext10sLayout!=null) skipNext10sLayout.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public final void onConfigurationChanged(@NonNull Configuration newConfig) {
        // This callback runs only for changes the activity handles itself, so the views are not
        // rebuilt and only the margins and skip buttons need updating.
        super.onConfigurationChanged(newConfig);
        adjustLayoutForOrientation(newConfig.orientation);
        // The screen turned without a new onCreate, so the resume request of the rotate button is
        // spent here; left set, it would pause the next video opened.
        AppUtils.resumeRequested = false;
    }
    /**
     * Stores the player's current content position on the controller before the service shows the
     * popup player, so the popup can pick up from there. The service and its player must be
     * non-null.
     */
    public final void minimizeToBackground() {
        ServiceController controller = ServiceController.INSTANCE;
        controller.position = controller.service.playerHolder.player.getContentPosition();
        VideoService service = controller.service;
        long lastPosition = playbackController.position;
        service.showPopupPlayer(true);

        // Must be set before finish(): onPause and onStop read it to avoid pausing the playback
        // that the popup now owns.
        returningFromPopup = true;
        finish();
    }

    /**
     * Writes an ActivityInfo orientation constant under "screen_orientation", the key onCreate
     * reads back. The instance returned by getInstance is not kept; the write goes through the
     * static AppPrefs.preferences, and apply() saves asynchronously.
     */
    public final void saveScreenOrientation(int orientation) {
        AppPrefs.getInstance(this);
        SharedPreferences.Editor editor = AppPrefs.preferences.edit();
        editor.putInt("screen_orientation", orientation);
        editor.apply();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The settings screen's result code is not relied on; the permission is checked again
        // directly, and if it is still missing nothing happens.
        if (overlayRequestCode == requestCode && Settings.canDrawOverlays(this)) {
            // User ne permission de di, ab minimize karo
            minimizeToBackground();
        }
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Apply the saved language before setContentView
        AppUtils.setAppLocale(this, AppUtils.getLanguage(this));

        // The screen stays on while this window is shown, and the fullscreen flag hides the status
        // bar from the start.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_play_video);
        // isNewPlayer is cleared again in onDestroy; currentActivity gives other code a handle to
        // this instance.
        AppUtils.isNewPlayer = true;
        AppUtils.currentActivity = this;
        Intent intent = getIntent();
        int playPosition = intent.getIntExtra("position", 0);
        // All three branches build the same notification and start the controller's service in the
        // foreground with id 1001, whose tap brings MainActivity up as the launcher task with
        // CLEAR_TOP. Only the branch with an existing notifier first stops the old foreground
        // state, cancels id 1001 and clears the notifier. playbackController.service must be
        // non-null on every path.
        if (AppUtils.playbackService != null) {
            if (AppUtils.notifier != null) {
                AppUtils.playbackService.stopForeground(true);
                AppUtils.notifier.cancel(1001);
                AppUtils.notifier = null;
                Intent intentt = new Intent(NewPvideoActivity.this, MainActivity.class);
                intentt.setAction("android.intent.action.MAIN");
                intentt.addCategory("android.intent.category.LAUNCHER");
                intentt.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

                // From Android 12 a PendingIntent must declare mutability, so FLAG_IMMUTABLE is
                // used there; older versions get FLAG_UPDATE_CURRENT.
                PendingIntent pendingIntentt = PendingIntent.getActivity(NewPvideoActivity.this, 0, intentt,
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);
                Notification builderr;
                createNotificationChannel2();
                builderr = new Notification.Builder(this, "NotiService").setSmallIcon(R.drawable.logo).setContentTitle(getString(R.string.app_name)).setContentText("Video Player App").setContentIntent(pendingIntentt).build();
                playbackController.service.startForeground(1001, builderr);
            } else {
                Intent intentt = new Intent(NewPvideoActivity.this, MainActivity.class);
                intentt.setAction("android.intent.action.MAIN");
                intentt.addCategory("android.intent.category.LAUNCHER");
                intentt.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

                PendingIntent pendingIntentt = PendingIntent.getActivity(NewPvideoActivity.this, 0, intentt,
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);
                Notification builderr;
                createNotificationChannel2();
                builderr = new Notification.Builder(this, "NotiService").setSmallIcon(R.drawable.logo).setContentTitle(getString(R.string.app_name)).setContentText("Video Player App").setContentIntent(pendingIntentt).build();
                playbackController.service.startForeground(1001, builderr);
            }
        } else {
            Intent intentt = new Intent(NewPvideoActivity.this, MainActivity.class);
            intentt.setAction("android.intent.action.MAIN");
            intentt.addCategory("android.intent.category.LAUNCHER");
            intentt.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

            PendingIntent pendingIntentt = PendingIntent.getActivity(NewPvideoActivity.this, 0, intentt,
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);
            Notification builderr;
            createNotificationChannel2();
            builderr = new Notification.Builder(this, "NotiService").setSmallIcon(R.drawable.logo).setContentTitle(getString(R.string.app_name)).setContentText("Video Player App").setContentIntent(pendingIntentt).build();
            playbackController.service.startForeground(1001, builderr);
        }

        // Pauses MainActivity's audio player if it is playing and sets its two play buttons and
        // playIcon to the play image, so the audio and the video do not play together.
        if (MainActivity.mediaPlayer != null && MainActivity.mediaPlayer.isPlaying()) {
            MainActivity.mediaPlayer.pause();
            MainActivity.downPlayPauseButton.setImageResource(R.drawable._play);
            MainActivity.upPlayPauseButton.setImageResource(R.drawable.ic_play_player);
            MainActivity.playIcon = R.drawable._play;
        }

        Log.e("VideoPlayer","player_act_onCreat");
        App.analytics.logEvent(new Bundle(), "player_act_onCreat");
        new Handler().postDelayed(new PlayerTickTask(this, 0), 1500);

        // 0 is the fit resize mode of PlayerView, applied below when a player exists.
        resizeMode = 0;
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        toolbar = (Toolbar) findViewById(R.id.toolbar);

        controlContainer = findViewById(R.id.layout_all_control_container);
        mainContainer = findViewById(R.id.main_container);
        brightnessBox = findViewById(R.id.brightness_box);
        soundBox = findViewById(R.id.sound_box);
        brightnessIcon = findViewById(R.id.iv_brightness);
        soundIcon = findViewById(R.id.iv_sound);
        brightnessValueView = findViewById(R.id.brightnessV);
        soundValueView = findViewById(R.id.soundV);
        scrollLayout = findViewById(R.id.v_scroll);
        scrollTitleView = findViewById(R.id.v_scroll_title);
        horizontalScrollView = findViewById(R.id.lay_scrollview);

        // The toolbar becomes the action bar so the options menu and the home-as-up item reach
        // onOptionsItemSelected, but the bar itself is hidden at once.
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().hide();
        }

        controlView = (PlayerControlView) findViewById(R.id.player_control_view);

        // PlayerControlClickListener is created with this activity and a code; across onCreate the
        // codes 0 to 22 each appear once, one per view.
        controlView.setOnClickListener(new PlayerControlClickListener(this, 21));

        // The controller gets the player even when it is null; the PlayerView below is only bound
        // to a non-null player.
        controlView.setPlayer(playbackController.getPlayer());

        playerView = findViewById(R.id.player_view);
        playerView.requestFocus();

        if (playbackController.getPlayer() != null) {
            playerView.setPlayer(playbackController.getPlayer());
            playerView.setResizeMode(resizeMode);
        }


        // resumeRequested is set by rotationm. When the rotation recreates the activity, onCreate
        // clears the flag and toggles pause, and the metadata check is skipped so the orientation
        // picked by the button stays.
        if (AppUtils.resumeRequested) {
            AppUtils.resumeRequested = false;
            playbackController.togglePause(); // ye pause bhi karega, resume bhi
        } else {
            // File orientation sirf fresh open ke time check karo
            int videoHorizontalPoint = 0;
            // Reads the video width from the file's metadata. If setDataSource throws
            // IllegalArgumentException, the width stays 0 and portrait is chosen.
            try {
                MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                mediaMetadataRetriever.setDataSource(playbackController.sessionHolder.path);
                videoHorizontalPoint = Integer.valueOf(
                        mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                mediaMetadataRetriever.release();
            } catch (IllegalArgumentException illegalArgumentException) {
                illegalArgumentException.printStackTrace();
            } catch (IOException ex) {
                throw new RuntimeException(ex);
            }

            // Widths above 720 pick sensor landscape: 1280 gives landscape, 720 gives portrait.
            // When a player exists, the saved orientation applied further down replaces this
            // choice.
            if (videoHorizontalPoint > 720) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                AppUtils.isPortrait = false;
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                AppUtils.isPortrait = true;
            }
        }

        repeatModeButton = findViewById(R.id.btn_repeatMode);

        // Every view lookup and listener below runs only with a player, so without one those
        // fields stay null; the null checks in hideControls and adjustLayoutForOrientation cover
        // that case.
        if (playbackController.getPlayer()!=null) {
            if (playbackController.getPlayer() != null) {
                // Shuffle takes precedence in the icon, then repeat off, one and all, matching the
                // cycle in repeteclick.
                if (playbackController.getPlayer().getShuffleModeEnabled()) {
                    repeatModeButton.setIcon(RepeatIcon.SHUFFLE);
                } else if (playbackController.getPlayer().getRepeatMode() == Player.REPEAT_MODE_OFF) {
                    repeatModeButton.setIcon(RepeatIcon.REPEAT_OFF);
                } else if (playbackController.getPlayer().getRepeatMode() == Player.REPEAT_MODE_ONE) {
                    repeatModeButton.setIcon(RepeatIcon.REPEAT_ONCE);
                } else {
                    repeatModeButton.setIcon(RepeatIcon.REPEAT);
                }
            }
            repeatModeButton.setOnClickListener(new PlayerControlClickListener(this, 22));

            bgAudioButton = findViewById(R.id.btn_bgAudio);
            // The icon reflects the stored background-audio setting; bgaudio updates it after each
            // toggle.
            if (AppPrefs.getInstance(this).isBgAudio()) {
                bgAudioButton.setImageResource(R.drawable.audioo_selected);
            }else {bgAudioButton.setImageResource(R.drawable.audioo);}
            bgAudioButton.setOnClickListener(new PlayerControlClickListener(this, 0));

            speedButton = findViewById(R.id.btn_speed);

            showAllButton = findViewById(R.id.btn_show_all);

            animationLayout = findViewById(R.id.lay_animation);

            sleepButton = findViewById(R.id.btn_sleep);
            equalizerButton = findViewById(R.id.btn_equalizer);

            hideIconLayout = findViewById(R.id.hide_icon);

            speedLabel = findViewById(R.id.txt_speed);
            sleepTextView = findViewById(R.id.txt_sleep);
            sleepIcon = findViewById(R.id.sleep_icon);

            AppPrefs.getInstance(this);
            // Saved speed times 100, truncated: 1.5f gives 150, and the default 1f gives 100.
            speedProgress = new AtomicInteger((int) (AppPrefs.preferences.getFloat("gett_speed", 1f) * 100));
            float speed = (float) speedProgress.get() / 100;

            // Only the label is set here; the player's playback parameters are not changed by this
            // step.
            speedLabel.setText("" + speed + "X");

            showAllButton.setOnClickListener(new PlayerControlClickListener(this, 1));

            equalizerButton.setOnClickListener(new ActivityOwner(this, 8));

            sleepButton.setOnClickListener(new PlayerControlClickListener(this, 2));

            speedButton.setOnClickListener(new PlayerControlClickListener(this, 3));

            rotationButton = findViewById(R.id.btn_btnRotation);
            rotationButton.setOnClickListener(new PlayerControlClickListener(this, 4));

            AppPrefs.getInstance(this);
            // Defaults to full sensor when nothing is saved, and writes the value back so the key
            // exists on later reads.
            int defaultOrientation2 = AppPrefs.preferences.getInt("screen_orientation", ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
            setRequestedOrientation(defaultOrientation2);
            saveScreenOrientation(defaultOrientation2);

            //brightness
            ImageView btnBrightness = findViewById(R.id.btnBrightness);
            btnBrightness.setOnClickListener(new PlayerControlClickListener(this, 5));

            //subtitle
            RelativeLayout subtitle = findViewById(R.id.btn_subtitle);
            subtitle.setOnClickListener(new PlayerControlClickListener(this, 6));

            // audio track
            RelativeLayout audio = findViewById(R.id.btn_audio_track);
            audio.setOnClickListener(new PlayerControlClickListener(this, 7));

            ImageView btnVolume = findViewById(R.id.btnVolumes);
            btnVolume.setOnClickListener(new PlayerControlClickListener(this, 8));

            RelativeLayout topLayout = findViewById(R.id.layout_title_top);


            ImageView popupButton = findViewById(R.id.btn_popup);
            popupButton.setOnClickListener(new PlayerControlClickListener(this, 9));

            expandControlButton = findViewById(R.id.btn_btnExpandControl);
            expandControlButton.setOnClickListener(new PlayerControlClickListener(this, 10));

            GestureFrameLayout mGestureFrameLayout = findViewById(R.id.frame_item_layout);

            expandableLayout = findViewById(R.id.expandable_layout);
            expandableLayout.setOnExpansionUpdateListener(new TypedWrapper(this, 15));

            volumeRegion = findViewById(R.id.region_volume);
            brightnessRegion = findViewById(R.id.region_brightness);

            enableAllControlButton = findViewById(R.id.btnEnableAllControl);
            enableAllControlButton.setOnClickListener(new PlayerControlClickListener(this, 11));

            skipPrev10sLayout = findViewById(R.id.layout_skip_pre_10s);
            skipNext10sLayout = findViewById(R.id.layout_skip_next_10s);

            previewFrameLayout = findViewById(R.id.previewFrameLayout);
            ImageView previewImage = findViewById(R.id.preImageView);

            RelativeLayout bottomLayout = findViewById(R.id.layout_btn_bot);
            playPauseButton = findViewById(R.id.btnPlayPause);
            // The play/pause icon starts from the player's play-when-ready state.
            if (playbackController.getPlayer().getPlayWhenReady()) {
                playPauseButton.setImageResource(R.drawable.ic_pause_player);
            } else {
                playPauseButton.setImageResource(R.drawable.ic_play_player);
            }

            playPauseButton.setOnClickListener(new PlayerControlClickListener(this, 12));

            ImageView resizeButton = findViewById(R.id.btnResize);
            resizeButton.setOnClickListener(new PlayerControlClickListener(this, 13));


            ImageView skipPrev10sButton = findViewById(R.id.btn_skip_pre_10s);
            skipPrev10sButton.setOnClickListener(new PlayerControlClickListener(this, 14));

            ImageView skipNext10sButton = findViewById(R.id.btn_skip_next_10s);
            skipNext10sButton.setOnClickListener(new PlayerControlClickListener(this, 15));

            ImageView btnSkipNext = findViewById(R.id.btn_skip_next);
            btnSkipNext.setOnClickListener(new PlayerControlClickListener(this, 16));

            ImageView btnSkipPrev = findViewById(R.id.btn_skip_pre);
            btnSkipPrev.setOnClickListener(new PlayerControlClickListener(this, 17));

            ImageView btnLock = findViewById(R.id.btnLock);
            btnLock.setOnClickListener(new PlayerControlClickListener(this, 18));

            // Created locally but stored in the field before it is posted, so onPause removes the
            // same object that was posted here.
            PlayerTickTask autoHideRunnable = new PlayerTickTask(this, 1);

            PlayerGestureListener gestureListener = new PlayerGestureListener(this, 0
            );
            // One GestureDetector is shared by the container's and the controller's touch
            // listeners, which are told apart by codes 0 and 1.
            GestureDetector gestureDetector = new GestureDetector(this, gestureListener);

            controlContainer.setOnTouchListener(new GestureTouchListener(this, gestureDetector, 0));

            controlView.setOnTouchListener(new GestureTouchListener(this, gestureDetector, 1));
            this.autoHideRunnable = autoHideRunnable;
            controlContainer.postDelayed(autoHideRunnable, 500);
            controlContainer.setOnClickListener(new PlayerControlClickListener(this, 19));
            playlistView = findViewById(R.id.recyclerView_playlist);
            playlistView.setLayoutManager(new LinearLayoutManager(this));
            playlistAdapter = new MediaRowAdapter(this);
            playlistView.setAdapter(playlistAdapter);
            // The playlist shows the controller's pendingItems.
            playlistAdapter.setItems(playbackController.pendingItems);

            // The index is stored whenever it changes, but the list only scrolls when it falls
            // inside the list, so a negative or too-large position causes no scroll.
            if (currentPlaylistIndex != playbackController.getCurrentPosition()) {
                currentPlaylistIndex = playbackController.getCurrentPosition();
                if (currentPlaylistIndex >= 0 && currentPlaylistIndex < playbackController.pendingItems.size()) {
                    playlistView.smoothScrollToPosition(currentPlaylistIndex);
                }
            }

            expandableRecyclerLayout = findViewById(R.id.expandable_recyclerView_layout);



            MaterialIconView closeRecyclerList = findViewById(R.id.btn_CloseList);
            closeRecyclerList.setOnClickListener(new PlayerControlClickListener(this, 20));


            // Applies the margins for the starting orientation, which onConfigurationChanged does
            // not report.
            int currentOrientation = getResources().getConfiguration().orientation;
            adjustLayoutForOrientation(currentOrientation);
        }

        // These boxes are looked up outside the player check, so they exist on every path and
        // start hidden.
        soundBox.setVisibility(View.GONE);
        brightnessBox.setVisibility(View.GONE);

        // Volume values are read for STREAM_MUSIC, the stream used by media playback.
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

        horizontalScrollView.setOnTouchListener(new ActivityTouchListener(this, 0));

        // uiHandler runs on the main looper, so its messages are handled on the UI thread.
        uiHandler = new UiHandler(this, Looper.getMainLooper(), 1);

        // Each onCreate replaces the static handler, so the handler from an earlier instance is
        // dropped.
        handler = new Handler(new ActivityMessageHandler(this, 0));

        new Handler(new ActivityMessageHandler(this, 1));

        new Handler(new ActivityMessageHandler(this, 2));
        new Handler().postDelayed(new PlayerTickTask(this, 2), 1500);
    }

    /**
     * Reads the setting before flipping it: if background audio was on, the foreground
     * notification is stopped, otherwise it is started; then the setting is inverted and the icon
     * follows the new value. Starting from off gives a started notification, a true setting and
     * the selected icon.
     */
    public void bgaudio(View view) {
        if (AppPrefs.getInstance(this).isBgAudio()) {
            playbackController.stopForegroundNotification();
        } else {
            playbackController.startForegroundNotification();
        }
        AppPrefs.getInstance(this).setBgAudio(!AppPrefs.getInstance(this).isBgAudio());
        if (AppPrefs.getInstance(this).isBgAudio()) {
            bgAudioButton.setImageResource(R.drawable.audioo_selected);
        }else {bgAudioButton.setImageResource(R.drawable.audioo);}

    }

    /**
     * In the ExpandableLayout library, states 2 and 3 are expanding and expanded, so either one
     * collapses the layout and any other state expands it. The touch time is recorded first to
     * postpone auto-hide.
     */
    public void expanlayyy(View view) {
        recordTouchTime();
        if (expandableLayout != null) {
            if (expandableLayout.getState() == 2 || expandableLayout.getState() == 3) {
                expandableLayout.setExpanded(false);
            } else {
                expandableLayout.setExpanded(true);
            }
        }

    }

    /**
     * The immersive flags hide both system bars, unlike showControls, which brings them back. This
     * runs whether or not the controls are locked.
     */
    public void hideclickplayer(View view) {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                // Hide the nav bar and status bar
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN);
        // Marks the controls for auto-hiding before hiding the controller.
        controlsAutoHide = true;
        controlView.hide();
    }

    /**
     * Runs only when both the container and the unlock button exist. It sets the lock, hides the
     * system bars and the controller, and shows the unlock button, which then becomes the only
     * view hideControls and showControls switch.
     */
    public void lockcontrollerm(View view) {
        if (controlContainer != null && enableAllControlButton != null) {
            controlsLocked = true;
            if (controlView != null) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                controlView.hide();
            }
            enableAllControlButton.setVisibility(View.VISIBLE);
            int orientation = getResources().getConfiguration().orientation;
            // Pins the current orientation to its sensor variant, so the phone can flip but not
            // turn, and saves it so the next onCreate reads it from "screen_orientation". Any
            // other orientation value leaves the request unchanged, and that request is saved as
            // it is.
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);

            } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            }
            saveScreenOrientation(getRequestedOrientation());

        }
    }

    /**
     * Back first closes an open playlist panel and stays on the screen; only when the panel is not
     * visible does normal back handling run.
     */
    @Override
    public final void onBackPressed() {
        Log.e("VideoPlayer","player_act_onBack");
        AnalyticsLogger.logEvent(App.analytics,"player_act_onBack");
        if (expandableRecyclerLayout != null && expandableRecyclerLayout.getVisibility() == View.VISIBLE) {
            expandableRecyclerLayout.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
            String saveDir = AppUtils.lastPath;
        }

    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.more_option, menu);
        return true;
    }

    /**
     * Returns true only when home closes the playlist panel; the other handled cases break and
     * return false.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // Home closes an open playlist panel, the same rule as onBackPressed; otherwise it
            // finishes the activity directly.
            case android.R.id.home:
                if (expandableRecyclerLayout != null && expandableRecyclerLayout.getVisibility() == View.VISIBLE) {
                    expandableRecyclerLayout.setVisibility(View.GONE);
                    return true;
                }
                String saveDir = AppUtils.lastPath;
                finish();
                break;

            // Without a session there is nothing to describe, so the item is not handled.
            case R.id.action_info:
                if (playbackController.sessionHolder == null) {
                    return false;
                }
                // togglePause switches state, so it is called only while the player is running.
                // The icon is then set to "play".
                if (playbackController.getPlayer() != null && playbackController.getPlayer().getPlayWhenReady()) {
                    playbackController.togglePause();
                }
                playPauseButton.setImageResource(R.drawable.ic_play_player);
                files(playbackController.sessionHolder);
                break;
            case R.id.action_menu:
                // Shows the playlist panel only when it is GONE; an INVISIBLE panel is left as it
                // is.
                if (expandableRecyclerLayout != null && expandableRecyclerLayout.getVisibility() == View.GONE) {
                    expandableRecyclerLayout.setVisibility(View.VISIBLE);
                }
                break;
            // Shares the current file through the app's FileProvider. getUriForFile throws
            // IllegalArgumentException for a path outside the provider's configured roots; that
            // and any other exception is printed and nothing is shared.
            case R.id.action_share:

                if (playbackController.sessionHolder != null) {
                    String path = playbackController.sessionHolder.path;
                    try {
                        shareUri = FileProvider.getUriForFile(this, getString(R.string.file_provider_authority), new File(path));

                        Intent socialIntent = new Intent(android.content.Intent.ACTION_SEND);
                        // Grants the receiving app read access to the content URI.
                        socialIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        socialIntent.setDataAndType(shareUri, "video/*");

                        socialIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
                                getResources().getString(R.string.app_name));

                        socialIntent.putExtra(android.content.Intent.EXTRA_STREAM, shareUri);

                        // The chooser opens only when some app can take the intent; shareLaunched
                        // is cleared again in onResume.
                        if (socialIntent.resolveActivity(getPackageManager()) != null) {
                            AppUtils.shareLaunched = true;
                            startActivity(Intent.createChooser(socialIntent, "Choose from the list to continue.."));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
        return false;
    }

    /**
     * Pauses unless background audio is on or the popup player is taking over. It checks
     * play-when-ready first because togglePause flips the state and would otherwise start a paused
     * video.
     */
    @Override
    public final void onPause() {
        super.onPause();
        Log.e("VideoPlayer","player_act_onPause");
        App.analytics.logEvent(new Bundle(), "player_act_onPause");
        if (!(AppPrefs.getInstance(this).isBgAudio()) && !(returningFromPopup)) {
            if (playbackController.getPlayer()!=null && playbackController.getPlayer().getPlayWhenReady()) {
                playbackController.togglePause();
            }
        }
        // Removing the pending auto-hide post keeps it from firing while paused; onResume posts it
        // again.
        if (controlContainer != null) {
            controlContainer.removeCallbacks(autoHideRunnable);
        }


    }

    @Override
    public final void onResume() {
        super.onResume();
        Log.e("VideoPlayer","player_act_onResume");
        App.analytics.logEvent(new Bundle(), "player_act_onResume");
        int currentOrientation = getRequestedOrientation();

        // Coming back from the share chooser clears the flag set before it was opened.
        AppUtils.shareLaunched = false;

        // Re-posts the auto-hide task removed in onPause.
        if (controlContainer != null) {
            controlContainer.postDelayed(autoHideRunnable, 500);
        }

    }

    @Override
    public final void onStop() {
        super.onStop();
        // Same rule as onPause. If onPause already paused, play-when-ready is now false, so
        // playback is not toggled back on.
        if (!(AppPrefs.getInstance(this).isBgAudio()) && !(returningFromPopup)) {
            if (playbackController.getPlayer()!=null && playbackController.getPlayer().getPlayWhenReady()) {
                playbackController.togglePause();
            }
        }
        // Cleared here so only the stop that follows minimizeToBackground skips the pause.
        returningFromPopup = false;

    }

    /**
     * With a player present, it clears and then saves the content position and duration under the
     * session title, so the next open of that title can use them. sessionHolder and the service's
     * player must be non-null on this path.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        AppUtils.isNewPlayer = false;
        if (playbackController.getPlayer()!=null) {
            AppPrefs.getInstance(NewPvideoActivity.this).clearPosition(playbackController.sessionHolder.title);
            AppPrefs.getInstance(NewPvideoActivity.this).savePosition(playbackController.sessionHolder.title,
                    playbackController.service.playerHolder.player.getContentPosition());

            AppPrefs.getInstance(NewPvideoActivity.this).saveDuration(playbackController.sessionHolder.title,
                    playbackController.service.playerHolder.player.getDuration());
        }
    }

    /**
     * Sets resumeRequested first, then flips between sensor landscape and portrait and updates
     * AppUtils.isPortrait. The flag is cleared by onConfigurationChanged when the activity is
     * kept, or by onCreate when the rotation recreates it.
     */
    public void rotationm(View view) {
        AppUtils.resumeRequested = true;
        if (AppUtils.isPortrait) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            AppUtils.isPortrait = false;
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            AppUtils.isPortrait = true;
        }
    }

    /**
     * With overlay permission it goes straight to the popup player; otherwise it opens this
     * package's overlay settings, and onActivityResult continues once permission is granted.
     */
    public void popupmodee(View view) {
        if (Settings.canDrawOverlays(this)) {
            minimizeToBackground();

        } else {
            Intent overlayIntent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + getPackageName()));
            startActivityForResult(overlayIntent, overlayRequestCode);
        }
    }

    /**
     * Cycles shuffle, repeat all, repeat one, off, and back to shuffle. Turning shuffle on leaves
     * the repeat mode as it was, so from off the next state is shuffle with repeat off, and the
     * click after that gives repeat all without shuffle.
     */
    public void repeteclick(View view) {
        if (playbackController.getPlayer().getShuffleModeEnabled()) {
            playbackController.getPlayer().setShuffleModeEnabled(false);
            playbackController.getPlayer().setRepeatMode(Player.REPEAT_MODE_ALL);
            repeatModeButton.setIcon(RepeatIcon.REPEAT);
        } else if (playbackController.getPlayer().getRepeatMode() == Player.REPEAT_MODE_ALL) {
            playbackController.getPlayer().setRepeatMode(Player.REPEAT_MODE_ONE);
            repeatModeButton.setIcon(RepeatIcon.REPEAT_ONCE);
        } else if (playbackController.getPlayer().getRepeatMode() == Player.REPEAT_MODE_ONE) {
            playbackController.getPlayer().setRepeatMode(Player.REPEAT_MODE_OFF);
            repeatModeButton.setIcon(RepeatIcon.REPEAT_OFF);
        } else {
            playbackController.getPlayer().setShuffleModeEnabled(true);
            repeatModeButton.setIcon(RepeatIcon.SHUFFLE);
        }

    }


    /**
     * Fills the info dialog from the record: the title is the text after the last "/", and the
     * format is the text after the last ".". For "/sdcard/Movies/clip.final.mp4" that gives
     * "clip.final.mp4" and "mp4"; a path with no dot shows the whole path as the format. The other
     * fields are copied from the record as they are.
     */
    private void files(MediaRecord item2) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final View view = getLayoutInflater().inflate(R.layout.content_video_info, null);
        builder.setView(view);

        File videoFile = new File(item2.path);
        String parentName = videoFile.getAbsolutePath().substring(videoFile.getAbsolutePath().lastIndexOf("/") + 1);
        ((TextView) view.findViewById(R.id.txtVideoTitle)).setText(parentName);

        ((TextView) view.findViewById(R.id.txtLocation_value)).setText(item2.path);
        ((TextView) view.findViewById(R.id.txtFormat_value)).setText(item2.path.split("\\.")[item2.path.split("\\.").length - 1]);
        ((TextView) view.findViewById(R.id.txtDuration_value)).setText(item2.uri);
        ((TextView) view.findViewById(R.id.txtDateAdded_value)).setText(item2.dateAdded);

        ((TextView) view.findViewById(R.id.txtFileSize_value)).setText(item2.mimeType);
        ((TextView) view.findViewById(R.id.txResolution_value)).setText(item2.thumbnail);


        // The dialog is created and shown without buttons, so it is dismissed by back or by
        // tapping outside it.
        AlertDialog dialog = builder.create();
        dialog.show();
    }
}
