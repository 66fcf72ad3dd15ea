package com.cyvenor.downloader.listener;

import android.content.Context;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonSyntaxException;
import com.rallerel.imgo.util.AppInfo2;
import com.rallerel.imgo.util.PreferencesUtil;
import com.rallerel.imgo.util.ThreadManager;
import com.rallerel.imgo.util.DateFormatter;
import com.rallerel.imgo.util.CpuArchUtils;
import com.rallerel.imgo.util.LogUtil2;
import com.cyvenor.downloader.DownloadHWManager;
import com.cyvenor.downloader.DownloadSdk;
import com.cyvenor.downloader.dir.DownloadDirManager;
import com.rallerel.imgo.net.ImgoHttpCallBack;
import com.cyvenor.downloader.net.ImgoHttpParams;
import com.cyvenor.downloader.net.entity.DownloadData;
import com.cyvenor.downloader.net.entity.DownloadRecord;
import com.cyvenor.downloader.net.entity.VideoDownloadUrlEntity;
import com.cyvenor.downloader.p2p.mg.DownloadHlsManager;
import com.cyvenor.downloader.statistics.report.StatisticsReporter;
import com.cyvenor.downloader.util.DownloadLog;
import com.cyvenor.downloader.util.AppState;
import com.cyvenor.downloader.util.FileNameUtil;
import com.cyvenor.irouting.okhttp.HttpDnsConnection;
import com.cyvenor.irouting.okhttp.HttpDnsException;
import com.cyvenor.json.JsonUtils;
import com.cyvenor.task.TaskHandle;
import com.cyvenor.task.TaskEngine;
import com.cyvenor.task.http.HttpFormatException;
import com.cyvenor.task.http.HttpParams;
import com.cyvenor.task.HttpTask;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONObject;

/**
 * 下载任务类
 */
public class DownloadTask {
    private static int limitSpeed = -1;

    private Context context;
    private DownloadTaskListener listener;
    private TaskEngine taskExecutor;
    private HttpTask httpRequest;
    private ReentrantLock downloadLock = new ReentrantLock();
    private int taskId = -1;
    public DownloadRecord downloadEntity;
    private int status = -1;
    private int blockCount = 0;
    private String extraInfo = "";
    private StatisticsReporter statisticsReporter;
    private int switchCdn = 0;
    private int downloadMode = DownloadSdk.networkStatus;
    private String requestId;
    private DownloadThread downloadThread;

    private int pendingCount = 0;
    private int secondLayerTryTimes = 0;
    private boolean cdn3Reported = false;
    private boolean retryFlag = false;
    private String failedHosts = "";
    private int retryCount = 10;
    private int startResult = 0; //0表示正常开始下载，-1表示下载失败

    public DownloadTask(final Context context, DownloadRecord downloadInfo, int taskID, int status, String extraInfo) {
        this.context = context;
        taskId = taskID;
        this.status = status;
        this.extraInfo = extraInfo;
        resolveExInfo(extraInfo);

        downloadEntity = new DownloadRecord(downloadInfo);
        downloadEntity.setFailedHosts("");
        downloadEntity.setSpeed(0);
        downloadEntity.setPriority(0);
        if (downloadEntity.getCompleteSize() == null) {
            downloadEntity.setCompleteSize(0L);
        }

        if (downloadEntity.getTotalSize() == null) {
            downloadEntity.setTotalSize(0L);
        }

        statisticsReporter = StatisticsReporter.create(context);
        taskExecutor = new TaskEngine(ThreadManager.getNetWorkExecutorService(), true);
        httpRequest = new HttpTask(context, taskExecutor, null);
    }

    public int getMediaType() {
        return downloadEntity.getMediaType();
    }

    /**
     * 获取播放地址，mp4 返回本地文件路径，hls 返回离线 m3u8 路径
     */
    public String getPlayPath() {
        if (getMediaType() == 0) {
            return downloadEntity.getLocalPath() == null ? "" : downloadEntity.getLocalPath();
        }
        return DownloadHlsManager.getInstance().getOfflineM3U8Path(taskId);
    }

    /**
     * 阻塞下载任务
     */
    public void blockTask() {
        if ((downloadEntity.getMediaType() != null) && (1 == downloadEntity.getMediaType())) {
            DownloadHlsManager.getInstance().pauseTask(taskId);
        }
        downloadEntity.setFailedHosts("");
        updateStatusWithListener(2);
    }

    /**
     * 停止下载任务
     */
    public void pauseTask2() {
        if ((downloadEntity.getMediaType() != null) && (1 == downloadEntity.getMediaType())) {
            DownloadHlsManager.getInstance().pauseTask(taskId);
        }
        downloadEntity.setFailedHosts("");
        if (isLocked()) {
            unlockIfHeld();
        }
        updateStatusWithListener(3);
    }

    /**
     * 下载任务失败
     */
    public void failTask() {
        downloadEntity.setFailedHosts("");
        updateStatusWithListener(5);
    }

    /**
     * 下载任务完成
     */
    public void completeTask() {
        downloadEntity.setFailedHosts("");
        downloadEntity.setOperateTime(System.currentTimeMillis());
        updateStatusWithListener(4);
    }

    public boolean isDownloading() {
        return downloadEntity.getStatus().intValue() == 1;
    }

    /**
     * 删除下载任务并清理缓存
     */
    public void deleteTask() {
        DownloadLog.log("taskID: " + taskId + ", delete task start" + ", videoID: " + downloadEntity.getVideoId());
        downloadEntity.setStatus(7);
        if (downloadThread != null && downloadThread.isAlive()) {
            try {
                downloadThread.interrupt();
            } catch (Exception e) {
                DownloadLog.log("taskID: " + taskId + ", delete exception: " + e.toString());
            }
        }

        if (downloadEntity.getMediaType() != null && (1 == downloadEntity.getMediaType())) {
            DownloadHlsManager.getInstance().stopTask(taskId);
            deleteOfflineCache2(listener);
        } else {
            deleteOfflineCache2(listener);
        }
        DownloadLog.log("taskID: " + taskId + ", delete task end ");
    }

