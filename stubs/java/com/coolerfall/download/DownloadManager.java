// Stand-in for android-http-download-manager (com.coolerfall:android-http-download-manager): runs downloads on
// a thread pool (higher priority first), writes each to its destination file through a .tmp file, retries
// failed attempts, and tells the request's callback on the main thread.
package com.coolerfall.download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class DownloadManager {
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    private final Downloader downloader;
    private final ThreadPoolExecutor executor;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<Integer, Task> tasks = new ConcurrentHashMap<>();

    private DownloadManager(Builder b) {
        downloader = b.downloader;
        executor = new ThreadPoolExecutor(b.threadPoolSize, b.threadPoolSize, 30, TimeUnit.SECONDS,
                new PriorityBlockingQueue<>());
        executor.allowCoreThreadTimeOut(true);
    }

    /** Queues the download; returns its id. */
    public int add(DownloadRequest request) {
        Task task = new Task(NEXT_ID.getAndIncrement(), request, downloader.copy());
        tasks.put(task.id, task);
        executor.execute(task);
        return task.id;
    }

    /** Stops the download with this id; its callback hears nothing more. */
    public void cancel(int downloadId) {
        Task task = tasks.remove(downloadId);
        if (task != null) {
            task.cancelled = true;
            executor.remove(task);
        }
    }

    /** Cancels every download and stops the pool's threads; the manager takes no more downloads. */
    public void release() {
        for (Task task : tasks.values()) task.cancelled = true;
        tasks.clear();
        executor.shutdownNow();
    }

    private final class Task implements Runnable, Comparable<Task> {
        final int id;
        final DownloadRequest request;
        final Downloader downloader;
        volatile boolean cancelled;

        Task(int id, DownloadRequest request, Downloader downloader) {
            this.id = id;
            this.request = request;
            this.downloader = downloader;
        }

        @Override
        public int compareTo(Task other) {
            int byPriority = other.request.priority.compareTo(request.priority);
            return byPriority != 0 ? byPriority : Integer.compare(id, other.id);
        }

        @Override
        public void run() {
            int statusCode = 0;
            String message = null;
            for (int attempt = 0; attempt <= request.retryTime && !cancelled; attempt++) {
                if (attempt > 0) {
                    post(cb -> cb.onRetry(id));
                    try {
                        Thread.sleep(request.retryIntervalMillis);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
                try {
                    statusCode = downloader.start(request.url);
                    if (statusCode < 200 || statusCode >= 300) {
                        message = "HTTP " + statusCode;
                        continue;
                    }
                    write();
                    if (!cancelled) post(cb -> cb.onSuccess(id, request.destinationFilePath));
                    tasks.remove(id);
                    return;
                } catch (IOException | RuntimeException e) {
                    message = e.toString();
                } finally {
                    downloader.close();
                }
            }
            tasks.remove(id);
            if (cancelled) return;
            int code = statusCode;
            String msg = message;
            post(cb -> cb.onFailure(id, code, msg));
        }

        private void write() throws IOException {
            long total = downloader.contentLength();
            post(cb -> cb.onStart(id, total));
            File target = new File(request.destinationFilePath);
            File parent = target.getParentFile();
            if (parent != null && !parent.isDirectory() && !parent.mkdirs()) throw new IOException("cannot make " + parent);
            File temp = new File(target.getPath() + ".tmp");
            long written = 0;
            long lastReport = 0;
            try (InputStream in = downloader.byteStream(); OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    if (cancelled) throw new IOException("cancelled");
                    out.write(buffer, 0, n);
                    written += n;
                    long now = System.currentTimeMillis();
                    if (now - lastReport >= request.progressIntervalMillis) {
                        lastReport = now;
                        long w = written;
                        post(cb -> cb.onProgress(id, w, total));
                    }
                }
            } catch (IOException e) {
                temp.delete();
                throw e;
            }
            if (target.exists() && !target.delete()) throw new IOException("cannot replace " + target);
            if (!temp.renameTo(target)) throw new IOException("cannot rename " + temp + " to " + target);
        }

        private void post(CallbackCall call) {
            DownloadCallback callback = request.callback;
            if (callback == null) return;
            main.post(() -> {
                if (!cancelled) call.on(callback);
            });
        }
    }

    private interface CallbackCall {
        void on(DownloadCallback callback);
    }

    public static final class Builder {
        private Downloader downloader;
        private int threadPoolSize = 3;

        public Builder context(Context context) {
            return this;
        }

        public Builder downloader(Downloader downloader) {
            this.downloader = downloader;
            return this;
        }

        public Builder threadPoolSize(int size) {
            this.threadPoolSize = Math.max(1, size);
            return this;
        }

        public DownloadManager build() {
            if (downloader == null) throw new IllegalStateException("a downloader is required");
            return new DownloadManager(this);
        }
    }
}
