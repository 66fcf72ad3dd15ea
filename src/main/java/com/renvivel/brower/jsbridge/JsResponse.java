package com.renvivel.brower.jsbridge;

/**
 * Carries a native handler's answer back to the page.
 */
public interface JsResponse {
    void onCallBack(String data);
}
