package com.welravan.allformathdvideoplayer;

public interface CompletionListener {

    /**
     * Receives the id of the work and whether it needs rescheduling.
     */
    void onResult(WorkGenerationalId workGenerationalId, boolean needsReschedule);

}
