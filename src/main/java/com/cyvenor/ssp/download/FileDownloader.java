/*
 * Runs resumable HTTP downloads into the app's external downloads directory and keeps each one's
 * progress in a greenDAO table. The first getInstance builds the singleton, which restores stored
 * rows into activeTasks and copies fully downloaded ones into finishedTasks. startDownload and
 * resumeDownload wrap a row in a DownloadTaskHolder and start a DownloadThread. That thread queues
 * an OkHttp call whose callback writes the body at the saved offset and reports through
 * DownloadListener2. pauseDownload and deleteDownload find the holder, set the thread's paused
 * flag, and update or delete the row.
 */
package com.cyvenor.ssp.download;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyvenor.ssp.download.dao3.DownloadInfo2;
import com.cyvenor.ssp.download.dao3.FileDownloadInfoDao;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class FileDownloader {

    /**
     * Volatile, so the double-checked creation in getInstance hands other threads a fully built
     * object.
     */
    private static volatile FileDownloader instance;

    /**
     * Holds the Context given to the first getInstance call; the static helpers and every
     * DownloadThread reach the database through it.
     */
    private static Context appContext;

    /**
     * One client with 30-second connect and read timeouts serves every download.
     */
    private static OkHttpClient httpClient;
    private FileDownloadInfoDao infoDao;
    /**
     * Filled only by restoreTasks. startDownload searches it by url to skip a download whose
     * finished file is still on disk.
     */
    private Map<String, DownloadRecord> finishedTasks = new HashMap<>();
    /**
     * Keyed by uuid. It is a concurrent map, so the scans in the find and delete methods can run
     * while other threads add holders.
     */
    private Map<String, DownloadTaskHolder> activeTasks = new ConcurrentHashMap<>();

    private File downloadDir;
    /**
     * While set, the next DownloadThread skips the database insert and sends no Range header, then
     * clears the flag. The flag is static, so it is shared by all downloads.
     */
    private static boolean restartRequested = false;

    static {
        httpClient = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();

    }

    private FileDownloader(Context context) {
        // appContext must be set before restoreTasks, which opens the database through it.
        appContext = context;
        downloadDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        restoreTasks();
    }

    private void restoreTasks() {
        try {
            // Taken once, so every row is aged against the same instant.
            long currTime = System.currentTimeMillis();
            infoDao = DownloadDbManager.getInstance(appContext).getFileDownloadInfoDao();
            // Rows come back oldest first by createTime.
            List<DownloadInfo2> downloadList = infoDao.queryBuilder()
                    .orderAsc(FileDownloadInfoDao.Properties.CreateTime)
                    .list();
            // Each outer pass reruns the whole inner pruning loop, so with n records the deletes
            // are attempted n times; a record dropped for its age also leaves activeTasks, while a
            // finished one stays there so its file can still be found by url.
            for (DownloadInfo2 downloadInfo : downloadList) {
                DownloadTaskHolder holder = new DownloadTaskHolder();
                holder.setDownloadInfo(downloadInfo);
                activeTasks.put(downloadInfo.uuid, holder);
                if (downloadList.size() > 0) {
                    for (DownloadInfo2 info : downloadList) {
                        if (info != null) {
                            // records older than seven days are dropped together with their file
                            if ((currTime - info.createTime) > (60 * 60 * 24 * 7 * 1000L)) {
                                deleteFile(info.filePath);
                                infoDao.delete(info);
                                activeTasks.remove(info.uuid);
                                continue;
                            }

                            // A finished row is deleted from the table but kept in finishedTasks,
                            // so it stays findable by url only for this process's lifetime.
                            if (info.downloadedSize >= info.totalSize) {
                                infoDao.delete(info);
                                DownloadRecord record = new DownloadRecord(info);
                                finishedTasks.put(info.uuid, record);
                            }

                        }
                    }
                }
            }

            // The count covers every loaded row, including those just pruned.
            BrandUtils.log("FileDownloader", "init FileDownload List : Count = " + downloadList.size());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches one download. run() only queues the HTTP call, so this thread ends almost at once
     * and the writing happens on OkHttp's callback thread. As with any Thread, each object can be
     * started only once, which is why resume and start each build a new one.
     */
    public static final class DownloadThread extends Thread {
        @NonNull
        private DownloadInfo2 info;
        private DownloadListener2 listener;
        /**
         * Volatile, since it is set from the caller's thread and read from the callback thread.
         */
        private volatile boolean paused;
        /**
         * Sets the file offset where writing resumes. It is taken from the row before the request
         * and reset to 0 when the server sends the whole file or the file is missing.
         */
        private long downloadedBytes = 0;
        /**
         * Kept as a field so the callback's finally block can close it on every exit.
         */
        private RandomAccessFile outputFile = null;

        public DownloadThread(@NonNull DownloadInfo2 info, DownloadListener2 l) {
            super("mgtv_fileDownld");
            this.info = info;
            this.listener = l;
            this.paused = false;
        }

        public void setPaused(boolean paused) {
            this.paused = paused;
        }

        private void download() {
            try {

                // The row is inserted only when no restart is requested and hasKey reports false
                // for it.
                if (!isRestartRequested()) {
                    if (!DownloadDbManager.getInstance(getContext())
                            .getFileDownloadInfoDao().hasKey(info)) {
                        DownloadDbManager.getInstance(getContext()).getFileDownloadInfoDao()
                                .insert(info);
                    }
                }
                downloadedBytes = info.downloadedSize;
                // An out-of-range stored offset means no usable progress. For example,
                // downloadedSize 5,000 with totalSize 4,000 restarts at 0, and so does any
                // positive offset while totalSize is -1.
                if (downloadedBytes < 0 || downloadedBytes > info.totalSize) {
                    downloadedBytes = 0;
                }
                BrandUtils.logDetail("FileDownloader", " APKDOWNLOAD THREAD mDownloadInfo="+ info.toString());
                Request req = null;
                // Without a Range header the server answers with the whole body, and the 200 check
                // below then rewinds the offset to 0.
                if (isRestartRequested()) {
                    req = new Request.Builder()
                            .url(info.url)
                            .build();
                    setRestartRequested(false);
                } else {
                    // resume from the bytes already written
                    req = new Request.Builder()
                            .url(info.url)
                            .header("RANGE", "bytes=" + downloadedBytes + "-")
                            .build();
                }

                getHttpClient().connectTimeoutMillis();

                // enqueue returns at once. All file work below runs on OkHttp's dispatcher thread,
                // and download() returns before the first byte arrives.
                Call call = getHttpClient().newCall(req);
                call.enqueue(new Callback() {
                    // Both start at 0, so the first chunk always reports progress and persists
                    // status.
                    private long lastUpdateTime = 0;
                    private long lastStatusTime = 0;

                    @Override
                    public void onFailure(Call call, IOException e) {
                        e.printStackTrace();
                        // A connection-level failure stores status 3 and passes the exception
                        // message on.
                        updateStatus(info, 3);
                        if (listener != null) {
                            listener.onError(info.uuid, info, e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {

                        InputStream in = null;
                        try {
                            // Only full (200) and partial (206) replies are written. Any other
                            // reply, such as a 416 for a range past the end, is reported as
                            // "code:" plus the code.
                            if (response.code() != 200 && response.code() != 206) {
                                updateStatus(info, 3);
                                if (listener != null) {
                                    listener.onError(info.uuid, info, "code:" + response.code());
                                }
                                // Closed here because the finally block only closes the stream,
                                // which is still null at this point.
                                response.close();
                                return;
                            }
                            byte[] buffer = new byte[4 * 1024];
                            int len = 0;
                            in = response.body().byteStream();
                            // contentLength is the remaining byte count for a ranged reply, hence
                            // the add: 4,000 already stored plus 6,000 left gives totalSize
                            // 10,000. An unknown length stays -1.
                            long left = response.body().contentLength();
                            // A 200 reply carries the whole file, and a missing file has nothing
                            // before the offset, so both start at 0.
                            if (response.code() == 200 || !new File(info.filePath).exists()) {
                                downloadedBytes = 0;
                            }
                            info.totalSize = (left < 0) ? -1 : left + downloadedBytes;
                            long total = info.totalSize;
                            File saveFile = new File(info.filePath);

                            if (saveFile.exists()) {
                            } else {
                                // A newly created file holds nothing before any offset, so writing
                                // starts at 0.
                                if (saveFile.createNewFile()) {
                                    downloadedBytes = 0;
                                } else {
                                    updateStatus(info, 3);
                                    if (listener != null) {
                                        listener.onError(info.uuid, info, "CreateFileFailed");
                                    }
                                    return;
                                }
                            }
                            outputFile = new RandomAccessFile(saveFile, "rw");
                            // The file is cut to zero only when starting over, so a full reply
                            // cannot leave the tail of a longer leftover file behind it.
                            if (downloadedBytes == 0) {
                                outputFile.setLength(0);
                            }
                            outputFile.seek(downloadedBytes);
                            int progress = 0;
                            while ((len = in.read(buffer)) != -1) {
                                // A pause is noticed only between reads.
                                if (paused) {
                                    updateStatus(info, 4);
                                    if (listener != null) {
                                        listener.onPaused(info.uuid, info);
                                    }
                                    // The finally block still closes the stream and the file.
                                    // downloadedSize keeps the last written offset, which
                                    // resumeDownload later sends as the Range start.
                                    return;
                                }
                                outputFile.write(buffer, 0, len);
                                downloadedBytes += len;
                                // When the total is known, the recorded size is capped at it, so a
                                // body longer than announced never records more than totalSize.
                                // With an unknown total it follows the raw byte count.
                                info.downloadedSize = (total < 0 || downloadedBytes < total) ? downloadedBytes : total;

                                // Done in float and truncated; an unknown or zero total reports 0.
                                progress = (total > 0) ? (int) (downloadedBytes * 1.0f / total * 100) : 0;
                                long updateTime = System.currentTimeMillis();
                                // report progress at most once a second, persist at most every three seconds
                                if (updateTime - lastUpdateTime >= 1000L) {
                                    lastUpdateTime = updateTime;
                                    // Status 1 is set only in memory here; the three-second branch
                                    // below writes it to the database.
                                    info.status = 1;

                                    if (listener != null) {
                                        listener.onProgress(info.uuid, info, progress);
                                    }
                                }
                                if (updateTime - lastStatusTime >= 3000L) {
                                    lastStatusTime = updateTime;
                                    updateStatus(info, 1);
                                }
                            }
                            // With an unknown length, the final byte count becomes the size, so
                            // downloadedSize >= totalSize holds for the finished row.
                            if (total < 0) {
                                info.totalSize = downloadedBytes;
                            }
                            // Status 2 is stored before onFinished, so the listener sees the saved
                            // state.
                            updateStatus(info, 2);
                            if (listener != null) {
                                listener.onFinished(info.uuid, info);
                            }

                        } catch (Exception e) {
                            // Read, write and file errors end here with status 3. A paused
                            // download has already returned and never reaches this point.
                            e.printStackTrace();
                            updateStatus(info, 3);
                            if (listener != null) {
                                listener.onError(info.uuid, info, e.getMessage());
                            }
                        } finally {
                            // Runs on every exit, including the early returns. An exception from a
                            // close propagates out of onResponse and produces no listener call.
                            if (in != null) {
                                in.close();
                            }
                            if (outputFile != null) {
                                outputFile.close();
                            }
                        }
                    }
                });
            } catch (Exception e) {
                // Catches failures before the call is queued, such as a malformed url that makes
                // Request.Builder.url throw, or a database error from the insert.
                e.printStackTrace();
                updateStatus(info, 3);
                if (listener != null) {
                    listener.onError(info.uuid, info, e.getMessage());
                }
            }
        }

        @Override
        public void run() {
            download();
        }
    }

    /**
     * Progress, pause and most errors arrive on OkHttp's callback thread. Errors raised before the
     * call is queued arrive on the DownloadThread itself, and startDownload's early onFinished
     * arrives on the caller's thread.
     */
    public interface DownloadListener2 {

        /**
         * percent is 0 when the total is unknown or zero.
         */
        void onProgress(String uuid, DownloadInfo2 info, int percent);

        void onError(String uuid, DownloadInfo2 info, String msg);

        void onFinished(String uuid, DownloadInfo2 info);

        void onPaused(String uuid, DownloadInfo2 info);
    }

    private String getApkFileName(@NonNull String url) {
        String fileName = "";
        if (url.contains("/")) {
            fileName = url.substring(url.lastIndexOf("/") + 1);
        }
        if (!TextUtils.isEmpty(fileName)) {
            if (fileName.toLowerCase().contains(".apk")) {
                fileName = fileName.substring(0, fileName.lastIndexOf(".")) + ".apk";
            }
        }

        return fileName;
    }

    /**
     * Returns true when there is nothing to delete. Directories are emptied recursively before
     * they are removed. The results of the inner deletes are ignored, so the return value reflects
     * only the top entry.
     */
    public boolean deleteFile(String s) {
        if (TextUtils.isEmpty(s) || s.length() == 0) {
            return true;
        }
        File file = new File(s);
        if (!file.exists()) {
            return true;
        }
        if (file.isFile()) {
            return file.delete();
        }
        if (!file.isDirectory()) {
            return false;
        }
        for (final File f : file.listFiles()) {
            if (f.isFile()) {
                f.delete();
            } else if (f.isDirectory()) {
                deleteFile(f.getAbsolutePath());
            }
        }
        return file.delete();
    }


    public static boolean isRestartRequested() {
        return restartRequested;
    }

    /**
     * Returns the value just stored.
     */
    public static boolean setRestartRequested(boolean rst) {
        restartRequested = rst;
        return restartRequested;
    }

    /**
     * The first caller's Context is kept, and the constructor restores the stored rows on that
     * caller's thread.
     */
    public static FileDownloader getInstance(@NonNull Context context) {
        if (instance == null) {
            synchronized (FileDownloader.class) {
                if (instance == null) {
                    instance = new FileDownloader(context);
                }
            }
        }

        return instance;
    }

    /**
     * The status is changed in memory before the update, so the object carries the new value even
     * when the write fails. Failures are only printed.
     */
    private static void persistStatus(DownloadInfo2 info, int status) {
        try {
            info.status = status;
            DownloadDbManager.getInstance(appContext).getFileDownloadInfoDao().update(info);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void updateStatus(DownloadInfo2 info, int status) {
        persistStatus(info, status);
    }

    public static Context getContext() {
        return appContext;
    }

    public static OkHttpClient getHttpClient() {
        return httpClient;
    }

    /**
     * Returns the uuid, or null when a finished download of the url still has its file. In that
     * case the listener gets onFinished synchronously on the caller's thread. An empty uuid
     * becomes the current time in milliseconds as a decimal string.
     */
    public String startDownload(@Nullable String uuid,
                                @NonNull String url, DownloadListener2 l) {
        String APK_PATH = downloadDir.getAbsolutePath();
        if (TextUtils.isEmpty(uuid)) {
            uuid = Long.toString(System.currentTimeMillis());
        } else {
            // Only with a caller-given uuid is an unfinished active task for the same url stopped
            // and removed first. A generated uuid skips this step, so two tasks for one url can
            // exist side by side.
            discardDownload(url);
        }
        DownloadRecord history = findFinishedByUrl(url);
        if (history != null && history.getInfo() != null && history.getInfo().isCompleted()) {
            String path = history.getInfo().filePath;
            if (!TextUtils.isEmpty(path) && new File(path).exists()) {
                if (l != null) {
                    l.onFinished(history.getInfo().uuid, history.getInfo());
                }
                return null;
            }
        }

        DownloadTaskHolder holder = new DownloadTaskHolder();
        DownloadInfo2 info = new DownloadInfo2();

        info.uuid = uuid;
        info.url = url;
        if (TextUtils.isEmpty(APK_PATH)) {
            APK_PATH = downloadDir.getAbsolutePath();
        }
        // The uuid prefix keeps downloads whose URLs end in the same file name on separate paths.
        info.filePath = (APK_PATH.endsWith(File.separator) ? APK_PATH : APK_PATH + File.separator) + uuid + "_" + getApkFileName(url);
        info.fileName = getApkFileName(url);
        // Both sizes start at 0; the thread fills totalSize from the response.
        info.downloadedSize = 0;
        info.totalSize = 0;
        // restoreTasks uses this to prune rows older than seven days.
        info.createTime = System.currentTimeMillis();

        holder.setDownloadInfo(info);

        DownloadThread t = new DownloadThread(info, l);
        holder.setThread(t);

        // Registered before the thread starts, so find and pause calls see the task at once. An
        // existing holder with the same uuid is replaced.
        activeTasks.put(uuid, holder);

        t.start();

        return uuid;
    }

    @Nullable
    public DownloadRecord findFinishedByUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        try {
            if (finishedTasks == null) {
                return null;
            }
            for (Map.Entry<String, DownloadRecord> item : finishedTasks.entrySet()) {
                if (item == null) {
                    continue;
                }
                DownloadRecord record = item.getValue();
                if (record == null) {
                    continue;
                }
                DownloadInfo2 info = record.getInfo();
                if (info == null) {
                    continue;
                }
                if (TextUtils.equals(url, info.url)) {
                    return record;
                }
            }
        } catch (Throwable e) {
        }

        return null;
    }

    @Nullable
    public DownloadInfo2 findTaskByUuid(String uuid) {
        if (TextUtils.isEmpty(uuid)) {
            return null;
        }

        for (Map.Entry<String, DownloadTaskHolder> item : activeTasks.entrySet()) {
            if (item == null) {
                continue;
            }
            DownloadTaskHolder holder = item.getValue();
            if (holder == null) {
                continue;
            }
            DownloadInfo2 info = holder.getDownloadInfo();
            if (info == null) {
                continue;
            }
            if (TextUtils.equals(uuid, info.uuid)) {
                return info;
            }
        }

        return null;
    }

    @Nullable
    public DownloadInfo2 findTaskByUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }

        for (Map.Entry<String, DownloadTaskHolder> item : activeTasks.entrySet()) {
            if (item == null) {
                continue;
            }
            DownloadTaskHolder holder = item.getValue();
            if (holder == null) {
                continue;
            }
            DownloadInfo2 info = holder.getDownloadInfo();
            if (info == null) {
                continue;
            }
            if (TextUtils.equals(url, info.url)) {
                return info;
            }
        }

        return null;
    }

    /**
     * Reuses the holder for this uuid or registers a new one, then starts a fresh thread. That
     * thread resumes from info.downloadedSize through a Range header unless a restart is
     * requested, and replaces the holder's earlier thread reference.
     */
    public String resumeDownload(@NonNull DownloadInfo2 info, DownloadListener2 l) {
        BrandUtils.logClick("FileDownloader", " APKDOWNLOAD click resumeDownload uuid:" + info.uuid + " URL:" + info.url);
        DownloadTaskHolder holder = activeTasks.get(info.uuid);
        if (holder == null) {
            holder = new DownloadTaskHolder();
            holder.setDownloadInfo(info);
            activeTasks.put(info.uuid, holder);
        }

        DownloadThread t = new DownloadThread(info, l);
        holder.setThread(t);

        t.start();

        return info.uuid;
    }

    /**
     * Returns false only when no holder exists for the uuid. Status 4 is written at once. A
     * running callback sees the paused flag at its next chunk, writes status 4 again and then
     * calls onPaused.
     */
    public boolean pauseDownload(DownloadInfo2 info) {
        BrandUtils.logClick("FileDownloader", " APKDOWNLOAD click pauseDownload uuid:" + info.uuid + " URL:" + info.url);
        DownloadTaskHolder holder = activeTasks.get(info.uuid);
        if (holder != null) {
            DownloadThread thread = holder.getThread();
            if (thread != null) {
                try {
                    thread.setPaused(true);
                    thread.interrupt();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            try {
                info.status = 4;
                DownloadDbManager.getInstance(appContext).getFileDownloadInfoDao().update(info);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            return false;
        }

        return true;
    }

    /**
     * Stops at the first holder whose url matches. It returns true only when that task was
     * unfinished and was removed, taking its row and file with it.
     */
    public boolean deleteDownload(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Iterator<Map.Entry<String, DownloadTaskHolder>> iterator = activeTasks.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, DownloadTaskHolder> item = iterator.next();
            if (item == null) {
                continue;
            }
            DownloadTaskHolder holder = item.getValue();
            if (holder == null) {
                continue;
            }
            DownloadInfo2 info = holder.getDownloadInfo();
            if (info == null) {
                continue;
            }

            if (TextUtils.equals(url, info.url)) {
                // a completed download is left in place
                if (info.isCompleted()) {
                    return false;
                }
                DownloadThread thread = holder.getThread();
                // A task restored from the database has no thread attached; its row and file
                // are removed all the same.
                if (thread != null) {
                    try {
                        thread.setPaused(true);
                        thread.interrupt();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                try {
                    DownloadDbManager.getInstance(appContext).getFileDownloadInfoDao().delete(info);
                    File file = new File(info.filePath);
                    if (file.exists()) {
                        file.delete();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Removing through the entry-set iterator removes the holder from activeTasks
                // itself.
                iterator.remove();
                return true;
            }
        }
        return false;
    }

    private void discardDownload(String url) {
        // Called from startDownload, which ignores whether anything was removed.
        deleteDownload(url);
    }
}
