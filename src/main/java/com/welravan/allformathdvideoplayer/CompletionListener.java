/*
 * Callback that receives a work generational id and whether that work needs rescheduling.
 */
package com.welravan.allformathdvideoplayer;

import androidx.work.impl.model.WorkGenerationalId;

public interface CompletionListener {

    void onResult(WorkGenerationalId workGenerationalId, boolean needsReschedule);

}
