/*
 * Plain HTTP download of one video to "<vid>_<site>.mp4" under the save directory. download()
 * first fetches the video details through requestVideoDetail() if no total size is known yet,
 * which fills in the URL, save directory, size and metadata. It then makes sure the directory
 * exists and that there is enough free space before calling download(url, 5). That overload sends
 * a Range request from doneSize, appends on 206 or rewrites on 200, and follows redirects. It
 * retries by calling itself with a smaller count, reporting completion, removal or errors to the
 * manager.
 */
package com.sohu.sohuvideo.sdk.download;

import com.sohu.valsaro.sdk.download.SohuDownloadInfo;
import android.text.TextUtils;

import com.sohu.sohuvideo.sdk.config.ContextManager;
import com.sohu.sohuvideo.sdk.net.AdvancedHttpClient;
import com.sohu.valsaro.sdk.net.entity.VideoInfo;
import com.sohu.sohuvideo.sdk.net.protocol.VideoInfoProtocol;
import com.sohu.valsaro.sdk.util.CdnUtil;
import com.sohu.valsaro.sdk.util.LogManager;
import com.sohu.valsaro.sdk.util.TaskExecutor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.StatusLine;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class CommonDownloadTask extends AbstractDownloadTask {

	private static final String TAG = "CommonDownloadTask";

	public CommonDownloadTask(SohuDownloadInfo downloadInfo, SohuDownloadManager downloadManager, boolean isNew) {
		super(downloadInfo, downloadManager, isNew);
	}

	@Override
	public void download() {
		LogManager.i(TAG, "download()");

		// 步骤1: 首先获取下载地址 - START
		if (mDownloadInfo.getTotal_size() == 0) {
			// A total size of zero means the details were never fetched. On failure
			// requestVideoDetail() has already reported the error, so this just returns.
			boolean isSuccess = requestVideoDetail();

			if (!isSuccess) {
				LogManager.e(TAG, "download(), requestVideoDetail failed");
				return;
			}

			// A cancel during the network request is seen here before any file work. Only a remove
			// also deletes the stored row.
			if (canceled) {
				LogManager.e(TAG, "download(), task has been canceled during requesting detail ,removed: " + removed);

				if (removed) {
					mDownloadTable.removeDownloadInfoByContentId(getContentId());
					mDownloadManager.notifyRemoved(mDownloadInfo);
				}

				return;
			}
		}
		// 步骤1: 首先获取下载地址 - FINISH

		// 步骤2: 如果文件夹不存在, 则创建文件夹 - START
		File dirFile = new File(mDownloadInfo.getSaveDir());
		LogManager.i(TAG, "download(), dirFile : " + dirFile.getAbsolutePath());

		// When the directory already exists, a new task deletes any earlier file with the same
		// name. Otherwise the 206 branch, which opens the file in append mode, could add bytes to
		// stale content.
		if (!dirFile.exists()) {
			boolean isSuccess = dirFile.mkdirs();

			if (!isSuccess) {
				LogManager.e(TAG, "download(), 文件夹不存在, 并且创建失败 " + dirFile.getAbsolutePath());
				onError(9);
				return;
			}
		} else if (isNew) {
			File file = new File(mDownloadInfo.getSaveDir(), mDownloadInfo.getVid() + "_" + mDownloadInfo.getSite() + ".mp4");

			if (file.exists()) {
				LogManager.e(TAG, "download(), 新的下载任务,但是文件存在删除文件 " + file.getAbsolutePath());
				file.delete();
			}
		}

		// Free space must cover the remaining bytes plus a 20 MiB margin. For example, with a
		// total of 100 MiB and 30 MiB done, at least 90 MiB must be free.
		if (getAvailableSize(mDownloadInfo.getSaveDir()) < mDownloadInfo.getTotal_size() - mDownloadInfo.getDoneSize() + 20 * 1024 * 1024) {
			LogManager.i(TAG, "download(), saveDir目录下可用空间不足 mDownloadInfo.getTotalFileSize() = " + mDownloadInfo.getTotal_size() + " 加上 20mb");
			onError(13);
			return;
		}
		// 步骤2: 如果文件夹不存在, 则创建文件夹 - FINISH

		// 步骤3: 开始下载 - START
		download(mDownloadInfo.getDownloadUrl(), 5);
		// 步骤3: 开始下载 - FINISH
	}

	/**
	 * Each failure path reports through onError() or notifyEmptyDirError() and returns false, so
	 * callers only need to stop. On success the URL, a save directory ending in a separator, the
	 * total size (from getFile_size_mobile) and the metadata are stored together in one table
	 * update.
	 */
	@Override
	public boolean requestVideoDetail() {

		LogManager.i(TAG, "requestVideoDetail()--MP4--vid下载 vid = " + mDownloadInfo.getVid());

		VideoInfo video = new VideoInfoProtocol(mDownloadInfo.getVid(), mDownloadInfo.getSite()).request(ContextManager.getAppContext());

		if (null == video) {
			// 网络错误
			LogManager.e(TAG, "requestVideoDetail(), vid下载, 获取不到视频详情,SohuDownloadErrorCodes.ADD_ERROR_REQUEST_VIDEO_ERROR " + mDownloadInfo.toString());
			onError(5);
			return false;
		} else if (video.getErrorCode() > 0) {
			// 其他错误情况
			LogManager.e(TAG, "requestVideoDetail(), vid下载, 获取不到视频详情,SohuDownloadErrorCodes.ADD_ERROR_REQUEST_VIDEO_ERROR " + mDownloadInfo.toString());
			onError(5);
			return false;
		} else if (video.getSite() == 1 && video.getIs_download() == 0 && video.getIs_download() == 0) {
			// 需要的其他特殊错误情况
			LogManager.e(TAG, "requestVideoDetail(), video Is_download() = " + video.getIs_download() + ", isIPLimit = " + video.getIp_limit());
			onError(6);
			return false;
		}

		if (TextUtils.isEmpty(video.getDownload_url())) {
			LogManager.e(TAG, "can not get download url by vid mDownloadInfo:" + mDownloadInfo);
			onError(6);
			return false;
		}

		mDownloadInfo.setDownloadUrl(CdnUtil.fillCdnparameter(video.getDownload_url(), true));

		if (TextUtils.isEmpty(mDownloadInfo.getSaveDir())) {
			// An empty save directory falls back to the manager's default for this vid and site.
			// If that is also empty, the empty-directory error is reported.
			mDownloadInfo.setSaveDir(mDownloadManager.getDefaultSaveDir(mDownloadInfo.getVid(), mDownloadInfo.getSite()));
		}

		if (TextUtils.isEmpty(mDownloadInfo.getSaveDir())) {
			notifyEmptyDirError();
			return false;
		}

		// The separator is added so later string concatenation of the directory and a file name
		// stays a valid path.
		if (!mDownloadInfo.getSaveDir().endsWith(File.separator)) {
			mDownloadInfo.setSaveDir(mDownloadInfo.getSaveDir() + File.separator);
		}

		mDownloadInfo.setTotal_size(video.getFile_size_mobile());
		mDownloadInfo.setAid(video.getAid());
		mDownloadInfo.setVideoName(video.getVideo_name());
		mDownloadInfo.setTv_id(video.getTv_id());
		mDownloadInfo.setCate_code(video.getCate_code());
		mDownloadInfo.setArea_id(video.getArea_id());
		mDownloadInfo.setCid(video.getCid());
		mDownloadInfo.setTotal_duration(video.getTotal_duration());

		mDownloadTable.updtateDownloadInfo(mDownloadInfo);

		return true;
	}

	/**
	 * Each call makes one HTTP attempt. Failed attempts call this method again with retryCount
	 * reduced, so a start value of 5 allows up to six attempts. A thrown exception is only
	 * reported on the last one.
	 */
	public void download(String downloadUrl, int retryCount) {

		LogManager.i(TAG, "download(), retryTimes=" + retryCount + ", url=" + downloadUrl);

		InputStream httpInputStream = null;
		FileOutputStream fos = null;
		File file = null;

		boolean downloadSuccess = false;
		DefaultHttpClient mHttpClient = AdvancedHttpClient.createDefaultClient(ContextManager.getAppContext());

		// With no client there is no request to retry, so the error is reported and the method
		// returns at once.
		if (null == mHttpClient) {
			LogManager.e(TAG, "联网下载, null == client");
			notifyNetworkError("AdvancedHttpClient.createDefaultClient() got nothing");
			mDownloadManager.removeCurrentTask(getContentId());
			return;
		}

		HttpGet get = new HttpGet(downloadUrl.trim());
		get.addHeader("Connection", "Keep-Alive");
		// The Range header asks the server to resume from the bytes already stored. For example,
		// doneSize 1048576 sends "bytes=1048576-".
		get.addHeader("Range", "bytes=" + mDownloadInfo.getDoneSize() + "-");
		get.addHeader("Accept-Encoding", "identity");

		try {
			HttpResponse response = mHttpClient.execute(get);

			StatusLine status = response.getStatusLine();
			int status_code = (status == null) ? (-1) : (status.getStatusCode());

			LogManager.i(TAG, "联网下载, httpCode : " + status_code);

			switch (status_code) {
				case HttpStatus.SC_PARTIAL_CONTENT:
				// A 200 carries the full body, so the file is rewritten from the start and
				// doneSize is reset.
				case HttpStatus.SC_OK:
					HttpEntity entity = response.getEntity();
					httpInputStream = entity.getContent();

					if (status_code == HttpStatus.SC_OK) {
						mDownloadInfo.setDoneSize(0);
					}

					file = new File(mDownloadInfo.getSaveDir(), mDownloadInfo.getVid() + "_" + mDownloadInfo.getSite() + ".mp4");
					// The append flag is true only for 206, matching the doneSize reset just above
					// for a 200.
					fos = new FileOutputStream(file, status_code == HttpStatus.SC_PARTIAL_CONTENT);

					byte buf[] = new byte[4096];
					int bytesRead;
					// Cancellation is checked before each write, so at most the bytes of the last
					// read are dropped once cancel() is called.
					while ((bytesRead = httpInputStream.read(buf, 0, 4096)) != -1) {

						if (isCanceled()) {
							LogManager.i(TAG, "联网下载, 任务被取消");
							break;
						}

						fos.write(buf, 0, bytesRead);
						mDownloadInfo.setDoneSize(mDownloadInfo.getDoneSize() + bytesRead);
						// Progress is a whole percent turned into a fraction. For example, 370 of
						// 1000 bytes gives 37, then 0.37.
						float progress = ((float) (mDownloadInfo.getDoneSize() * 100 / mDownloadInfo.getTotal_size())) / 100;
						mDownloadInfo.setProgress(progress);
						onProgress();

						if (getAvailableSize(mDownloadInfo.getSaveDir()) < mDownloadInfo.getTotal_size() - mDownloadInfo.getDoneSize() + 20 * 1024 * 1024) {
							LogManager.i(TAG, "download(), saveDir目录下可用空间不足 mDownloadInfo.getTotalFileSize() = " + mDownloadInfo.getTotal_size() + " 加上 20mb");
							onError(13);
							// stop as a cancelled task, without further retries
							canceled = true;
							retryCount = 0;
							break;
						}
					}

					// A plain cancel keeps the partial file and doneSize, so a later resume can
					// request the rest with Range. A remove deletes the file and its row as well.
					if (isCanceled()) {
						if (removed) {
							file.delete();
							mDownloadTable.removeDownloadInfoByContentId(getContentId());
							mDownloadManager.notifyRemoved(mDownloadInfo);
						}
					} else {
						LogManager.i(TAG, "Download completed");
						mDownloadInfo.setDownloadState(4);
						mDownloadTable.updtateDownloadInfo(mDownloadInfo);
						mDownloadManager.notifyCompleted(mDownloadInfo);
						mDownloadManager.removeCurrentTask(getContentId());
					}

					// Set for both the cancelled and the completed outcome, so the tail check does
					// not retry either.
					downloadSuccess = true;

					break;
				// The header is looked up by the lowercase name "location".
				case HttpStatus.SC_MOVED_TEMPORARILY:
				case HttpStatus.SC_MOVED_PERMANENTLY:
				case HttpStatus.SC_SEE_OTHER:
				case HttpStatus.SC_TEMPORARY_REDIRECT:
					Header header = response.getFirstHeader("location"); // 跳转的目标地址
					if (null != header) {
						String newUrl = header.getValue();
						LogManager.i(TAG, "联网下载, 下载地址被重定向, 新的url = " + newUrl);
						// The redirect uses up one retry; the inner call handles its own retries,
						// so the tail check below does not retry.
						download(newUrl, retryCount - 1);
						downloadSuccess = true;
					} else {
						LogManager.e(TAG, "联网下载, 下载地址被重定向, 但是没有获取重定向的url");
						notifyNetworkError("联网下载, 下载地址被重定向, 但是没有获取重定向的url");
						mDownloadManager.removeCurrentTask(getContentId());
					}
					break;
				default:
					notifyNetworkError("联网下载, 未知的 httpCode = " + status_code);
					mDownloadManager.removeCurrentTask(getContentId());
					break;
			}
		} catch (Exception e) {
			LogManager.e(TAG, e.getMessage());
			// only report the failure once no retries are left
			if (retryCount == 0) {
				notifyNetworkError("联网下载, 发生异常 Exception = " + e.getMessage());
				mDownloadManager.removeCurrentTask(getContentId());
			}
		} finally {
			// The output stream is closed here on this thread. The input stream and the client
			// shutdown are handed to the executor; the stream is copied to a final local so the
			// Runnable can capture it.
			mHttpClient.getConnectionManager().closeExpiredConnections();

			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					LogManager.e(TAG, e.getMessage());
				}
			}

			final InputStream localHttpInputStream = httpInputStream;

			TaskExecutor.getInstance().executeUnimportantTask(new Runnable() {

				@Override
				public void run() {
					try {
						if (localHttpInputStream != null) {
							localHttpInputStream.close();
						}
					} catch (IOException e) {
						LogManager.e(TAG, e.getMessage());
					}
					mHttpClient.getConnectionManager().shutdown();
				}
			});
		}

		// Any path that leaves downloadSuccess false retries the same URL while the count allows.
		// This covers an exception, an unknown status code, or a redirect without a location.
		// Because doneSize has grown, the next Range header resumes after the bytes already
		// written.
		if (!downloadSuccess && retryCount > 0) { // 没下载成功
			retryCount = retryCount - 1;
			LogManager.e(TAG, "联网下载, 未下载成功, 剩余次数为 " + retryCount + ", 下载地址url = " + downloadUrl);
			download(downloadUrl, retryCount);
		}
	}
}
