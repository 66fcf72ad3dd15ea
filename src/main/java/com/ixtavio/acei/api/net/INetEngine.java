package com.ixtavio.acei.api.net;

import android.content.Context;

import java.util.Map;

/**
 * Sends one HTTP request for the loader. A null response means the request could not be made.
 */
public interface INetEngine {
    NetResponse doRequest(Context context, String url, byte[] requestBody, Map<String, String> headers);
}
