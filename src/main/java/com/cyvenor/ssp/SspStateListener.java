/*
 * Callback for the lifecycle of a load: start, end with a show flag, failure or cancellation.
 */
package com.cyvenor.ssp;

public interface SspStateListener {
    void onLoadCancel();

    void onLoadEnd(boolean show);

    void onLoadFailed();

    void onLoadStart();
}
