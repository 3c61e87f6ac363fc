/*
 * Handles two kinds of click. Kinds 0 and 1 handle the confirm button of a rename dialog: they
 * hide the keyboard, dismiss the dialog, check the typed name, and then pass it to a ListAdapter
 * rename method. Kind 0 expects a FragmentActivity host and kind 1 a plain Activity. Any other
 * kind dispatches an android:onClick handler by name. The Method and Context for that handler are
 * looked up on the first click and cached in payload and context.
 */
package com.welravan.allformathdvideoplayer;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ActionClickListener2
        implements View.OnClickListener {

    /**
     * Selects the branch: 0 and 1 are the rename variants, and every other value is onClick
     * dispatch. The two-argument constructor always uses 2.
     */
    public final int kind;
    /**
     * Holds the ListAdapter for the rename kinds. For dispatch it is null until the first click,
     * then holds the Context where the handler was found.
     */
    public Object context;
    /**
     * Holds the MediaRecord to rename, or for dispatch the cached Method, which stays null until
     * it has been resolved.
     */
    public Object payload;
    public final View view;
    /**
     * Holds the rename Dialog for kinds 0 and 1, or the handler method name String for dispatch.
     */
    public final Object target;

    public ActionClickListener2(
            androidx.recyclerview.widget.RecyclerView.Adapter owner,
            EditText view, Dialog target, MediaRecord item, int kind) {
        this.kind = kind;
        this.context = owner;
        this.view = view;
        this.target = target;
        this.payload = item;
    }

    /**
     * Leaves context and payload null, so the first click runs the lookup walk.
     */
    public ActionClickListener2(View view, String target) {
        this.kind = 2;
        this.view = view;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                ListAdapter owner = (ListAdapter) context;
                androidx.fragment.app.FragmentActivity host =
                        (androidx.fragment.app.FragmentActivity)
                                owner.host;
                EditText editText = (EditText) this.view;
                ListAdapter.hideKeyboardFromFragment(editText, host);
                ((Dialog) target).dismiss();
                String text = editText.getText().toString();
                // Empty input only shows a toast, and no rename happens.
                if (text == null || text.isEmpty()) {
                    Toast.makeText((androidx.fragment.app.FragmentActivity) owner.host, "No Name Found", Toast.LENGTH_SHORT).show();
                } else if (text.startsWith(" ")) {
                    Toast.makeText((androidx.fragment.app.FragmentActivity) owner.host, "White space not allow", Toast.LENGTH_SHORT).show();
                } else {
                    // String.replace removes every occurrence, so "clip.mp4" becomes "clip" and
                    // "a.mp4b.mp4" becomes "ab".
                    if (text.contains(".mp4")) {
                        text = text.replace(".mp4", "");
                    }
                    ListAdapter.renameVideoFromFragment(owner, text, (MediaRecord) payload);
                }
                break;
            }
            case 1: {
                ListAdapter owner = (ListAdapter) context;
                // Same validation as kind 0, but the host is used as a plain Activity.
                Activity activity =
                        owner.host;
                EditText editText = (EditText) this.view;
                ListAdapter.hideKeyboard(editText, activity);
                Dialog dialog = (Dialog) target;
                if (dialog != null) {
                    dialog.dismiss();
                }
                String text = editText.getText().toString();
                if (text == null || text.isEmpty()) {
                    Toast.makeText(owner.host, "No Name Found", Toast.LENGTH_SHORT).show();
                } else if (text.startsWith(" ")) {
                    Toast.makeText(owner.host, "White space not allow", Toast.LENGTH_SHORT).show();
                } else {
                    if (text.contains(".mp4")) {
                        text = text.replace(".mp4", "");
                    }
                    ListAdapter.renameVideo(owner, text, (MediaRecord) payload);
                }
                break;
            }
            default: {
                // Resolve the android:onClick handler by walking up the context chain.
                if ((Method) payload == null) {
                    View declaringView = this.view;
                    // The walk starts at the view's own context. Each step moves to the base
                    // context of a ContextWrapper, so an Activity behind wrapper contexts is still
                    // reached.
                    Context candidate = declaringView.getContext();
                    while (true) {
                        if (candidate == null) {
                            // When the chain is exhausted, the error adds the id's resource entry
                            // name, unless the id is -1 (View.NO_ID).
                            int id = declaringView.getId();
                            String idText = (id == -1) ? ""
                                    : " with id '" + declaringView.getContext().getResources().getResourceEntryName(id) + "'";
                            throw new IllegalStateException(new StringBuilder("Could not find method ")
                                    .append((String) target)
                                    .append("(View) in a parent or ancestor Context for android:onClick attribute defined on view ")
                                    .append(declaringView.getClass()).append(idText).toString());
                        }
                        try {
                            // Restricted contexts are skipped without a lookup.
                            boolean restricted = candidate.isRestricted();
                            if (!restricted) {
                                // getMethod finds only public methods, inherited ones included. A
                                // NoSuchMethodException falls through to the next context.
                                Method method = candidate.getClass().getMethod((String) target, View.class);
                                if (method != null) {
                                    // Caching the Method and its Context means later clicks skip
                                    // the walk.
                                    payload = method;
                                    context = candidate;
                                    break;
                                }
                            }
                        } catch (NoSuchMethodException ignored) {
                        }
                        if (candidate instanceof ContextWrapper) {
                            candidate = ((ContextWrapper) candidate).getBaseContext();
                        } else {
                            // A context that is not a wrapper ends the chain, so the next pass
                            // throws.
                            candidate = null;
                        }
                    }
                }
                // The handler is invoked with the clicked view from onClick's parameter. Access
                // and invocation failures are rethrown as IllegalStateException.
                try {
                    ((Method) payload).invoke((Context) context, view);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException("Could not execute non-public method for android:onClick", e);
                } catch (InvocationTargetException e) {
                    throw new IllegalStateException("Could not execute method for android:onClick", e);
                }
                break;
            }
        }
    }
}
