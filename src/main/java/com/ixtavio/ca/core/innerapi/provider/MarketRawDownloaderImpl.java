/*
 * Picks and wraps the concrete downloaders. At construction it uses an SDK-based downloader when
 * the configs ask for type 2 and the SDK class can be loaded, and an Oaps-based one otherwise; it
 * always adds a separate restore-app downloader. Most calls go straight to the chosen market
 * downloader, while startDownload and pushOnDownloadInfoChanged route to the restore downloader
 * when the request or info is flagged for restore. Listeners are registered on both inner
 * downloaders so events from either path reach them, but pause, remove, sync and the push switch
 * affect only the market downloader.
 */
package com.ixtavio.ca.core.innerapi.provider;

import android.content.Context;

import com.heytap.market.external.download.client.api.IMarketDownloadManager;
import com.ixtavio.ca.core.innerapi.utils.FeedUtilities;
import com.ixtavio.ca.core.provider.MarketSdkRawDownloader;
import com.ixtavio.ca.core.provider.OapsMarketRawDownloader;
import com.ixtavio.ca.core.provider.RestoreAppDownloaderImpl;
import com.ixtavio.cmn.an.logan.LogTool;

import java.util.Set;

public class MarketRawDownloaderImpl extends MarketRawDownloader {
    private static final String TAG = "MarketRawDownloaderImpl";
    private final MarketRawDownloader mMarketRawDownloader;
    private final MarketRawDownloader mRestoreAppDownloader;

    public MarketRawDownloaderImpl(Context context, MarketDownloadConfigs configs) {
        super(context, configs);
        MarketRawDownloader marketRawDownloader;

        // Example: type 2 with the SDK on the classpath gives MarketSdkRawDownloader; type 1 (the
        // default), or any other value, gives OapsMarketRawDownloader.
        boolean useMarketUseSdk = configs.marketDownloaderType == 2;

        if (useMarketUseSdk && isDownloaderSdkExist()) {
            // markDownloaderType == 2 且 SDK 存在时使用 MarketSdkRawDownloader
            marketRawDownloader = new MarketSdkRawDownloader(context, configs) {
                // Sends the foreground check back through this wrapper, so an override of
                // isForeground on the wrapper also governs the SDK downloader.
                @Override
                public boolean isForeground(Context context) {
                    return MarketRawDownloaderImpl.this.isForeground(context);
                }
            };
        } else {
            // 其余情况使用 OapsMarketRawDownloader
            marketRawDownloader = new OapsMarketRawDownloader(context, configs);
        }
        mMarketRawDownloader = marketRawDownloader;
        mRestoreAppDownloader = new RestoreAppDownloaderImpl(context);
    }

    @Override
    public boolean support() {
        return mMarketRawDownloader.support();
    }

    @Override
    public boolean isSupportCallBackTraceId() {
        return mMarketRawDownloader.isSupportCallBackTraceId();
    }

    @Override
    public void sync(Set<String> targetPkgs) {
        mMarketRawDownloader.sync(targetPkgs);
    }

    @Override
    public void startDownload(AppDownloader.Request request,boolean needFireDownloadEv) {
        // A null request falls to the market downloader, not the restore one.
        if (request != null && request.getUseRestoreApp()) {
            mRestoreAppDownloader.startDownload(request,needFireDownloadEv);
        } else {
            mMarketRawDownloader.startDownload(request,needFireDownloadEv);
        }
    }

    @Override
    public void pauseDownload(String pkgName) {
        mMarketRawDownloader.pauseDownload(pkgName);
    }

    @Override
    public void removeDownload(String pkgName) {
        mMarketRawDownloader.removeDownload(pkgName);
    }

    @Override
    public void pauseDownload(AppDownloader.Request request) {
        mMarketRawDownloader.pauseDownload(request);
    }

    @Override
    public void removeDownload(AppDownloader.Request request) {
        mMarketRawDownloader.removeDownload(request);
    }

    @Override
    public void onMarketDetailStarted() {
        mMarketRawDownloader.onMarketDetailStarted();
    }

    @Override
    public void addDownloadListener(RawDownloadListener listener) {
        // Registers on both inner downloaders rather than on this object's own list, because
        // pushOnDownloadInfoChanged here forwards to an inner downloader, which notifies its own
        // list.
        mMarketRawDownloader.addDownloadListener(listener);
        mRestoreAppDownloader.addDownloadListener(listener);
    }

    @Override
    public void removeDownloadListener(RawDownloadListener listener) {
        mMarketRawDownloader.removeDownloadListener(listener);
        mRestoreAppDownloader.removeDownloadListener(listener);
    }

    @Override
    public void pushOnDownloadInfoChanged(DownloadInfoImpl info) {
        // The chained null checks send null info, or info without restore data, to the market
        // downloader.
        if (info != null && info.getRestoreAppInfo() != null && info.getRestoreAppInfo().useRestoreApp) {
            mRestoreAppDownloader.pushOnDownloadInfoChanged(info);
        } else {
            mMarketRawDownloader.pushOnDownloadInfoChanged(info);
        }
    }

    @Override
    public void setNeedPushOnDownloadInfoChanged(boolean need) {
        // Only the market downloader's flag changes; the restore downloader keeps pushing.
        mMarketRawDownloader.setNeedPushOnDownloadInfoChanged(need);
    }

    /**
     * Touching IMarketDownloadManager.class forces that class to resolve. If the SDK is absent,
     * the resulting error is caught as a Throwable and reported as false.
     */
    private static boolean isDownloaderSdkExist() {
        try {
            LogTool.i(TAG, "isDownloaderSdkExist: name = " + IMarketDownloadManager.class.getName());
            return true;
        } catch (Throwable tr) {
            LogTool.d(TAG, "isDownloaderSdkExist: " + FeedUtilities.getExceptionMessage(tr));
            return false;
        }
    }
}
