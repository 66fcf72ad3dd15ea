/*
 * Before a request goes on, loads the host configuration for its scheme-and-host base URL. This is
 * skipped when NoIntercept lists this class or the request carries NoDynamicHost. The load runs
 * under a class-wide lock, so concurrent requests do it one at a time. Its result is only logged,
 * and the request proceeds unchanged whether the load succeeded or failed.
 */
package interceptor2;

import com.platform.account.net.netrequest.annotation.NoDynamicHost;
import com.platform.account.net.utils.AnnotationUtils;

import java.io.IOException;

import app.netconfig.HostConfigManager2;
import okhttp3.Request;
import okhttp3.Response;
import logging.Logger;

public class CloudHostConfigInterceptor extends BaseInterceptor {
    private static final String logTag = "CloudHostConfigInterceptor";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        if (!shouldIntercept(request)) {
            Logger.info(logTag, "no need intercept");
            return chain.proceed(request);
        }

        if (!shouldUseDynamicHost(request)) {
            Logger.debug(logTag, Thread.currentThread() + "not intercept, no need dynamic host");
            return chain.proceed(request);
        }

        synchronized (CloudHostConfigInterceptor.class) {
            boolean isSuccess = HostConfigManager2.loadHostConfig(buildBaseUrl(request));
            Logger.debug(logTag, Thread.currentThread() + ", isSuccess:" + isSuccess);
        }
        return chain.proceed(request);
    }

    private boolean shouldUseDynamicHost(Request request) {
        // 如果没有加NoDynamicHost注解, 正常拦截
        NoDynamicHost noDynamicHost = AnnotationUtils.getAnnotation(request, NoDynamicHost.class);
        return noDynamicHost == null;
    }
}
