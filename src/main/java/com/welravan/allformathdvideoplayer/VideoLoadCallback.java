/*
 * Callback with two outcomes: an exception on failure, or the loaded list.
 */
package com.welravan.allformathdvideoplayer;

import java.util.ArrayList;

public interface VideoLoadCallback {
    void onError(Exception exception);

    void onSuccess(ArrayList arrayList);
}
