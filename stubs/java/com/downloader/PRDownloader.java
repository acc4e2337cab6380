// Stand-in for PRDownloader (com.mindorks.android:prdownloader): downloads a URL into dirPath/fileName.
package com.downloader;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class PRDownloader {
    private static ExecutorService executor;

    private PRDownloader() {}

    /** Sets up the threads downloads run on. */
    public static synchronized void initialize(Context context) {
        if (executor == null) executor = Executors.newFixedThreadPool(3);
    }

    static synchronized ExecutorService executor() {
        if (executor == null) executor = Executors.newFixedThreadPool(3);
        return executor;
    }

    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }
}
