/*
 * Handler callback whose behaviour depends on kind. Kind 0 rewrites message code 1 to 0 and lets
 * the handler carry on. Any other kind recycles the Glide Resource carried by message 1 and
 * consumes that message.
 */
package com.welravan.allformathdvideoplayer;

import android.os.Handler;
import android.os.Message;

import com.bumptech.glide.load.engine.Resource;

public final class MessageCallback implements Handler.Callback {
    public final int kind;

    public MessageCallback(int kind) {

        this.kind = kind;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        switch (kind) {

            case 0: {
                if (msg.what == 1) {
                    msg.what = 0;
                }
                // Returning false passes the message on to the Handler's own handleMessage, now
                // with what set to 0.
                return false;
            }

            default: {
                // Message 1 carries a resource to recycle on this thread
                if (msg.what == 1) {
                    ((Resource) msg.obj).recycle();
                    return true;
                }
                return false;
            }

        }
    }

}
