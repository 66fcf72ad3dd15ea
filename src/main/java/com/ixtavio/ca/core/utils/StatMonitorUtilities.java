/*
 * Reports tracking events for feed native ads: exposure, clicks, video progress, downloads,
 * installs, appointments and feedback, each through a StatisticMonitorImpl taken from the ad's
 * monitor set or passed in. Public entry points check inputs and throttle windows, then funnel
 * into reportStatisticMonitorInternal. On the io thread pool it rewrites each monitor URL (caller
 * replacer, then ad stat macros), lets an SdkMonitorReplacer claim it or sends it through
 * dispatchMonitorUrl, then records a stat and marks the monitor sent. SDK components and the
 * viewability monitor are each initialized lazily, at most once, behind atomic flags. A shared
 * identity set of in-flight monitors stops a deduplicated monitor from being queued twice at once,
 * and a per-code timestamp map throttles low statistic codes.
 */
package com.ixtavio.ca.core.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtavio.acs.st.STManager;
import com.ixtavio.ca.core.apiimpl.AdDataHelper2;
import com.ixtavio.ca.core.innerapi.provider.IReportStatInterceptor;
import com.ixtavio.ca.core.innerapi.provider.Providers;
import com.ixtavio.ca.core.innerapi.utils.ActionUtilities;
import com.ixtavio.ca.core.innerapi.utils.AppContext;
import com.ixtavio.ca.core.innerapi.utils.FeedUtilities;
import com.ixtavio.ca.core.innerapi.utils.OBusTrackUtils;
import com.ixtavio.ca.core.innerapi.utils.Stat;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.cmn.an.tp.ThreadPoolTool;
import com.ixtavio.cmn.biz.ext.BrandTool;
import com.ixtavio.cmn.biz.ext.RegionTool;
import com.ixtavio.cmn.biz.monitor.MonitorEvent;
import com.ixtavio.cmn.biz.monitor.MonitorManager;
import com.ixtavio.feed.api.FeedAdManager;
import com.ixtavio.feed.api.IFeedUiAdapter;
import com.ixtavio.feed.nativead.BlockingTag;
import com.ixtavio.feed.nativead.FeedNativeAd;
import com.ixtavio.feed.nativead.impl.AppInfoImpl;
import com.ixtavio.feed.nativead.impl.FeedNativeAdImpl;
import com.ixtavio.feed.nativead.impl.StatisticMonitorImpl;
import com.ixtavio.monitor.api.AdMonitorManager;
import com.ixtavio.monitor.own.api.AdMonitor;
import com.ixtavio.monitor.third.api.AdVAMonitor;

