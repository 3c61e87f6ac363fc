/*
 * Checks MutablePreferences. Setting null removes the key; a stored set is a read-only copy that
 * later changes to the caller's set don't reach. The constructor's flag makes every write throw
 * IllegalStateException. Equality and hashCode depend on the entries alone, and toString prints
 * one indented entry per line in the order they were set here.
 */
package com.welravan.allformathdvideoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import androidx.datastore.preferences.core.Preferences;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class MutablePreferencesTest {
    private static final Preferences.Key NAME = new Preferences.Key("name");
    private static final Preferences.Key TAGS = new Preferences.Key("tags");

    @Test
    public void nullRemovesAKeyAndSetsAreStoredAsReadOnlyCopies() {
        MutablePreferences prefs = new MutablePreferences(false);
        prefs.setValue(NAME, "a");
        // null removes the entry rather than storing a null value, as the containsKey check
        // confirms.
        prefs.setValue(NAME, null);
        assertNull(prefs.getValue(NAME));
        assertFalse(prefs.map.containsKey(NAME));

        Set<String> tags = new HashSet<>(Arrays.asList("x"));
        prefs.setValue(TAGS, tags);
        // The caller's set changes after it was stored, but the stored value still holds only x.
        tags.add("y");
        assertEquals(new HashSet<>(Arrays.asList("x")), prefs.getValue(TAGS));
    }

    @Test(expected = UnsupportedOperationException.class)
    public void aStoredSetCannotBeChanged() {
        MutablePreferences prefs = new MutablePreferences(false);
        prefs.setValue(TAGS, new HashSet<>(Arrays.asList("x")));
        ((Set) prefs.getValue(TAGS)).add("y");
    }

    @Test(expected = IllegalStateException.class)
    public void writesAreRefusedOnceTheFlagIsSet() {
        new MutablePreferences(true).setValue(NAME, "a");
    }

    @Test
    public void equalityIgnoresTheFlagAndToStringListsEntriesInOrder() {
        MutablePreferences open = new MutablePreferences(false);
        open.setValue(NAME, "a");
        // Values of other types can sit beside strings: the integer 2 prints as 2.
        open.setValue(TAGS, 2);
        // Built from open's map but with the flag set, so it can be read and compared but not
        // written.
        MutablePreferences frozen = new MutablePreferences(open.map, true);
        assertEquals(open, frozen);
        assertEquals(open.hashCode(), frozen.hashCode());
        assertEquals("{\n  name = a,\n  tags = 2\n}", open.toString());
    }
}
