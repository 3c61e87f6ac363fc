/*
 * Binds a cursor to a multi-choice dialog list. Each row shows the text from the label column
 * named in DialogParams, and its checked state on the ListView comes from the checked column. Row
 * views are inflated from the DialogHolder's item layout with DialogParams' inflater.
 */
package com.welravan.allformathdvideoplayer;

import android.content.Context;
import android.database.Cursor;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.CursorAdapter;
import android.widget.ListView;

public final class CheckedCursorAdapter extends CursorAdapter {
    public final DialogParams owner;
    public final ListView listView;
    public final DialogHolder params;
    public final int labelColumn;
    public final int checkedColumn;

    public CheckedCursorAdapter(DialogParams dialogParams, ContextThemeWrapper context, Cursor cursor, ListView alertController$RecycleListView, DialogHolder alertParams) {
        // Passing false turns off auto-requery, so changes in the cursor's source do not refresh
        // this adapter on their own.
        super(context, cursor, false);
        this.owner = dialogParams;
        this.listView = alertController$RecycleListView;
        this.params = alertParams;
        Cursor cursor2 = getCursor();
        // Both column indexes are resolved once here; getColumnIndexOrThrow throws
        // IllegalArgumentException if the cursor lacks either named column.
        this.labelColumn = cursor2.getColumnIndexOrThrow(dialogParams.labelColumn);
        this.checkedColumn = cursor2.getColumnIndexOrThrow(dialogParams.checkedColumn);
    }

    @Override
    public final void bindView(View view, Context context, Cursor cursor) {
        ((CheckedTextView) view.findViewById(android.R.id.text1)).setText(cursor.getString(this.labelColumn));
        // Only the integer 1 counts as checked; 0, 2 or any other value clears the check at this
        // position.
        this.listView.setItemChecked(cursor.getPosition(), cursor.getInt(this.checkedColumn) == 1);
    }

    @Override
    public final View newView(Context context, Cursor cursor, ViewGroup viewGroup) {
        return this.owner.inflater.inflate(this.params.itemLayout, viewGroup, false);
    }
}
