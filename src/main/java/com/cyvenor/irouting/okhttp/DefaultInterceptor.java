/*
 * Intercepts OkHttp requests and sends them on unchanged. After the response arrives, it resolves
 * the host through the system resolver and records the IP and timing in an optional ConnectStats.
 * HttpDnsInterceptor overrides intercept to resolve the host first and rewrite the URL instead.
 */
package com.cyvenor.irouting.okhttp;

import com.cyvenor.irouting.okhttp.HttpDnsConnection.ConnectStats;
import com.cyvenor.irouting.utils.LogUtil2;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.regex.Pattern;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class DefaultInterceptor implements Interceptor {
    public static Pattern ipPattern;
    public static String ipRegex;
    public ConnectStats stats;

    static {
        DefaultInterceptor.ipRegex = "(\\d*\\.){3}\\d*";
        DefaultInterceptor.ipPattern = Pattern.compile(DefaultInterceptor.ipRegex);
    }

    public DefaultInterceptor(ConnectStats stats) {
        super();
        this.stats = stats;
    }

    /**
     * Proceeds first and resolves afterwards, so the recorded DNS window covers only the system
     * lookup, not the request. A null stats skips all recording.
     */
    @Override
    public Response intercept(Chain chain) throws IOException {
        long currentTime = System.currentTimeMillis();

        Request request = chain.request();
        String originUrl = request.url().toString();
        String originHost = request.url().host();
        LogUtil2.debug("[httpdns-v1.0.7]", "[DefaultInterceptor]origin url:" + originUrl + ", host:" + originHost);
        // An unchanged copy of the original request is what is sent.
        Request newRequest = request.newBuilder().build();
        LogUtil2.debug("[httpdns-v1.0.7]", "[DefaultInterceptor]newUrl:" + newRequest.url());
        Response response = chain.proceed(newRequest);
        if(this.stats != null) {
            this.stats.dnsStartTime = System.currentTimeMillis();
        }
        // IP-like hosts skip resolution, so stats.ip keeps its previous value for them.
        if(!DefaultInterceptor.ipPattern.matcher(originHost).find()) {
            // A lookup failure is logged and the response of the succeeded request is still
            // returned.
            try {
                String ip = InetAddress.getByName(originHost).getHostAddress();
                LogUtil2.debug("[httpdns-v1.0.7]", "[DefaultInterceptor]InetAddress:" + originHost + "," + ip);
                if(this.stats != null) {
                    this.stats.ip = ip;
                }
            } catch (UnknownHostException e) {
                LogUtil2.debug("[httpdns-v1.0.7]", "[DefaultInterceptor]InetAddress lookup failed:" + originHost);
            }
        }

        // This logged cost spans the whole method, including the network request.
        LogUtil2.debug("[httpdns-v1.0.7]", "[DefaultInterceptor]cost time : " + (System.currentTimeMillis() - currentTime) + "ms");
        if(this.stats != null) {
            this.stats.dnsEndTime = System.currentTimeMillis();
        }

        return response;
    }
}
