package com.welravan.allformathdvideoplayer;

import androidx.work.Logger;
import androidx.work.impl.Processor;
import androidx.work.impl.StartStopToken;
import androidx.work.impl.model.WorkGenerationalId;

import kotlin.jvm.internal.Intrinsics;

public final class StopWorkRunnable implements Runnable {
    public final Processor processor;
    public final boolean stopInForeground;
    public final StartStopToken token;
    public final int startId;

    public StopWorkRunnable(Processor processor, StartStopToken workToken, boolean z, int i) {
        Intrinsics.checkNotNullParameter(processor, "processor");
        Intrinsics.checkNotNullParameter(workToken, "token");
        this.processor = processor;
        this.token = workToken;
        this.stopInForeground = z;
        this.startId = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // A foreground stop removes the worker whether or not it runs in the foreground and
        // whatever token started it.
        if (this.stopInForeground) {
            Processor processor = this.processor;
            StartStopToken workToken = this.token;
            int i = this.startId;
            processor.getClass();
            // The worker is removed while the lock is held, and stopped after the lock is
            // released.
            processor.stopForegroundWork(workToken, i);
        } else {
            Processor processor2 = this.processor;
            StartStopToken workToken2 = this.token;
            int i2 = this.startId;
            processor2.getClass();
            // Work running in the foreground is left alone here. A stop is made only if this exact
            // token is still registered for the id; a stale or unknown token leaves the worker
            // running.
            processor2.stopWork(workToken2, i2);
        }
        Logger executorHolder = Logger.get();
        Logger.tagWithPrefix("StopWorkRunnable");
        WorkGenerationalId workGenerationalId = this.token.getId();
        executorHolder.getClass();
    }
}
