/*
 * Deletes a single file on a worker thread and reports the outcome to a DeleteCallback. An empty
 * path, a failed delete or an exception give code 3, and a path with no existing file gives code
 * 4; success passes the path back.
 */
package com.renvivel.download.task;

import android.text.TextUtils;

import com.renvivel.cache.callback.DeleteCallback;
import com.renvivel.util.FileUtils2;
import com.renvivel.mgutil.SourceKitLogger;

import java.io.File;

public class FileDeleteTask implements Runnable {

    public DeleteCallback callback;
    private String path;
    private boolean started = false;


    public FileDeleteTask(String deletePath, DeleteCallback callback) {
        this.path = deletePath;
        this.callback = callback;
    }

    @Override
    public void run() {
        SourceKitLogger.d("DeleteFileTask", "start delete mPath=" + path);

        // The early return happens only when a callback is present; with no callback the code goes
        // on to the existence check.
        if (path == null || TextUtils.isEmpty(path)) {
            if (callback != null) {
                callback.onError(3, path);
                return;
            }
        }

        // Existence is checked first so that a missing file is reported as code 4 rather than as a
        // failed delete.
        if (FileUtils2.isFileExists(path)) {
            SourceKitLogger.d("DeleteFileTask", "start delete mPath exist");
            File file = new File(path);
            try {
                // The boolean result is checked, so a delete that returns false is reported
                // with code 3.
                if (file.delete()) {
                    if (callback != null) {
                        callback.onSuccess(path);
                    }
                } else if (callback != null) {
                    callback.onError(3, path);
                }
            } catch (Exception e) {
                SourceKitLogger.d("DeleteFileTask", "start delete mPath exception");
                if (callback != null) {
                    callback.onError(3, path);
                }
            }
        } else {
            SourceKitLogger.d("DeleteFileTask", "start delete mPath not exist=" + path);
            if (callback != null) {
                callback.onError(4, path);
            }
        }
    }
}
