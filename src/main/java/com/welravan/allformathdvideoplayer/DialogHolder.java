/*
 * Fields only, with no behaviour; each button is paired by position with the message beside it,
 * first with first and so on, and all start null until the dialog is built.
 */
package com.welravan.allformathdvideoplayer;

import android.os.Handler;
import android.os.Message;
import android.widget.Button;

import androidx.appcompat.app.AppCompatDialog;

/**
 * State of an alert dialog's controller: the dialog, its three buttons with the message each one
 * sends when clicked, and the handler that receives the dismiss message (what == 1).
 */
public class DialogHolder {
    public AppCompatDialog dialog;
    public Button firstButton;
    public Message firstMessage;
    public Button secondButton;
    public Message secondMessage;
    public Button thirdButton;
    public Message thirdMessage;
    public Handler handler;
    /** Layout of one row of the dialog's item list. */
    public int itemLayout;
}
