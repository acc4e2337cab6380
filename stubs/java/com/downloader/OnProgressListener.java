// Stand-in for PRDownloader (com.mindorks.android:prdownloader): bytes received so far, told on the main thread.
package com.downloader;

public interface OnProgressListener {
    void onProgress(Progress progress);
}
