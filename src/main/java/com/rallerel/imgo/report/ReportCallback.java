package com.rallerel.imgo.report;

/** The answer to a report that the report client posted. */
public interface ReportCallback {
    /** The server's whole response body. */
    void onResponse(String result);

    void onFailure(int errorCode, int runtimeCode, String errorText, Throwable throwable);
}
