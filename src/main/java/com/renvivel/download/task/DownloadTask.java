/*
 * Downloads one URL into a local file over HttpURLConnection and can resume a partial download,
 * reporting progress, success and error codes to a DownloadManager2. run() first loads or creates
 * the DownloadInfo2 record for the request URL through the RecordStore, then download() uses the
 * existing file's length as the completed size and asks the server only for the remaining bytes.
 * Every attempt, whatever its outcome, ends by saving the record, marking the task stopped and
 * setting the finished state. Once the stopped flag is set, later success and error notifications
 * are suppressed.
 */
package com.renvivel.download.task;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvivel.cache.DownloadManager2;
import com.renvivel.cache.callback.RecordStore;
import com.renvivel.cache.callback.TaskDoneCallback;
import com.renvivel.cache.manager.DownloadTaskManager;
import com.renvivel.util.FileUtils2;
import com.renvivel.mgutil.SourceKitLogger;
import com.teltenix.db.dao3.DownloadInfo2;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.UUID;

/**
 * Each instance is meant to run once: the finally block of download() sets stopped, and nothing in
 * this class clears it again.
 */
public class DownloadTask implements Runnable {

    private static final String TAG = DownloadTask.class.getSimpleName();
    private DownloadManager2 listener;
    private TaskDoneCallback finishCallback;
    private DownloadManager2.DownloadRequest build;
    /**
     * Lifecycle value: 0 after construction, 2 while preparing and downloading, 1 after pause(), 3
     * after stop(), 4 once download() has finished; isRunning() treats only 0 and 4 as idle.
     */
    private int state;
    /**
     * Volatile so that a stop() from another thread is seen by the read loop and by the
     * notification guards.
     */
    private volatile boolean stopped;
    private DownloadInfo2 info;
    /**
     * Held only by onDownloadFinished() and reportError() around their stopped check and the
     * listener call; stop() does not take it.
     */
    private final Object lock = new Object();
    private DownloadTaskManager reporter;

    private RecordStore dbManager;

    /**
     * The request may be null; run() then does nothing beyond setting state 2, because both
     * prepareDownloadInfo() and download() return early on a null request.
     */
    public DownloadTask(@Nullable DownloadManager2.DownloadRequest requestInfo, @NonNull RecordStore dbManager, @NonNull DownloadManager2 listener, DownloadTaskManager reporter) {
        this.build = requestInfo;
        this.dbManager = dbManager;
        this.listener = listener;
        this.reporter = reporter;
        state = 0;
    }

    public static interface Callback2 {

    }

