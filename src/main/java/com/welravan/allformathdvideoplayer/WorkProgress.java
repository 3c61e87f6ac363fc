/*
 * Pairs a work spec id with its progress data, and neither value can be reassigned.
 */
package com.welravan.allformathdvideoplayer;

import androidx.work.Data;

import kotlin.jvm.internal.Intrinsics;

public final class WorkProgress {
    public final String workSpecId;
    public final Data progress;

    public WorkProgress(String workSpecId, Data progress) {
        // Both arguments are null-checked before any field is set, so a null throws
        // NullPointerException.
        Intrinsics.checkNotNull(workSpecId, "workSpecId");
        Intrinsics.checkNotNull(progress, "progress");
        this.workSpecId = workSpecId;
        this.progress = progress;
    }
}
