// Stand-in for PRDownloader (com.mindorks.android:prdownloader): how far a download has come.
package com.downloader;

public class Progress {
    public final long currentBytes;
    /** -1 while the server has not given the length. */
    public final long totalBytes;

    public Progress(long currentBytes, long totalBytes) {
        this.currentBytes = currentBytes;
        this.totalBytes = totalBytes;
    }

    @Override
    public String toString() {
        return "Progress{currentBytes=" + currentBytes + ", totalBytes=" + totalBytes + "}";
    }
}
