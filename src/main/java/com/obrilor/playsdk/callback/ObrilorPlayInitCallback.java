package com.obrilor.playsdk.callback;

/**
 * Outcome of the player SDK's registration: success, or an error code (FSError) and message.
 */
public interface ObrilorPlayInitCallback {
    void onSuccess();

    void onFail(int code, String msg);
}
