package com.renvivel.netlib.base;

/**
 * Outcome of one request: the HTTP status (-1 when none arrived), the failure if any, and the
 * parsed envelope when the body was one.
 */
public class NetworkResponse<T> {

    private final int statusCode;
    private final Exception error;
    private final FzHttpResponseObject response;
    private final String url;

    public NetworkResponse(int statusCode, Exception error, FzHttpResponseObject response, String url) {
        this.statusCode = statusCode;
        this.error = error;
        this.response = response;
        this.url = url;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public Exception getError() {
        return error;
    }

    public FzHttpResponseObject getResponse() {
        return response;
    }

    public String getUrl() {
        return url;
    }
}
