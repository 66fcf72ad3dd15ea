package interceptor;

import android.content.Context;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Tags every request with the application context (request.tag(Context.class)), so that later
 * interceptors and call listeners of the client can reach it. URL, headers and body stay as they
 * are; a request that already carries a context tag keeps it.
 */
public class ContextInterceptor implements Interceptor {

    private final Context context;

    public ContextInterceptor(Context context) {
        this.context = context != null ? context.getApplicationContext() : null;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (context == null || request.tag(Context.class) != null) {
            return chain.proceed(request);
        }
        return chain.proceed(request.newBuilder().tag(Context.class, context).build());
    }
}
