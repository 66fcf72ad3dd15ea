package com.cyvenor.webview.jsbridge;

/**
 * Carries one answer across the bridge.
 */
public interface AdLoadCallback {
    void onCallBack(String data);
}
