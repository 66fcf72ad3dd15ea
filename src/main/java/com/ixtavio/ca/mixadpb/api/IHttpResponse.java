package com.ixtavio.ca.mixadpb.api;

import java.io.InputStream;
import java.util.Map;

/**
 * An HTTP response of the mixed ad request; close() releases it.
 */
public interface IHttpResponse {
    InputStream getInputStream();

    Map<String, String> getResponseHeaders();

    int getCode();

    String getErrMsg();

    void close();
}
