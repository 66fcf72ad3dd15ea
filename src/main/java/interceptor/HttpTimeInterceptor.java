/*
 * Forwards each request down the chain and returns its response without changing or inspecting
 * either.
 */
package interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Passes requests through unchanged.
 */
public class HttpTimeInterceptor implements Interceptor {

    public static final String TAG = "HttpTimeInterceptor";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        return response;
    }
}
