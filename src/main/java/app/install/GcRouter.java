/*
 * Routes requests by host and installed version: for host gc when SupportedVersion.get is below 2,
 * interception is declined and handling goes straight to GcHandler; every other request is
 * delegated to a new DefaultOperation.
 */
package app.install;

import android.content.Context;

import java.util.Map;

/**
 * gc 请求的路由，旧版本直接处理
 */
public class GcRouter implements Operation {
    @Override
    public boolean shouldIntercept(Context context, Map<String, Object> request) {
        String host = OapsRequest.from(request).getHost();
        // 老版本直接oaps
        if ("gc".equals(host) && SupportedVersion.get(context) < 2f) {
            return false;
        }
        return new DefaultOperation().shouldIntercept(context, request);
    }

    @Override
    public boolean handle(Context context, Map<String, Object> request) {
        String host = OapsRequest.from(request).getHost();
        // 老版本直接交给oaps去处理
        if ("gc".equals(host) && SupportedVersion.get(context) < 2f) {
            return GcHandler.handle(context, request);
        }
        return new DefaultOperation().handle(context, request);
    }
}
