/*
 * Checks TextReceiveContent on an EditText. Clipboard content replaces the selection with the
 * first clip item and adds each later item after a newline, and the method returns null once it
 * has used everything. Content from an input method is returned as is, leaving the text unchanged.
 */
package com.welravan.allformathdvideoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.ClipData;
import android.widget.EditText;

import androidx.core.view.ContentInfoCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TextReceiveContentTest {
    /**
     * A two-item clip, so the joining of later items shows.
     */
    private static ClipData clip(String first, String second) {
        ClipData clip = ClipData.newPlainText("label", first);
        clip.addItem(new ClipData.Item(second));
        return clip;
    }

    @Test
    public void firstItemReplacesTheSelectionAndLaterItemsFollowOnNewLines() {
        EditText editText = new EditText(RuntimeEnvironment.getApplication());
        editText.setText("hello world");
        // A reversed selection is ordered before it is replaced.
        editText.setSelection(11, 6);
        // Selection 6..11 is world. There replaces it, and again follows on a new line.
        ContentInfoCompat payload = new ContentInfoCompat.Builder(clip("there", "again"), ContentInfoCompat.SOURCE_CLIPBOARD).build();

        assertNull(new TextReceiveContent().onReceiveContent(editText, payload));
        assertEquals("hello there\nagain", editText.getText().toString());
    }

    @Test
    public void inputMethodContentIsHandedBackUntouched() {
        EditText editText = new EditText(RuntimeEnvironment.getApplication());
        editText.setText("hello");
        ContentInfoCompat payload = new ContentInfoCompat.Builder(clip("a", "b"), ContentInfoCompat.SOURCE_INPUT_METHOD).build();

        // Returning the same payload leaves it for the default handling, and the text is
        // untouched.
        assertSame(payload, new TextReceiveContent().onReceiveContent(editText, payload));
        assertEquals("hello", editText.getText().toString());
    }
}
