package com.obrilor.toolkits.android.tksdk.http;

import java.net.URL;

public class HttpResponse2 {

    public final URL url;
    public final int statusCode;
    public final byte[] body;

    public HttpResponse2(URL url, int statusCode, byte[] body) {
        this.url = url;
        this.statusCode = statusCode;
        this.body = body;
    }

    public boolean isSuccess() {
        return 200 == statusCode && null != body;
    }
}
