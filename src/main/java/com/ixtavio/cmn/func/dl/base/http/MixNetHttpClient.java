/*
 * Performs a blocking GET through the MixNet library and exposes the single response it holds.
 * Headers set before connect and those passed to it go into one map. Each getter falls back to a
 * default when no response exists yet: "" for messages and headers, null for the stream and -1 for
 * length and code.
 */
package com.ixtavio.cmn.func.dl.base.http;

import android.content.Context;

import com.ixtavio.cmn.func.mixnet.api.IResponseHeaders;
import com.ixtavio.cmn.func.mixnet.api.MixNet;
import com.ixtavio.cmn.func.mixnet.api.NetRequest;
import com.ixtavio.cmn.func.mixnet.api.NetResponse;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class MixNetHttpClient implements HttpClient {
    private NetResponse response;
    private Map<String, String> requestHeaders = new HashMap<>();

    @Override
    public InputStream connect(Context context, String url, RequestHeaders headers) {
        if (headers.headers!=null) {
            // Passed headers are added after setHeader values, so a name in both takes the passed
            // value. The map is kept, so headers from earlier connects on this instance stay.
            requestHeaders.putAll(headers.headers);
        }
        NetRequest request = new NetRequest.Builder().setUrl(url).setHeaderMap(requestHeaders).setHttpMethod("GET").build();
        // Runs synchronously, so connect blocks the calling thread until the response arrives.
        response = MixNet.getInstance().execSync(context, request);
        return getInputStream();
    }

    @Override
    public String getErrorMessage() {
        return response != null ? response.errMsg : "";
    }

    @Override
    public InputStream getInputStream() {
        return response != null ? response.inputStream : null;
    }

    @Override
    public long getContentLength() {
        return response != null ? response.contentLength : -1L;
    }

    @Override
    public void setHeader(String name, String value) {
        requestHeaders.put(name, value);
    }

    @Override
    public void close() {
        // Closing leaves the response referenced, so the getters still return its code and headers
        // afterwards.
        if (response != null) response.close();
    }

    @Override
    public String getHeader(String name) {
        if (response != null) {
            IResponseHeaders responseHeaders = response.headers;
            if (responseHeaders != null) {
                return responseHeaders.get(name);
            }
        }
        return "";
    }

    @Override
    public int getResponseCode() {
        if (response != null) {
            return response.code;
        } else {
            return -1;
        }
    }

    /**
     * Factory for the base client of DelegatingHttpClient; each create returns a new, unconnected
     * instance.
     */
    public static class MixNetHttpClientFactory implements HttpClientFactory {

        @Override
        public HttpClient create() {
            return new MixNetHttpClient();
        }
    }
}
