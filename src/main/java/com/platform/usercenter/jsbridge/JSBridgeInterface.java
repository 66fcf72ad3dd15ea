package com.platform.usercenter.jsbridge;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a native method the old JS bridge may call: a static method of a class given to
 * {@link NativeMethodInjectHelper}, taking (WebView, JSONObject params, JsCallback, Handler).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface JSBridgeInterface {
}
