package com.heytap.webpro.jsapi;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Runs a bridge call through a method of the host object marked with
 * {@link com.heytap.webpro.annotation.JsApi}; the method takes (JsApiArguments, JsApiCallback).
 */
public class MethodExecutor implements JsApiExecutor {

    private final Object host;
    private final Method method;

    public MethodExecutor(Object host, Method method) {
        this.host = host;
        this.method = method;
    }

    @Override
    public void execute(JsApiFragment fragment, JsApiArguments arguments, JsApiCallback callback) {
        try {
            method.invoke(host, arguments, callback);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause() == null ? e : e.getCause();
            JsApiResponse.invokeFailed(callback, String.valueOf(cause.getMessage()));
        } catch (IllegalAccessException | IllegalArgumentException e) {
            JsApiResponse.invokeFailed(callback, String.valueOf(e.getMessage()));
        }
    }
}
