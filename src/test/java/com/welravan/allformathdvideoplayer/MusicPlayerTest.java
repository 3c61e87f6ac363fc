package com.welravan.allformathdvideoplayer;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The music player from the app's start, with three songs in the media store:
 * Morning and Noon by Ann (album First), Night by Bob (album Second).
 */
@RunWith(RobolectricTestRunner.class)
public class MusicPlayerTest {
    private final AppHost host = new AppHost();
    private FakeMediaStore store;
    private File dir;

    @Before
    public void setUp() {
        // The player's state is static and outlives the previous test's app.
        resetProcess();
        MainActivity.isSlideExpanded = false;
        MainActivity.isPlaybackActive = false;
        AppUtils.currentSongPath = null;
        AppUtils.notifier = null;
        AppUtils.albumDetailFragment = null;
        AppUtils.artistDetailFragment = null;
        store = FakeMediaStore.install();
        host.languageChosen("en");
        host.grantMediaPermissions();
        dir = FakeMediaStore.storage("Music");
        song("one.mp3", "Morning", "Ann", "First", 180_000);
        song("two.mp3", "Noon", "Ann", "First", 200_000);
        song("three.mp3", "Night", "Bob", "Second", 240_000);
    }

    /** The player state a new app process starts with (prefs and history.db stay). */
    private static void resetProcess() {
        MainActivity.mainHandler.removeCallbacksAndMessages(null);
        MainActivity.mediaPlayer = new MediaPlayer();
        MainActivity.songList.clear();
        MainActivity.songIndex = 0;
    }

    private void song(String name, String title, String artist, String album, int ms) {
        store.addAudio(dir, name, title, artist, album, ms);
        ShadowMediaPlayer.addMediaInfo(source(name), new ShadowMediaPlayer.MediaInfo(ms, 0));
    }

    private DataSource source(String name) {
        return DataSource.toDataSource(new File(dir, name).getAbsolutePath());
    }

    /** Starts the app and opens the music tab. */
    private void openMusic() {
        host.start();
        host.tap(R.id.music);
        host.idle(1000);
    }

    /** The user leaves the app, its process ends, and the app is started again. */
    private void restart() {
        host.current.pause().stop().destroy();
        host.current = null;
        resetProcess();
        host.start();
        host.idle(3000);
    }

