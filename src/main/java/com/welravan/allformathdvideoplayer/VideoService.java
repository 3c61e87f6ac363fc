/*
 * Runs video playback as a foreground media service around one ExoPlayer, sharing its item list
 * and current item with the app through the ServiceController singleton. Actions from notification
 * buttons, media buttons, start intents and audio-focus changes all pass through handleAction.
 * handleAction moves the current item in list order or in a shuffled order, changes play state and
 * then reposts the notification. startPlayback prepares the current file, may open an overlay
 * popup window bound to a player, and seeks to a position saved per title in PreferenceStore.
 * onCreate must run first, since it creates the player, preferences, notification helper and audio
 * manager that the other methods use.
 */
package com.welravan.allformathdvideoplayer;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ServiceInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.provider.Settings;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.ServiceCompat;
import androidx.core.content.ContextCompat;
import androidx.palette.graphics.Palette;
import androidx.palette.graphics.Target;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Log;
import com.google.android.exoplayer2.util.Util;

import java.io.File;
import java.util.Random;

/**
 * Acts as its own audio-focus listener, so every requestAudioFocus and abandonAudioFocus call here
 * passes this.
 */
public class VideoService extends Service implements AudioManager.OnAudioFocusChangeListener {
    /**
     * Registered for ACTION_AUDIO_BECOMING_NOISY in onCreate and unregistered in onDestroy.
     */
    public final AudioNoisyReceiver headsetReceiver = new AudioNoisyReceiver(this, 3);
    public final IntentFilter noisyFilter = new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
    public boolean resumeAfterFocus = false;
    /**
     * The singleton's pendingItems and sessionHolder are the playlist and current item that every
     * index method here reads.
     */
    public final ServiceController playlist = ServiceController.INSTANCE;
    public ScreenStateReceiver mediaButtonReceiver;
    /**
     * Zero means no notification has been built yet; the first build stamps the time and later
     * rebuilds reuse it, so the notification's shown time stays fixed.
     */
    public long notificationTime = 0L;
    public PreferenceStore preferences;
    /**
     * Set only on a transient focus loss while playing, so a later focus gain resumes only
     * playback that the loss interrupted.
     */
    public boolean wasPlayingBeforeLoss = false;
    /**
     * One id per service instance, used both to start the foreground notification and to cancel
     * it.
     */
    public final int notificationId = hashCode();
    public Bitmap thumbnailBitmap;
    public long lastToggleTime;
    public WindowManager windowManager;
    public PopupView popupView;
    public ExoPlayerHolder playerHolder;
    public AudioManager audioManager;
    public NotificationManagerCompat notificationHelper;
    public ImageButton playPauseButton;
    public RelativeLayout popupTopControls;
    public PlayerView playerView;
    public final PlaybackControls playbackControls = new PlaybackControls();
    public View popupControlContainer;
    public WindowManager.LayoutParams popupLayoutParams;
    public int popupWindowType;
    public Handler handler;
    /** Receives the sleep timer's "Stop_play_video" broadcast while the service runs. */
    public final MediaButtonReceiver stopPlayReceiver = new MediaButtonReceiver();

    /**
     * updatePopupLayout uses this to choose the popup size, and advances it one step on each call.
     */
    public enum VideoSize2 {
        SMALL,
        NORMAL,
        LARGE
    }

    public VideoSize2 popupSize = VideoSize2.SMALL;

    /**
     * Starts with 10 slots; getShufflePosition replaces it with a new shuffled order whenever its
     * length differs from the playlist size.
     */
    public int[] shuffleOrder = new int[10];

    /**
     * Outside shuffle mode it returns the index just before the current item, so the first item
     * gives -1 and an unmatched item gives 0. In shuffle mode it returns -1 when the current item
     * holds the last shuffle position.
     */
    public final int getPreviousIndex() {
        if (playerHolder.player.getShuffleModeEnabled()) {
            if (getShufflePosition() >= shuffleOrder.length - 1) {
                return -1;
            }

            return this.shuffleOrder[getShufflePosition() + 1];
        }

        int index = 0;

        // There is no break, so if two entries share the current path, the last one wins.
        for (int i = 0; i < playlist.pendingItems.size(); i++) {
            if (playlist.sessionHolder.path.equals(playlist.pendingItems.get(i).path)) {
                index = i - 1;

                int size = playlist.pendingItems.size();
            }
        }
        return index;
    }