    /**
     * Runs on the calling thread and needs prepareDownloadInfo() to have set info first. Every
     * return inside the try still passes through the finally block, so each path saves the record
     * and calls notifyFinish().
     */
    private void download() {


        if (isStopped()) {
            SourceKitLogger.d(TAG, "thread is been stop");
            return;
        }

        if (build == null) {
            return;
        }

        SourceKitLogger.d(TAG, "startDownload");
        HttpURLConnection conn = null;
        RandomAccessFile localFile = null;
        InputStream in = null;
        try {
            File file = null;
            // When the file is missing it is created empty, so the completed size below becomes 0
            // and the request starts at byte 0.
            if (!FileUtils2.isFileExists(info.getFilePath())) {
                SourceKitLogger.d(TAG, "startDownload and create file=" + info.getFilePath());
                file = FileUtils2.createFile(info.getFilePath());
                if (file == null) {
                    reportError(8);
                    return;
                }
            } else {
                SourceKitLogger.d(TAG, "startDownload and has file = " + info.getFilePath());

                file = new File(info.getFilePath());
            }
            localFile = new RandomAccessFile(file, "rw");
            // The file's length, not the stored completed size, decides where to resume, because
            // the stored value is overwritten here before the Range header is built from it.
            info.setCompleteSize(localFile.length());
            //已经下载完了
            if (info.getTotalSize() > 0
                    && info.getCompleteSize() >= info.getTotalSize()) {
                onDownloadFinished();
                return;
            }
            // Appends after the bytes already on disk, matching the Range start sent by
            // openConnection2().
            localFile.seek(localFile.length());
            // Passing false makes openConnection2() add a Range header starting at the completed
            // size.
            conn = openConnection2(info.getFileUrl(), false);
            int responseCode = conn.getResponseCode();
            // Follows 301 and 302 by hand, opening a new connection to each Location with the same
            // Range header; a missing Location reports code 1.
            while (302 == responseCode || 301 == responseCode) {
                String ll = conn.getHeaderField("Location");
                SourceKitLogger.d(TAG, "[302] redirect url is:" + ll);
                if (TextUtils.isEmpty(ll)) {
                    reportError(1);
                    localFile.close();
                    return;
                }
                disconnect(conn);
                conn = openConnection2(ll, false);
                responseCode = conn.getResponseCode();
            }
            if (isStopped()) {
                SourceKitLogger.d(TAG, "thread is been stop");
                reportError(10);
                return;
            }
            // 200 and 206 are accepted; any other final status reports code 206.
            if (200 != responseCode && 206 != responseCode) {
                disconnect(conn);
                SourceKitLogger.d(TAG, "RESPONSE CODE NOT 200 OR 206 responseCode =" + responseCode);
                reportError(206);
                return;
            } else {
                if (isStopped()) {
                    SourceKitLogger.d(TAG, "thread is been stop");
                    reportError(10);
                    return;
                }
                long oldLength = info.getTotalSize();
                long newLength = conn.getContentLength();
                SourceKitLogger.d(TAG, "get contentLength=" + newLength);
                // With no known total, the reported length becomes the total, and a length under
                // 10240 bytes, including -1 for an unknown length, reports code 3. With a known
                // total, the remaining length must fill the gap: total 50000 and 4000 on disk need
                // 46000; a server that ignored the Range and sent 50000 gives 54000, so code 4 is
                // reported.
                if (0 >= oldLength) {
                    if (newLength < 10240L) {
                        disconnect(conn);
                        reportError(3);
                        SourceKitLogger.d(TAG, "ContentLength too short: " + newLength);
                        return;
                    }
                    info.setTotalSize(newLength);
                } else if (info.getTotalSize() != (info.getCompleteSize() + newLength)) {
                    // 文件已更新，需要重新下载
                    SourceKitLogger.d(TAG, "ERROR_REASON_CONTENT_CHANGED");
                    disconnect(conn);
                    reportError(4);
                    return;
                }
                if (isStopped()) {
                    SourceKitLogger.d(TAG, "thread is been stop");
                    reportError(10);
                    return;
                }
                in = conn.getInputStream();

                byte[] buffer = new byte[4096];
                // Stopping mid-transfer leaves the loop without a success notification; the bytes
                // written stay in the file for the next attempt.
                while (!isStopped()) {
                    int line = in.read(buffer);
                    if (line == -1) {
                        onDownloadFinished();
                        break;
                    } else {
                        localFile.write(buffer, 0, line);
                        // The completed size grows by each chunk, and the listener gets a progress
                        // call for every read of up to 4096 bytes.
                        info.setCompleteSize(info.getCompleteSize() + line);
                        notifyProgress(info.getCompleteSize(), info.getTotalSize());
                    }
                }
            }
        } catch (FileNotFoundException e) {
            reportError(9);
            e.printStackTrace();
        } catch (IOException e) {
            reportError(5);
        } catch (IllegalArgumentException e) {
            reportError(9);
        } catch (ArrayIndexOutOfBoundsException e) {
            reportError(12);
        } finally {
            SourceKitLogger.d(TAG, "startDownload finally");
            try {
                if (localFile != null) {
                    localFile.close();
                }
                if (in != null) {
                    in.close();
                }
                if (conn != null) {
                    conn.disconnect();
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Saving comes before stop() so the completed size is persisted. stop() then sets
            // state 3, which the next line replaces with 4 so isRunning() reports idle.
            saveDownloadInfo();
            stop();
            state = 4;
            notifyFinish();
        }

    }

    private void notifyFinish() {
        if (finishCallback != null) {
            finishCallback.onDone();
        }
    }

    /**
     * Success is sent only while the task is not stopped, so a stop() that has already landed
     * suppresses it.
     */
    private void onDownloadFinished() {
        SourceKitLogger.d(TAG, "download finish");
        synchronized (lock) {
            if (!isStopped()) {
                notifyComplete();
            }
        }
    }

    public void notifyProgress(long completeSize, long totalSize) {
        if (listener != null) {
            listener.notifyProgress(build, completeSize, totalSize);
        }
    }

    public void notifyComplete() {
        if (listener != null) {
            listener.notifySuccess(build);
        }
    }

    /**
     * Sets the flag checked by the read loop and the notification guards; the running transfer
     * ends at its next check.
     */
    public void stop() {
        state = 3;
        stopped = true;
    }

    @Override
    public void run() {
        prepareDownloadInfo(null);
        download();
    }


    /**
     * Logs and forwards the code only if the task is not stopped. It reads build's URL, so it is
     * only reached after download() has checked build for null.
     */
    private void reportError(int error) {
        SourceKitLogger.d(TAG, "download onError url=" + build.getUrl() + "error reason=" + error);
        synchronized (lock) {
            if (!isStopped()) {
                notifyError(error);
            }
        }
    }

    public DownloadManager2.DownloadRequest getBuild() {
        return build;
    }

    public void notifyError(int error) {
        if (listener != null) {
            listener.notifyError(build, error);
        }
    }

    public DownloadTask setBuild(DownloadManager2.DownloadRequest build) {
        this.build = build;
        return this;
    }

    private void disconnect(HttpURLConnection con) {
        if (con != null) {
            try {
                con.disconnect();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Looks the record up by URL; the callback parameter is not used. A new record starts with
     * zero sizes, the current time and a random UUID, and is inserted at once so the file path
     * built here is kept.
     */
    private void prepareDownloadInfo(Callback2 cb2) {
        state = 2;
        if (build == null) {
            SourceKitLogger.d(TAG, "checkDownloadInfoAndDownloadFileSize but mBuild is null");
            return;
        }
        info = dbManager.getRecord(build.getUrl());


        if (null == info) {
            SourceKitLogger.d(TAG, "startDownload and create info=" + build.getUrl());

            info = new DownloadInfo2();
            info.setCompleteSize(0L);
            info.setTotalSize(0L);
            info.setOperateTime(System.currentTimeMillis());
            info.setFileUrl(build.getUrl());
            info.setUuid(UUID.randomUUID().toString());
            info.setFilePath(info.buildFilePath(build.getPath()));
            dbManager.insertRecord(info);
        } else {
            SourceKitLogger.d(TAG, "startDownload and has info=" + build.getUrl());
            dbManager.updateRecord(info);
        }
    }


    /**
     * Returns null for an empty URL. Both timeouts are 15 seconds, and the identity
     * Accept-Encoding keeps the body uncompressed, so reported lengths match the bytes written.
     */
    private HttpURLConnection openConnection2(String fileUrl, boolean isSupportRange)
            throws IOException {


        if (TextUtils.isEmpty(fileUrl)) {
            return null;
        }
        URL url = new URL(fileUrl);
        HttpURLConnection conn = (HttpURLConnection) url
                .openConnection();
        conn.setConnectTimeout(15000);
        conn.setReadTimeout(15000);
        conn.setRequestMethod("GET");
        conn.setRequestProperty(
                "Accept-Encoding", "identity");
        conn.setRequestProperty(
                "Accept",
                "image/gif, image/jpeg, image/pjpeg, image/pjpeg, application/x-shockwave-flash, application/xaml+xml, application/vnd.ms-xpsdocument, application/x-ms-xbap, application/x-ms-application, application/vnd.ms-excel, application/vnd.ms-powerpoint, application/msword, */*");
        conn.setRequestProperty("Referer", fileUrl);
        conn.setRequestProperty("Charset", "UTF-8");
        SourceKitLogger.d(TAG, "initConnection getCompleteSize=" + info.getCompleteSize());
        // The flag inverts the name: false adds the Range header, e.g. "bytes=4000-" with 4000
        // bytes done.
        if (!isSupportRange) {
            conn.setRequestProperty("Range", "bytes=" + info.getCompleteSize() + "-");
        }
        conn.setDoInput(true);
        return conn;
    }

    private void saveDownloadInfo() {
        dbManager.updateRecord(info);
    }

    public boolean isStopped() {
        return stopped;
    }

    /**
     * Only sets state 1, which isRunning() counts as running; the stopped flag that the read loop
     * checks is left unchanged.
     */
    public void pause() {
        state = 1;
    }

    /**
     * Values 1, 2 and 3 all count as running.
     */
    public boolean isRunning() {
        return state != 0 && state != 4;
    }
}
