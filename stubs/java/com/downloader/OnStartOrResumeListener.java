// Stand-in for PRDownloader (com.mindorks.android:prdownloader): a download began, told on the main thread.
package com.downloader;

public interface OnStartOrResumeListener {
    void onStartOrResume();
}
