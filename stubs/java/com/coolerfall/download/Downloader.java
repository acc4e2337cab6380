// Stand-in for android-http-download-manager (com.coolerfall:android-http-download-manager): the HTTP client
// a download reads through. One instance serves one download at a time; copy() gives a fresh one.
package com.coolerfall.download;

import java.io.IOException;
import java.io.InputStream;

public interface Downloader {
    /** Opens the URL; returns the HTTP status code. */
    int start(String url) throws IOException;

    /** Length of the body, -1 when not given. */
    long contentLength();

    InputStream byteStream() throws IOException;

    void close();

    Downloader copy();
}
