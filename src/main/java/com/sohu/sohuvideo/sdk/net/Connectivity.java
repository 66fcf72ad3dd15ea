package com.sohu.sohuvideo.sdk.net;

import android.content.Context;
import android.text.TextUtils;

/**
 * The device's network state as the SDK's HTTP client needs it: the HTTP proxy in use, which
 * Android publishes as the http.proxyHost / http.proxyPort system properties.
 */
public class Connectivity {

    private static final Connectivity INSTANCE = new Connectivity();

    private Connectivity() {
    }

    public static Connectivity getInstance() {
        return INSTANCE;
    }

    /** {host, port} of the current HTTP proxy, or null when no proxy is set. */
    public String[] getCurrentProxy(Context context) {
        String host = System.getProperty("http.proxyHost");
        String port = System.getProperty("http.proxyPort");
        if (TextUtils.isEmpty(host)) {
            return null;
        }
        if (TextUtils.isEmpty(port)) {
            port = "80";
        }
        return new String[]{host, port};
    }
}