    /**
     * Returns null until ThumbnailListener has stored a thumbnail, and starts that load when a
     * current item exists, so the first requests post nothing. It also returns null when there is
     * no current item.
     */
    public final Notification buildNotification() {
        if (this.thumbnailBitmap == null) {
            if (ServiceController.INSTANCE.sessionHolder != null) {
                loadThumbnail(playlist.sessionHolder);
            }

            return null;
        }
        MediaRecord media = ServiceController.INSTANCE.sessionHolder;
        if (media == null) {
            return null;
        }
        String subtitle = media.path;

        Intent notificationIntent = new Intent((Context) this, MainActivity.class);

        // From API 31 a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is used
        // there.
        PendingIntent pendingIntent = PendingIntent.getActivity((Context) this,
                0,
                notificationIntent,
                (Build.VERSION.SDK_INT >= 31) ? PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);

        if (this.notificationTime == 0L) {
            this.notificationTime = System.currentTimeMillis();
        }


        NotificationCompat.Builder builder = new NotificationCompat.Builder((Context) this, "NotiService");

        builder.setSmallIcon(R.drawable.logo);

        builder.setLargeIcon(this.thumbnailBitmap);

        builder.setContentIntent(pendingIntent);
        builder.setContentTitle(media.title);
        builder.setContentText(subtitle);

        builder.setWhen(this.notificationTime);
        builder.setAutoCancel(false);

        builder.setPriority(1);

        // The buttons send the actions handleAction serves, through MediaButtonReceiver.
        builder.addAction(R.drawable.n_previous, getString(R.string.noti_previous), actionIntent("com.welravan.allformathdvideoplayer.previous"));
        // The icon and label are read from the play state at build time, so handleAction rebuilds
        // the notification after each toggle to keep them current.
        builder.addAction(isPlaying() ? R.drawable.n_pause : R.drawable.n_play, getString(isPlaying() ? R.string.noti_pause : R.string.noti_play), actionIntent("com.welravan.allformathdvideoplayer.togglepause"));
        builder.addAction(R.drawable.n_next, getString(R.string.noti_next), actionIntent("com.welravan.allformathdvideoplayer.next"));
        builder.addAction(R.drawable.ic_close, getString(R.string.noti_close), actionIntent("com.welravan.allformathdvideoplayer.close"));


        Bitmap bitmap = this.thumbnailBitmap;

        if (bitmap != null) {
            // Palette's default builder: the six vibrant and muted targets, scaled to about 12544
            // px before the colours are counted.
            Palette palette = Palette.from(bitmap).generate();

            // Fallback accent colour, used when the thumbnail yields no vibrant swatch.
            int color = Color.parseColor("#403f4d");

            Palette.Swatch vibrantSwatch = palette.getSwatchForTarget(Target.VIBRANT);

            builder.setColor((vibrantSwatch != null) ? vibrantSwatch.getRgb() : color);

        }

        return builder.build();
    }

