/*
 * Rewrites each request so it goes to an IP chosen by a native HTTP DNS query instead of the
 * system resolver. For every request it records the host in HttpDnsDomains and looks up the best
 * IP for the current carrier and network type from NetworkInfo2. If the answer looks like an IPv4
 * address, it puts that IP in the URL and sends the original name in the Host header. The query
 * time is stored in the optional ConnectStats before the request proceeds.
 */
package com.cyvenor.irouting.okhttp;

import com.cyvenor.irouting.HttpDnsDomains;
import com.cyvenor.irouting.okhttp.HttpDnsConnection.ConnectStats;
import com.cyvenor.irouting.net.NetworkInfo2;
import com.cyvenor.irouting.utils.JniHttpdns;
import com.cyvenor.irouting.utils.LogUtil2;

import java.util.regex.Pattern;

import okhttp3.Request;
import okhttp3.Response;

public class HttpDnsInterceptor extends DefaultInterceptor {
    public static Pattern hostIpPattern;
    public static String hostIpRegex;
    /**
     * Static, so every interceptor instance overwrites this with the URL it last rewrote.
     */
    public static String replacedUrl;

    static {
        HttpDnsInterceptor.hostIpRegex = "(\\d*\\.){3}\\d*";
        HttpDnsInterceptor.hostIpPattern = Pattern.compile(HttpDnsInterceptor.hostIpRegex);
    }

    public HttpDnsInterceptor(ConnectStats stats) {
        super(stats);
    }

    public static String replaceHostWithIp(String url, String host, String ip) throws HttpDnsException {
        if(url == null) {
            LogUtil2.error("[httpdns-v1.0.7]", "URL NULL");
            throw new HttpDnsException("url is null");
        }

        if(host == null) {
            LogUtil2.error("[httpdns-v1.0.7]", "host NULL");
            throw new HttpDnsException("host is null");
        }

        if(ip == null) {
            LogUtil2.error("[httpdns-v1.0.7]", "ip NULL");
            throw new HttpDnsException("ip is null");
        }

        // replaceFirst takes the host as a regular expression and changes only the first match, so
        // a host repeated in the path stays unchanged.
        String ipUrl = url.replaceFirst(host, ip);
        LogUtil2.debug("[httpdns-v1.0.7]", "ipUrl : " + ipUrl);
        return ipUrl;
    }

    @Override
    public Response intercept(Chain chain) {
        if(this.stats != null) {
            this.stats.dnsStartTime = System.currentTimeMillis();
        }

        Request request = chain.request();
        String originUrl = request.url().toString();
        String originHost = request.url().host();
        // The return value is ignored; a full or duplicate list does not stop the lookup.
        HttpDnsDomains.addDomain(originHost);
        LogUtil2.debug("[httpdns-v1.0.7]", "origin url:" + originUrl + ", origin host:" + originHost);
        Request.Builder builder = request.newBuilder();
        if(!HttpDnsInterceptor.hostIpPattern.matcher(originHost).find()) {
            // The native query is keyed by host, carrier name and network type name, so the chosen
            // IP can differ per network.
            String hostIp = new String(JniHttpdns.getInstance().http_query_bestip(originHost, NetworkInfo2.getInstance().carrierName, NetworkInfo2.getInstance().networkTypeName));
            if(this.stats != null) {
                this.stats.ip = hostIp;
            }

            LogUtil2.debug("[httpdns-v1.0.7]", "use hostIp:" + hostIp);
            // Only an IP-like answer is used; any other result leaves the request URL untouched.
            if(HttpDnsInterceptor.hostIpPattern.matcher(hostIp).find()) {
                try {
                    HttpDnsInterceptor.replacedUrl = HttpDnsInterceptor.replaceHostWithIp(originUrl, originHost, hostIp);
                    builder.url(HttpDnsInterceptor.replacedUrl);
                    // The server still gets the original name, since the URL now carries only the
                    // IP.
                    builder.header("Host", originHost);
                    LogUtil2.debug("[httpdns-v1.0.7]", "the host has replaced with ip " + hostIp);
                }
                catch(Exception e) {
                    e.printStackTrace();
                }
            }
            else {
                LogUtil2.error("[httpdns-v1.0.7]", "can\'t get the ip , can\'t replace the host");
            }
        }

        // The lookup is done here, so the DNS time ends before the request is sent.
        if(this.stats != null) {
            this.stats.dnsEndTime = System.currentTimeMillis();
            LogUtil2.debug("[httpdns-v1.0.7]", "[HttpDNSInterceptor]cost time : " + this.stats.getDnsCost() + "ms");
        }

        Request newRequest = builder.build();
        LogUtil2.debug("[httpdns-v1.0.7]", "newUrl:" + newRequest.url());

        Response response = null;

        // A failure from proceed is printed and not rethrown, so the caller receives null in that
        // case.
        try {
            response = chain.proceed(newRequest);
        }
        catch(Exception e) {
            e.printStackTrace();
        }

        return response;
    }
}
