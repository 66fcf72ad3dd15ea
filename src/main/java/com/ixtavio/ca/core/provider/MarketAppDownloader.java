/*
 * Adapts a market raw downloader to the feed download API. Public calls such as startDownload,
 * pauseDownload and removeDownload go to a MarketRawDownloader, and requests and download infos
 * are kept in a DownloadDataHelper. Progress comes back through rawDownloadListener and is
 * adjusted in handleDownloadInfoChange, which handles restore-app stats, a token retry on error
 * code 2 and offline reservation. The result is stored and pushed to listeners on the
 * CallbackHandler thread. Attaching the raw listener is lazy: operations pass through runAfterSync
 * so that registration and the first sync of unfinished downloads happen first. A package
 * broadcast receiver and a network observer supply install events and resume downloads reserved
 * while offline.
 */
package com.ixtavio.ca.core.provider;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtavio.ca.core.apiimpl.FeedUiAdapterHelperImpl;
import com.ixtavio.ca.core.innerapi.provider.AppDownloader;
import com.ixtavio.ca.core.innerapi.provider.DownloadInfoImpl;
import com.ixtavio.ca.core.innerapi.provider.DownloadTrackImpl;
import com.ixtavio.ca.core.innerapi.provider.MarketRawDownloader;
import com.ixtavio.ca.core.innerapi.provider.MarketRawDownloaderImpl;
import com.ixtavio.ca.core.innerapi.provider.Providers;
import com.ixtavio.ca.core.innerapi.provider.RawDownloadListener;
import com.ixtavio.ca.core.innerapi.provider.RestoreAppHelper;
import com.ixtavio.ca.core.innerapi.utils.ActionUtilities;
import com.ixtavio.ca.core.innerapi.utils.CallbackHandler;
import com.ixtavio.ca.core.innerapi.utils.FeedUtilities;
import com.ixtavio.ca.core.innerapi.utils.Stat;
import com.ixtavio.ca.core.innerapi.utils.StatUtils;
import com.ixtavio.ca.core.monitor.GlobalDownloadMonitor;
import com.ixtavio.ca.core.utils.MarketTokenRequester;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.cmn.an.tp.ThreadPoolTool;
import com.ixtavio.feed.api.Downloader;
import com.ixtavio.feed.api.params.DownloadInfo;
import com.ixtavio.feed.api.params.InitConfigs;
import com.ixtavio.feed.nativead.FeedNativeAd;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * Callbacks arrive on the thread pool, the main handler and the CallbackHandler thread, so state
 * shared between them sits in synchronized sets, concurrent maps and atomic or volatile fields.
 */
public class MarketAppDownloader extends AppDownloader {
    /**
     * Static, so updateSupportCache is serialized across every instance of this class, not only
     * within one.
     */
    private static final Object statusLock = new Object();
    private final MarketRawDownloader rawDownloader;
    /**
     * Every read and write of requests and download infos in this class goes through this store.
     */
    private final DownloadDataHelper downloadStore;
    /**
     * Fallback token, used in startDownload only when the request carries no token of its own.
     */
    private final String marketDownloadToken;
    /**
     * When true, startDownload fires stat 109 if neither the request nor the configs supply a
     * download token.
     */
    private final boolean marketAuthToken;
    /**
     * Only the value 2 lets addDownloadObserver sync packages; with any other type that method
     * returns at once.
     */
    private final int marketDownloaderType;

    /**
     * Optional external listener; handleDownloadInfoChange calls it only when a stored request
     * exists for the package.
     */
    private final com.ixtavio.feed.api.params.DownloadListener downloadListener;
    /**
     * Packages whose download was started or failed while the network was down.
     * networkChangedListener drains it and resumes each package once the network is back and
     * permitted; while a package is in it, a reported state 0 is republished as state 8.
     */
    private final Set<String> noNetworkReservePackages = Collections.synchronizedSet(new HashSet<String>());
    /**
     * Makes stat 113 fire at most once per package for the lifetime of this instance; nothing
     * removes entries from it.
     */
    private final Set<String> reportedPackages = Collections.synchronizedSet(new HashSet<String>());
    /**
     * Packages already handed to rawDownloader.sync, so addDownloadObserver does not sync the same
     * package twice.
     */
    private final Set<String> observedPackages = Collections.synchronizedSet(new HashSet<String>());
    /**
     * Per package, the last info accepted by shouldPushDownloadInfo, used as its throttle
     * baseline; removeDownload clears the entry.
     */
    private final ConcurrentHashMap<String, DownloadInfoImpl> lastDownloadInfos = new ConcurrentHashMap<>();
    /**
     * Filled by a successful retryWithToken; the entry is dropped when the package reports error
     * code 2 again.
     */
    private final ConcurrentHashMap<String, AppDownloader.Token> downloadTokens = new ConcurrentHashMap<>();
    private final Context context;
    /**
     * True while rawDownloadListener is attached to rawDownloader; registration and unregistration
     * flip it with compareAndSet under registerLock.
     */
    private final AtomicBoolean listenerRegistered = new AtomicBoolean(false);
    /**
     * runAfterSync uses it to run a deferred operation on the main thread after registration.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Starts from the provider's supports flag, then is replaced by the raw downloader's cached or
     * live answer.
     */
    private volatile boolean marketSupported;
    /**
     * Set only when support is true; otherwise it keeps its previous value.
     */
    private boolean markDetailSupported;
    /**
     * Null until updateSupportCache first queries rawDownloader.support(). A false result is
     * queried again on the next call; a true result is kept.
     */
    private volatile Boolean supportCache = null;
    /**
     * External demand to keep the raw listener attached even when no download listener is
     * registered.
     */
    private volatile boolean marketListenerNeeded = false;

