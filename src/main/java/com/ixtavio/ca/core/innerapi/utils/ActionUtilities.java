/*
 * Static helpers that turn ad clicks into actions (deeplinks, app launches, instant apps, the
 * built-in web page, WeChat mini programs) and report what happened to the statistics layer. A
 * launch tries the ad's deeplink through startActivity and then the package's home screen. It
 * tells FeedUiAdapterHelperImpl the outcome and, when something opened, reportLaunchApp sends a
 * click with the result type. The support checks read InitConfigs and supports from Providers,
 * using the context from AppContext. They decide which type codes getDefaultSupportTypeCodes
 * offers and whether market download applies to an ad.
 */
package com.ixtavio.ca.core.innerapi.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtavio.ca.core.apiimpl.FeedUiAdapterHelperImpl;
import com.ixtavio.ca.core.innerapi.provider.AppDownloader;
import com.ixtavio.ca.core.innerapi.provider.DownloadTrackImpl;
import com.ixtavio.ca.core.innerapi.provider.Providers;
import com.ixtavio.ca.core.utils.StatMonitorUtilities;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.cmn.an.tp.ThreadPoolTool;
import com.ixtavio.cmn.biz.interaction.InteractionTools;
import com.ixtavio.cmn.biz.monitor.MonitorEvent;
import com.ixtavio.cmn.tp.wx.api.MiniProgramParams;
import com.ixtavio.cmn.tp.wx.api.WxTools;
import com.ixtavio.feed.api.AbsAdViewFactory;
import com.ixtavio.feed.api.AdFilter;
import com.ixtavio.feed.api.IFeedUiAdapter;
import com.ixtavio.feed.api.WebLoader;
import com.ixtavio.feed.api.ad.UniqueAd;
import com.ixtavio.feed.api.params.InitConfigs;
import com.ixtavio.feed.nativead.AppInfo;
import com.ixtavio.feed.nativead.BlockingTag;
import com.ixtavio.feed.nativead.FeedNativeAd;
import com.ixtavio.feed.nativead.StatisticMonitors;
import com.ixtavio.feed.nativead.impl.FeedNativeAdImpl;
import com.ixtavio.feed.nativead.impl.StatisticMonitorImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no state beyond the log tag; every method is static and reads configuration through
 * Providers on each call.
 */
public class ActionUtilities {
    private static final String TAG = "ActionUtilities";

