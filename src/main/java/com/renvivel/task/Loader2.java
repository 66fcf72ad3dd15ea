/*
 * Work unit LoaderTask runs on a worker thread; it returns a TaskResult2, and its progress reports
 * become AsyncTask progress.
 */
package com.renvivel.task;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

public interface Loader2<Param, ResultType> {

    @WorkerThread
    TaskResult2<ResultType> load(@NonNull Param param, ProgressListener listener);

    boolean isCancelled();

    interface ProgressListener {
        void onProgress(int progress);
    }
}
