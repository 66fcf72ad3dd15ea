/*
 * Follows app downloads started from native ads, from download start through install, and sends a
 * statistics report at each stage. When a market detail page is opened, the ad is stored in
 * nativeAds under its client trace id. monitors holds one record per package name with the ad, the
 * report extras and the last state handled. A single AppDownloader listener, added lazily by the
 * entry points, turns download state changes into reports. It is removed once every key in
 * pendingKeys has reached state 7. If a state change arrives for a package with no record but with
 * a stored ad, it is treated as a download started from the market detail page: this creates the
 * record and queues a download request.
 */
package com.ixtavio.ca.core.monitor;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ixtavio.ca.core.innerapi.provider.AppDownloader;
import com.ixtavio.ca.core.innerapi.provider.DownloadInfoImpl;
import com.ixtavio.ca.core.innerapi.provider.Providers;
import com.ixtavio.ca.core.innerapi.utils.ActionUtilities;
import com.ixtavio.ca.core.innerapi.utils.Stat;
import com.ixtavio.ca.core.utils.StatMonitorUtilities;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.cmn.third.mkdl.api.MarketDLTool;
import com.ixtavio.feed.api.params.DownloadInfo;
import com.ixtavio.feed.nativead.impl.ExtraInfoImpl;
import com.ixtavio.feed.nativead.impl.FeedNativeAdImpl;
import com.ixtavio.feed.nativead.impl.StatisticMonitorImpl;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class GlobalDownloadMonitor {
    private static final String TAG = "GlobalDownloadMonitor";
    /**
     * Keyed by package name. A record is replaced by each startDownload and removed once install
     * completion is reported.
     */
    private final Map<String, MonitorRecord> monitors = new ConcurrentHashMap<>();
    /**
     * Keyed by client trace id or package name, and filled only through onMarketDetailStarted.
     */
    private final Map<String, FeedNativeAdImpl> nativeAds = new ConcurrentHashMap<>();
    /**
     * Keys still waiting for state 7. When the set becomes empty, the download listener is
     * removed.
     */
    private final Set<String> pendingKeys = Collections.synchronizedSet(new HashSet<String>());
    /**
     * Makes adding and removing the download listener each happen once per cycle, even when
     * several entry points call register.
     */
    private final AtomicBoolean listenerRegistered = new AtomicBoolean(false);

    private final Context appContext;
    private final AppDownloader appDownloader;

    private final AppDownloader.AppDownloadListener downloadListener = new AppDownloader.AppDownloadListener() {
        @Override
        public void onPackageAdded(String packageName) {
            // Only packages with a record report install completion. Removing the record
            // afterwards means a second add of the same package reports nothing.
            MonitorRecord monitor = monitors.get(packageName);
            if (monitor == null) {
                return;
            }
            StatMonitorUtilities.reportInstallComplete(appContext, monitor.nativeAd, monitor.extras);
            monitors.remove(packageName);
        }

        @Override
        public void onPackageRemoved(String packageName) {

        }

        @Override
        public void onDownloadInfoReceived(@NonNull DownloadInfo downloadInfo) {
            String packageName = downloadInfo.getPackageName();
            String clientTraceId = null;
            if (downloadInfo instanceof DownloadInfoImpl) {
                clientTraceId = ((DownloadInfoImpl) downloadInfo).getClientTraceId();
            }
            // Events that are not a DownloadInfoImpl carry no trace id and are ignored here.
            if (TextUtils.isEmpty(clientTraceId) || TextUtils.isEmpty(packageName)) {
                return;
            }
            FeedNativeAdImpl nativeAd = nativeAds.get(clientTraceId);
            if (nativeAd == null) {
                return;
            }
            // A request is queued only if the downloader has nothing for this package yet, so
            // repeated events do not queue duplicates.
            if (appDownloader.getDownloadInfo(packageName) == null) {
                LogTool.i(TAG, "onDownloadInfoReceived: addDownload " + downloadInfo);
                appDownloader.addDownload(buildRequest(packageName, nativeAd), false);
            }
        }

        @Override
        public void onDownloadInfoChanged(@NonNull DownloadInfo downloadInfo) {
            String packageName = downloadInfo.getPackageName();
            int state = downloadInfo.getState();
            String clientTraceId = null;
            if (downloadInfo instanceof DownloadInfoImpl) {
                clientTraceId = ((DownloadInfoImpl) downloadInfo).getClientTraceId();
            }
            MonitorRecord monitor = monitors.get(packageName);
            LogTool.d(TAG, "onDownloadInfoChanged: packageName = " + packageName +
                    ", clientTraceId = " + clientTraceId + ", downloadMonitor = " + monitor);
            // The pending key may have been either the package name or the trace id, so both are
            // cleared. This runs before the record lookup, so it also happens for packages that
            // have no record.
            if (state == 7) {
                if (!TextUtils.isEmpty(packageName)) {
                    pendingKeys.remove(packageName);
                }
                if (!TextUtils.isEmpty(clientTraceId)) {
                    pendingKeys.remove(clientTraceId);
                }
                if (pendingKeys.size() == 0) {
                    unregisterDownloadListener();
                }
            }

            // Example: the first event for a package comes with state 4. maybeMarketDetailDownload
            // finds the ad, startDownload creates a record with state 0, and the method returns
            // without reporting. The next state-4 event then differs from 0 and reports download
            // complete.
            if (monitor == null && state != 0 && state != 7) {
                // 下载之前，market 详情
                if (maybeMarketDetailDownload(packageName, clientTraceId)) {
                    return;
                }
            }

            // A repeated state is ignored, so each stage is reported once per change.
            if (monitor == null || monitor.state == state) {
                return;
            }
            monitor.state = state;
            switch (state) {
                case 4:
                    StatMonitorUtilities.reportDlComplete(appContext, monitor.nativeAd, monitor.extras);
                    break;
                case 6:
                    StatMonitorUtilities.reportInstallStart(appContext, monitor.nativeAd, monitor.extras);
                    break;
                case 7:
                    StatMonitorUtilities.reportInstallComplete(appContext, monitor.nativeAd, monitor.extras);
                    // The ad may be stored under either key, so both are removed along with the
                    // record.
                    monitors.remove(packageName);
                    nativeAds.remove(packageName);
                    if (!TextUtils.isEmpty(clientTraceId)) {
                        nativeAds.remove(clientTraceId);
                    }
                    break;
            }
        }

        @Override
        public void onDownloadInfoRemoved(@NonNull DownloadInfo downloadInfo) {

        }
    };

    /**
     * state starts at 0 from startDownload and then holds the last state handled in
     * onDownloadInfoChanged.
     */
    public static class MonitorRecord {
        @NonNull
        public final FeedNativeAdImpl nativeAd;
        public final Map<String, String> extras;
        public int state;

        public MonitorRecord(@NonNull FeedNativeAdImpl nativeAd, Map<String, String> extras, int state) {
            this.nativeAd = nativeAd;
            this.extras = extras;
            this.state = state;
        }
    }

    /**
     * Copies the ad's extra info into a download request. The package name is used both as the
     * builder argument and as the package name.
     */
    @NonNull
    private static AppDownloader.Request buildRequest(String packageName, @NonNull FeedNativeAdImpl nativeAd) {
        ExtraInfoImpl extraInfo = nativeAd.getExtraInfo();
        return new AppDownloader.Request.Builder(packageName)
                .setPackageName(packageName)
                .setChannel(extraInfo.getChannel())
                .setTraceId(extraInfo.getTraceId())
                .setTkCon(extraInfo.getTkCon())
                .setTkRef(extraInfo.getTkRef())
                .setCpd(extraInfo.getMarketCpd())
                .setDownPos(extraInfo.getMarketModule())
                .setNativeAd(nativeAd)
                .build();
    }

    private GlobalDownloadMonitor(Context appContext) {
        // Only the application context is kept, so the singleton never holds an activity.
        this.appContext = appContext.getApplicationContext();
        this.appDownloader = Providers.getInstance(appContext).getAppDownloader();
    }

    private static volatile GlobalDownloadMonitor instance;

    /**
     * Double-checked locking on the volatile field creates the instance once. Only the first
     * caller's context is used; later arguments are ignored.
     */
    public static GlobalDownloadMonitor getInstance(Context appContext) {
        if (instance == null) {
            synchronized (GlobalDownloadMonitor.class) {
                if (instance == null) {
                    instance = new GlobalDownloadMonitor(appContext);
                }
            }
        }
        return instance;
    }

    public boolean hasNativeAd(String key) {
        return !TextUtils.isEmpty(key) && nativeAds.get(key) != null;
    }

    /**
     * Looks the ad up by trace id first, then by package name. It returns true whenever an ad is
     * found, whether or not a start report was sent, and the caller then skips the rest of that
     * event.
     */
    private boolean maybeMarketDetailDownload(String packageName, String clientTraceId) {
        FeedNativeAdImpl nativeAd = null;
        if (!TextUtils.isEmpty(clientTraceId)) {
            nativeAd = nativeAds.get(clientTraceId);
        }
        if (nativeAd == null && !TextUtils.isEmpty(packageName)) {
            nativeAd = nativeAds.get(packageName);
        }
        if (nativeAd == null) {
            return false;
        }
        LogTool.i(TAG, "maybeMarketDetailDownload: packageName = " + packageName + ", clientTraceId = " + clientTraceId);
        // The placeholders get the same values that the extras below give to position, result and
        // page.
        StatMonitorUtilities.UrlReplacer replacer = new StatMonitorUtilities.UrlReplacer() {
            @Override
            public String replace(String url) {
                if (!TextUtils.isEmpty(url)) {
                    url = url.replace("$cp$", "2").replace("$cr$", "5");
                    url = url.replace("$pg$", "3");
                }
                return url;
            }
        };
        Map<String, String> extras = new HashMap<>();
        extras.put("position", "2");
        extras.put("result", "5");
        extras.put("page", "3");
        // Besides reporting, startDownload puts a fresh record at state 0 for this package.
        boolean result = startDownload(packageName, nativeAd, extras, replacer);
        ExtraInfoImpl extraInfo = nativeAd.getExtraInfo();
        appDownloader.addDownload(buildRequest(packageName, nativeAd), false);
        ActionUtilities.onDownloadTrackChanged(appDownloader, packageName, nativeAd);
        // Stat 204 is sent only when startDownload actually reported a download start.
        if (result) {
            Stat.newStat(appContext, 204)
                    .putStatMsg(Stat.newStatMsgObject()
                            .put("packageName", packageName)
                            .put("marketModule", extraInfo.getMarketModule())
                            .getStatMsg())
                    .setFeedNativeAd(nativeAd)
                    .fire();
        }
        return true;
    }

    /**
     * The page opens only when market detail is supported and both the URL and the trace id are
     * non-empty. It uses the current activity if there is one, otherwise the application context.
     * The listener is registered even when the page fails to open.
     */
    public boolean startMarketDetail(String marketUrl, FeedNativeAdImpl nativeAd) {
        boolean supportMarketDetail = Providers.getInstance(appContext).getSupports().isMarketDetailSupported();
        String clientTraceId = null;
        if (nativeAd != null) {
            clientTraceId = nativeAd.getAction().getClientTraceId();
        }
        boolean result = false;
        if (supportMarketDetail && !TextUtils.isEmpty(marketUrl) && !TextUtils.isEmpty(clientTraceId)) {
            Context domainContext = Providers.getInstance(appContext).getActivityHolder().getActivity();
            if (domainContext == null) {
                domainContext = appContext;
            }
            result = MarketDLTool.launchDownloadPage(domainContext, marketUrl);
        }
        registerDownloadListener();
        if (result) {
            // On success the ad is stored under its trace id, which later download events use to
            // find it.
            onMarketDetailStarted(clientTraceId, nativeAd);
        }
        LogTool.i(TAG, "startMarketDetail: started = " + result + ", supportMarketDetail = " + supportMarketDetail
                + ", marketUrl = " + marketUrl + ", clientTraceId = " + clientTraceId);
        return result;
    }

    /**
     * Needs a non-empty key and an ad. The key is added as pending so the listener stays
     * registered until that key reaches state 7.
     */
    public void onMarketDetailStarted(String key, FeedNativeAdImpl nativeAd) {
        LogTool.i(TAG, "onMarketDetailStarted: key = " + key + ", feedNativeAd = " + (nativeAd == null ? "null" : nativeAd.toSimpleString()));
        if (!TextUtils.isEmpty(key) && nativeAd != null) {
            registerDownloadListener();
            addPendingKey(key);
            nativeAds.put(key, nativeAd);
            appDownloader.onMarketDetailStarted();
        }
    }

    public void addPendingKey(String key) {
        if (!TextUtils.isEmpty(key)) {
            pendingKeys.add(key);
            registerDownloadListener();
        }
    }

    /**
     * Returns true only if the download-start report is sent by this call. That requires a
     * download-start monitor on the ad that has not been sent yet. The record is stored even when
     * nothing is reported, and it replaces any earlier record for the package, resetting its state
     * to 0.
     */
    public boolean startDownload(String packageName, FeedNativeAdImpl nativeAd, Map<String, String> extras, StatMonitorUtilities.UrlReplacer replaceListener) {
        LogTool.i(TAG, "onDownloadStart: packageName = " + packageName + ", feedNativeAd = " + (nativeAd == null ? "null" : nativeAd.toSimpleString())
                + ", extra = " + extras + ", replaceListener = " + replaceListener);

        if (packageName == null || nativeAd == null) {
            return false;
        }
        monitors.put(packageName, new MonitorRecord(nativeAd, extras, 0));
        StatisticMonitorImpl monitor = nativeAd.getMonitors().getDownloadStart();
        if (monitor != null && !monitor.isSent()) {
            StatMonitorUtilities.reportDlStart(appContext, nativeAd, extras, replaceListener);
            return true;
        }
        return false;
    }

    private void registerDownloadListener() {
        // Only the call that flips the flag from false to true adds the listener.
        if (listenerRegistered.compareAndSet(false, true)) {
            LogTool.i(TAG, "register download listener");
            appDownloader.addDownloadListener(downloadListener);
        }
    }

    private void unregisterDownloadListener() {
        // Only the call that flips the flag back to false removes the listener, so a later
        // register adds it again.
        if (listenerRegistered.compareAndSet(true, false)) {
            LogTool.i(TAG, "register download listener");
            appDownloader.removeDownloadListener(downloadListener);
        }
    }
}
