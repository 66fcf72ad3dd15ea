/*
 * Adds headers to each request that does not opt out via NoIntercept. The map is built in order:
 * common, app, custom, then the RequestConfig's extra headers, so a later source overwrites an
 * earlier one with the same key. Entries with an empty key or value are skipped. Values are
 * trimmed and passed through ValueEncoder before they are added.
 */
package interceptor2;

import android.content.Context;
import android.text.TextUtils;

import com.platform.account.net.utils.CustomHeaders;
import com.platform.account.net.utils.ValueEncoder;

import java.io.IOException;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

import headers.AppHeaders;
import headers.CommonHeaders;
import netconfig.RequestConfig;
import logging.Logger;

public class HeaderInterceptor2 extends BaseInterceptor {
    private static final String logTag = "HeaderInterceptor";
    private final Context context;
    private final RequestConfig requestConfig;

    public HeaderInterceptor2(Context context, RequestConfig requestConfig) {
        this.context = context;
        this.requestConfig = requestConfig;
    }

    @NotNull
    @Override
    public Response intercept(@NotNull Chain chain) throws IOException {
        Request request = chain.request();

        if (!shouldIntercept(request)) {
            Logger.info(logTag, "no need intercept");
            return chain.proceed(chain.request());
        }

        // If collecting headers fails, the failure is logged. The request proceeds with whatever
        // headers the loop had already added.
        try {
            Map<String, String> headers = CommonHeaders.getHeaders(context, requestConfig);
            headers.putAll(AppHeaders.getHeaders(context, requestConfig));
            headers.putAll(CustomHeaders.build(requestConfig));

            if (requestConfig != null && requestConfig.getExtraHeaders() != null) {
                headers.putAll(requestConfig.getExtraHeaders());
            }

            if (!headers.isEmpty()) {
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    String key = entry.getKey();
                    String value = entry.getValue();
                    if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                        value = ValueEncoder.encode(value.trim());
                        // addHeader appends rather than replaces, so a name already on the request
                        // ends up with a second value.
                        request = request.newBuilder().addHeader(key.trim(), value).build();
                    }
                }
            }
        } catch (Exception e) {
            Logger.error(logTag, e.getMessage());
        }

        // Any exception from further down the chain, including unchecked ones, is logged and
        // rethrown wrapped in an IOException.
        try {
            return chain.proceed(request);
        } catch (Exception e) {
            Logger.error(logTag, e.getMessage());
            throw new IOException(e);
        }
    }
}
