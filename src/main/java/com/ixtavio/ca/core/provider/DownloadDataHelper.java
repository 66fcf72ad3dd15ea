package com.ixtavio.ca.core.provider;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtavio.ca.core.data.DownloadDatabase;
import com.ixtavio.ca.core.data.FeedDatabaseHelper;
import com.ixtavio.ca.core.innerapi.provider.AppDownloader;
import com.ixtavio.ca.core.innerapi.provider.DownloadInfoImpl;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.cmn.an.tp.ThreadPoolTool;
import com.ixtavio.feed.api.Downloader;
import com.ixtavio.feed.api.params.DownloadInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The market downloader's store: requests and latest download infos kept in memory by package
 * name, and written through to the download table so they survive a restart. Disk reads and
 * writes run on the io pool; the query callbacks are called there too.
 */
public class DownloadDataHelper {
    private static final String TAG = "DownloadDataHelper";

    private final Context context;
    private final Map<String, AppDownloader.Request> requests = new ConcurrentHashMap<>();
    private final Map<String, DownloadInfoImpl> downloadInfos = new ConcurrentHashMap<>();

    public DownloadDataHelper(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    @Nullable
    private DownloadDatabase table() {
        if (context == null) {
            return null;
        }
        try {
            return FeedDatabaseHelper.getInstance(context).getIndexTable();
        } catch (Throwable e) {
            LogTool.w(TAG, "table: ", e);
            return null;
        }
    }

    @Nullable
    private DownloadDatabase.DownloadRecord queryRecord(String packageName) {
        DownloadDatabase table = table();
        if (table == null || TextUtils.isEmpty(packageName)) {
            return null;
        }
        List<DownloadDatabase.DownloadRecord> records = table.queryAllDownloads();
        DownloadDatabase.DownloadRecord found = null;
        for (DownloadDatabase.DownloadRecord record : records) {
            if (packageName.equals(record.packageName)
                    && (found == null || record.createTime > found.createTime)) {
                found = record;
            }
        }
        return found;
    }

    private static DownloadInfoImpl toInfo(DownloadDatabase.DownloadRecord record) {
        return new DownloadInfoImpl(record.packageName, record.state, record.progress, record.totalLength,
                0, null, 0, null, record.request);
    }

    /** Keeps the request in memory only. */
    public void putRequest(AppDownloader.Request request) {
        if (request == null || TextUtils.isEmpty(request.getPackageName())) {
            return;
        }
        requests.put(request.getPackageName(), request);
    }

    /** Keeps the request and adds it to the download table (state 8 when reserved, else 1). */
    public void saveDownloadRequest(final AppDownloader.Request request, final boolean reserve) {
        if (request == null) {
            return;
        }
        putRequest(request);
        ThreadPoolTool.io().execute(new Runnable() {
            @Override
            public void run() {
                DownloadDatabase table = table();
                if (table != null) {
                    table.addDownload(request, reserve);
                }
            }
        });
    }

    @Nullable
    public AppDownloader.Request getDownloadRequest(String packageName, boolean fromDiskIfAbsent) {
        if (packageName == null) {
            return null;
        }
        AppDownloader.Request request = requests.get(packageName);
        if (request == null && fromDiskIfAbsent) {
            DownloadDatabase.DownloadRecord record = queryRecord(packageName);
            if (record != null && record.request != null) {
                request = record.request;
                requests.put(packageName, request);
            }
        }
        return request;
    }

    /** Looks the request up in memory, then on disk, on the io pool. */
    public void queryDownloadRequest(final String packageName, @NonNull final RequestCallback callback) {
        ThreadPoolTool.io().execute(new Runnable() {
            @Override
            public void run() {
                callback.onRequest(getDownloadRequest(packageName, true));
            }
        });
    }

    /** Keeps the info in memory and writes its progress and state to the download table. */
    public void putDownloadInfo(final DownloadInfoImpl info) {
        if (info == null || TextUtils.isEmpty(info.getPackageName())) {
            return;
        }
        downloadInfos.put(info.getPackageName(), info);
        ThreadPoolTool.io().execute(new Runnable() {
            @Override
            public void run() {
                DownloadDatabase table = table();
                if (table != null) {
                    table.updateDownload(info);
                }
            }
        });
    }

    @Nullable
    public DownloadInfoImpl getDownloadInfo(String packageName) {
        return packageName == null ? null : downloadInfos.get(packageName);
    }

    @Nullable
    public DownloadInfoImpl getDownloadInfoIncludingDisk(String packageName, boolean fromDiskIfAbsent) {
        DownloadInfoImpl info = getDownloadInfo(packageName);
        if (info == null && fromDiskIfAbsent) {
            DownloadDatabase.DownloadRecord record = queryRecord(packageName);
            if (record != null) {
                info = toInfo(record);
            }
        }
        return info;
    }

    /** Every known download: the table's records, replaced by the newer in-memory infos. */
    public void queryDownloadInfos(final Downloader.DownloadInfosCallback callback) {
        if (callback == null) {
            return;
        }
        ThreadPoolTool.io().execute(new Runnable() {
            @Override
            public void run() {
                Map<String, DownloadInfo> all = new LinkedHashMap<>();
                DownloadDatabase table = table();
                if (table != null) {
                    for (DownloadDatabase.DownloadRecord record : table.queryAllDownloads()) {
                        if (!TextUtils.isEmpty(record.packageName)) {
                            all.put(record.packageName, toInfo(record));
                        }
                    }
                }
                all.putAll(downloadInfos);
                callback.onDownloadInfos(new ArrayList<>(all.values()));
            }
        });
    }

    /**
     * Forgets the package in memory and deletes its table rows. The callback gets the info that
     * was known for it, and is not called when nothing was known.
     */
    public void removeDownloadInfo(final String packageName, @Nullable final DownloadInfoCallback callback) {
        if (TextUtils.isEmpty(packageName)) {
            return;
        }
        final DownloadInfoImpl memoryInfo = downloadInfos.remove(packageName);
        requests.remove(packageName);
        ThreadPoolTool.io().execute(new Runnable() {
            @Override
            public void run() {
                DownloadInfoImpl info = memoryInfo;
                DownloadDatabase table = table();
                if (table != null) {
                    for (DownloadDatabase.DownloadRecord record : table.queryAllDownloads()) {
                        if (packageName.equals(record.packageName)) {
                            if (info == null) {
                                info = toInfo(record);
                            }
                            table.deleteDownload(record.downloadKey);
                        }
                    }
                }
                if (info != null && callback != null) {
                    callback.onDownloadInfo(info);
                }
            }
        });
    }

    public interface RequestCallback {
        void onRequest(@Nullable AppDownloader.Request request);
    }

    public interface DownloadInfoCallback {
        void onDownloadInfo(@NonNull DownloadInfoImpl info);
    }
}
