package com.ixtavio.ca.biz.cmn.splash.feature.apiimpl.loader.base;

import android.content.Context;

import com.ixtavio.ca.mixadpb.api.IHttpRequest;
import com.ixtavio.ca.mixadpb.api.IHttpResponse;
import com.ixtavio.cmn.func.mixnet.api.MixNet;
import com.ixtavio.cmn.func.mixnet.api.NetRequest;
import com.ixtavio.cmn.func.mixnet.api.NetResponse;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Sends the splash ad request for the mixed ad loader through the SDK's network (MixNet), as a
 * POST. Null when no response could be had.
 */
public class MixAdCallback implements IHttpRequest {
    private static final String[] HEADERS = {"Content-Type", "Content-Encoding", "Content-Length"};

    @Override
    public IHttpResponse syncPostRequest(Context context, String url, byte[] data, Map<String, String> headers) {
        final NetResponse response = MixNet.getInstance().execSync(context, new NetRequest.Builder()
                .setHttpMethod("POST")
                .setUrl(url)
                .setHeaderMap(headers)
                .setData(data != null ? data : new byte[0])
                .build());
        if (response == null) {
            return null;
        }
        final Map<String, String> responseHeaders = new HashMap<>();
        if (response.headers != null) {
            for (String name : HEADERS) {
                String value = response.headers.get(name);
                if (value != null) {
                    responseHeaders.put(name, value);
                }
            }
        }
        return new IHttpResponse() {
            @Override
            public InputStream getInputStream() {
                return response.inputStream;
            }

            @Override
            public Map<String, String> getResponseHeaders() {
                return responseHeaders;
            }

            @Override
            public int getCode() {
                return response.code;
            }

            @Override
            public String getErrMsg() {
                return response.errMsg;
            }

            @Override
            public void close() {
                response.close();
            }
        };
    }
}
