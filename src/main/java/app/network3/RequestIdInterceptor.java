/*
 * Tags requests bound for a fixed list of known hosts with a requestId and an appId query
 * parameter; requests to any other host pass through unchanged.
 */
package app.network3;

import android.text.TextUtils;

import com.heytap.yoli.component.utils.RequestIdUtil;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class RequestIdInterceptor implements Interceptor {
    /**
     * Exact host names, compared case-insensitively; subdomains of these hosts do not match.
     */
    private String[] trustedHosts = new String[]{"main-host.example", "canary-host.example", "qa-host.example", "sandbox-host.example", "fake-backend.example"};

    private boolean isTrustedHost(String urlString) {
        for (String trustedHost : this.trustedHosts) {
            // Matches only when the given host equals a listed host name.
            if (trustedHost.equalsIgnoreCase(urlString)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request interceptRequest = chain.request();
        HttpUrl url = interceptRequest.url();
        if (isTrustedHost(url.host())) {
            HttpUrl.Builder requestUrlBuilder = url.newBuilder();
            // A requestId the caller already set is kept; a new one is created only when the
            // parameter is absent or empty.
            if (TextUtils.isEmpty(url.queryParameter("requestId"))) {
                requestUrlBuilder.addQueryParameter("requestId", RequestIdUtil.createRequestId());
            }
            // appId is appended on every matching request, even if the URL already has one.
            requestUrlBuilder.addQueryParameter("appId", "video");
            url = requestUrlBuilder.build();
        }
        return chain.proceed(interceptRequest.newBuilder().url(url).build());
    }
}
