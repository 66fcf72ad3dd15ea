package com.obrilor.toolkits.android.tksdk.common;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Sends one GET to a URL and tells whether the server answered 2xx. Used for fire-and-forget
 * report pings; any failure counts as "not ok".
 */
public final class ServerProbe {

    private static final int TIMEOUT_MS = 10_000;

    private ServerProbe() {
    }

    public static boolean ping(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setUseCaches(false);
            connection.setRequestMethod("GET");
            int code = connection.getResponseCode();
            return code >= 200 && code < 300;
        } catch (Exception e) {
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
