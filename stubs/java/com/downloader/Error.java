// Stand-in for PRDownloader (com.mindorks.android:prdownloader): why a download failed: the server answered
// with an error status, or the connection (or the file) failed.
package com.downloader;

public class Error {
    private final boolean serverError;
    private final boolean connectionError;
    private final int responseCode;
    private final String serverErrorMessage;
    private final Throwable connectionException;

    private Error(boolean serverError, boolean connectionError, int responseCode, String serverErrorMessage,
                  Throwable connectionException) {
        this.serverError = serverError;
        this.connectionError = connectionError;
        this.responseCode = responseCode;
        this.serverErrorMessage = serverErrorMessage;
        this.connectionException = connectionException;
    }

    static Error server(int responseCode, String message) {
        return new Error(true, false, responseCode, message, null);
    }

    static Error connection(Throwable cause) {
        return new Error(false, true, 0, null, cause);
    }

    public boolean isServerError() { return serverError; }

    public boolean isConnectionError() { return connectionError; }

    public int getResponseCode() { return responseCode; }

    public String getServerErrorMessage() { return serverErrorMessage; }

    public Throwable getConnectionException() { return connectionException; }

    @Override
    public String toString() {
        return serverError ? "server error " + responseCode + ": " + serverErrorMessage
                : "connection error: " + connectionException;
    }
}
