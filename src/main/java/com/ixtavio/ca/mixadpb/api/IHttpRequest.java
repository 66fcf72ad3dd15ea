package com.ixtavio.ca.mixadpb.api;

import android.content.Context;

import java.util.Map;

/**
 * Sends the mixed ad request. Returns null when no response could be had.
 */
public interface IHttpRequest {
    IHttpResponse syncPostRequest(Context context, String url, byte[] data, Map<String, String> headers);
}