    public MarketAppDownloader(Context context, InitConfigs initConfigs
            , com.ixtavio.feed.api.params.DownloadListener downloadListener) {
        super(context);
        this.context = context;
        marketAuthToken = initConfigs.marketAuthToken;
        marketDownloadToken = initConfigs.marketDownloadToken;
        marketDownloaderType = initConfigs.marketDownloaderType;
        downloadStore = new DownloadDataHelper(context);
        this.downloadListener = downloadListener;

        // The public static buildMarketConfigs builds these configs, so a host-supplied downloader
        // and the fallback receive identical settings.
        MarketRawDownloader.MarketDownloadConfigs downloadConfigs = buildMarketConfigs(initConfigs);
        // 获取外围传入的rawDownloader
        MarketRawDownloader rawDownloader = FeedUiAdapterHelperImpl.getInstance().getMarketRawDownloader(context, downloadConfigs);
        // 若兜底方案则新建
        if (rawDownloader == null) {
            rawDownloader = new MarketRawDownloaderImpl(context, downloadConfigs);
        }
        LogTool.i(TAG, "MarketAppDownloader: marketRawDownloader = " + rawDownloader);
        this.rawDownloader = rawDownloader;

        // Synchronous first value, so supportMarkDownload has an answer before the background
        // check below completes.
        marketSupported = Providers.getInstance(context).getSupports().isMarketDownloadSupported();

        // Reading the support cache, registering the package receiver and subscribing to network
        // changes all happen off the constructing thread.
        ThreadPoolTool.computation().execute(new Runnable() {
            @Override
            public void run() {
                // Skipped if updateSupportCache has already run, so the cached value cannot
                // overwrite a live support() result.
                if (supportCache == null) {
                    marketSupported = MarketAppDownloader.this.rawDownloader.getSupportCache(getContext());
                }
                if (MarketAppDownloader.this.marketSupported) {
                    markDetailSupported = MarketAppDownloader.this.rawDownloader.isSupportCallBackTraceId();
                }
                LogTool.i(TAG, "MarketDownloadImpl: mSupport = " + MarketAppDownloader.this.marketSupported);
                // Install, replace and remove broadcasts go to packageChangedReceiver from here
                // on.
                registerPackageReceiver(context);
                Providers.getInstance(getContext()).getNetworkObserver()
                        .addListener(MarketAppDownloader.this.networkChangedListener);
            }
        });
    }
    // region MarketAppDownloader

    @Override
    @Nullable
    public Token getDownloadToken(String packageName) {
        // Holds only tokens fetched by retryWithToken; returns null until such a fetch succeeds
        // for the package.
        return downloadTokens.get(packageName);
    }

    @Override
    public void addDownloadObserver(Set<String> packageSet) {
        // Observers are used only with downloader type 2; for any other type this call does
        // nothing.
        if (marketDownloaderType != 2) {
            return;
        }
        Set<String> pkgSetTmp = new HashSet<>();
        for (String pkg : packageSet) {
            if (TextUtils.isEmpty(pkg)) {
                continue;
            }
            // Empty names and packages already synced are filtered out, so only new packages reach
            // rawDownloader.sync.
            if (observedPackages.contains(pkg)) {
                continue;
            }
            pkgSetTmp.add(pkg);
        }
        if (pkgSetTmp.isEmpty()) {
            return;
        }
        final Set<String> packages = pkgSetTmp;
        LogTool.i(TAG, "addDownloadObserver: " + packages);
        // Packages are marked observed before the sync is queued, so a concurrent call sees them
        // and does not queue a second sync.
        observedPackages.addAll(packages);
        // On the main thread the sync goes to the computation pool; on any other thread it runs
        // inline.
        dispatchRunnable(new Runnable() {
            @Override
            public void run() {
                rawDownloader.sync(packages);
            }
        });
    }

    @Override
    public void addDownloadListener(Downloader.DownloadListener listener) {
        // Adding a listener asynchronously attaches rawDownloadListener if it is not attached yet.
        super.addDownloadListener(listener);
        postRegisterDownloadListener();
    }

    @Override
    public void removeDownloadListener(Downloader.DownloadListener listener) {
        super.removeDownloadListener(listener);
        // Unregistration is deferred by 5 seconds and rechecked then, so a remove quickly followed
        // by an add leaves the raw listener attached.
        tryUnregisterMarketListener();
    }

    @Override
    public void addDownload(Request request, boolean reserveIfNoNetwork) {
        if (request == null) {
            return;
        }
        // Only stores the request and nothing starts here; startDownload calls this after
        // forwarding the request to the raw downloader.
        downloadStore.saveDownloadRequest(request, reserveIfNoNetwork);
    }

    @Override
    public void addDownloadObserver(String packageName) {
        Set<String> packageSet = new HashSet<>();
        packageSet.add(packageName);
        addDownloadObserver(packageSet);
    }

    @Override
    @Nullable
    public Request getDownloadRequest(String packageName) {
        // Looks in memory only; hasDownload passes true to allow the store's disk fallback.
        return getRequest(packageName, false);
    }

    @Override
    @Nullable
    public DownloadInfoImpl getDownloadInfo(String packageName) {
        if (packageName == null) {
            return null;
        }
        // Reading an info also registers the package for syncing, when the downloader type is 2.
        addDownloadObserver(packageName);
        return downloadStore.getDownloadInfo(packageName);
    }

    @Override
    public DownloadInfoImpl queryDownloadInfo(String packageName) {
        addDownloadObserver(packageName);
        return downloadStore.getDownloadInfoIncludingDisk(packageName, true);
    }

