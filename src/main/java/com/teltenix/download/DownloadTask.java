/*
 * Downloads the URL of one offline ad resource into a file under the app's files directory on a
 * background thread, resuming with an HTTP Range request from the received count stored on the
 * resource. run calls download, which checks the inputs, the network, free space and the HTTP
 * response, then copies the body into a RandomAccessFile at the received offset. The resource
 * record is the shared state: its path, total and received fields change in memory and are saved
 * through the DAO by updateResource at setup, every five seconds while copying, and in the finally
 * block. Once a context and callback exist, each attempt ends with exactly one callback call.
 */
package com.teltenix.download;

import android.content.Context;
import android.text.TextUtils;

import com.renvivel.mgutil.AdViewFactory2;
import com.renvivel.mgutil.NetworkUtils2;
import com.renvivel.mgutil.SourceKitLogger;
import com.renvivel.mgutil.StorageUtils;
import com.teltenix.db.dao3.MgmiOfflineAdResourceDao;
import com.teltenix.db.dao3.OfflineAdDatabase;
import com.teltenix.db.dao3.OfflineAdResource;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads an offline ad resource on its own thread, resuming from the bytes
 * already received and flushing the progress of the resource to the db.
 */
public class DownloadTask extends Thread {

    public final static String logTag = DownloadTask.class.getSimpleName();
    private OfflineAdResource resource;
    private Context context;
    private DownloadCallback callback;
    /**
     * Checked at the top of every copy-loop iteration, so a true value stops the transfer before
     * the next read and leads to onFailed with reason "stopped, break".
     */
    private boolean cancelled;

    public DownloadTask(Context context, OfflineAdResource resource, DownloadCallback callback) {
        this.context = context;
        this.resource = resource;
        this.callback = callback;
        cancelled = false;
    }

