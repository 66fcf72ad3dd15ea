/*
 * Base for OkHttp interceptors. A request can skip chosen interceptors through a NoIntercept
 * annotation, and subclasses get a scheme-and-host base URL to use as a lookup key.
 */
package interceptor2;

import com.platform.account.net.netrequest.annotation.NoIntercept;
import com.platform.account.net.utils.AnnotationUtils;

import java.util.Arrays;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;

public abstract class BaseInterceptor implements Interceptor {
    public String buildBaseUrl(Request request) {
        HttpUrl httpUrl = request.url();
        HttpUrl baseUrl = new HttpUrl.Builder()
                .host(httpUrl.host())
                .scheme(httpUrl.scheme()).build();
        return baseUrl.toString();
    }

    public boolean shouldIntercept(Request request) {
        // 如果没有加NoIntercept注解, 正常拦截
        NoIntercept noIntercept = AnnotationUtils.getAnnotation(request, NoIntercept.class);
        if (noIntercept == null) {
            return true;
        }

        // 如果NoIntercept注解中没有指定拦截器, 正常拦截
        Class[] intercepts = noIntercept.value();
        if (null == intercepts || intercepts.length == 0) {
            return true;
        }

        // 如果注解了NoIntercept, 并且在注解中列出了本拦截器（BaseInterceptor子类）
        // 则跳过这个拦截器，否则执行本拦截器
        return !Arrays.asList(intercepts).contains(this.getClass());
    }
}
