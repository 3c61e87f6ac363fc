/*
 * Shared base for the player tests. setUp resets the app's process-wide statics, builds an AppHost
 * with a language and media permissions, and installs a fake media store listing beta and alpha,
 * with real MP3 data behind both so ExoPlayer can parse them. tearDown destroys every service the
 * host created. Subclasses use the gesture helpers, which turn fractions of the screen into
 * MotionEvents and idle afterwards, and the read helpers, which inspect ServiceController's shared
 * ExoPlayer. The DeviceEqualizer shadow reaches every subclass through the class-level Config.
 */
package com.welravan.allformathdvideoplayer;

import android.app.Activity;
import android.media.audiofx.Equalizer;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Tracks;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEqualizer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Optional;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the player tests share: the app's start with two short videos (beta, alpha) in the media
 * store, the player state reset as a fresh process has it, media files ExoPlayer can read, and
 * what the user does on the list and the player screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayerScreens.DeviceEqualizer.class)
public abstract class PlayerScreens {
    /**
     * Set anew in setUp for each test; alpha and beta are the files the store lists.
     */
    AppHost host;
    File alpha, beta;
    FakeMediaStore store;

    @Before
    public void setUp() {
        // The reset comes before AppHost is built, so this test's start sees none of an earlier
        // test's statics.
        resetPlayer();
        host = new AppHost();
        host.languageChosen("en");
        host.grantMediaPermissions();
        // MainActivity.mediaPlayer is static, so its shadow gets media info before the app's
        // screens ask it for a duration.
        idleMusicPlayer();
        store = FakeMediaStore.install();
        File dir = FakeMediaStore.storage("Movies");
        alpha = new File(dir, "alpha.mp4");
        beta = new File(dir, "beta.mp4");
        // Both entries get the same values, so neither sorts ahead by its data; see playFirstRow
        // for the order.
        store.addVideo(dir, "alpha.mp4", 30000, 10);
        store.addVideo(dir, "beta.mp4", 30000, 10);
        // The store entries say 30000 ms, and the MP3s are written to 30 s to match.
        writeMp3(alpha, 30);
        writeMp3(beta, 30);
    }

    @After
    public void tearDown() {
        // Every service the host created is destroyed before the next test resets the statics.
        host.services.values().forEach(service -> service.destroy());
    }

    /** The app's process-wide player state, as a fresh process has it (statics outlive one test here). */
    static void resetPlayer() {
        ServiceController controller = ServiceController.INSTANCE;
        controller.service = null;
        controller.pendingItems = new ArrayList<>();
        controller.sessionHolder = null;
        controller.isActive = false;
        controller.enabled = true;
        controller.position = 0;
        PreferenceStore.prefs = null;
        PreferenceStore.preferences = null;
        PreferenceStore.sharedPreferences = null;
        AppUtils.cachedVideos = null;
        AppUtils.appActive = false;
        AppUtils.currentActivity = null;
        AppUtils.playerActivity = null;
        AppUtils.isNewPlayer = false;
        AppUtils.resumeRequested = false;
        AppUtils.savedBrightness = 0;
        AppUtils.brightnessPercent = 0;
    }

    /**
     * The device's equalizer. Robolectric's has five bands but no presets, level range or band
     * frequencies; a device has them: here -15..+15 dB and the platform's ten presets. As on a
     * device, setting a band's level makes the current preset the custom one (-1).
     */
    @Implements(Equalizer.class)
    public static class DeviceEqualizer extends ShadowEqualizer {
        static final String[] PRESETS = {"Normal", "Classical", "Dance", "Flat", "Folk", "Heavy Metal",
                "Hip Hop", "Jazz", "Pop", "Rock"};
        static final int[] CENTER_MILLIHERTZ = {60000, 230000, 910000, 3600000, 14000000};

