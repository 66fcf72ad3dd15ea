/*
 * Bundles a JS API handler with its invoker so both travel together as one mutable value.
 */
package com.pribemex;

import com.heytap.webpro.jsapi.c_2;
import com.heytap.webpro.jsapi.i_2;

public class JsApiPair {
    /**
     * 对应的处理器
     */
    public i_2 apiHandler;
    /**
     * 接口调用器
     */
    public c_2 apiInvoker;

    public JsApiPair(i_2 apiHandler, c_2 apiInvoker) {
        this.apiHandler = apiHandler;
        this.apiInvoker = apiInvoker;
    }
}
