// Stand-in for android-http-download-manager (com.coolerfall:android-http-download-manager): a Downloader
// over an OkHttp client.
package com.coolerfall.download;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class OkHttpDownloader implements Downloader {
    private final OkHttpClient client;
    private Response response;

    private OkHttpDownloader(OkHttpClient client) {
        this.client = client;
    }

    public static OkHttpDownloader create(OkHttpClient client) {
        return new OkHttpDownloader(client);
    }

    @Override
    public int start(String url) throws IOException {
        response = client.newCall(new Request.Builder().url(url).build()).execute();
        return response.code();
    }

    @Override
    public long contentLength() {
        return response == null || response.body() == null ? -1 : response.body().contentLength();
    }

    @Override
    public InputStream byteStream() throws IOException {
        if (response == null || response.body() == null) throw new IOException("no response body");
        return response.body().byteStream();
    }

    @Override
    public void close() {
        if (response != null) response.close();
        response = null;
    }

    @Override
    public Downloader copy() {
        return new OkHttpDownloader(client);
    }
}
