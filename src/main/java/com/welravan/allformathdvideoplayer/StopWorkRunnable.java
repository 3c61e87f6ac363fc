package com.welravan.allformathdvideoplayer;

import java.util.Set;

public final class StopWorkRunnable implements Runnable {
    public final Processor processor;
    public final boolean stopInForeground;
    public final WorkToken token;
    public final int startId;

    public StopWorkRunnable(Processor processor, WorkToken workToken, boolean z, int i) {
        Preconditions2.checkNotNull(processor, "processor");
        Preconditions2.checkNotNull(workToken, "token");
        this.processor = processor;
        this.token = workToken;
        this.stopInForeground = z;
        this.startId = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Early exits leave this block, so the stop is skipped but the trailing code still runs.
        stop:
        {
            // A foreground stop removes the worker whether or not it runs in the foreground and
            // whatever token started it.
            if (this.stopInForeground) {
                Processor processor = this.processor;
                WorkToken workToken = this.token;
                int i = this.startId;
                processor.getClass();
                String workSpecId = workToken.id.workSpecId;
                WorkSpec workSpec;
                // The worker is removed while the lock is held, and stopped after the lock is
                // released.
                synchronized (processor.lock) {
                    workSpec = processor.removeWorker(workSpecId);
                }
                Processor.stopWorker(workSpec, i);
            } else {
                Processor processor2 = this.processor;
                WorkToken workToken2 = this.token;
                int i2 = this.startId;
                processor2.getClass();
                String workSpecId2 = workToken2.id.workSpecId;
                WorkSpec workSpec2;
                synchronized (processor2.lock) {
                    // Work running in the foreground is left alone here.
                    if (processor2.foregroundWorkers.get(workSpecId2) != null) {
                        ExecutorHolder.get().getClass();
                        break stop;
                    }
                    // A stop is made only if this exact token is still registered for the id; a
                    // stale or unknown token leaves the worker running.
                    Set set = (Set) processor2.workRuns.get(workSpecId2);
                    if (set == null || !set.contains(workToken2)) {
                        break stop;
                    }
                    workSpec2 = processor2.removeWorker(workSpecId2);
                }
                Processor.stopWorker(workSpec2, i2);
            }
        }
        ExecutorHolder executorHolder = ExecutorHolder.get();
        ExecutorHolder.createTag("StopWorkRunnable");
        WorkGenerationalId workGenerationalId = this.token.id;
        executorHolder.getClass();
    }
}
