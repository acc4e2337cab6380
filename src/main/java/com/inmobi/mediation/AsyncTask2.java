/*
 * Runs a task once on a new thread while a timer races it, and keeps whichever result is set
 * first. Subclasses implement runTask and report through setResult. If no result has arrived after
 * timeoutMillis, the timer posts a result with code 2 and the message "Task timed out". setResult
 * stores only the first result and notifies the listener under a lock, and awaitResult polls until
 * a result exists.
 */
package com.inmobi.mediation;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AsyncTask2<P, R> implements Task2<P, R> {
    /**
     * Read when execute schedules the timer, so setTimeout must be called before execute to take
     * effect.
     */
    protected long timeoutMillis = 1000;
    public TaskListener<R> listener = null;
    private final Object lock = new Object();
    volatile TaskResult<R> result = null;
    private final AtomicBoolean started = new AtomicBoolean(false);

    protected abstract void runTask();

    @Override
    public final void execute() {
        // A second call fails fast with an error result, which setResult drops if a result is
        // already stored.
        if (!started.compareAndSet(false, true)) {
            setResult(TaskResult.<R>error("This task has already been run"));
            return;
        }

        final Timer timeoutTimer = new Timer();
        TimerTask timeoutTask = new TimerTask() {
            public final void run() {
                // This check only skips work. The check inside setResult is what guarantees that
                // the first result wins.
                if (result == null) {
                    // If in timeout, create a time out result.
                    setResult(new TaskResult<R>((byte)2, "Task timed out"));
                }
                timeoutTimer.cancel();
            }
        };
        timeoutTimer.schedule(timeoutTask, timeoutMillis);
        Thread taskThread = new Thread(new Runnable() {
            public final void run() {
                runTask();
            }
        });
        taskThread.start();
    }

    public final boolean isRunning() {
        // False before execute, and false once any result is stored, including a timeout.
        return started.get() && result == null;
    }

    public final Task2<P, R> setTimeout(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
        return this;
    }

    public final TaskResult<R> awaitResult() {
        while (true) {
            TaskResult<R> result = this.result;
            if (result != null) {
                return result;
            }

            try {
                // Polls every 50 ms. An interrupt stores an interrupted result unless one already
                // exists, and the next pass returns whatever result is stored.
                Thread.sleep(50);
            } catch (InterruptedException e) {
                setResult(TaskResult.<R>interrupted("Thread to wait for result was interrupted"));
            }
        }
    }

    public final void setResult(TaskResult<R> result) {
        synchronized (lock) {
            if (this.result == null) {
                this.result = result;

                final TaskListener<R> listener = this.listener;
                if (listener != null) {
                    listener.onResult(result);
                }
            }
        }
    }
}
