/*
 * Holds an HTTP reply's reason text, status code and body; isSuccess is true only for status 200.
 */
package com.inmobi.mediation;

import java.net.HttpURLConnection;

public final class ApiResponse {

    public final String payload;
    private final String reason;
    private final int statusCode;

    static int baseErrorCode =  10001;

    public ApiResponse(String reason, int statusCode, String payload) {
        this.reason = reason;
        this.statusCode = statusCode;
        this.payload = payload;
    }

    public final boolean isSuccess() {
        return statusCode == HttpURLConnection.HTTP_OK;
    }
}
