/*
 * Adapts a market download SDK (DownloadApi) to MarketRawDownloader. Requests are turned into
 * RequestParams2, and SDK status callbacks are converted to DownloadInfoImpl and pushed to the
 * base class listeners. The SDK is initialised in the constructor only when both secret and key
 * are configured; otherwise downloadApi stays null, and each operation either logs a warning or
 * reports unsupported. A single SDK listener is registered when the first download listener is
 * added and unregistered once the base class has no listeners left. SDK changes and start failures
 * are both delivered through CallbackHandler's handler.
 */
package com.ixtavio.ca.core.provider;

import android.content.Context;
import android.text.TextUtils;

import app.download.AbstractDownloadListener;
import app.download.DownloadApi;
import app.download.DownloadConfig;
import app.download.DownloadInfo2;
import app.download.RequestParams2;

import com.cdo.oaps.api.download.DownloadStatus;
import com.ixtavio.ca.core.innerapi.provider.AppDownloader;
import com.ixtavio.ca.core.innerapi.provider.DownloadInfoImpl;
import com.ixtavio.ca.core.innerapi.provider.MarketRawDownloader;
import com.ixtavio.ca.core.innerapi.provider.RawDownloadListener;
import com.ixtavio.ca.core.innerapi.utils.CallbackHandler;
import com.ixtavio.cmn.an.logan.LogTool;

