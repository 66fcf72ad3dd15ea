/*
 * Downloads an HLS playlist video into a save directory, one segment at a time, and resumes where
 * segment files already exist. download() calls requestVideoDetail() when the total size or URL is
 * missing, then prepares the directory and checks free space. It then calls getDownloadSegments(),
 * which fetches the playlist, writes a local copy and a verbatim copy, and returns the segment
 * list. Each segment goes through downloadSegment(), which appends the file, adds to the done size
 * and retries against the shared mRetryTimes budget. Progress is the played-time share of the
 * downloaded segments, and each stage polls isCanceled() and cleans up when removed is set.
 */
package com.sohu.sohuvideo.sdk.download;

import com.sohu.valsaro.sdk.download.SohuDownloadInfo;
import android.text.TextUtils;

import com.sohu.sohuvideo.sdk.config.ContextManager;
import com.sohu.sohuvideo.sdk.net.AdvancedHttpClient;
import com.sohu.sohuvideo.sdk.net.HttpEngine;
import com.sohu.valsaro.sdk.net.entity.VideoInfo;
import com.sohu.sohuvideo.sdk.net.protocol.VideoInfoProtocol;
import com.sohu.sohuvideo.sdk.playmanager.datasource.H265Util;
import com.sohu.valsaro.sdk.util.CdnUtil;
import com.sohu.valsaro.sdk.util.FileUtil;
import com.sohu.valsaro.sdk.util.LogManager;
import com.sohu.valsaro.sdk.util.TaskExecutor;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.StatusLine;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * m3u8下载task
 */
public class M3u8DownloadTask extends AbstractDownloadTask {

    private static final String TAG = "M3u8DownloadTask";

    /**
     * Full retry budget; downloadSegment restores mRetryTimes to this value after every chunk it
     * writes.
     */
    private static final int EXCEPTION_RETRY_TIEMS = 100;

    /**
     * Tag that opens each segment entry in the playlist; its length, 8, is where the duration text
     * starts.
     */
    public static final String M3U8_INF_HEAD = "#EXTINF:";

    /**
     * Only lines with this exact prefix count as segment URLs; any other non-empty line is copied
     * to both playlist files unchanged.
     */
    public static final String HTTP_PREFIX = "http://";

    /**
     * Shared by all segments of the task: each retry or redirect takes one, and each written chunk
     * refills it, so it limits failures in a row rather than in total. Low disk space sets it to 0
     * so no retry follows.
     */
    private int mRetryTimes = EXCEPTION_RETRY_TIEMS;

    public M3u8DownloadTask(SohuDownloadInfo downloadInfo, SohuDownloadManager downlaodManager,
            boolean isNew) {
        super(downloadInfo, downlaodManager, isNew);
    }

    /**
     * 计算保存目录下已下载文件的总大小（不含m3u8文件和link文件）
     * 
     * @return
     */
    private long calculateDirSize() {
        // Sums the sizes of the save directory entries, which are the segment files, so that
        // doneSize can be rebuilt after a partial segment file is deleted.
        if (mDownloadInfo == null) {
            return 0;
        }

        long result = 0;
        File saveDir = new File(mDownloadInfo.getSaveDir());
        LogManager.i(TAG, "calculateDirSize(), saveDir=" + saveDir.getAbsolutePath());
        // Skips exactly the two names getDownloadSegments writes, "<vid>_<site>.m3u8" and
        // "<vid>_<site>.link", so playlist bytes never count toward doneSize.
        File[] files = saveDir.listFiles(new FileFilter() {
            @Override
            public boolean accept(File file) {
                // 是m3u8文件和link文件都过滤掉
                return !(mDownloadInfo.getVid() + "_" + mDownloadInfo.getSite() + ".m3u8")
                        .equals(file.getName())
                        && !(mDownloadInfo.getVid() + "_" + mDownloadInfo.getSite() + ".link")
                        .equals(file.getName());
            }
        });
        for (File file : files) {
            result += file.length();
        }
        return result;
    }

    /**
     * Total of the parsed EXTINF durations; download() divides running durations by this value to
     * get progress and speed.
     */
    private float calculateDuration(List<M3U8Segment> segmengList) {
        float result = 0;
        for (M3U8Segment segment : segmengList) {
            result += segment.getDuration();
        }
        return result;
    }

