/*
 * Posted on the main thread when a download fails; reports error 301007 with the player's
 * mediaUrl.
 */
package com.cyvenor.ad.h5;

class LoadFailRunnable implements Runnable {

    final CachedFileCallback callback;

    LoadFailRunnable(CachedFileCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (callback.adPlayer.listener != null) {
            callback.adPlayer.listener.onError(callback.adPlayer.mediaUrl, 301007, "");
        }

    }

}
