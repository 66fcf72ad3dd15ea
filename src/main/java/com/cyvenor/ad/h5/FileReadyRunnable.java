/*
 * Runs on the image view's thread after a download: it shows the downloaded file, or reports error
 * 301007 when the file is null or no longer exists.
 */
package com.cyvenor.ad.h5;

import java.io.File;

class FileReadyRunnable implements Runnable {

    final CachedFileCallback callback;

    final File file;

    @Override
    public void run() {
        if (file != null && file.exists()) {
            callback.adPlayer.loadLocalFile(callback.view, file);
        } else if (callback.adPlayer.listener != null) {
            callback.adPlayer.listener.onError(callback.adPlayer.mediaUrl, 301007, "");
        }

    }

    FileReadyRunnable(CachedFileCallback callback, File file) {
        this.callback = callback;
        this.file = file;
    }

}
