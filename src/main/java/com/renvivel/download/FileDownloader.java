/*
 * Downloads the file for one DownloadEntry over HTTP with OkHttp, resuming from the record's
 * completeSize by sending a Range header. load decides whether to insert the record first,
 * requestDownload builds and runs the request, and writeResponseToFile streams the body into the
 * target file while updating completeSize, totalSize and status on the shared record. Progress
 * goes to the listener at most once per second, and the record is saved at most once every three
 * seconds. The record, call, offset and result are kept in fields shared by these methods.
 */
package com.renvivel.download;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.renvivel.task.Loader2;
import com.teltenix.db.dao3.DownloadInfo2;
import com.teltenix.db.dao3.FileDownloadInfoDao;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 文件下载Loader
 */

public class FileDownloader implements Loader2<DownloadEntry, String> {


    private RandomAccessFile outputFile = null;
    private Call call;
    /**
     * The same object is returned on every path; requestDownload fills in its URL, task id and
     * file path before the request is made.
     */
    private DownloadResult result = new DownloadResult();
    private DownloadInfo2 record;
    private FileDownloadInfoDao dao;
    /**
     * Byte position of the next write; set in requestDownload and advanced by every chunk in
     * writeResponseToFile.
     */
    private Long offset;

    public FileDownloader(FileDownloadInfoDao dao) {
        this.dao = dao;
    }

    @Override
    public DownloadResult load(@NonNull DownloadEntry params,ProgressListener progressListener) {

        if (params == null) return null;
        record = params.getRecord();

        // Only a new record is inserted into the database before the download starts.
        return params.isNewRecord() ? requestDownload(progressListener,true) : requestDownload(progressListener,false);
    }



    /**
     * Database errors are printed and ignored, so a failed save never stops the transfer.
     */
    private void updateStatus(DownloadInfo2 record2, int state) {
        try {
            record2.status = state;
            dao.update(record2);
        } catch (Exception e) {
            e.printStackTrace();

        }

    }


    private DownloadResult writeResponseToFile(Response response,ProgressListener progressListener) throws IOException {
        InputStream is = null;

        try {
            // 开启流
            if (response.code() == 200 || response.code() == 206) {
                long currentBytes = 0;
                int barLength = 100;
                int progress = 0;

                int len;
                byte[] buf = new byte[4096];

                // 文件流初始化
                is = response.body().byteStream();
                long contentSize=response.body().contentLength();
                // On 200 the server sent the whole file, so writing restarts at byte 0 and
                // overwrites what was there.
                if (response.code() == 200) {
                    offset = 0L;
                }
                // Resuming at 1000 bytes with a 206 carrying 4000 bytes gives a totalSize of 5000.
                record.totalSize = contentSize+offset; // 总大小
                long totalLength = record.totalSize;
                File file = new File(record.filePath);
                if (!file.exists()) {
                    if (file.createNewFile()) {
                        offset = 0L;
                    } else { // 文件创建失败
                        updateStatus(record, 3);
                        result.setUrl("创建文件失败");
                        return result;
                    }
                }
                outputFile = new RandomAccessFile(file, "rw");
                // The seek makes resumed bytes land right after those already on disk.
                outputFile.seek(offset);
                long lastUpdateProgressTimestamp = 0, nowTimestamp;
                long lastSaveDbTimestamp = 0;

                while ((len = is.read(buf)) != -1) {
                    outputFile.write(buf, 0, len);
                    offset += len;
                    // completeSize is capped at totalLength, so it never exceeds the recorded
                    // total.
                    record.completeSize = offset < totalLength ? offset : totalLength;

                    // 更新下载进度
                    currentBytes = offset;
                    // For example, 2500 of 5000 bytes gives (2500/5000)*100 = 50.
                    progress = (int) (((float) currentBytes / (float) totalLength) * barLength); // 百分比
                    nowTimestamp = System.currentTimeMillis();
                    // 回调的时间间隔控制
                    if (nowTimestamp - lastUpdateProgressTimestamp >= TimeUnit.SECONDS.toMillis(1)) {
                        lastUpdateProgressTimestamp = nowTimestamp;
                        record.status = 2;
                        if (progressListener != null) {
                            progressListener.onProgress(progress);
                        }

                    }
                    // 保存到数据库的时间间隔控制
                    if (nowTimestamp - lastSaveDbTimestamp >= TimeUnit.SECONDS.toMillis(3)) {
                        updateStatus(record, 2);
                        lastSaveDbTimestamp = nowTimestamp;
                    }
                }
                // Runs only after the stream has ended without an exception.
                updateStatus(record, 1);

            } else {
                response.close();
                updateStatus(record, 3);
                result.setUrl("下载失败");
            }
        } catch (Exception e) {
            e.printStackTrace();
            updateStatus(record, 3);
            result.setError(e);
            result.setUrl("下载失败");
        } finally {
            if (is != null) {
                is.close();
            }
            if (outputFile != null) {
                outputFile.close();
            }
        }

        return result;
    }


    @Override
    public boolean isCancelled() {
        if (call != null) {
            if (!call.isCanceled()) {
                call.cancel();
            }
        }
        return true;
    }

    private DownloadResult requestDownload(ProgressListener progressListener,boolean newRecord) {


        // 新建DB记录
        if (newRecord && record != null && !TextUtils.isEmpty(record.fileUrl)) {

            try {
                dao.insert(record);
            }catch (Exception e){
                e.printStackTrace();
            }

        }


            try {

                // Resume point: a stored completeSize that is negative, larger than totalSize, or
                // whose file is missing restarts the download at 0.
                offset = record.completeSize;
                // 读取上次下载的标记点
                if (offset < 0 ||  offset > record.totalSize || !new File(record.filePath).exists()) {
                    offset = 0L;
                }

                // A call still held by this instance is cancelled before a new one replaces it.
                if (call!=null){
                    if (!call.isCanceled()){
                        call.cancel();
                    }
                }

                result.setUrl(record.fileUrl);
                result.setTaskId(record.uuid);
                result.filePath=record.filePath;
                Request.Builder builder = new Request.Builder().header("Connection", "close");
                // With an offset of 1000 the header is "bytes=1000-", which asks for byte 1000
                // through the end of the file.
                Request request = builder.url(record.fileUrl).header("RANGE", "bytes=" + offset + "-").build();
                OkHttpClient client =  com.renvivel.mgutil.FileDownloader.client;
                client.connectTimeoutMillis();
                call = client.newCall(request);
                // execute blocks the calling thread until the response headers arrive.
                Response response = call.execute(); // 连接网络耗时
                return writeResponseToFile(response, progressListener);
            }catch (Exception e){
                // Failures in building or executing the request return the shared result with its
                // error set; the record's status is not changed here.
                result.setError(e);
                result.setUrl("网络错误");
                return result;
            }

    }



}
