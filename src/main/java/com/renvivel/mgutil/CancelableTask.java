/*
 * Wraps an AsyncTask so that the background work and the lifecycle hooks come from a Worker and a
 * Listener rather than from a subclass. doInBackground runs the Worker and keeps any exception in
 * a field. onPostExecute then reports either onSuccess with the result or onError with that
 * exception, and clears the exception. startTask picks the executor from poolType. cancelSafely
 * cancels only a task not yet cancelled and swallows exceptions.
 */
package com.renvivel.mgutil;

import android.os.AsyncTask;

public class CancelableTask<Param, Progress, Result> extends
		AsyncTask<Param, Progress, Result> {
	public interface Worker<Param, Result> {

		public Result work(Param... params) throws Exception;
	}

	public interface Listener<Result, Progress> {
		public void onStart();

		public void onError(Exception ex);

		public void onProgress(Progress... progress);

		public void onSuccess(Result result);

		public void onCancel();
	}

	private Listener<Result, Progress> callback;
	private Worker<Param, Result> worker;
	private Exception error = null;
	private String tag;
	/**
	 * 1 selects BackgroundExecutor2's cached executor; any other value uses AsyncTask.execute.
	 */
	private int poolType;

	public CancelableTask(Listener<Result, Progress> cb,
			Worker<Param, Result> worker, String tag, int poolType) {
        this.callback = cb;
        this.worker = worker;
        this.tag = tag;
		this.poolType = poolType;
	}

	/**
	 * The lifecycle methods read both fields when they run, so a replacement changes which objects
	 * later calls reach.
	 */
	public void setListeners(Listener<Result, Progress> cb,
			Worker<Param, Result> worker) {
		callback = cb;
		this.worker = worker;
	}

	@SuppressWarnings("unchecked")
	@Override
	public Result doInBackground(Param... params) {
		// A cancelled task returns null without calling the worker. A null worker also gives null,
		// which onPostExecute reports as success.
		if (isCancelled()) {
			return null;
		}
		if (worker == null)
			return null;
		Result ret = null;
		try {
			ret = worker.work(params);
		} catch (Exception ex) {
            // The exception is kept, not rethrown, so the listener learns of it in onPostExecute;
            // ret stays null.
            error = ex;
		}
		return ret;
	}

	@Override
	public void onCancelled() {
		super.onCancelled();
		if (callback != null)
			callback.onCancel();
	}

	@Override
	public void onPostExecute(Result result) {
		super.onPostExecute(result);
		if (callback != null) {
			if (error == null)
				callback.onSuccess(result);
			else {
				callback.onError(error);
				error = null;
			}
		}
	}

	@Override
	public void onPreExecute() {
		super.onPreExecute();
		if (callback != null) {
			callback.onStart();
		}
	}

	@Override
	public void onProgressUpdate(Progress... values) {
		super.onProgressUpdate(values);
		if (callback != null) {
			callback.onProgress(values);
		}
	}

	public void cancelSafely(boolean mayInterruptIfRunning) {
		SourceKitLogger.d("mgmi", "cancelSafer");
		try {
			if (!isCancelled()) {
				super.cancel(mayInterruptIfRunning);
			}
		} catch (Exception ex) {
		}
	}

	public void startTask(Param... params) {
		if (poolType == 1) {
			this.executeOnExecutor(BackgroundExecutor2.getInstance().getCachedExecutor(), params);
		} else {
			this.execute(params);
		}
	}
}
