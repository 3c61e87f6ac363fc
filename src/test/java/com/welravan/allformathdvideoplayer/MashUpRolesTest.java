/*
 * Runs on Robolectric and checks each role of the shared classes through its own rule.
 * SortComparator is sorted with its mode numbers: by name, value, file date, path name, id,
 * prefetch priority and view z. TypedWrapper is read to its end, ViewBridge both groups migrations
 * and writes zigzag-encoded protobuf fields, and ActionMessageHandler dispatches messages by what.
 * ScrollHandler updates a FastScroller's thumbs, and ClickHandler posts a dialog's button message
 * and then its dismiss message.
 */
package com.welravan.allformathdvideoplayer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.google.protobuf.CodedOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.TreeMap;

/**
 * The library roles of the merged callback classes that carry a rule of their own.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MashUpRolesTest {
    /**
     * Gives real files whose modification times the date sort can read.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Copies the items so Arrays.asList's fixed list is never sorted in place, then sorts with the
     * comparator for that mode.
     */
    private static List sorted(int mode, Object... items) {
        List list = new ArrayList(Arrays.asList(items));
        Collections.sort(list, new SortComparator(mode));
        return list;
    }

    private static MediaRecord record(String path) {
        MediaRecord record = new MediaRecord();
        record.path = path;
        return record;
    }

    /**
     * Builds a prefetch task; a null recyclerView stands for a cleared task.
     */
    private static LayoutItem task(RecyclerView recyclerView, boolean pinned, int priority, int order) {
        LayoutItem item = new LayoutItem();
        item.recyclerView = recyclerView;
        item.pinned = pinned;
        item.priority = priority;
        item.order = order;
        return item;
    }

    @Test
    public void sortModesOrderByTheirKey() throws Exception {
        // Mode 0 compares strings ignoring case, so "B" sits between "a" and "c".
        assertEquals(Arrays.asList("a", "B", "c"), sorted(0, "c", "a", "B"));

        ProgressItem low = () -> 1;
        ProgressItem high = () -> 9;
        // Mode 5 puts the higher value first.
        assertEquals(Arrays.asList(high, low), sorted(5, low, high));

        File old = folder.newFile("old");
        File recent = folder.newFile("recent");
        old.setLastModified(1_000_000L);
        recent.setLastModified(2_000_000L);
        File missing = new File(folder.getRoot(), "missing");
        // Mode 7 puts the newest file first; the file that does not exist reports a last-modified
        // time of 0 and comes last.
        assertEquals(Arrays.asList(recent, old, missing), sorted(7, missing, old, recent));

        // Only the file name counts, ignoring case: "/y/A.mp4" comes before "/x/b.mp4".
        MediaRecord b = record("/x/b.mp4");
        MediaRecord a = record("/y/A.mp4");
        for (int mode : new int[]{8, 11, 20}) {
            assertEquals(Arrays.asList(a, b), sorted(mode, b, a));
        }
        for (int mode : new int[]{9, 12, 19}) {
            assertEquals(Arrays.asList(b, a), sorted(mode, a, b));
        }

        // Mode 13 orders by mId, smallest first, whatever order the variables were made in.
        SolverVariable second = new SolverVariable(RestrictionLevel.UNKNOWN);
        SolverVariable first = new SolverVariable(RestrictionLevel.UNKNOWN);
        second.mId = 2;
        first.mId = 1;
        assertEquals(Arrays.asList(first, second), sorted(13, second, first));
    }

    @Test
    public void prefetchTasksAndViewsSortByPriority() {
        RecyclerView recyclerView = new RecyclerView(context);
        LayoutItem cleared = task(null, true, 9, 0);
        LayoutItem pinned = task(recyclerView, true, 0, 5);
        LayoutItem urgent = task(recyclerView, false, 7, 3);
        LayoutItem near = task(recyclerView, false, 2, 1);
        LayoutItem far = task(recyclerView, false, 2, 4);
        // Mode 10: the cleared task comes last despite its pinned flag and priority 9, pinned
        // comes first, then higher priority, then lower order for equal priority.
        assertEquals(Arrays.asList(pinned, urgent, near, far, cleared), sorted(10, cleared, far, urgent, near, pinned));

        View flat = new View(context);
        View raised = new View(context);
        View lifted = new View(context);
        raised.setElevation(4f);
        lifted.setElevation(1f);
        lifted.setTranslationZ(5f);
        // Views order by z, elevation plus translationZ, highest first.
        assertEquals(Arrays.asList(lifted, raised, flat), sorted(6, flat, raised, lifted));
    }

    @Test
    public void streamReaderReadsUnsignedBytesUntilTheEnd() throws Exception {
        // Six bytes: readInt takes the first two, high byte first (1 × 256 + 2 = 258), readShort
        // takes 0xFF as unsigned 255, leaving 7, 8, 9.
        TypedWrapper reader = new TypedWrapper(new ByteArrayInputStream(new byte[]{1, 2, (byte) 0xFF, 7, 8, 9}), 0);
        assertEquals(258, reader.readInt());
        assertEquals(255, reader.readShort());
        byte[] buffer = new byte[5];
        // Only three bytes remain, so readBytes returns 3 and leaves the rest of the buffer as it
        // was.
        assertEquals(3, reader.readBytes(5, buffer));
        assertArrayEquals(new byte[]{7, 8, 9, 0, 0}, buffer);
        // At the end both reads throw EndOfStreamException instead of returning short.
        assertThrows(EndOfStreamException.class, reader::readShort);
        assertThrows(EndOfStreamException.class, () -> reader.readBytes(1, buffer));

        // A skip that makes no progress falls back to reading single bytes, up to the end.
        InputStream stalled = new ByteArrayInputStream(new byte[]{1, 2, 3}) {
            @Override
            public synchronized long skip(long n) {
                return 0;
            }
        };
        TypedWrapper skipper = new TypedWrapper(stalled, 0);
        // The first skip moves two bytes one at a time; the second asks for 5 but only one byte is
        // left, so it returns 1.
        assertEquals(2, skipper.skip(2));
        assertEquals(1, skipper.skip(5));
    }

    @Test
    public void migrationsAreKeyedByStartThenSortedByEnd() {
        ViewBridge container = new ViewBridge(20);
        Migration oneToThree = migration(1, 3);
        Migration twoToThree = migration(2, 3);
        Migration oneToTwo = migration(1, 2);
        Migration oneToTwoAgain = migration(1, 2);
        // Two migrations from 1 to 2 are added on purpose, so the later one must replace the
        // earlier.
        container.addMigrations(oneToThree, twoToThree, oneToTwo, oneToTwoAgain);

        // target holds the migrations keyed by start version in the order first seen (1, then 2),
        // each key mapping to a TreeMap keyed by end version.
        LinkedHashMap byStart = (LinkedHashMap) container.target;
        assertEquals(Arrays.asList(1, 2), new ArrayList(byStart.keySet()));
        // Added as 3 then 2, the ends from version 1 still come out sorted, 2 then 3.
        TreeMap fromOne = (TreeMap) byStart.get(1);
        assertEquals(Arrays.asList(2, 3), new ArrayList(fromOne.keySet()));
        assertSame(oneToTwoAgain, fromOne.get(2));
    }

    private static Migration migration(int start, int end) {
        return new Migration(start, end) {
            @Override
            public void migrate(SupportSQLiteDatabase database) {
            }
        };
    }

    @Test
    public void signedFieldsAreZigZagEncoded() throws Exception {
        // Each field here takes one tag byte and one value byte, so three fields fill the six
        // bytes exactly.
        byte[] out = new byte[6];
        CodedOutputStream stream = CodedOutputStream.newInstance(out);
        ViewBridge writer = new ViewBridge(new CodedOutputWriter(stream));
        writer.writeSInt32(1, -1);
        writer.writeSInt64(2, 1);
        writer.writeSInt32(3, -2);
        stream.flush();
        // tag (field << 3), then -1 -> 1, 1 -> 2, -2 -> 3
        assertArrayEquals(new byte[]{8, 1, 16, 2, 24, 3}, out);
    }

    @Test
    public void frameMessagesAreHandledByWhat() {
        List<String> calls = new ArrayList<>();
        ActionHost host = new ActionHost() {
            @Override
            public void handleStarted(ActionPayload payload) {
                calls.add("ready");
            }
        };
        host.listener = payload -> calls.add("clear");
        // The second argument, 3, picks the handler's role as the message dispatcher.
        ActionMessageHandler handler = new ActionMessageHandler(host, 3);
        Message message = Message.obtain();
        message.obj = new ActionPayload() {
        };

        message.what = 1;
        assertTrue(handler.handleMessage(message));
        message.what = 2;
        assertFalse(handler.handleMessage(message));
        message.what = 5;
        assertFalse(handler.handleMessage(message));
        // Across the three messages handleStarted ran once and then the listener once; only what 1
        // counts as handled, and what is left as set.
        assertEquals(Arrays.asList("ready", "clear"), calls);
        assertEquals(5, message.what);
    }

    @Test
    public void fastScrollerShowsThumbsOnlyForLongContent() {
        // Held in an array so the anonymous RecyclerView reads the range the test changes later.
        int[] verticalRange = {4000};
        RecyclerView recyclerView = new RecyclerView(context) {
            @Override
            public int computeVerticalScrollRange() {
                return verticalRange[0];
            }

            @Override
            public int computeVerticalScrollOffset() {
                return 1000;
            }

            @Override
            public int computeHorizontalScrollRange() {
                return 600;
            }
        };
        // setState only records the state, so the test can read it without any drawing.
        FastScroller scroller = new FastScroller() {
            @Override
            public void setState(int state) {
                this.state = state;
            }
        };
        scroller.recyclerView = recyclerView;
        scroller.viewHeight = 1000;
        scroller.viewWidth = 600;
        scroller.scrollThreshold = 48;
        ScrollHandler handler = new ScrollHandler(scroller, 0);

        handler.onScrolled(recyclerView, 0, 10);
        assertTrue(scroller.verticalVisible);
        // The horizontal range 600 equals the view width, so there is nothing to scroll and no
        // thumb.
        assertFalse(scroller.horizontalVisible);
        // Thumb length is 1000 × 1000 / 4000 = 250; its center is 1000 × (1000 + 500) / 4000 =
        // 375, the middle of the visible part scaled to the view.
        assertEquals(375, scroller.verticalThumbPosition);
        assertEquals(250, scroller.verticalThumbLength);
        assertEquals(1, scroller.state);

        verticalRange[0] = 1000;
        // Once the range shrinks to the view height of 1000, the vertical thumb hides and the
        // state drops to 0.
        handler.onScrolled(recyclerView, 0, 0);
        assertFalse(scroller.verticalVisible);
        assertEquals(0, scroller.state);
    }

    @Test
    public void alertButtonSendsItsOwnMessageThenTheDismissMessage() {
        List<Integer> received = new ArrayList<>();
        // Records only each message's what, in arrival order.
        Handler handler = new Handler(Looper.getMainLooper(), message -> received.add(message.what));
        DialogHolder dialog = new DialogHolder();
        dialog.firstButton = new Button(context);
        dialog.secondButton = new Button(context);
        dialog.firstMessage = handler.obtainMessage(7);
        dialog.secondMessage = handler.obtainMessage(8);
        dialog.handler = handler;

        // Both clicks use the same secondMessage, and both are queued before the looper runs.
        new ClickHandler(dialog, 0).onClick(dialog.secondButton);
        new ClickHandler(dialog, 0).onClick(dialog.secondButton);
        shadowOf(Looper.getMainLooper()).idle();
        // Each click delivers the button's own message, 8, and then the dismiss message, 1, so
        // nothing is lost on the second click.
        assertEquals(Arrays.asList(8, 1, 8, 1), received);
    }
}
