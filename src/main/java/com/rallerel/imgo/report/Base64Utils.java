package com.rallerel.imgo.report;

import com.cyvenor.task.http.HttpParams;

import java.util.Map;

/**
 * Turns the report parameters that ReportClient posts into request parameters.
 */
public final class Base64Utils {

    private Base64Utils() {
    }

    /**
     * Returns null for a null map (the caller then sends nothing), else parameters holding each
     * entry of the map.
     */
    public static HttpParams toHttpParams(Map<String, String> params) {
        if (params == null) {
            return null;
        }
        HttpParams httpParams = new HttpParams();
        httpParams.putParams(params);
        return httpParams;
    }
}
