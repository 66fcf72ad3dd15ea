/*
 * Adds playback position and countdown callbacks to AdStateListener.
 */
package com.teltenix.ads.api.listener;

public interface AdProgressListener<T> extends AdStateListener {

    void onProgress(int position);

    void onCountdown(int seconds);

}