    /** A broadcast of one of handleAction's actions to MediaButtonReceiver, for a notification button. */
    private PendingIntent actionIntent(String action) {
        Intent intent = new Intent(action);
        intent.setClass(this, MediaButtonReceiver.class);
        // All buttons share request code 0 but carry different actions, and PendingIntent tells
        // intents apart by action, so each button keeps its own broadcast.
        return PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Only when the player reports state 3 and the notification helper exists does this drop
     * foreground status, remove the notification and pause. Otherwise it does nothing.
     */
    public final void pauseIfPlaying() {
        if (this.playerHolder.player.getPlaybackState() == 3 && this.notificationHelper != null) {
            stopForeground(true);
            this.notificationHelper.cancel(this.notificationId);
            this.playerHolder.player.setPlayWhenReady(false);
        }
    }


    /**
     * A Fisher–Yates shuffle of the playlist indexes. For 3 items it starts from [0,1,2], swaps
     * slot 2 with a random slot from 0 to 2, then swaps slot 1 with slot 0 or 1. With one item or
     * none the array is left as it was.
     */
    public final void shufflePlaylist() {
        if (playlist.pendingItems.size() > 1) {
            shuffleOrder = new int[playlist.pendingItems.size()];

            for (int i = 0; i < playlist.pendingItems.size(); i++) {
                shuffleOrder[i] = i;
            }

            int[] positions = shuffleOrder;
            Random random = new Random();

            for (int i = positions.length - 1; i > 0; i--) {
                int j = random.nextInt(i + 1);
                int temp = positions[j];
                positions[j] = positions[i];
                positions[i] = temp;
            }
        }
    }

    /**
     * Returns -1 for an empty list and 0 when no entry matches the current path. sessionHolder
     * must be non-null when the list has items, or its path read throws NullPointerException.
     */
    public final int getCurrentIndex() {
        if (playlist.pendingItems.size() == 0) {
            return -1;
        }

        int currentIndex = 0;

        for (int i = 0; i < playlist.pendingItems.size(); i++) {
            if (playlist.sessionHolder.path.equals(playlist.pendingItems.get(i).path)) {
                currentIndex = i;
            }
        }

        return currentIndex;
    }

    /**
     * Wraps in both modes. With 5 items outside shuffle, current index 4 gives 5, which resets to
     * 0. In shuffle mode the last shuffle position returns shuffleOrder[0].
     */
    public final int getNextIndex() {
        if (playerHolder.player.getShuffleModeEnabled()) {
            // The first getShufflePosition call brings the order's length in line with the list,
            // so the second call in this method reads the same order and returns the same
            // position.
            if (getShufflePosition() >= shuffleOrder.length - 1) {
                return shuffleOrder[0];
            }

            return this.shuffleOrder[getShufflePosition() + 1];
        }

        int nextIndex = getCurrentIndex() + 1;
        if (nextIndex >= playlist.pendingItems.size()) {
            nextIndex = 0;
        }

        return nextIndex;
    }

    /**
     * Returns where the current item sits in shuffleOrder, not its list index. It returns -1 for
     * an empty list, a current path not in the list, or an index missing from the order.
     */
    public final int getShufflePosition() {
        if (shuffleOrder.length != playlist.pendingItems.size()) {
            shufflePlaylist();
        }

        if (playlist.pendingItems.size() == 0) {
            return -1;
        }

        int currentIndex = -1;

        for (int i = 0; i < playlist.pendingItems.size(); i++) {
            if (playlist.sessionHolder.path.equals(playlist.pendingItems.get(i).path)) {
                currentIndex = i;
            }

        }

        // Checked before the search so an unmatched item or an empty order gives -1 instead of a
        // position.
        if (currentIndex == -1 || shuffleOrder.length == 0) {
            return -1;
        }

        for (int i = 0; i < shuffleOrder.length; i++) {
            if (currentIndex == shuffleOrder[i]) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Unlike getNextIndex this does not wrap. In shuffle mode the last position gives -1; outside
     * it, the last item gives the list size, and an unmatched item gives 0.
     */
    public final int getNextIndexOrNone() {
        if (playerHolder.player.getShuffleModeEnabled()) {
            if (getShufflePosition() >= shuffleOrder.length - 1) {
                return -1;
            }

            return this.shuffleOrder[getShufflePosition() + 1];
        }

        int index = 0;
        for (int i = 0; i < playlist.pendingItems.size(); i++) {
            if (playlist.sessionHolder.path.equals(playlist.pendingItems.get(i).path)) {
                index = i + 1;

                int size = playlist.pendingItems.size();
            }
        }

        return index;
    }

    /**
     * Returns null when the list is empty or the next index falls outside it. getNextIndex is
     * evaluated up to three times, and in shuffle mode each call may regenerate the order when the
     * sizes differ.
     */
    public final MediaRecord getNextItem() {
        MediaRecord itemtoreturn = null;

        if (playlist.pendingItems.size() != 0

                && getNextIndex() > -1

                && getNextIndex() < playlist.pendingItems.size()) {
            itemtoreturn = playlist.pendingItems.get(getNextIndex());
        }

        return itemtoreturn;
    }

    /**
     * Central dispatcher for notification, media-button, start-intent and focus actions. It does
     * nothing until the player holder exists, and after most actions it reposts the foreground
     * notification.
     */
    public final void handleAction(String action) {
        if (action == null || playerHolder == null) {
            return;
        }

        if (action.equals("com.welravan.allformathdvideoplayer.next")) {
            if (getNextItem() != null) {
                playlist.sessionHolder = getNextItem();
                // false skips the popup branch of startPlayback, so this only prepares the new
                // item in the existing player.
                startPlayback(false);
            }
        } else if (action.equals("com.welravan.allformathdvideoplayer.previous")) {
            int previousIndex;
            // Outside shuffle mode it wraps from the first item to the last. In shuffle mode it
            // steps back one shuffle position, and from position 0, or -1 when the item is not
            // found, it wraps to the order's last entry.
            if (!playerHolder.player.getShuffleModeEnabled()) {
                previousIndex = getCurrentIndex() - 1;
                if (previousIndex < 0) {
                    previousIndex = playlist.pendingItems.size() - 1;
                }
            } else if (getShufflePosition() > 0) {
                previousIndex = shuffleOrder[getShufflePosition() - 1];
            } else {
                previousIndex = shuffleOrder[shuffleOrder.length - 1];
            }

            MediaRecord previousItem = null;
            // Guards against an empty list and against an order index that no longer fits a list
            // that has since shrunk.
            if (playlist.pendingItems.size() != 0 && previousIndex != -1 && previousIndex < playlist.pendingItems.size()) {
                previousItem = playlist.pendingItems.get(previousIndex);
            }

            if (previousItem != null) {
                playlist.sessionHolder = previousItem;
                startPlayback(false);
            }
        } else if (action.equals("com.welravan.allformathdvideoplayer.togglepause")) {
            if (playerHolder.isPlayWhenReady()) {
                if (playerHolder != null) {
                    playerHolder.setPlayWhenReady(false);
                }
            } else {
                // Resuming goes through resumePlayback, so it first needs audio focus; if focus is
                // refused, playback stays paused.
                resumePlayback();
            }

            lastToggleTime = System.currentTimeMillis();
            // The play/pause drawable belongs to the popup, so it is updated only while a popup
            // window exists.
            if (popupView != null) {
                if (playerHolder.isPlayWhenReady()) {
                    playbackControls.setClosed(false);
                } else {
                    playbackControls.setOpen(false);
                }
            }
        } else if (action.equals("com.welravan.allformathdvideoplayer.close")) {
            releasePopup();

            stopForeground(true);
            notificationHelper.cancel(notificationId);
            playerHolder.setPlayWhenReady(false);
            // Returns before the notification step, so a closed player does not post itself again.
            return;

        } else if (action.equals("com.welravan.allformathdvideoplayerpause")) {
            if (playerHolder != null) {
                playerHolder.setPlayWhenReady(false);
            }
            playbackControls.setOpen(false);

        } else if (action.equals("com.welravan.allformathdvideoplayerplay")) {
            resumePlayback();
            playbackControls.setClosed(false);
        }

        // The notification is built twice, once to test for null and once to post. While the
        // thumbnail is still loading nothing is posted, and the first build starts that load.
        if (buildNotification() == null ||
                !preferences.isNotificationEnabled()
        ) {
            return;
        }

        ServiceCompat.startForeground(this, this.notificationId, buildNotification(), ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK);

    }

    /**
     * The holder is created only once, but each call adds another PlayerEventListener to its
     * player.
     */
    public final void initPlayer() {
        if (playerHolder == null) {
            Context context = getApplicationContext();

            ExoPlayerHolder eHolder = new ExoPlayerHolder();
            eHolder.playerListener = ServiceController.INSTANCE;
            eHolder.dataSourceFactory = new DefaultDataSourceFactory(context, Util.getUserAgent(context, context.getString(R.string.app_name)));
            eHolder.trackSelector = new DefaultTrackSelector(context);

            SimpleExoPlayer.Builder builder = new SimpleExoPlayer.Builder(context);
            builder.setTrackSelector(eHolder.trackSelector);

            eHolder.player = builder.build();
            // The player starts with playWhenReady set, so a prepared source begins playing unless
            // something later changes that flag.
            eHolder.player.setPlayWhenReady(true);

            playerHolder = eHolder;
        }

        playerHolder.player.addListener(new PlayerEventListener(this));
    }

    public final boolean isPlaying() {
        return (playerHolder == null) ? false : playerHolder.isPlayWhenReady();
    }

    public final void resumePlayback() {
        if (playerHolder == null) {
            return;
        }

        // Playback resumes only when focus is granted; on refusal the player stays as it was.
        int result = audioManager.requestAudioFocus((AudioManager.OnAudioFocusChangeListener) this, 3, 1);
        if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            playerHolder.setPlayWhenReady(true);
        }
    }

    /**
     * Stops the current item before a list starts another one, so the old media does not go on
     * playing while the new source is prepared.
     */
    public final void stopPlayer() {
        if (playerHolder != null && playerHolder.player != null) {
            playerHolder.player.stop();
        }
    }

    /**
     * Like resetPlayer, this only stops the current item.
     */
    public final void loadSession() {
        stopPlayer();
    }

    public final void resetPlayer() {
        stopPlayer();
    }

    /**
     * The player screens hand the current item over to the popup player: it restarts in the popup
     * from the position the screen left in ServiceController.position.
     */
    public final void startFloating(boolean comingFromPopup) {
        MediaRecord current = playlist.sessionHolder;
        if (current != null) {
            PreferenceStore.getInstance(this).savePosition(current.title, playlist.position);
        }
        startPlayback(comingFromPopup);
    }

    public final void showPopupPlayer(boolean comingFromPopup) {
        startFloating(comingFromPopup);
    }

    public final void loadThumbnail(MediaRecord media) {
        String path = media.path;
        if (path == null || path.isEmpty()) {
            return;
        }


        // Loaded in the background; ThumbnailListener stores the frame in thumbnailBitmap.
        Glide.with(this)
                .asBitmap()

                .load(media.path)

                .listener(new ThumbnailListener(this))
                .submit();

    }

    /**
     * The only path that loads media. It needs audio focus: when focus is refused, no source is
     * prepared and the current item is not changed.
     */
    public final void startPlayback(boolean comingFromPopup) {
        // A one-shot skip: the flag is cleared here, so only the next call is ignored.
        if (PvideoActivity.skipServicePlayback) {
            PvideoActivity.skipServicePlayback = false;
            return;
        }

        // The popup is built only when the caller asks for it, none is open yet, and the overlay
        // permission is granted.
        if (comingFromPopup && this.popupView == null && Settings.canDrawOverlays(getApplicationContext())) {
            removePopup();
            this.popupView = new PopupView(this);



            View popupContent = ((LayoutInflater) getApplicationContext().getSystemService("layout_inflater")).inflate(R.layout.popup_video, popupView);

            this.playerView = (PlayerView) popupContent.findViewById(R.id.player_view);

            if (playerHolder.isPlayWhenReady()) {
                this.playbackControls.setClosed(true);
            } else {
                this.playbackControls.setOpen(true);
            }


            this.playerView.requestFocus();

            // The popup view shows ServiceController's player, which is only attached when that
            // player exists.
            if (playlist.getPlayer() != null) {
                this.playerView.setPlayer(playlist.getPlayer());
            }

            (new Handler()).postDelayed((Runnable) new AdTimeoutRunnable(10), 500L);

            this.popupControlContainer = popupContent.findViewById(R.id.layout_all_control_container);
            this.popupTopControls = (RelativeLayout) popupContent.findViewById(R.id.layout_control_top);
            ((ImageView) popupContent.findViewById(R.id.btnFullScreenMode)).setOnClickListener((View.OnClickListener) new ControlClickListener(this, 0));
            ((ImageView) popupContent.findViewById(R.id.btnClosePopUp)).setOnClickListener((View.OnClickListener) new ControlClickListener(this, 1));
            ((ImageView) popupContent.findViewById(R.id.btnResize)).setOnClickListener((View.OnClickListener) new ControlClickListener(this, 2));
            this.playPauseButton = (ImageButton) popupContent.findViewById(R.id.btnPlayPause);
            this.playPauseButton.setImageDrawable(this.playbackControls);
            // After the branch above chose the drawable's state from the play state, this call
            // sets it open again.
            this.playbackControls.setOpen(false);
            this.playPauseButton.setOnClickListener((View.OnClickListener) new ControlClickListener(this, 3));
            this.windowManager = (WindowManager) getSystemService("window");
            this.popupWindowType = 2038;

            // popupSize starts as SMALL, so the first popup takes half and a third of the short
            // screen side. On a 1080-pixel side that is a 540 by 360 window, and popupSize moves
            // on to NORMAL.
            updatePopupLayout(0, 0);

            // Added hidden and made visible right after, once the listeners are
            // attached.
            this.windowManager.addView(this.popupView, this.popupLayoutParams);
            this.popupView.setVisibility(View.GONE);
            // Global flag the rest of the app reads to know an overlay popup is on screen;
            // removePopup clears it.
            AppUtils.popupVisible = true;
            this.popupControlContainer.setOnTouchListener((View.OnTouchListener) new DragTouchListener(this));

            this.popupControlContainer.postDelayed((Runnable) new ServiceRunnable(this, 1), 500L);

            if (this.popupView != null) {
                this.popupView.setVisibility(View.VISIBLE);
            }

        }

        if (this.audioManager.requestAudioFocus((AudioManager.OnAudioFocusChangeListener) this, 3, 1) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            if (playerHolder == null) {
                initPlayer();
            }

            ServiceController controller = ServiceController.INSTANCE;
            ExoPlayerHolder play = this.playerHolder;

            MediaRecord current = controller.sessionHolder;
            // With no current item, a fixed placeholder path is used, so prepare has a file to
            // try.
            File videoFile = new File(current != null ? current.path : "77777777777");

            Uri uri = Uri.fromFile(videoFile);

            ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(play.dataSourceFactory)
                    .createMediaSource(MediaItem.fromUri(uri));

            try {
                // A failure here is logged and swallowed, so the method still goes on to load the
                // thumbnail and restore the position.
                play.player.prepare(mediaSource);
            } catch (Exception e) {
                e.printStackTrace();

                Log.e("dddddd", "Error preparing media source: " + e.getMessage());
            }


            if (controller.sessionHolder != null) {
                loadThumbnail(controller.sessionHolder);
            } else {
                thumbnailBitmap = null;
            }




            // Positions are saved per title, so two items with the same title share one saved
            // position.
            long savedPosition = controller.sessionHolder != null ? PreferenceStore.getInstance(this).getSavedPosition(controller.sessionHolder.title) : 0L;

            // With no saved position the play state is applied at once. Otherwise SeekRunnable
            // seeks 50 ms later, after prepare has been called.
            if (savedPosition == 0) {

                refreshPlayState();
                    return;

            }

            (new Handler()).postDelayed((Runnable) new SeekRunnable(this, savedPosition), 50L);
        }
    }
    /**
     * Play state follows ServiceController.INSTANCE.enabled, and the popup drawable is set to
     * match it.
     */
    public final void refreshPlayState() {
        if (playerHolder == null) return;

        playerHolder.setPlayWhenReady(ServiceController.INSTANCE.enabled);
        if (playerHolder.isPlayWhenReady()) {
            playbackControls.setClosed(true);
        } else {
            playbackControls.setOpen(true);
        }
    }

    /**
     * The visible flag is cleared even when there is no window to remove. popupView is nulled only
     * after removal, which lets startPlayback build a new popup.
     */
    public final void removePopup() {
        AppUtils.popupVisible = false;

        if (windowManager != null && popupView != null) {
            windowManager.removeView(popupView);
            popupView = null;
        }
    }

    /**
     * Detaches the player from the popup's view before the window is removed.
     */
    public final void releasePopup() {
        if (playerView != null) {
            playerView.setPlayer(null);
            playerView = null;
        }
        removePopup();
    }

    /**
     * Sizes follow the screen's shorter side, which is the height in landscape, and keep a 3:2
     * ratio. On a 1080-pixel side the three steps give 540x360, 675x450 and 830x553. Each call
     * builds the size the current state names, then moves the state on, so repeated calls cycle
     * through the three.
     */
    public final void updatePopupLayout(int xPos, int yPos) {
        int resizeWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        if (getApplicationContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            resizeWidth = Resources.getSystem().getDisplayMetrics().heightPixels;
        }

        if (popupSize == VideoSize2.SMALL) {
            popupSize = VideoSize2.NORMAL;
            popupLayoutParams = new WindowManager.LayoutParams(resizeWidth / 2, resizeWidth / 3, popupWindowType, 8, -3);
            popupLayoutParams.gravity = 8388659;
            popupLayoutParams.x = xPos;
            popupLayoutParams.y = yPos;
        } else if (popupSize == VideoSize2.NORMAL) {
            popupSize = VideoSize2.LARGE;
            // 1080 / 1.6 = 675 and 1080 / 2.4 = 450.
            popupLayoutParams = new WindowManager.LayoutParams((int) (resizeWidth / 1.6d), (int) (resizeWidth / 2.4000000000000004d), popupWindowType, 8, -3);
            popupLayoutParams.gravity = 8388659;
            popupLayoutParams.x = xPos;
            popupLayoutParams.y = yPos;
        } else if (popupSize == VideoSize2.LARGE) {
            popupSize = VideoSize2.SMALL;
            // The int casts truncate: 1080 / 1.3 = 830.8 becomes 830, and 1080 / 1.95 = 553.8
            // becomes 553.
            popupLayoutParams = new WindowManager.LayoutParams((int) (resizeWidth / 1.3d), (int) (resizeWidth / 1.9500000000000002d), popupWindowType, 8, -3);
            popupLayoutParams.gravity = 8388659;
            popupLayoutParams.x = xPos;
            popupLayoutParams.y = yPos;
        }
    }


    @Override
    public final void onAudioFocusChange(int focus) {
        switch (focus) {
            case AudioManager.AUDIOFOCUS_GAIN:

                // A gain resumes only if a transient loss paused playback. If the player is
                // already playing, this gain ends a duck and restores full volume.
                if (wasPlayingBeforeLoss && !isPlaying()) {
                    handleAction("com.welravan.allformathdvideoplayerplay");
                } else if (isPlaying()) {
                    if (playerHolder != null && playerHolder.player != null) {
                        playerHolder.player.setVolume(1.0F);
                    }
                }

                wasPlayingBeforeLoss = false;

                break;

            case AudioManager.AUDIOFOCUS_LOSS:

                // A permanent loss gives focus up and clears the resume flag, so only a new play
                // request can start playback again.
                audioManager.abandonAudioFocus((AudioManager.OnAudioFocusChangeListener) this);

                wasPlayingBeforeLoss = false;

                handleAction("com.welravan.allformathdvideoplayerpause");

                break;

            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:

                // The flag is set only when playback was running, so a gain after a loss while
                // paused does not start playback.
                if (isPlaying()) {
                    wasPlayingBeforeLoss = true;

                    handleAction("com.welravan.allformathdvideoplayerpause");
                }

                break;

            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:

                // Ducking lowers the volume instead of pausing; the next focus gain while playing
                // restores it to 1.0.
                if (playerHolder != null && playerHolder.player != null) {
                    playerHolder.player.setVolume(0.2F);
                }

                break;
        }


    }


    @Override
    public final IBinder onBind(Intent intent) {
        // Each bind gets a new ServiceBinder wrapping this service.
        return (IBinder) new ServiceBinder(this);
    }


    @Override
    public final void onCreate() {
        super.onCreate();

        // Runs first, so the player holder exists before any start command reaches handleAction.
        initPlayer();


        ComponentName componentName = new ComponentName(getApplicationContext(), MediaButtonReceiver.class);
        Intent mediaButtonIntent = new Intent("android.intent.action.MEDIA_BUTTON");
        mediaButtonIntent.setComponent(componentName);



        this.preferences = PreferenceStore.getInstance(this);
        this.notificationHelper = NotificationManagerCompat.from((Context) this);
        this.audioManager = (AudioManager) getSystemService("audio");
        // Headset and Bluetooth media buttons reach MediaButtonReceiver.
        this.audioManager.registerMediaButtonEventReceiver(componentName);



        IntentFilter screenFilter = new IntentFilter();
        screenFilter.addAction("android.intent.action.SCREEN_ON");
        screenFilter.addAction("android.intent.action.SCREEN_OFF");
        screenFilter.setPriority(100);

        this.mediaButtonReceiver = new ScreenStateReceiver();
        // Screen on/off broadcasts can only reach a receiver registered at runtime, which is why
        // this one is registered here and not declared in the manifest.
        registerReceiver(this.mediaButtonReceiver, screenFilter);


        registerReceiver(this.headsetReceiver, this.noisyFilter);

        // PlayCountdownTimer sends this to the app's own package when the sleep timer runs out.
        ContextCompat.registerReceiver(this, this.stopPlayReceiver, new IntentFilter("Stop_play_video"), ContextCompat.RECEIVER_NOT_EXPORTED);
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();

        unregisterReceiver(this.headsetReceiver);
        unregisterReceiver(this.stopPlayReceiver);

        // Assumes onCreate created the holder. The player is released once and nulled, so a
        // repeated call skips the release.
        if (this.playerHolder.player != null) {
            this.playerHolder.player.release();
            this.playerHolder.player = null;
            this.playerHolder.trackSelector = null;
        }
        stopForeground(true);



        // Abandoning focus keeps the system from calling this listener after the service is gone.
        if (this.audioManager != null) {
            this.audioManager.abandonAudioFocus((AudioManager.OnAudioFocusChangeListener) this);
        }

        if (this.mediaButtonReceiver != null) {
            unregisterReceiver(this.mediaButtonReceiver);
        }
        releasePopup();
    }


    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {

        // Creating a channel that already exists does not reset its sound or vibration, so calling
        // this on each start is harmless.
        NotificationChannel notificationChannel = new NotificationChannel("NotiService", "My Notification Service", 2);

        NotificationManager notificationManager = getSystemService(NotificationManager.class);

        if (notificationManager != null) {
            notificationChannel.setSound(null, null);
            notificationChannel.setVibrationPattern(null);
            notificationChannel.setShowBadge(false);

            notificationManager.createNotificationChannel(notificationChannel);
        }

        NotificationCompat.Builder tempBuilder = new NotificationCompat.Builder((Context) this, "NotiService");
        tempBuilder.setContentTitle("");
        tempBuilder.setContentText("");
        tempBuilder.setSmallIcon(R.drawable.logo);
        tempBuilder.setDefaults(0);
        Notification tempNotification = tempBuilder.build();


        ServiceCompat.startForeground(this, this.notificationId, tempNotification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK);

        (new Handler()).postDelayed((Runnable) new ServiceRunnable(this, 0), 2000L);

        // The system restarts a START_STICKY service with a null intent, so this branch restores
        // the last played title from preferences instead of reading an action.
        if (intent == null) {

            PreferenceStore.getInstance(this);
            String lastPlayedVideoTitle = PreferenceStore.sharedPreferences.getString("last_played_video_title", null);

            PreferenceStore.getSavedPosition(lastPlayedVideoTitle);



            if (lastPlayedVideoTitle != null) {

                MediaRecord mediaItemToPlay = null;

                // Items are matched by title and the first match is taken.
                for (MediaRecord media : ServiceController.INSTANCE.pendingItems) {

                    if (media.title.equals(lastPlayedVideoTitle)) {
                        mediaItemToPlay = media;

                        break;
                    }
                }


                if (mediaItemToPlay != null) {

                    ServiceController.INSTANCE.sessionHolder = mediaItemToPlay;

                    // true lets the restore reopen the popup player, given overlay permission.
                    startPlayback(true);

                    return START_STICKY;
                } else {
                    Toast.makeText(this, "Video item not found", Toast.LENGTH_SHORT).show();
                    return START_STICKY;
                }
            } else {

                Toast.makeText(this, "No previous video to restore", Toast.LENGTH_SHORT).show();
                return START_STICKY;
            }
        } else {

            String log = intent.toString();
            String action = intent.getAction();


            String intentAction = intent.getAction();
            // Bluetooth start intents carry the real action in their "command" extra; any other
            // intent's own action is used as it is.
            if (intentAction != null && intentAction.equals("com.welravan.allformathdvideoplayer.video_service_blutooth") && intent.getExtras() != null) {
                action = intent.getExtras().getString("command");
            } else {
                action = intentAction;
            }

            handleAction(action);


            return START_STICKY;
        }
    }


    @Override
    public final boolean onUnbind(Intent intent) {
        // Returning true makes the system call onRebind instead of onBind when a client binds
        // again.
        return true;
    }
}
