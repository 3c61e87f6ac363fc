/*
 * Handles the Done key in a rename field. Each mode hides the keyboard, dismisses the dialog,
 * checks the typed name and passes it to a ListAdapter rename method. Mode 0 treats the host as a
 * FragmentActivity and uses the fragment variants. Other modes use the plain Activity host, allow
 * a null dialog and call renameVideo.
 */
package com.welravan.allformathdvideoplayer;

import android.app.Activity;
import android.app.Dialog;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final int mode;
    public final Dialog dialog;
    public final EditText editText;
    public final MediaRecord item;
    public final RecyclerView.Adapter owner;

    public EditorActionListener(RecyclerView.Adapter adapter, EditText editText, Dialog dialog, MediaRecord mediaRecord, int i) {
        this.mode = i;
        this.owner = adapter;
        this.editText = editText;
        this.dialog = dialog;
        this.item = mediaRecord;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        switch (this.mode) {
            case 0: {
                // 6 is EditorInfo.IME_ACTION_DONE; any other action returns false so the default
                // editor handling still runs.
                if (i == 6) {
                    ListAdapter adapter = (ListAdapter) this.owner;
                    FragmentActivity host = (FragmentActivity) adapter.host;
                    ListAdapter.hideKeyboardFromFragment(this.editText, host);
                    this.dialog.dismiss();
                    String obj = this.editText.getText().toString();
                    // A rejected name only shows a toast; the dialog has already been dismissed,
                    // so the user must reopen it to retry.
                    if (obj == null || obj.isEmpty()) {
                        Toast.makeText(host, "No Name Found", Toast.LENGTH_SHORT).show();
                    } else if (obj.startsWith(" ")) {
                        Toast.makeText(host, "White space not allow", Toast.LENGTH_SHORT).show();
                    } else {
                        // Every ".mp4" is removed, not only a trailing one: "a.mp4b.mp4" becomes
                        // "ab".
                        if (obj.contains(".mp4")) {
                            obj = obj.replace(".mp4", "");
                        }
                        ListAdapter.renameVideoFromFragment(adapter, obj, this.item);
                    }
                    // Returning true consumes the Done action.
                    return true;
                }
                return false;
            }
            default: {
                if (i == 6) {
                    ListAdapter adapter = (ListAdapter) this.owner;
                    Activity host = adapter.host;
                    ListAdapter.hideKeyboard(this.editText, host);
                    Dialog dialog = this.dialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    String obj = this.editText.getText().toString();
                    if (obj == null || obj.isEmpty()) {
                        Toast.makeText(adapter.host, "No Name Found", Toast.LENGTH_SHORT).show();
                    } else if (obj.startsWith(" ")) {
                        Toast.makeText(adapter.host, "White space not allow", Toast.LENGTH_SHORT).show();
                    } else {
                        if (obj.contains(".mp4")) {
                            obj = obj.replace(".mp4", "");
                        }
                        ListAdapter.renameVideo(adapter, obj, this.item);
                    }
                    return true;
                }
                return false;
            }
        }
    }
}