    /**
     * 下载某一段，失败时重试
     * 
     * @param segment 要下载的切片
     * @return 是否下载成功
     */
    private boolean downloadSegment(final M3U8Segment segment) {
        LogManager.i(TAG, "downloadSegment(), 要下载的视频 , 切片序号 serial:" + segment.getSerial());
        LogManager.i(TAG, "downloadSegment isCanceled() ? " + isCanceled());
        LogManager.i(TAG, "downloadSegment getContentId() ? " + this.getContentId());
        // The segment file is named from the save directory and the per-segment name set while
        // parsing the playlist.
        File tempFile = new File(segment.getSaveDir(), segment.getFileName());
        FileOutputStream tempOut = null;
        final File saveDir = tempFile.getParentFile();
        if (saveDir == null || !saveDir.exists()) {
            saveDir.mkdirs();
        } else {
            // A file left by an earlier attempt is deleted and doneSize is recomputed from the
            // directory, so its bytes are not counted twice when the segment is fetched again from
            // the start.
            if (tempFile.exists()) {
                tempFile.delete();
                long size = calculateDirSize();
                mDownloadInfo.setDoneSize(size);
            }
        }
        // A new client for every attempt, shut down in the finally block; if none can be created,
        // a network error is reported and the method returns before the retry block.
        final DefaultHttpClient httpClient = AdvancedHttpClient
                .createDefaultClient(ContextManager.getAppContext());
        if (null == httpClient) {
            LogManager.e(TAG, "downloadSegment(), null == client");
            notifyNetworkError("downloadSegment(), AdvancedHttpClient.createDefaultClient() got nothing");
            return false;
        }

        HttpGet httpGet = new HttpGet(segment.getUrl().trim());
        httpGet.addHeader("Connection", "Keep-Alive");
        // Asks the server for the body without compression, so the bytes read are the segment
        // bytes written to disk.
        httpGet.addHeader("Accept-Encoding", "identity");

        boolean result = false;
        HttpResponse response = null;
        InputStream tempIn = null;
        try {
            response = httpClient.execute(httpGet);
            StatusLine line = response.getStatusLine();
            // A missing status line becomes -1, which falls into the generic error branch below.
            final int httpCode = null == line ? -1 : line.getStatusCode();

            LogManager.i(TAG, "downloadSegment(), 下载切片的状态码--segment code : " + httpCode + ", serial:"
                    + segment.getSerial());
            if (HttpStatus.SC_OK == httpCode) {
                // 正常返回
                HttpEntity entity = response.getEntity();
                // 存放文件的输入流
                tempIn = entity.getContent();
                // Append mode, but the file was deleted above, so every attempt writes from an
                // empty file.
                tempOut = new FileOutputStream(tempFile, true);
                byte[] data = new byte[4096];
                int len = 0;
                // Reads in 4096-byte chunks; cancellation is checked after each read and before
                // the write, so the chunk in hand is dropped.
                while ((len = tempIn.read(data, 0, data.length)) != -1) {
                    if (isCanceled()) {
                        LogManager.i(TAG, "during the while, download task has been canceled, serial:"
                                + segment.getSerial());
                        break;
                    }
                    tempOut.write(data, 0, len);
                    mDownloadInfo.setDoneSize(mDownloadInfo.getDoneSize() + len);
                    mRetryTimes = EXCEPTION_RETRY_TIEMS; // 正常下载了数据，所以重置
                    // 磁盘空间满了，要给提示
                    long availableSize = getAvailableSize(mDownloadInfo.getSaveDir());
                    if (availableSize < (mDownloadInfo.getTotal_size() - mDownloadInfo
                            .getDoneSize()) + 20 * 1024 * 1024) { // 加上20mb
                        LogManager.i(TAG, "download(), saveDir目录下可用空间不足 mDownloadInfo.getTotalFileSize() = "
                                + mDownloadInfo.getTotal_size() + " 加上 20mb");
                        // Error code 13 is reported, and setting canceled stops this loop, the
                        // retry block and the segment loop in download().
                        onError(13); // 空间不足
                        mRetryTimes = 0;
                        canceled = true;
                        break;
                    }
                }
                // A canceled transfer leaves result false; when the task was also removed, the
                // directory, the table row and the listeners are cleaned up here.
                if (isCanceled()) {
                    if (removed) {
                        FileUtil.deleteFile(saveDir);
                        mDownloadTable.removeDownloadInfoByContentId(getContentId());
                        mDownloadManager.notifyRemoved(mDownloadInfo);
                    }
                } else {
                    result = true;
                }
            } else if (HttpStatus.SC_MOVED_PERMANENTLY == httpCode
                    || HttpStatus.SC_MOVED_TEMPORARILY == httpCode
                    || HttpStatus.SC_SEE_OTHER == httpCode
                    || HttpStatus.SC_TEMPORARY_REDIRECT == httpCode) {
                // 被重定向了
                // Now resend the request using the new URL
                String newUrl = null;
                // For 301, 302, 303 and 307, the Location URL replaces the segment URL and the
                // method calls itself, spending one unit of the retry budget; that call's result
                // becomes this one's.
                final Header locationHeader = response.getFirstHeader("location");
                if (locationHeader != null) {
                    newUrl = locationHeader.getValue();
                    LogManager.i(TAG, "被重定向了, download url has been redirected new url is: " + newUrl);
                    segment.setUrl(newUrl);
                    mRetryTimes--;
                    result = downloadSegment(segment);
                } else {
                    LogManager.e(TAG, "download url has been redirected, but new url is unknown");
                    notifyNetworkError("download url has been redirected , but no new url is specified");
                }
            } else {
                // Any other status reports a network error and then falls through to the retry
                // block below.
                notifyNetworkError("下载切片,回复错误的 httpCode: " + httpCode);
            }
        } catch (SocketException e) {
            LogManager.e(TAG, "SocketException " + e.getMessage());
            // Socket and I/O errors are only reported once the budget is spent; before that, the
            // retry block below tries again.
            if (mRetryTimes < 1) {
                notifyNetworkError("SocketException");
            }
        } catch (IOException e) {
            LogManager.e(TAG, "iOException" + e.getMessage());
            if (mRetryTimes < 1) {
                notifyIOError();
            }
        } finally {
            // The output stream is closed on this thread; closing the input stream and shutting
            // down the client are handed to a background task.
            httpClient.getConnectionManager().closeExpiredConnections();
            if (null != tempOut) {
                try {
                    tempOut.close();
                } catch (IOException e) {
                    LogManager.e(TAG, e.getMessage());
                }
            }
            final InputStream fin = tempIn;
            TaskExecutor.getInstance().executeUnimportantTask(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (fin != null) {
                            fin.close();
                        }
                    } catch (IOException e) {
                        LogManager.e(TAG, e.getMessage());
                    }
                    httpClient.getConnectionManager().shutdown();
                }
            });
        }
        LogManager.i(TAG, "before retry isCanceled() ? " + isCanceled());
        LogManager.i(TAG, "before retry getContentId() ? " + this.getContentId());
        // A failed, uncanceled attempt waits one second, checks cancellation again, takes one
        // retry and calls itself, so the final result comes from the last nested attempt.
        if (!result && mRetryTimes > 0 && !isCanceled()) {
            // 尝试重新下载这一个切片
            LogManager.e(TAG, "重试下载切片 serial: " + segment.getSerial() + "   " + (mRetryTimes - 1) + " times left");
            LogManager.i(TAG, "getContentId() ? " + this.getContentId());

            try {
                LogManager.e(TAG, "before sleep ");
                Thread.currentThread();
                Thread.sleep(1000);
                LogManager.e(TAG, "after sleep ");
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // A cancel that arrives during the wait gets the same cleanup as a cancel during
            // transfer, and no further attempt is made.
            if (isCanceled()) {
                if (removed) {
                    FileUtil.deleteFile(saveDir);
                    mDownloadTable.removeDownloadInfoByContentId(getContentId());
                    mDownloadManager.notifyRemoved(mDownloadInfo);
                }
                return false;
            }
            mRetryTimes--;
            result = downloadSegment(segment);
        }
        return result;
    }

    /**
     * 获取m3u8下载列表
     * 
     * @param downloadUrl
     * @return
     */
    private List<M3U8Segment> getDownloadSegments(String downloadUrl) {
        LogManager.i(TAG, "getDownloadSegments(), url = " + downloadUrl);
        // fill cdn parameter
        String cndUrl = CdnUtil.fillCdnparameter(downloadUrl, true);
        LogManager.i(TAG, "getDownloadSegments(), cndUrl = " + cndUrl);
        LogManager.i(TAG, "getDownloadSegments getContentId() ? " + this.getContentId());

        // Up to 100 fetch attempts, one second apart, stopping early on cancel; if no stream is
        // obtained, the method returns null.
        int DOWNLOAD_M3U8_RETRY_TIMES = 100;
        InputStream in = null;
        // http请求，获取m3u8文件的输入流
        for (int retryTime = 0; retryTime < DOWNLOAD_M3U8_RETRY_TIMES; retryTime++) {
            LogManager.i(TAG, "getDownloadSegments(), retryTime = " + retryTime);
            in = HttpEngine.getInstance().executeForInputStream(cndUrl, ContextManager.getAppContext());
            if (in != null) {
                break;
            } else {
                LogManager.i(TAG, "isCanceled() ? " + isCanceled());
                if (isCanceled()) {
                    break;
                }
                try {
                    LogManager.i(TAG, "before sleep ");
                    Thread.currentThread();
                    Thread.sleep(1000);
                    LogManager.i(TAG, "after sleep ");
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                LogManager.i(TAG, "isCanceled() ? " + isCanceled());
                if (isCanceled()) {
                    break;
                }
            }
        }

        if (in == null) {
            LogManager.e(TAG, "getDownloadSegments(), get inputstream failed , cndUrl: " + cndUrl);
            return null;
        }

        List<M3U8Segment> segmentList = new ArrayList<M3U8Segment>();
        // The whole playlist is read into memory first, then written out line by line.
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(in));
        String str = null;
        List<String> myList = new ArrayList<String>();
        FileWriter writer = null;
        FileWriter linkwriter = null;
        try {
            while ((str = bufferedReader.readLine()) != null) {
                myList.add(str);
            }
            // The .m3u8 copy replaces each segment URL line with its local file path, while the
            // .link copy keeps the trimmed original lines; empty lines go to neither file.
            writer = new FileWriter(new File(mDownloadInfo.getSaveDir(), mDownloadInfo.getVid() + "_"
                    + mDownloadInfo.getSite() + ".m3u8"));
            linkwriter = new FileWriter(new File(mDownloadInfo.getSaveDir(), mDownloadInfo.getVid() + "_"
                    + mDownloadInfo.getSite() + ".link"));
            // Parse state: an EXTINF line opens a segment with the next serial, starting at 1, and
            // the next URL line fills it and closes it. A URL line with no open segment makes the
            // method return null.
            int serial = 0;
            M3U8Segment segment = null;
            for (int i = 0; i < myList.size(); i++) {
                String temp = myList.get(i);
                if (TextUtils.isEmpty(temp)) {
                    continue;
                }
                temp = temp.trim();
                // 写入m3u8文件的行，切片地址会换成本地路径
                String m3u8Line = temp;
                if (temp.startsWith(M3U8_INF_HEAD)) {
                    serial++;
                    segment = new M3U8Segment();
                    segmentList.add(segment);
                    segment.setSerial(serial);
                    segment.setSaveDir(mDownloadInfo.getSaveDir());
                }

                if (temp.startsWith(HTTP_PREFIX)) {

                    if (null != segment) {
                        LogManager.i(TAG, "segment url: " + temp + " filePath: " + segment.getSaveDir()
                                + segment.getFileName());
                        segment.setUrl(temp);
                        // The local path is plain concatenation, which relies on
                        // requestVideoDetail having ended the save dir with a separator.
                        m3u8Line = segment.getSaveDir() + segment.getFileName();
                        segment = null;
                    } else {
                        LogManager.e(TAG, "解析切片文件失败!!!");
                        return null;
                    }
                }

                // On an EXTINF line, segment was just created above, so it cannot be null here.
                if (temp.startsWith(M3U8_INF_HEAD)) {
                    segment.setFileName(new StringBuilder().append(mDownloadInfo.getVid())
                            .append("_").append(mDownloadInfo.getSite()).append("_").append(serial)
                            .toString());
                    // The duration lies between the 8-character "#EXTINF:" prefix and the first
                    // comma, or the end of the line when there is none: "#EXTINF:10.0," gives
                    // 10.0.
                    String durationText = temp.substring(M3U8_INF_HEAD.length());
                    // An unparsable duration throws NumberFormatException, which is not caught in
                    // this method; download() catches it and so sees a null list.
                    int commaIndex = durationText.indexOf(',');
                    segment.setDuration(Float.parseFloat(commaIndex >= 0
                            ? durationText.substring(0, commaIndex).trim() : durationText.trim()));
                }
                linkwriter.write(temp);
                linkwriter.write(System.getProperty("line.separator"));
                writer.write(m3u8Line);
                writer.write(System.getProperty("line.separator"));
            }

            LogManager.i(TAG, "getDownloadSegments() 写入m3u8文件成功!!");

        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // This runs on the early null return for a URL without a segment as well, so the
            // reader and both writers get closed on that path too.
            try {
                bufferedReader.close();
                if (null != writer) {
                    writer.close();
                }
                if (null != linkwriter) {
                    linkwriter.close();
                }
            } catch (IOException e) {
                LogManager.e(TAG, "getDownloadSegments() 关流失败", e);
            }
        }
        return segmentList;
    }

    @Override
    public void download() {

        LogManager.i(TAG, "download() mDownloadInfo.getDownloadUrl() ? " + mDownloadInfo.getDownloadUrl());
        // Metadata is fetched only when the total size is 0 or the URL is empty. If
        // requestVideoDetail fails, it has already reported its own error.
        if (mDownloadInfo.getTotal_size() == 0 || TextUtils.isEmpty(mDownloadInfo.getDownloadUrl())) {
            LogManager.i(TAG, "download(), no Total_size or DownloadUrl");
            if (!requestVideoDetail()) {
                LogManager.e(TAG, "download(), requestVideoDetail failed");
                return;
            } else {
                if (canceled) {
                    LogManager.e(TAG, "download(), task has been canceled during requesting detail ,removed: "
                            + removed);
                    // A removed task is dropped from the table and listeners are notified; no
                    // directory is deleted on this path.
                    if (removed) {
                        mDownloadTable.removeDownloadInfoByContentId(getContentId());
                        mDownloadManager.notifyRemoved(mDownloadInfo);
                    }
                    return;
                }
            }
        }

        LogManager.i(TAG, "download() after requestVideoDetail mDownloadInfo.getDownloadUrl() ? " + mDownloadInfo.getDownloadUrl());
        File saveDir = new File(mDownloadInfo.getSaveDir());
        LogManager.i(TAG, "download(), dir=" + saveDir.getAbsolutePath());
        // A new task has any existing directory wiped and recreated, so old files are not taken as
        // done. A resumed task keeps its files, which the skip check below relies on. Directory
        // failure reports 9.
        if (!saveDir.exists()) {
            boolean isSucc = saveDir.mkdirs();
            if (!isSucc) {
                LogManager.e(TAG, "download(), 文件夹不存在, 并且创建失败 " + saveDir.getAbsolutePath());
                onError(9);
                return;
            }
        } else {
            if (isNew) {
                FileUtil.deleteFile(saveDir);
                LogManager.e(TAG, "download(), 文件夹存在,新任务,删除2级存储目录 " + saveDir.getAbsolutePath());
                boolean isSucc = saveDir.mkdirs();
                if (!isSucc) {
                    LogManager.e(TAG, "can NOT create save directory " + mDownloadInfo.getSaveDir());
                    onError(9);
                    return;
                }
            }
        }

        // 磁盘空间满了，要给提示
        long availableSize = getAvailableSize(mDownloadInfo.getSaveDir());
        // The same margin check as in downloadSegment, done once before any network work.
        if (availableSize < (mDownloadInfo.getTotal_size() - mDownloadInfo.getDoneSize()) + 20 * 1024 * 1024) { // 加上20mb
            LogManager.i(TAG, "download(), saveDir目录下可用空间不足 mDownloadInfo.getTotalFileSize() = "
                    + mDownloadInfo.getTotal_size() + " 加上 20mb");
            onError(13); // 空间不足
            return;
        }
        downloadOAd();
        List<M3U8Segment> segmentList = null;
        // Unchecked exceptions from parsing are logged and leave segmentList null.
        try {
            segmentList = getDownloadSegments(mDownloadInfo.getDownloadUrl());
        } catch (Exception e) {
            LogManager.i(TAG, "e ? " + e);
        }
        // An empty or null segment list is state 5 unless the task was canceled, in which case it
        // ends without an error, cleaning up a removed task.
        if (segmentList == null || segmentList.size() == 0) {
            if (canceled) {
                LogManager.e(TAG, "download(), task has been canceled and segmentList is empty");
                if (removed) {
                    FileUtil.deleteFile(saveDir);
                    mDownloadTable.removeDownloadInfoByContentId(getContentId());
                    mDownloadManager.notifyRemoved(mDownloadInfo);
                }
            } else {
                LogManager.e(TAG, "download(), SohuDownloadErrorCodes.ADD_ERROR_REQUEST_VIDEO_ERROR "
                        + mDownloadInfo);
                mDownloadInfo.setDownloadState(5);
                mDownloadTable.updtateDownloadInfo(mDownloadInfo);
                mDownloadManager.notifyErrorCode(mDownloadInfo, 5);
                mDownloadManager.removeCurrentTask(getContentId());
            }
            return;
        }

        // Progress and speed state: currentDuration is the running sum of durations, and
        // lastTime/lastDuration mark the previous speed sample.
        float duration = calculateDuration(segmentList);
        int i = 0;
        float currentDuration = 0;
        long lastTime = System.currentTimeMillis();
        float lastDuration = 0;
        float intervalDuration = 0;
        float intervalProgress = 0;
        for (i = 0; i < segmentList.size(); i++) {
            final M3U8Segment segment = segmentList.get(i);
            currentDuration += segment.getDuration();

            // 下一段已存在，说明当前段已下载过
            if (i + 1 < segmentList.size()) {
                M3U8Segment nextSegment = segmentList.get(i + 1);
                File nextFile = new File(nextSegment.getSaveDir(), nextSegment.getFileName());
                if (nextFile.exists()) {
                    LogManager.i(TAG, "current serial " + segment.getSerial()
                            + " has been downloaded ,continue to next");
                    continue;
                }
            }

            // (x * 100 / d) / 100 is just x / d, so with durations 10, 10 and 5, progress before
            // the second segment is 20 / 25 = 0.8. The value counts the segment about to be
            // fetched.
            float currentProgress = (currentDuration * 100 / duration) / 100;
            mDownloadInfo.setProgress(currentProgress);
            onProgress();
            boolean result = false;
            try {
                // Unchecked exceptions from the transfer are reported as a network error, and
                // result stays false.
                result = downloadSegment(segment);
            } catch (Exception e) {
                LogManager.i(TAG, "e ? " + e);
                notifyNetworkError("Exception ? " + e);
            }

            // Speed is the share of total duration gained per second since the last sample: 10 s
            // of a 100 s video is 0.1, and over 2000 ms that gives 0.05 per second. Skipped
            // segments add into the next sample.
            intervalDuration = currentDuration - lastDuration;
            if (intervalDuration > 0) {
                intervalProgress = intervalDuration / duration;
                try {
                    LogManager.d(TAG, "onProgressUpdate intervalProgress ? " + intervalProgress);
                    long consumeTime = System.currentTimeMillis() - lastTime;
                    LogManager.d(TAG, "onProgressUpdate consumeTime ? " + consumeTime);
                    if (consumeTime > 0) {
                        mDownloadInfo.setProgressSpeed((float) intervalProgress
                                / (float) (consumeTime / 1000f));
                    }
                    lastTime = System.currentTimeMillis();
                    lastDuration = currentDuration;
                } catch (Exception e) {
                    LogManager.d(TAG, "e ? " + e);
                }
            }

            LogManager.i(TAG, "isCanceled() ? " + isCanceled());
            // Cancellation is checked before failure, so a canceled task is not removed as failed;
            // a removed task also gets removeAd for its vid.
            if (isCanceled()) {
                LogManager.i(TAG, "task was canceled while downloading segment " + segment);
                if (removed) {
                    mDownloadManager.removeAd(mDownloadInfo.getVid());
                }
                return;
            }
            // Errors were already reported inside downloadSegment, so here the task is only
            // removed from the manager.
            if (!result) {
                LogManager.i(TAG, "there is problem when downloading segment ,maybe canceled. "
                        + segment);
                mDownloadManager.removeCurrentTask(getContentId());
                return;
            }
        }

        LogManager.i(TAG, "下载完成!!! vid = " + mDownloadInfo.getVid());
        // Reached only after every segment was downloaded or skipped; the state and full progress
        // are saved and listeners are told.
        mDownloadInfo.setDownloadState(4); // 下载完成
        mDownloadInfo.setProgress(1.0f);
        mDownloadTable.updtateDownloadInfo(mDownloadInfo);
        mDownloadManager.notifyCompleted(mDownloadInfo);
        mDownloadManager.removeCurrentTask(getContentId());
    }
    
    @Override
    public boolean requestVideoDetail(){
        LogManager.i(TAG, "requestVideoDetail()");
        // Fails with onError 5 when no info comes back or its error code is positive, and with 6
        // when getIs_download() is 0.
        VideoInfoProtocol protocol = new VideoInfoProtocol(mDownloadInfo.getVid(), mDownloadInfo.getSite());
        VideoInfo videoInfo = protocol.request(ContextManager.getAppContext());
        if (videoInfo == null) {
            LogManager.e(TAG, "requestVideoDetail(), m3u8下载, 获取不到视频详情-->" + mDownloadInfo.toString());
            onError(5);
            return false;
        } else if(videoInfo.getErrorCode() > 0){
        	LogManager.e(TAG, "requestVideoDetail(), m3u8下载, 获取不到视频详情-->" + mDownloadInfo.toString());
            onError(5);
            return false;
        } else if (videoInfo.getIs_download() == 0) {
            LogManager.e(TAG, "requestVideoDetail(), m3u8下载, getIs_download-->" + videoInfo.getIs_download());
            onError(6);
            return false;
        } else {
            //检查用户选择的清晰度
            int codeRate = H265Util.getToplimitDefinition();
            if (mDownloadInfo.getDefinition() > codeRate) {
                mDownloadInfo.setDefinition(codeRate);
            }
            H265Util.fillDownloadUrl(mDownloadInfo, videoInfo);
            LogManager.d(TAG, "switch()-- definition=" + mDownloadInfo.getDefinition() + ", Total_size=" + mDownloadInfo.getTotal_size());
            H265Util.fillDefautDownloadUrl(mDownloadInfo, videoInfo);
            
            // After both fill calls, an empty URL or a zero total size fails with 18, so
            // download() never proceeds without either.
            if (TextUtils.isEmpty(mDownloadInfo.getDownloadUrl()) || 0 == mDownloadInfo.getTotal_size()) {
                LogManager.e(TAG, "requestVideoDetail(), 没有任何m3u8的清晰度可选");
                onError(18);
                return false;
            }
            
            //设置默认目录，如果没有的话
            if (TextUtils.isEmpty(mDownloadInfo.getSaveDir())) {
                mDownloadInfo.setSaveDir(mDownloadManager.getDefaultSaveDir(mDownloadInfo.getVid(), mDownloadInfo.getSite()));
            }
            if (TextUtils.isEmpty(mDownloadInfo.getSaveDir())) {
                this.notifyEmptyDirError();
                return false;
            }
            String saveDir = mDownloadInfo.getSaveDir();
            // A trailing separator is added because getDownloadSegments builds local segment paths
            // by plain string concatenation.
            if (!saveDir.endsWith(File.separator)) {
                saveDir += File.separator;
                mDownloadInfo.setSaveDir(saveDir);
            }
            //把videoDetial记录入库吧
            mDownloadInfo.setAid(videoInfo.getAid());
            mDownloadInfo.setVideoName(videoInfo.getVideo_name());
            mDownloadInfo.setTv_id(videoInfo.getTv_id());
            mDownloadInfo.setCate_code(videoInfo.getCate_code());
            mDownloadInfo.setArea_id(videoInfo.getArea_id());
            mDownloadInfo.setCid(videoInfo.getCid());
            mDownloadInfo.setTotal_duration(videoInfo.getTotal_duration());
            
            mDownloadTable.updtateDownloadInfo(mDownloadInfo);
            return true;
        }
    }
    
}
