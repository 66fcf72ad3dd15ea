/*
 * Schedules file downloads and tracks them in an in-memory map keyed by task id, which is filled
 * from the database at startup. startDownload does one of three things: it opens a file that
 * already finished, it declines a URL that still has a notification, or it cancels any older entry
 * for the URL and submits a FileDownloader request to the TaskManager. Worker callbacks are posted
 * to CallbackHandler2 on the main looper. That handler creates or updates one DownloadNotification
 * per URL and, on success, reports a conversion event, drops the notification and passes the file
 * to the APK installer. URL lookups scan every entry, and cancelDownload removes the record, the
 * file and the entry together.
 */
package com.renvivel.download;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvivel.mgutil.BackgroundExecutor2;
import com.renvivel.mgutil.FileUtils2;
import com.renvivel.mgutil.SourceKitLogger;
import com.renvivel.mgutil.StorageUtils;
import com.renvivel.task.LoadCallback;
import com.renvivel.task.TaskManager;
import com.renvivel.task.TaskRequest;
import com.renvivel.task.TaskToken;
import com.renvivel.viewgroup.dynamicview.DownloadNotification;
import com.teltenix.conversion.ConversionManager;
import com.teltenix.conversion.ConversionType;
import com.teltenix.db.dao3.DownloadInfo2;
import com.teltenix.db.dao3.FileDownloadInfoDao;
import com.teltenix.db.dao3.OfflineAdDatabase;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * 下载调度管理。
 */

public class DownloadManager2{

    /**
     * volatile so that the double-checked lock in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private static volatile DownloadManager2 instance;


    /**
     * Only the first caller's context is used; later calls get the same instance whatever context
     * they pass.
     */
    public static DownloadManager2 getInstance(Context context) {
        if (instance == null) {
            synchronized (DownloadManager2.class) {
                if (instance == null) {
                    instance = new DownloadManager2(context);
                }
            }
        }
        return instance;
    }


    /**
     * Static but set by the constructor, so getAppContext returns null until getInstance has run
     * once.
     */
    private static Context appContext;
    private TaskManager scheduler;
    /**
     * Maps task id (the record uuid) to its entry; startDownload adds to it, cancelDownload
     * removes from it, and every URL lookup scans its values.
     */
    private Map<String, DownloadEntry> entries = new HashMap<>();
    /**
     * One notification per URL; while a URL has one, startDownload will not start it again.
     */
    private Map<String, DownloadNotification> views = new HashMap<>();
    private File cacheDir;
    private CallbackHandler2 handler;
    private List<DownloadInfo2> records = new ArrayList<>();

    private FileDownloadInfoDao dao;

    /**
     * If getDownloadDir throws, cacheDir stays null and every later startDownload returns null.
     */
    private DownloadManager2(Context context) {
        try {
            this.appContext = context.getApplicationContext();
            this.cacheDir = StorageUtils.getDownloadDir();
        } catch (Exception e) {

        }
        this.scheduler = new TaskManager(BackgroundExecutor2.getInstance().getFixedExecutor());
        // Bound to the main looper so callbacks from the download worker reach the notifications
        // on the UI thread.
        this.handler = new CallbackHandler2(this, Looper.getMainLooper());
        // Must run in the constructor because restoreTasks is what assigns dao, which
        // cancelDownload and each FileDownloader depend on.
        restoreTasks(context);
    }

   public static   Context getAppContext(){
        return appContext;
    }


    /**
     * 初始化恢复Task，超过3天的下载记录会被删除
     */
    private void restoreTasks(Context context) {
        try {
            long currentTime = System.currentTimeMillis();
            dao = OfflineAdDatabase.getInstance(context.getApplicationContext()).getFileDownloadInfoDao();
            List<DownloadInfo2> downloadInfo2List=dao.queryBuilder().list();

            if (downloadInfo2List != null && downloadInfo2List.size()>0) {
                for (DownloadInfo2 info2 : downloadInfo2List) {
                    if (info2!=null) {

                        // The limit is 3*24*60*60*1000 = 259,200,000 ms, which fits in an int; a
                        // record last touched four days ago has its file and row deleted and is
                        // not restored.
                        if (currentTime - info2.operateTime > 3 * 24 * 60 * 60 * 1000) {
                            FileUtils2.deleteFile(info2.filePath);
                            dao.delete(info2);
                            SourceKitLogger.d("download1","删除下载记录init："+info2.toString());
                            continue;
                        }

                        // Restored entries get no TaskToken, so cancelDownload can only delete
                        // their row and file, not stop a task.
                        DownloadEntry entry = new DownloadEntry(info2);
                        entries.put(info2.uuid, entry);

                        SourceKitLogger.d("jdoe","fzDownloadMode url="+entry.getRecord().fileUrl);
                    }

                }
            }
        } catch (Exception e) {
            // Any database failure ends the restore early, leaving entries holding only the
            // records read before it.
            e.printStackTrace();

        }
    }

