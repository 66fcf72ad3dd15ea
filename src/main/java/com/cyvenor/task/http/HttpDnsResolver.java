package com.cyvenor.task.http;

import android.content.Context;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import okhttp3.Dns;

/**
 * Host lookup for the SDK's HTTP client. Lookups go to the system resolver; a host that does not
 * resolve raises {@link UnknownHostException} as usual.
 */
public class HttpDnsResolver implements Dns {

    private final Context context;

    private HttpDnsResolver(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    public static HttpDnsResolver create(Context context) {
        return new HttpDnsResolver(context);
    }

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        return Dns.SYSTEM.lookup(hostname);
    }
}
