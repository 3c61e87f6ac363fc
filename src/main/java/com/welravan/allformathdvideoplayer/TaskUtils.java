/*
 * Blocks the calling thread until a Play services Task finishes or a timeout passes. A
 * single-thread executor, wrapped so its settings cannot be changed, runs the continuation that
 * receives the latch, and a JVM shutdown hook is given that executor. On success the method
 * returns. If the task was canceled it throws CancellationException, if it completed with a
 * failure it throws IllegalStateException, and otherwise it throws TimeoutException.
 */
package com.welravan.allformathdvideoplayer;

import android.os.Looper;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicLong;

public abstract class TaskUtils {
    public static final ExecutorService executor;

    static {
        AtomicLong atomicLong = new AtomicLong(1L);
        NamedThreadFactory2 s = new NamedThreadFactory2(atomicLong);
        // The queue is unbounded, so rejection only happens after shutdown, and DiscardPolicy then
        // drops the continuation without throwing.
        ThreadPoolExecutor.DiscardPolicy policy = new ThreadPoolExecutor.DiscardPolicy(
                
        );
        // One thread and zero keep-alive means continuations run one at a time, in submission
        // order.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue(), s, policy);
        ThreadPoolExecutor executorService = threadPoolExecutor;
        ExecutorService unconfigurableExecutorService = Executors.unconfigurableExecutorService(executorService);

        ExecutorService executor2 = unconfigurableExecutorService;
        TimeUnit seconds = TimeUnit.SECONDS;
        Runtime.getRuntime().addShutdownHook(new Thread(new ExecutorCloser(executor2, seconds), "Crashlytics Shutdown Hook for awaitEvenIfOnMainThread task continuation executor"));
        executor = executor2;
    }

    public static void awaitTask(Task task) throws InterruptedException, TimeoutException {
        CountDownLatch countDownLatch = new CountDownLatch(1);

        LatchCompleteListener latchCompleteListener = new LatchCompleteListener(countDownLatch, 25);
        LatchCompleteListener latchCompleteListener2 = latchCompleteListener;
        task.continueWith(executor, latchCompleteListener2);

        // The main thread waits 3000 ms, other threads 4000 ms.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            // Currently on the main thread
            long l = 3000L;
            TimeUnit milliseconds = TimeUnit.MILLISECONDS;
            countDownLatch.await(l, milliseconds);
        } else {
            long l = 4000L;
            TimeUnit milliseconds = TimeUnit.MILLISECONDS;
            countDownLatch.await(l, milliseconds);
        }

        // The outcome is read from the task, not from await's return value, so a task that
        // finishes just after the timeout still counts.
        if (task.isSuccessful()) {
            // Completed successfully
            task.getResult();
            return;
        }

        if (task.isCanceled()) {
            // Task is canceled, so throw an exception
            throw new CancellationException("Task is already canceled");
        }

        // Checked after isCanceled because a canceled task also reports complete.
        if (task.isComplete()) {
            // Task is complete, so throw an exception
            throw new IllegalStateException(task.getException());
        }

        // Did not complete successfully, but did not throw an exception either?
        // Time must have elapsed
        throw new TimeoutException();
    }
}