    /**
     * Takes the text after the last slash and, if it contains ".apk" in any case, cuts at its last
     * dot and appends ".apk": "a/b.apk?x=1" gives "b.apk"; a URL without "/" gives "".
     */
    private String getApkFileName(@NonNull String url) {
        String fileName = "";

        if (url.contains("/")) {
            fileName = url.substring(url.lastIndexOf("/") + 1);
        }
        if (TextUtils.isEmpty(fileName)) {
            return fileName;
        }
        if (fileName.toLowerCase().contains(".apk")) {
            fileName = fileName.substring(0, fileName.lastIndexOf(".")) + ".apk";
            return fileName;
        }
        return fileName;

    }

    /**
     * 根据url查找DownloadEntry
     */
    @Nullable
    public DownloadEntry findEntryByUrl(String url) {
        // Linear scan that returns the first match in HashMap order, so if two entries share a URL
        // which one is returned is unspecified.
        if (TextUtils.isEmpty(url) || entries == null) return null;
        try {
            for (Map.Entry<String, DownloadEntry> entry : entries.entrySet()) {
                if (entry == null) continue;
                DownloadEntry e = entry.getValue();
                if (e == null) continue;
                DownloadInfo2 info2 = e.getRecord();
                if (info2!=null) {
                    if (TextUtils.equals(url, info2.fileUrl)) {
                        return e;
                    }
                }
            }
        } catch (Throwable e) {}

        return null;
    }

