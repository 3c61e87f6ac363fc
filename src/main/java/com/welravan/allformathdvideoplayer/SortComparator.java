/*
 * A single Comparator whose sortMode, fixed at construction, picks one of many unrelated
 * orderings. These cover strings ignoring case, Song or MediaRecord file names ascending or
 * descending, progress, view z, file modification time, LayoutItem ranking, SolverVariable id,
 * Message time and Song title. Any unlisted mode orders ItemState by mode. Each mode casts both
 * arguments to its own type, so an instance must only sort elements of that type, or a
 * ClassCastException is thrown.
 */
package com.welravan.allformathdvideoplayer;

import android.os.Message;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.Comparator;

public final class SortComparator implements Comparator {

    public final int sortMode;
    /**
     * A shared instance for mode 0, case-insensitive String order.
     */
    public static final SortComparator ignoreCaseOrder = new SortComparator(0);

    public SortComparator(int i) {
        this.sortMode = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.sortMode) {
            case 0:
                return ((String) obj).compareToIgnoreCase((String) obj2);
            case 1:
                // Modes 1, 3 and 17 compare only the last path segment, ignoring case, so
                // "/x/b.mp3" sorts before "/a/C.mp3". Modes 2, 4 and 18 swap the arguments to sort
                // descending.
                return new File(((Song) obj).path).getName().compareToIgnoreCase(new File(((Song) obj2).path).getName());
            case 2:
                return new File(((Song) obj2).path).getName().compareToIgnoreCase(new File(((Song) obj).path).getName());
            case 3:
                return new File(((Song) obj).path).getName().compareToIgnoreCase(new File(((Song) obj2).path).getName());
            case 4:
                return new File(((Song) obj2).path).getName().compareToIgnoreCase(new File(((Song) obj).path).getName());
            case 5:
                // Sorts progress in descending order. For 80 against 30 this gives 30 - 80 = -50,
                // so 80 comes first.
                return ((ProgressItem) obj2).getProgress() - ((ProgressItem) obj).getProgress();
            case 6:
                float elevation = ViewCompat.getZ((View) obj);
                float elevation2 = ViewCompat.getZ((View) obj2);
                // Highest z (elevation plus translationZ) first. A NaN z fails both tests and so
                // compares equal to anything.
                if (!(elevation > elevation2)) {
                    return elevation < elevation2 ? 1 : 0;
                }
                return -1;
            case 7:
                File file = (File) obj;
                File file2 = (File) obj2;
                // Newest first: the file with the later lastModified gets -1 and sorts ahead.
                if (file.lastModified() < file2.lastModified()) {
                    return 1;
                }
                return file.lastModified() > file2.lastModified() ? -1 : 0;
            case 8:
                MediaRecord mediaRecord = (MediaRecord) obj;
                MediaRecord mediaRecord2 = (MediaRecord) obj2;
                // Modes 8, 11 and 20 sort MediaRecord file names ascending, ignoring case. Modes
                // 9, 12 and 19 swap the arguments to sort descending.
                return new File(mediaRecord.path).getName().compareToIgnoreCase(new File(mediaRecord2.path).getName());
            case 9:
                MediaRecord mediaRecord4 = (MediaRecord) obj;
                MediaRecord mediaRecord5 = (MediaRecord) obj2;
                return new File(mediaRecord5.path).getName().compareToIgnoreCase(new File(mediaRecord4.path).getName());
            case 10:
                // Items with a null recyclerView go last. If only the first is null the result is
                // 1; if only the second is null, the switch breaks to the final -1. Otherwise
                // pinned items come before unpinned ones, then higher priority first (5 before 3),
                // then lower order first.
                LayoutItem layoutItem = (LayoutItem) obj;
                LayoutItem layoutItem2 = (LayoutItem) obj2;
                View view = layoutItem.recyclerView;
                int i = 0;
                int i2 = view == null ? 1 : 0;
                RecyclerView recyclerView = layoutItem2.recyclerView;
                int i3 = recyclerView == null ? 1 : 0;
                if (i2 != i3) {
                    if (view == null) {
                        return 1;
                    }
                } else {
                    boolean z = layoutItem.pinned;
                    boolean z2 = layoutItem2.pinned;
                    return z != z2 ? z ? -1 : 1 : layoutItem2.priority - layoutItem.priority != 0 ? layoutItem2.priority - layoutItem.priority : layoutItem.order - layoutItem2.order != 0 ? layoutItem.order - layoutItem2.order : 0;
                }
                break;
            case 11:
                MediaRecord mediaRecord3 = (MediaRecord) obj;
                MediaRecord mediaRecord22 = (MediaRecord) obj2;
                return new File(mediaRecord3.path).getName().compareToIgnoreCase(new File(mediaRecord22.path).getName());
            case 12:
                MediaRecord mediaRecord6 = (MediaRecord) obj;
                MediaRecord mediaRecord7 = (MediaRecord) obj2;
                return new File(mediaRecord7.path).getName().compareToIgnoreCase(new File(mediaRecord6.path).getName());
            case 13:
                // Ascending mId, using the same subtraction as the progress mode.
                return ((SolverVariable) obj).mId - ((SolverVariable) obj2).mId;
            case 14:
                // Compares Message.getWhen() times. The same boxed object gives 0; otherwise
                // Long.compareTo puts earlier times first.
                Comparable when = ((Message) obj).getWhen();
                Long when2 = ((Message) obj2).getWhen();
                return when == when2 ? 0 : when.compareTo(when2);
            case 15:
                // Modes 15 and 16 use case-sensitive title order, so "Zed" sorts before "abc"
                // because 'Z' (90) is below 'a' (97).
                return ((Song) obj).title.compareTo(((Song) obj2).title);
            case 16:
                return ((Song) obj).title.compareTo(((Song) obj2).title);
            case 17:
                return new File(((Song) obj).path).getName().compareToIgnoreCase(new File(((Song) obj2).path).getName());
            case 18:
                Song song = (Song) obj;
                Song song2 = (Song) obj2;
                return new File(song2.path).getName().compareToIgnoreCase(new File(song.path).getName());
            case 19:
                MediaRecord mediaRecord8 = (MediaRecord) obj;
                MediaRecord mediaRecord9 = (MediaRecord) obj2;
                return new File(mediaRecord9.path).getName().compareToIgnoreCase(new File(mediaRecord8.path).getName());
            case 20:
                return new File(((MediaRecord) obj).path).getName().compareToIgnoreCase(new File(((MediaRecord) obj2).path).getName());
            default:
                // Every mode not listed above, including negative ones, orders ItemState by
                // ascending mode.
                ItemState itemState = (ItemState) obj;
                ItemState itemState2 = (ItemState) obj2;
                return itemState.mode - itemState2.mode;
        }
        // Reached only from mode 10 when the first item has a recyclerView and the second does
        // not, which places the first item ahead.
        return -1;
    }
}
