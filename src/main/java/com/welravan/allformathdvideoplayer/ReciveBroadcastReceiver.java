/*
 * Reads the long "send_data" extra from a received broadcast, keeps it in a field and starts a new
 * AdTimer with it, 1000L and 1. A broadcast without extras does nothing, and a bundle lacking the
 * key yields 0.
 */
package com.welravan.allformathdvideoplayer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ReciveBroadcastReceiver extends BroadcastReceiver {
    public long sendData;

    @Override
    public final void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            sendData = bundle.getLong("send_data");
            new AdTimer(sendData, 1000L, 1).start();
        }
    }

}
