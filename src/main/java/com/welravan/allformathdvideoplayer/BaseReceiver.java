/*
 * Abstract BroadcastReceiver base with no code of its own; subclasses must supply onReceive.
 */
package com.welravan.allformathdvideoplayer;

import android.content.BroadcastReceiver;

public abstract class BaseReceiver extends BroadcastReceiver {}