    /**
     * Saves the in-memory resource row. It does nothing when no DAO could be obtained, and it only
     * prints a failed update, so a database error never aborts or fails the download.
     */
    private void updateResource(OfflineAdResource resource) {
        MgmiOfflineAdResourceDao resDao = getResourceDao();
        if (resDao != null) {
            try {
                resDao.update(resource);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * download calls onError for problems found before any HTTP request (bad resource, no network,
     * file creation or opening, free space). It calls onFailed for HTTP or transfer outcomes, with
     * the response code, any IOException and a reason. It calls onComplete when all bytes are
     * present.
     */
    public interface DownloadCallback {
        public abstract void onComplete(OfflineAdResource adResource);

        public abstract void onFailed(OfflineAdResource resource, int code, Exception exception, String reason);

        public abstract void onError(OfflineAdResource adResource, String reason);
    }

    @Override
    public void run() {
        download();
    }

    public MgmiOfflineAdResourceDao getResourceDao() {
        // Any exception while reaching the database is logged and turned into a null return, so
        // every caller must check for null.
        try {
            MgmiOfflineAdResourceDao resourceDao = OfflineAdDatabase.getInstance(context).getMgmiOfflineAdResourceDao();
            return resourceDao;
        } catch (Exception e) {
            SourceKitLogger.d(logTag, "getAdResDao exception: " + e.getMessage());
        }
        return null;
    }

    //打开http 连接
    private HttpURLConnection openConnection3(String url, long received) throws IOException {
        URL localUrl = new URL(url);
        HttpURLConnection urlconn = (HttpURLConnection) localUrl.openConnection();
        // Connect and read both give up after five seconds, so a stalled read throws an
        // IOException that ends the attempt through the catch below.
        urlconn.setConnectTimeout(5000);
        urlconn.setReadTimeout(5000);
        urlconn.setRequestMethod("GET");
        // Asking for an uncompressed body keeps the byte counts equal to file offsets, which the
        // resume logic and the Content-Length checks depend on.
        urlconn.setRequestProperty("Accept-Encoding", "identity");
        urlconn.setRequestProperty("Accept", "image/gif, image/jpeg, image/pjpeg, image/pjpeg, application/x-shockwave-flash, application/xaml+xml, application/vnd.ms-xpsdocument, application/x-ms-xbap, application/x-ms-application, application/vnd.ms-excel, application/vnd.ms-powerpoint, application/msword, */*");
        urlconn.setRequestProperty("Accept-Language", "zh-CN");
        urlconn.setRequestProperty("Referer", url);
        urlconn.setRequestProperty("Charset", "UTF-8");
        // An open-ended range asks only for the bytes not yet stored; for example, received 4096
        // sends "bytes=4096-".
        urlconn.setRequestProperty("Range", "bytes=" + received + "-");
        return urlconn;
    }

    //判断网络是否有效
    private boolean isNetworkAvailable() {
        // Checked once before starting and again before every buffer read, so losing the
        // connection ends the copy loop.
        if(NetworkUtils2.hasInternetConnection(context)){
            return true;
        }else{
            return false;
        }

    }

    private void download() {
        HttpURLConnection urlconn = null;
        InputStream inputStream = null;
        RandomAccessFile fileRandomAccess = null;

        // With no callback there is nobody to report to, so this case returns without any
        // callback.
        if (context == null || callback == null) {
            SourceKitLogger.d(logTag, "no context or callback");
            return;
        }

        if (null == resource || TextUtils.isEmpty(resource.getUrl())) {
            SourceKitLogger.d(logTag, "invalid resource");
            callback.onError(resource, "invalid resource");
            return;
        }
        if (!isNetworkAvailable()) {
            SourceKitLogger.d(logTag, "invalid network");
            callback.onError(resource, "invalid network");
            return;
        }
        // A resource already marked completed is reported at once, without opening the network or
        // the file.
        if (resource.isCompleted()) {
            SourceKitLogger.d(logTag, "already completed");
            callback.onComplete(resource);
            return;
        }

        Long total = 0l;
        long received = 0l;
        int responseCode = 0;
        boolean completed = false;
        String reason = null;
        IOException exception = null;
        String cachePath = context.getFilesDir().getAbsolutePath();
        String srouceUrl = resource.getUrl();

        // The path is chosen only once, from the URL plus an .mp4 suffix. Later attempts reuse the
        // stored path, so a resume writes into the same file.
        if (TextUtils.isEmpty(resource.getPath())) {
            // first time, set the path
            String name = AdViewFactory2.toFileName(srouceUrl);
            name += ".mp4";//支持MP4
            String resourceDir = cachePath;
            String fullPath = resourceDir;
            if (!resourceDir.endsWith(File.separator)) {
                resourceDir += File.separator;
                fullPath = resourceDir + name;
            }
            resource.setPath(fullPath);

            SourceKitLogger.d(logTag, "first time, set path : " + fullPath);
        }

        File local = new File(resource.getPath());

        // If the file is missing, any stored received count is stale. It is reset to zero and
        // saved before an empty file is created, so the Range request then starts at byte 0.
        if (!local.exists()) {
            resource.setReceived(0l);
            updateResource(resource);
            // try create new file
            boolean ret = false;
            try {
                SourceKitLogger.d(logTag, "create file");
                ret = local.createNewFile();
                if (!ret) {
                    SourceKitLogger.d(logTag, "can't create file");
                    callback.onError(resource, "can't create file");
                    return;
                }
            } catch (IOException e) {
                SourceKitLogger.d(logTag, "create file exception -  " + e.getMessage());
                callback.onError(resource, "create file exception");
                return;
            }
        }

        total = resource.getTotal();
        long avail = StorageUtils.getAvailableBytes(cachePath);
        // The space needed is the remaining bytes plus a 10 MiB margin. For example, total
        // 50,000,000 and received 20,000,000 need 30,000,000 + 10,485,760 = 40,485,760 free bytes.
        long fileSize = total - resource.getReceived();
        /* 10M buffer*/
        fileSize += 10 * 1024 * 1024;
        SourceKitLogger.d(logTag, "download path remain size:" + avail);
        SourceKitLogger.d(logTag, "download file need  size:" + fileSize);
        if (avail < fileSize) {
            SourceKitLogger.d(logTag, "no more space");
            callback.onError(resource, "no more space");
            return;
        }
        SourceKitLogger.d(logTag, "download source file resource.getPath() = " + resource.getPath());
        File file = new File(resource.getPath());
        try {
            SourceKitLogger.d(logTag, "open random access file");
            fileRandomAccess = new RandomAccessFile(file, "rw");
        } catch (FileNotFoundException e) {
            SourceKitLogger.d(logTag, "open random access file exception - " + e.getMessage());
            callback.onError(resource, "open file exception");
            return;
        }

        long startTimeInMillis = System.currentTimeMillis();
        // Kept as the baseline for the average-speed figure computed after the transfer.
        long startBytes = resource.getReceived() == null ? 0l : resource.getReceived();//从这个位置开始写
        try {
            long currentMillis = startTimeInMillis;
            SourceKitLogger.d(logTag, "init connection to : " + resource.getUrl());
            urlconn = openConnection3(resource.getUrl(), resource.getReceived());
            responseCode = urlconn.getResponseCode();
            SourceKitLogger.d(logTag, "response code : " + responseCode);
            // deal with http 302, 301, some server would redirect the original download link
            while (responseCode == HttpURLConnection.HTTP_MOVED_TEMP || responseCode == HttpURLConnection.HTTP_MOVED_PERM) {
                String newUrl = urlconn.getHeaderField("Location");
                if (newUrl == null) {
                    SourceKitLogger.d(logTag, "redirect but invalid url");
                    reason = "redirect but invalid url";
                    callback.onFailed(resource, responseCode, null, reason);
                    return;
                }
                SourceKitLogger.d(logTag, "redirect connection to : " + newUrl);

                urlconn.disconnect();
                urlconn = openConnection3(newUrl, resource.getReceived());
                responseCode = urlconn.getResponseCode();
                SourceKitLogger.d(logTag, "redirect response code : " + responseCode);
            }

            // Only 200 and 206 continue. Any other final code marks the resource failed and
            // reports it through onFailed.
            if (responseCode != 200 && responseCode != 206) {
                SourceKitLogger.d(logTag, "failed, http code: " + responseCode);
                reason = "failed, http code: " + responseCode;
                resource.setFailed(1l);//得到下载失败
                callback.onFailed(resource, responseCode, null, reason);
                return;
            }
            SourceKitLogger.d(logTag, "try get content-length");
            //指定索引值，获取不到则key为null
            int key = 1;
            String header = null;
            long contentLength = 0;
            // Header keys are scanned from index 1 because index 0 holds the status line, and the
            // scan stops at the first null key; the match on "Content-Length" ignores case.
            while ((header = urlconn.getHeaderFieldKey(key)) != null) {
                if (header.equalsIgnoreCase("Content-Length")) {
                    contentLength = Long.parseLong(urlconn.getHeaderField(header));
                    SourceKitLogger.d(logTag, "content-length : " + contentLength);
                    break;
                }
                key++;

            }
            long totalTmp = resource.getTotal();
            // a known total must match what was received plus what is still to come
            if (totalTmp >= 10240l) {
                // With a known total, the server's remaining length must close the gap exactly.
                // For example, total 100,000, received 40,000 and Content-Length 60,000 match, and
                // contentLength becomes 100,000, so the loop compares the absolute received offset
                // against the full size.
                if (resource.getTotal() == resource.getReceived() + contentLength) {
                    contentLength = totalTmp;
                } else {
                    SourceKitLogger.d(logTag, "content length don't match total file size");
                    reason = "content length don't match total file size";
                    callback.onFailed(resource, responseCode, null, reason);
                    return;
                }
            //长度太短
            } else if (contentLength < 10240l) {
                SourceKitLogger.d(logTag, "invalid content length");
                reason = "invalid content length";
                callback.onFailed(resource, responseCode, null, reason);
                return;
            } else {
                SourceKitLogger.d(logTag, "first time, total : " + contentLength);
                //写入内存中
                resource.setTotal(contentLength);
                resource.setReceived(0l);
            }
            updateResource(resource);
            currentMillis = System.currentTimeMillis();
            received = resource.getReceived();
            byte[] buffer = new byte[4096];
            //移到指定位置
            fileRandomAccess.seek(received);
            inputStream = urlconn.getInputStream();
            int read = -1;
            while (true) {
                if (cancelled) {
                    reason = "stopped, break";
                    break;
                }
                if (!isNetworkAvailable()) {
                    reason = "not in valid network, break";
                    break;
                }
                // This check runs before each read, so a resource whose received count already
                // equals the total completes without reading the stream.
                if (received >= contentLength) {
                    reason = "already completed, break";
                    completed = true;
                    break;
                }
                read = inputStream.read(buffer);
                // End of stream counts as completion only if the whole total has arrived.
                if (-1 == read) {
                    reason = "no more input stream, break";
                    // End of stream counts as completion only if the whole total has arrived.
                    completed = received >= contentLength;
                    break;
                }
                fileRandomAccess.write(buffer, 0, read);
                received += read;
                // Clamping keeps received from going past the total, even if the server sends
                // extra bytes.
                received = (received > contentLength) ? contentLength : received;
                resource.setReceived(received);
                // Progress is saved at most once every five seconds to limit database writes.
                // Between saves it lives only in memory, which is why the finally block saves
                // again.
                if (System.currentTimeMillis() - currentMillis >= 5000) {
                    updateResource(resource);
                    currentMillis = System.currentTimeMillis();
                    SourceKitLogger.d(logTag, "flushing - received : " + received + ", total : " + contentLength);
                }
            }
        } catch (IOException e) {
            // The exception is kept for onFailed. completed stays false, so a transfer cut off by
            // an IOException is never reported as complete.
            reason = "IOException during loading - " + e.getMessage();
            exception = e;
        } finally {
            // flush resource to db
            updateResource(resource);
            // Errors while closing are only logged; they do not change the outcome already
            // decided.
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (urlconn != null) {
                    urlconn.disconnect();
                }
                if (fileRandomAccess != null) {
                    fileRandomAccess.close();
                }
            } catch (IOException e) {
                SourceKitLogger.d(logTag, "IOException finally -" + e.getMessage());
            }
        }

        long endTimeInMillis = System.currentTimeMillis();

        long receivedBytes = resource.getReceived() == null ? 0l : resource.getReceived();
        long interval = endTimeInMillis - startTimeInMillis;
        long deltaBytes = receivedBytes - startBytes;//获取到的指定长度
        // received can drop below startBytes when the first-download branch resets it to zero, so
        // a negative delta is clamped to zero.
        if (deltaBytes < 0) deltaBytes = 0;
        // Bytes gained divided by elapsed milliseconds, with the divisor at least 1; for example,
        // 2,000,000 bytes in 4,000 ms gives 500.
        long averageSpeed = deltaBytes / ((interval <= 0) ? 1 : interval);

        SourceKitLogger.d(logTag, reason);
        SourceKitLogger.d(logTag, "end, average speed : " + averageSpeed + " bps");
        // completed is set only inside the copy loop, when received reaches contentLength. Every
        // other exit, including cancellation, network loss and exceptions, ends with onFailed.
        if (completed) {
            callback.onComplete(resource);
        } else {
            callback.onFailed(resource, responseCode, exception, reason);
        }
    }
}
