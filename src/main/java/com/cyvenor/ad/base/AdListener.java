/*
 * Callback contract through which a presenter reports ad lifecycle changes, errors and numbered
 * events.
 */
package com.cyvenor.ad.base;

public interface AdListener {
    void onStart();
    void onPlaying();
    void onStop();
    void onError(String position, int errorType, String detailId);
    void onFinish();
    void onEvent(int status, Object message);
}
