// Stand-in for the account network library's (com.platform.account.net) logging interceptor, which
// no registry serves: it writes each request and response through the given logger, the request
// and status lines at BASIC, with headers and bodies at BODY.
package com.platform.account.net.netrequest.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

public class CloudLoggingInterceptor implements Interceptor {

    public interface Logger {
        void log(String message);
    }

    public enum Level {
        BASIC,
        BODY
    }

    private static final long MAX_BODY = 64 * 1024;

    private final Logger logger;
    private volatile Level level = Level.BASIC;

    public CloudLoggingInterceptor(Logger logger) {
        this.logger = logger;
    }

    public void setLevel(Level level) {
        this.level = level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        boolean body = level == Level.BODY;
        logger.log("--> " + request.method() + " " + request.url());
        if (body) {
            logger.log(request.headers().toString());
            if (request.body() != null) {
                Buffer buffer = new Buffer();
                request.body().writeTo(buffer);
                logger.log(buffer.readUtf8());
            }
            logger.log("--> END " + request.method());
        }
        long start = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            logger.log("<-- HTTP FAILED: " + e);
            throw e;
        }
        long tookMs = (System.nanoTime() - start) / 1_000_000L;
        logger.log("<-- " + response.code() + " " + response.message() + " " + response.request().url()
                + " (" + tookMs + "ms)");
        if (body) {
            logger.log(response.headers().toString());
            logger.log(response.peekBody(MAX_BODY).string());
            logger.log("<-- END HTTP");
        }
        return response;
    }
}
