// Stand-in for android-http-download-manager (com.coolerfall:android-http-download-manager): one download:
// URL, destination file, retries, progress pace, priority and callback.
package com.coolerfall.download;

import java.util.concurrent.TimeUnit;

public final class DownloadRequest {
    final String url;
    final String destinationFilePath;
    final int retryTime;
    final long retryIntervalMillis;
    final long progressIntervalMillis;
    final Priority priority;
    final int allowedNetworkTypes;
    final DownloadCallback callback;

    private DownloadRequest(Builder b) {
        url = b.url;
        destinationFilePath = b.destinationFilePath;
        retryTime = b.retryTime;
        retryIntervalMillis = b.retryIntervalMillis;
        progressIntervalMillis = b.progressIntervalMillis;
        priority = b.priority;
        allowedNetworkTypes = b.allowedNetworkTypes;
        callback = b.callback;
    }

    public static final class Builder {
        private String url;
        private String destinationFilePath;
        private int retryTime = 1;
        private long retryIntervalMillis = 3000;
        private long progressIntervalMillis = 100;
        private Priority priority = Priority.NORMAL;
        private int allowedNetworkTypes;
        private DownloadCallback callback;

        public Builder url(String url) { this.url = url; return this; }

        public Builder retryTime(int retryTime) { this.retryTime = retryTime; return this; }

        public Builder retryInterval(long interval, TimeUnit unit) {
            this.retryIntervalMillis = unit.toMillis(interval);
            return this;
        }

        public Builder progressInterval(long interval, TimeUnit unit) {
            this.progressIntervalMillis = unit.toMillis(interval);
            return this;
        }

        public Builder priority(Priority priority) { this.priority = priority; return this; }

        public Builder allowedNetworkTypes(int types) { this.allowedNetworkTypes = types; return this; }

        public Builder destinationFilePath(String path) { this.destinationFilePath = path; return this; }

        public Builder downloadCallback(DownloadCallback callback) { this.callback = callback; return this; }

        public DownloadRequest build() {
            if (url == null) throw new IllegalArgumentException("url == null");
            if (destinationFilePath == null) throw new IllegalArgumentException("destinationFilePath == null");
            return new DownloadRequest(this);
        }
    }
}
