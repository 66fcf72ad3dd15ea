/*
 * Presents one HttpClient that connects, follows redirects and retries. It owns a base client from
 * a factory and, after a redirect that ended in success, an override client installed by its
 * redirect handler. Every response read goes to the override when it is set and to the base
 * otherwise. connect fills the response state that the getters read, and an exception from the
 * handler ends connect.
 */
package com.ixtavio.cmn.func.dl.base.http;

import android.content.Context;
import android.text.TextUtils;

import com.ixtavio.cmn.func.dl.base.utils.HttpUtils;

import java.io.InputStream;

/**
 * 通用的Http客户端代理
 */
public class DelegatingHttpClient implements HttpClient {
    private HttpClient client;
    private RedirectHandler redirectHandler;
    private HttpClient overrideClient;
    /**
     * Decremented by the loop in connect; starting at 2, it allows up to four connection attempts.
     */
    private int retryCount = 2;

    public DelegatingHttpClient(HttpClientFactory factory) {
        client = factory.create();
        redirectHandler = new DefaultRedirectHandler();
    }

    @Override
    public void setHeader(String name, String value) {
        // Request headers go only to the base client; redirect hops get theirs from the
        // RequestHeaders passed to connect.
        client.setHeader(name, value);
    }

    @Override
    public String getErrorMessage() {
        return overrideClient != null ? overrideClient.getErrorMessage() : client.getErrorMessage();
    }

    @Override
    public InputStream getInputStream() {
        return overrideClient != null ? overrideClient.getInputStream() : client.getInputStream();
    }

    @Override
    public int getResponseCode() {
        return overrideClient != null ? overrideClient.getResponseCode() : client.getResponseCode();
    }

    @Override
    public long getContentLength() {
        long contentLength = overrideClient != null ? overrideClient.getContentLength() : client.getContentLength();
        // -1 means the length is unknown; a partial response may still carry the total in
        // Content-Range.
        if (contentLength == -1L) {
            contentLength = HttpUtils.parseContentRangeLength(getHeader("Content-Range"));
        }
        return contentLength;
    }

    /**
     * @return 返回真实MIME
     */
    public String getContentType() {
        String contentType = getHeader("Content-Type");
        if (!TextUtils.isEmpty(contentType)) {
            // Drops parameters, so "text/html; charset=utf-8" gives "text/html". The length check
            // matters because ";".split(";") yields an empty array.
            String[] separators = contentType.split(";");
            if (separators.length > 0) {
                return separators[0];
            }
        }
        return "";
    }

    /**
     * 返回断点续传
     */
    public boolean isRangeSupported() {
        if (getResponseCode() == 206) {
            return true;
        }
        // Otherwise only an exact, case-sensitive "bytes" in Accept-Ranges counts.
        return "bytes".equals(getHeader("Accept-Ranges"));
    }

    @Override
    public InputStream connect(Context context, String url, RequestHeaders headers) {
        // 根据需要定义最大重试次数
        do {
            client.connect(context, url, headers);
            // Passing this lets the handler clear and set the override on this delegate. The
            // handler reads the base client's code and may throw DlException, which leaves
            // connect.
            redirectHandler.handleRedirects(context, this, url, headers);
            // A successful code with a null stream counts as a failure and is retried.
            if (HttpUtils.isSuccessful(getResponseCode())) {
                InputStream is = getInputStream();
                if (is != null) {
                    return is;
                }
            }
            // Trace with retryCount 2: each failed attempt closes its clients, and the loop
            // condition moves the count 2→1, 1→0 and 0→-1. The fourth failed attempt skips the
            // close, so its response code and error message stay readable, and connect returns
            // null.
            if (retryCount >= 0) {
                if (overrideClient != null) {
                    overrideClient.close();
                    overrideClient = null;
                }
                client.close();
            }
        } while (retryCount-- >= 0);
        return null;
    }

    @Override
    public void close() {
        // When an override exists, the base client was already closed during redirect handling, so
        // only the override needs closing.
        if (overrideClient != null) {
            overrideClient.close();
        } else {
            client.close();
        }
    }

    @Override
    public String getHeader(String name) {
        return overrideClient != null ? overrideClient.getHeader(name) : client.getHeader(name);
    }

    public void setOverrideClient(HttpClient overrideClient) {
        // Ignoring this keeps the delegate from forwarding every call to itself and recursing
        // without end.
        if (this != overrideClient) {
            this.overrideClient = overrideClient;
        }
    }

    public String getFileName() {
        return HttpUtils.parseContentDisposition(getHeader("Content-Disposition"));
    }

    /**
     * Returns the last Location the handler followed, or "" when the latest connect saw no
     * redirect.
     */
    public String getRedirectLocation() {
        return redirectHandler.getLocation();
    }
}
