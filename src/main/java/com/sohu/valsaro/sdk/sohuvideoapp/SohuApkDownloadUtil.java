/*
 * Process-wide singleton that downloads the app's APK over HTTP into a temp file, then renames it
 * to the final file name. It reports progress, completion or failure to the caller's listener and
 * to registered observers. downloadApk runs the whole transfer synchronously under the instance
 * lock, starting doDownloadApk with five retries. doDownloadApk returns early if the APK already
 * exists, and otherwise retries by recursion on a missing client, a non-200 response or an
 * exception. isDownloading reads a volatile flag set around that call.
 */
package com.sohu.valsaro.sdk.sohuvideoapp;

import com.sohu.sohuvideo.sdk.config.ContextManager;
import com.sohu.sohuvideo.sdk.net.AdvancedHttpClient;
import com.sohu.valsaro.sdk.util.LogManager;
import com.sohu.valsaro.sdk.util.NetworkUtil;
import com.sohu.valsaro.sdk.util.TaskExecutor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.StatusLine;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class SohuApkDownloadUtil {

	private static final String TAG = "SohuApkDownloadUtil";

	/**
	 * Bytes requested per read from the response stream.
	 */
	private static final int CACHE_SIZE = 2048;
	/**
	 * Retries after the first attempt: counts 5, 4, 3, 2, 1, 0 give up to six requests before
	 * failure is reported.
	 */
	private static final int RETRYCOUNT = 5;

	private static SohuApkDownloadUtil mInstance;

	/**
	 * 获取单例对象
	 */
	public static synchronized SohuApkDownloadUtil getInstance() {
		if (null == mInstance) {
			mInstance = new SohuApkDownloadUtil();
		}
		return mInstance;
	}

	// 核心状态
	private volatile boolean downlading = false;

	// 等待进度的监听器列表，每次下载结束时清空
	private List<ApkDownloadListener> mDownloadObservers = new ArrayList<ApkDownloadListener>();

	private SohuApkDownloadUtil() {

	}

	/**
	 * 发起apk包下载request
	 */
	private void doDownloadApk(final ApkDownloadListener downloadListener, String url, int retryCount) {

		NetworkUtil.getNetworkType(ContextManager.getAppContext());

		// 存在就直接回调
		if (SohuAppUtil.checkSohuApkFileExist()) {
			LogManager.i(TAG,"file already there");

			downloadListener.onDownloadCompleted();
			for (ApkDownloadListener downloadObserver : mDownloadObservers) {
				downloadObserver.onDownloadCompleted();
			}
			return;
		}

		DefaultHttpClient hc = null;
		hc = AdvancedHttpClient.createDefaultClient(ContextManager.getAppContext());
		// With retries left, a missing client triggers an immediate recursive attempt; at zero,
		// failure is reported instead.
		if (null == hc) {
			LogManager.e(TAG,"null == client");
			if (retryCount < 1) {
				downloadListener.onDownloadFailed("null == client");
				for (final ApkDownloadListener downloadObserver : mDownloadObservers) {
					downloadObserver.onDownloadFailed("null == client");
				}
			} else {
				doDownloadApk(downloadListener, url, retryCount - 1);
			}
			return;
		}

		String apiUrl = url;

		// 执行request
		HttpGet httpGet = new HttpGet(apiUrl.trim());

		httpGet.addHeader("Connection", "Keep-Alive");
		// Asks the server for an unencoded body, so the bytes written match the entity's content
		// length.
		httpGet.addHeader("Accept-Encoding", "identity");
		HttpResponse httpResponse;
		httpResponse = null;

		HttpEntity httpEntity = null;
		InputStream content = null;
		OutputStream os = null;

		int nextRetryCount = 0;

		try {
			httpResponse = hc.execute(httpGet);

			// 如果连接不成功，进行下一次重试
			int code = -1;
			StatusLine statusLine = httpResponse.getStatusLine();
			if (statusLine == null) {
				code = -1;
			} else {
				code = statusLine.getStatusCode();
			}

			LogManager.i(TAG,"download code : " + code);

			httpEntity = httpResponse.getEntity();

			// This retry recurses from inside the try block, so observers are still registered
			// during the nested attempt; this frame's finally runs only after it returns.
			if (HttpStatus.SC_OK != code || httpEntity == null) {
				if (retryCount < 1) {
					downloadListener.onDownloadFailed("responseCode != HttpStatus.SC_OK || httpEntity == null");
					for (final ApkDownloadListener downloadObserver : mDownloadObservers) {
						downloadObserver.onDownloadFailed("responseCode != HttpStatus.SC_OK || httpEntity == null");
					}
				} else {
					doDownloadApk(downloadListener, url, retryCount - 1);
				}
				return;
			}

			// getContentLength gives -1 when the length is unknown, and that value is passed
			// through to onProgressed as the total.
			int totalLength = (int) httpEntity.getContentLength();

			content = httpEntity.getContent();// 返回数据
			File outputFile = createTempFile();
			int len = 0;
			os = new FileOutputStream(outputFile, false);
			byte[] buffer = new byte[CACHE_SIZE];
			int receivedLength = 0;
			// 读取并写入
			while ((len = content.read(buffer, 0, buffer.length)) != -1) {
				os.write(buffer, 0, len);
				receivedLength += len;
				// 进度回调
				boolean continued = downloadListener.onProgressed(receivedLength, totalLength);
				// Returning false aborts the download. The temp file is deleted and observers are
				// told it failed, but the caller's own listener gets no failure callback.
				if (!continued) {
					LogManager.i(TAG,"abord by onProgressed");
					outputFile.delete();
					for (ApkDownloadListener downloadObserver : mDownloadObservers) {
						downloadObserver.onDownloadFailed("abord by onProgressed");
					}
					return;
				} else {
					// Holding the list lock while iterating keeps a concurrent addDownloadObserver
					// from modifying the list mid-loop.
					synchronized (mDownloadObservers) {
						for (ApkDownloadListener downloadObserver : mDownloadObservers) {
							downloadObserver.onProgressed(receivedLength, totalLength);
						}
					}
				}

			}

			// 数据已下载完毕，此后出错不再重试
			retryCount = 0;

			// 重命名临时文件
			if (renameTempFile()) {
				downloadListener.onDownloadCompleted();
				// 成功回调
				for (ApkDownloadListener downloadObserver : mDownloadObservers) {
					downloadObserver.onDownloadCompleted();
				}
			} else {
				// 失败回调
				downloadListener.onDownloadFailed("rename failed");
				for (ApkDownloadListener downloadObserver : mDownloadObservers) {
					downloadObserver.onDownloadFailed("rename failed");
				}
			}
			return;

		} catch (Exception e) {
			LogManager.e(TAG,e.getMessage());
			String tip = e.getMessage();
			// 如果连接不成功，进行下一次重试
			if (retryCount < 1) {
				// 失败回调
				downloadListener.onDownloadFailed(tip);
				for (ApkDownloadListener downloadObserver : mDownloadObservers) {
					downloadObserver.onDownloadFailed(tip);
				}

			} else {
				// The retry is deferred until after finally, so streams are closed before the next
				// attempt starts.
				nextRetryCount = retryCount;
			}

		} finally {
			// Runs after every attempt that enters the try block. A retry made after an exception
			// therefore starts with no observers, and from then on only downloadListener hears the
			// outcome.
			synchronized (mDownloadObservers) {
				mDownloadObservers.clear();
			}
			if (os != null) {
				try {
					os.close();
				} catch (IOException e) {
					LogManager.e(TAG,e.getMessage());
				}
			}
			// Closing the input stream is handed to TaskExecutor, so it may happen after this
			// method returns; the final local lets the anonymous class capture it.
			final InputStream in_final = content;
			TaskExecutor.getInstance().executeUnimportantTask(new Runnable() {

				@Override
				public void run() {
					try {
						if (in_final != null) {
							in_final.close();
						}
					} catch (IOException e) {
						LogManager.e(TAG,e.getMessage());
					}
				}
			});
			hc.getConnectionManager().closeExpiredConnections();
		}
		// Exception path only: nextRetryCount holds the remaining count, and the recursive call
		// passes one less.
		if (nextRetryCount > 0) {
			retryCount = nextRetryCount - 1;
			LogManager.e(TAG,"ready to retry download url: " + url + retryCount + " times left");
			doDownloadApk(downloadListener, url, retryCount);
		}

	}

	/**
	 * Any leftover temp file is removed, so each attempt starts writing from empty.
	 */
	private File createTempFile() {
		// 创建包含文件夹
		File dir = new File(SohuAppUtil.getAPKFileDirPath());
		if (!dir.exists())
			dir.mkdirs();
		// 临时文件
		File outputFile = new File(dir, "sohu_video_temp");
		if (outputFile.exists()) {
			outputFile.delete();
		}
		return outputFile;
	}

	/**
	 * 添加下载进度观察
	 */
	public void addDownloadObserver(ApkDownloadListener downloadObserver) {
		// contains uses equals, so adding the same observer twice keeps a single entry.
		synchronized (mDownloadObservers) {
			if (!mDownloadObservers.contains(downloadObserver)) {
				mDownloadObservers.add(downloadObserver);
			}
		}
	}

	/**
	 * 下载APK
	 */
	public void downloadApk(ApkDownloadListener downloadListener, String url) {
		// Concurrent callers block until the current download, including every retry, finishes;
		// the transfer runs on the caller's thread.
		synchronized (this) {
			downlading = true;
			doDownloadApk(downloadListener, url, RETRYCOUNT);
			downlading = false;
		}
	}

	/**
	 * 是否正在下载
	 */
	public boolean isDownloading() {
		return downlading;
	}

	private boolean renameTempFile() {
		// The temp and final files share the same directory, so the rename only changes the file
		// name.
		return new File(SohuAppUtil.getAPKFileDirPath(), "sohu_video_temp")
				.renameTo(new File(SohuAppUtil.getAPKFileDirPath(), "sohu_video.apk"));
	}

	public interface ApkDownloadListener {
		/**
		 * 下载进度
		 * 
		 * @param current 已下载字节数
		 * @param total 总字节数
		 * @return false 时中止下载
		 */
		public boolean onProgressed(int current, int total);

		/**
		 * 下载完成回调
		 */
		public void onDownloadCompleted();

		/**
		 * 下载失败回调
		 * 
		 * @param error 失败原因
		 */
		public void onDownloadFailed(String error);
	}

}
