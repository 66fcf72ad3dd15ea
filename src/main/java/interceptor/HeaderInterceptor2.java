/*
 * Adds every entry of the constructor's header map to each outgoing request before it proceeds; a
 * null or empty map leaves the headers unchanged.
 */
package interceptor;

import java.io.IOException;
import java.util.Map;
import java.util.Set;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor2 implements Interceptor {
    private Map<String, String> headers;
    public HeaderInterceptor2(Map<String, String> headers) {
        this.headers = headers;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        chain.request().tag();

        if (headers != null && headers.size() > 0) {
            Set<String> keys = headers.keySet();
            for (String headerKey : keys) {
                // addHeader appends, so a header already present gains a second value instead of
                // being replaced.
                builder.addHeader(headerKey, headers.get(headerKey)).build();
            }
        }

        return chain.proceed(builder.build());
    }
}