        @Implementation
        @Override
        protected int native_setParameter(int psize, byte[] param, int vsize, byte[] value) {
            // Parameter 2 is a band level, as in getDefaultParameter. Before it is stored,
            // parameter 6, the current preset, is written as -1 in the same native byte order.
            if (ByteBuffer.wrap(param).order(ByteOrder.nativeOrder()).getInt(0) == 2) {
                super.native_setParameter(4, ByteBuffer.allocate(4).order(ByteOrder.nativeOrder()).putInt(6).array(),
                        2, ByteBuffer.allocate(2).order(ByteOrder.nativeOrder()).putShort((short) -1).array());
            }
            // The original write still goes through, so the band level itself is stored.
            return super.native_setParameter(psize, param, vsize, value);
        }

        @Override
        protected Optional<ByteBuffer> getDefaultParameter(ByteBuffer param) {
            // A duplicate in native order, so reading the key moves neither the caller's position
            // nor its byte order.
            ByteBuffer key = param.duplicate().order(ByteOrder.nativeOrder());
            // Keys of 8 bytes or more carry an index in their second int (a band or a preset);
            // shorter keys read as index 0. The index must fall within CENTER_MILLIHERTZ (0..4) or
            // PRESETS (0..9).
            int arg = key.limit() >= 8 ? key.getInt(4) : 0;
            ByteBuffer value = ByteBuffer.allocate(32).order(ByteOrder.nativeOrder());
            switch (key.getInt(0)) {
                case 1: // level range, millibels
                    // -1500..1500 millibels is -15..+15 dB, the range the tests use in level =
                    // range[0] + progress.
                    value.putShort((short) -1500).putShort((short) 1500);
                    break;
                case 2: // a band's level
                case 6: // current preset
                    // Any band level and the current preset read 0 until something is set.
                    value.putShort((short) 0);
                    break;
                case 3: // a band's centre frequency
                    value.putInt(CENTER_MILLIHERTZ[arg]);
                    break;
                case 7: // number of presets
                    value.putShort((short) PRESETS.length);
                    break;
                case 8: // a preset's name
                    // Names are ASCII followed by a 0 byte; key 8 with index 2 gives "Dance" then
                    // 0.
                    value.put(PRESETS[arg].getBytes(StandardCharsets.US_ASCII)).put((byte) 0);
                    break;
                default:
                    // Other keys keep Robolectric's own answers, such as its five bands.
                    return super.getDefaultParameter(param);
            }
            // The flip makes the limit cover only the bytes written: 4 for the range, 2 for a
            // short value, 4 for a frequency.
            value.flip();
            return Optional.of(value);
        }
    }

    /**
     * The music screen's MediaPlayer before any song is set: a device answers its duration with 0
     * (Robolectric's shadow has no media info for a player without a data source and fails).
     */
    static void idleMusicPlayer() {
        // The shadow's mediaInfo field is set by reflection.
        ReflectionHelpers.setField(shadowOf(MainActivity.mediaPlayer), "mediaInfo", new ShadowMediaPlayer.MediaInfo(0, 0));
    }

