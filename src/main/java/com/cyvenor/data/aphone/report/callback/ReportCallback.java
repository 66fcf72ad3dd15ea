package com.cyvenor.data.aphone.report.callback;

/**
 * The outcome of one big-data report: the server's answer, or the error (its code, the runtime
 * code and the message).
 */
public interface ReportCallback {
    void onFailure(int eventId, int intVal, String strVal);

    void onSuccess(Object object);
}
