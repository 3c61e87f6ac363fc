/*
 * When a rename dialog is dismissed, hides the soft keyboard for its EditText through the
 * adapter's host and then clears the field's focus. Kind 0 casts the host to FragmentActivity and
 * uses the fragment helper. Every other kind uses the host as a plain Activity.
 */
package com.welravan.allformathdvideoplayer;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

public final class FocusClearDismissListener
        implements DialogInterface.OnDismissListener {

    public final int kind;
    public final androidx.recyclerview.widget.RecyclerView.Adapter owner;
    public final EditText editText;

    public FocusClearDismissListener(
            androidx.recyclerview.widget.RecyclerView.Adapter owner, EditText view, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.editText = view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        switch (kind) {
            case 0: {
                // This cast requires the adapter's host to be a FragmentActivity, otherwise it
                // throws ClassCastException.
                androidx.fragment.app.FragmentActivity host =
                        (androidx.fragment.app.FragmentActivity)
                                ((ListAdapter) owner).host;
                ListAdapter.hideKeyboardFromFragment(editText, host);
                // Focus is cleared after the keyboard is hidden, so the field does not keep focus
                // once the dialog is gone.
                editText.clearFocus();
                break;
            }
            default: {
                Activity activity =
                        ((ListAdapter) owner).host;
                ListAdapter.hideKeyboard(editText, activity);
                editText.clearFocus();
            }
        }
    }
}