    @Override
    public boolean hasDownload(String packageName) {
        return getRequest(packageName, true) != null;
    }

    @Override
    public boolean hasDownloadInfo(String packageName) {
        DownloadInfoImpl info = getDownloadInfo(packageName);
        // A stored info in state 0 counts as no info here.
        return info != null && info.getState() != 0;
    }

    @Override
    public void needMarketDownloaderListener(boolean needMarketDownloaderListener) {
        // Only a change of value does anything; repeated calls with the same flag are ignored.
        if (marketListenerNeeded != needMarketDownloaderListener) {
            marketListenerNeeded = needMarketDownloaderListener;
            if (marketListenerNeeded) {
                postRegisterDownloadListener();
            } else {
                tryUnregisterMarketListener();
            }
        }
    }

    @Override
    public boolean isDownloadListenerRegistered() {
        return listenerRegistered.get();
    }

    @Override
    public boolean supportMarkDownload() {
        LogTool.i(TAG, "supportMarkDownload: " + marketSupported);
        // The platform-level market check and this downloader's support flag must both hold.
        return ActionUtilities.supportMarketApp() && marketSupported;
    }

    @Override
    public boolean supportMarkDetail() {
        LogTool.i(TAG, "supportMarkDetail: " + markDetailSupported);
        return markDetailSupported;
    }

    @Override
    public void onDownloadTrackChanged(DownloadTrackImpl track) {
        if (track == null) {
            return;
        }
        // Tracks reach listeners on the CallbackHandler thread, the same thread used for download
        // info changes.
        CallbackHandler.handler().post(new Runnable() {
            @Override
            public void run() {
                LogTool.i(TAG, "onDownloadTrackChanged: " + track);
                pushOnDownloadTrackChanged(track);
            }
        });
    }

    @Override
    public void onMarketDetailStarted() {
        LogTool.i(TAG, "onMarketDetailStarted: = " + marketSupported);
        rawDownloader.onMarketDetailStarted();
    }

    // endregion

    // region downloader

    @Override
    public void startDownload(final Request request, final boolean autoResumeIfNoNetwork) {
        LogTool.i(TAG, "startDownload: mSupport = " + marketSupported
                + ", reserve = " + autoResumeIfNoNetwork
                + ", request = " + request);
        if (request == null) {
            return;
        }
        // The reserve flag is written into the request's share data so that retryWithToken can
        // restart with the same value; it reads the flag back with a default of true.
        FeedUtilities.putObject(request.getShareData(), "reserve", autoResumeIfNoNetwork);
        final String packageName = request.getPackageName();
        // Read before the download starts. If the package has no prior info in a state other than
        // 0, it counts as new and stat 201 fires below.
        final boolean hasDownloadInfo = hasDownloadInfo(packageName);
        if (marketAuthToken) {
            String downloadToken = request.getDownloadToken();
            // The request's own token takes precedence and the configured token is the fallback.
            // Stat 109 fires only when both are empty, and the download still proceeds. Example:
            // empty request token with a non-empty configured token fires nothing.
            if (TextUtils.isEmpty(TextUtils.isEmpty(downloadToken) ? marketDownloadToken : downloadToken)) {
                statDownload(request, 109, null);
            }
        }
        // The package is marked pending in the global monitor before the raw start, which
        // runAfterSync may defer.
        GlobalDownloadMonitor.getInstance(context).addPendingKey(packageName);
        // If the raw listener is not attached yet, registration and the first sync run first and
        // the start happens later on the main thread; otherwise it runs now on the caller's
        // thread.
        runAfterSync(new Runnable() {
            @Override
            public void run() {
                rawDownloader.startDownload(request, autoResumeIfNoNetwork);
                addDownload(request, autoResumeIfNoNetwork);
                if (!hasDownloadInfo) {
                    statDownload(request, 201, null);
                }
                // Restore-app requests are not queued for automatic resumption while offline.
                if (!request.getUseRestoreApp()) {
                    reserveIfNoNetwork(packageName);
                }
            }
        });
    }

    @Override
    public void startDownload(Request request) {
        startDownload(request, false);
    }

    @Override
    public void resumeDownload(String packageName, final boolean autoResumeIfNoNetwork) {
        if (packageName == null) {
            return;
        }
        // The stored request is looked up asynchronously. If none is found, resume does nothing,
        // unlike pause and remove, which build a minimal request.
        downloadStore.queryDownloadRequest(packageName, new DownloadDataHelper.RequestCallback() {
            @Override
            public void onRequest(Request request) {
                if (request == null) {
                    return;
                }
                startDownload(request, autoResumeIfNoNetwork);
            }
        });
    }

    @Override
    public void resumeDownload(String packageName) {
        resumeDownload(packageName, false);
    }

    @Override
    public void pauseDownload(String packageName) {
        LogTool.i(TAG, "pauseDownload: mSupport = " + marketSupported
                + ", packageName = " + packageName);
        if (packageName == null) {
            return;
        }
        downloadStore.queryDownloadRequest(packageName, new DownloadDataHelper.RequestCallback() {
            @Override
            public void onRequest(Request request) {
                Request pauseRequest = request;
                if (request == null) {
                    // A bare request holding only the package name still lets the pause reach the
                    // raw downloader when no request was stored.
                    pauseRequest = new Request.Builder(packageName)
                            .setPackageName(packageName)
                            .build();
                }
                pauseDownload(pauseRequest);
            }
        });
    }