import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class StatMonitorUtilities {
    private static final String TAG = "StatMonitorUtilities";
    /**
     * Guards initSdkComponents so its body runs at most once. The flag flips before the init
     * calls, so an init that throws is logged and not retried.
     */
    private static final AtomicBoolean adInitialized = new AtomicBoolean(false);
    /**
     * Same one-shot guard as adInitialized, but for the AdVAMonitor init in initAdVAMonitor.
     */
    private static final AtomicBoolean adVaInitialized = new AtomicBoolean(false);
    /**
     * Maps each statistic code below 101 to the epoch-millisecond time reportStatistic last let it
     * through. It drives the 5 or 30 minute throttle there.
     */
    private static final HashMap<Integer, Long> busyStatTimes = new HashMap<>();
    /**
     * Holds deduplicated monitors whose report is queued or running. Identity-based, so two
     * distinct monitor objects that compare equal are tracked separately. Entries are added before
     * the io task is queued and removed on success, on expiry or on failure.
     */
    private static final Set<StatisticMonitorImpl> pendingMonitors =
            Collections.synchronizedSet(Collections.newSetFromMap(new IdentityHashMap<StatisticMonitorImpl, Boolean>()));

    /**
     * Delegates to isAdMonitorSdkType, so only SDK types 0 to 3 select AdMonitorManager; -1, the
     * value used when a URL has no type, gives false.
     */
    public static boolean shouldUseAdMonitorManager(int monitorSdkType) {
        return isAdMonitorSdkType(monitorSdkType);
    }

    public static void initSdk(Context c) {
        initSdkComponents(c);
    }

    /**
     * nativeAd must be non-null here, because its monitors are read before any check. Unlike
     * reportExposeStart, this path applies no expose interval check and does not touch extra.
     */
    public static void reportExternalExpose(Context context, View v, FeedNativeAdImpl nativeAd,
                                            Map<String, String> extra) {
        reportExposeMonitor(context, v, nativeAd, nativeAd.getMonitors().getExternalExpose(), extra, true);
    }
    
    public static void reportVideoPlayEnd(Context context, View v, FeedNativeAdImpl nativeAd,
        long playedTime, Map<String, String> extra) {
        LogTool.i(TAG, "reportVideoPlayEnd: view = "
                + v + ", extra = " + extra + ", playedTime = " + playedTime + ", nativeAd = " + describeAd(nativeAd));
        // reportVideoPlayMonitor drops the call on a null context, ad or monitor, and while the
        // brand play-begin delay window applies.
        reportVideoPlayMonitor(context, v, nativeAd, playedTime, extra,
            nativeAd != null ? nativeAd.getMonitors().getVideoPlayEnd() : null);
    }
    
    public static void reportVideoPlayPauseOrStop(Context context, View v, FeedNativeAdImpl nativeAd,
        long playedTime, Map<String, String> extra) {
        LogTool.i(TAG, "reportVideoPlayPauseOrStop: view = "
                + v + ", extra = " + extra + ", playedTime = " + playedTime + ", nativeAd = " + describeAd(nativeAd));
        reportVideoPlayMonitor(context, v, nativeAd, playedTime, extra,
            nativeAd != null ? nativeAd.getMonitors().getVideoPlayPauseOrStop() : null);
    }

    public static void reportVideoPlayStart(final Context context, final View v, final FeedNativeAdImpl nativeAd,
        long playedTime, Map<String, String> extra) {
        LogTool.i(TAG, "reportVideoPlayStart: view = "
                + v + ", extra = " + extra + ", playedTime = " + playedTime + ", nativeAd = " + describeAd(nativeAd));
        // Play-start does not use reportVideoPlayMonitor because it needs a listener that routes
        // URLs to viewability tracking. It still applies the same play-begin delay check.
        final StatisticMonitorImpl playStart = nativeAd != null ? nativeAd.getMonitors().getVideoPlayStart() : null;
        if (context == null || nativeAd == null || playStart == null) {
            return;
        }
        if (isPlayReportDelayed(playStart, nativeAd)) {
            return;
        }
        // The listener claims a URL, returning true so dispatchMonitorUrl is skipped, when the SDK
        // type is 0 to 3 or the monitor is flagged for visible tracking. An exception makes it
        // return false, so that URL falls back to plain dispatch.
        SdkMonitorReplacer reportListener = new SdkMonitorReplacer() {
            @Override
            public boolean handleMonitorUrl(String url, int monitorSdkType) {
                boolean shouldUseAdMonitorManager = shouldUseAdMonitorManager(monitorSdkType);
                if (shouldUseAdMonitorManager || playStart.isVisibleTrackMonitor()) {
                    try {
                        initAdVaMonitorEntry(context);
                        LogTool.d(TAG, "reportVisibleMonitor onVideoViewabilityExpose: monitorSdkType = "
                                + monitorSdkType + ", url = " + url);
                        // The URL arriving here has already passed the replacer's replace step and
                        // applyStatMacros; AdMonitor then applies its own macro pass on top.
                        String monitorUrl = AdMonitor.getInstance().macroReplaceUrl(context, url);
                        if (shouldUseAdMonitorManager) {
                            // The typed overload carries the SDK type for types 0 to 3.
                            // Visible-track monitors with any other type use the shorter overload.
                            AdMonitorManager.getInstance().onVideoViewabilityExpose(context, monitorUrl, v, 0, null, monitorSdkType);
                        } else {
                            AdMonitorManager.getInstance().onVideoViewabilityExpose(context, monitorUrl, v, 0);
                        }
                        return true;
                    } catch (Exception e) {
                        LogTool.w(TAG, "reportMonitor: ", e);
                    }
                }
                return false;
            }
        };
        // playedTime is cast to int, so values beyond the int range wrap.
        reportStatisticMonitorInternal(context, v, nativeAd, playStart, extra,
                new MonitorEvent.Builder()
                    .setVideoPlayedTime((int) playedTime)
                    .build(), reportListener);
    }

    public static void initAdVaMonitorEntry(Context context) {
        initAdVAMonitor(context);
    }

    public static void reportExposeStart(Context context, View v, FeedNativeAdImpl nativeAd, Map<String, String> extra) {
        StatisticMonitorImpl exposeStart = nativeAd != null ? nativeAd.getMonitors().getExposeStart() : null;
        if (context == null || nativeAd == null || exposeStart == null) {
            return;
        }
        // The caller's map is written to when one is given, so it gains the isExternalExpose
        // entry.
        if (extra == null) {
            extra = new HashMap<>();
        }
        extra.put("isExternalExpose", String.valueOf(false));
        // Inside the expose window the start report is dropped. isInExposeTimeInterval may first
        // record a code-1 stat for it.
        if (isInExposeTimeInterval(context, v, nativeAd, exposeStart, extra)) {
            return;
        }
        reportExposeMonitor(context, v, nativeAd, exposeStart, extra, false);
    }

    public static void reportInstallStart(Context context, FeedNativeAdImpl nativeAd, Map<String, String> extra) {
        LogTool.i(TAG, "reportInsStart: extra = " + extra + ", nativeAd = " + describeAd(nativeAd));
        if (context == null || nativeAd == null) {
            return;
        }
        // No view is passed because install monitors are not reported through viewability. A null
        // install monitor is dropped in reportStatisticMonitorInternal.
        reportStatisticMonitor(context, null, nativeAd, nativeAd.getMonitors().getInstallStart(), extra, null);
    }

    /**
     * Sends with no event name. onStEvent adds the SDK fields to the given map in place.
     */
    public static void reportStEvent(Context context, Map map) {
        reportStEventWithoutName(context, map);
    }

    public static void reportStEventWithName(Context context, String eventName, Map map) {
        onStEvent(context, eventName, map);
    }

    public static void reportVideoPlay75Percent(Context context, View v, FeedNativeAdImpl nativeAd,
        long playedTime, Map<String, String> extra) {
        LogTool.i(TAG, "reportVideoPlay75Percent: view = "
                + v + ", extra = " + extra + ", playedTime = " + playedTime + ", nativeAd = " + describeAd(nativeAd));
        reportVideoPlayMonitor(context, v, nativeAd, playedTime, extra,
            nativeAd != null ? nativeAd.getMonitors().getVideoPlay75Percent() : null);
    }

    /**
     * Public alias of applyStatMacros. A non-null extra receives each macro it substituted, mapped
     * to its encoded value.
     */
    public static String replaceUrlMacros(String url, FeedNativeAdImpl nativeAd, StatisticMonitorImpl monitor,
        Map extra) {
        return applyStatMacros(url, nativeAd, monitor, extra);
    }

    /**
     * adapterId is used as the monitor SDK type. Types 0 to 3 go to AdMonitorManager and every
     * other value goes to MonitorManager.
     */
    public static void reportMonitorUrl(Context context, String url, MonitorEvent evemt, int adapterId) {
        dispatchMonitorUrl(context, url, evemt, adapterId);
    }

    private static synchronized void initAdVAMonitor(Context context) {
        if (context == null) {
            return;
        }
        // Under the class lock, compareAndSet lets only the first call with a non-null context
        // pass. A null context returns before the flag is touched, so a later call can still init.
        if (!adVaInitialized.compareAndSet(false, true)) {
            return;
        }
        try {
            AdVAMonitor.getInstance().init(context);
            LogTool.i(TAG, "initAdVAMonitor: ");
        } catch (Throwable e) {
            LogTool.w(TAG, "FeedWarn initAdVAMonitor: ", e);
        }
    }

    /**
     * Always returns a new mutable map. traceId and appPkg go through String.valueOf, so a null
     * becomes the text "null". The stat transparent entries are added last and overwrite those two
     * keys if they share them.
     */
    @NonNull
    public static Map<String, String> createExtraMap(@Nullable FeedNativeAdImpl adData) {
        Map<String, String> extraMap = new HashMap<>();
        if (adData != null) {
            extraMap.put("traceId", String.valueOf(adData.getExtraInfo().getTraceId()));
            AppInfoImpl appInfo = adData.getAppInfo();
            if (appInfo != null) {
                extraMap.put("appPkg", String.valueOf(appInfo.getPackageName()));
            }
            Map<String, String> statTransParent = adData.getExtraInfo().getStatTransparentMap();
            if (statTransParent != null) {
                extraMap.putAll(statTransParent);
            }
        }
        LogTool.d(TAG, "createExtraMap: " + extraMap);
        return extraMap;
    }

    public static void reportInstallComplete(Context context, FeedNativeAdImpl nativeAd, Map<String, String> extra) {
        LogTool.i(TAG, "reportInsComplete: extra = " + extra + ", nativeAd = " + describeAd(nativeAd));
        if (context == null || nativeAd == null) {
            return;
        }
        reportStatisticMonitor(context, null, nativeAd, nativeAd.getMonitors().getInstallComplete(), extra, null);
    }

    public static void reportVideoPlay50Percent(Context context, View v, FeedNativeAdImpl nativeAd,
        long playedTime, Map<String, String> extra) {
        LogTool.i(TAG, "reportVideoPlay50Percent: view = "
                + v + ", extra = " + extra + ", playedTime = " + playedTime + ", nativeAd = " + describeAd(nativeAd));
        reportVideoPlayMonitor(context, v, nativeAd, playedTime, extra,
            nativeAd != null ? nativeAd.getMonitors().getVideoPlay50Percent() : null);
    }

    /**
     * A null context is handled in reportStatMonitor, which drops the report.
     */
    public static void reportAppointmentSuccess(Context context, FeedNativeAdImpl nativeAd) {
        if (nativeAd == null) {
            return;
        }
        reportStatMonitor(context, nativeAd, nativeAd.getMonitors().getAppointmentSuccess());
    }

    /**
     * Work runs on the io pool, including the lazy SDK init. Caller entries are added after
     * dataType and pkg, so they win on a shared key. With a null context, pkg is empty and
     * onStEvent falls back to AppContext.
     */
    public static void reportRequest(final Context context, final Map<String, String> extra) {
        ThreadPoolTool.io().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    LogTool.i(TAG, "reportRequest: extra = " + extra);
                    initSdk(context);

                    Map<String, String> requestInfo = new HashMap<>();
                    requestInfo.put("dataType","feeds-req-sdk");
                    requestInfo.put("pkg", context == null ? "" : context.getPackageName());
                    if(extra != null){
                        requestInfo.putAll(extra);
                    }
                    reportStEvent(context, requestInfo);
                } catch (Throwable e) {
                    LogTool.w(TAG, "FeedWarn reportRequest: ", e);
                }

            }
        });
    }

    /**
     * Same io-pool pattern with a named event. The given map is mutated by onStEvent. A null map
     * is still sent, without the SDK fields.
     */
    public static void reportStEventAsync(final Context context, final String eventName, final Map<String, String> extra) {
        ThreadPoolTool.io().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    LogTool.i(TAG, "reportStEvent: extra = " + extra);
                    initSdk(context);
                    StatMonitorUtilities.reportStEventWithName(context, eventName, extra);
                } catch (Throwable e) {
                    LogTool.w(TAG, "FeedWarn reportStEvent: ", e);
                }
            }
        });
    }

    /**
     * Init runs in a fixed order: mix ad provider, st provider, brand, region, then AdMonitor. A
     * throw at any step skips the later steps, and because the flag is already set they stay
     * skipped for the rest of the run.
     */
    private static synchronized void initSdkComponents(Context context) {
        if (context == null) {
            return;
        }
        if (!adInitialized.compareAndSet(false, true)) {
            return;
        }
        try {
            Providers.getInstance(context).initializeMixAd();
            Providers.getInstance(context).initializeSt();
            BrandTool.setBrand(context, BrandTool.getBrand(context));
            RegionTool.setRegion(context, "CN");
            AdMonitor.getInstance().init(context);
        } catch (Throwable e) {
            LogTool.w(TAG, "FeedWarn init: ", e);
        }
    }

    /**
     * Builds the stat map from createExtraMap, overlays the caller's extra, and sets statType last
     * so it always equals pointId. Reporter failures are only logged at debug level.
     */
    public static void reportStat(@NonNull Context context, int pointId, @Nullable FeedNativeAdImpl nativeAd, @Nullable Map<String, String> extra) {
        LogTool.i(TAG, "statReport: type = " + pointId + ", extra = " + extra + ", nativeAd = " + describeAd(nativeAd));
        Map<String, String> stat = createExtraMap(nativeAd);
        if (extra != null) {
            stat.putAll(extra);
        }
        stat.put("statType", String.valueOf(pointId));
        try {
            Providers.getInstance(context).getStatReporter().report(pointId, stat, nativeAd != null ? nativeAd.getMutableInfo().getAppTransparent() : null);
        } catch (Throwable e) {
            LogTool.d(TAG, "statReport: ", e);
        }
        // For example, pointId 3 also fires a 206 stat with code "0", while pointIds 1 and 5 do
        // not. reportStatWithCode ignores pointIds of zero or less.
        if (pointId != 1 && pointId != 5) {
            reportStatWithCode(context, pointId, "0", nativeAd, extra);
        }
    }


    /**
     * An explicit monitor takes precedence, and the ad's feedback-expose monitor is used only when
     * none is given. With both null, reportStatisticMonitorInternal returns at its monitor check.
     */
    public static void reportFeedbackExpose(Context context, @Nullable FeedNativeAdImpl nativeAd, @Nullable StatisticMonitorImpl monitor, Map<String, String> extra) {
        LogTool.i(TAG, "reportFeedbackExpose: extra = " + extra
                + ", nativeAd = " + describeAd(nativeAd)
                + ", monitor = " + (monitor != null ? monitor.toShortString() : "null"));
        if (context == null) {
            return;
        }
        // nativeAd may stay null. In that case applyStatMacros leaves the URLs unchanged.
        if ((monitor == null) && (nativeAd != null)) {
            monitor = nativeAd.getMonitors().getFeedbackExpose();
        }
        reportStatisticMonitor(context, null, nativeAd, monitor, extra, null);
    }

    public static void reportAppointmentCancel(Context context, FeedNativeAdImpl nativeAd) {
        if (nativeAd == null) {
            return;
        }
        reportStatMonitor(context, nativeAd, nativeAd.getMonitors().getAppointmentCancel());
    }

    private static void reportStEventWithoutName(Context context, Map map) {
        onStEvent(context, null, map);
    }

    /**
     * Adds sdkVersion and the two fixed report fields, overwriting any caller values under those
     * keys, then sends the event through STManager. Because the map is raw, a map that rejects put
     * throws; the throw is logged and the event is not sent.
     */
    private static void onStEvent(Context context, String eventName, Map map) {
        try {
            LogTool.d(TAG, "onStEvent: keyMap = " + map);
            if (map != null) {
                map.put("sdkVersion", "" + FeedAdManager.getInstance(context).getSDKVersion());
                map.put("oposReportChannel", "1");
                map.put("oposOBusAppId", "131500");
            }
            // A null context falls back to the application context from AppContext.
            STManager.getInstance().onEvent(context == null ? AppContext.get() : context, eventName, map);
        } catch (Throwable e) {
            LogTool.w(TAG, "FeedWarn onStEvent", e);
        }
    }

    /**
     * Returns true when the monitor was sent before and the time since then is under its own
     * timeInterval in milliseconds. Math.abs makes a clock that moved backwards count as well. For
     * example, sent at 10000 with an interval of 5000: a call at 13000 has a gap of 3000, so it
     * returns true.
     */
    private static boolean isInReportInterval(Context context, FeedNativeAdImpl nativeAd, StatisticMonitorImpl monitor,
                                              Map<String, String> extra) {
        if (context == null || monitor == null) {
            return false;
        }
        long sendTime = monitor.getSentTime();
        long timeInterval = monitor.getTimeInterval();
        if (sendTime > 0 && timeInterval > 0 && Math.abs(System.currentTimeMillis() - sendTime) < timeInterval) {
            LogTool.i(TAG, "reportInTimeInterval: monitor = " + monitor);
            // Side effect on the throttled path: a 206 stat with code "1" records the dropped
            // report.
            reportStatWithCode(context, monitor.getType(), "1", nativeAd, extra);
            return true;
        }
        return false;
    }

    /**
     * Fires a 206 stat tagged with the monitor type and a result code; callers pass "0" after a
     * report and "1" for one dropped by an interval. Types of zero or less are skipped.
     */
    private static void reportStatWithCode(Context context, int type, String code, FeedNativeAdImpl nativeAd, Map<String, String> extra) {
        if ((context == null) || (type <= 0)) {
            return;
        }
        Stat.newStat(context, 206)
                .putStatType("" + type)
                .putStatCode(code)
                .putStatMsg(Stat.newStatMsgObject().put(extra).getStatMsg())
                .setFeedNativeAd(nativeAd)
                .fire();
    }

    /**
     * Substitutes macros in a fixed order: the ad's stat map keys wrapped in $, the monitor's
     * replace map, then $mi$, $ci$, __LIST_POS__, $pg$, $dm$ and $progress$. String.replace swaps
     * every occurrence, and a value inserted early can be rewritten by a later step if it contains
     * a later macro. Any throwable is swallowed, and the URL as substituted so far is returned.
     */
    private static String applyStatMacros(String url, FeedNativeAdImpl nativeAd, StatisticMonitorImpl monitor, @Nullable Map<String, String> backUpMap) {
        if (TextUtils.isEmpty(url) || (nativeAd == null) || (monitor == null)) {
            return url;
        }
        String curUrl = url;
        try {
            Map<String, String> statMap = nativeAd.getExtraInfo().getStatMap();
            if (statMap != null) {
                Set<Map.Entry<String, String>> entrySet = statMap.entrySet();
                for (Map.Entry<String, String> e : entrySet) {
                    String key = e.getKey();
                    String value = e.getValue();
                    // Only stat map keys that both start and end with $ and have non-null values
                    // are applied. Other keys are ignored.
                    if ((key != null) && (value != null) && key.startsWith("$") && key.endsWith("$")) {
                        curUrl = replaceMacro(curUrl, key, value, backUpMap);
                    }
                }
            }
            Map<String, String> replaceMap = monitor.getReplaceMap();
            if (replaceMap != null) {
                Set<Map.Entry<String, String>> entrySet = replaceMap.entrySet();
                for (Map.Entry<String, String> e : entrySet) {
                    String key = e.getKey();
                    String value = e.getValue();
                    // Replace map keys need no $ wrapping; an empty key is skipped and a null
                    // value becomes an empty string.
                    if (TextUtils.isEmpty(key)) {
                        continue;
                    }
                    value = value == null ? "" : value;
                    curUrl = replaceMacro(curUrl, key, value, backUpMap);
                }
            }
            // A negative posIndex leaves $mi$ in the URL.
            int posIndex = nativeAd.getExtraInfo().getPosIndex();
            if (posIndex >= 0) {
                curUrl = replaceMacro(curUrl, "$mi$", posIndex, backUpMap);
            }
            // one-based index of the ad within its group, -1 when not found
            int adIndex = -1;
            List<FeedNativeAd> adList = nativeAd.getGroupNativeAds();
            if (adList != null) {
                // indexOf uses equals. When the ad is not in its group list, $ci$ stays in the URL
                // and adIndex stays -1.
                int index = adList.indexOf(nativeAd);
                if (index >= 0) {
                    adIndex = index + 1;
                    curUrl = replaceMacro(curUrl, "$ci$", adIndex, backUpMap);
                }
            }
            // With no group list the ad counts as a group of one.
            int adSize;
            if (adList != null) {
                adSize = adList.size();
            } else {
                adSize = 1;
            }
            int adPosition;
            // In a group of three where the ad sits at index 1, adIndex is 2 and __LIST_POS__
            // becomes 2. A single ad or no list takes the position from AdDataHelper2 instead. In
            // a group the ad is missing from, the position is -1.
            if (adSize > 1) {
                adPosition = adIndex;
            } else {
                adPosition = AdDataHelper2.getAdPosition(nativeAd);
            }
            curUrl = replaceMacro(curUrl, "__LIST_POS__", adPosition, backUpMap);
            // $pg$ is always filled with 1.
            curUrl = replaceMacro(curUrl, "$pg$", 1, backUpMap);
            boolean isDisplayWithContentAd;
            // $dm$ is 1 only when the ad is a content ad and both mutable flags are true; any
            // false or absent flag gives 0.
            if (nativeAd.getExtraInfo().isContentAd()
                    && nativeAd.getMutableInfo().getBoolean("ca_support_display_with_content_ad", false)
                    && nativeAd.getMutableInfo().getBoolean("ca_display_with_content_ad", false)) {
                isDisplayWithContentAd = true;
            } else {
                isDisplayWithContentAd = false;
            }
            curUrl = replaceMacro(curUrl, "$dm$",
                    isDisplayWithContentAd ? 1 : 0, backUpMap);
            long progress = FeedUtilities.getVideoPosition(nativeAd);
            curUrl = replaceMacro(curUrl, "$progress$", progress, backUpMap);
            LogTool.dArray(TAG, "statMapReplace: statMap = ", statMap,
                    "\uff0c replaceMap = ", replaceMap,
                    "\uff0c posIndex = ", posIndex, ", adIndex = ", adIndex,
                    ", isDisplayWithContentAd = ", isDisplayWithContentAd,
                    ", progress = ", progress,
                    ", adPosition = ", adPosition,
                    ", groupAdSize = " + adSize);
            // Logs only when at least one macro actually changed the URL.
            if (!TextUtils.equals(url, curUrl)) {
                LogTool.d(TAG, "statMapReplace: urlOrigin = " + url + ", url = " + curUrl);
            }
        } catch (Throwable throwable) {
        }
        // On a swallowed exception this is the partially substituted URL; with an empty URL, a
        // null ad or a null monitor it is the input unchanged.
        return curUrl;
    }

    /**
     * Has no side effects, unlike isInExposeTimeInterval. An ad that is not a FeedNativeAdImpl, or
     * one with no expose-start monitor or no send yet, gives false. The window is the larger of
     * the ad's expose report interval, in seconds multiplied by 1000, and the monitor's own
     * interval in milliseconds.
     */
    public static boolean isInExposeInterval(FeedNativeAd nativeAd) {
        StatisticMonitorImpl monitor = null;
        if (nativeAd instanceof FeedNativeAdImpl) {
            FeedNativeAdImpl impl = (FeedNativeAdImpl) nativeAd;
            monitor = impl.getMonitors().getExposeStart();
        }
        if ((nativeAd == null) || (monitor == null)) {
            return false;
        }
        long sentTime = monitor.getSentTime();
        if (sentTime <= 0) {
            return false;
        }
        long reportAdInterval = nativeAd.getExtraInfo().getExposeTriggerCondition().getReportInterval() * 1000L;
        long opposeReportInterval = monitor.getTimeInterval();
        return Math.abs(System.currentTimeMillis() - sentTime) < Math.max(reportAdInterval, opposeReportInterval);
    }

    /**
     * Uses the same window as isInExposeInterval, measured from the given monitor's sent time, so
     * it also serves expose-end.
     */
    private static boolean isInExposeTimeInterval(Context context, View v, FeedNativeAdImpl nativeAd,
                                                  StatisticMonitorImpl monitor, Map<String, String> extra) {
        if (context == null || nativeAd == null || monitor == null) {
            return false;
        }
        long sentTime = monitor.getSentTime();
        if (sentTime <= 0) {
            return false;
        }
        long lastReportGap = Math.abs(System.currentTimeMillis() - sentTime);
        long reportAdInterval = nativeAd.getExtraInfo().getExposeTriggerCondition().getReportInterval() * 1000L;
        long opposeReportInterval = monitor.getTimeInterval();
        if (lastReportGap < Math.max(reportAdInterval, opposeReportInterval)) {
            LogTool.i(TAG, "reportExpose: in report interval, view = " + v +
                    ", monitor = " + monitor +
                    ", reportInterval = " + reportAdInterval +
                    ", monitorTimeInterval = " + opposeReportInterval +
                    ", lastReportGap = " + lastReportGap);
            // Records a stat only when the gap is past the ad interval but still inside the
            // monitor's longer interval. For example, with a 2 s ad interval (2000), a monitor
            // interval of 10000 and a gap of 5000, the report is dropped and a code-1 stat plus a
            // 2001 no-expose track are fired. A 1000 gap is dropped without a stat.
            if ((lastReportGap < opposeReportInterval) && (lastReportGap > reportAdInterval)) {
                reportStatWithCode(context, monitor.getType(), "1", nativeAd, extra);
                OBusTrackUtils.trackExposeEvent("ad_no_expose", 2001,
                        "report expose in time interval", new OBusTrackUtils.OBusFieldBuilder(), null, null, null);
            }
            return true;
        }
        return false;
    }

    /**
     * Shared by expose-start and external-expose. It builds a viewability listener and an optional
     * content-URL event, then hands both to reportStatisticMonitorInternal.
     */
    private static void reportExposeMonitor(Context context, View v, FeedNativeAdImpl nativeAd, StatisticMonitorImpl monitor, Map<String, String> extra, boolean external) {
        LogTool.i(TAG, "reportExposeStart: view = " + v + ", extra = " + extra + ", monitor = "
                + monitor + ", nativeAd = " + describeAd(nativeAd));
        if ((context == null) || (nativeAd == null) || (monitor == null)) {
            return;
        }
        // Final copies let the anonymous listener capture these values.
        final StatisticMonitorImpl exposeStart = monitor;
        final Context exposeStartContext = context;
        final View exposeStartView = v;
        SdkMonitorReplacer reportListener = new SdkMonitorReplacer() {
            @Override
            public boolean handleMonitorUrl(String url, int monitorSdkType) {
                boolean isAdMonitor = shouldUseAdMonitorManager(monitorSdkType);
                if (isAdMonitor || exposeStart.isVisibleTrackMonitor()) {
                    try {
                        initAdVaMonitorEntry(exposeStartContext);
                        LogTool.d(TAG, "reportVisibleMonitor onViewabilityExpose: monitorSdkType = "
                                + monitorSdkType + ", url = " + url);
                        url = AdMonitor.getInstance().macroReplaceUrl(exposeStartContext, url);
                        if (isAdMonitor) {
                            AdMonitorManager.getInstance().onViewabilityExpose(exposeStartContext, url, exposeStartView, null, monitorSdkType);
                        } else {
                            AdMonitorManager.getInstance().onViewabilityExpose(exposeStartContext, url, exposeStartView);
                        }
                        return true;
                    } catch (Exception e) {
                        LogTool.w(TAG, "reportMonitor: ", e);
                    }
                }
                return false;
            }
        };
        // The event carries content URLs only when the list is non-empty; otherwise it stays null.
        // reportStatisticMonitorInternal may still build one later from the monitor's transparent
        // map.
        MonitorEvent minotorEvent = null;
        List<String> contentUrls = nativeAd.getMutableInfo().getContentUrls();
        if ((contentUrls != null) && (!contentUrls.isEmpty())) {
            minotorEvent = new MonitorEvent.Builder().setContentUrls(contentUrls).build();
        }
        reportStatisticMonitorInternal(context, v, nativeAd, monitor, extra, minotorEvent, reportListener);
        // Fires once the internal call returns, whether or not that call queued a report.
        OBusTrackUtils.trackExposeEvent("ad_expose", 0,
                "success", new OBusTrackUtils.OBusFieldBuilder(), nativeAd, monitor, extra);
    }

    /**
     * Expose-end uses the expose window measured from the end monitor's own sent time. Unlike
     * reportExposeStart, it adds no isExternalExpose entry and no viewability listener.
     */
    public static void reportExposeEnd(Context context, View v, FeedNativeAdImpl nativeAd,  Map<String, String> extra) {
        StatisticMonitorImpl monitor = nativeAd != null ? nativeAd.getMonitors().getExposeEnd() : null;
        LogTool.i(TAG, "reportExposeEnd: view = " + v + ", extra = " + extra + ", monitor = " + monitor +
                ", NativeAd = " + describeAd(nativeAd));
        if ((context == null) || (nativeAd == null) || (monitor == null)) {
            return;
        }
        // isInExposeTimeInterval can emit a code-1 stat before this returns.
        if (isInExposeTimeInterval(context, v, nativeAd, monitor, extra)) {
            return;
        }
        reportStatisticMonitor(context, v, nativeAd, monitor, extra, null);
    }

    /**
     * Checks run in order: null guards, filling extra, the monitor's own interval, the ad's click
     * interval (only when the monitor has none), effect tracking, then the report. The caller's
     * extra map, when given, is mutated with position, result and interactiveMode.
     */
    public static void reportClickEvent(final Context context, final View v, FeedNativeAdImpl nativeAd, final MonitorEvent monitorEvent, final String interactiveMode, Map<String, String> extra, final UrlReplacer urlReplacer) {
        LogTool.i(TAG, "reportClick: view = " + v + ",monitorEvent = " + monitorEvent
                + ", interactiveMode = " + interactiveMode + ", extra = " + extra + ", nativeAd = " + describeAd(nativeAd));
        final StatisticMonitorImpl clickMonitor = nativeAd != null ? nativeAd.getMonitors().getClick() : null;
        if ((context == null) || (nativeAd == null) || (clickMonitor == null)) {
            return;
        }
        // A null extra is replaced with a fresh map so the click fields can always be added and
        // read back.
        if (extra == null) {
            extra = new HashMap<>();
        }
        if (monitorEvent != null) {
            extra.put("position", monitorEvent.getClickPositionType());
            extra.put("result", monitorEvent.getClickResultType());
        }
        if (!TextUtils.isEmpty(interactiveMode)) {
            extra.put("interactiveMode", interactiveMode);
        }
        // The ad-level click window is measured from the monitor's track time, not its sent time.
        long lastReportTime = clickMonitor.getTrackTime();
        long reportInterval = nativeAd.getExtraInfo().getClickReportInterval();
        String result = extra.get("result");
        if (result == null) {
            result = "";
        }
        // within the monitor's own time interval
        if (isInReportInterval(context, nativeAd, clickMonitor, extra)) {
            OBusTrackUtils.trackEffectEvent("ad_effect", 1001,
                    "invalid effect: in monitor time interval", result, null, nativeAd);
            return;
        }
        // within the ad's click report interval
        if ((clickMonitor.getTimeInterval() <= 0)
                && (lastReportTime > 0) && (reportInterval > 0) &&
                (Math.abs(System.currentTimeMillis() - lastReportTime) < reportInterval)) {
            // Reached only when the monitor has no interval of its own. For example, with the last
            // track at 1000, a reportInterval of 3000 and now at 2500, the gap of 1500 is under
            // 3000, so the click is dropped with a 208 stat and a 1002 effect track.
            LogTool.i(TAG, "reportClick: in click report interval, view = " + v + ", monitor = " + clickMonitor);
            // The stat gets a copy of extra taken at this point.
            final Map<String, String> finalExtra = new HashMap<>(extra);
            Stat.newStat(context, 208)
                    .putStatType("" + clickMonitor.getType())
                    .putStatMsg(Stat.newStatMsgObject().put(finalExtra).getStatMsg())
                    .setFeedNativeAd(nativeAd)
                    .fire();
            OBusTrackUtils.trackEffectEvent("ad_effect", 1002,
                    "invalid effect: in effect report time interval", result, null, nativeAd);
            return;
        }
        // Position "10" with a deep-link or app-home result is tracked as effect 1003 instead of
        // success. The report proceeds in both branches.
        if (TextUtils.equals(extra.get("position"), "10") &&
                (TextUtils.equals(result, ActionUtilities.getClickResultType(MonitorEvent.ClickResultType.DEEP_LINK))
                        || TextUtils.equals(result, ActionUtilities.getClickResultType(MonitorEvent.ClickResultType.APP_HOME)))) {
            OBusTrackUtils.trackEffectEvent("ad_effect", 1003,
                    "successive effect: from quickOpen to startApp", result, null, nativeAd);
        } else {
            OBusTrackUtils.trackEffectEvent("ad_effect", 0,
                    "success", result, null, nativeAd);
        }
        // replace substitutes $itm$ first, then runs the caller's replacer on the result.
        // handleMonitorUrl gets the URL after this and after applyStatMacros.
        SdkMonitorReplacer reportListener = new SdkMonitorReplacer() {
            @Override
            public String replace(String url) {
                if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(interactiveMode)) {
                    url = url.replace("$itm$", interactiveMode);
                }
                return (urlReplacer != null) ? urlReplacer.replace(url) : url;
            }

            @Override
            public boolean handleMonitorUrl(String url, int monitorSdkType) {
                boolean shouldUseAdMonitorManager = shouldUseAdMonitorManager(monitorSdkType);
                if (shouldUseAdMonitorManager || clickMonitor.isVisibleTrackMonitor()) {
                    try {
                        initAdVaMonitorEntry(context);
                        LogTool.d(TAG, "reportVisibleMonitor onClick: monitorSdkType = " + monitorSdkType + ", url = " + url);
                        // Click URLs use the macroReplaceUrl overload that also receives the click
                        // MonitorEvent, which may be null.
                        String monitorUrl = AdMonitor.getInstance().macroReplaceUrl(context, url, monitorEvent);
                        if (shouldUseAdMonitorManager) {
                            AdMonitorManager.getInstance().reportMonitor(context, monitorUrl, null, monitorSdkType);
                        } else {
                            AdMonitorManager.getInstance().onClick(context, monitorUrl);
                        }
                        return true;
                    } catch (Exception e) {
                        LogTool.w(TAG, "reportMonitor: ", e);
                    }
                }
                return false;
            }
        };
        reportStatisticMonitorInternal(context, v, nativeAd, clickMonitor, extra, monitorEvent, reportListener);
    }

    /**
     * Drops the URL when the context is null or the URL is empty. Otherwise it routes by SDK type:
     * 0 to 3 go to AdMonitorManager with the type, and every other value goes to the generic
     * MonitorManager.
     */
    private static void dispatchMonitorUrl(Context context, String url, MonitorEvent monitorEvent, int monitorSdkType) {
        LogTool.d(TAG, "reportMonitorImpl: monitorSdkType = " + monitorSdkType + ", url = " + url + ", monitorEvent = " + monitorEvent);
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        if (isAdMonitorSdkType(monitorSdkType)) {
            AdMonitorManager.getInstance().reportMonitor(context, url, monitorEvent, monitorSdkType);
        } else {
            MonitorManager.getInstance().report(context, url, monitorEvent);
        }
    }

    @NonNull
    private static String describeAd(FeedNativeAdImpl nativeAd) {
        return nativeAd == null ? "nativeAd is null" : nativeAd.toSimpleString();
    }

    /**
     * Only when both position and result are non-null are they written into extra, mutating the
     * caller's map if one was given, and $cp$/$cr$ substitution wrapped around the caller's
     * replacer, which runs after it. A null monitorEvent is passed on, so reportClickEvent keeps
     * these extra values instead of overwriting them from an event.
     */
    public static void reportClickWithResult(Context context, View v, FeedNativeAdImpl nativeAd, String clickPositionType, String resultType, String interactiveMode, final Map<String, String> extra, final UrlReplacer urlReplacer) {
        LogTool.i(TAG, "reportClick: view = " + v +
                ", position = " + clickPositionType +
                ", result = " + resultType +
                ", extra = " + extra + ", nativeAd = " + describeAd(nativeAd));
        if ((context == null) || (nativeAd == null)) {
            return;
        }
        Map<String, String> finalExtra = extra;
        UrlReplacer finalReplacer = urlReplacer;
        if (clickPositionType != null && resultType != null) {
            if (finalExtra == null) {
                finalExtra = new HashMap<>();
            }
            finalExtra.put("position", clickPositionType);
            finalExtra.put("result", resultType);
            finalReplacer = new UrlReplacer() {
                @Override
                public String replace(String url) {
                    if (!TextUtils.isEmpty(url)) {
                        url = url.replace("$cp$", clickPositionType)
                                .replace("$cr$", resultType);
                    }
                    return (urlReplacer != null) ? urlReplacer.replace(url) : url;
                }
            };
        }
        reportClickEvent(context, v, nativeAd, null, interactiveMode, finalExtra, finalReplacer);
    }

    /**
     * The caller's replacer is adapted into a SdkMonitorReplacer whose handleMonitorUrl keeps the
     * default false, so every download URL is still sent through dispatchMonitorUrl.
     */
    public static void reportDlStart(Context context, FeedNativeAdImpl nativeAd, Map<String, String> extra, final UrlReplacer urlReplacer) {
        LogTool.i(TAG, "reportDlStart: extra = " + extra + ", nativeAd = " + describeAd(nativeAd));
        if ((context == null) || (nativeAd == null)) {
            return;
        }
        SdkMonitorReplacer reportListener = null;
        if (urlReplacer != null) {
            reportListener = new SdkMonitorReplacer() {
                @Override
                public String replace(String url) {
                    return urlReplacer.replace(url);
                }
            };
        }
        reportStatisticMonitorInternal(context, null, nativeAd, nativeAd.getMonitors().getDownloadStart(), extra, null, reportListener);
    }

    public static void reportDlComplete(Context context, FeedNativeAdImpl nativeAd, Map<String, String> extra) {
        LogTool.i(TAG, "reportDlComplete: extra = " + extra + ", nativeAd = " + describeAd(nativeAd));
        if ((context == null) || (nativeAd == null)) {
            return;
        }
        reportStatisticMonitor(context, null, nativeAd, nativeAd.getMonitors().getDownloadComplete(), extra, null);
    }

    /**
     * Applies only when the ad's brand strategy enables the new play-begin reporting. The window
     * is the ad's expose report interval in seconds. For example, an interval of 3 gives 3000 ms,
     * so a monitor sent 2000 ms ago is delayed.
     */
    private static boolean isPlayReportDelayed(@NonNull StatisticMonitorImpl monitor, @NonNull FeedNativeAd nativeAd) {
        if (nativeAd.getExtraInfo().getBrandReportStrategy().isPlayBeginReportNew()) {
            long sendTime = monitor.getSentTime();
            if ((sendTime > 0) && Math.abs(System.currentTimeMillis() - sendTime) < (nativeAd.getExtraInfo().getExposeTriggerCondition().getReportInterval() * 1000L)) {
                LogTool.i(TAG, " play report delay : in report interval, , monitor = " + monitor);
                return true;
            }
        }
        return false;
    }

    public static void reportVideoPlay25Percent(Context context, View v, FeedNativeAdImpl nativeAd,
        long playedTime, Map<String, String> extra) {
        LogTool.i(TAG, "reportVideoPlay25Percent: view = "
                    + v + ", extra = " + extra + ", playedTime = " + playedTime + ", nativeAd = " + describeAd(nativeAd));
        reportVideoPlayMonitor(context, v, nativeAd, playedTime, extra,
            nativeAd != null ? nativeAd.getMonitors().getVideoPlay25Percent() : null);
    }

    /**
     * Shared by the quartile, pause/stop and end video reports. None of them passes a listener, so
     * their URLs go straight to dispatchMonitorUrl.
     */
    private static void reportVideoPlayMonitor(Context context, View v, FeedNativeAdImpl nativeAd,
        long playedTime, Map<String, String> extra, StatisticMonitorImpl monitor) {
        if (context == null || nativeAd == null || monitor == null) {
            return;
        }
        if (isPlayReportDelayed(monitor, nativeAd)) {
            return;
        }
        reportStatisticMonitor(context, v, nativeAd, monitor, extra,
                new MonitorEvent.Builder()
                        .setVideoPlayedTime((int) playedTime)
                        .build());
    }

    /**
     * Needs a context and an event; nativeAd may be null when a monitor is passed. The $tid$, $tn$
     * and $ev$ macros are filled with URL-encoded values, and a null blockingTag yields the
     * encoding of an empty string.
     */
    public static void reportFeedbackClick(Context context, @Nullable FeedNativeAdImpl nativeAd, @Nullable StatisticMonitorImpl monitor, final String event, final BlockingTag blockingTag, Map<String, String> extra) {
        LogTool.i(TAG, "reportFeedbackClick: blockingTag = " + blockingTag +
                ", extra = " + extra + ", event = " + event + ", nativeAd = " + describeAd(nativeAd)
                + ", monitor = " + (monitor != null ? monitor.toShortString() : "null"));
        if ((context == null) || (event == null)) {
            return;
        }
        StatisticMonitorImpl finalMonitor = monitor;
        if ((finalMonitor == null) && (nativeAd != null)) {
            finalMonitor = nativeAd.getMonitors().getFeedbackClick();
        }
        SdkMonitorReplacer reportListener = new SdkMonitorReplacer() {
            @Override
            public String replace(String url) {
                if (!TextUtils.isEmpty(url)) {
                    url = url.replace("$tid$", FeedUtilities.urlEncode(blockingTag != null ? blockingTag.getId() : ""))
                            .replace("$tn$", FeedUtilities.urlEncode(blockingTag != null ? blockingTag.getName() : ""))
                            .replace("$ev$", FeedUtilities.urlEncode(event));
                }
                return url;
            }
        };
        if (extra == null) {
            extra = new HashMap<>();
        }
        if (blockingTag != null) {
            // String.valueOf turns a null tag id into the text "null", while tn may be stored as
            // null. The caller's extra map, when given, is mutated.
            extra.put("tid", String.valueOf(blockingTag.getId()));
            extra.put("tn", blockingTag.getName());
        }
        extra.put("ev", event);
        reportStatisticMonitorInternal(context, null, nativeAd, finalMonitor, extra, null, reportListener);
    }

    /**
     * The fixed "200" code fills the $ares$ macro of the appointment-success monitor.
     */
    public static void reportAppointmentSuccessCode(Context context, FeedNativeAdImpl nativeAd) {
        if (nativeAd == null) {
            return;
        }
        reportStatMonitorWithCode(context, nativeAd, nativeAd.getMonitors().getAppointmentSuccess(), "200");
    }

    /**
     * errorCode fills $ares$. An empty or null code makes reportStatMonitorWithCode drop the
     * report.
     */
    public static void reportAppointmentFail(Context context, FeedNativeAdImpl nativeAd, String errorCode) {
        if (nativeAd == null) {
            return;
        }
        reportStatMonitorWithCode(context, nativeAd, nativeAd.getMonitors().getAppointmentFail(), errorCode);
    }
    
    /**
     * nativeAd may be null here. In that case applyStatMacros leaves the URLs as they are and the
     * stat carries no ad fields.
     */
    public static void reportStatMonitor(Context context, FeedNativeAdImpl nativeAd, StatisticMonitorImpl monitor) {
        if (context == null || monitor == null) {
            return;
        }
        reportStatisticMonitor(context, null, nativeAd, monitor, null, null);
    }

    /**
     * Unlike reportStatMonitor, the listener substitutes $ares$ on every URL before stat macros
     * are applied.
     */
    private static void reportStatMonitorWithCode(Context context, FeedNativeAdImpl nativeAd, StatisticMonitorImpl monitor, String errorCode) {
        if (context == null || monitor == null || TextUtils.isEmpty(errorCode)) {
            return;
        }
        SdkMonitorReplacer reportListener = new SdkMonitorReplacer() {
            @Override
            public String replace(String url) {
                return !TextUtils.isEmpty(url) ? url.replace("$ares$", errorCode) : url;
            }
        };
        reportStatisticMonitorInternal(context, null, nativeAd, monitor, null, null, reportListener);
    }


    /**
     * Records the code in the ad's statistic code list, mutating it, unless the ad is null or has
     * the fixed mock position id. The throttle below applies to codes under 101, and the report
     * itself is built and sent on the io pool.
     */
    public static void reportStatistic(final Context context, @Nullable final FeedNativeAd nativeAd, final int statisticCode, final Map<String, String> extra, final boolean reportForce) {
        Boolean statisticCodeReported = null;
        // statisticCodeReported stays null with no ad or the mock id. That null counts as already
        // reported in the throttle check below.
        if ((nativeAd != null) && (!TextUtils.equals("1234567890_Sdk_Mock_Id", nativeAd.getPosId()))) {
            List<Integer> codes = nativeAd.getMutableInfo().getStatisticCodes();
            statisticCodeReported = codes.contains(statisticCode);
            if (!statisticCodeReported) {
                codes.add(statisticCode);
            }
        }
        LogTool.i(TAG, "reportStatistic: statisticCode = " + statisticCode + ", extra = " + extra +
                ", reportForce = " + reportForce + ", statisticCodeReported = " + statisticCodeReported + ", nativeAd = " + (nativeAd instanceof FeedNativeAdImpl ? describeAd((FeedNativeAdImpl) nativeAd) : nativeAd));
        if (statisticCode < 101) {
            long currentTime = System.currentTimeMillis();
            Long actType = busyStatTimes.get(statisticCode);
            // For example, code 50 reported 10 minutes ago is skipped without reportForce (30
            // minute window) but sent with it (5 minute window). The first report of a code for a
            // given ad bypasses the window and still refreshes the timestamp.
            if ((((statisticCodeReported == null) || statisticCodeReported) &&
                    (actType != null) && ((currentTime - actType) < ((reportForce ? 5 : 30) * 60 * 1000)))) {
                LogTool.i(TAG, "reportStatistic: too busy, time = " + actType);
                return;
            }
            busyStatTimes.put(statisticCode, currentTime);
        }
        // Everything after this point runs asynchronously. The caller's extra map is read on the
        // pool thread, so changes made after this call can show up.
        ThreadPoolTool.io().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    initSdk(context);

                    Map<String, String> statInfo = new HashMap<>();
                    statInfo.put("dataType", "feeds-stat-sdk");
                    if (context != null) {
                        statInfo.put("pkg", context.getPackageName());
                    }
                    // Failures reading ad fields are swallowed, and the fields read before the
                    // failure are kept.
                    try {
                        if (nativeAd != null) {
                            statInfo.put("adId", nativeAd.getId());
                            statInfo.put("posId", nativeAd.getPosId());
                            statInfo.put("traceId", nativeAd.getExtraInfo().getTraceId());
                            statInfo.put("requestId", nativeAd.getExtraInfo().getRequestId());
                        }
                    } catch (Exception e) {
                    }

                    // Caller extra is added last, so it can override dataType, pkg, the ad ids and
                    // statisticCode.
                    statInfo.put("statisticCode", String.valueOf(statisticCode));
                    if (extra != null) {
                        statInfo.putAll(extra);
                    }
                    reportStEvent(context, statInfo);

                    // For code 206 an extra click track is sent. statMsg and statType can only
                    // come from the caller's extra here, so they are null when extra lacks them.
                    if (statisticCode == 206) {
                        Map<String, String> click = new HashMap<>();
                        if (nativeAd != null) {
                            click.put("posId", nativeAd.getPosId());
                            click.put("adId", nativeAd.getId());
                            click.put("moduleId", nativeAd.getExtraInfo().getModuleId());
                            click.put("reqId", nativeAd.getExtraInfo().getRequestId());
                            click.put("traceId", nativeAd.getExtraInfo().getTraceId());
                        }
                        click.put("retCode", String.valueOf(100));
                        click.put("statMsg", FeedUtilities.replaceCommaInverse(statInfo.get("statMsg")));
                        click.put("statType", statInfo.get("statType"));
                        OBusTracker.getInstance(context).trackWithMap("ca_sdk_click", "sdk_click", click);
                    }
                } catch (Throwable e) {
                    LogTool.w(TAG, "FeedWarn reportStatistic: ", e);
                }
            }
        });
    }

    /**
     * Convenience form with no listener, so every URL goes to dispatchMonitorUrl after stat macro
     * substitution.
     */
    private static void reportStatisticMonitor(Context context, View v, FeedNativeAdImpl nativeAd, StatisticMonitorImpl monitor,
                                               Map<String, String> extra, MonitorEvent monitorEvent) {
        reportStatisticMonitorInternal(context, v, nativeAd, monitor, extra, monitorEvent, null);
    }

    /**
     * Runs gates on the caller thread: a null monitor, already sent with deduplication, the
     * interval check, an empty URL list, and already pending. It then marks the monitor tracked
     * and queues the expiry check, URL rewriting, dispatch, stat and interceptor call on the io
     * pool.
     */
    private static void reportStatisticMonitorInternal(final Context context, final View v,
                                                       final FeedNativeAdImpl nativeAd, final StatisticMonitorImpl monitor, final Map<String, String> extra, final MonitorEvent monitorEvent, final SdkMonitorReplacer reportListener) {
        LogTool.i(TAG, "reportStatisticMonitor: extra = " + extra + ", monitor = " +
                (monitor != null ? monitor.toShortString() : "null") + ", nativeAd = "
                + describeAd(nativeAd) + ", reportListener = " + reportListener);
        if (monitor == null) {
            return;
        }
        // Early exit for a deduplicated monitor that has already been sent. Non-deduplicated
        // monitors can be reported repeatedly.
        if (monitor.duplicateRemoval() && monitor.isSent()) {
            return;
        }
        int type = monitor.getType();

        // types 1, 5 and 2 are not limited by the monitor's time interval
        if (!((type == 1)
                || (type == 5)
                || (type == 2))
                && isInReportInterval(context, nativeAd, monitor, extra)) {
            // Other types inside their own interval stop here; isInReportInterval has already
            // fired a code-1 stat for them.
            return;
        }
        final List<String> monitorUrls = monitor.getMonitorUrls();
        if ((monitorUrls == null) || monitorUrls.isEmpty()) {
            return;
        }
        // add fails while another report of the same object is pending. Rechecking isSent after
        // the add covers a report that completed between the first check and the add; the entry is
        // then removed again.
        if (monitor.duplicateRemoval()) {
            if (!pendingMonitors.add(monitor)) {
                return;
            }
            if (monitor.isSent()) {
                pendingMonitors.remove(monitor);
                return;
            }
        }
        // Called on the caller thread, before the asynchronous work starts.
        monitor.markTrack();
        ThreadPoolTool.io().execute(new Runnable() {
            @Override
            public void run() {
                long endTime = monitor.getEndTime();
                // This equals one day in milliseconds. An endTime of one day or less, including
                // zero, is not treated as an expiry time, so the monitor reports normally.
                long maxExpireTime = Math.max(0, TimeUnit.DAYS.toMillis(1));
                // an expired monitor is only recorded, not reported
                if (endTime > maxExpireTime) {
                    long currentTime = System.currentTimeMillis();
                    if (currentTime > endTime) {
                        Map backUpMap = new HashMap<>();
                        if (extra != null) {
                            backUpMap.putAll(extra);
                        }
                        // The placeholder URL is used only so backUpMap collects each macro's
                        // encoded value for the 207 expiry stat; the returned string is discarded.
                        applyStatMacros("MockUrl", nativeAd, monitor, backUpMap);
                        LogTool.i(TAG, "reportStatisticMonitor expired endTime = " + endTime + ", backupMap = " + backUpMap
                                + ", monitor = " + monitor.toShortString());
                        Stat.newStat(context, 207)
                                .putStatType("" + monitor.getType())
                                .putStatMsg(Stat.newStatMsgObject().put(backUpMap).put("adTitle", nativeAd != null ? nativeAd.getTitle() : "").getStatMsg())
                                .setFeedNativeAd(nativeAd)
                                .fire();
                        pendingMonitors.remove(monitor);
                        return;
                    }
                }
                // Declared outside the try so the failure stat can carry the URL that was being
                // processed.
                String url = null;
                try {
                    initSdk(context);
                    String currentUrl;
                    int monitorType;
                    MonitorEvent currentMonitorEvent = monitorEvent;
                    Map<String, String> transparent = monitor.getTrackTransparent();
                    if ((transparent != null) && (!transparent.isEmpty())) {
                        // The transparent map goes into a newly built event; the interceptor below
                        // still receives the original monitorEvent argument.
                        MonitorEvent.Builder builder = currentMonitorEvent == null ? new MonitorEvent.Builder() : currentMonitorEvent.newBuilder();
                        builder.setTransparentMap(transparent);
                        currentMonitorEvent = builder.build();
                    }
                    int monitorUrlsSize = monitorUrls.size();
                    List<Integer> monitorSdkTypes = monitor.getMonitorSdkTypes();
                    for (int i = 0; i < monitorUrlsSize; i++) {
                        currentUrl = monitorUrls.get(i);
                        url = currentUrl;
                        monitorType = -1;
                        // SDK types are paired with URLs by index. A shorter type list leaves the
                        // remaining URLs at -1, which dispatchMonitorUrl sends to the generic
                        // MonitorManager.
                        if ((monitorSdkTypes != null) && (i < monitorSdkTypes.size())) {
                            // a missing or null sdk type keeps -1
                            Integer monitorObj = monitorSdkTypes.get(i);
                            if (monitorObj != null) {
                                monitorType = monitorObj;
                            }
                        }

                        // Per URL: listener replace, then stat macros, then the listener may claim
                        // it. For example, a click listener with a URL of SDK type 2 reports it
                        // through AdMonitorManager and returns true, so plain dispatch is skipped.
                        String reportUrl = reportListener != null ? reportListener.replace(url) : url;
                        reportUrl = applyStatMacros(reportUrl, nativeAd, monitor, null);
                        if ((reportListener == null) || !reportListener.handleMonitorUrl(reportUrl, monitorType)) {
                            dispatchMonitorUrl(context, reportUrl, currentMonitorEvent, monitorType);
                        }
                    }
                    // The stat is reported once per monitor, after all its URLs. markSent comes
                    // before the monitor leaves the pending set, so a concurrent call sees it
                    // either as pending or as sent.
                    reportStat(context, monitor.getType(), nativeAd, extra);
                    monitor.markSent();
                    pendingMonitors.remove(monitor);

                    // The interceptor runs only after a successful report and receives the
                    // caller's view, extra and original event.
                    IFeedUiAdapter uiAdapter = Providers.getInstance(context).getFeedUiAdapter();
                    if (uiAdapter != null) {
                        IReportStatInterceptor interceptor = uiAdapter.getReportStatInterceptor();
                        if (interceptor != null) {
                            interceptor.reportStatisticMonitor(context, v, nativeAd, monitor, extra, monitorEvent);
                        }
                    }
                } catch (Throwable e) {
                    LogTool.w(TAG, "FeedWarn reportStatisticMonitor: ", e);
                    // On failure the monitor leaves the pending set without being marked sent, so
                    // a later call can try again. A forced stat 7 carries the URL and the
                    // exception message.
                    pendingMonitors.remove(monitor);
                    Stat.newStat(context, 7)
                            .putStatUrl(url)
                            .putStatMsg(FeedUtilities.getExceptionMessage(e))
                            .setReportForce(true)
                            .fire();
                }
            }
        });
    }

    /**
     * Encodes the value with FeedUtilities.urlEncode and replaces every occurrence of the macro.
     * backUpMap records the encoded value even when the macro is absent from the URL. Errors are
     * swallowed, returning the URL as it was before the failed step.
     */
    private static String replaceMacro(String url, String macro, Object value, @Nullable Map<String, String> backUpMap) {
        if ((TextUtils.isEmpty(url)) || (TextUtils.isEmpty(macro))) {
            return url;
        }
        try {
            String econdeUrl = FeedUtilities.urlEncode(value);
            url = url.replace(macro, econdeUrl);
            if (backUpMap != null) {
                backUpMap.put(macro, econdeUrl);
            }
        } catch (Throwable t) {
        }
        return url;
    }

    /**
     * Inclusive range 0 to 3. The -1 default and any value above 3 fall outside it.
     */
    private static boolean isAdMonitorSdkType(int monitorSdkType) {
        return (monitorSdkType > -1) && (monitorSdkType <= 3);
    }

    /**
     * Base hook for rewriting a single monitor URL. The default returns it unchanged, and
     * subclasses chain to a caller's replacer.
     */
    public static class UrlReplacer {
        public String replace(String url) {
            return url;
        }
    }

    /**
     * Adds a per-URL claim step. The default false means the URL is not handled, so
     * reportStatisticMonitorInternal sends it through dispatchMonitorUrl.
     */
    public static class SdkMonitorReplacer extends UrlReplacer {
        public boolean handleMonitorUrl(String url, int monitorSdkType) {
            return false;
        }
    }
}
