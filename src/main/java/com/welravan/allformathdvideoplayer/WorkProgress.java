package com.welravan.allformathdvideoplayer;

public final class WorkProgress {
    public final String workSpecId;
    public final ProgressData progress;

    /**
     * Both values are checked before assignment and stay fixed afterwards.
     */
    public WorkProgress(String workSpecId, ProgressData progress) {
        Preconditions2.checkNotNull(workSpecId, "workSpecId");
        Preconditions2.checkNotNull(progress, "progress");
        this.workSpecId = workSpecId;
        this.progress = progress;
    }
}
