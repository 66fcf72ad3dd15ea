/*
 * OkHttp interceptor that passes the request on unchanged and then logs the response's URL and
 * status code.
 */
package app.credit.impl;

import androidx.annotation.NonNull;

import com.platform.usercenter.tools.log.UCLogUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CreditLogInterceptor implements Interceptor {

    @NonNull
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        // The log call is wrapped so that a failure while building the message is logged as an
        // error instead of replacing the response. Exceptions from proceed itself still reach the
        // caller.
        try {
            // Uses response.request() rather than the original request, so the logged URL is the
            // one the final response belongs to.
            UCLogUtil.i("CreditLogInterceptor", "url:" + response.request().url().toString() + ",code:" + response.code());
        } catch (Throwable e) {
            UCLogUtil.e("CreditLogInterceptor", e.toString());
        }
        return response;
    }
}
