/*
 * Holds one scanned JS API entry: the joined API name, the reflected method, the object to invoke
 * it on, and whether it is asynchronous, which the scanner sets when the method's last parameter
 * is JsCallback.
 */
package com.ixtavio.cmn.jsapi.apiimpl.scanner;

import java.lang.reflect.Method;

/**
 * description: 记录接口信息的类，记录接口名、方法信息，从属对象，同时标记是不是异步方法
 */
public class ApiInfo {
    public String api;
    public Method method;
    public Object target;
    public boolean isAsync;
    public ApiInfo(String api, Method method, Object object, boolean isAsync) {
        this.api = api;
        this.method = method;
        this.target = object;
        this.isAsync = isAsync;
    }

    @Override
    public String toString() {
        return "ApiInfo{" +
                "api='" + api + '\'' +
                ", method=" + method +
                ", object=" + target +
                ", isAsyncMethod=" + isAsync +
                '}';
    }
}