    /** The list of a page of the music tab (0 songs, 1 albums, 2 artists). */
    private RecyclerView page(int index) {
        // The pager's page fragments, under FragmentPagerAdapter's tags.
        return AppUtils.musicFragment.getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewPager_id + ":" + index).getView().findViewById(R.id.recyclerView);
    }

    private static List<String> rowTexts(RecyclerView list, int textId) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    private static View row(RecyclerView list, int textId, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (text.equals(((TextView) row.findViewById(textId)).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("no row " + text + " in " + rowTexts(list, textId));
    }

    private void tapRow(RecyclerView list, int textId, String text) {
        row(list, textId, text).performClick();
        host.idle(300);
    }

    private void tapSong(String title) {
        tapRow(page(0), R.id.songName, title);
    }

    private String shown(int id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    /** The song the mini player shows, which must be playing. */
    private String playing() {
        assertTrue("the player plays", MainActivity.mediaPlayer.isPlaying());
        return shown(R.id.downSongName);
    }

    private static List<String> queue() {
        List<String> titles = new ArrayList<>();
        for (Object song : MainActivity.songList) {
            titles.add(((Song) song).title);
        }
        return titles;
    }

    /** The titles of the play queue saved in history.db, in order. */
    private List<String> savedQueue() {
        List<String> titles = new ArrayList<>();
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(host.app.getDatabasePath("history.db").getPath(), null,
                SQLiteDatabase.OPEN_READONLY);
             Cursor c = db.rawQuery("SELECT title FROM play_queue ORDER BY position", null)) {
            while (c.moveToNext()) {
                titles.add(c.getString(0));
            }
        }
        return titles;
    }

    private static HashSet<String> set(String... texts) {
        return new HashSet<>(Arrays.asList(texts));
    }

    /** The tabs list the songs, the albums and the artists; albums and artists open their songs,
     *  which an album sorts. */
    @Test
    public void browseSongsAlbumsAndArtists() {
        openMusic();
        assertEquals(set("Morning", "Noon", "Night"), new HashSet<>(rowTexts(page(0), R.id.songName)));
        assertEquals(set("First", "Second"), new HashSet<>(rowTexts(page(1), R.id.albumName)));
        assertEquals(set("Ann", "Bob"), new HashSet<>(rowTexts(page(2), R.id.artistName)));

        tapRow(page(1), R.id.albumName, "First");
        assertEquals("Total Songs : 2", shown(R.id.totalSongs));
        RecyclerView albumSongs = (RecyclerView) host.find(R.id.recyclerView);
        assertEquals("newest first", Arrays.asList("Morning", "Noon"), rowTexts(albumSongs, R.id.songName));
        // Z to A sorts the list in place; the date option brings back the newest-first order.
        host.tap(R.id.d_short);
        host.tapMenuItem(R.id.menu_sort_by_za);
        assertEquals(Arrays.asList("Noon", "Morning"), rowTexts(albumSongs, R.id.songName));
        host.tap(R.id.d_short);
        host.tapMenuItem(R.id.menu_sort_by_date);
        assertEquals(Arrays.asList("Morning", "Noon"), rowTexts(albumSongs, R.id.songName));

        host.back();
        tapRow(page(2), R.id.artistName, "Bob");
        assertEquals("Total Songs : 1", shown(R.id.totalSongs));
        assertEquals(Arrays.asList("Night"), rowTexts((RecyclerView) host.find(R.id.recyclerView), R.id.songName));
    }

    /** A tapped song plays in the mini player; next wraps, previous stops at the first song;
     *  the expanded player's seek bar, play/pause, shuffle and repeat act. */
    @Test
    public void playSongAndControls() {
        openMusic();
        List<String> order = rowTexts(page(0), R.id.songName);
        tapSong(order.get(1));
        assertEquals(order.get(1), playing());
        assertTrue(host.find(R.id.slided_Down).isShown());
        assertEquals("the tapped list becomes the queue", order, queue());

        host.tap(R.id.downNext);
        assertEquals(order.get(2), playing());
        host.tap(R.id.downNext);
        assertEquals("next wraps to the first song", order.get(0), playing());
        host.tap(R.id.downBack);
        assertEquals("previous does not wrap", order.get(0), playing());

        host.tap(R.id.open_lay);
        assertTrue(host.find(R.id.slided_up).isShown());
        assertEquals("3:00", shown(R.id.totalDuration));
        SeekBar bar = (SeekBar) host.find(R.id.seekBar);
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, 1, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, bar.getWidth() / 2f, 1, 0));
        host.idle(100);
        assertEquals("the drag seeks the player", bar.getProgress(), MainActivity.mediaPlayer.getCurrentPosition(), 500);
        assertEquals("1:30", shown(R.id.currentDuration));

        host.tap(R.id.upPlayPause);
        assertFalse(MainActivity.mediaPlayer.isPlaying());
        host.tap(R.id.upPlayPause);
        assertTrue(MainActivity.mediaPlayer.isPlaying());

        host.tap(R.id.shuffle);
        assertEquals(set(order.toArray(new String[0])), new HashSet<>(queue()));
        host.tap(R.id.shuffle);
        assertEquals("shuffle off puts the queue in title order", Arrays.asList("Morning", "Night", "Noon"), queue());
        assertEquals(queue(), savedQueue());
        assertEquals(queue().get(MainActivity.songIndex), playing());

        host.tap(R.id.repeatAll);
        assertTrue(host.find(R.id.repeatAll).isSelected());
        host.tap(R.id.play_back);
        assertFalse(host.find(R.id.slided_up).isShown());
    }

    /** The next start shows the last song in the mini player, ready to play. */
    @Test
    public void lastSongIsRestoredOnTheNextStart() {
        openMusic();
        tapSong("Noon");
        restart();
        assertEquals("Noon", shown(R.id.downSongName));
        host.tap(R.id.downPlayPause);
        assertEquals("Noon", playing());
    }

    /** A last song that is gone by the next start is not offered (the player could not play it). */
    @Test
    public void goneLastSongIsNotRestored() {
        openMusic();
        tapSong("Noon");
        new File(dir, "two.mp3").delete();
        ShadowMediaPlayer.addException(source("two.mp3"), new FileNotFoundException("gone"));
        restart();
        assertFalse(host.find(R.id.slided_Down).isShown());
    }

    /** Play next puts the current song again after it, the queue is saved; the queue sheet
     *  plays a tapped song; share sends the current song. */
    @Test
    public void queueSheetPlayNextAndShare() {
        openMusic();
        List<String> order = rowTexts(page(0), R.id.songName);
        tapSong(order.get(0));
        host.tap(R.id.open_lay);
        host.tap(R.id.m_more);
        host.tapMenuItem(R.id.playAsNext);
        assertEquals(Arrays.asList(order.get(0), order.get(0), order.get(1), order.get(2)), queue());
        assertEquals(queue(), savedQueue());

        host.tap(R.id.m_more);
        host.tapMenuItem(R.id.playshare);
        Intent chooser = shadowOf(host.app).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals("audio/*", send.getType());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM, android.net.Uri.class));

        host.tap(R.id.play_q);
        RecyclerView sheet = (RecyclerView) host.find(R.id.queueRecycler);
        assertEquals(queue(), rowTexts(sheet, R.id.songName));
        tapRow(sheet, R.id.songName, order.get(2));
        assertEquals(order.get(2), playing());
    }

    /** The music notification names the song; its next button plays the next one. */
    @Test
    public void notificationNextButtonPlaysTheNextSong() {
        openMusic();
        List<String> order = rowTexts(page(0), R.id.songName);
        tapSong(order.get(0));
        host.idle(1500);
        NotificationManager manager = (NotificationManager) host.app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(1001);
        assertNotNull("the music notification is posted", notification);
        View shown = notification.contentView.apply(host.app, new FrameLayout(host.app));
        assertEquals(order.get(0), ((TextView) shown.findViewById(R.id.n_title)).getText().toString());
        shown.findViewById(R.id.n_next).performClick();
        host.idle(300);
        assertEquals(order.get(1), playing());
    }

    /** A song deleted from its popup (the system confirming) leaves the store and the list. */
    @Test
    public void deleteSong() {
        openMusic();
        row(page(0), R.id.songName, "Night").findViewById(R.id.dragHandle).performClick();
        host.idle(300);
        host.tapMenuItem(R.id.music_delete);
        store.confirmDelete();
        host.answerIntentSender(Activity.RESULT_OK);
        host.idle(1000);
        assertEquals("Deleted", ShadowToast.getTextOfLatestToast());
        assertFalse(new File(dir, "three.mp3").exists());
        assertEquals(set("Morning", "Noon"), new HashSet<>(rowTexts(page(0), R.id.songName)));
    }

    /** On an album page: the deleted song leaves that page's list, in every order. */
    @Test
    public void deleteSongFromAlbumPage() {
        openMusic();
        tapRow(page(1), R.id.albumName, "First");
        RecyclerView albumSongs = (RecyclerView) host.find(R.id.recyclerView);
        row(albumSongs, R.id.songName, "Noon").findViewById(R.id.dragHandle).performClick();
        host.idle(300);
        host.tapMenuItem(R.id.music_delete);
        store.confirmDelete();
        host.answerIntentSender(Activity.RESULT_OK);
        host.idle(1000);
        assertEquals(Arrays.asList("Morning"), rowTexts(albumSongs, R.id.songName));
        // The date order is restored without the deleted song.
        host.tap(R.id.d_short);
        host.tapMenuItem(R.id.menu_sort_by_date);
        assertEquals(Arrays.asList("Morning"), rowTexts(albumSongs, R.id.songName));
    }

    /** A song the player cannot open shows the error and plays nothing. */
    @Test
    public void unreadableSongShowsItsError() {
        ShadowMediaPlayer.addException(source("two.mp3"), new IOException("unreadable"));
        openMusic();
        tapSong("Noon");
        assertEquals("Error playing music", ShadowToast.getTextOfLatestToast());
        assertFalse(MainActivity.mediaPlayer.isPlaying());
    }
}