    /**
     * A finished record whose file is no longer on disk counts as not downloaded.
     */
    public boolean isDownloaded(String url) {
        for (DownloadEntry e : entries.values()) {
            DownloadInfo2 info = e == null ? null : e.getRecord();
            if (info != null && TextUtils.equals(url, info.fileUrl) && info.isFinished() && FileUtils2.fileExists(info.filePath)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Hands the stored path to AppUtils2.installApk; an unknown URL or an empty path does nothing.
     */
    public void openFile(String url) {
        DownloadInfo2 entry = getRecordByUrl(url);
        if (entry != null) {
            String filePath = entry.filePath;

            if (!TextUtils.isEmpty(filePath)) {
                app.util10.AppUtils2.installApk(appContext, filePath);
            }
        }
    }

    /**
     * Views are created lazily on the first handler message for a URL and reused until removeView;
     * the id values come from Random.nextInt(10000), so they lie in 0..9999.
     */
    @NonNull
    public DownloadNotification getOrCreateView(@NonNull String url) {
        DownloadNotification view;
        if (views.containsKey(url)) {
            view = views.get(url);
        } else {

            Random rand = new Random();
            int notifyId = rand.nextInt(10000);
            view = new DownloadNotification(appContext, rand.nextInt(10000));
            view.notifyId = notifyId;
            view.init();
            views.put(url, view);
        }
        return view;
    }

    public void removeView(@Nullable String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        views.remove(url);
    }

    /**
     * Reads the package name from the archive file; returns null when the archive cannot be parsed
     * or the lookup throws.
     */
    @Nullable
    public String getPackageNameFromApk(@NonNull String filePath) {
        PackageManager pMgr = appContext.getPackageManager();
        PackageInfo pkgInfo = null;

        try {
            pkgInfo = pMgr.getPackageArchiveInfo(filePath, 0);
            if (pkgInfo != null && pkgInfo.applicationInfo != null) {
                return pkgInfo.applicationInfo.packageName;
            } else {
                return null;
            }
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * what 1 carries a progress-only DownloadResult and what 2 carries a final or status
     * DownloadResult, both in msg.obj; other codes are ignored.
     */
    public static class CallbackHandler2 extends Handler {

        /**
         * Held weakly, and a message that arrives after the manager has been collected is dropped.
         */
        private WeakReference<DownloadManager2> managerRef;

        public CallbackHandler2(DownloadManager2 manager, Looper looper) {
            super(looper);
            managerRef = new WeakReference<>(manager);
        }

        @Override
        public void handleMessage(Message msg) {
            if (managerRef == null) {
                return;
            }
            DownloadManager2 manager = managerRef.get();
            if (manager == null) {
                return;
            }
            switch (msg.what) {
                case 1:

                    DownloadResult newResult = (DownloadResult) msg.obj;

                    if (newResult == null) {
                        break;
                    }
                    String url = newResult.getUrl();
                    DownloadNotification view = manager.getOrCreateView(url);
                    String id = newResult.getTaskId();

                    // Progress messages built in startDownload carry only url and progress, so the
                    // id passed here is null.
                    view.setStatus(false, true);
                    view.update(id, url, null, null, newResult.getProgress());
                    break;
                case 2:
                    DownloadResult result = (DownloadResult) msg.obj;
                    if (result == null) {
                        break;
                    }

                    String downloadUrl = result.getUrl();
                    DownloadNotification downloadView = manager.getOrCreateView(downloadUrl);
                    String downloadId = result.getTaskId();

                    // No error and no value means completion, a value alone is a status text shown
                    // with the current progress, and any error is shown as a failure.
                    if (result.getError() == null && result.getValue() == null) {
                        downloadView.setStatus(false, true);
                        downloadView.update(downloadId, downloadUrl, null, "下载完成", 100);

                        // The completion conversion event is sent only when the result carries a
                        // task id, which FileDownloader copies from the record uuid.
                        if (!TextUtils.isEmpty(result.getTaskId())) {
                            String packageName = manager.getPackageNameFromApk(result.filePath);

                            ConversionManager.getInstance().onConversionEvent(DownloadManager2.getAppContext(),
                                    result.getTaskId(), ConversionType.CONVERTION_TYPE_DOWNLOAD_COMPLETE, packageName,result.filePath);
                        }
                        // The notification is finished and forgotten before the install starts, so
                        // the same URL can be started again afterwards.
                        downloadView.finish();
                        manager.removeView(downloadUrl);
                        manager.openFile(downloadUrl);


                    } else if (result.getValue() !=null && result.getError() ==null) {
                        downloadView.setStatus(false, true);
                        downloadView.update(downloadId, downloadUrl, null, result.getValue(), result.getProgress());
                    } else {
                        downloadView.setStatus(true, false);
                        downloadView.update(downloadId,  downloadUrl, null, "下载失败", result.getProgress());
                    }
                    break;
            }

        }
    }

    /**
     * Returns the task id in use, or null when the download directory is missing or an existing
     * finished file was opened instead.
     */
    public String startDownload(@Nullable String id, @NonNull String url) {

        if (cacheDir==null) return  null;
        String filePath = cacheDir.getAbsolutePath();
        // 以下载时间作为id
        long currentTime = System.currentTimeMillis();
        // Without a caller id, the current time in milliseconds, as a decimal string, becomes both
        // the task id and the record uuid.
        if (TextUtils.isEmpty(id)) {
            id = Long.toString(currentTime);
        }
        // 查询当前下载记录
        DownloadEntry entry = findEntryByUrl(url);
        // A finished record whose file still exists is installed again instead of being
        // downloaded.
        if (entry != null && entry.getRecord() != null && entry.getRecord().isFinished()) {
            String existFilePath = entry.getRecord().filePath;

            if (!TextUtils.isEmpty(existFilePath) && new File(existFilePath).exists()) {
                openFile(url);
                return null;
            }
        }

        // removeView is called only after a successful completion, so a URL whose download is
        // running or has failed returns here with a toast and the id, and is not restarted.
        if (views!=null&&views.size()>0&&views.containsKey(url)){
            try {
                Toast.makeText(appContext, appContext.getString(2131887351),Toast.LENGTH_SHORT).show();
            } catch (Throwable e) {}
            return id;
        }

        // Cancels and deletes any earlier entry, row and partial file for this URL, so the new
        // record starts from byte 0.
        removeDownload(url);

        // 创建DownloadEntry并提交到TaskManager
        DownloadInfo2 record = new DownloadInfo2();
        record.uuid = id;
        record.fileUrl = url;
        if (TextUtils.isEmpty(filePath)) {
            filePath = cacheDir.getAbsolutePath();
        }
        String APK_FILE_PATH = filePath.endsWith(File.separator) ? filePath : filePath + File.separator;
        // For example, a cache dir of "/x/dl" and a URL ending in "b.apk?x=1" give "/x/dl/b.apk".
        record.filePath = APK_FILE_PATH + getApkFileName(url);
        record.completeSize = 0L;
        record.totalSize = 0L;
        record.operateTime = currentTime;
         final DownloadEntry entry1 = new DownloadEntry(record);
        // cancelDownload later passes this token to scheduler.cancel.
        entry1.setTask(new TaskToken());
        // Stored before submission so that URL lookups and cancellation see the entry at once.
        entries.put(id, entry1);

        TaskRequest request = new TaskRequest(new FileDownloader(dao),
                entry1, new LoadCallback<DownloadResult>() {
            @Override
            public void onProgress(Integer... values) {
                // Only the first progress value is forwarded, wrapped in a fresh DownloadResult
                // with the URL and posted as what 1.
                if (getHandler(DownloadManager2.this) != null) {
                    Message message = getHandler(DownloadManager2.this).obtainMessage(1,
                            new DownloadResult().setProgress(values[0]).setUrl(url));
                    getHandler(DownloadManager2.this).sendMessage(message);
                }
            }

            @Override
            public void onResult(DownloadResult result) {
                if (getHandler(DownloadManager2.this) != null) {
                    Message message = getHandler(DownloadManager2.this).obtainMessage(2, result);
                    getHandler(DownloadManager2.this).sendMessage(message);
                }
            }
            @Override
            public void onStart() {
                // Reports the start event with the record uuid and the planned file path; no
                // package name is known yet.
                ConversionManager.getInstance().onConversionEvent(getAppContext(),
                        record.uuid, ConversionType.CONVERTION_TYPE_DOWNLOAD_START,null,
                        record.filePath);
            }
        });

        if (canDownload(appContext)) {
            scheduler.submit(request, entry1.getTask());
        }
        return id;
    }

    /**
     * 根据url查找record
     */
    @Nullable
    public DownloadInfo2 getRecordByUrl(String url) {
        // Same first-match scan as findEntryByUrl, but it returns the record.
        if (TextUtils.isEmpty(url) || entries == null) return null;
        try {
            for (Map.Entry<String, DownloadEntry> entry : entries.entrySet()) {
                if (entry == null) continue;
                DownloadEntry e = entry.getValue();
                if (e == null) continue;
                DownloadInfo2 info2 = e.getRecord();
                if (info2==null) continue;
                if (TextUtils.equals(url, info2.fileUrl)) {
                    return info2;
                }
            }
        } catch (Throwable e) {}

        return null;
    }


    public boolean cancelDownload(String url) {
        if (TextUtils.isEmpty(url) || entries == null) {
            return false;
        }
        // An explicit iterator allows the matched entry to be removed during the loop without a
        // ConcurrentModificationException.
        Iterator<Map.Entry<String, DownloadEntry>> iterator = entries.entrySet().iterator();

        while (iterator.hasNext()){
            Map.Entry<String, DownloadEntry> mapEntry = iterator.next();

            if (mapEntry==null) continue;
            DownloadEntry entry=mapEntry.getValue();
            if (entry==null) continue;
            DownloadInfo2 info2 = entry.getRecord();
            if (info2==null) continue;
            if (TextUtils.equals(url, info2.fileUrl)) {
                if (entry.getTask() != null) {
                    scheduler.cancel(entry.getTask());
                }
                // Database or file errors are only printed; the entry is still removed and true is
                // returned.
                try {
                    dao.delete(info2);
                    FileUtils2.deleteFile(info2.filePath);
                }catch (Exception e){
                    e.printStackTrace();
                }

                iterator.remove();
                // Stops at the first entry whose URL matches, so only one entry is removed per
                // call.
                return true;
            }
        }

        return false;
    }

    private boolean canDownload(Context context) {
        return true;
    }

    private void removeDownload(String url) {
        cancelDownload(url);
    }

    public static CallbackHandler2 getHandler(DownloadManager2 downloadManager2) {
        return  downloadManager2.handler;
    }

}