    @Override
    public void removeDownload(String packageName) {
        LogTool.i(TAG, "removeDownload: = " + marketSupported
                + ", packageName = " + packageName);
        if (packageName == null) {
            return;
        }
        downloadStore.queryDownloadRequest(packageName, new DownloadDataHelper.RequestCallback() {
            @Override
            public void onRequest(Request request) {
                Request removeRequest = request;
                if (request == null) {
                    // As in pauseDownload, a package without a stored request is still removed
                    // through a bare request.
                    removeRequest = new Request.Builder(packageName)
                            .setPackageName(packageName)
                            .build();
                }
                removeDownload(removeRequest);
            }
        });
    }

    @Override
    public void queryDownloadInfos(final Downloader.DownloadInfosCallback callback) {
        downloadStore.queryDownloadInfos(callback);
    }

    @Override
    public void pauseDownload(final Request request) {
        LogTool.i(TAG, "pauseDownload: mSupport = " + marketSupported
                + ", request = " + request);
        if (request == null) {
            return;
        }
        runAfterSync(new Runnable() {
            @Override
            public void run() {
                // The request is stored before pausing, so later info events for this package can
                // find it through getRequest.
                GlobalDownloadMonitor.getInstance(getContext()).addPendingKey(request.getPackageName());
                MarketAppDownloader.this.downloadStore.putRequest(request);
                MarketAppDownloader.this.rawDownloader.pauseDownload(request);
            }
        });
    }

    @Override
    public void removeDownload(final Request request) {
        LogTool.i(TAG, "removeDownload: mSupport = " + marketSupported
                + ", request = " + request);
        if (request == null) {
            return;
        }
        String packageName = request.getPackageName();
        if (TextUtils.isEmpty(packageName)) {
            return;
        }
        // The removal goes to the raw downloader at once, without waiting for registration. Local
        // state is cleared too: the offline reservation, the throttle baseline and the stored
        // info.
        rawDownloader.removeDownload(request);
        noNetworkReservePackages.remove(packageName);
        lastDownloadInfos.remove(packageName);
        // Listeners receive onDownloadInfoRemoved only when the store returns a removed info, and
        // the push is posted to CallbackHandler.
        downloadStore.removeDownloadInfo(packageName, new DownloadDataHelper.DownloadInfoCallback() {
            @Override
            public void onDownloadInfo(@NonNull DownloadInfoImpl info) {
                CallbackHandler.handler().post(new Runnable() {
                    @Override
                    public void run() {
                        pushOnDownloadInfoRemoved(info);
                    }
                });
            }
        });
    }

    /**
     * Package add and remove events reach listeners on the CallbackHandler thread.
     */
    private void postPackageChange(final String packageName, final boolean isUnInstall) {
        CallbackHandler.handler().post(new Runnable() {
            @Override
            public void run() {
                if (isUnInstall) {
                    pushOnPackageRemoved(packageName);
                } else {
                    pushOnPackageAdded(packageName);
                }
            }
        });
    }

    // endregion

    private Context getContext() {
        return context;
    }

