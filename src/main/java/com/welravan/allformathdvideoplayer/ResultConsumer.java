/*
 * Consumes a FontResult in one of two ways set by kind: kind 0 hands it to a FontResultTarget, and
 * any other kind treats target as a key and delivers the result to every callback queued under it
 * in FontFetcher.pendingCallbacks.
 */
package com.welravan.allformathdvideoplayer;

import androidx.collection.SimpleArrayMap;
import androidx.core.util.Consumer;

import java.util.ArrayList;

public final class ResultConsumer implements Consumer {
    public final int kind;
    public final Object target;

    public ResultConsumer(Object target, int mode) {
        this.kind = mode;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                FontResult fontResult = (FontResult) obj;
                if (fontResult == null) {
                    // A null result is reported as failure code -3 so the target never receives
                    // null.
                    fontResult = new FontResult(-3);
                }
                ((FontResultTarget) this.target).setResult(fontResult);
                return;
            default:
                FontResult fontResult2 = (FontResult) obj;
                ArrayList arrayList;
                synchronized (FontFetcher.lock) {
                    SimpleArrayMap callbackMap = FontFetcher.pendingCallbacks;
                    arrayList = (ArrayList) callbackMap.getOrDefault((String) this.target, null);
                    if (arrayList == null) {
                        return;
                    }
                    // The list is removed under the lock, so a second accept for the same key
                    // finds nothing and returns.
                    callbackMap.remove((String) this.target);
                }
                // Callbacks run outside the lock.
                for (int i = 0; i < arrayList.size(); i++) {
                    ((Consumer) arrayList.get(i)).accept(fontResult2);
                }
        }
    }
}
