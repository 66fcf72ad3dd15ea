/*
 * Base for a background download job: run() checks cancellation, lowers the thread priority,
 * stores the running state (2) and reports start or resume before handing off to the subclass's
 * download(). Subclasses report back through onProgress(), onError() and the notify*Error helpers.
 * Each of these writes mDownloadInfo to mDownloadTable before telling mDownloadManager, so the
 * stored row is updated first. cancel() and remove() only set flags and update the table, so the
 * running loop must poll them to stop.
 */
package com.sohu.sohuvideo.sdk.download;

import com.sohu.valsaro.sdk.download.SohuDownloadInfo;
import com.sohu.valsaro.sdk.download.DownloadTable;
import android.os.Process;
import android.os.StatFs;
import android.os.SystemClock;

import com.sohu.valsaro.sdk.util.LogManager;

public abstract class AbstractDownloadTask implements Runnable {

	private static final String TAG = "AbstractDownloadTask";

	public boolean isNew = true;
	public SohuDownloadInfo mDownloadInfo;
	public SohuDownloadManager mDownloadManager;
	public DownloadTable mDownloadTable;
	/**
	 * Volatile, so a cancel() from another thread is seen by the download loop that polls
	 * isCanceled().
	 */
	public volatile boolean canceled = false;
	public volatile boolean removed = false;

	/**
	 * Time of the last progress report from SystemClock.elapsedRealtime(). It starts at zero, so
	 * the first onProgress() call normally passes the throttle.
	 */
	private long lastNotifyTimestamp;

	public AbstractDownloadTask(SohuDownloadInfo downloadInfo, SohuDownloadManager downloadManager, boolean isNew) {
		mDownloadInfo = downloadInfo;
		mDownloadManager = downloadManager;
		mDownloadTable = downloadManager.mDownloadTable;
		this.isNew = isNew;
	}

	@Override
	public void run() {
		LogManager.i(TAG, "run()");

		if (isCanceled()) {
			LogManager.w(TAG, "run(), but is canceled");
			return;
		}

		// Runs before the state change, so a task cancelled while it was queued leaves its stored
		// state untouched.
		Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
		mDownloadInfo.setDownloadState(2);
		mDownloadTable.updtateDownloadInfo(mDownloadInfo);

		if (isNew) {
			mDownloadManager.notifyStart(mDownloadInfo);
		} else {
			mDownloadManager.notifyResume(mDownloadInfo);
		}

		download();
	}

	public abstract void download();

	public boolean downloadOAd() {
		return true;
	}

	public void cancel() {
		canceled = true;
	}

	public boolean isCanceled() {
		return canceled;
	}

	public String getContentId() {
		return mDownloadInfo.getContent_id();
	}

	public void remove() {
		removed = true;
		cancel();

		if (removed) {
			mDownloadTable.removeDownloadInfoByContentId(getContentId());
			mDownloadManager.notifyRemoved(mDownloadInfo);
		}
	}

	public SohuDownloadInfo getDownloadInfo() {
		return mDownloadInfo;
	}

	public abstract boolean requestVideoDetail();

	public void notifyChangeDefinition(int changedDefinition) {
		LogManager.w(TAG, "notifyChangeDefinition ,changedDefinition=" + changedDefinition);
	}

	/**
	 * Free bytes are available blocks times block size. Any failure yields 0, so a caller's
	 * free-space check then fails instead of letting the download go ahead.
	 */
	public long getAvailableSize(String path) {
		try {
			StatFs sf = new StatFs(path);
			long blockSize = sf.getBlockSize();
			long availCount = sf.getAvailableBlocks();

			return availCount * blockSize;
		} catch (Exception e) {
			e.printStackTrace();
			return 0l;
		}
	}

	public void notifyEmptyDirError() {
		LogManager.e(TAG, "SohuDownloadErrorCodes.EMPTY_DIR_ERROR ");
		mDownloadInfo.setDownloadState(5);
		mDownloadTable.updtateDownloadInfo(mDownloadInfo);
		mDownloadManager.notifyErrorCode(mDownloadInfo, 1);
	}

	public void notifyNetworkError(String tag) {
		LogManager.e(TAG, "SohuDownloadErrorCodes.DOWNLOADING_NETWORK_ERROR " + tag);
		mDownloadInfo.setDownloadState(5);
		mDownloadTable.updtateDownloadInfo(mDownloadInfo);
		mDownloadManager.notifyErrorCode(mDownloadInfo, 11);
	}

	public void notifyIOError() {
		LogManager.e(TAG, "SohuDownloadErrorCodes.DOWNLOADING_IO_ERROR ");
		mDownloadInfo.setDownloadState(5);
		mDownloadTable.updtateDownloadInfo(mDownloadInfo);
		mDownloadManager.notifyErrorCode(mDownloadInfo, 12);
	}

	/**
	 * Unlike the notify*Error helpers, this also drops the task from the manager's current tasks.
	 */
	public void onError(int errorCode) {
		LogManager.i(TAG, "error occured ,errorCode: " + errorCode);
		mDownloadInfo.setDownloadState(5);
		mDownloadTable.updtateDownloadInfo(mDownloadInfo);
		mDownloadManager.notifyErrorCode(mDownloadInfo, errorCode);

		mDownloadManager.removeCurrentTask(getContentId());
	}

	/**
	 * Throttles persistence and listener callbacks to at most one per 1000 ms. For example, a call
	 * 400 ms after the last report returns without writing anything.
	 */
	public void onProgress() {
		long now = SystemClock.elapsedRealtime();
		if ((now - lastNotifyTimestamp) < 1000) {
			LogManager.i(TAG, "onProgress() 不通知");
			return;
		}
		lastNotifyTimestamp = now;

		mDownloadTable.updtateDownloadInfo(mDownloadInfo);
		mDownloadManager.notifyProgress(mDownloadInfo);
		LogManager.i(TAG, "onProgress() 通知");
	}
}
