package com.welravan.allformathdvideoplayer;

import android.os.Handler;

import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

/**
 * An {@link java.util.concurrent.Executor} that runs items on a {@link
 * android.os.Handler}.
 */
public final class HandlerExecutor implements Executor {
    public final Object target;
    public final int kind;

    public HandlerExecutor(Object object, int type) {
        kind = type;
        target = object;
    }

    @Override
    public void execute(Runnable runnable) {
        // Kind 0 means target is a Handler. Any other kind means target is a
        // WorkManagerTaskExecutor, whose main-thread executor posts to its main-thread handler.
        switch (kind) {
            case 0: {
                // Throws NullPointerException for a null runnable before anything is posted.
                runnable.getClass();
                Handler handler = (Handler) target;
                // post returns false once the handler's looper is quitting, and that is reported
                // as a rejection.
                if (!handler.post(runnable)) {
                    throw new RejectedExecutionException(handler + " is shutting down");
                }
                break;
            }
            default: {
                ((WorkManagerTaskExecutor) target).getMainThreadExecutor().execute(runnable);
                break;
            }
        }
    }
}
