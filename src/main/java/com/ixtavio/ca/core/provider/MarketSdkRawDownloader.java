/*
 * Bridges the host's app-download interface to a market download SDK: start, pause and remove
 * requests become SDK requests, and SDK status changes become DownloadInfoImpl objects pushed to
 * the base class's listeners. The SDK manager is built once in the constructor and stays null when
 * the secret or key is empty or the SDK factory throws; every operation then only logs. Before any
 * request for a package, a shared observer is registered for it, and SDK callbacks are reposted
 * onto CallbackHandler's handler before listeners hear of them. Failed operations, whether
 * reported through OperatorCallback or thrown by start, become synthetic failure infos.
 */
package com.ixtavio.ca.core.provider;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.heytap.market.external.download.api.MarketDownloadInfo;
import com.heytap.market.external.download.api.MarketDownloadRequest;
import com.heytap.market.external.download.client.api.ForegroundChecker;
import com.heytap.market.external.download.client.api.IMarketDownloadManager;
import com.heytap.market.external.download.client.api.MarketDownloadConfig;
import com.heytap.market.external.download.client.api.bean.Response;
import com.heytap.market.external.download.client.api.callback.Callback;
import com.heytap.market.external.download.client.api.callback.MarketDownloadObserver;
import com.heytap.market.external.download.client.sdk.MarketDownloadManagerHelper;
import com.ixtavio.ca.core.innerapi.provider.AppDownloader;
import com.ixtavio.ca.core.innerapi.provider.DownloadInfoImpl;
import com.ixtavio.ca.core.innerapi.provider.MarketRawDownloader;
import com.ixtavio.ca.core.innerapi.provider.Providers;
import com.ixtavio.ca.core.innerapi.provider.RawDownloadListener;
import com.ixtavio.ca.core.innerapi.utils.CallbackHandler;
import com.ixtavio.cmn.an.logan.LogTool;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class MarketSdkRawDownloader extends MarketRawDownloader {

    private static final String TAG = "DownloaderMarketRawDown";
    private final IMarketDownloadManager mMarketDownloadManager;

    /**
     * Package names that already have the SDK observer, so repeated start, pause, remove or sync
     * calls register a package once; a name is recorded only when the manager exists.
     */
    private final Set<String> mPackageObserve = Collections.synchronizedSet(new HashSet<>());

    /**
     * One observer instance is shared by every package and the third onChange argument is unused;
     * each change is reposted so handleChange and the listener push run on CallbackHandler's
     * handler rather than the SDK's calling thread.
     */
    private final MarketDownloadObserver mMarketDownloadObserver = new MarketDownloadObserver() {
        @Override
        public void onChange(@NonNull String pkgName, @Nullable  MarketDownloadInfo info, boolean b) {
            CallbackHandler.handler().post(new Runnable() {
                @Override
                public void run() {
                    handleChange(info);
                }
            });
        }
    };

    public MarketSdkRawDownloader(final Context context, MarketDownloadConfigs configs) {
        super(context, configs);
        // An empty secret or key leaves the manager null, so support() and
        // isSupportCallBackTraceId() return false and every request becomes a logged no-op.
        if(TextUtils.isEmpty(configs.secret) || TextUtils.isEmpty(configs.key)){
            mMarketDownloadManager = null;
            LogTool.w(TAG, "init market download sdk failed, secret or key is null!");
            return;
        }
        // The SDK gets the application context, and its foreground checks are answered by the base
        // class's isForeground using the constructor's context.
        MarketDownloadConfig config = MarketDownloadConfig.newBuilder()
                .context(context.getApplicationContext())
                .enterId(configs.key)
                .secret(configs.secret)
                .basePkgName(configs.basePkg)
                .logEnable(Providers.getInstance(context).isEnableDebug())
                .notifyIntervalPercent(0.1f)
                .notifyIntervalSize(10 * 1024L)
                .notifyIntervalTime(100L)
                .foregroundChecker(new ForegroundChecker() {
                    @Override
                    public boolean isForeground() {
                        return MarketSdkRawDownloader.this.isForeground(context);
                    }
                })
                .build();
        // A throwing factory is logged and leaves the final field null, with the same effect as
        // missing credentials.
        IMarketDownloadManager result = null;
        try {
            result = MarketDownloadManagerHelper.getMarketDownloadManager(config);
        } catch (Throwable e) {
            LogTool.w(TAG, "DownloaderMarketRawDownloaderImpl: " + e);
        }
        mMarketDownloadManager = result;
    }

    /**
     * Empty and already observed names are skipped; without a manager the name is not recorded and
     * no observer is added.
     */
    private void addDownloadObserver(String packageName) {
        if (!TextUtils.isEmpty(packageName) && !mPackageObserve.contains(packageName)) {
            LogTool.i(TAG, "addDownloadObserver: " + packageName);
            if (mMarketDownloadManager != null) {
                mPackageObserve.add(packageName);
                mMarketDownloadManager.addObserver(packageName, mMarketDownloadObserver);
            }
        }
    }

    /**
     * Copies the host request onto an SDK request field by field; start passes its reserve flag as
     * isReserve, pause and remove always pass false, and allowCta is always true.
     */
    private static MarketDownloadRequest createMarketDownloadRequest(@NonNull AppDownloader.Request request, boolean isReserve) {
        MarketDownloadRequest marketRequest = MarketDownloadRequest.newBuilder()
                .pkgName(request.getPackageName())
                .statModule(request.getDownPos())
                .adChannel(request.getChannel())
                .statTraceId(request.getTraceId())
                .isReserve(isReserve)
                .token(request.getDownloadToken())
                .trackContent(request.getTkCon())
                .trackRef(request.getTkRef())
                .allowCta(true)
                .build();
        LogTool.d(TAG, "createMarketDownloadRequest: " + marketRequest);
        return marketRequest;
    }

    /**
     * Null SDK info, or info that converts to null, produces no listener event.
     */
    private void handleChange(MarketDownloadInfo info) {
        if (info == null) {
            return;
        }
        DownloadInfoImpl downloadInfo = this.toDownloadInfo(info);
        LogTool.d(TAG, "handleChange: info = " + info + ", downloadInfo = " + downloadInfo);
        if (downloadInfo == null) {
            return;
        }
        pushOnDownloadInfoChanged(downloadInfo);
    }

    /**
     * Translates the SDK status into the numeric state DownloadInfoImpl carries; a status not
     * listed keeps state 0 and error code 0, while percent, total length, speed and client trace
     * id are copied unchanged.
     */
    private DownloadInfoImpl toDownloadInfo(MarketDownloadInfo downloadInfo) {
        if (downloadInfo == null) {
            return null;
        }
        int downloadState = 0;
        int errorCode = 0;
        String errorMessage = null;
        String packageName = downloadInfo.getPkgName();
        switch (downloadInfo.getDownloadStatus()) {
            case PREPARE:
                downloadState = 1;
                break;
            case STARTED:
                downloadState = 2;
                break;
            case PAUSED:
                downloadState = 3;
                break;
            case RESERVED:
                downloadState = 8;
                break;
            case FINISHED:
                downloadState = 4;
                break;
            case INSTALLING:
                downloadState = 6;
                break;
            case INSTALLED:
                downloadState = 7;
                break;
            // FAILED starts as state 3, the same value as PAUSED, unless the failure code below
            // changes it.
            case FAILED:
                downloadState = 3;
                int code = downloadInfo.getFailedCode();
                LogTool.i(TAG, "toDownloadInfo: errorCode = " + code);
                switch (code) {
                    // these failure codes are passed on with the code as the extra message
                    case -10005:
                    case -11002:
                    case -11003:
                    case -11001:
                        errorMessage = String.valueOf(code);
                        // Example: code -11001 gives state 5, error code 2 and extra message
                        // "-11001"; -10005, -11002 and -11003 give state 5 with error code 0 and
                        // the code as message.
                        if (code == -11001) {
                            errorCode = 2;
                        }
                        downloadState = 5;
                        break;
                    // -10004 keeps state 3 but sets error code 1 with no message; any other
                    // failure code leaves state 3 and error code 0.
                    case -10004:
                        errorCode = 1;
                        break;
                    default:
                        break;
                }
            default:
                break;
        }
        return new DownloadInfoImpl(packageName, downloadState,
                downloadInfo.getPercent(),
                downloadInfo.getTotalLength(),
                downloadInfo.getSpeed(),
                downloadInfo.getClientTraceId(), errorCode, errorMessage, null);
    }

    @Override
    public boolean isSupportCallBackTraceId() {
        // True whenever the manager was built, independent of the SDK's own support check used by
        // support().
        boolean isSupport = mMarketDownloadManager != null;
        LogTool.d(TAG, "isSupportCallBackTraceId: " + isSupport);
        return isSupport;
    }

    @Override
    public void pauseDownload(String pkgName) {
        LogTool.d(TAG, "pauseDownload: packageName = " + pkgName);
        if (pkgName == null) {
            return;
        }
        // Wraps the bare name in a Request so the Request overload performs the checks and the SDK
        // call; a null name stops here, an empty one is rejected there.
        pauseDownload(new AppDownloader.Request.Builder(pkgName).setPackageName(pkgName).build());
    }

    @Override
    public void removeDownload(String pkgName) {
        LogTool.d(TAG, "removeDownload: packageName = " + pkgName);
        if (pkgName == null) {
            return;
        }
        // Same wrapping as pauseDownload(String), routed to the cancel path.
        removeDownload(new AppDownloader.Request.Builder(pkgName).setPackageName(pkgName).build());
    }

    @Override
    public void removeDownloadListener(RawDownloadListener listener) {
        super.removeDownloadListener(listener);
        // Once no listener is left, unRegisterMarketListener runs; it only logs, so SDK observers
        // and the observed-package set stay as they are.
        if (isListenerEmpty()) {
            this.unRegisterMarketListener();
        }
    }

    @Override
    public void startDownload(AppDownloader.Request request, boolean reserve) {
        if (request == null) {
            return;
        }
        LogTool.i(TAG, "startDownload: reserve = " + reserve + ", request = " + request);

        if (mMarketDownloadManager != null) {
            String packageName = request.getPackageName();
            // The observer is registered before start so status changes caused by this start reach
            // listeners.
            addDownloadObserver(packageName);
            try {
                // Operator 1 marks start (pause uses 2, cancel 3). An exception from start is
                // logged, and a failure state 3 is pushed for it.
                mMarketDownloadManager.start(createMarketDownloadRequest(request, reserve), new OperatorCallback(packageName, 1), new HashMap<>());
            } catch (Exception e) {
                LogTool.w(TAG, "startDownload: ", e);
                final DownloadInfoImpl info = new DownloadInfoImpl.Builder().setPackageName(packageName)
                        .setState(3)
                        .setErrorCode(0)
                        .setOperator(1)
                        .build();
                // Posted rather than pushed inline, so this event is delivered on the same handler
                // as SDK-driven changes.
                CallbackHandler.handler().post(new Runnable() {
                    @Override
                    public void run() {
                        pushOnDownloadInfoChanged(info);
                    }
                });
            }
        } else {
            LogTool.w(TAG, "startDownload failed, mMarketDownloadManager is null");
        }
    }


    @Override
    public boolean support() {
        // Needs both a built manager and the SDK's own support check to report true.
        boolean support = mMarketDownloadManager != null && mMarketDownloadManager.support();
        LogTool.i(TAG, "support: support = " + support);
        return support;
    }

    @Override
    public void onMarketDetailStarted() {

    }

    @Override
    public void sync(Set<String> packageNames) {
        LogTool.i(TAG, "sync: packageNames = " + packageNames);
        try {
            // Null or empty sets do nothing; otherwise every package is observed first so later
            // changes also arrive, then the current state of all of them is fetched in one batch
            // query.
            if (mMarketDownloadManager != null && packageNames != null && !packageNames.isEmpty()) {
                for (String pkgName : packageNames) {
                    addDownloadObserver(pkgName);
                }
                mMarketDownloadManager.queryBatch(new ArrayList<>(packageNames), new Callback<Map<String, MarketDownloadInfo>>() {
                    @Override
                    public void onResponse(@Nullable Map<String, MarketDownloadInfo> packageInfos) {
                        // A null map ends the sync with no events; otherwise each entry is
                        // converted on the handler thread, and entries with null values are
                        // dropped by handleChange.
                        if (packageInfos == null) {
                            return;
                        }
                        CallbackHandler.handler().post(new Runnable() {
                            @Override
                            public void run() {
                                for (Map.Entry<String, MarketDownloadInfo> entry : packageInfos.entrySet()) {
                                    handleChange(entry.getValue());
                                }
                            }
                        });
                    }
                });
            }
        } catch (Exception e) {
            // Catches exceptions thrown while registering observers or issuing the batch query.
            LogTool.w(TAG, "onDownloadInfos: ", e);
        }
    }

    @Override
    public void pauseDownload(AppDownloader.Request request) {
        LogTool.d(TAG, "pauseDownload: request = " + request);
        if (request == null) {
            return;
        }
        String packageName = request.getPackageName();
        // Null requests and empty package names are ignored before the SDK is touched.
        if (TextUtils.isEmpty(packageName)) {
            return;
        }
        if (mMarketDownloadManager != null) {
            addDownloadObserver(packageName);
            // Operator 2 tags any failure the SDK reports back for this pause.
            mMarketDownloadManager.pause(createMarketDownloadRequest(request, false), new OperatorCallback(packageName, 2));
        } else {
            LogTool.w(TAG, "pauseDownload failed, mMarketDownloadManager is null");
        }
    }

    @Override
    public void removeDownload(AppDownloader.Request request) {
        LogTool.d(TAG, "removeDownload: request = " + request);
        if (request == null) {
            return;
        }
        String packageName = request.getPackageName();
        if (TextUtils.isEmpty(packageName)) {
            return;
        }
        if (mMarketDownloadManager != null) {
            addDownloadObserver(packageName);
            // Cancel uses operator 3; the observer is added first so the resulting status change
            // is delivered.
            mMarketDownloadManager.cancel(createMarketDownloadRequest(request, false), new OperatorCallback(packageName, 3));
        } else {
            LogTool.w(TAG, "removeDownload failed, mMarketDownloadManager is null");
        }
    }

    private void unRegisterMarketListener() {
        LogTool.d(TAG, "unRegisterMarketListener");
    }

    /**
     * Turns an SDK operation response into a listener event only when the operation failed; a null
     * response or code 200 produces no event, so state for successful operations comes only
     * through the observer.
     */
    public class OperatorCallback implements Callback<Response<Void>> {
        private final String packageName;
        private final int operator;

        public OperatorCallback(String packageName, int operator) {
            this.packageName = packageName;
            this.operator = operator;
        }

        @Override
        public void onResponse(@Nullable Response<Void> voidResponse) {
            LogTool.iArray(TAG, "OperatorCallback onResponse: ", voidResponse, ", packageName = ", packageName, ", operator = ", operator);
            if (voidResponse == null) {
                return;
            }
            int code = voidResponse.getCode();
            if (code == 200) {
                return;
            }
            // Any other code defaults to state 3, error code 0, no message. Example: -102 gives
            // state 5, error code 2, message "-102"; -103 gives state 5, error code 0, message
            // "-103".
            int downloadState = 3;
            int errorCode = 0;
            String errorMessage = null;
            switch (code) {
                case -103:
                case -102:
                    downloadState = 5;
                    errorMessage = String.valueOf(code);
                    if (-102 == code) {
                        errorCode = 2;
                    }
                    break;
                default:
                    break;
            }
            final DownloadInfoImpl info = new DownloadInfoImpl.Builder().setPackageName(packageName)
                    .setState(downloadState)
                    .setErrorCode(errorCode)
                    .setExtraMsg(errorMessage)
                    .setOperator(operator)
                    .build();
            // Posted to the handler so the event arrives on the same thread as observer-driven
            // changes.
            CallbackHandler.handler().post(new Runnable() {
                @Override
                public void run() {
                    pushOnDownloadInfoChanged(info);
                }
            });
        }
    }
}
