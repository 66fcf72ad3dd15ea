package manager;

import android.text.TextUtils;

import java.util.concurrent.ConcurrentHashMap;

import interceptor.JsApiInterceptor;

/**
 * The bridge call handlers by page product and by product and method name; a handler registered
 * without a product id serves every product.
 */
public class InterceptorManager {
    private static final InterceptorManager INSTANCE = new InterceptorManager();

    private final ConcurrentHashMap<String, JsApiInterceptor> interceptors = new ConcurrentHashMap<>();

    public static InterceptorManager getInstance() {
        return INSTANCE;
    }

    public void register(String productId, JsApiInterceptor interceptor) {
        interceptors.put(key(productId, interceptor.getProductName(), interceptor.getMethodName()), interceptor);
    }

    public JsApiInterceptor getInterceptor(String productId, String product, String method) {
        JsApiInterceptor found = interceptors.get(key(productId, product, method));
        if (found == null && !TextUtils.isEmpty(productId)) {
            found = interceptors.get(key(null, product, method));
        }
        return found;
    }

    private static String key(String productId, String product, String method) {
        return TextUtils.isEmpty(productId) ? product + "-" + method : productId + "-" + product + "-" + method;
    }
}
