/*
 * Runs one TaskRequest as an AsyncTask: the Loader2 loads on the executor's thread, progress is
 * republished to the UI thread, and results reach the request's LoadCallback. On normal completion
 * deliverResult calls onResult, then the CompleteListener2 once, which is how TaskQueue advances.
 * On cancellation the callback gets onMainResult instead, and the complete listener is not called.
 * execute sets request and listener before the task starts.
 */
package com.renvivel.task;

import android.os.AsyncTask;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

public class LoaderTask<Param, ResultType> extends AsyncTask {

    private TaskRequest request;

    private CompleteListener2 listener;

    /**
     * publishProgress makes AsyncTask deliver the values to onProgressUpdate on the UI thread.
     */
    public static void publish(LoaderTask task, Object[] values) {
        task.publishProgress(values);
    }

    @Override
    public Object doInBackground(Object[] params) {
        return doLoad((Param[]) params);
    }

    /**
     * Returns null when there is no request or loader, and that null reaches onResult.
     * onBackgroundResult runs here on the worker thread before the result goes to onPostExecute.
     */
    public TaskResult2<ResultType> doLoad(Param... params) {
        if (request != null) {
            Loader2<Param, ResultType> loader = (Loader2<Param, ResultType>) request.loader;
            if (loader != null) {
                TaskResult2<ResultType> result =
                        loader.load((Param) request.params, new Loader2.ProgressListener() {
                            @Override
                            public void onProgress(int progress) {
                                // Each progress int is boxed into a one-element array, e.g. 40
                                // becomes [40], to match deliverProgress's Integer varargs.
                                LoaderTask.publish(LoaderTask.this, new Integer[]{Integer.valueOf(progress)});
                            }
                        });
                if (request.callback != null) {
                    request.callback.onBackgroundResult(result);
                }
                return result;
            }
        }
        return null;
    }

    @Override
    public void onCancelled(Object result) {
        deliverCancelled((TaskResult2<ResultType>) result);
    }

    /**
     * Hands whatever doInBackground returned to onMainResult, then drops the callback so this
     * request can no longer deliver.
     */
    public void deliverCancelled(TaskResult2<ResultType> result) {
        if (request != null) {
            Loader2<Param, ResultType> loader = (Loader2<Param, ResultType>) request.loader;
            if (loader != null) {
                loader.isCancelled();
            }
            if (request.callback != null) {
                request.callback.onMainResult(result);
            }
            request.callback = null;
        }
    }

    @Override
    public void onPreExecute() {
        if (request != null) {
            if (request.callback != null) {
                request.callback.onStart();
            }
        }
    }

    @Override
    public void onPostExecute(Object value) {
        deliverResult((TaskResult2<ResultType>) value);
    }

    /**
     * The complete listener fires after the callback and is nulled, so it runs at most once per
     * task.
     */
    public void deliverResult(TaskResult2<ResultType> result) {
        if (request != null) {
            if (request.callback != null) {
                request.callback.onResult(result);
            }
        }
        if (listener != null) {
            listener.onComplete();
            listener = null;
        }
    }

    @Override
    public void onProgressUpdate(Object[] values) {
        deliverProgress((Integer[]) values);
    }

    public void deliverProgress(Integer... progress) {
        if (request != null) {
            if (request.callback != null) {
                request.callback.onProgress(progress);
            }
        }
    }

    public interface CompleteListener2 {
        void onComplete();
    }

    /**
     * Request and listener must be stored before starting because onPreExecute and doInBackground
     * read them; an AsyncTask instance can be executed only once.
     */
    public void execute(@NonNull Executor executor, @NonNull TaskRequest request, @NonNull CompleteListener2 listener) {
        this.request = request;
        this.listener = listener;
        executeOnExecutor(executor);
    }
}
