/*
 * Lets a thread waiting on the latch wake when a Task finishes. then counts the latch down once
 * and returns null without reading the task's result or error.
 */
package com.welravan.allformathdvideoplayer;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.CountDownLatch;

/**
 * Continuation that releases the latch once the task it follows is done, whatever its outcome.
 * kind is the value its creator passes.
 */
public final class LatchCompleteListener implements Continuation {
    public final CountDownLatch latch;
    public final int kind;

    public LatchCompleteListener(CountDownLatch latch, int kind) {
        this.latch = latch;
        this.kind = kind;
    }

    @Override
    public Object then(Task task) {
        latch.countDown();
        return null;
    }
}