import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public class OapsMarketRawDownloader extends MarketRawDownloader {
    private final Context context;
    private final DownloadApi downloadApi;
    /**
     * Whether requests carry a download token, and the fallback token used when a request has
     * none.
     */
    private final boolean authToken;
    private final String downloadToken;
    /**
     * True while marketListener is registered with the SDK. compareAndSet pairs each register with
     * at most one unregister.
     */
    private final AtomicBoolean registered = new AtomicBoolean(false);

    private final AbstractDownloadListener marketListener = new AbstractDownloadListener() {

        @Override
        public void onChange(DownloadInfo2 info) {
            // Moves to CallbackHandler's handler, so conversion and pushes run there rather than
            // on whatever thread the SDK calls from.
            CallbackHandler.handler().post(new Runnable() {
                @Override
                public void run() {
                    handleChange(info);
                }
            });
        }
    };

    public OapsMarketRawDownloader(Context context, MarketDownloadConfigs configs) {
        super(context, configs);
        this.context = context;
        authToken = configs.isAuthToken;
        downloadToken = configs.downloadToken;
        DownloadConfig config = null;
        // Both secret and key must be non-empty, or the SDK is never initialised.
        if (!TextUtils.isEmpty(configs.secret) && !TextUtils.isEmpty(configs.key)) {
            config = new DownloadConfig()
                    .setIsolatedDownload(configs.isolatedDownload)
                    .setAuthToken(configs.isAuthToken)
                    .setSecret(configs.secret)
                    .setKey(configs.key);
            try {
                // autoDelApk has three states: only the TRUE and FALSE constants call
                // setAutoDelApk, and any other value leaves the SDK's own default.
                if (configs.autoDelApk == MarketDownloadConfigs.Builder.AUTO_DEL_APK_TRUE) {
                    config.setAutoDelApk(true);
                } else if (configs.autoDelApk == MarketDownloadConfigs.Builder.AUTO_DEL_APK_FALSE) {
                    config.setAutoDelApk(false);
                }
                // A zero or negative maxCount is skipped, as are an empty saveDir and an empty
                // basePkg, so those settings are not passed to the SDK.
                if (configs.maxCount > 0) {
                    config.setMaxCount(configs.maxCount);
                }
                if (!TextUtils.isEmpty(configs.saveDir)) {
                    config.setSaveDir(configs.saveDir);
                }
                if (!TextUtils.isEmpty(configs.basePkg)) {
                    config.setBasePkg(configs.basePkg);
                }
                LogTool.i("OapsMarketRawDownloader", "init downloadConfig" + config);
            } catch (Throwable e) {
                LogTool.w("OapsMarketRawDownloader", "set downloadConfig error", e);
            }
            downloadApi = DownloadApi.getInstance().init(context, config);
        } else {
            downloadApi = null;
            LogTool.w("OapsMarketRawDownloader", "init market download sdk failed, secret or key is null!");
        }
    }

    /**
     * Maps SDK status to the numeric states used by DownloadInfoImpl, and statuses outside the
     * listed cases become 0. Returns null only for null input.
     */
    private DownloadInfoImpl toDownloadInfo(DownloadInfo2 info) {
        if (info == null) {
            return null;
        }
        int downloadState = 0;
        int errorReason = 0;
        String errorCode = null;
        String packageName = info.getPkgName();
        DownloadStatus status = DownloadStatus.valueOf(info.getStatus());
        switch (status) {
            case RESERVED:
                downloadState = 8;
                break;
            case PREPARE:
                downloadState = 1;
                break;
            case STARTED:
                downloadState = 2;
                break;
            case PAUSED:
                downloadState = 3;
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
            case FAILED:
                // only the listed error codes report a failed state, other failures stay paused
                downloadState = 3;
                int errCode = info.getErrorCode();
                LogTool.i("OapsMarketRawDownloader", "toDownloadInfo: errorCode = " + errCode);
                // Worked cases: -10008 gives state 5, errorCode "-10008" and errorReason 2, while
                // -10005 gives state 5 with reason 0. -10002 stays at state 3 with errorReason 1
                // and no errorCode, and any other code stays at 3 with reason 0.
                if (errCode == -10005 || errCode == -10006 || errCode == -10007 || errCode == -10008) {
                    downloadState = 5;
                    errorCode = String.valueOf(errCode);
                    if (errCode == -10008) {
                        errorReason = 2;
                    }
                } else if (errCode == -10002) {
                    errorReason = 1;
                }
                break;
            default:
                downloadState = 0;
        }
        // Percent, total length, speed and client trace id are copied from the SDK info unchanged.
        return new DownloadInfoImpl(packageName, downloadState, info.getPercent(), info.getTotalLength(), info.getSpeed(),
                info.getClientTraceId(), errorReason, errorCode, null);
    }

    /**
     * Runs on the callback handler and drops null infos before and after conversion, so listeners
     * never receive null.
     */
    private void handleChange(DownloadInfo2 info) {
        if (info == null) {
            return;
        }
        DownloadInfoImpl downloadInfo = toDownloadInfo(info);
        LogTool.d("OapsMarketRawDownloader", "handleChange: info = " + info + ", downloadInfo = " + downloadInfo);
        if (downloadInfo == null) {
            return;
        }
        pushOnDownloadInfoChanged(downloadInfo);
    }

    private void unRegisterMarketListener() {
        LogTool.d("OapsMarketRawDownloader", "unRegisterMarketListener: , mRegistered = " + registered);
        // compareAndSet makes repeated calls harmless, because only the call that flips true to
        // false unregisters.
        if (downloadApi != null && registered.compareAndSet(true, false)) {
            downloadApi.unRegister(marketListener);
            LogTool.d("OapsMarketRawDownloader", "unRegisterMarketListener: register " + marketListener);
        }
    }

    @Override
    public boolean support() {
        // Without an initialised SDK, both support and trace id support report false.
        boolean support = downloadApi != null ? downloadApi.support() : false;
        LogTool.d("OapsMarketRawDownloader", "support: support = " + support);
        return support;
    }

    @Override
    public boolean isSupportCallBackTraceId() {
        boolean isSupport = downloadApi != null ? downloadApi.isCallbackTraceIdSupported(context) : false;
        LogTool.d("OapsMarketRawDownloader", "isSupportCallBackTraceId: " + isSupport);
        return isSupport;
    }

    @Override
    public void onMarketDetailStarted() {

    }

    @Override
    public synchronized void addDownloadListener(RawDownloadListener downloadListener) {
        super.addDownloadListener(downloadListener);
        LogTool.d("OapsMarketRawDownloader", "addDownloadListener: " + downloadListener + ", mRegistered = " + registered);
        // Only the first non-null listener, by flipping registered from false to true, registers
        // with the SDK; later adds reuse that registration.
        if (downloadListener != null && registered.compareAndSet(false, true)) {
            if (downloadApi != null) {
                downloadApi.register(marketListener);
                LogTool.d("OapsMarketRawDownloader", "addDownloadListener: register " + marketListener);
            } else {
                LogTool.w("OapsMarketRawDownloader", "addDownloadListener failed mDownloadApi is null");
            }
        }
    }

    @Override
    public synchronized void removeDownloadListener(RawDownloadListener downloadListener) {
        super.removeDownloadListener(downloadListener);
        // Unregisters only once the base class listener set is empty, so a single remaining
        // listener keeps SDK events flowing.
        if (isListenerEmpty()) {
            unRegisterMarketListener();
        }
    }

    @Override
    public void sync(Set<String> packageNames) {
        LogTool.d("OapsMarketRawDownloader", "sync: packageNames = " + packageNames);
        try {
            if (downloadApi != null) {
                // Syncs each package with its own call, and a null or empty set does nothing. An
                // exception from any call stops the remaining packages and is only logged.
                if (packageNames != null && !packageNames.isEmpty()) {
                    for (String packageName : packageNames) {
                        downloadApi.sync(packageName);
                    }
                }
            } else {
                LogTool.w("OapsMarketRawDownloader", "sync failed, mDownloadApi is null");
            }
        } catch (Exception e) {
            LogTool.w("OapsMarketRawDownloader", "onDownloadInfos: ", e);
        }
    }

    @Override
    public void startDownload(final AppDownloader.Request request, boolean reservation) {
        if (request == null) {
            return;
        }
        LogTool.d("OapsMarketRawDownloader", "startDownload: reserve = " + reservation + ", request = " + request);
        if (downloadApi != null) {
            String packageName = request.getPackageName();
            RequestParams2.Builder builder = RequestParams2.newBuilder()
                    .setUrl(packageName)
                    .setPath(request.getDownPos())
                    .setTitle(request.getCpd())
                    .setPackageName(request.getChannel())
                    .setDesc(request.getTraceId())
                    .setSpecial(reservation)
                    .addParam("tk_con", request.getTkCon())
                    .addParam("tk_ref", request.getTkRef());
            // The request's own token takes priority, and an empty one falls back to the
            // configured downloadToken; for example, an empty request token with config token "t1"
            // sends "t1".
            if (authToken) {
                String downloadToken = request.getDownloadToken();
                if (TextUtils.isEmpty(downloadToken)) {
                    downloadToken = this.downloadToken;
                }
                builder.setLabel(downloadToken);
                LogTool.d("OapsMarketRawDownloader", "startDownload: downloadToken = " + downloadToken);
            }
            RequestParams2 params2 = builder.build();
            try {
                // An exception from start is logged, and a failure state 3 is pushed for it.
                downloadApi.start(params2);
            } catch (Exception e) {
                LogTool.w("OapsMarketRawDownloader", "startDownload failed", e);
                // Only package name and state are set. Posting through the handler delivers this
                // failure on the same handler as SDK changes.
                final DownloadInfoImpl info = new DownloadInfoImpl.Builder().setPackageName(packageName)
                        .setState(3)
                        .build();
                CallbackHandler.handler().post(new Runnable() {
                    @Override
                    public void run() {
                        pushOnDownloadInfoChanged(info);
                    }
                });
            }
        } else {
            LogTool.w("OapsMarketRawDownloader", "startDownload failed, mDownloadApi is null");
        }
    }

    @Override
    public void pauseDownload(final String packageName) {
        LogTool.d("OapsMarketRawDownloader", "pauseDownload: packageName = " + packageName);
        if (packageName == null) {
            return;
        }
        if (downloadApi != null) {
            downloadApi.pause(packageName);
            // After pausing, asks the SDK to sync that package 500 ms later. The posted task reads
            // downloadApi, which is final and already checked non-null.
            CallbackHandler.handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    downloadApi.sync(packageName);
                }
            }, 500);
        } else {
            LogTool.w("OapsMarketRawDownloader", "pauseDownload failed, mDownloadApi is null");
        }
    }

    @Override
    public void removeDownload(String packageName) {
        LogTool.d("OapsMarketRawDownloader", "removeDownload: packageName = " + packageName);
        if (packageName == null) {
            return;
        }
        if (downloadApi != null) {
            // Nothing is pushed locally here, unlike a failed start.
            downloadApi.cancel(packageName);
        } else {
            LogTool.w("OapsMarketRawDownloader", "removeDownload failed, mDownloadApi is null");
        }
    }
}
