/*
 * Drives music playback through shared static state in MainActivity. The companion object toggles
 * play and pause, rebuilds and posts the media notification, starts seek-bar polling and saves the
 * current song to preferences. The instance methods playSongAt, playNext, playPrevious and
 * playSong reset and restart MainActivity.mediaPlayer, then refresh labels, adapters, preferences,
 * history and the notification in that order. The same class also serves as a Glide file opener,
 * model loader factory and GIF-to-bytes transcoder, and as a Gson object constructor. What
 * construct() and build() return depends on the type value passed to the constructor. Most
 * playback calls read MainActivity's views, preferences and player directly, so MainActivity must
 * have set them up before any of these calls run.
 */
package com.welravan.allformathdvideoplayer

import android.app.Notification
import android.app.PendingIntent
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.res.AssetFileDescriptor
import android.database.sqlite.SQLiteOpenHelper
import android.graphics.Bitmap
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.ParcelFileDescriptor
import android.text.Editable
import android.text.Selection
import android.view.View
import android.view.inputmethod.InputConnection
import android.widget.RemoteViews
import android.widget.Toast

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.text.PrecomputedTextCompat
import androidx.emoji2.text.EmojiSpan

import com.bumptech.glide.load.Option
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.model.FileLoader
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.StringLoader
import com.bumptech.glide.load.resource.bitmap.Downsampler
import com.bumptech.glide.load.resource.bytes.BytesResource
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.installations.FirebaseInstallationsApi
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.internal.ObjectConstructor
import com.welravan.allformathdvideoplayer.ads.App

import kotlinx.coroutines.tasks.await

import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.io.Serializable
import java.nio.Buffer
import java.security.MessageDigest

/**
 * The constructor's type picks what construct() and build() return; every other member ignores it.
 * Open: PrecomputedCharSequenceFilter extends it.
 */
