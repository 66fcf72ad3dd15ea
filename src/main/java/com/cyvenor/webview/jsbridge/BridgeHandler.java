package com.cyvenor.webview.jsbridge;

/**
 * Native side of a call that the page makes by name; answers through the callback.
 */
public interface BridgeHandler {
    void handle(String data, AdLoadCallback callback);
}