    /**
     * 启动下载任务
     *
     * @param retry 是否在获取地址后启动下载线程
     * @return 任务开始结果，0: 正常开始下载, 1: 该任务正在下载或已被锁定, -1: 下载失败
     */
    public int startTask(boolean retry) {
        if (11 == status) {
            if ((1 == downloadEntity.getMediaType())) {
                String filePath = downloadEntity.getLocalPath();
                String m3u8Path = filePath + (filePath.endsWith(File.separator) ? "" : File.separator) + "";
                int ret = DownloadHlsManager.getInstance().createOfflinePlayTask(taskId, downloadEntity.getVideoId().toString(),
                        downloadEntity.getDefinition().toString(), downloadEntity.getMd5(), m3u8Path);
                if (ret < 0) {
                    DownloadLog.log("taskID: " + taskId + ", hls create task failed");
                    return -1;
                }
                DownloadLog.log("taskID: " + taskId + ", hls offline play" + ", videoID: " + downloadEntity.getVideoId() + ", definition: " + downloadEntity.getDefinition() + ", FileMD5:" + downloadEntity.getFileMd5() + ", FileMD5Calc:" + downloadEntity.getFileMd5Calc() + ", filePath: " + m3u8Path);
            } else {
                DownloadLog.log("taskID: " + taskId + ", mp4 offline play" + ", videoID: " + downloadEntity.getVideoId() + ", definition: " + downloadEntity.getDefinition() + ", FileMD5:" + downloadEntity.getFileMd5() + ", FileMD5Calc:" + downloadEntity.getFileMd5Calc());
            }
            return 0;
        }

        DownloadLog.log("taskID: " + taskId + ", [startTask]download start" + ", videoID: " + downloadEntity.getVideoId());

        if (downloadEntity.getStatus() != 1 && !isLocked()) {
            if (retry) {
                downloadEntity.setStatus(1);
                downloadEntity.setFailedHosts("");
                downloadEntity.setSessionId("1.8.5");
                if (listener != null) {
                    listener.onTaskUpdated(taskId, downloadEntity, "");
                    listener.onTaskPaused(taskId, downloadEntity);
                }
            }

            if (!CpuArchUtils.isSdCardAvailable()) {
                DownloadLog.log("taskID: " + taskId + ", download - sd card unavailable, return");
                downloadEntity.setStatus(5);
                if (listener != null) {
                    listener.onTaskFailed(taskId, downloadEntity, 3, "");
                }
                return -1;
            }
            Integer tempDefinition = downloadEntity.getDefinition();
            int definition = tempDefinition == null ? 0 : tempDefinition;
            HttpParams httpParams = new ImgoHttpParams();
            httpParams.put("definition", definition, HttpParams.Type.BODY);
            httpParams.put("", downloadEntity.getVideoId(), HttpParams.Type.BODY);
            httpParams.put("cxid", downloadEntity.getEncryptKey(), HttpParams.Type.BODY);
            int r = new SecureRandom().nextInt();
            httpParams.put("", r, HttpParams.Type.BODY);
            long t = System.currentTimeMillis();
            httpParams.put("", t, HttpParams.Type.BODY);
            String version = "sha256";
            httpParams.put("", version, HttpParams.Type.BODY);
            String pam = r + downloadEntity.getEncryptKey() + t + version + downloadEntity.getSignature() + downloadEntity.getVideoId() + definition;
            httpParams.put("", FileNameUtil.sha256(pam), HttpParams.Type.BODY);
            httpParams.put("ch_token", downloadEntity.getMimeType(), HttpParams.Type.BODY);
            httpParams.put("other", "", HttpParams.Type.BODY);
            httpParams.put("encrypted", "1", HttpParams.Type.BODY);

            if (!TextUtils.isEmpty(downloadEntity.getDeviceId())) {
                httpParams.put("rtype", downloadEntity.getDeviceId(), HttpParams.Type.BODY);
            }
            if (!TextUtils.isEmpty(downloadEntity.getToken())) {
                httpParams.put("openId", downloadEntity.getToken(), HttpParams.Type.BODY);
            }

            if (downloadEntity.getMediaType() == 1) {
                httpParams.put("", 1, HttpParams.Type.BODY);
            } else {
                httpParams.put("", 0, HttpParams.Type.BODY);
            }

            if (!TextUtils.isEmpty(DownloadHWManager.getInstance().getSessionId())) {
                httpParams.put("paySupport", DownloadHWManager.getInstance().getSessionId(), HttpParams.Type.BODY);
            }

            String urlPath = "", sourceStr = AppState.getBaseUrl();
            boolean isSeperator = sourceStr.endsWith(File.separator);
            if (isSeperator) {
                urlPath = AppState.getBaseUrl() + "union/video/downloadUrl";
            } else {
                urlPath = AppState.getBaseUrl() + File.separator + "union/video/downloadUrl";
            }
            LogUtil2.info("DownloadSDK_1.8.5", "[startTask]url path= " + urlPath);

            long b_time = System.currentTimeMillis();
            requestId = "" + AppInfo2.getDeviceId() + "_" + DateFormatter.formatId(b_time);

            httpRequest
                    .setConnectTimeout(3000)
                    .setReadTimeout(3000)
                    .request(urlPath, httpParams, new ImgoHttpCallBack<VideoDownloadUrlEntity.DataEntity>() {
                        @Override
                        public void onSuccess(VideoDownloadUrlEntity.DataEntity resultData) {
                            String strUrl = getTraceObject().getFinalUrl();
                            DownloadLog.log("taskID: " + taskId + ", first layer response success ");
                            String url = null;
                            try {
                                if (resultData == null) {
                                    DownloadLog.log("taskID: " + taskId + ", first layer response success, entity == null");
                                    return;
                                }
                                if (resultData.user != null) {
                                    if (!resultData.user.pstatus.equals("00000")) {
                                        DownloadLog.log("taskID: " + taskId + ", entity user failed, entity == " + resultData.user.toString());
                                        if (listener != null) {
                                            if (retry) {
                                                downloadEntity.setStatus(5);
                                            }
                                            listener.onTaskFailed(taskId, downloadEntity, 10, resultData.user.pstatus);
                                            return;
                                        }
                                    }
                                }
                                if (!TextUtils.isEmpty(resultData.name)) {
                                    downloadEntity.setDownloadDirTitle(resultData.name);
                                }
                                if (!TextUtils.isEmpty(resultData.image)) {
                                    downloadEntity.setThumbUrl(resultData.image);
                                }
                                if (!TextUtils.isEmpty(resultData.clipId)) {
                                    downloadEntity.setClipId(resultData.clipId);
                                }
                                VideoDownloadUrlEntity.DownloadUrlEntity downloadUrlEntity = resultData.downloadUrl;
                                if (!TextUtils.isEmpty(resultData.videoId)) {
                                    downloadEntity.setFreeUrl(resultData.videoId);
                                }
                                if (downloadUrlEntity != null && !TextUtils.isEmpty(downloadUrlEntity.url)) {
                                    url = downloadUrlEntity.url;
                                    String ticket = "";
                                    try {
                                        Uri uri = Uri.parse(url);
                                        ticket = uri.getQueryParameter("gsid");
                                        reportErrorEvent(0, strUrl, "", ticket, "", 1, 200, b_time);
                                    } catch (Throwable e) {
                                        e.printStackTrace();
                                    }

                                    if (downloadEntity != null) {
                                        boolean fileSizeChanged = false;
                                        boolean md5Chnaged = false;
                                        if (!TextUtils.isEmpty(downloadEntity.serverFileSize)
                                                && !TextUtils.isEmpty(downloadUrlEntity.fileSize)
                                                && !TextUtils.equals(downloadEntity.serverFileSize, downloadUrlEntity.fileSize)) {
                                            fileSizeChanged = true;
                                        }
                                        if (!TextUtils.isEmpty(downloadEntity.serverMd5)
                                                && !TextUtils.isEmpty(downloadUrlEntity.md5)
                                                && !TextUtils.equals(downloadEntity.serverMd5, downloadUrlEntity.md5)) {
                                            md5Chnaged = true;
                                        }

                                        if (!TextUtils.isEmpty(downloadUrlEntity.fileSize)) {
                                            downloadEntity.setSizeText(downloadUrlEntity.fileSize);
                                            downloadEntity.setTotalSize(Long.parseLong(downloadUrlEntity.fileSize));
                                        } else {
                                            DownloadLog.log("taskID: " + taskId + ", first file size is null ");
                                            reportErrorEvent(0, strUrl, "", "", downloadUrlEntity.toString(), 0, 200, b_time);

                                        }
                                        if (!TextUtils.isEmpty(downloadUrlEntity.md5)) {
                                            downloadEntity.setKeyMd5(downloadUrlEntity.md5);
                                        } else {
                                            DownloadLog.log("taskID: " + taskId + ", first md5 is null ");
                                            reportErrorEvent(0, strUrl, "", "", downloadUrlEntity.toString(), 0, 200, b_time);

                                        }
                                        if (fileSizeChanged || md5Chnaged) {
                                            if (downloadEntity.getMediaType() == 0) {
                                                downloadEntity.setCompleteSize(0L);
                                            }
                                            DownloadLog.log("taskID: " + taskId + ", need reDownload" + ", fileSizeChanged: " + fileSizeChanged + "" + md5Chnaged);
                                        }
                                        if (fileSizeChanged) {
                                            reportErrorEvent(0, strUrl, "", "", "", 0, 200, b_time);

                                        }
                                        if (md5Chnaged) {
                                            reportErrorEvent(0, strUrl, "", "", "", 0, 200, b_time);
                                        }
                                    }
                                    if (listener != null) {
                                        listener.onTaskWaiting(taskId, downloadEntity, "10");
                                    }
                                } else {
                                    DownloadLog.log("taskID: " + taskId + ", first layer request url is null, return");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                DownloadLog.log("taskID: " + taskId + ", first layer failed try catch: " + e.toString());
                            } finally {
                                DownloadLog.log("taskID: " + taskId + ", first layer request success，second layer url: ");
                                if (retry && downloadEntity.getStatus() != 5) {
                                    startDownloadThread(url);
                                }
                                startResult = 0;
                            }
                        }

                        @Override
                        public void onPreviewData(VideoDownloadUrlEntity.DataEntity resultData) {
                        }

                        @Override
                        public void failed(VideoDownloadUrlEntity.DataEntity resultData, int httpErrorCode, int businessCode, @Nullable String businessMsg, @Nullable Throwable throwable) {
                            try {
                                if ((resultData != null) && (resultData.user != null)) {
                                    if (resultData.user.tstatus == 0) {
                                        DownloadLog.log("taskID: " + taskId + ", resultData user failed, resultData == " + resultData.user.toString());
                                        if (listener != null) {
                                            if (retry) {
                                                downloadEntity.setStatus(5);
                                            }
                                            listener.onTaskFailed(taskId, downloadEntity, 10, "10");
                                            return;
                                        }
                                    }
                                }

                                String strUrl = getTraceObject().getFinalUrl();
                                String strHeader = getTraceObject().getResponseHeader() == null ? "" : getTraceObject().getResponseHeader().toString();
                                String strResponse = getTraceObject().getResponse();
                                DownloadLog.log("taskID: " + taskId + ", first layer failed" + " responseHeader: " + strHeader + ", response: " + strResponse);
                                DownloadLog.log("taskID: " + taskId + ", first layer failed" + " code: " + businessCode + ", httpStatus: " + httpErrorCode + ", info: " + businessMsg);
                                DownloadLog.log("taskID: " + taskId + ", first layer failed" + " url: " + strUrl);
                                if (getErrorType() == ImgoHttpCallBack.ErrorType.BUSINESS_ERROR) {
                                    DownloadLog.log("taskID: " + taskId + ", errorType: " + getErrorType() + ", code: " + businessCode + ", info: " + businessMsg);
                                    reportErrorEvent(0, strUrl, "", "", businessMsg, 1, 200, b_time);

                                    downloadEntity.setStatus(5);
                                    listener.onTaskFailed(taskId, downloadEntity, 20, "" + businessCode);
                                } else {
                                    String errorCode = "" + String.valueOf(httpErrorCode);
                                    int code = httpErrorCode;
                                    switch (httpErrorCode) {
                                        case -2:
                                            errorCode = "";
                                            break;
                                        case 200:
                                            if (throwable instanceof HttpFormatException) {
                                                DownloadLog.log("taskID: " + taskId + ", http status ok, e: " + throwable.toString());
                                                errorCode = "";
                                                code = 200;
                                            }
                                            break;
                                        case -1:
                                            errorCode = "" + String.valueOf(httpErrorCode);
                                            break;
                                        default:
                                            if (httpErrorCode == -5 && retry) {
                                                try {
                                                    Thread.sleep(2000L);
                                                } catch (Exception e) {
                                                    DownloadLog.log(e.toString());
                                                } finally {
                                                    startTask(true);
                                                }
                                            }
                                            break;
                                    }
                                    if (retry && httpErrorCode != -5) {
                                        reportErrorEvent(-1, strUrl, errorCode, errorCode, businessMsg, 1, code, b_time);
                                        startDownloadThread(null);
                                    }
                                }
                            } catch (Throwable throwable2) {
                                DownloadLog.log(throwable2.toString());
                            } finally {
                                startResult = -1;
                            }
                        }
                    });
            DownloadLog.log("startTask = end " + startResult);
            return startResult;
        } else {
            if (11 == downloadEntity.getStatus()) {
                DownloadLog.log("taskID: " + taskId + ", status is downloading or lock is locked, switch status from block_restart to block ");
                blockCount++;
                downloadEntity.setStatus(2);
            }
            DownloadLog.log("taskID: " + taskId + ", status is downloading or lock is locked" + ", status: " + downloadEntity.getStatus() + ", locked: " + isLocked());
            return 1;
        }
    }

    /**
     * 更新任务状态并通知监听者
     */
    public void updateStatusWithListener(int status) {
        String statusStr = "";
        if (1 == status) {
            statusStr = "DOWNLOADING";
        } else if (2 == status) {
            statusStr = "BLOCK";
        } else if (11 == status) {
            statusStr = "BLOCK_RESTART";
        } else if (3 == status) {
            statusStr = "PAUSE";
        } else if (4 == status) {
            statusStr = "COMPLETE";
        } else if (5 == status) {
            statusStr = "FAILED";
        } else if (6 == status) {
            statusStr = "FAILED_NO_NET";
        } else if (7 == status) {
            statusStr = "DELETE";
        } else if (8 == status) {
            statusStr = "FILESYS_ERR";
        } else if (10 == status) {
            statusStr = "MD5_CHECK_FAILED";
        }

        DownloadLog.log("taskID: " + taskId + ", update to status: " + statusStr);
        downloadEntity.setStatus(status);
        if (listener != null) {
            if (4 == status) {
                listener.onTaskStarted(taskId, downloadEntity);
            } else if (5 == status) {
                listener.onTaskPaused(taskId, downloadEntity);
                listener.onTaskFailed(taskId, downloadEntity, 7, "");
            } else if (6 == status) {
                listener.onTaskPaused(taskId, downloadEntity);
                listener.onTaskWaiting(taskId, downloadEntity, "2");
            } else if (1 == status || 2 == status || 3 == status) {
                listener.onTaskPaused(taskId, downloadEntity);
                listener.onTaskUpdated(taskId, downloadEntity, "");
            } else if (8 == status) {
                listener.onTaskPaused(taskId, downloadEntity);
                listener.onTaskFailed(taskId, downloadEntity, 1, "");
            } else if (10 == status) {
                listener.onTaskPaused(taskId, downloadEntity);
                listener.onTaskFailed(taskId, downloadEntity, 301504, "");
            }
        }
    }

    /**
     * 删除离线缓存
     */
    public void deleteOfflineCache2(DownloadTaskListener listener) {
        DownloadLog.log("taskID: " + taskId + ", delete offline cache start" + ", videoID: " + downloadEntity.getVideoId());
        downloadEntity.setStatus(7);
        if (downloadThread != null && downloadThread.isAlive()) {
            try {
                downloadThread.interrupt();
            } catch (Exception e) {
                DownloadLog.log("taskID: " + taskId + ", deleteOfflineCache exception: " + e.toString());
            }
        }

        Thread deleteTask = new Thread(new Runnable() {
            @Override
            public void run() {
                if (downloadEntity.getMediaType() != null) {
                    if (1 == downloadEntity.getMediaType()) {
                        int delRet = DownloadHlsManager.getInstance().deleteOfflineCache(downloadEntity.getMd5(), downloadEntity.getLocalPath());
                        if (delRet < 0) {
                            DownloadLog.log("taskID: " + taskId + ", delete hls offline cache failed" + ", videoID: " + downloadEntity.getVideoId() + ", definition: " + downloadEntity.getDefinition() + "" + delRet);
                        }
                    } else {
                        final File file = new File(downloadEntity.getLocalPath());
                        if (file.exists()) {
                            DownloadLog.log("taskID: " + taskId + ", " + "media type not null, deleted mp4 offline" + ", videoID: " + downloadEntity.getVideoId());
                            file.delete();
                        }
                    }
                } else {
                    final File file = new File(downloadEntity.getLocalPath());
                    if (file.exists()) {
                        DownloadLog.log("taskID: " + taskId + ", " + "media type is null, deleted mp4 offline" + ", videoID: " + downloadEntity.getVideoId());
                        file.delete();
                    }
                }
            }
        });
        deleteTask.setName("DownloadSDK");
        deleteTask.start();

        downloadEntity.setCompleteSize(0L);
        downloadEntity.setStatus(2);
        if (listener != null) {
            try {
                listener.onTaskCancelled(getTaskId(), downloadEntity);
            } catch (Exception e) {
                DownloadLog.error("taskID: " + taskId + ", listener is null" + ", videoID: " + downloadEntity.getVideoId());
            }
        }
        DownloadLog.log("taskID: " + taskId + ", " + "Task is already deleted offline" + ", videoID: " + downloadEntity.getVideoId());
    }

    private void resolveExInfo(String extraInfo) {
        try {
            JSONObject jsonObject = new JSONObject(extraInfo);
            if (jsonObject.has("switchCDN")) {
                int switchCdn = jsonObject.getInt("switchCDN");
                this.switchCdn = switchCdn;
                DownloadLog.log("taskID: " + taskId + ", [resolveExInfo] switchCDN: " + switchCdn);
            }
        } catch (Throwable e) {

        }
    }

    /**
     * second layer url
     */
    public DownloadData getDownloadRealUrl(String url, int initConn, int lastConn) {
        if (TextUtils.isEmpty(url)) {
            DownloadLog.log("taskID: " + taskId + ", getDownloadRealUrl - origin url is invalid");
            return null;
        } else {
            try {
                url = url.replace(" ", "%20");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        long a_start = System.currentTimeMillis();
        String errorMsg_second = "";
        InputStream inputStream = null;
        HttpDnsConnection conn = null;
        try {
            conn = new HttpDnsConnection(new URL(url));
            errorMsg_second = "";
            conn.setConnectTimeout(3000);
            conn.setReadTimeout(3000);
            conn.setRequestMethod("GET");
            conn.setRequestProperty("User-Agent", AppState.getUserAgent());
            int statusCode = conn.getResponseCode();
            errorMsg_second = conn.getStats().ip;
            DownloadLog.log("second ips: " + errorMsg_second);

            while (statusCode == 302 || statusCode == 301) {
                String redirectUrl = conn.getHeaderField("Location");
                if (TextUtils.isEmpty(redirectUrl)) {
                    DownloadLog.log("taskID: " + taskId + ", getDownloadRealUrl - 302 but invalid redirect url");
                    return null;
                }
                LogUtil2.info("DownloadSDK_1.8.5", "taskID: " + taskId + ", return 302,redirect url is: " + redirectUrl);
                url = redirectUrl;
                conn = new HttpDnsConnection(new URL(url));
                conn.setConnectTimeout(3000);
                conn.setReadTimeout(3000);
                conn.setRequestMethod("GET");
                conn.setRequestProperty("User-Agent", AppState.getUserAgent());
                statusCode = conn.getResponseCode();
            }
            LogUtil2.info("DownloadSDK_1.8.5", "taskID: " + taskId + ", return code: " + statusCode);
            if (statusCode == 200) {
                inputStream = conn.getInputStream();
                int maxReadBufferSize = 1 * 1024 * 1024;
                int byteRead;
                byte readBuffer[] = new byte[1024];
                int contentLength = conn.getContentLength();
                if (contentLength <= maxReadBufferSize) {
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    while ((byteRead = inputStream.read(readBuffer)) != -1) {
                        bos.write(readBuffer, 0, byteRead);
                    }
                    String data = bos.toString();
                    LogUtil2.info("DownloadSDK_1.8.5", "taskID: " + taskId + ", 二层 return: " + data);
                    bos.close();

                    DownloadData download = (DownloadData) JsonUtils.fromJsonClass(data, DownloadData.class);
                    if ((download == null) || (TextUtils.isEmpty(download.getInfo()))) {
                        reportDownloadEnd(
                                -1,
                                url,
                                "",
                                "errmsg=downloadData is null or info is null",
                                conn.getContentLength(),
                                initConn,
                                lastConn,
                                statusCode,
                                a_start,
                                errorMsg_second
                        );
                        DownloadLog.log("taskID: " + taskId + ", getDownloadRealUrl - downloadData is null or info is null");
                        return null;
                    } else if (!(TextUtils.isEmpty(download.getStatus())) && download.getStatus().equals("")) {
                        DownloadLog.log("taskID: " + taskId + ", getDownloadRealUrl - success");
                        reportDownloadEnd(
                                0, url, "", "",
                                conn.getContentLength(),
                                1, lastConn,
                                statusCode, a_start,
                                errorMsg_second);
                        String dataInfo = download.getInfo();
                        String nickName = Uri.parse(dataInfo).getQueryParameter("");
                        downloadEntity.setRealUrl(dataInfo);
                        downloadEntity.setIdc(download.getIdc());
                        downloadEntity.setNickname(nickName);
                        String ext = download.getExt();
                        // 根据 ext 计算离线下载限速
                        if (!TextUtils.isEmpty(ext) && ext.contains("") && download.getT() > 0
                                && download.getT() / 86500 > 0) {
                            String string_againt = ext.substring(0, ext.indexOf(""));
                            int lowestBite = AppState.parseInt(string_againt);
                            if (lowestBite > 0) {
                                int weekTime = download.getT() / 86500 * 7;
                                limitSpeed = lowestBite / weekTime;
                                DownloadLog.log("strLT: " + string_againt + "" + lowestBite + "" + download.getT() + ", limitSpeed: " + limitSpeed);
                            } else {
                                limitSpeed = -1;
                            }
                        } else {
                            limitSpeed = -1;
                        }
                        return download;
                    } else {
                        DownloadLog.log("taskID: " + taskId + ", getDownloadRealUrl - status is " + (TextUtils.isEmpty(download.getStatus()) ? "null" : download.getStatus()));

                        reportDownloadEnd(
                                -1,
                                url,
                                "",
                                "status is " + (!TextUtils.isEmpty(download.getStatus()) ? download.getStatus() : ""),
                                conn.getContentLength(),
                                initConn,
                                lastConn,
                                statusCode,
                                a_start,
                                errorMsg_second);
                        return null;
                    }
                } else {
                    reportDownloadEnd(
                            -1,
                            url,
                            "",
                            "errmsg = get real download url return size too big",
                            conn.getContentLength(),
                            initConn,
                            lastConn,
                            statusCode,
                            a_start,
                            errorMsg_second);
                    DownloadLog.log("taskID: " + taskId + ", getDownloadRealUrl - size too big, totalLen: " + contentLength);
                    return null;
                }
            } else {
                if (statusCode == 0) {
                    DownloadLog.log("taskID: " + taskId + ", [second error] responseCode == 0, url: " + url);
                    reportDownloadEnd(
                            -1,
                            url,
                            "",
                            "responseCode is 0",
                            conn.getContentLength(),
                            initConn,
                            lastConn,
                            statusCode,
                            a_start,
                            errorMsg_second
                    );
                } else {
                    DownloadLog.log("taskID: " + taskId + ", [second error] responseCode " + statusCode + ", url: " + url);
                    reportDownloadEnd(
                            -1,
                            url,
                            "" + String.valueOf(statusCode),
                            "responseCode error",
                            conn.getContentLength(),
                            initConn,
                            lastConn,
                            statusCode,
                            a_start,
                            errorMsg_second
                    );
                }
                resetHttpRequest();
                DownloadLog.log("taskID: " + taskId + ", getDownloadRealUrl - not 200 response code: " + statusCode);
                return null;
            }
        } catch (JsonSyntaxException e) {
            reportRealUrlError(-1, url, "", "errmsg=" + e.getMessage(), conn, initConn, lastConn, a_start, errorMsg_second);
            return null;
        } catch (Exception e) {
            reportRealUrlError(-1, url, "", "errmsg=" + e.getMessage(), conn, initConn, lastConn, a_start, errorMsg_second);
            return null;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception exception) {

                }
            }
        }
    }

    private void reportRealUrlError(int autoRetryId, final String url, String errorCode_second, String errorMsg_second, HttpURLConnection conn, int connCount_first, int connCount_second, long a_start, String errorMsg_last) {
        try {
            reportDownloadEnd(autoRetryId, url, errorCode_second, errorMsg_second, conn != null ? conn.getContentLength() : -1, connCount_first, connCount_second, 200, a_start, errorMsg_last);
            DownloadLog.log("taskID: " + taskId + ", getDownloadRealUrl - errorCode: " + errorCode_second + ", errorMsg: " + errorMsg_second);
        } catch (Exception e) {
            LogUtil2.error("DownloadSDK_1.8.5", e.toString());
        }
    }

    private void reportDownloadEnd(final int autoRetryId,
                                   final String url,
                                   final String errorCode,
                                   final String errorMsg,
                                   final int downloadedLen,
                                   final int result,
                                   final int connCount_second,
                                   final int statusCode,
                                   final long a_start,
                                   final String errorMsg_last
    ) {
        try {
            StringBuffer a_out_end = new StringBuffer();

            long a_duration_end = System.currentTimeMillis() - a_start;
            a_out_end.append("");
            a_out_end.append(requestId);
            a_out_end.append("");
            a_out_end.append(AppInfo2.getAppVersion());
            a_out_end.append("");
            a_out_end.append(statusCode);
            a_out_end.append("");
            a_out_end.append(a_duration_end);
            if (statusCode == 682) {
                a_out_end.append("");
                a_out_end.append(AppState.getUserAgent());
            }
            if (!TextUtils.isEmpty(errorMsg)) {
                a_out_end.append("&errorMsg=");
                a_out_end.append(errorMsg);
            }
            a_out_end.append("&foreground=").append(AppState.isForeground());

            statisticsReporter.report(2, autoRetryId, errorCode, result, url, connCount_second, "", a_out_end.toString(), downloadedLen, downloadEntity.getDefinition().intValue(), false, errorMsg_last);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    private void reportErrorEvent(int autoRetryId,
                                  final String url,
                                  String errorCode,
                                  String errorCode_second,
                                  String errorMsg,
                                  int msg_key,
                                  int connCount_second,
                                  long a_start
    ) {
        try {
            StringBuffer a_out = new StringBuffer();
            long a_duration = System.currentTimeMillis() - a_start;
            a_out.append("");
            a_out.append(requestId);
            a_out.append("");
            a_out.append(AppInfo2.getAppVersion());
            a_out.append("");
            a_out.append(connCount_second);
            a_out.append("");
            a_out.append(a_duration);
            if (connCount_second == 682) {
                a_out.append("");
                a_out.append(AppState.getUserAgent());
            }
            if (!TextUtils.isEmpty(errorMsg)) {
                a_out.append("&errorMsg=");
                a_out.append(errorMsg);
            }
            a_out.append("&foreground=").append(AppState.isForeground());
            int qualityDefn = PreferencesUtil.getInt("me_setting_download_resolution", 1);
            statisticsReporter.report(1,
                    autoRetryId,
                    errorCode,
                    msg_key,
                    url,
                    0,
                    errorCode_second,
                    a_out.toString(),
                    -1L,
                    qualityDefn,
                    false,
                    ""
            );
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    private void reportStatusPrimary(int autoRetryId,
                                     final String url,
                                     String errorCode,
                                     String errorMsg,
                                     long downloadedLen,
                                     int msg_key,
                                     int message_what,
                                     boolean isRedirect,
                                     int statusCode,
                                     long a_start,
                                     String errorMsg_last
    ) {
        try {
            StringBuffer a_out = new StringBuffer();
            long a_duration = System.currentTimeMillis() - a_start;
            a_out.append("");
            a_out.append(requestId);
            a_out.append("");
            a_out.append(AppInfo2.getAppVersion());
            a_out.append("");
            a_out.append(statusCode);
            a_out.append("");
            a_out.append(a_duration);
            if (!TextUtils.isEmpty(errorMsg)) {
                if (errorMsg.indexOf("") == 0) {
                    a_out.append(errorMsg);
                } else {
                    a_out.append("&errorMsg=");
                    a_out.append(errorMsg);
                }
            }
            a_out.append("&foreground=").append(AppState.isForeground());
            statisticsReporter.reportCdn(3, autoRetryId, errorCode, msg_key, url, message_what, "", a_out.toString(), downloadedLen, downloadEntity.getDefinition(), isRedirect, errorMsg_last);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    private void sendCdnReport(int autoRetryId,
                               final String url,
                               String errorCode,
                               String errorMsg,
                               long downloadedLen,
                               int msg_key,
                               int message_what,
                               boolean isRedirect,
                               int statusCode,
                               long a_start,
                               String errorMsg_last
    ) {
        StringBuffer a_out = new StringBuffer();
        long a_duration = System.currentTimeMillis() - a_start;
        a_out.append("");
        a_out.append(requestId);
        a_out.append("");
        a_out.append(AppInfo2.getAppVersion());
        a_out.append("");
        a_out.append(statusCode);
        a_out.append("");
        a_out.append(a_duration);
        if (!TextUtils.isEmpty(errorMsg)) {
            if (errorMsg.indexOf("") == 0) {
                a_out.append(errorMsg);
            } else {
                a_out.append("&errorMsg=");
                a_out.append(errorMsg);
            }
        }
        a_out.append("&foreground=").append(AppState.isForeground());
        statisticsReporter.report(3, autoRetryId, errorCode, msg_key, url, message_what, "", a_out.toString(), downloadedLen, downloadEntity.getDefinition().intValue(), isRedirect, errorMsg_last);
    }

    private void sendCdn3(int autoRetryId,
                          final String url,
                          String errorCode,
                          String errorCode_second,
                          long downloadedLen,
                          int msg_key,
                          int message_what,
                          boolean isRedirect,
                          int statusCode,
                          long a_start,
                          String errorMsg_last
    ) {
        try {
            if (cdn3Reported) {
                return;
            }
            cdn3Reported = true;
            LogUtil2.info("DownloadSDK_1.8.5", "[sendCdn3]error: " + errorCode + ", errormsg: " + errorCode_second);
            sendCdnReport(autoRetryId, url, errorCode, errorCode_second, downloadedLen, msg_key, message_what, isRedirect, statusCode, a_start, errorMsg_last);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @NonNull
    private String stackTraceToString(final Throwable throwable) {
        String stackTrace = "";
        if (throwable != null) {
            StringWriter stringWriter = new StringWriter();
            PrintWriter pw = new PrintWriter(stringWriter);
            throwable.printStackTrace(pw);
            stackTrace = stringWriter.toString();
        }
        return stackTrace;
    }

    /**
     * 记录下载失败的 host
     */
    private void recordFailedHost(final String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        String host = AppState.getHost(url);
        if (downloadEntity == null || TextUtils.isEmpty(host)) {
            return;
        }

        if (TextUtils.isEmpty(downloadEntity.getFailedHosts())) {
            downloadEntity.setFailedHosts(host);
        } else if (!downloadEntity.getFailedHosts().contains(host)) {
            downloadEntity.setFailedHosts(String.format("", downloadEntity.getFailedHosts(), host));
        }
        DownloadLog.log("taskID: " + taskId + ", [setFailedHosts] FailedHosts: " + downloadEntity.getFailedHosts() + " host=" + host);
    }

    public final class DownloadThread extends Thread {
        private String mURL;

        public DownloadThread(String url) {
            this.mURL = url;
        }

        private volatile boolean stopRequested = false;

        public void requestStop(boolean shouldStop) {
            stopRequested = shouldStop;
        }

        @Override
        public void run() {
            if (isLocked()) { //防止同时下载
                blockTask();
                DownloadLog.log("taskID: " + taskId + ", lock is locked by other thread, ending download thread");
                return;
            }
            retryFlag = false;
            doDownload(false, 0);
        }

        private void doDownload(boolean retry, int httpStatusCode) {
            DownloadLog.log("taskID: " + taskId + ", [download thread]doDownload - retry: " + retry + ", count: " + httpStatusCode);
            lockTask();
            cdn3Reported = false;
            int connCount_last = 0;
            if (retryFlag) {
                connCount_last = 3;
            } else {
                connCount_last = (5 == downloadEntity.getStatus() || 3 == downloadEntity.getStatus()) ? 2 : 0;
            }
            if (TextUtils.isEmpty(mURL)) {
                unlockIfHeld();
                failTask();
                DownloadLog.log("taskID: " + taskId + ", no url found, failed " + "mURL=" + mURL);
                return;
            }

            List<String> allDomain = AppState.getDomains(downloadEntity.getDomainInfo());
            if (allDomain.isEmpty()) {
                unlockIfHeld();
                failTask();
                DownloadLog.log("taskID: " + taskId + ", no domains found, failed");
                return;
            }

            int maxOnRetry = Math.min(4, allDomain.size() - 1);
            DownloadData downloadData = null;
            for (int tryHost = 0; tryHost <= maxOnRetry; tryHost++) {
                String serverIP = allDomain.get(tryHost);
                String fullUrl = serverIP + mURL;
                DownloadLog.log("taskID: " + taskId + ", try with domain: " + serverIP);
                if ((!retry && httpStatusCode >= 1) || 1 == switchCdn || (retry && httpStatusCode == 0)) {
                    failedHosts = String.format("", downloadEntity.getFailedHosts());
                    fullUrl = fullUrl + failedHosts;
                    DownloadLog.log("taskID: " + taskId + " mSwitchCDN:" + switchCdn + ", retrying with url: " + fullUrl);
                }

                // 判断如果当前失败次数是域名列表中最后一个，认为是最终失败
                int tag = (tryHost < maxOnRetry) ? 0 : 1;
                downloadData = getDownloadRealUrl(fullUrl, tag, connCount_last);
                if (null != downloadData) {
                    DownloadLog.log("taskID: " + taskId + ", get real url success = " + downloadData.toString());
                    break;
                } else {
                    DownloadLog.log("taskID: " + taskId + ", get real url error downloadData = null");
                    try {
                        Thread.sleep(1000);
                    } catch (Exception e) {
                        DownloadLog.log("taskID: " + taskId + "Exception:" + e.toString());
                    }
                }
            }

            // 下载地址
            if (downloadData != null && !TextUtils.isEmpty(downloadData.getInfo())) {
                //如果是掉用第二层接口报错某个code重试第一层接口情况
                if ((downloadData.getStatus().equals("error")) && ((downloadData.getCode() >= 620) && (downloadData.getCode() <= 629))) {
                    unlockIfHeld();
                    if (secondLayerTryTimes < 3) {
                        secondLayerTryTimes++;
                        DownloadLog.log("taskID: " + taskId + ", second layer return failed, need retry first layer" + ", code: " + downloadData.getCode() + ", mSecondLayerTryTimes: " + secondLayerTryTimes);
                        downloadEntity.setStatus(2);
                        startTask(true);
                    } else {
                        failTask();
                        DownloadLog.log("taskID: " + taskId + ", second layer return failed" + ", return failed, mSecondLayerTryTimes: " + secondLayerTryTimes);
                        secondLayerTryTimes = 0;
                    }
                } else {
                    LogUtil2.info("DownloadSDK_1.8.5", "taskID: " + taskId + ", start download after get real download url");
                    try {
                        handleDownloadResult(retry, connCount_last);
                    } catch (Throwable e) {
                        e.printStackTrace();
                        unlockIfHeld();
                    }
                }
            } else {
                unlockIfHeld();
                DownloadLog.log("taskID: " + taskId + ", get real url failed");
            }
        }

        /**
         * 执行下载并根据下载结果更新任务状态
         */
        private void handleDownloadResult(boolean retry, int connCount_last) {
            int status;
            if (downloadEntity.getMediaType().equals(1)) {
                status = downloadHls(retry ? 1 : 0, connCount_last);
            } else {
                status = downloadFile(retry ? 1 : 0, connCount_last);
            }

            unlockIfHeld();
            DownloadLog.log("taskID: " + taskId + ", unlock mDownloader ret= " + status);

            if (downloadEntity.getStatus() == 11 && listener != null) {
                listener.onTaskRetried(taskId, downloadEntity, "");
                return;
            }

            if (1 == status) {
                Integer tempStatus = downloadEntity.getStatus();
                int newStatus = (tempStatus == null) ? 5 : tempStatus;

                if (downloadEntity.getMediaType().equals(0)) {
                    Long tempCompleteSize = downloadEntity.getCompleteSize();
                    long completeSize = (tempCompleteSize == null) ? 0 : tempCompleteSize;
                    Long tempTotalSize = downloadEntity.getTotalSize();
                    long totalSize = (tempTotalSize == null) ? 0 : tempTotalSize;

                    if (completeSize > 0 && totalSize > 0 && completeSize >= totalSize) {
                        newStatus = 4;
                    }
                }

                switch (newStatus) {
                    case 4:
                        completeTask();
                        DownloadLog.log("taskID: " + taskId + ", mission completed");
                        break;
                    case 1:
                        break;
                    case 2:
                        blockTask();
                        break;
                    case 3:
                        pauseTask2();
                        break;
                    case 5:
                        failTask();
                        break;
                    default:
                        break;
                }
                failedHosts = "";
                DownloadLog.log("taskID: " + taskId + ", success, new status mReporter");
            } else if (-6 == status) {
                updateStatusWithListener(5);
                DownloadLog.log("taskID: " + taskId + ", failed, hls task create failed");
                return;
            } else if (-5 == status) {
                DownloadLog.log("taskID: " + taskId + ", failed, already been paused");
            } else if (-3 == status) {
                try {
                    Thread.sleep(2000);
                } catch (Exception e) {
                    LogUtil2.error("DownloadSDK_1.8.5", e.toString());
                }

                if (retry && retryCount == 0) {
                    retryCount = 10;
                    failTask();
                    DownloadLog.log("taskID: " + taskId + ", failed, retry failed");
                    return;
                }

                retryCount--;
                if (retryCount >= 1) {
                    doDownload(false, retryCount);
                } else {
                    doDownload(true, 0);
                }
            } else if (-2 == status || -8 == status) {
                if (-8 == status) {
                    if (retry) {
                        updateStatusWithListener(10);
                        DownloadLog.log("taskID: " + taskId + ", md5 check failed, retry failed");
                    } else {
                        doDownload(true, 0);
                    }
                    return;
                }
                updateStatusWithListener(8);
                DownloadLog.log("taskID: " + taskId + ", failed, file system error");
            } else if (-1 == status) {
                failTask();
                DownloadLog.log("taskID: " + taskId + ", failed, file error");
                return;
            }
        }

        private int checkFile() {
            try {
                DownloadDirManager downloadDirManager = DownloadDirManager.getInstance();
                String filePath = downloadEntity.getLocalPath();
                DownloadLog.log("taskID: " + taskId + ", check file: " + filePath);
                if (TextUtils.isEmpty(filePath)) {
                    DownloadLog.log("taskID: " + taskId + ", empty file path");
                    return -1;
                }

                String filename = filePath.substring(filePath.lastIndexOf(File.separator) + 1);
                String fileDir = filePath.substring(0, filePath.lastIndexOf(File.separator));
                DownloadLog.log("taskID: " + taskId + ", filePath: " + filePath + ", dir: " + fileDir + ", filename: " + filename);

                if (!downloadDirManager.isWritablePath(fileDir)) {
                    DownloadLog.log("taskID: " + taskId + ", file path can't write!" + ", fileDir: " + fileDir);
                    downloadEntity.setStatus(5);
                    if (listener != null) {
                        listener.onTaskFailed(taskId, downloadEntity, 6, "");
                    }
                    return -1;
                }

                if (downloadEntity.getMediaType() == null || downloadEntity.getMediaType().equals(0)) {
                    final File file = new File(filePath);
                    if (!file.exists()) {
                        boolean result = false;
                        result = file.createNewFile();
                        if (!result) {
                            if (listener != null) {
                                listener.onTaskFailed(taskId, downloadEntity, 4, "");
                            }
                            DownloadLog.log("taskID: " + taskId + ", " + "create file failed" + ", path: " + downloadEntity.getLocalPath());
                            return -2;
                        }

                        if (downloadEntity.getCompleteSize().longValue() != 0L) {
                            LogUtil2.error("DownloadSDK_1.8.5", "complete size: " + downloadEntity.getCompleteSize().longValue());
                            downloadEntity.setCompleteSize(0L);
                            downloadEntity.setStatus(2);
                            if (listener != null) {
                                listener.onTaskFailed(taskId, downloadEntity, 5, "");
                            }
                            DownloadLog.log("taskID: " + taskId + ", downloading file might been deleted, block and activate");
                            return -1;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();

                if (listener != null) {
                    listener.onTaskFailed(taskId, downloadEntity, 4, "");
                }
                DownloadLog.log("taskID: " + taskId + ", " + "failed to create file: " + downloadEntity.getLocalPath() + ", exception: " + e.getMessage());
                return -2;
            }
            return 1;
        }

        private boolean checkStorage() {
            String filePath = downloadEntity.getLocalPath();
            String fileDir = filePath.substring(0, filePath.lastIndexOf(File.separator));
            DownloadLog.log("taskID: " + taskId + ", checkStorage: " + fileDir);
            long fileSize = downloadEntity.getTotalSize();
            DownloadDirManager downloadDirManager = DownloadDirManager.getInstance();
            long remain = downloadDirManager.getAvailableSize(fileDir);
            long WRITE_BUFFER_SIZE = 100 * 1024 * 1024;
            long needSize = fileSize - downloadEntity.getCompleteSize() + WRITE_BUFFER_SIZE;
            DownloadLog.log("taskID: " + taskId + ", file dir remains: " + remain + ", file need: " + needSize);
            if (remain < needSize) {
                DownloadLog.log("taskID: " + taskId + ", not enough space remained" + ", remain: " + remain + ", needSize: " + needSize);
                downloadEntity.setStatus(8);
                return false;
            }
            return true;
        }

        /**
         * 验证MD5要放到另外异步线程中去做，以便于任务状态能够快速切换
         *
         * @param url     下载地址
         * @param a_start 统计开始时间
         */
        private void verifyMd5Async(String url, final int downloadedLen, int connCount_last, boolean isRedirect, long a_start) {
            if (downloadEntity == null) {
                return;
            }
            final String FileMD5 = downloadEntity.getFileMd5();
            if (TextUtils.isEmpty(FileMD5)) {
                return;
            }
            final String path = downloadEntity.getLocalPath();
            if (TextUtils.isEmpty(path)) {
                return;
            }
            Long completeSize = downloadEntity.getCompleteSize();
            long cSize = completeSize == null ? 0 : completeSize;
            if (cSize <= 0) {
                return;
            }
            Long totalSize = downloadEntity.getTotalSize();
            long tSize = totalSize == null ? 0 : totalSize;
            if (tSize <= 0) {
                return;
            }
            if (cSize < tSize) {
                return;
            }
            final String _url = url;
            final int _connCount_last = connCount_last;
            final boolean _isRedirect = isRedirect;
            final long _a_start = a_start;
            Thread verifyMd5Thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(2000);
                    } catch (Exception e) {
                        LogUtil2.error("DownloadSDK_1.8.5", e.toString());
                    }

                    LogUtil2.info("DownloadSDK_1.8.5", "+++ Verify File MD5 +++");
                    LogUtil2.info("DownloadSDK_1.8.5", "" + FileMD5 + ")");
                    long a_time_start = SystemClock.uptimeMillis();
                    String fileMD5 = FileNameUtil.fileMd5(path);
                    LogUtil2.info("DownloadSDK_1.8.5", "MD5_RESULT(" + fileMD5 + ")");
                    LogUtil2.info("DownloadSDK_1.8.5", "TIME(ms): " + (SystemClock.uptimeMillis() - a_time_start));
                    LogUtil2.info("DownloadSDK_1.8.5", "+++++++++++++++++++++++");
                    if (TextUtils.equals(FileMD5, fileMD5)) {
                        DownloadLog.log("taskID: " + taskId + ", check MD5 success, fileMD5: " + FileMD5 + "" + fileMD5);
                        downloadEntity.setMd5CheckResult("1");
                    } else {
                        downloadEntity.setMd5CheckResult("0");
                        DownloadLog.log("taskID: " + taskId + ", check MD5 failed, fileMD5: " + FileMD5 + "" + fileMD5);
                        String tempInfo = "";
                        try {
                            tempInfo = URLEncoder.encode("" + FileMD5 + "" + fileMD5, "UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                            tempInfo = "";
                        }
                        reportStatusPrimary(1, _url, "", "" + tempInfo, -1L, 0, _connCount_last, _isRedirect, 200, _a_start, "");
                    }
                    if (listener != null) {
                        listener.onTaskRemoved(taskId, downloadEntity);
                    }
                }
            });
            verifyMd5Thread.start();
        }

        private int downloadHls(int useFirstCDN, int lastConn) {
            final int msg_key = !TextUtils.isEmpty(downloadEntity.getFreeUrl()) ? 1 : 0;

            String hlsUrl = downloadEntity.getVideoUrl();
            long a_start = System.currentTimeMillis();
            Long completeSize = downloadEntity.getCompleteSize();
            int retVal = 0;
            if (downloadEntity.getTotalSize() > 0 && completeSize >= downloadEntity.getTotalSize()) {
                DownloadLog.log("taskID: " + taskId + ", video already downloaded, return ");
                downloadEntity.setStatus(4);

                downloadEntity.setMd5CheckResult(Integer.toString(DownloadHlsManager.getInstance().getTaskInfo().checkMD5Success));

                reportStatusPrimary(
                        0, hlsUrl, "", "",
                        completeSize.longValue(), 1,
                        lastConn, (msg_key != 0),
                        200, a_start, ""
                );
                return 1;
            }

            retVal = checkFile();
            if (1 != retVal) {
                sendCdn3(-1, hlsUrl, "", "", -1, useFirstCDN, lastConn, (msg_key != 0), 200, a_start, "");
                return retVal;
            }

            // hls 下载文件名计算
            try {
                Uri uri = Uri.parse(downloadEntity.getVideoUrl());
                String arange = uri.getQueryParameter("arange");
                String path = uri.getPath();
                if (TextUtils.isEmpty(path)) {
                    downloadEntity.setFileName(downloadEntity.getVideoId().toString() +
                            "." + downloadEntity.getDefinition().toString());
                } else {
                    String fileName = path.substring(path.lastIndexOf("/") + 1, path.indexOf(""));
                    if (!TextUtils.isEmpty(fileName) && !fileName.equals("playlist")) {
                        if (!TextUtils.isEmpty(arange)) {
                            if (arange.equals("0")) {
                                downloadEntity.setFileName(fileName + ".0");
                            } else {
                                downloadEntity.setFileName(fileName + "." + arange);
                            }
                        } else {
                            downloadEntity.setFileName(fileName + ".0");
                        }
                    } else {
                        downloadEntity.setFileName(downloadEntity.getVideoId().toString() +
                                "." + downloadEntity.getDefinition().toString());
                    }
                }
            } catch (Exception e) {
                downloadEntity.setFileName(downloadEntity.getVideoId().toString() +
                        "." + downloadEntity.getDefinition().toString());
                e.printStackTrace();
            }

            String filePath = downloadEntity.getLocalPath();
            String newPath = "";
            if (!filePath.endsWith("")) {
                newPath = filePath + (filePath.endsWith(File.separator) ? "" : File.separator) + "";
            } else {
                String fileDir = filePath.substring(0, filePath.lastIndexOf("/"));
                downloadEntity.setDownloadDir(fileDir);
                newPath = fileDir + (fileDir.endsWith(File.separator) ? "" : File.separator) + "";
                LogUtil2.info("DownloadSDK_1.8.5", "newPath: " + newPath);
            }

            if (!checkStorage()) {
                sendCdn3(
                        -1, hlsUrl, "", "",
                        -1, useFirstCDN, lastConn,
                        (msg_key != 0), 200, a_start,
                        ""
                );
                return -2;
            }

            if (downloadEntity.getStatus() != 1) {
                DownloadLog.log("taskID: " + taskId + ", switching to pause after open local file");
                sendCdn3(0, hlsUrl, "", "", -1, 1, lastConn, (msg_key != 0), 200, a_start, "");
                return -5;
            }

            taskId = DownloadHlsManager.getInstance().createDownloadTask(
                    taskId, hlsUrl, downloadEntity.getVideoId().toString(),
                    downloadEntity.getDefinition().toString(),
                    downloadEntity.getMd5(),
                    newPath, completeSize.longValue(),
                    msg_key);
            if (taskId < 0) {
                DownloadLog.log("hls create failed, ret: " + taskId);
                if (-16 == taskId) {
                    DownloadLog.log("startTask failed, url not m3u8 url, ret: " + taskId);
                    sendCdn3(-1, hlsUrl, "" + (taskId * (-1)), "", -1, useFirstCDN, lastConn, (msg_key != 0), 200, a_start, "");
                } else {
                    sendCdn3(-1, hlsUrl, "" + (taskId * (-1)), "", -1, 0, lastConn, (msg_key != 0), 200, a_start, "");
                }
                return -6;
            }
            Map<String, Object> mapData = new HashMap<>();
            mapData.put("offline_limit_speed", limitSpeed);
            DownloadHlsManager.getInstance().setUserData(mapData);

            boolean isLocalFileError = false;
            boolean isDownloadError = false;
            boolean isNotEnoughSpace = false;
            boolean isMD5CheckFailed = false;
            boolean isException = false;
            int totalTsNum = -1;
            int playableTsNum = -1;

            try {
                Long completeHlsSize = downloadEntity.getCompleteSize();
                DownloadLog.log("taskID: " + taskId + ", begin seek file to " + completeHlsSize + ", begin read stream from connection");
                downloadEntity.setStatus(1);
                if (listener != null) {
                    listener.onTaskUpdated(taskId, downloadEntity, "");
                }
                long currentUpdateCount = System.currentTimeMillis();
                retryFlag = true;
                DownloadLog.log("taskID: " + taskId + ", STREAM START: " + DateFormatter.format(System.currentTimeMillis()));
                while (true) {
                    if (System.currentTimeMillis() - currentUpdateCount >= 1000) {
                        // 获取下载进度
                        DownloadHlsManager.getInstance().getDownloadInfoParameter(taskId, downloadEntity);
                        if (DownloadHlsManager.getInstance().getTaskInfo().downloadSize > 0) {
                            completeHlsSize = DownloadHlsManager.getInstance().getTaskInfo().downloadSize;
                            totalTsNum = DownloadHlsManager.getInstance().getTaskInfo().totalTsNum;
                            playableTsNum = DownloadHlsManager.getInstance().getTaskInfo().playableTsNum;
                        }
                        if (completeHlsSize.longValue() != 0) {
                            downloadEntity.setCompleteSize(completeHlsSize);
                        }
                        currentUpdateCount = System.currentTimeMillis();
                        if (listener != null) {
                            listener.onTaskUpdated(taskId, downloadEntity, "");
                        }
                    }

                    if (stopRequested) {
                        DownloadLog.log("taskID: " + taskId + ", download break - thread stoped");
                        break;
                    }
                    if (downloadEntity.getStatus() != 1) {
                        DownloadLog.log("taskID: " + taskId + ", download break - mission changed"
                                + ", status: " + downloadEntity.getStatus());
                        break;
                    }

                    if (playableTsNum >= totalTsNum && totalTsNum > 0 && playableTsNum > 0
                            && 1 == DownloadHlsManager.getInstance().getHlsDownloadSelect()) {
                        DownloadHlsManager.getInstance().getDownloadInfoParameter(taskId, downloadEntity);
                        if (DownloadHlsManager.getInstance().getTaskInfo().downloadSize > 0) {
                            completeHlsSize = DownloadHlsManager.getInstance().getTaskInfo().downloadSize;
                            totalTsNum = DownloadHlsManager.getInstance().getTaskInfo().totalTsNum;
                            playableTsNum = DownloadHlsManager.getInstance().getTaskInfo().playableTsNum;
                        }
                        downloadEntity.setCompleteSize(completeHlsSize);
                        DownloadLog.log("taskID: " + taskId + ", download break - already completed" + ", size: " +
                                completeHlsSize + " / " + downloadEntity.getTotalSize() +
                                ", tsNum: " + playableTsNum + " / " + totalTsNum);

                        downloadEntity.setStatus(4);

                        downloadEntity.setMd5CheckResult(Integer.toString(DownloadHlsManager.getInstance().getTaskInfo().checkMD5Success));

                        reportStatusPrimary(
                                0, hlsUrl, "", "",
                                completeHlsSize.longValue(), 1,
                                lastConn, (msg_key != 0),
                                200, a_start, DownloadHlsManager.getInstance().getTaskInfo().cdnIP
                        );
                        break;
                    }

                    if (DownloadHlsManager.getInstance().getHasReportCDN3() == 2) {
                        DownloadHlsManager.getInstance().getDownloadInfoParameter(taskId, downloadEntity);
                        DownloadHlsManager.getInstance().setHasReportCDN3(0);
                        sendCdn3(-1,
                                hlsUrl, "" + DownloadHlsManager.getInstance().getErrorCode(), "",
                                downloadEntity.getTotalSize().longValue(), useFirstCDN, lastConn,
                                (msg_key != 0), 200, a_start,
                                DownloadHlsManager.getInstance().getTaskInfo().cdnIP);
                        DownloadLog.log("taskID: " + taskId + ", download break - three cdn failed" + ", stop Task" + " error: " + DownloadHlsManager.getInstance().getErrorCode());
                        isDownloadError = true;
                        break;
                    } else if (DownloadHlsManager.getInstance().getHasReportCDN3() == 1) {
                        DownloadHlsManager.getInstance().getDownloadInfoParameter(taskId, downloadEntity);
                        sendCdn3(
                                0, hlsUrl, "", "",
                                downloadEntity.getTotalSize().longValue(), 1,
                                lastConn, (msg_key != 0),
                                200, a_start, DownloadHlsManager.getInstance().getTaskInfo().cdnIP
                        );
                        DownloadHlsManager.getInstance().setHasReportCDN3(0);
                        DownloadLog.log("taskID: " + taskId + ", three cdn success, continue downloading");
                    }

                    if (DownloadHlsManager.getInstance().getHlsDownloadSelect() == 2) {
                        int errCode = DownloadHlsManager.getInstance().getErrorCode();
                        reportStatusPrimary(-1, hlsUrl, "" + errCode, "", -1, useFirstCDN, lastConn, (msg_key != 0), 200, a_start, DownloadHlsManager.getInstance().getTaskInfo().cdnIP);
                        DownloadLog.log("taskID: " + taskId + ", downloading break - stop Task");

                        if (301504 == errCode) {
                            isMD5CheckFailed = true;
                        } else if (301505 == errCode) {
                            isLocalFileError = true;
                        } else if (301578 == errCode) {
                            isNotEnoughSpace = true;
                        } else {
                            isDownloadError = true;
                        }
                        break;
                    }
                }
                DownloadLog.log("taskID: " + taskId + ", STREAM END: " + DateFormatter.format(System.currentTimeMillis()));
            } catch (Exception e) {
                DownloadLog.log("taskID: " + taskId + ", error: " + e.getMessage());

                String errorCode = "";
                if (cdn3Reported) {
                    errorCode = "";
                } else {
                    errorCode = "";
                }

                String e_str = stackTraceToString(e);

                if (e_str.contains("No+space+left+on+device") || e_str.contains("No space left on device")) {
                    downloadEntity.setStatus(8);
                    if (listener != null) {
                        unlockIfHeld();
                        listener.onTaskFailed(taskId, downloadEntity, 1, "");
                    }
                } else if (e_str.contains("write+failed") || e_str.contains("write failed")) {
                    downloadEntity.setStatus(8);
                    if (listener != null) {
                        unlockIfHeld();
                        listener.onTaskFailed(taskId, downloadEntity, 4, "");
                    }
                }
                if (cdn3Reported) {
                    reportStatusPrimary(-1, hlsUrl, errorCode, "errmsg=" + e.getMessage() + "",
                            downloadEntity.getTotalSize(), useFirstCDN, lastConn, (msg_key != 0),
                            200, a_start, DownloadHlsManager.getInstance().getTaskInfo().cdnIP);
                } else {
                    sendCdn3(-1, hlsUrl, errorCode, "" + e.getMessage() + "",
                            downloadEntity.getTotalSize().longValue(), useFirstCDN, lastConn, (msg_key != 0),
                            200, a_start, DownloadHlsManager.getInstance().getTaskInfo().cdnIP);
                }
                DownloadLog.log("taskID: " + taskId + ", download file error: " + (e.getMessage() == null ? e_str : e.getMessage()));
                isException = true;
            } finally {
                try {
                    if (listener != null) {
                        listener.onTaskUpdated(taskId, downloadEntity, "");
                    }
                } catch (Exception e) {
                }
                DownloadLog.log("taskID: " + taskId + ", download file end");
                DownloadHlsManager.getInstance().stopTask(taskId);
            }

            if (!isException) {
                if (isDownloadError) {
                    DownloadLog.log("taskID: " + taskId + ", download failed, break");
                    return -3;
                } else if (isMD5CheckFailed) {
                    DownloadLog.log("taskID: " + taskId + ", md5 check failed, break");
                    return -8;
                } else if (isLocalFileError) {
                    DownloadLog.log("taskID: " + taskId + ", write local file failed, break");
                    return -2;
                } else if (isNotEnoughSpace) {
                    DownloadLog.log("taskID: " + taskId + ", space not enough, notify app and break");
                    downloadEntity.setStatus(8);
                    if (listener != null) {
                        listener.onTaskFailed(taskId, downloadEntity, 1, "");
                    }
                    return -2;
                } else if (downloadEntity.getStatus() == 3 || downloadEntity.getStatus() == 2 || downloadEntity.getStatus() == 11) {
                    DownloadLog.log("taskID: " + taskId + ", download pause, status: " + downloadEntity.getStatus());
                    return -5;
                } else {
                    return 1;
                }
            } else {
                return -3;
            }
        }

        private int downloadFile(int useFirstCDN, int lastConn) {
            boolean msg_key = !TextUtils.isEmpty(downloadEntity.getFreeUrl());
            String mUrl = downloadEntity.getVideoUrl();
            long a_start = System.currentTimeMillis();
            Long tempCompleteSize = downloadEntity.getCompleteSize();
            long completeSize = tempCompleteSize;
            if (completeSize > 0 && downloadEntity.getTotalSize() > 0 && tempCompleteSize >= downloadEntity.getTotalSize()) {
                DownloadLog.log("taskID: " + taskId + ", video already downloaded, return ");
                return 1;
            }

            //文件检测
            int check = checkFile();
            if (1 != check) {
                sendCdn3(-1, mUrl, "", "", -1, useFirstCDN, lastConn, msg_key, 200, a_start, "");

                return check;
            }

            DownloadLog.LogEntry a_out = new DownloadLog.LogEntry();
            String errorCode_second = "";
            long contectionLength = 0;
            long totalSize;
            HttpURLConnection connection;
            try {
                connection = openConnection(mUrl);
                int statusCode = connection.getResponseCode();
                for (int i = 1; ; i++) {

                    String key = connection.getHeaderFieldKey(i);
                    if ((key != null) && (key.equalsIgnoreCase("Content-Length"))) {
                        contectionLength = Long.parseLong(connection.getHeaderField(key));
                        break;
                    }
                    if (key == null) {
                        break;
                    }
                }
                downloadEntity.setSizeText(String.format("", contectionLength + downloadEntity.getCompleteSize()));
                errorCode_second = String.format("Total=%d&Range_bytes=%d-&ContentLength=%d", 0L, downloadEntity.getCompleteSize(), contectionLength);

                while (statusCode == 302 || statusCode == 301) {
                    String redirectUrl = connection.getHeaderField("Location");
                    LogUtil2.info("DownloadSDK_1.8.5", "return 302,redirect url is: " + redirectUrl);
                    if (redirectUrl == null) {
                        recordFailedHost(downloadEntity.getVideoUrl());
                        sendCdn3(-1, mUrl, "" + String.valueOf(statusCode), errorCode_second + "", contectionLength, useFirstCDN, lastConn, msg_key, statusCode, a_start, "");
                        DownloadLog.log("taskID: " + taskId + ", getting length, got 302 with invalid location");
                        return -3;
                    }
                    connection = openConnection(redirectUrl);
                    statusCode = connection.getResponseCode();
                }
                a_out.range = downloadEntity.getCompleteSize() + "-";
                a_out.contentRange = connection.getHeaderField("Content-Range") == null ? "" : connection.getHeaderField("Content-Range");
                a_out.contentLength = "" + contectionLength;
                a_out.responseCode = "" + statusCode;
                // 200 OK,206 partial_content
                if (statusCode == 200 || statusCode == 206) {
                    if (downloadEntity.getTotalSize() >= 50 * 1024L) {
                        totalSize = downloadEntity.getTotalSize();
                        if (downloadEntity.getTotalSize() != downloadEntity.getCompleteSize() + contectionLength) {
                            recordFailedHost(downloadEntity.getVideoUrl());
                            sendCdn3(-1, mUrl, "", "", contectionLength, useFirstCDN, lastConn, msg_key, statusCode, a_start, "");
                            DownloadLog.logDetail("" + downloadEntity.getTotalSize() + ", CompleteSize: "
                                    + downloadEntity.getCompleteSize() + ", contentLength: " + contectionLength, a_out, downloadEntity, downloadMode);
                            try {
                                downloadEntity.setCompleteSize(0L);
                                downloadEntity.setTotalSize(0L);
                                if (listener != null) {
                                    listener.onTaskUpdated(taskId, downloadEntity, "");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return -3;
                        }
                    } else {
                        if (contectionLength < 50 * 1024L) {
                            recordFailedHost(downloadEntity.getVideoUrl());
                            sendCdn3(-1, mUrl, "", "", contectionLength, useFirstCDN, lastConn, msg_key, statusCode, a_start, "");

                            DownloadLog.logDetail("" + connection.getHeaderFields().toString(), a_out, downloadEntity, downloadMode);
                            DownloadLog.logDetail("" + contectionLength, a_out, downloadEntity, downloadMode);
                            return -3;
                        } else {
                            downloadEntity.setCompleteSize(0L);
                            downloadEntity.setTotalSize(contectionLength);
                            totalSize = contectionLength;
                        }
                    }
                } else {
                    recordFailedHost(downloadEntity.getVideoUrl());
                    sendCdn3(-1, mUrl, "" + String.valueOf(statusCode), errorCode_second + "", contectionLength, useFirstCDN, lastConn, msg_key, statusCode, a_start, "");
                    DownloadLog.log("taskID: " + taskId + ", getting length, got illegal response code: " + statusCode);
                    return -3;
                }
            } catch (IOException e) {
                e.printStackTrace();
                sendCdn3(-1, mUrl, "", "" + e.getMessage() + "", contectionLength, useFirstCDN, lastConn, msg_key, 200, a_start, "");
                DownloadLog.logDetail("" + e.getMessage(), a_out, downloadEntity, downloadMode);
                return -3;
            }

            if (!checkStorage()) {
                sendCdn3(-1, mUrl, "", "", -1, useFirstCDN, lastConn, msg_key, 200, a_start, "");
                return -2;
            }

            RandomAccessFile fileWriter;
            try {
                if (downloadEntity.getLocalPath().endsWith("")) {
                    sendCdn3(0, mUrl, "", "", -1, 1, lastConn, msg_key, 200, a_start, "");

                    return -1;
                }

                fileWriter = new RandomAccessFile(new File(downloadEntity.getLocalPath()), "");
            } catch (FileNotFoundException e) {
                sendCdn3(0, mUrl, "", "", -1, 1, lastConn, msg_key, 200, a_start, "");

                if (listener != null) {
                    unlockIfHeld();
                    listener.onTaskFailed(taskId, downloadEntity, 5, "");
                }
                DownloadLog.log("taskID: " + taskId + ", video file not found, switching to failed" + ", filePath: " + downloadEntity.getLocalPath() + "" + e.toString());
                return -1;
            }

            if (downloadEntity.getStatus() != 1) {
                sendCdn3(0, mUrl, "", "", -1, 1, lastConn, msg_key, 200, a_start, "");

                try {
                    fileWriter.close();
                } catch (IOException e) {

                }
                DownloadLog.log("taskID: " + taskId + ", switching to pause after open local file" + ", status: " + downloadEntity.getStatus());
                return -5;
            }

            boolean isDownloadError = false;
            InputStream inputStream = null;
            try {
                Long temp = downloadEntity.getCompleteSize();
                DownloadLog.log("taskID: " + taskId + ", begin seek file to " + temp);
                fileWriter.seek(temp);

                DownloadLog.log("taskID: " + taskId + ", begin read stream from connection");
                downloadEntity.setStatus(1);
                downloadEntity.setSpeed(0);
                if (listener != null) {
                    listener.onTaskUpdated(taskId, downloadEntity, "");
                }
                inputStream = connection.getInputStream();
                byte[] buffer = new byte[4096];
                long currentUpdateCount = System.currentTimeMillis();
                long downloadedLen = temp;
                completeSize = temp;
                retryFlag = true;
                DownloadLog.logDetail("" + taskId + ", STREAM START: " + DateFormatter.format(System.currentTimeMillis()), a_out, downloadEntity, downloadMode);

                while (true) {
                    if (stopRequested) {
                        DownloadLog.log("taskID: " + taskId + ", download break - thread stoped");
                        break;
                    }
                    if (downloadEntity.getStatus() != 1) {
                        DownloadLog.log("taskID: " + taskId + ", download break - mission changed");
                        break;
                    }

                    if ((completeSize >= totalSize)) {
                        DownloadLog.log("taskID: " + taskId + ", download break - already completed");
                        downloadEntity.setStatus(4);
                        break;
                    }

                    int byteRead = inputStream.read(buffer);
                    if (byteRead == -1) {
                        DownloadLog.log("taskID: " + taskId + ", download break - no more input stream");
                        break;
                    }

                    sendCdn3(0, mUrl, "", "", contectionLength, 1, lastConn, msg_key, 200, a_start, "");
                    fileWriter.write(buffer, 0, byteRead);
                    completeSize += byteRead;

                    downloadEntity.setCompleteSize(completeSize);
                    if (downloadEntity.getCompleteSize() >= totalSize) {
                        downloadEntity.setCompleteSize(totalSize);
                    }
                    long duration = System.currentTimeMillis() - currentUpdateCount;
                    if (duration >= 1000) {
                        int speed = (int) ((completeSize - downloadedLen) / (float) duration);
                        downloadedLen = completeSize;
                        DownloadLog.log("taskID: " + taskId + ", mp4 downloading, taskID: " + taskId + ", videoID: " + downloadEntity.getVideoId() + ", " + downloadEntity.getCompleteSize() + "/" + downloadEntity.getTotalSize() + ", speed: " + speed + "");
                        downloadEntity.setSpeed(speed);
                        if (listener != null) {
                            listener.onTaskUpdated(taskId, downloadEntity, "");
                        }
                        currentUpdateCount = System.currentTimeMillis();
                    }
                }
                DownloadLog.logDetail("" + DateFormatter.format(System.currentTimeMillis()), a_out, downloadEntity, downloadMode);
            } catch (Exception e) {
                recordFailedHost(downloadEntity.getVideoUrl());
                DownloadLog.log("taskID: " + taskId + ", Exception error: " + e.getMessage());

                String errorCode = "";
                if (cdn3Reported) {
                    errorCode = "";
                } else {
                    errorCode = "";
                }

                String e_str = stackTraceToString(e);

                if (e_str.contains("No+space+left+on+device") || e_str.contains("No space left on device")) {
                    downloadEntity.setStatus(8);
                    if (listener != null) {
                        unlockIfHeld();
                        listener.onTaskFailed(taskId, downloadEntity, 1, "");
                    }
                } else if (e_str.contains("write+failed") || e_str.contains("write failed")) {
                    downloadEntity.setStatus(8);
                    if (listener != null) {
                        unlockIfHeld();
                        listener.onTaskFailed(taskId, downloadEntity, 4, "");
                    }
                }

                if (cdn3Reported) {
                    reportStatusPrimary(1, mUrl, errorCode, "errmsg=" + e.getMessage() + "", contectionLength, useFirstCDN, lastConn, msg_key, 200, a_start, "");
                } else {
                    sendCdn3(-1, mUrl, errorCode, "" + e.getMessage() + "", contectionLength, useFirstCDN, lastConn, msg_key, 200, a_start, "");
                }

                DownloadLog.log("taskID: " + taskId + ", download file error: " + (e.getMessage() != null ? e.getMessage() : e_str));
                isDownloadError = true;
            } finally {
                try {
                    if (listener != null) {
                        listener.onTaskUpdated(taskId, downloadEntity, "");
                    }
                    long closeStart = System.currentTimeMillis();
                    if (inputStream != null) {
                        inputStream.close();
                    }
                    long closeEnd = System.currentTimeMillis() - closeStart;
                    LogUtil2.info("DownloadSDK_1.8.5", "close time= " + closeEnd + "");
                    fileWriter.close();
                    connection.disconnect();
                } catch (Exception e) {

                } finally {
                    DownloadLog.log("taskID: " + taskId + ", download file end");
                }
            }

            if (!isDownloadError) {
                if (downloadEntity.getStatus() != 3 && downloadEntity.getStatus() != 2 && downloadEntity.getStatus() != 11) {
                    verifyMd5Async(mUrl, useFirstCDN, lastConn, msg_key, a_start);
                    return 1;
                } else {
                    LogUtil2.info("DownloadSDK_1.8.5", "download pause");
                    return -5;
                }
            } else {
                return -3;
            }
        }

        private HttpURLConnection openConnection(String url) throws IOException {
            HttpDnsConnection conn = null;
            try {
                conn = new HttpDnsConnection(new URL(url));
            } catch (HttpDnsException e) {
                e.printStackTrace();
            }
            conn.setConnectTimeout(3000);
            conn.setReadTimeout(3000);
            conn.setRequestMethod("GET");
            conn.setRequestProperty("Accept-Encoding", "identity");
            conn.setRequestProperty("Accept", "image/gif, image/jpeg, image/pjpeg, image/pjpeg, application/x-shockwave-flash, application/xaml+xml, application/vnd.ms-xpsdocument, application/x-ms-xbap, application/x-ms-application, application/vnd.ms-excel, application/vnd.ms-powerpoint, application/msword, */*");
            conn.setRequestProperty("Accept-Language", "");
            conn.setRequestProperty("Referer", downloadEntity.getVideoUrl());
            conn.setRequestProperty("Charset", "UTF-8");
            conn.setRequestProperty("User-Agent", AppState.getUserAgent());
            conn.setRequestProperty("Range", "bytes=" + downloadEntity.getCompleteSize() + "-");
            return conn;
        }
    }

    private boolean isLocked() {
        return downloadLock.isLocked();
    }

    private void lockTask() {
        downloadLock.lock();
    }

    private void unlockIfHeld() {
        if (downloadLock.isLocked()) {
            if (downloadLock.isHeldByCurrentThread()) {
                downloadLock.unlock();
            }
        }
    }

    /**
     * 启动下载线程
     */
    public void startDownloadThread(@Nullable String url) {
        if (downloadThread != null) {
            downloadThread.requestStop(true);
        }
        downloadThread = new DownloadThread(url);
        downloadThread.setName("DownloadSDK");
        downloadThread.start();
    }

    public void setListener(DownloadTaskListener listener) {
        this.listener = listener;
    }

    public void setDownloadEntity(DownloadRecord downloadEntity) {
        this.downloadEntity = new DownloadRecord(downloadEntity);
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
        resolveExInfo(extraInfo);
    }

    public DownloadRecord getDownloadInfo() {
        return downloadEntity;
    }

    public int getTaskId() {
        return taskId;
    }

    public int getTaskStatus() {
        return status;
    }

    public void setTaskIdValue(int taskId) {
        this.taskId = taskId;
    }

    public int getBlockCount() {
        return blockCount;
    }

    public void updateStatus(int status) {
        this.status = status;
    }

    /**
     * 重建网络请求对象
     */
    private void resetHttpRequest() {
        if (taskExecutor != null && httpRequest != null) {
            taskExecutor.cancel((TaskHandle) null);
            httpRequest.cancel((TaskHandle) null);
            taskExecutor = null;
            httpRequest = null;
        }

        if (taskExecutor == null && httpRequest == null) {
            taskExecutor = new TaskEngine(ThreadManager.getNetWorkExecutorService(), true);
            httpRequest = new HttpTask(context, taskExecutor, null);
        }
    }
}
