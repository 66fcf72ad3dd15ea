/*
 * Rewrites the scheme and host of outgoing requests using a URL from the host configuration stored
 * under the request's scheme-and-host base URL. A region-specific URL is used when a region is
 * configured, otherwise the default URL. Http is forced when the config turns HTTPS off. If no URL
 * is found, or its scheme or host cannot be taken from it, the request goes on unchanged. Requests
 * annotated with NoDynamicHost, or with NoIntercept listing this class, are never rewritten.
 */
package interceptor2;

import android.text.TextUtils;

import com.platform.account.net.netrequest.annotation.NoDynamicHost;
import com.platform.account.net.utils.AnnotationUtils;

import java.io.IOException;

import app.netconfig.AppEnv2;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import logging.Logger;

public class CloudReplaceHostInterceptor extends BaseInterceptor {
    private static final String logTag = "CloudReplaceHostInterceptor";
    private static final String httpScheme = "http";

    /**
     * Returns null when no host config is registered for this base URL.
     */
    private String lookupHost(String originHost) {
        if (AppEnv2.getHostConfig(originHost) == null) {
            return null;
        }
        return AppEnv2.getHostConfig(originHost).getDefaultUrl();
    }

    private String resolveReplacementUrl(String originHost, Request request) {
        if (request == null) {
            return null;
        }

        if (AppEnv2.getHostConfig(originHost) == null) {
            return null;
        }

        // With no config, or an empty region, falls back to the default URL.
        if (AppEnv2.getConfig() == null || TextUtils.isEmpty(AppEnv2.getConfig().getRegion())) {
            return lookupHost(originHost);
        }
        String region = AppEnv2.getConfig().getRegion();
        return AppEnv2.getHostConfig(originHost).getRegionUrl(region);
    }

    /**
     * Returns null for empty or unparseable input, which makes the caller keep the original
     * request.
     */
    private String extractHost(String url) {
        String host = null;
        try {
            if (!TextUtils.isEmpty(url)) {
                HttpUrl httpUrl = HttpUrl.parse(url);
                if (httpUrl != null) {
                    host = httpUrl.host();
                }
            }
        } catch (Exception e) {
            Logger.info(logTag, "exception = " + e.getMessage());
        }
        return host;
    }

    /**
     * Returns "http" whenever the config turns HTTPS off, even if the URL says https. Otherwise it
     * returns the URL's own scheme, or null when the URL cannot be parsed.
     */
    private String extractScheme(String url) {
        String scheme = null;
        if (!TextUtils.isEmpty(url)) {
            if (AppEnv2.getConfig() != null && !AppEnv2.getConfig().isHttps()) {
                return httpScheme;
            }
            try {
                HttpUrl httpUrl = HttpUrl.parse(url);
                if (httpUrl != null) {
                    scheme = httpUrl.scheme();
                }
            } catch (Exception e) {
                Logger.info(logTag, "exception = " + e.getMessage());
            }
        }
        return scheme;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        if (!shouldIntercept(request)) {
            Logger.info(logTag, "no need intercept");
            return chain.proceed(request);
        }

        if (!shouldReplaceHost(request)) {
            Logger.debug(logTag, "not intercept, no need change host");
            return chain.proceed(request);
        }

        String originHost = buildBaseUrl(request);
        String url = resolveReplacementUrl(originHost, request);
        Logger.info(logTag, "url = " + url);
        String scheme;
        String host;
        if (!TextUtils.isEmpty(url)) {
            scheme = extractScheme(url);
            host = extractHost(url);
            if (!TextUtils.isEmpty(scheme) && !TextUtils.isEmpty(host)) {
                // Only scheme and host change; newBuilder keeps the original path and query.
                HttpUrl httpUrl = request.url().newBuilder()
                        .scheme(scheme).host(host)
                        .build();
                Logger.info(logTag, "final url = " + httpUrl.toString());
                return chain.proceed(request.newBuilder().url(httpUrl).build());
            } else {
                return chain.proceed(request);
            }
        } else {
            return chain.proceed(request);
        }
    }

    private boolean shouldReplaceHost(Request request) {
        // 如果没有加NoDynamicHost注解, 正常拦截
        NoDynamicHost noDynamicHost = AnnotationUtils.getAnnotation(request, NoDynamicHost.class);
        return noDynamicHost == null;
    }
}