    /**
     * 根据url解析出对应的packageName
     */
    public static String getActionPackageName(Context context, String url) {
        // Any failure while parsing or resolving, such as a malformed url, is swallowed so the
        // method falls through to return null.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            // Clearing component and selector makes resolution depend only on the action, the
            // parsed data and the BROWSABLE category.
            intent.setComponent(null);
            intent.setSelector(null);
            ResolveInfo resolveInfo = context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
            // The activity's own package is preferred; resolvePackageName is used only when a
            // match carries no activityInfo.
            if (resolveInfo != null && resolveInfo.activityInfo != null) {
                return resolveInfo.activityInfo.packageName;
            } else if (resolveInfo != null) {
                return resolveInfo.resolvePackageName;
            }
        } catch (Exception e) {
        }
        // Null means nothing matched or resolution threw, and startActivity then skips its install
        // check.
        return null;
    }

    /**
     * clickPositionType 交互方式转 clickInteractiveMode 点击方式
     */
    public static String getClickInteractiveModeFromClickPosition(String clickPositionType) {
        // Example: "9" gives "2" (shake), "16" gives "3" (slide), "10" or an empty string gives
        // "0", and any other value such as "7" gives "1" (click).
        if (TextUtils.isEmpty(clickPositionType) || TextUtils.equals(clickPositionType, InnerConstant.CLICK_POSITION_QUICK_OPEN)) {
            return InnerConstant.CLICK_INTERACTIVE_MODE_UNKNOWN;
        } else if (TextUtils.equals(clickPositionType, InnerConstant.CLICK_POSITION_SHAKE)) {
            return InnerConstant.CLICK_INTERACTIVE_MODE_SHAKE;
        } else if (TextUtils.equals(clickPositionType, InnerConstant.CLICK_POSITION_SWIPE)) {
            return InnerConstant.CLICK_INTERACTIVE_MODE_SLIDE;
        } else {
            return InnerConstant.CLICK_INTERACTIVE_MODE_CLICK;
        }
    }

    /**
     * Gets the position's report string by building a MonitorEvent that carries only this
     * position; null input yields an empty string instead.
     */
    public static String getClickPositionType(MonitorEvent.ClickPositionType clickPositionType) {
        if (clickPositionType == null) {
            return "";
        } else {
            MonitorEvent monitorEvent = new MonitorEvent.Builder().setClickPosition(clickPositionType).build();
            return monitorEvent.getClickPositionType();
        }
    }

    /**
     * Same conversion as getClickPositionType, but for a click result; null yields an empty
     * string, which launch callers treat as failure.
     */
    public static String getClickResultType(MonitorEvent.ClickResultType clickResultType) {
        if (clickResultType == null) {
            return "";
        } else {
            MonitorEvent monitorEvent = new MonitorEvent.Builder().setClickResultType(clickResultType).build();
            return monitorEvent.getClickResultType();
        }
    }

    /**
     * 默认支持的 ad type
     */
    public static int[] getDefaultSupportTypeCodes(@Nullable AbsAdViewFactory absAdViewFactory) {
        // Code 1 is always present and always first; the others follow in a fixed order, each only
        // when its capability check passes.
        List<Integer> result = new ArrayList<>();
        result.add(1);
        if (ActionUtilities.supportMarketApp()) {
            result.add(2);
        }
        if (ActionUtilities.supportInstant()) {
            result.add(3);
        }
        if (ActionUtilities.supportWxMiniProgram()) {
            result.add(7);
        }
        Context context = AppContext.get();
        if (absAdViewFactory != null) {
            AdFilter adFilter = absAdViewFactory.getAdFilter();
            if (adFilter != null) {
                // Code 8 needs a view factory whose AdFilter has a special config for 8, and is
                // withheld while Providers reports minor mode.
                if (adFilter.hasSpecialConfig(context, 8) && !Providers.getInstance(context).isMinorMode()) {
                    result.add(8);
                }
            }
        }
        if (ActionUtilities.supportWxNativePage()) {
            result.add(9);
        }
        // The list is copied to a primitive array in the same order; with market keys set and
        // WeChat native pages supported, the result is [1, 2, 9].
        int size = result.size();
        int[] typeCodes = new int[size];
        for (int i = 0; i < size; i++) {
            typeCodes[i] = result.get(i);
        }
        return typeCodes;
    }

    /**
     * 启动应用，并且回调到统计。
     * 包括启动应用和回调监测链接
     * 非广告的“立即打开”应该调用{@link #launchAppWithOpenStat(Context, String, FeedNativeAd)}
     */
    public static boolean launchApp(Context context, String pkgName, FeedNativeAd nativeAd) {
        // Launches by package only, with no deeplink attempt and no openapp click report, but the
        // adapter still learns the outcome.
        boolean result = FeedUtilities.launchApp(context, pkgName);
        FeedUiAdapterHelperImpl.getInstance().onLaunchApp(context, pkgName, nativeAd, result);
        return result;
    }

    /**
     * 启动应用，并且回调到统计，用于feed广告
     * 包括启动应用和回调监测链接，以及统计到openapp
     *
     * @return true: 成功启动/打开应用
     */
    public static boolean launchAppWithOpenStat(Context context, String pkgName, FeedNativeAd nativeAd) {
        return launchAppWithOpenStat(context, pkgName, nativeAd, null, MonitorEvent.ClickPositionType.OPEN_BUTTON);
    }

    /**
     * 启动应用（优先使用 deeplink），并且返回 openStatistic resultType， 可能是 {@link MonitorEvent.ClickResultType}
     *
     * @return resultType，启动失败时为 null 或空串
     */
    public static String launchAppWithResultType(Context context, String pkgName, FeedNativeAd nativeAd) {
        LogTool.i(TAG, "launchAppWithResultType: packageName = " + pkgName + " , nativeAd = " + nativeAd);
        IFeedUiAdapter adapter = FeedUiAdapterHelperImpl.getInstance();
        // With no context nothing is attempted; the adapter is still told of a failed launch, and
        // "" is returned so callers see failure.
        if (context == null) {
            adapter.onLaunchApp(null, pkgName, nativeAd, false);
            return "";
        }
        String resultType = null;
        boolean succeeded = false;

        // A non-empty deeplink is tried first unless the action marks it as a market deeplink;
        // success records the DEEP_LINK result string.
        if (nativeAd != null) {
            String deeplinkUrl = nativeAd.getAction().getDeeplinkUrl();
            if (!TextUtils.isEmpty(deeplinkUrl) && !nativeAd.getAction().isMarketDp()) {
                if (startActivity(context, deeplinkUrl)) {
                    resultType = getClickResultType(MonitorEvent.ClickResultType.DEEP_LINK);
                    succeeded = true;
                }
            }
        }
        // Falls back to opening the package's launch screen only when the deeplink was absent,
        // skipped or failed, and only with a package name.
        if (!succeeded && !TextUtils.isEmpty(pkgName)) {
            if (FeedUtilities.launchApp(context, pkgName)) {
                resultType = getClickResultType(MonitorEvent.ClickResultType.APP_HOME);
                succeeded = true;
            }
        }
        // After the null-context check, onLaunchApp is called exactly once per call, carrying the
        // combined success flag.
        adapter.onLaunchApp(context, pkgName, nativeAd, succeeded);
        // Null when both attempts failed, so callers must test for empty rather than compare
        // values.
        return resultType;
    }


    /**
     * 启动应用，并且回调到统计，用于feed广告
     * 包括启动应用和回调监测链接，以及统计到openapp
     *
     * @param context        context
     * @param packageName    被启动应用包名
     * @param nativeAd       广告数据
     * @param view           点击区域对应的view
     * @param clickPosition  启动类型，这里统计到openapp，可能是 open button，或者 {@link MonitorEvent.ClickPositionType}
     * @return true: 成功启动/打开应用
     */
    public static boolean launchAppWithOpenStat(Context context, String packageName, FeedNativeAd nativeAd, View view, String clickPosition) {
        LogTool.i(TAG, "launchAppWithOpenStat: packageName = " + packageName + " , nativeAd = " + nativeAd);
        // Success is judged only by a non-empty result type, so the openapp report below fires
        // only when an app was actually opened.
        String resultType = launchAppWithResultType(context, packageName, nativeAd);
        boolean openResult = !TextUtils.isEmpty(resultType);
        if (openResult) {
            reportLaunchApp(context, nativeAd, view, clickPosition, resultType);
        }
        return openResult;
    }

    /**
     * 启动应用，并且回调到统计，用于feed广告
     * 包括启动应用和回调监测链接，以及统计到openapp
     * @param context        context
     * @param packageName    被启动应用包名
     * @param nativeAd       广告数据
     * @param view           点击区域对应的view
     * @param clickPositionType  启动类型，这里统计到openapp，{@link MonitorEvent.ClickPositionType}
     * @return true: 成功启动/打开应用
     */
    public static boolean launchAppWithOpenStat(Context context, String packageName, FeedNativeAd nativeAd, View view, MonitorEvent.ClickPositionType clickPositionType) {
        // Converts the enum to its report string; a null enum becomes "", which is not null, so
        // reportLaunchApp keeps it instead of defaulting to OPEN_BUTTON.
        return launchAppWithOpenStat(context, packageName, nativeAd, view, getClickPositionType(clickPositionType));
    }

    public static void reportLaunchApp(Context context, FeedNativeAd nativeAd, View view, String clickPosition, String resultType) {
        // Only a null position takes the OPEN_BUTTON default; an empty string passes through
        // unchanged.
        if (clickPosition == null) {
            clickPosition = getClickPositionType(MonitorEvent.ClickPositionType.OPEN_BUTTON);
        }
        // A missing result type means nothing opened, so no click is reported.
        if (clickPosition != null && !TextUtils.isEmpty(resultType)) {

            String clickInteractiveMode = getClickInteractiveModeFromClickPosition(clickPosition);

            // Only FeedNativeAdImpl ads carry their data into the report; any other ad type is
            // passed as null.
            StatMonitorUtilities.reportClickWithResult(context,
                    view, nativeAd instanceof FeedNativeAdImpl ? (FeedNativeAdImpl) nativeAd : null,
                    clickPosition, resultType,
                    clickInteractiveMode, null, null);
        }
    }

    /**
     * 下载的包变化回调处理
     *
     * @param appDownloader 下载回调接口，会在应用商店下载过程中回调下载状态
     * @param downloadToken 下载时所传递的id，可以是packageName
     * @param nativeAd 广告数据
     */
    public static void onDownloadTrackChanged(final AppDownloader appDownloader, final String downloadToken, final FeedNativeAdImpl nativeAd) {
        // Does nothing unless a downloader, a non-empty token and an ad are all present.
        if (appDownloader != null && !TextUtils.isEmpty(downloadToken) && nativeAd != null) {
            // Builds the track on the computation pool, so the downloader callback arrives on a
            // background thread.
            ThreadPoolTool.computation().execute(new Runnable() {
                @Override
                public void run() {
                    List<String> track = new ArrayList<>();

                    StatisticMonitorImpl click = nativeAd.getMonitors().getClick();
                    if (click != null) {
                        List<String> monitorUrls = click.getMonitorUrls();
                        if (monitorUrls != null && !monitorUrls.isEmpty()) {
                            for (String url : monitorUrls) {
                                if (url != null) {
                                    // 下载的点击，上报的点击区域使用12，点击结果为打开应用
                                    String clickRegion = "12";
                                    String resultType = getClickResultType(MonitorEvent.ClickResultType.APP_HOME);
                                    String openResultType = "1";
                                    // 使用点击监测链接，并且替换到下载的值
                                    String newUrl = url.replace("$cp$", clickRegion)
                                            .replace("$cr$", resultType).replace("$pg$", openResultType);
                                    track.add(newUrl);
                                }
                            }

                            // Sent only when the click monitor has a non-empty url list; if every
                            // entry was null, the downloader receives an empty track.
                            appDownloader.onDownloadTrackChanged(new DownloadTrackImpl(downloadToken, track));
                        }
                    }
                }
            });
        }
    }

    /**
     * feedback 相关统计点击
     *
     * @param context Context
     * @param type 不喜欢类型 1：跳转广告页面; 2：仅展示浮层不跳转广告落地页; 3：跳转反馈落地页;4：直接关闭广告;5：折叠广告
     * @param dislikeMonitor  点击不喜欢区域上报链接
     * @param closeMonitor    点击关闭区域上报链接
     * @param nativeAd        广告信息
     */
    public static void onFeedback(@NonNull Context context,
                                  int type,
                                  @Nullable BlockingTag blockingTag,
                                  @Nullable FeedNativeAdImpl nativeAd,
                                  @Nullable StatisticMonitors.StatisticMonitor dislikeMonitor,
                                  @Nullable StatisticMonitors.StatisticMonitor closeMonitor,
                                  Runnable unlike) {
        LogTool.d(TAG, "onFeedback: feedbackType = " + type + ", blockingTag = " + blockingTag);
        // Type 2 reports an exposure through the dislike monitor; every other type, including
        // unlisted ones, reports a click through the close monitor.
        if (type == 2) { //仅展示浮层不跳转按钮区域回调，反馈页落地页区域回调
            StatisticMonitorImpl feedbackExposeMonitor = null;
            if (dislikeMonitor instanceof StatisticMonitorImpl) {
                feedbackExposeMonitor = (StatisticMonitorImpl) dislikeMonitor;
            }
            StatMonitorUtilities.reportFeedbackExpose(context, nativeAd, feedbackExposeMonitor, null);
        } else {
            // Reason codes: type 1 gives "03", 3 gives "02", 4 gives "00" and 5 gives "01"; any
            // other type reports an empty reason.
            String reason = "";
            //jump_landing_page 1：跳转广告页面; 2：仅展示浮层不跳转广告落地页; 3：跳转反馈落地页;4：直接关闭广告;5：折叠广告
            if (type == 1) {
                reason = "03";
            } else if (type == 3) {
                reason = "02";
            } else if (type == 4) {
                reason = "00";
            } else if (type == 5) {
                reason = "01";
            }
            // 点击关闭区域 或 点击 不喜欢 区域下 调用统计点击接口
            StatisticMonitorImpl feedbackClickMonitor = null;
            if (closeMonitor instanceof StatisticMonitorImpl) {
                feedbackClickMonitor = (StatisticMonitorImpl) closeMonitor;
            }
            // Monitors that are not StatisticMonitorImpl are passed as null, so the report goes
            // out without that monitor's links.
            StatMonitorUtilities.reportFeedbackClick(context, nativeAd, feedbackClickMonitor, reason, blockingTag, null);

            // Only type 3 also navigates: it opens the blocking tag's url in the web loader with
            // sharing hidden, or runs unlike when there is no url.
            if (type == 3) {
                boolean hasUrl = blockingTag != null && !TextUtils.isEmpty(blockingTag.getUrl());
                if (hasUrl) {
                    WebLoader.WebParams webParams = new WebLoader.WebParams.Builder()
                            .setShowShare(false).build();
                    Providers.getInstance(context).getWebLoader().loadUrl(blockingTag.getUrl(), webParams);
                } else {
                    if (unlike != null) {
                        unlike.run();
                    }
                }
            }
        }

    }

    /**
     * 判断是否有可以启动的activity，有则执行 deeplink
     */
    public static boolean startActivity(Context context, String url) {
        LogTool.i(TAG, "startActivity: action = " + url);
        // A null context or url returns false without logging a resolution attempt.
        if (context != null && url != null) {
            String packageName = ActionUtilities.getActionPackageName(context, url);
            LogTool.d(TAG, "startActivity: packageName = " + packageName);
            // The install check applies only when the url resolved to a package; an unresolved url
            // still goes to executeDeepLink.
            if (!TextUtils.isEmpty(packageName)) {
                if (!FeedUtilities.isAppInstalled(context, packageName)) {
                    LogTool.d(TAG, "startActivity: !isAppInstalled");
                    return false;
                }
            }
            // The result is whatever InteractionTools reports for executing the link.
            return InteractionTools.executeDeepLink(context, url);
        }
        return false;
    }


    /**
     * 打开秒开应用
     *
     * @param context              上下文
     * @param url                  落地页地址
     * @param origin               标识
     * @param secret               标识
     * @param traceId              追踪id
     * @param instantByPlatform    true=调用平台秒开，false=自身联盟方直接调用sdk秒开
     * @param onSuccessRunnable    成功
     * @param onFailRunnable       失败
     */
    public static void startInstantApp(Context context, String url, String origin,
                                       String secret, String traceId, final boolean instantByPlatform,
                                       final Runnable onSuccessRunnable, final Runnable onFailRunnable) {
        LogTool.i(TAG, "startInstantApp: origin = " + origin + ", hasSecret = " + !TextUtils.isEmpty(secret)
                + ", traceId = " + traceId + ", action = " + url + ", instantByPlatform = " + instantByPlatform);
        // Any empty parameter fails at once on the caller's thread, before InteractionTools is
        // involved.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(origin) || TextUtils.isEmpty(secret) || TextUtils.isEmpty(traceId)) {
            if (onFailRunnable != null) {
                onFailRunnable.run();
            }
            return;
        }
        try {
            // The callback only forwards to the caller's runnables; either may be null.
            InteractionTools.InstantCallback callback = new InteractionTools.InstantCallback() {
                @Override
                public void onSuccess() {
                    LogTool.i(TAG, "startInstantApp onSuccess: ");
                    if (onSuccessRunnable != null) {
                        onSuccessRunnable.run();
                    }
                }

                @Override
                public void onFail() {
                    LogTool.i(TAG, "startInstantApp onFail: ");
                    if (onFailRunnable != null) {
                        onFailRunnable.run();
                    }
                }
            };
            // The flag picks the InteractionTools entry point; both take the same arguments and
            // callback.
            if (instantByPlatform) {
                InteractionTools.executeInstantByPlatform(context, origin, secret, url, traceId, callback);
            } else {
                InteractionTools.executeInstant(context, origin, secret, url, traceId, callback);
            }
        } catch (Throwable e) {
            LogTool.d(TAG, "startInstantApp: ", e);
            if (onFailRunnable != null) {
                onFailRunnable.run();
            }
            Stat.newStat(context, 14)
                    .putStatType("startInstantApp")
                    .putStatMsg(FeedUtilities.getExceptionMessage(e))
                    .setReportForce(true)
                    .fire();
        }
    }

    /**
     * 启动web页面（sdk自带的）
     * @param context               上下文
     * @param url                   web地址
     * @param shareArgs             分享参数
     * @param webStat               web 统计信息数据
     * @return  启动成功 true
     */
    public static boolean startWebActivity(Context context, String url, String shareArgs, WebStat webStat) {
        // Defaults to not launched from outside, no web params and no explicit activity class.
        return startWebActivity(context, url, shareArgs, false, webStat, null);
    }

    /**
     * 启动web页面
     * @param context               上下文
     * @param url                   web地址
     * @param shareArgs             分享参数
     * @param launchFromExternal    是否从外部启动
     * @param webStat               web 统计信息数据
     * @param webParams             初始化数据
     * @return  启动成功 true
     */
    public static boolean startWebActivity(Context context, String url, String shareArgs, boolean launchFromExternal, WebStat webStat, WebLoader.WebParams webParams) {
        // Adds a null activity class, so the adapter's web activity or the first matching activity
        // is used.
        return startWebActivity(context, url, shareArgs, launchFromExternal, webStat, webParams, null);
    }

    /**
     * 启动web页面
     * @param context               上下文
     * @param url                   web地址
     * @param shareArgs             分享参数
     * @param launchFromExternal    是否从外部启动
     * @param webStat               web 统计信息数据
     * @param webParams             初始化数据
     * @param clazz                 支持外部设置app的web页面
     * @return  启动成功 true
     */
    public static boolean startWebActivity(Context context, String url, String shareArgs, boolean launchFromExternal, WebStat
            webStat, WebLoader.WebParams webParams, Class<? extends Activity> clazz) {
        // Defaults showWhenLocked to false.
        return startWebActivity( context,  url,  shareArgs,  launchFromExternal,  webStat, webParams,  clazz, false);
    }

        /**
         * 启动web页面
         * @param context               上下文
         * @param url                   web地址
         * @param shareArgs             分享参数
         * @param launchFromExternal    是否从外部启动
         * @param webStat               web 统计信息数据
         * @param webParams             初始化数据
         * @param clazz                 支持外部设置app的web页面
         * @param showWhenLocked        true 在锁屏幕也展示web
         * @return  启动成功 true
         */
    public static boolean startWebActivity(Context context, String url, String shareArgs, boolean launchFromExternal, WebStat
            webStat, WebLoader.WebParams webParams, Class<? extends Activity> clazz, boolean showWhenLocked) {
        LogTool.i(TAG, "startWebActivity: context = " + context + ", action " + url + ", shareData = " + shareArgs
                + ", launchFromExternal = " + launchFromExternal + ", activity = " + clazz + ", showWhenLocked = " + showWhenLocked);
        // The error text is preset so any failed result without an exception reports "resolveInfo
        // is null".
        String error = "";
        boolean result = false;
        if (!TextUtils.isEmpty(url)) {
            error = "startWebActivity: resolveInfo is null";
            try {

                final Intent intent = new Intent("opos.intent.action.FEED_WEB_VIEW");
                // Restricting the intent to this app's own package keeps the custom action from
                // resolving to other apps.
                intent.setPackage(context.getPackageName());
                intent.putExtra("http_url", url);
                intent.putExtra("share_data", shareArgs);
                intent.putExtra("launch_from_external", launchFromExternal);
                intent.putExtra("web_stat", webStat);
                intent.putExtra("show_when_locked", showWhenLocked);

                if (webParams != null) {
                    intent.putExtra("show_share", webParams.showShare);
                }

                ResolveInfo resolveInfo = null;
                final PackageManager packageManager = context.getPackageManager();
                // Activity choice: the explicit class, then the adapter's web activity, then the
                // first activity matching the action in this package.
                if (clazz == null) {
                    clazz = FeedUiAdapterHelperImpl.getInstance().getWebActivity();
                }
                if (clazz != null) {
                    intent.setClass(context, clazz);
                    resolveInfo = packageManager.resolveActivity(intent, PackageManager.GET_META_DATA);
                } else {
                    // Like the explicit-class branch, this query requests GET_META_DATA, so the
                    // metadata read below is available on this path too.
                    final List<ResolveInfo> list = packageManager.queryIntentActivities(intent, PackageManager.GET_META_DATA);
                    if (list != null && list.size() > 0) {
                        resolveInfo = list.get(0);
                        if (resolveInfo.activityInfo != null) {
                            // The matched activity is set by class name so the launch does not
                            // depend on resolution again.
                            intent.setClassName(context, resolveInfo.activityInfo.name);
                        }
                    } else {
                        result = false;
                        LogTool.w(TAG, "startWebActivity,queryIntentActivities is empty");
                    }
                }

                // Unless the activity's meta-data says otherwise, NEW_TASK is added, since the
                // context may not be an Activity.
                boolean newTask = true;  // 默认为TRUE，用户无配置时
                if (resolveInfo != null && resolveInfo.activityInfo != null) {
                    Bundle bundle = resolveInfo.activityInfo.metaData;
                    // 是否清栈
                    if (bundle != null) {
                        // Meta-data flag clear_task adds CLEAR_TASK only when present and true.
                        if (bundle.getBoolean("opos.meta.activity.clear_task", false)) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            LogTool.d(TAG, "startWebActivity: clear task");
                        }
                        // A new_task meta value of false removes the default NEW_TASK; without the
                        // key it stays true.
                        newTask = resolveInfo.activityInfo.metaData.getBoolean("opos.meta.activity.new_task", true);
                        if (!newTask) {
                            LogTool.d(TAG, "startWebActivity: !newTask");
                        }
                    }
                }
                if (newTask) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                final Context mContext = context;
                // The launch runs on the io pool; the intent and context are final so the runnable
                // can capture them.
                ThreadPoolTool.io().execute(new Runnable() {

                    @Override
                    public void run() {
                        try {
                            mContext.startActivity(intent);
                        } catch (Exception e1) {
                            try {
                                // 失败后加上 NEW_TASK 再试一次
                                LogTool.d(TAG, "startWebActivity1: ", e1);
                                // The retry always adds NEW_TASK, even when meta-data turned it
                                // off; a second failure goes only to stat 6, not to the return
                                // value.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                mContext.startActivity(intent);
                            } catch (Exception e2) {
                                Stat.newStat(mContext, 6).putStatMsg("startWebActivity in ThreadPool: " +
                                        FeedUtilities.getExceptionMessage(e2)).fire();
                            }
                        }
                    }
                });
                // The return value reflects only whether an activity resolved, since the actual
                // start happens later on another thread.
                result = resolveInfo != null;
                LogTool.d(TAG, "startWebActivity: resolveInfo = " + resolveInfo + ",webActivity=" + clazz);
            } catch (Exception e) {
                LogTool.w(TAG, "FeedWarn startWebActivity: ");
                error = FeedUtilities.getExceptionMessage(e);
                result = false;
            }
        } else {
            result = false;
            error = "action is empty";
        }
        // Every false result, whether from an empty url, no resolution or an exception, fires stat
        // 6 with the error and url.
        if (!result) { // 打开跳转对应页面失败
            Stat.newStat(context, 6).putStatMsg(error).putStatUrl(url).putStatType("startWebActivity").fire();
        }
        return result;
    }

    /**
     * 支持应用商店下载的广告
     * 1. sdk提供的下载能力支持
     * 2. 广告服务给到了下载能力所需要的参数
     *
     * @param adItemData 广告数据
     * @return true or false
     */
    public static boolean supportMarketApp(@NonNull UniqueAd adItemData) {
        // Without global market support, no ad qualifies.
        if (!supportMarketApp()) {
            return false;
        }
        AppInfo appInfo = adItemData.getAppInfo();
        // The ad must name a package to download.
        if (appInfo == null || TextUtils.isEmpty(appInfo.getPackageName())) {
            return false;
        }
        // 其他条件，如下载token
        Context context = AppContext.get();
        // With no context, configuration cannot be read, so an ad with a package is accepted.
        if (context == null) {
            return true;
        }
        String downloadToken = adItemData.getExtraInfo().getDownloadToken();
        // A server-provided download token is enough on its own.
        if (!TextUtils.isEmpty(downloadToken)) {
            return true;
        }
        InitConfigs initConfigs = Providers.getInstance(context).getInitConfigs();
        // Without a token, the ad is refused only when downloader type 1 is configured together
        // with marketAuthToken; otherwise it is accepted.
        if (initConfigs.marketDownloaderType == 1 && initConfigs.marketAuthToken) {
            return false;
        }
        return true;
    }

    // 配置了下载所需要的 marketKey 和 marketSecret，则支持下载能力
    public static boolean supportMarketApp() {
        // No context means configuration cannot be read, so support is reported as absent.
        Context context = AppContext.get();
        if (context == null) {
            return false;
        }
        InitConfigs initConfigs = Providers.getInstance(context).getInitConfigs();
        String marketKey = initConfigs.marketKey;
        String marketSecret = initConfigs.marketSecret;
        // Both the market key and secret must be non-empty.
        return !TextUtils.isEmpty(marketKey) && !TextUtils.isEmpty(marketSecret);
    }

    /**
     * 支持秒开
     * sdk提供了秒开能力，并且有初始化所需要的参数
     *
     * @return true or false
     */
    public static boolean supportInstant() {
        // Requires both the instant origin and secret from InitConfigs; startInstantApp later
        // fails fast if either value it receives is empty.
        Context context = AppContext.get();
        if (context == null) {
            return false;
        }
        InitConfigs initConfigs = Providers.getInstance(context).getInitConfigs();
        String origin = initConfigs.instantOrigin;
        String secret = initConfigs.instantSecret;
        return !TextUtils.isEmpty(origin) && !TextUtils.isEmpty(secret);
    }

    /**
     * Delegates to the Providers supports flag; false when no context is available.
     */
    public static boolean supportWxNativePage(){
        Context context = AppContext.get();
        if (context == null) {
            return false;
        }
        return Providers.getInstance(context).getSupports().isSupportWxNativePage();
    }

    public static boolean startWxMiniProgram(final Context context, String appId, String miniProgramId, String miniProgramPath) {
        // The result is WxTools' own report of whether the mini program opened, and it is also
        // logged with the ids.
        boolean result = WxTools.openMiniProgram(context, new MiniProgramParams.Builder()
                .setAppId(appId)
                .setMiniProgramId(miniProgramId)
                .setMiniProgramPath(miniProgramPath)
                .build());
        LogTool.i(TAG, "startWxMiniProgram: appId = " + appId + ", programId = "
                + miniProgramId + ", programPath = " + miniProgramPath + ", result = " + result);
        return result;
    }


    /**
     * Like supportWxNativePage, false without a context and otherwise the Providers supports flag;
     * it controls type code 7.
     */
    public static boolean supportWxMiniProgram() {
        Context context = AppContext.get();
        if (context == null) {
            return false;
        }
        return Providers.getInstance(context).getSupports().isSupportWxMiniProgram();
    }
}
