/*
 * Checks that RegexMatchRangeIterator yields the ranges of text lying between the matches a
 * TextSource.Finder reports, plus the tail after the last match. A finder returns the match start
 * and length as a Pair, or null when there is none.
 */
package com.welravan.allformathdvideoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.Pair;
import kotlin.ranges.IntRange;

import org.junit.Test;

public class RegexMatchRangeIteratorTest {
    private static List<String> spans(String text, TextSource.Finder finder) {
        RegexMatchRangeIterator it = new RegexMatchRangeIterator(new TextSource(text, finder));
        List<String> spans = new ArrayList<>();
        while (it.hasNext()) {
            IntRange range = it.next();
            spans.add(range.getFirst() + ".." + range.getLast());
        }
        // Once drained, the iterator must stay empty, and next must throw rather than hand back a
        // stale range.
        assertFalse(it.hasNext());
        assertThrows(NoSuchElementException.class, it::next);
        return spans;
    }

    @Test
    public void yieldsTheSpansBetweenMatchesAndTheTail() {
        TextSource.Finder commas = (text, start) -> {
            int index = text.toString().indexOf(',', start);
            return index < 0 ? null : new Pair<>(index, 1);
        };

        // Commas at 1, 3 and 4 give a, b, then an empty span 4..3 (first past last) between the
        // adjacent commas, then c.
        assertEquals(List.of("0..0", "2..2", "4..3", "5..5"), spans("a,b,,c", commas));
        assertEquals(List.of("0..2"), spans("abc", commas));
    }

    @Test
    public void zeroLengthMatchResumesOnePositionLater() {
        TextSource.Finder everywhere = (text, start) -> start <= text.length() ? new Pair<>(start, 0) : null;

        // Empty matches fall at 0, 1 and 2. Each span starts where the last match ended, while the
        // search resumes one further on. That gives 0..-1, 0..0, 1..1 and the empty tail 2..1.
        assertEquals(List.of("0..-1", "0..0", "1..1", "2..1"), spans("ab", everywhere));
    }
}