    /**
     * A constant-bitrate MP3 of this many seconds (MPEG-1 layer III, 32 kbit/s, 32 kHz, mono, silent
     * frames): ExoPlayer's extractors read its duration and seek in it; with no decoder registered the
     * player runs it on its own clock.
     */
    static void writeMp3(File file, int seconds) {
        // Every frame is 144 bytes: the same four header bytes, then zeros.
        byte[] frame = new byte[144];
        frame[0] = (byte) 0xFF;
        frame[1] = (byte) 0xFB;
        frame[2] = (byte) 0x18;
        frame[3] = (byte) 0xC0;
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Each frame holds 1152 samples, so seconds * 32000 / 1152 frames cover the time, and
            // the <= adds one more so the file is never short. 30 s gives 833 + 1 = 834 frames
            // (about 30.02 s), and 120 s gives 3334.
            for (int i = 0; i <= seconds * 32000 / 1152; i++) {
                out.write(frame);
            }
        } catch (IOException e) {
            // A write failure fails the test at once instead of leaving a short file behind.
            throw new AssertionError(e);
        }
    }

    /**
     * A Matroska file of 30 s with two PCM audio tracks (English, French) and two text subtitle tracks
     * (English, Spanish), as a video with embedded tracks has them.
     */
    static void writeMkv(File file) {
        // Track entries and their blocks are built in the same pass, so the track numbers and
        // block numbers match.
        ByteArrayOutputStream tracks = new ByteArrayOutputStream();
        // Each entry is type, codec and language; the type is compared with "2" to tell audio from
        // subtitles.
        String[][] entries = {{"2", "A_PCM/INT/LIT", "eng"}, {"2", "A_PCM/INT/LIT", "fre"},
                {"17", "S_TEXT/UTF8", "eng"}, {"17", "S_TEXT/UTF8", "spa"}};
        ByteArrayOutputStream blocks = new ByteArrayOutputStream();
        blocks.writeBytes(uint(0xE7, 0));
        for (int i = 0; i < entries.length; i++) {
            boolean audio = entries[i][0].equals("2");
            // Track number and UID are both i + 1, so the four tracks are 1..4; only audio entries
            // get the nested settings element, and subtitles get an empty part.
            tracks.writeBytes(el(0xAE, uint(0xD7, i + 1), uint(0x73C5, i + 1), uint(0x83, Integer.parseInt(entries[i][0])),
                    str(0x86, entries[i][1]), str(0x22B59C, entries[i][2]),
                    audio ? el(0xE1, el(0xB5, ByteBuffer.allocate(8).putDouble(8000).array()), uint(0x9F, 1), uint(0x6264, 16))
                            : new byte[0]));
            if (audio) {
                byte[] block = new byte[4 + 1600];
                // 0x81 + i equals 0x80 + (i + 1), matching the track number i + 1 given above;
                // subtitle tracks get no block.
                block[0] = (byte) (0x81 + i);
                block[3] = (byte) 0x80;
                blocks.writeBytes(el(0xA3, block));
            }
        }
        // The header is written ahead of the segment. The segment's parts nest through el, so each
        // size covers everything inside it.
        byte[] header = el(0x1A45DFA3, uint(0x4286, 1), uint(0x42F7, 1), uint(0x42F2, 4), uint(0x42F3, 8),
                str(0x4282, "matroska"), uint(0x4287, 4), uint(0x4285, 2));
        // The segment holds info, tracks and the cluster of blocks, in that order; the 30000
        // beside the 1000000 scale gives the 30 s named above.
        byte[] segment = el(0x18538067,
                el(0x1549A966, uint(0x2AD7B1, 1000000), el(0x4489, ByteBuffer.allocate(8).putDouble(30000).array())),
                el(0x1654AE6B, tracks.toByteArray()), el(0x1F43B675, blocks.toByteArray()));
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(header);
            out.write(segment);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** An EBML element: its id, its size as an 8-byte number, its content. */
    static byte[] el(int id, byte[]... content) {
        // Ids are written without leading zero bytes: 0xE7 takes one byte, 0x4286 two, 0x1A45DFA3
        // four. The marker bits must therefore already sit in the id's value.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int shift = 24; shift >= 0; shift -= 8) {
            if ((id >>> shift) != 0) {
                out.write(id >>> shift);
            }
        }
        // The size is the sum of all parts, worked out first so it can be written before them.
        int size = 0;
        for (byte[] part : content) {
            size += part.length;
        }
        // The size is an 8-byte big-endian long whose first byte is then set to 1, EBML's marker
        // for an 8-byte size. For example, 8 bytes of content give 01 00 00 00 00 00 00 08.
        out.writeBytes(ByteBuffer.allocate(8).putLong(size).put(0, (byte) 1).array());
        for (byte[] part : content) {
            out.writeBytes(part);
        }
        return out.toByteArray();
    }

    /**
     * Values always take a full 8 big-endian bytes, so uint(0x83, 2) is 83, then 01 00 00 00 00 00
     * 00 08, then 00 00 00 00 00 00 00 02.
     */
    static byte[] uint(int id, long value) {
        return el(id, ByteBuffer.allocate(8).putLong(value).array());
    }

    /**
     * ASCII bytes with no terminator; the element's size gives the length.
     */
    static byte[] str(int id, String value) {
        return el(id, value.getBytes(StandardCharsets.US_ASCII));
    }

    static SimpleExoPlayer player() {
        // Read through ServiceController on every call rather than cached, so a test sees whatever
        // player the controller holds at that moment.
        return ServiceController.INSTANCE.getPlayer();
    }

    /** The file the player is playing now. */
    static String playing() {
        // The path of the current item's local URI, which the tests compare with File.getPath();
        // with no current item, this throws.
        return player().getCurrentMediaItem().localConfiguration.uri.getPath();
    }

    /** Taps the row of the video list at this position. */
    void tapRow(int index) {
        // The idle lets the list lay out its rows, and the tap goes to lay_item inside the row
        // rather than to the row itself.
        RecyclerView list = (RecyclerView) host.find(R.id.recyclerView);
        host.idle(300);
        list.findViewHolderForAdapterPosition(index).itemView.findViewById(R.id.lay_item).performClick();
    }

    /** The list shows beta first: the scan lists the oldest-modified first and both are as old. */
    Activity playFirstRow() {
        // Starts the app, taps row 0, then returns host.follow(), which callers cast to
        // PvideoActivity.
        host.start();
        tapRow(0);
        return host.follow();
    }

    /** A tap on the screen at these fractions of its width and height. */
    void touch(Activity screen, float x, float y) {
        // With the same point twice, swipe sends only DOWN and UP.
        swipe(screen, x, y, x, y);
    }

    /** The user brings the hidden controls back with a tap. */
    void showControls(PvideoActivity player) {
        // The tap is sent only while the control view reports itself hidden; otherwise nothing
        // happens.
        if (!player.playerControlView.isVisible()) {
            touch(player, 0.5f, 0.4f);
        }
    }

    /** The user opens the controls' extra row (subtitles, audio track, equalizer). */
    void extraRow(PvideoActivity player) {
        showControls(player);
        // A shown hideIcon means the extra row is already open, so btn_show_all is left alone.
        if (!player.hideIcon.isShown()) {
            host.tap(R.id.btn_show_all);
        }
    }

    /** A finger drawn across the screen, from and to these fractions of its width and height. */
    void swipe(Activity screen, float x1, float y1, float x2, float y2) {
        View decor = screen.getWindow().getDecorView();
        // Fractions are scaled by the decor view's size: x = 0.5 on a 320 px wide decor is 160 px.
        float w = decor.getWidth(), h = decor.getHeight();
        long t = SystemClock.uptimeMillis();
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1 * w, y1 * h, 0));
        // Five MOVE events, 20 ms apart and evenly spaced: from 0.2 to 0.8 they land at 0.32,
        // 0.44, 0.56, 0.68 and 0.8. They are skipped when both points match, which makes a tap.
        for (int i = 1; i <= 5 && (x1 != x2 || y1 != y2); i++) {
            screen.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE,
                    (x1 + (x2 - x1) * i / 5) * w, (y1 + (y2 - y1) * i / 5) * h, 0));
        }
        // UP comes 120 ms after DOWN, after the last move at 100 ms; the 300 ms idle then lets the
        // screen's handlers run.
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x2 * w, y2 * h, 0));
        host.idle(300);
    }

    /** Language of the track of this type the player plays now, or null. */
    static String selected(int type) {
        for (Tracks.Group group : player().getCurrentTracks().getGroups()) {
            // Groups of another type end their inner loop at once. The first selected track found
            // wins, and null means no track of that type is selected.
            for (int i = 0; group.getType() == type && i < group.length; i++) {
                if (group.isTrackSelected(i)) {
                    return group.getTrackFormat(i).language;
                }
            }
        }
        return null;
    }
}
