package com.ixtavio.cmn.biz.web.cache.api;

/**
 * One web resource to preload into the WebView cache: its url and, optionally, the md5 the
 * downloaded file must have (null or empty: not checked).
 */
public class CacheResourceRequest {
    public final String url;
    public final String md5;

    public CacheResourceRequest(String url, String md5) {
        this.url = url;
        this.md5 = md5;
    }

    public CacheResourceRequest(String url) {
        this(url, null);
    }

    @Override
    public String toString() {
        return "CacheResourceRequest{url=" + url + ", md5=" + md5 + '}';
    }
}
