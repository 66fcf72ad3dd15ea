package com.cyvenor.data.aphone.request.bean;

/**
 * Outcome of one report request: resultCode 0 on HTTP 200, -1 otherwise; the HTTP status, a
 * message and the response body.
 */
public class HttpResult2 {
    public int resultCode;
    public int httpStatus;
    public String message;
    public String data;
    /** The URL the request ended at and its HTTP method (ReportTask's requests through HttpTask). */
    public String finalUrl;
    public String method;
}