open class PlaybackController(val type: Int) : FileLoader.FileOpener<ParcelFileDescriptor>,
    Option.CacheKeyUpdater<Any>, ObjectConstructor<Any>, Downsampler.DecodeCallbacks,
    ModelLoaderFactory<String, Any>, StackTraceTrimmer, ResourceTranscoder<GifDrawable, ByteArray> {
    public companion object {
        /**
         * songName and artistName hold the title and artist that updateNotification last read for
         * the current song; only that method assigns them.
         */
        var songName: String? = null
        var artistName: String? = null
        var instance: PlaybackController? = null
        /**
         * This is the notification most recently built by updateNotification, which also posts it
         * under id 1001.
         */
        @JvmField
        var notification: Notification? = null
        /**
         * Chooses the direction from mediaPlayer.isPlaying. Pausing updates both buttons and
         * rebuilds the notification at once. Resuming starts the player only when audio focus is
         * granted, switches the icons to pause, and posts StartServiceRunnable with mode 1 to run
         * one second later.
         */
        @JvmStatic
        fun togglePlayPause(context: Context?) {
            if (MainActivity.mediaPlayer == null) {
                return
            }
            if (MainActivity.mediaPlayer.isPlaying) {
                MainActivity.mediaPlayer.pause()
                MainActivity.downPlayPauseButton.setImageResource(R.drawable._play)
                MainActivity.upPlayPauseButton.setImageResource(R.drawable.ic_play_player)
                // updateNotification reads playIcon as the icon of its play/pause action, so
                // playIcon is set before the notification is rebuilt.
                MainActivity.playIcon = R.drawable._play
                updateNotification(context)
                // Each call re-reads the duration and posts another progress runnable on the main
                // handler.
                updateSeekBar()
            } else {
                if (MainActivity.mediaPlayer != null) {
                    if (AppUtils.mainActivity.requestAudioFocus2()) {
                        MainActivity.mediaPlayer.start()
                    }
                }
                MainActivity.playIcon = R.drawable._pause
                MainActivity.downPlayPauseButton.setImageResource(R.drawable._pause)
                MainActivity.upPlayPauseButton.setImageResource(R.drawable.ic_pause_player)
                // The no-argument Handler binds to the calling thread's Looper, so this branch
                // must run on a thread that has one, such as the main thread.
                val handler = Handler()
                handler.postDelayed(StartServiceRunnable(context,1), 1000)
                updateSeekBar()
            }
        }

        // Deletes the text around the cursor, widened to cover every SpanMarker span it touches.
        @JvmStatic
        fun deleteSurroundingSpans(
            connection: InputConnection, editable: Editable?,
            beforeLength: Int, afterLength: Int, inCodePoints: Boolean
        ): Boolean {
            // Bad arguments return false before the InputConnection is touched, so no batch edit
            // is opened.
            if (editable == null || beforeLength < 0 || afterLength < 0) {
                return false
            }
            val selectionStart = Selection.getSelectionStart(editable)
            val selectionEnd = Selection.getSelectionEnd(editable)
            // Only a collapsed cursor is handled. A range selection, or no selection at all (-1),
            // returns false.
            if (selectionStart == -1 || selectionEnd == -1 || selectionStart != selectionEnd) {
                return false
            }
            var start: Int
            var end: Int
            if (inCodePoints) {
                // Walk backwards by code points; a surrogate pair counts as one.
                var remaining = Math.max(beforeLength, 0)
                val textLength = editable.length
                // start stays -1 if the walk meets a broken surrogate pair, and that makes the
                // method return false. Example: the text is 'a' followed by one surrogate pair,
                // the cursor is at 3 and beforeLength is 1. Position 2 is the low half, so the
                // walk waits; position 1 is the high half, which uses up the count, so start is 1.
                // One code point removes two chars.
                start = -1
                if (selectionStart >= 0 && textLength >= selectionStart && remaining >= 0) {
                    var position = selectionStart
                    var waitingForHighSurrogate = false
                    while (true) {
                        if (remaining == 0) {
                            start = position
                            break
                        }
                        position--
                        if (position < 0) {
                            // Running past the start of the text with count still left clamps to
                            // 0, unless a low surrogate is still waiting for its high half; in
                            // that case the result is -1.
                            start = if (waitingForHighSurrogate) -1 else 0
                            break
                        }
                        val ch = editable[position]
                        if (waitingForHighSurrogate) {
                            if (!Character.isHighSurrogate(ch)) {
                                // A low surrogate with no high surrogate before it ends the walk
                                // with start still -1.
                                break
                            }
                            remaining--
                            waitingForHighSurrogate = false
                        } else if (!Character.isSurrogate(ch)) {
                            remaining--
                        } else if (Character.isHighSurrogate(ch)) {
                            // A high surrogate met first has no low half after it inside the
                            // range, so the walk also fails.
                            break
                        } else {
                            waitingForHighSurrogate = true
                        }
                    }
                }
                // Walk forwards by code points; a surrogate pair counts as one.
                remaining = Math.max(afterLength, 0)
                val length = editable.length
                end = -1
                if (selectionEnd >= 0 && length >= selectionEnd && remaining >= 0) {
                    var position = selectionEnd
                    var waitingForLowSurrogate = false
                    while (true) {
                        if (remaining == 0) {
                            end = position
                            break
                        }
                        // Reaching the end of the text clamps to its length, except when a high
                        // surrogate was just passed and its low half is missing.
                        if (position >= length) {
                            if (!waitingForLowSurrogate) {
                                end = length
                            }
                            break
                        }
                        val ch = editable[position]
                        if (waitingForLowSurrogate) {
                            if (!Character.isLowSurrogate(ch)) {
                                break
                            }
                            remaining--
                            position++
                            waitingForLowSurrogate = false
                        } else if (!Character.isSurrogate(ch)) {
                            remaining--
                            position++
                        } else if (Character.isLowSurrogate(ch)) {
                            break
                        } else {
                            // Step past a high surrogate; the next char must be its low half or
                            // the walk fails.
                            position++
                            waitingForLowSurrogate = true
                        }
                    }
                }
                if (start == -1 || end == -1) {
                    return false
                }
            } else {
                // Char counts are clamped to the text. Example: cursor 2 in a text of length 4,
                // with beforeLength 5 and afterLength 5, gives the range 0..4.
                start = Math.max(selectionStart - beforeLength, 0)
                end = Math.min(selectionEnd + afterLength, editable.length)
            }
            // getSpans also returns spans that only partly overlap start..end, and the loop below
            // relies on that.
            val spans = editable.getSpans(start, end, EmojiSpan::class.java)
            // With no EmojiSpan in range nothing is deleted, not even the plain text, and false
            // is returned.
            if (spans == null || spans.size <= 0) {
                return false
            }
            val spanCount = spans.size
            // Widens the range to the union with every span found, so no emoji is cut in half.
            // Example: a range of 3..5 with a span at 4..8 deletes 3..8.
            var rangeStart = start
            var rangeEnd = end
            var index = 0
            while (index < spanCount) {
                val span = spans[index]
                val spanStart = editable.getSpanStart(span)
                val spanEnd = editable.getSpanEnd(span)
                rangeStart = Math.min(spanStart, rangeStart)
                index++
                rangeEnd = Math.max(spanEnd, rangeEnd)
            }
            val deleteStart = Math.max(rangeStart, 0)
            val deleteEnd = Math.min(rangeEnd, editable.length)
            // Wrapping the delete in a batch edit lets the editor see one change, not several.
            connection.beginBatchEdit()
            editable.delete(deleteStart, deleteEnd)
            connection.endBatchEdit()
            return true
        }


        /**
         * Posts notification 1001 for the song at MainActivity.songIndex and returns it. When
         * songList is empty it posts nothing and returns null.
         */
        @JvmStatic
        fun updateNotification(context: Context?) : Notification? {
            val songList = MainActivity.songList
            val size = songList!!.size
            if (size > 0) {
                songName = (songList[MainActivity.songIndex] as Song).title
                artistName = (songList[MainActivity.songIndex] as Song).artist
                Uri.parse((songList[MainActivity.songIndex] as Song).albumArt)
                // The old notifier is read before it is replaced. While it was null, the
                // notification always shows the pause image and the "Pause" label, whatever the
                // player's state.
                val previousManager = AppUtils.notifier
                AppUtils.notifier =
                    NotificationManagerCompat.from(context!!)
                val intent = Intent(context, ActionReciever::class.java)
                intent.putExtra("action", "playPause")
                // The playPause, next and back broadcasts use request codes 0, 1 and 2, and the
                // layout tap uses 3. Intent extras do not make PendingIntents distinct, but
                // request codes do, so each button keeps its own action. From API 31 a mutability
                // flag is required, so FLAG_IMMUTABLE is chosen there.
                val broadcast = PendingIntent.getBroadcast(
                    context,
                    0,
                    intent,
                    if (Build.VERSION.SDK_INT >= 31) PendingIntent.FLAG_IMMUTABLE else 134217728
                )
                val intent2 = Intent(context, ActionReciever::class.java)
                intent2.putExtra("action", "next")
                val broadcast2 = PendingIntent.getBroadcast(
                    context,
                    1,
                    intent2,
                    if (Build.VERSION.SDK_INT >= 31) PendingIntent.FLAG_IMMUTABLE else 134217728
                )
                val intent3 = Intent(context, ActionReciever::class.java)
                intent3.putExtra("action", "back")
                val intent5 = Intent(context, ActionReciever::class.java)
                intent5.putExtra("musicc", true)
                val broadcast5 = PendingIntent.getBroadcast(
                    context,
                    3,
                    intent5,
                    if (Build.VERSION.SDK_INT >= 31) PendingIntent.FLAG_IMMUTABLE else 134217728
                )
                // The custom layout's buttons reuse the same request codes and intents as the
                // builder actions, so either control sends the same broadcast.
                val remoteViews = RemoteViews(
                    App.instance.getPackageName(),
                    R.layout.my_notification_layout
                )
                remoteViews.setTextViewText(R.id.n_title, songName)
                remoteViews.setTextViewText(R.id.n_stitle, artistName)
                remoteViews.setOnClickPendingIntent(
                    R.id.n_next,
                    PendingIntent.getBroadcast(
                        context,
                        1,
                        intent2,
                        if (Build.VERSION.SDK_INT >= 31) PendingIntent.FLAG_IMMUTABLE else 134217728
                    )
                )
                remoteViews.setOnClickPendingIntent(
                    R.id.n_preview,
                    PendingIntent.getBroadcast(
                        context,
                        2,
                        intent3,
                        if (Build.VERSION.SDK_INT >= 31) PendingIntent.FLAG_IMMUTABLE else 134217728
                    )
                )
                remoteViews.setOnClickPendingIntent(
                    R.id.n_playpause,
                    PendingIntent.getBroadcast(
                        context,
                        0,
                        intent,
                        if (Build.VERSION.SDK_INT >= 31) PendingIntent.FLAG_IMMUTABLE else 134217728
                    )
                )
                remoteViews.setOnClickPendingIntent(R.id.n_lay, broadcast5)
                if (previousManager != null) {
                    // Whether the player is running picks the pause or play image, and the action
                    // label, for a notification that is being updated.
                    if (MainActivity.mediaPlayer.isPlaying) {
                        remoteViews.setImageViewResource(R.id.n_playpause, R.drawable.n_pause)
                        val builder =
                            NotificationCompat.Builder(context!!, "NotiService")
                        builder.setSmallIcon(R.drawable.logo)
                        builder.setTicker(songName)
                        builder.setContentTitle(songName)
                        builder.setContentText(artistName)
                        builder.setPriority(0)
                        builder.addAction(R.drawable.n_previous, "Previous", PendingIntent.getBroadcast(
                            context,
                            2,
                            intent3,
                            if (Build.VERSION.SDK_INT >= 31) PendingIntent.FLAG_IMMUTABLE else 134217728
                        ))
                        // playIcon comes from MainActivity; togglePlayPause sets it before calling
                        // here.
                        builder.addAction(MainActivity.playIcon, "Pause", broadcast)
                        builder.addAction(R.drawable.n_next, "Next", broadcast2)
                        builder.setAutoCancel(true)
                        builder.setContent(remoteViews)
                        val built = builder.build()
                        notification=built
                    } else {
                        remoteViews.setImageViewResource(R.id.n_playpause, R.drawable.n_play)
                        val builder2 =
                            NotificationCompat.Builder(context!!, "NotiService")
                        builder2.setSmallIcon(R.drawable.logo)
                        builder2.setTicker(songName)
                        builder2.setContentTitle(songName)
                        builder2.setContentText(artistName)
                        builder2.setPriority(0)
                        builder2.addAction(R.drawable.n_previous, "Previous", PendingIntent.getBroadcast(
                            context,
                            2,
                            intent3,
                            if (Build.VERSION.SDK_INT >= 31) PendingIntent.FLAG_IMMUTABLE else 134217728
                        ))
                        builder2.addAction(MainActivity.playIcon, "Play", broadcast)
                        builder2.addAction(R.drawable.n_next, "Next", broadcast2)
                        builder2.setAutoCancel(true)
                        builder2.setContent(remoteViews)
                        val built2 = builder2.build()
                        notification=built2
                    }
                } else {
                    remoteViews.setImageViewResource(R.id.n_playpause, R.drawable.n_pause)
                    val builder3 =
                        NotificationCompat.Builder(context!!, "NotiService")
                    builder3.setSmallIcon(R.drawable.logo)
                    builder3.setTicker(songName)
                    builder3.setContentTitle(songName)
                    builder3.setContentText(artistName)
                    builder3.setPriority(0)
                    builder3.addAction(R.drawable.n_previous, "Previous", PendingIntent.getBroadcast(
                        context,
                        2,
                        intent3,
                        if (Build.VERSION.SDK_INT >= 31) PendingIntent.FLAG_IMMUTABLE else 134217728
                    ))
                    builder3.addAction(MainActivity.playIcon, "Pause", broadcast)
                    builder3.addAction(R.drawable.n_next, "Next", broadcast2)
                    builder3.setAutoCancel(true)
                    builder3.setContent(remoteViews)
                    val built3 = builder3.build()
                    notification= built3
                }
                // A fixed id replaces the earlier notification instead of adding another.
                // notification is non-null here because every branch above assigns it.
                AppUtils.notifier.notify(1001, notification!!)
                return notification
            }
            else
            {
                return null
            }

        }

        /**
         * Sets the seek bar range to the duration in milliseconds, so the player must already be
         * prepared. After 500 ms it posts AdTimeoutRunnable mode 2 on the main handler, and gives
         * that same runnable instance to the SeekBarListener. Each call posts a new runnable.
         */
        @JvmStatic
        fun updateSeekBar() {
            MainActivity.seekBar.max = MainActivity.mediaPlayer.duration
            val handler = MainActivity.mainHandler
            val progressRunnable = AdTimeoutRunnable(2)
            handler.postDelayed(progressRunnable, 500)
            MainActivity.seekBar
                .setOnSeekBarChangeListener(SeekBarListener(progressRunnable, 0))
        }

        /**
         * The saved index is the global MainActivity.songIndex, not a position taken from song, so
         * callers set songIndex first. apply() writes to disk asynchronously.
         */
        @JvmStatic
        fun saveSongPrefs(song: Song) {
            val edit = MainActivity.preferences.edit()
            edit.putString("SONG_NAME", song.title)
            edit.putString("ARTIST_NAME", song.artist)
            edit.putString("SONG_IMG", song.albumArt)
            edit.putString("SONG_DATA", song.path)
            edit.putInt("SONG_INDEX", MainActivity.songIndex)
            edit.apply()
        }
    }

    /**
     * Java sees this as fetchInstallationToken. The token and the id are awaited one after the
     * other, and each failure becomes an empty string on its own, so the result can hold an id
     * with no token or the reverse. getToken(false) returns a cached token while it is still
     * valid.
     */
    @JvmName("fetchInstallationToken")
    suspend fun createInstallationId(installations: FirebaseInstallationsApi?): InstallationId {
        // The cast sits inside the try, so a wrong FirebaseInstallationsApi type is caught like any
        // fetch failure.
        val authToken = try {
            (installations as FirebaseInstallations).getToken(false).await().token
        } catch (e: Exception) {
            ""
        }
        val fid = try {
            (installations as FirebaseInstallations).id.await()
        } catch (e: Exception) {
            ""
        }
        return InstallationId(fid, authToken)
    }

    /**
     * Tells Glide's FileLoader that open() produces ParcelFileDescriptor data.
     */
    override fun getDataClass(): Class<ParcelFileDescriptor> {
        return ParcelFileDescriptor::class.java
    }

    @Throws(IOException::class)
    override fun close(data: ParcelFileDescriptor) {
        data.close()
    }

    /**
     * Nothing is written into the digest, so the option's value never changes a cache key.
     */
    override fun update(keyBytes: ByteArray, value: Any, digest: MessageDigest) {}

    fun onResult(requestCode: Int, result: Serializable) {}

    /**
     * Type 5 gives a list; every other type gives a LinkedTreeMap.
     */
    override fun construct(): Any {
        return when (type) {
            5 -> ArrayList<Any?>()
            else -> LinkedTreeMap<Any, Any>()
        }
    }

    /**
     * Both Downsampler callbacks do nothing, so decoding goes on without extra work at either
     * point.
     */
    override fun onObtainBounds() {}

    override fun onDecodeComplete(bitmapPool: BitmapPool, downsampled: Bitmap) {}

    @Suppress("UNCHECKED_CAST")
    override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<String, Any> {
        // StringLoader turns the string into a Uri and hands it to the Uri loader built here. Type
        // 24 loads an AssetFileDescriptor; any other type loads an InputStream. The cast is needed
        // because StringLoader's data type differs from Any.
        return when (type) {
            24 -> StringLoader(multiFactory.build(Uri::class.java, AssetFileDescriptor::class.java))
            else -> StringLoader(multiFactory.build(Uri::class.java, InputStream::class.java))
        } as ModelLoader<String, Any>
    }

    override fun teardown() {}

    // Collapses repeated runs of frames, keeping at most ten copies of a repeating run.
    override fun trim(elements: Array<StackTraceElement>): Array<StackTraceElement> {
        // Maps each frame to the index where it was most recently seen; that index marks where a
        // repeat may have begun.
        val seenAt = HashMap<StackTraceElement, Int>()
        val trimmed = arrayOfNulls<StackTraceElement>(elements.size)
        var repeatCount = 1
        var trimmedSize = 0
        var index = 0
        while (index < elements.size) {
            val element = elements[index]
            val previousIndex = seenAt[element]
            var nextIndex: Int
            var windowSize = 0
            var repeated = false
            if (previousIndex != null) {
                // The distance back to the earlier copy is taken as the length of the run that may
                // be repeating, and the check below runs only if a whole run still fits.
                windowSize = index - previousIndex
                if (index + windowSize <= elements.size) {
                    repeated = true
                    for (offset in 0 until windowSize) {
                        if (elements[previousIndex + offset] != elements[index + offset]) {
                            repeated = false
                            break
                        }
                    }
                }
            }
            // Example: A B A B A B C. At index 2, A was seen at 0, so the window is 2, and A B
            // matches A B; it is copied, the count becomes 2 and the loop jumps to 4. Index 4
            // repeats the same way (count 3), then C is kept, and nothing is trimmed. After ten
            // occurrences, later repeats are skipped but not copied.
            if (repeated) {
                if (repeatCount < 10) {
                    System.arraycopy(elements, index, trimmed, trimmedSize, windowSize)
                    trimmedSize += windowSize
                    repeatCount++
                }
                nextIndex = windowSize - 1 + index
            } else {
                trimmed[trimmedSize] = elements[index]
                trimmedSize++
                repeatCount = 1
                nextIndex = index
            }
            seenAt[element] = index
            index = nextIndex + 1
        }
        val result = arrayOfNulls<StackTraceElement>(trimmedSize)
        System.arraycopy(trimmed, 0, result, 0, trimmedSize)
        // When nothing was dropped, the caller gets back the original array rather than the copy.
        if (trimmedSize < elements.size) {
            @Suppress("UNCHECKED_CAST")
            return result as Array<StackTraceElement>
        }
        return elements
    }

    @Throws(FileNotFoundException::class)
    override fun open(file: File): ParcelFileDescriptor {
        // The exception from a missing or unreadable file reaches the caller unchanged.
        return ParcelFileDescriptor.open(file, 268435456)
    }

    override fun transcode(resource: Resource<GifDrawable>, options: Options): Resource<ByteArray> {
        // The GifDrawable's buffer is a read-only view of its decoder's data.
        val buffer = resource.get().buffer
        // Only a writable heap buffer gives access to its backing array. A direct or read-only
        // buffer leaves slice null and takes the copy path.
        val slice: ByteArraySlice? = if (!buffer.isReadOnly && buffer.hasArray()) {
            ByteArraySlice(buffer.array(), buffer.arrayOffset(), buffer.limit())
        } else {
            null
        }
        val bytes: ByteArray
        // The backing array is returned without copying only when the buffer covers all of it,
        // from offset 0 to the array's end. Example: a 100-byte array with limit 60 is copied into
        // a new 60-byte array.
        if (slice != null && slice.offset == 0 && slice.limit == slice.data.size) {
            bytes = buffer.array()
        } else {
            // A read-only duplicate has its own position, so reading from it leaves the drawable's
            // buffer untouched.
            val readOnlyBuffer = buffer.asReadOnlyBuffer()
            bytes = ByteArray(readOnlyBuffer.limit())
            (readOnlyBuffer as Buffer).position(0)
            readOnlyBuffer.get(bytes)
        }
        return BytesResource(bytes)
    }

    /**
     * True only for PrecomputedTextCompat; subclasses may widen this.
     */
    open fun isTextSpanned(sequence: CharSequence?): Boolean {
        return sequence is PrecomputedTextCompat
    }

    /**
     * At the first song this replays index 0 instead of wrapping, while playNext wraps from the
     * last song to 0. songIndex is set before playSongAt because that method reads its labels
     * through MainActivity.songIndex.
     */
    fun playPrevious(context: Context, position: Int, list: ArrayList<*>) {
        val newIndex = if (position == 0) {
            0
        } else {
            position - 1
        }
        MainActivity.songIndex = newIndex
        playSongAt(context, newIndex, list)
        MainActivity.songAdapter.notifyDataSetChanged()
        val playlistAdapter = MainActivity.photoAdapter
        if (playlistAdapter != null) {
            playlistAdapter.notifyDataSetChanged()
        }
        saveSongPrefs(list[MainActivity.songIndex] as Song)
    }

    /**
     * Example: with 5 songs, position 4 moves to 0 and position 2 moves to 3.
     */
    fun playNext(context: Context, position: Int, list: ArrayList<*>) {
        val newIndex = if (position == list.size - 1) {
            0
        } else {
            position + 1
        }
        MainActivity.songIndex = newIndex
        playSongAt(context, newIndex, list)
        MainActivity.songAdapter.notifyDataSetChanged()
        val playlistAdapter = MainActivity.photoAdapter
        if (playlistAdapter != null) {
            playlistAdapter.notifyDataSetChanged()
        }
        saveSongPrefs(list[MainActivity.songIndex] as Song)
    }

    /**
     * Calling reset first returns the player to the idle state, which MediaPlayer requires before
     * setDataSource. started controls only the labels, icons and saved preferences. Saving the
     * queue, writing history, the delayed service runnable and the completion listener all run
     * even when playback failed.
     */
    fun playSong(song: Song, context: Context, list: ArrayList<*>) {
        MainActivity.mediaPlayer.reset()
        var started = true
        try {
            MainActivity.mediaPlayer.setDataSource(song.path)
            // Without audio focus the player is left unprepared and started becomes false.
            if (MainActivity.mediaPlayer != null && AppUtils.mainActivity.requestAudioFocus2()) {
                try {
                    // prepare() is synchronous, so the calling thread waits until the file is
                    // ready.
                    MainActivity.mediaPlayer.prepare()
                    MainActivity.mediaPlayer.start()
                    updateSeekBar()
                } catch (e: Exception) {
                    e.printStackTrace()
                    Toast.makeText(context, context.resources.getString(R.string.corrupt_video), Toast.LENGTH_SHORT).show()
                    started = false
                }
            } else {
                started = false
            }
        } catch (e: IOException) {
            e.printStackTrace()
            Toast.makeText(context, context.resources.getString(R.string.error_playing_music), Toast.LENGTH_SHORT).show()
            started = false
        }
        if (started) {
            val name = song.title
            MainActivity.downSongNameText.text = name
            val artist = song.artist
            MainActivity.downArtistNameText.text = artist
            MainActivity.upSongNameText.text = name
            MainActivity.upArtistNameText.text = artist
            MainActivity.downPlayPauseButton.setImageResource(R.drawable._pause)
            MainActivity.upPlayPauseButton.setImageResource(R.drawable.ic_pause_player)
            saveSongPrefs(song)
        }
        val database = HistoryDbHelper(context)
        database.saveQueue(list)
        database.saveSongList(MainActivity.songList)
        // songList was refilled with the queue, so the cover carousel showing it is refreshed.
        BassBoostHelper.refreshQueue()
        MainActivity.slidedDownLayout.visibility = View.VISIBLE
        // Every call adds one row to recent_history in history.db (schema version 1), stamped with
        // the current time in milliseconds.
        val helper: SQLiteOpenHelper = HistoryDbHelper(context, "history.db", null, 1)
        val writableDatabase = helper.writableDatabase
        val values = ContentValues()
        values.put("songName", song.title)
        values.put("album_id", song.albumId)
        values.put("song_id", song.id)
        values.put("songData", song.path)
        values.put("artistName", song.artist)
        values.put("time_played", System.currentTimeMillis())
        writableDatabase.insert("recent_history", null, values)
        MainActivity.playIcon = R.drawable._pause
        // StartServiceRunnable runs with mode 0 after one second; togglePlayPause uses mode 1.
        Handler().postDelayed(StartServiceRunnable(context, 0), 1000)
        // The completion listener gets mode 0 here; playSongAt registers mode 1.
        MainActivity.mediaPlayer.setOnCompletionListener(PlaybackCompletionListener(this, context, 0))
    }

    /**
     * A position outside the list, or a song without a path, shows a toast and leaves the current
     * song and the UI untouched.
     */
    fun playSongAt(context: Context, position: Int, list: ArrayList<*>) {
        if (position >= 0 && position < list.size) {
            // The player is created on first use, so later calls can reset it without a null
            // check.
            if (MainActivity.mediaPlayer == null) {
                MainActivity.mediaPlayer = MediaPlayer()
            }
            MainActivity.mediaPlayer.reset()
            val path = (list[position] as Song).path
            if (path != null && !path.isEmpty()) {
                try {
                    MainActivity.mediaPlayer.setDataSource(path)
                    AppUtils.currentSongPath = path
                    // Without audio focus the method returns quietly, after setting the data
                    // source and recording currentSongPath.
                    if (MainActivity.mediaPlayer != null && AppUtils.mainActivity.requestAudioFocus2()) {
                        MainActivity.mediaPlayer.prepare()
                        MainActivity.mediaPlayer.start()
                        updateSeekBar()
                    } else {
                        return
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                    Toast.makeText(context, context.resources.getString(R.string.error_playing_music), Toast.LENGTH_SHORT).show()
                    return
                }
                MainActivity.playIcon = R.drawable._pause
                MainActivity.downPlayPauseButton.setImageResource(R.drawable._pause)
                MainActivity.upPlayPauseButton.setImageResource(R.drawable.ic_pause_player)
                // Labels and preferences are read through MainActivity.songIndex, not position, so
                // callers must set songIndex to position first, as playNext and playPrevious do.
                MainActivity.downSongNameText.text = (list[MainActivity.songIndex] as Song).title
                MainActivity.downArtistNameText.text = (list[MainActivity.songIndex] as Song).artist
                MainActivity.upSongNameText.text = (list[MainActivity.songIndex] as Song).title
                MainActivity.upArtistNameText.text = (list[MainActivity.songIndex] as Song).artist
                saveSongPrefs(list[MainActivity.songIndex] as Song)
                MainActivity.playIcon = R.drawable._pause
                // The notification is rebuilt right away here, unlike playSong, which leaves that
                // to its delayed runnable.
                updateNotification(context)
                MainActivity.mediaPlayer.setOnCompletionListener(PlaybackCompletionListener(this, context, 1))
                // SONG_ID is saved in a separate edit, after the fields that saveSongPrefs writes.
                MainActivity.preferences.edit().putString("SONG_ID", (list[MainActivity.songIndex] as Song).id)
                    .apply()
                return
            }
            Toast.makeText(context, "Song data is not available.", Toast.LENGTH_SHORT).show()
            return
        }
        Toast.makeText(context, "Invalid song index.", Toast.LENGTH_SHORT).show()
    }
}

/**
 * A buffer's backing array with the buffer's offset and limit (the role of Glide's private
 * ByteBufferUtil.SafeArray).
 */
private class ByteArraySlice(val data: ByteArray, val offset: Int, val limit: Int)
