package com.cyvenor.task.http;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * What happened to one request: the URLs tried, the HTTP status, the raw body, the error, and the
 * duration of each attempt (step 1 is the first attempt) in milliseconds.
 */
public class HttpTraceObject {
    private String url;
    private String finalUrl;
    private String method;
    private int httpStatus;
    private String response;
    private Throwable exception;
    private java.util.Map<String, List<String>> responseHeader;
    private final List<Long> stepDurations = new ArrayList<>();

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFinalUrl() {
        return finalUrl;
    }

    public void setFinalUrl(String finalUrl) {
        this.finalUrl = finalUrl;
    }

    /** The HTTP method the request went out with (GET, POST, ...). */
    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public int getHttpStatus() {
        return httpStatus;
    }

    public void setHttpStatus(int httpStatus) {
        this.httpStatus = httpStatus;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    /** The response's headers, name to values. */
    public java.util.Map<String, List<String>> getResponseHeader() {
        return responseHeader;
    }

    public void setResponseHeader(java.util.Map<String, List<String>> responseHeader) {
        this.responseHeader = responseHeader;
    }

    public Throwable getException() {
        return exception;
    }

    public void setException(Throwable exception) {
        this.exception = exception;
    }

    public synchronized void addStepDuration(long ms) {
        stepDurations.add(ms);
    }

    /** Duration of attempt number step (from 1), 0 when there was no such attempt. */
    public synchronized long getStepDuration(int step) {
        int index = step - 1;
        return index >= 0 && index < stepDurations.size() ? stepDurations.get(index) : 0;
    }

    public synchronized int getStepCount() {
        return stepDurations.size();
    }

    @NonNull
    @Override
    public synchronized String toString() {
        return "HttpTraceObject{url=" + url + ", finalUrl=" + finalUrl + ", httpStatus=" + httpStatus
                + ", steps=" + stepDurations + ", exception=" + exception + '}';
    }
}
