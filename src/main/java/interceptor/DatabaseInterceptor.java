/*
 * Singleton interceptor that logs each request URL, lets the request proceed, then buffers the
 * whole response body. It hands the request URL and the body text to every UrlFilter registered
 * through addListener, calling isWhitelistedForHost on each. The body is read from a copy of the
 * buffer, so the returned response can still be consumed downstream.
 */
package interceptor;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import app.log4.YoliLog;

import dbservice.UrlFilter;

/**
 * Logs each request and passes the url and response body to the registered listeners.
 */
public class DatabaseInterceptor implements Interceptor {

    public static final String TAG = "DatabaseInterceptor";
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private List<UrlFilter> listeners = new ArrayList<>();

    private DatabaseInterceptor() {
    }

    public static final DatabaseInterceptor getInstance() {
        return InstanceHolder.getInstance();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        //get request.
        Request request = chain.request();
        YoliLog.info(TAG, "url:"+request.url());
        //initiate response
        Response response = chain.proceed(request);

        ResponseBody responseBody = response.body();
        long contentLength = responseBody.contentLength();
        BufferedSource source = responseBody.source();
        // Pulls the full body into the source's buffer so it can be copied without consuming the
        // stream.
        source.request(Long.MAX_VALUE); // Buffer the entire body.
        Buffer buffer = source.getBuffer();

        Charset charset = UTF8;
        MediaType contentType = responseBody.contentType();
        if (contentType != null) {
            try {
                charset = contentType.charset(UTF8);
            } catch (UnsupportedCharsetException e) {
                // With an unsupported charset, logging and listeners are skipped and the response
                // is returned untouched.
                return response;
            }
        }

        // contentLength is -1 when the length is unknown, so only a body declared empty is skipped
        // here.
        if (contentLength != 0) {
            //get response
            String content = buffer.clone().readString(charset);//get response
            YoliLog.info(TAG, "res:" + content);

            //distribute response to the listeners.
            for (int i = 0; i < listeners.size(); i++) {
                listeners.get(i).isWhitelistedForHost(request.url(), content);
            }
        }
        return response;
    }

    public void addListener(UrlFilter listener){
        listeners.add(listener);
    }

    public static class InstanceHolder {
        public static final DatabaseInterceptor INSTANCE = new DatabaseInterceptor();

        public static DatabaseInterceptor getInstance() {
            return INSTANCE;
        }
    }

}
