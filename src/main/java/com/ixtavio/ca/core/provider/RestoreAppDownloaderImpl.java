/*
 * Presents an app restore as if it were a market download. startDownload pushes states 2, 4 and 6
 * at once, then asks RestoreAppManager to restore the package and pushes a final state when the
 * manager reports back. Pause, remove and sync only log, and support is unconditionally true.
 * Listeners therefore see a download-like sequence of states with no transfer through this class.
 */
package com.ixtavio.ca.core.provider;

import android.content.Context;

import com.ixtavio.ca.core.innerapi.provider.AppDownloader;
import com.ixtavio.ca.core.innerapi.provider.DownloadInfoImpl;
import com.ixtavio.ca.core.innerapi.provider.MarketRawDownloader;
import com.ixtavio.ca.core.innerapi.utils.FeedUtilities;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.cmn.third.restore.app.api.RestoreAppManager;
import com.ixtavio.cmn.third.restore.app.api.params.IRestoreAppListener;
import com.ixtavio.cmn.third.restore.app.api.params.RestoreAppResponse;

import java.util.Set;

public class RestoreAppDownloaderImpl extends MarketRawDownloader {
    private final Context context;


    public RestoreAppDownloaderImpl(Context context) {
        // No market configs are passed to the base class.
        super(context, null);
        this.context = context;
    }

    @Override
    public boolean support() {
        return true;
    }

    @Override
    public boolean isSupportCallBackTraceId() {
        return false;
    }

    @Override
    public void onMarketDetailStarted() {

    }

    @Override
    public void sync(Set<String> packageNames) {
        LogTool.d("RestoreAppDownloaderImpl", "sync: packageNames = " + packageNames);
    }

    @Override
    public void startDownload(AppDownloader.Request request, boolean reservation) {
        LogTool.d("RestoreAppDownloaderImpl", "startDownload: request = " + request + " reserve = " + reservation);
        if (request == null) {
            return;
        }
        // These three pushes happen synchronously on the caller's thread before the restore is
        // requested, with progress 0, 100 and 100.
        pushOnDownloadInfoChanged(buildDownloadInfo(request, 2, 0, "", 0L));
        pushOnDownloadInfoChanged(buildDownloadInfo(request, 4, 0, "", 0L));
        pushOnDownloadInfoChanged(buildDownloadInfo(request, 6, 0, "", 0L));

        RestoreAppManager.getInstance(context).restoreApp(request.getPackageName(), new IRestoreAppListener() {
            @Override
            public void onRestoreFinished(int code, String msg, RestoreAppResponse restoreAppResponse) {
                LogTool.d("RestoreAppDownloaderImpl", "onRestoreFinished: code = " + code +
                        " msg = " + msg + " restoreAppResponse = " + restoreAppResponse);
                // State 9 is pushed only when the restore code is not 1 and the package is still
                // not installed. For example, code 1 gives 7, and code 5 with the app already
                // present also gives 7.
                if ((code != 1 && !FeedUtilities.isAppExist(context, request.getPackageName()))) {
                    pushOnDownloadInfoChanged(buildDownloadInfo(request, 9, code, msg, restoreAppResponse != null ? restoreAppResponse.costTime : 0L));
                } else {
                    pushOnDownloadInfoChanged(buildDownloadInfo(request, 7, code, msg, restoreAppResponse != null ? restoreAppResponse.costTime : 0L));
                }
            }
        });
    }

    @Override
    public void pauseDownload(String packageName) {
        LogTool.d("RestoreAppDownloaderImpl", "pauseDownload: packageName = " + packageName);
    }

    @Override
    public void removeDownload(String packageName) {
        LogTool.d("RestoreAppDownloaderImpl", "removeDownload: packageName = " + packageName);
    }

    /**
     * Percent is 100 for states 4, 6 and 7, and 0 for every other state, including 9. Total length
     * is fixed at -1 and the request at null, while the restore code, message and cost time go
     * into RestoreAppInfo.
     */
    private DownloadInfoImpl buildDownloadInfo(AppDownloader.Request request, int downloadState, int code, String msg, long costTime) {
        String packageName = request.getPackageName();
        float percent = 0f;
        if (downloadState == 0) {
            percent = 0f;
        } else if (downloadState == 2) {
            percent = 0f;
        } else if (downloadState == 6) {
            percent = 100f;
        } else if (downloadState == 7) {
            percent = 100f;
        } else if (downloadState == 4) {
            percent = 100f;
        }

        DownloadInfoImpl.RestoreAppInfo restoreAppInfo = new DownloadInfoImpl.RestoreAppInfo.Builder()
                .setUseRestoreApp(true)
                .setErrorCode(code)
                .setErrorMsg(msg)
                .setCostTime(costTime)
                .build();

        DownloadInfoImpl downloadInfo = new DownloadInfoImpl.Builder()
                .setPackageName(packageName)
                .setState(downloadState)
                .setProgress(percent)
                .setTotalLength(-1L)
                .setSpeed(0L)
                .setRequest(null)
                .setRestoreAppInfo(restoreAppInfo)
                .build();
        return downloadInfo;
    }

}
