/*
 * Fields only; checkedItems is indexed by item position, and labelColumn and checkedColumn name
 * cursor columns, used when the items come from a Cursor.
 */
package com.welravan.allformathdvideoplayer;

import android.content.DialogInterface;
import android.view.LayoutInflater;

/**
 * Parameters of an alert dialog's item list (appcompat's AlertController.AlertParams): the
 * inflater, the checked state of each item, the cursor columns that hold an item's label and
 * checked flag, and the listeners called when an item is clicked.
 */
public class DialogParams {
    public LayoutInflater inflater;
    public boolean[] checkedItems;
    public String labelColumn;
    public String checkedColumn;
    public DialogInterface.OnClickListener itemClickListener;
    public DialogInterface.OnMultiChoiceClickListener multiChoiceListener;
    /** When set, clicking an item does not dismiss the dialog. */
    public boolean keepOpenOnClick;
}