    /**
     * Work that may block is kept off the main looper: on the main thread it goes to the
     * computation pool, and on any other thread it runs inline. Null input is ignored.
     */
    private void dispatchRunnable(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ThreadPoolTool.computation().execute(runnable);
        } else {
            runnable.run();
        }
    }

    /**
     * Support flags are refreshed first. The compareAndSet under registerLock then ensures
     * concurrent callers attach rawDownloadListener once and start only one initial sync.
     */
    private void registerDownloadListener() {
        synchronized (registerLock) {
            updateSupportCache();
            if (listenerRegistered.compareAndSet(false, true)) {
                LogTool.i(TAG, "MarketDownloadImpl: register download listener = support:" + marketSupported);
                rawDownloader.addDownloadListener(rawDownloadListener);
                syncDownloadInfos();
            }
        }
    }

    /**
     * After attaching, every stored download whose state is not 7, 3 or 5 is marked observed and
     * synced in a single call. Example: stored infos in states 2, 3 and 7 sync only the first
     * package. Empty package names are skipped.
     */
    private void syncDownloadInfos() {
        queryDownloadInfos(new Downloader.DownloadInfosCallback() {
            @Override
            public void onDownloadInfos(List<DownloadInfo> downloadInfos) {
                Set<String> packageSet = new HashSet<>();
                for (DownloadInfo info : downloadInfos) {
                    if (info.getState() != 7 && info.getState() != 3 && info.getState() != 5) {
                        String packageName = info.getPackageName();
                        LogTool.d(TAG, "syncDownloadInfo: packageName = " + packageName);
                        if (!TextUtils.isEmpty(packageName)) {
                            packageSet.add(packageName);
                        }
                    }
                }
                observedPackages.addAll(packageSet);
                rawDownloader.sync(packageSet);
            }
        });
    }

    /**
     * Runs before each registration and on every raw info event. Once support() returns true the
     * result is kept and not queried again. A null or false cache triggers a new query, whose
     * result is saved through putSupportCache and copied to marketSupported.
     */
    private void updateSupportCache() {
        synchronized (statusLock) {
            if (supportCache == null || !supportCache) {
                supportCache = rawDownloader.support();
                rawDownloader.putSupportCache(context, supportCache);
                marketSupported = supportCache;
                if (supportCache) {
                    markDetailSupported = rawDownloader.isSupportCallBackTraceId();
                }
            }
        }
    }

    /**
     * Runs 5 seconds later and detaches the raw listener only if, at that moment, no download
     * listener remains and no external need is set. Holding registerLock keeps it from
     * interleaving with a registration.
     */
    private void tryUnregisterMarketListener() {
        LogTool.d(TAG, "tryUnRegisterMarketListener");
        ThreadPoolTool.scheduleTask(new Runnable() {
            @Override
            public void run() {
                synchronized (registerLock) {
                    if (!isListenerEmpty()) {
                        LogTool.d(TAG, "has listener, cannot unRegisterMarketListener");
                        return;
                    }
                    if (marketListenerNeeded) {
                        LogTool.d(TAG, "external need market listener, cannot unRegisterMarketListener");
                        return;
                    }
                    if (listenerRegistered.compareAndSet(true, false)) {
                        rawDownloader.removeDownloadListener(rawDownloadListener);
                    }
                }
            }
        }, 5, TimeUnit.SECONDS);
    }

    /**
     * Registration may call into the raw downloader, so it runs on the computation pool instead of
     * the caller's thread.
     */
    private void postRegisterDownloadListener() {
        ThreadPoolTool.computation().execute(new Runnable() {
            @Override
            public void run() {
                registerDownloadListener();
            }
        });
    }

    /**
     * Ensures the raw listener is attached, and its initial sync issued, before the runnable's
     * operation reaches the raw downloader. The deferred path always ends on the main thread and
     * the direct path runs on the caller's thread, so the runnable must work on either.
     */
    private void runAfterSync(@NonNull final Runnable runnable) {
        if (!listenerRegistered.get()) {
            ThreadPoolTool.computation().execute(new Runnable() {
                @Override
                public void run() {
                    registerDownloadListener();
                    mainHandler.post(runnable);
                }
            });
        } else {
            runnable.run();
        }
    }

    /**
     * When already on the CallbackHandler looper the runnable runs inline, keeping its pushes in
     * order with the caller's work; otherwise it is posted.
     */
    private void runOnCallbackHandler(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        if (Looper.myLooper() != CallbackHandler.handler().getLooper()) {
            CallbackHandler.handler().post(runnable);
        } else {
            runnable.run();
        }
    }

    /**
     * The connectivity check runs on the CallbackHandler thread. A package is queued only if the
     * network is unavailable at that moment, and networkChangedListener later resumes it with
     * reserve set to true.
     */
    private void reserveIfNoNetwork(final String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return;
        }
        CallbackHandler.handler().post(new Runnable() {
            @Override
            public void run() {
                if (!FeedUtilities.isNetworkAvailable(getContext())) {
                    LogTool.i(TAG, "addNoNetworkReservePackage: !isNetworkAvailable"
                            + " packageName = " + packageName);
                    noNetworkReservePackages.add(packageName);
                }
            }
        });
    }

    private void onPackageAdded(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return;
        }
        // getDownloadInfo also registers the package as observed; only a stored info in state 6
        // leads to a sync.
        DownloadInfoImpl info = getDownloadInfo(packageName);
        if (info == null || info.getState() != 6) {
            return;
        }
        LogTool.d(TAG, "onPackageAdded: sync packageName = " + packageName);
        // The sync is posted to CallbackHandler with a 500 ms delay instead of running at once.
        CallbackHandler.handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Set<String> packageSet = new HashSet<>();
                packageSet.add(packageName);
                rawDownloader.sync(packageSet);
            }
        }, 500);
    }

    /**
     * Returns true and records the info as the new baseline when there is no baseline, the state
     * changed, progress moved by more than 3, or at least 2000 ms passed. Example: baseline
     * progress 10 at time 0 and the same state; progress 13 at 1500 ms returns false, and progress
     * 14 returns true. Without network permission it returns false and leaves the baseline
     * unchanged. In this class the result only decides whether the change is logged.
     */
    private boolean shouldPushDownloadInfo(DownloadInfoImpl downloadInfo) {
        if (downloadInfo == null) {
            return false;
        }
        if (!isNetworkPermit()) {
            return false;
        }
        boolean shouldPush = false;
        String packageName = downloadInfo.getPackageName();
        DownloadInfoImpl lastDownloadInfo = lastDownloadInfos.get(packageName);

        if (lastDownloadInfo == null
                || lastDownloadInfo.getState() != downloadInfo.getState()
                // 两个刷新值差大于 3%
                || Math.abs(downloadInfo.getProgress() - lastDownloadInfo.getProgress()) > 3
                // 时间坎常量
                || downloadInfo.getTimeMillis() - lastDownloadInfo.getTimeMillis() >= 2000) {
            shouldPush = true;
        }
        if (shouldPush) {
            lastDownloadInfos.put(packageName, downloadInfo);
        }
        return shouldPush;
    }

    private void registerPackageReceiver(Context context) {
        // Install, replace and remove actions are all matched, and only for intents whose data URI
        // uses the package scheme.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.PACKAGE_ADDED");
        intentFilter.addAction("android.intent.action.PACKAGE_REPLACED");
        intentFilter.addAction("android.intent.action.PACKAGE_REMOVED");
        intentFilter.addDataScheme("package");
        context.registerReceiver(packageChangedReceiver, intentFilter);
    }

    /**
     * Builds a query-string style message from the request fields and the current support flag,
     * then fires a forced report with the given code. A null request produces a stat with a null
     * message, trace id and ad, and the type "false".
     */
    private void statDownload(@Nullable Request request, int code, String msg) {
        String statMsg = null;
        if (request != null) {
            statMsg = "pkgName=" + request.getPackageName()
                    + "&module=" + request.getDownPos()
                    + "&cpd=" + request.getCpd()
                    + "&channel=" + request.getChannel()
                    + "&tk_con=" + request.getTkCon()
                    + "&tk_ref=" + request.getTkRef()
                    + "&traceId=" + request.getTraceId()
                    + "&support=" + marketSupported;
        }
        Stat.newStat(context, code)
                .putTraceId(request != null ? String.valueOf(request.getTraceId()) : null)
                .putStatMsg(statMsg)
                .putStatCode(msg)
                .setReportForce(true)
                .putStatType(String.valueOf(request != null ? request.getUseRestoreApp() : false))
                .setFeedNativeAd(request != null ? request.getNativeAd() : null)
                .fire();
    }

    @Nullable
    public Request getRequest(final String packageName, boolean fromDiskIfAbsent) {
        if (packageName == null) {
            return null;
        }
        Request request = downloadStore.getDownloadRequest(packageName, fromDiskIfAbsent);
        return request;
    }

    // region DownloadListener
    private void handleDownloadInfoChange(DownloadInfoImpl downloadInfo) {
        // Handles every raw progress event: it adjusts the reported state, fires stats and may
        // replace the event with a token retry. It then stores a rebuilt info and pushes it to
        // listeners together with the previously stored info.
        if (downloadInfo == null) {
            return;
        }
        LogTool.i(TAG, "handleChange: info = " + downloadInfo);
        String packageName = downloadInfo.getPackageName();
        int state = downloadInfo.getState();

        // The lookup may hit disk. The request can be null, and every later use of request checks
        // for that.
        Request request = getRequest(packageName, true);
        FeedNativeAd feedNativeAd = null;
        if (request != null) {
            feedNativeAd = request.getNativeAd();
        }

        // Read before the new info is stored below, so pushPendingIfNeed and listeners compare
        // against the previous value. This call also registers the package as observed.
        DownloadInfoImpl prevDownloadInfo = getDownloadInfo(packageName);

        DownloadInfoImpl.RestoreAppInfo restoreAppInfo;
        // Restore-app results skip the token retry, the offline bookkeeping and stat 113.
        if ((restoreAppInfo = downloadInfo.getRestoreAppInfo()) != null && restoreAppInfo.useRestoreApp) {
            // 统计免下载结果
            if (state == 9 || state == 7) {
                StatUtils.statRestoreAppResult(context, feedNativeAd, new StatUtils.RestoreAppStateInfo.Builder()
                        .setCode(restoreAppInfo.errorCode)
                        .setMsg(restoreAppInfo.errorMsg)
                        .setPkgName(packageName)
                        .setCostTime(restoreAppInfo.costTime)
                        .build());
            }

            // 免下载失败-保存dcs失败点，并toast提示
            if (state == 9) {
                RestoreAppHelper.getInstance(context).putRestoreAppFailed(packageName, restoreAppInfo.errorCode);
                Providers.getInstance(context).getToastProvider()
                        .showToast(context, "网络波动，建议点击重试", Toast.LENGTH_SHORT);
                // The failure is recorded first, then state 9 is republished as 0, so listeners
                // see 0 instead of 9.
                state = 0;
            }
            // 免下载成功-不做任何提示，实际上对免下载无变化
        } else {
            // Error code 2 drops any cached token and tries to fetch a new one and replay the
            // original operation. If a fetch starts, this event is dropped and the replayed
            // operation produces fresh events. If the fetch fails, the runnable handles this same
            // info again. The counter in the request's share data limits fetching to one attempt
            // per request, after which the toast is shown.
            if (request != null && downloadInfo.getErrorCode() == 2) {
                downloadTokens.remove(packageName);
                if (retryWithToken(request, new Runnable() {
                    @Override
                    public void run() {
                        handleDownloadInfoChange(downloadInfo);
                    }
                }, downloadInfo.getOperator())) {
                    return;
                }
                Providers.getInstance(context).getToastProvider().showToast(context,
                        "下载失败，请稍后重试。", Toast.LENGTH_SHORT);
            }

            if (state == 5) {
                // hasDownloadInfo reads the store before this event is saved, so stat 16 fires
                // only when no prior info exists in a state other than 0.
                if (!hasDownloadInfo(packageName)) {
                    String statMsg = "pkgName=" + packageName
                            + "&status=8"
                            + "&percent=" + downloadInfo.getProgress()
                            + "&totalLength=" + downloadInfo.getTotalLength()
                            + "&speed=" + downloadInfo.getSpeed()
                            + "&errorCode=" + downloadInfo.getExtraMsg();
                    String traceId = request != null ? request.getTraceId() : null;
                    Stat.newStat(context, 16)
                            .putTraceId(String.valueOf(traceId))
                            .putStatMsg(statMsg)
                            .setFeedNativeAd(request != null ? request.getNativeAd() : null)
                            .putStatCode(downloadInfo.getExtraMsg())
                            .setReportForce(true)
                            .fire();
                }
            } else if (state == 3) {
                // State 3 with error code 1 queues the package for automatic resumption if the
                // network is down.
                if (downloadInfo.getErrorCode() == 1) {
                    reserveIfNoNetwork(packageName);
                }
            } else if (state == 0) {
                // A state-0 report for a package waiting on the network is republished as state 8.
                if (noNetworkReservePackages.contains(packageName)) {
                    state = 8;
                }
            } else {
                // Any state other than 5, 3 and 0 clears the offline reservation.
                noNetworkReservePackages.remove(packageName);
            }

            // Fires stat 113 once per package on its first event outside the restore-app branch;
            // the package name is passed as the stat code.
            if (!TextUtils.isEmpty(packageName) && !reportedPackages.contains(packageName)) {
                reportedPackages.add(packageName);
                statDownload(request, 113, packageName);
            }
        }

        final int finalState = state;
        final FeedNativeAd finalFeedNativeAd = feedNativeAd;
        final Request finalRequest = request;
        // The info that is stored and pushed is rebuilt from the adjusted state and selected
        // fields of the event, with the request attached.
        DownloadInfoImpl finalDownloadInfo = new DownloadInfoImpl(packageName, finalState
                , downloadInfo.getProgress(), downloadInfo.getTotalLength()
                , downloadInfo.getSpeed(), downloadInfo.getClientTraceId(), 0, null
                , finalRequest);
        downloadStore.putDownloadInfo(finalDownloadInfo);

        if (shouldPushDownloadInfo(finalDownloadInfo)) {
            LogTool.i(TAG, "onDownloadInfoChanged: lastDownloadInfo = " + prevDownloadInfo
                    + ", downloadInfo = " + finalDownloadInfo);
        }
        final DownloadInfoImpl lastDownloadInfo = prevDownloadInfo;
        // Listeners receive the event on the CallbackHandler thread. If a synthetic pending event
        // was pushed first, the real event names it as its previous info, so the chain of previous
        // infos passes through it.
        runOnCallbackHandler(new Runnable() {
            @Override
            public void run() {
                DownloadInfoImpl pending = pushPendingIfNeed(lastDownloadInfo, finalDownloadInfo);
                pushOnDownloadInfoChanged(finalDownloadInfo.newBuilder()
                        .setLastDownloadInfo(pending == null ? lastDownloadInfo : pending)
                        .build());
                com.ixtavio.feed.api.params.DownloadListener listener = MarketAppDownloader.this.downloadListener;
                // The external listener is notified only when a stored request exists for the
                // package.
                if (listener != null && finalRequest != null) {
                    listener.onDownloadChanged(getContext(), finalDownloadInfo, finalFeedNativeAd, null);
                }
            }
        });
    }

    /**
     * Allows one token fetch per request, counted under token_retry_count in its share data.
     * Returns false once the count is 1 or more, and true when a fetch was started. On success the
     * token is cached and a copy of the request carrying it is replayed by operator: 2 pauses, 3
     * removes, and any other value starts with the stored reserve flag, defaulting to true. On
     * error the given runnable runs, if there is one.
     */
    private boolean retryWithToken(@NonNull Request request, @Nullable Runnable runnable
            , int operator) {
        LogTool.iArray(TAG, "requestTokenAndOperatorDownload: request = ", request
                , ", operator = ", operator);
        JSONObject shareData = request.getShareData();
        int retry = shareData.optInt("token_retry_count", 0);
        if (retry >= 1) {
            return false;
        }
        final String packageName = request.getPackageName();
        FeedUtilities.putObject(shareData, "token_retry_count", retry + 1);
        InitConfigs initConfigs = Providers.getInstance(context).getInitConfigs();
        MarketTokenRequester.requestToken(context, request.getNativeAd()
                , new MarketTokenRequester.TokenRequest.Builder()
                        .setPackageName(packageName)
                        .setSystemId(initConfigs.systemId)
                        .setAppSecret(initConfigs.openPlatformAppSecret)
                        .build(), new MarketTokenRequester.TokenCallback() {
            @Override
            public void onTokenLoad(@NonNull String token) {
                downloadTokens.put(packageName, new AppDownloader.Token.Builder()
                        .setPackageName(packageName)
                        .setToken(token)
                        .setLoadedTime(System.currentTimeMillis())
                        .build());
                Request tokenRequest = new Request.Builder(request.getDownloadKey())
                        .setPackageName(packageName)
                        .setDownPos(request.getDownPos())
                        .setCpd(request.getCpd())
                        .setChannel(request.getChannel())
                        .setTraceId(request.getTraceId())
                        .setTkCon(request.getTkCon())
                        .setTkRef(request.getTkRef())

                        .setDownloadToken(token)
                        .setNativeAd(request.getNativeAd())
                        .setShareData(request.getShareData())
                        .build();
                switch (operator) {
                    case 2:
                        pauseDownload(tokenRequest);
                        break;
                    case 3:
                        removeDownload(tokenRequest);
                        break;
                    default:
                        startDownload(tokenRequest, request.getShareData().optBoolean("reserve", true));
                        break;
                }
            }

            @Override
            public void onError(int errnum, @Nullable String msg) {
                if (runnable != null) {
                    runnable.run();
                }
            }
        });
        return true;
    }

    /**
     * Pushes a synthetic state-1 event before the real one when a download goes from nothing (no
     * previous info, or previous state 0) to a state other than 0, 1 or 8. Example: previous null
     * and current state 2 pushes a state-1 copy and returns it; previous state 2, or current state
     * 1, returns null and pushes nothing. It is called from runOnCallbackHandler, so it runs on
     * the CallbackHandler thread.
     */
    @Nullable
    private DownloadInfoImpl pushPendingIfNeed(@Nullable DownloadInfoImpl lastDownloadInfo
            , @NonNull DownloadInfoImpl downloadInfo) {
        int currState = downloadInfo.getState();
        if (
                (lastDownloadInfo != null && lastDownloadInfo.getState() != 0)
                        || (currState == 0)
                        || (currState == 1)
                        || (currState == 8)) {
            return null;
        }
        DownloadInfoImpl pendingDownloadInfo = downloadInfo.newBuilder()
                .setState(1)
                .setLastDownloadInfo(lastDownloadInfo)
                .build();
        LogTool.i(TAG, "pushOnDownloadPendingIfNeed: pendingDownloadInfo = " + pendingDownloadInfo);
        pushOnDownloadInfoChanged(pendingDownloadInfo);
        return pendingDownloadInfo;
    }

    private boolean isNetworkPermit() {
        return Providers.getInstance(context).isNetworkPermit();
    }
    // endregion

    // region static methods

    private static void runInBackground(MarketAppDownloader instance, Runnable runnable) {
        // These static bridges are used by the listener and receiver fields below; each one only
        // forwards to the matching instance method.
        instance.dispatchRunnable(runnable);
    }

    private static Context getContext(MarketAppDownloader instance) {
        return instance.getContext();
    }

    private static void pushPackageChange(MarketAppDownloader instance, String packageName, boolean uninstall) {
        instance.postPackageChange(packageName, uninstall);
    }

    private static void pushDownloadInfoReceived(MarketAppDownloader instance, DownloadInfoImpl downloadInfo) {
        instance.pushOnDownloadInfoReceived(downloadInfo);
    }

    private static void updateSupport(MarketAppDownloader instance) {
        instance.updateSupportCache();
    }

    private static void handleDownloadInfoChange(MarketAppDownloader instance, DownloadInfoImpl downloadInfo) {
        instance.handleDownloadInfoChange(downloadInfo);
    }

    /**
     * Copies the market fields of InitConfigs into the raw downloader's configs. The auto-delete
     * flag is set only when it is configured, mapping true and false to the builder's two
     * constants; otherwise the builder's default applies.
     */
    public static MarketRawDownloader.MarketDownloadConfigs buildMarketConfigs(InitConfigs initConfigs) {
        MarketRawDownloader.MarketDownloadConfigs.Builder configBuilder = new MarketRawDownloader.MarketDownloadConfigs.Builder()
                .setMarketDownloaderType(initConfigs.marketDownloaderType)
                .setSecret(initConfigs.marketSecret)
                .setKey(initConfigs.marketKey)
                .setIsolatedDownload(initConfigs.marketIsolatedDownload)
                .setAuthToken(initConfigs.marketAuthToken)
                .setDownloadToken(initConfigs.marketDownloadToken)
                .setMaxCount(initConfigs.marketMaxCount)
                .setSaveDir(initConfigs.marketSaveDir)
                .setBasePkg(initConfigs.marketBasePkg);
        if (initConfigs.marketAutoDelApk != null) {
            configBuilder.setAutoDelApk(initConfigs.marketAutoDelApk
                    ? MarketRawDownloader.MarketDownloadConfigs.Builder.AUTO_DEL_APK_TRUE
                    : MarketRawDownloader.MarketDownloadConfigs.Builder.AUTO_DEL_APK_FALSE);
        }
        return configBuilder.build();
    }
    // endregion static methods

    private static final Object registerLock = new Object();

    private static final String TAG = "MarketAppDownloader";
    /**
     * The broadcast is handled on the computation pool. The package name is the URI's
     * scheme-specific part. Installs and replacements first go through onPackageAdded, and every
     * event is then forwarded with isUnInstall true only for removals.
     */
    private final BroadcastReceiver packageChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, final Intent intent) {
            if (intent == null) {
                return;
            }
            ThreadPoolTool.computation().execute(new Runnable() {
                @Override
                public void run() {
                    String action = intent.getAction();
                    Uri uri = intent.getData();
                    if (action == null || uri == null) {
                        return;
                    }
                    String packageName = uri.getSchemeSpecificPart();
                    LogTool.i(TAG, "mPackageChangedReceiver: packageName = " + packageName + ", action = " + action);
                    boolean isUnInstall = "android.intent.action.PACKAGE_REMOVED".equals(action);
                    if (!isUnInstall) {
                        onPackageAdded(packageName);
                    }
                    pushPackageChange(MarketAppDownloader.this, packageName, isUnInstall);
                }
            });
        }
    };
    /**
     * Entry point for raw progress events. Support flags are refreshed on the delivering thread
     * first, then the event is handled through dispatchRunnable, inline unless it arrived on the
     * main looper. Events that are not DownloadInfoImpl are ignored; the rest are first announced
     * unchanged through pushOnDownloadInfoReceived and then processed.
     */
    private final RawDownloadListener rawDownloadListener = new RawDownloadListener() {
        @Override
        public void onDownloadInfoChanged(@NonNull final DownloadInfo downloadInfo) {
            updateSupport(MarketAppDownloader.this);
            runInBackground(MarketAppDownloader.this, new Runnable() {
                @Override
                public void run() {
                    if (!(downloadInfo instanceof DownloadInfoImpl)) {
                        return;
                    }
                    DownloadInfoImpl downloadInfoImpl = (DownloadInfoImpl) downloadInfo;
                    pushDownloadInfoReceived(MarketAppDownloader.this, downloadInfoImpl);
                    handleDownloadInfoChange(MarketAppDownloader.this, downloadInfoImpl);
                }
            });
        }
    };
    /**
     * On the CallbackHandler thread, resumes every reserved package once the network is available
     * and permitted. The set is copied and cleared before resuming, so packages that
     * reserveIfNoNetwork adds again during these resumes are kept for the next change.
     */
    private final NetworkObserver2.NetworkChangeListener networkChangedListener = new NetworkObserver2.NetworkChangeListener() {
        @Override
        public void onNetworkChanged() {
            CallbackHandler.handler().post(new Runnable() {
                @Override
                public void run() {
                    if (MarketAppDownloader.this.noNetworkReservePackages.isEmpty()) {
                        return;
                    }
                    if (!FeedUtilities.isNetworkAvailable(getContext(MarketAppDownloader.this))) {
                        return;
                    }
                    if (!Providers.getInstance(getContext(MarketAppDownloader.this)).isNetworkPermit()) {
                        LogTool.d(TAG, "mNetworkChangedListener: !isNetworkPermit");
                        return;
                    }
                    Set<String> packageSet = new HashSet<>(MarketAppDownloader.this.noNetworkReservePackages);
                    MarketAppDownloader.this.noNetworkReservePackages.clear();
                    for (String packageName : packageSet) {
                        LogTool.i(TAG, "mNetworkChangedListener: resumeDownload packageName = " + packageName);
                        resumeDownload(packageName, true);
                    }
                }
            });
        }
    };
}
