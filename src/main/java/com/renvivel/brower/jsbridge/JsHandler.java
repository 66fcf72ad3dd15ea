package com.renvivel.brower.jsbridge;

/**
 * Native side of a call that the page makes by name.
 */
public interface JsHandler {
    void handle(String data, JsResponse response);
}
