/*
 * Drives the label and progress of an ad's interaction button and decides what a tap on it does,
 * for the ad and view given to bindData. Depending on the ad's interaction type, a debounced tap
 * opens the ad, starts, resumes or pauses an app download, launches the installed app, books a
 * game or calendar appointment, or offers map apps for a location search. Download changes arrive
 * through a DownloadListener registered with the AppDownloader while the button is attached,
 * visible and of download type. Each change schedules a debounced AppStateUpdateTask that
 * recomputes the state off the main thread and turns it into text and progress. Each real text or
 * progress change is pushed to weakly held InteractionListeners, and the hosting view must forward
 * its attach, detach, visibility and focus callbacks here for updates to flow.
 */
package com.ixtavio.ca.core.innerapi.provider;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtavio.ca.core.apiimpl.FeedUiAdapterHelperImpl;
import com.ixtavio.ca.core.innerapi.utils.ActionUtilities;
import com.ixtavio.ca.core.innerapi.utils.FeedUtilities;
import com.ixtavio.ca.core.innerapi.utils.OBusTrackUtils;
import com.ixtavio.ca.core.innerapi.utils.Stat;
import com.ixtavio.ca.core.innerapi.utils.StatUtils;
import com.ixtavio.ca.core.monitor.BlockingDialogHost;
import com.ixtavio.ca.core.monitor.GlobalDownloadMonitor;
import com.ixtavio.ca.core.provider.CalendarAdHelper;
import com.ixtavio.ca.core.utils.StatMonitorUtilities;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.cmn.an.tp.ThreadPoolTool;
import com.ixtavio.cmn.biz.monitor.MonitorEvent;
import com.ixtavio.cmn.third.map.api.MapSearchTool;
import com.ixtavio.cmn.third.map.api.SearchAppEntity;
import com.ixtavio.cmn.third.map.api.SearchParams;
import com.ixtavio.cmn.third.restore.app.api.params.RestoreAppInfoResult;
import com.ixtavio.feed.api.Interaction;
import com.ixtavio.feed.api.ad.FeedAd;
import com.ixtavio.feed.api.params.AdInteractionListener;
import com.ixtavio.feed.api.params.DownloadInfo;
import com.ixtavio.feed.api.params.MobileConfirmSizeListener;
import com.ixtavio.feed.api.view.InteractionButton;
import com.ixtavio.feed.api.view.NativeAdTemplateView;
import com.ixtavio.feed.nativead.AppointmentInfo;
import com.ixtavio.feed.nativead.ExtraInfo;
import com.ixtavio.feed.nativead.impl.ActionImpl;
import com.ixtavio.feed.nativead.impl.AppInfoImpl;
import com.ixtavio.feed.nativead.impl.FeedNativeAdImpl;
import com.ixtavio.feed.nativead.impl.LbsInfoImpl;
import com.ixtavio.feed.nativead.impl.MutableInfoImpl;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

/**
 * handleAppointment passes this instance to the calendar helper as its UI callback.
 */
public class InteractionImpl extends Interaction implements CalendarAdHelper.UiCallback {
    private static final String TAG = "InteractionImpl";
    private final Context mContext;
    /**
     * Click handling, debounced refreshes and results computed on the io pool all run through this
     * main-looper handler, so removeCallbacks on it can cancel a pending click or refresh.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * References are weak so registering a listener does not keep it alive; the copy-on-write list
     * lets pushOnChanged iterate while listeners are added or removed, and cleared references are
     * skipped but stay in the list.
     */
    private final CopyOnWriteArrayList<WeakReference<Interaction.InteractionListener>> mAllListeners = new CopyOnWriteArrayList<>();
    /**
     * Set by bindData; several entry points return early while it is still null.
     */
    private FeedAdImpl mFeedAd;
    private AppInfoImpl mAppInfoImpl;
    /**
     * Non-null exactly while registered with the downloader; registerDownloadListener checks it to
     * avoid a second registration and onDetachedFromWindow removes and clears it.
     */
    private AppDownloader.AppDownloadListener mDownloadListener;
    /**
     * Package whose download click has already been reported; startDownload's report step uses it
     * to skip a second click report for the same package, and bindData and onDetachedFromWindow
     * reset it.
     */
    private String mDownloadClickedPackage;
    /**
     * True while the button shows the initial download label (no task, or a state setAppState does
     * not list); setAppState updates it and bindData resets it.
     */
    private boolean mIsOnInit = true;
    /**
     * Time of the last tap that onTap accepted outside the debounce window; taps inside the window
     * do not move it.
     */
    private long mLastClickTime;
    private boolean mAttachedToWindow;
    /**
     * Last value forwarded by onVisibilityChanged; only VISIBLE lets isDownloadButtonEnable pass.
     */
    private int mVisibility = View.VISIBLE;
    /**
     * Stamped each time mUpdateRunnable runs, so updateAppState can measure how long ago the last
     * refresh started.
     */
    private long mLastUpdateTime;
    /**
     * Debounce window in milliseconds, shared by taps in onTap and state refreshes in
     * updateAppState.
     */
    private static final long DEBOUNCE_INTERVAL = 200;
    private final Runnable mUpdateRunnable = new Runnable() {
        @Override
        public void run() {
            // The time is stamped before the task starts, so refresh requests arriving while it
            // runs are delayed relative to this run; the task holds only a weak reference to this
            // instance.
            mLastUpdateTime = System.currentTimeMillis();
            new AppStateUpdateTask(InteractionImpl.this).execute();
        }
    };

    private final Runnable mClickRunnable = new Runnable() {
        @Override
        public void run() {
            // Because onTap posts this runnable through mMainHandler, handleClick always runs on
            // the main thread.
            handleClick();
        }
    };
    /**
     * Last state given to setAppState; createAppState reuses its install flag only while the
     * package stays the same.
     */
    private InteractionButton.AppState mLastAppState;

    /**
     * Read from providers in bindData and updated by onModeChanged; passed to each dialog shown.
     */
    private boolean mNightMode;
    /**
     * Kept so onModeChanged can pass night mode changes on, and so a new mobile download dialog
     * can dismiss the previous one.
     */
    private AbsMobileDownloadDialog mMobileDownloadDialog;
    private AbsMsgDialog mAppointmentDialog;
    private AbsMsgDialog mGameReserveDialog;
    private ViewGroup mAdView;
    /**
     * Caller label for the initial download state, set by setTextOnDownload; loadTextOnDownload
     * falls back to a built-in label when it is null or empty.
     */
    private String mTextOnDownload;
    /**
     * Key in the ad's mutable info: set when a quick-open app download starts, and checked and
     * cleared by DownloadListener so the app is launched once after the task reports state 7.
     */
    private static final String QUICK_OPEN_TRIGGERED = "quickOpenTriggered";

    public InteractionImpl(Context context) {
        this.mContext = context;
    }

    /**
     * Returns true only when app info and native ad exist, the ad has the pre-install capability
     * and the restore helper answers code 1 for the package; any other code is sent to stats with
     * its message, package and scene "1" before returning false. mFeedAd is read without a null
     * check, so a feed ad must already be bound.
     */
    private boolean canUseRestoreApp() {
        FeedAdImpl feedAd = mFeedAd;
        FeedNativeAdImpl nativeAd = feedAd.getNativeAd();
        if (mAppInfoImpl != null && nativeAd != null) {
            if (nativeAd.getPreInstallCapability()) {
                RestoreAppInfoResult restoreAppInfoResult = RestoreAppHelper.getInstance(mContext).getRestoreAppInfo(mAppInfoImpl.getPackageName(), true);
                if (restoreAppInfoResult.code == 1) {
                    return true;
                } else {
                    StatUtils.statNoUseRestoreAppReason(mContext, nativeAd,
                            new StatUtils.RestoreAppStateInfo.Builder().setCode(restoreAppInfoResult.code).
                                    setMsg(restoreAppInfoResult.msg).setPkgName(mAppInfoImpl.getPackageName()).setScenes("1").build());
                }
            }
        }
        return false;
    }

    /**
     * Builds a state without querying the package manager or waiting on a task: package name and
     * install flag are copied from mLastAppState only when its package matches the current app,
     * otherwise they are null and false. Download info is attached only while
     * isDownloadButtonEnable holds. bindData uses it to paint a label at once, before the
     * asynchronous refresh arrives.
     */
    private InteractionButton.AppState createAppState() {
        InteractionButton.AppState lastAppState = mLastAppState;
        AppInfoImpl appInfo = mAppInfoImpl;
        String packageName = null;
        boolean isInstalled = false;

        if (lastAppState != null && appInfo != null) {
            if (TextUtils.equals(appInfo.getPackageName(), lastAppState.packageName)) {
                packageName = lastAppState.packageName;
                isInstalled = lastAppState.isInstalled;
            }
        }
        InteractionButton.AppState appState = new InteractionButton.AppState(packageName, isInstalled, isDownloadButtonEnable() ? getDownloadInfo() : null);
        LogTool.i(TAG, "createAppState: isInstalled = " + isInstalled + ", appState = " + appState);
        return appState;
    }

    /**
     * Queries installation and the downloader's record for the bound app and returns null when no
     * app info or ad is bound. It runs on AppStateUpdateTask's background thread, but also
     * synchronously from handleDownload on the main thread and from statClick on the io pool.
     */
    private InteractionButton.AppState getAppState() {
        AppInfoImpl appInfo = mAppInfoImpl;
        FeedAdImpl feedAd = mFeedAd;
        if (appInfo == null || feedAd == null) {
            return null;
        }

        String packageName = appInfo.getPackageName();
        AppDownloader appDownloader = getDownloadProvider(mContext);
        boolean isInstalled = FeedUtilities.isAppExist(mContext, packageName);
        DownloadInfoImpl downloadInfo = appDownloader.getDownloadInfo(packageName);
        // An installed package whose task is still in state 6 (installing, per the log) is treated
        // as not installed, so setAppState keeps showing the installing label; ads whose download
        // type is 1 skip this and show as installed.
        if (isInstalled && downloadInfo != null && downloadInfo.getState() == 6 && feedAd.getDownloadType() != 1) {
            LogTool.d(TAG, "getAppState: isInstalled && STATE_INSTALLING");
            isInstalled = false;
        }

        return new InteractionButton.AppState(packageName, isInstalled, downloadInfo);
    }

    /**
     * Null when no app info is bound; otherwise the downloader's record for the package, which can
     * itself be null when no task exists.
     */
    private DownloadInfoImpl getDownloadInfo() {
        AppInfoImpl appInfoImpl = mAppInfoImpl;
        if (appInfoImpl != null) {
            return getDownloadProvider(mContext).getDownloadInfo(appInfoImpl.getPackageName());
        } else {
            return null;
        }
    }

    @Nullable
    private String getDownloadPackage() {
        AppInfoImpl appInfoImpl = mAppInfoImpl;
        if (appInfoImpl != null) {
            return appInfoImpl.getPackageName();
        } else {
            return null;
        }
    }

    private AppDownloader getDownloadProvider() {
        return getDownloadProvider(mContext);
    }

    /**
     * The downloader is looked up through Providers on each call rather than cached in a field.
     */
    private static AppDownloader getDownloadProvider(Context context) {
        return Providers.getInstance(context).getAppDownloader();
    }

    /**
     * Runs on the main thread after onTap's debounce. It first notifies the ad's interaction
     * listener when a view is bound, records the video position for template views, then branches
     * on the interaction type; the save flag and the final clickPositionType decide whether one
     * extra ad_click event is tracked at the end.
     */
    private void handleClick() {
        FeedAdImpl feedAd = mFeedAd;
        if (feedAd == null) {
            return;
        }
        MonitorEvent.ClickPositionType positionType = MonitorEvent.ClickPositionType.OTHER;
        // Baseline value for the OTHER position; the tracking step at the end compares against it.
        String clickPositionType = ActionUtilities.getClickPositionType(positionType);

        AdInteractionListener listener = feedAd.getAdInteractionListener();
        if (listener != null && mAdView != null) {
            listener.onAdInteractionClick(mAdView, feedAd, null);
            LogTool.d(TAG, "handleClick: onAdInteractionClick, feedAd = " + feedAd);
        }

        boolean save;
        if (mAdView instanceof NativeAdTemplateView) {
            NativeAdTemplateView templateView = (NativeAdTemplateView) mAdView;
            FeedUtilities.recordVideoPosition(mFeedAd.getNativeAd(), templateView.getPlayerView());
        }

        // Types 3, 4 and 5 have their own handling; any other type forwards the tap to
        // performClick on the bound view, or does nothing when no view is bound.
        switch (feedAd.getInteractionType()) {
            case 3:
                save = true;
                // Registering before handleDownload lets progress for a task about to start reach
                // this instance; it does nothing when already registered or when the button is
                // disabled.
                registerDownloadListener();
                handleDownload();
                break;
            case 4:
                AppointmentInfo appointmentInfo = feedAd.getNativeAd().getAppointmentInfo();
                if (appointmentInfo == null) {
                    // A type-4 ad without appointment info ends here, so neither a reservation nor
                    // tracking happens.
                    return;
                }
                save = true;
                int appointmentType = appointmentInfo.getType();
                // Appointment and navigation set position "8" so the final step can tell them from
                // the baseline.
                clickPositionType = "8";
                switch (appointmentType) {
                    case 1: {
                        handleGameReserve(feedAd);
                        break;
                    }
                    case 2: {
                        handleAppointment();
                    }
                }
                break;
            case 5: {
                save = true;
                clickPositionType = "8";
                handleNavigation();
                break;
            }
            default:
                if (mAdView != null) {
                    save = false;
                    clickPositionType = ActionUtilities.getClickPositionType(positionType);
                    // Default taps set save false, so no extra ad_click event is tracked for them.
                    feedAd.performClick(mAdView);
                } else {
                    return;
                }
        }

        // Download taps keep the baseline position and are skipped here, since handleDownload and
        // startDownload do their own reporting. Example: an appointment tap leaves save true and
        // position "8", so one ad_click event is sent as long as "8" differs from the OTHER value.
        if (save && !TextUtils.equals(clickPositionType, ActionUtilities.getClickPositionType(positionType))) {
            OBusTrackUtils.trackClickEvent(
                    "ad_click",
                    0,
                    "success",
                    clickPositionType,
                    "1",
                    false,
                    null,
                    mFeedAd.getNativeAd()
            );
        }
    }

    /**
     * Toggles the game reservation flag kept in the ad's mutable info. Booking happens at once
     * with click report ("7", "0"), the reserved label, a success toast and report; cancelling
     * goes through a confirmation dialog whose second runnable undoes the booking. Both paths end
     * in onGameReserveChange with the new state.
     */
    private void handleGameReserve(@NonNull FeedAdImpl feedAd) {
        LogTool.i(TAG, "handleGameReserve: ");
        if (!feedAd.getNativeAd().getMutableInfo().isGameAdReserved()) {
            String position = "7";
            String result = "0";
            reportClick(position, result);
            feedAd.getNativeAd().getMutableInfo().setGameAdReserved(true);
            // Progress is passed through unchanged so only the label changes.
            setTextAndProgress("已预约", getProgress());
            showToast("预约成功，游戏上架后将在WLAN网络下自动安装");
            StatMonitorUtilities.reportAppointmentSuccess(mContext, feedAd.getNativeAd());
            onGameReserveChange(true);
        } else {
            // The first runnable is the keep-reservation choice and does nothing; when no dialog
            // can be created, showGameReserveDialog runs the second runnable directly, so the
            // reservation is cancelled without a prompt.
            showGameReserveDialog(new Runnable() {
                @Override
                public void run() {

                }
            }, new Runnable() {
                @Override
                public void run() {
                    setTextAndProgress("预约", getProgress());
                    showToast("已取消预约");
                    feedAd.getNativeAd().getMutableInfo().setGameAdReserved(false);
                    StatMonitorUtilities.reportAppointmentCancel(mContext, feedAd.getNativeAd());
                    onGameReserveChange(false);
                }
            });
        }
    }

    /**
     * Empty here; called after each reservation change with the new state, so subclasses can
     * override it.
     */
    public void onGameReserveChange(boolean reserved) {

    }

    /**
     * Lists the installed map apps that support search on the io pool, wraps each in a
     * NavigateItem and posts the list, or null when there are none, to showNavigation on the main
     * thread. Choosing an item runs FeedUtilities.startActionInterceptor with action type 0 and an
     * interceptor that opens the map search.
     */
    private void handleNavigation() {
        LogTool.i(TAG, "handleNavigation: ");

        // The application context is captured for the background query and the later map search.
        final Context context = getContext().getApplicationContext();
        final FeedAdImpl feedAd = mFeedAd;
        if (feedAd == null) {
            return;
        }
        final LbsInfoImpl lbsInfo = feedAd.getNativeAd().getLbsInfo();

        ThreadPoolTool.io().execute(new Runnable() {
            @Override
            public void run() {
                final List<SearchAppEntity> appList = MapSearchTool.getSupportSearchAppList(context);
                if (appList != null && !appList.isEmpty()) {
                    final List<InteractionButton.NavigateItem> navigateItems = new ArrayList<>();
                    for (final SearchAppEntity entity : appList) {
                        navigateItems.add(new InteractionButton.NavigateItem() {
                            @Override
                            public Drawable getAppIcon() {
                                return entity.appIcon;
                            }

                            @Override
                            public String getAppName() {
                                return entity.appName;
                            }

                            @Override
                            public String getPkgName() {
                                return entity.pkgName;
                            }

                            @Override
                            public void performClick() {
                                LogTool.i(TAG, "handleNavigation performClick: " + entity.appName);
                                FeedUtilities.startActionInterceptor(
                                        feedAd,
                                        0,
                                        new ActionImpl.Builder().build(),
                                        mAdView,
                                        null,
                                        TAG,
                                        new ActionInterceptor() {
                                            @Override
                                            public void intercept(@NonNull ActionChain chain) {
                                                SearchParams.Builder builder = new SearchParams.Builder();
                                                // Without LBS info the params are built with no
                                                // query key, latitude or longitude set.
                                                if (lbsInfo != null) {
                                                    builder
                                                            .setQueryKey(lbsInfo.getKeyword())
                                                            .setSearchLat(lbsInfo.getLat())
                                                            .setSearchLon(lbsInfo.getLon());
                                                }
                                                final SearchParams params = builder.build();

                                                boolean success = MapSearchTool.openSearch(context, params, entity);
                                                // Success reports result "15" and failure "17", the
                                                // same failure code used when no map app exists; the
                                                // chain is finished in both cases.
                                                if (success) {
                                                    reportClick("8", "15");
                                                } else {
                                                    reportClick("8", "17");
                                                }
                                                chain.onActionFinish(null);
                                            }
                                        }
                                );
                            }
                        });
                    }

                    // NavigateItems are built off the main thread, but showNavigation and any
                    // dialog run on the main thread.
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            showNavigation(navigateItems);
                        }
                    });
                } else {
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            showNavigation(null);
                        }
                    });
                }
            }
        });
    }

    /**
     * All four conditions must hold: attached, visible, interaction type 3 and app info present.
     * It gates listener registration, debounced refreshes and whether createAppState includes
     * download info, so a hidden or detached button gets no download updates.
     */
    private boolean isDownloadButtonEnable() {
        return mAttachedToWindow
                && mVisibility == View.VISIBLE
                && getInteractionType() == 3
                && mAppInfoImpl != null;
    }

    /**
     * Quick-open ads always use the ad's own interaction text; otherwise the caller's text from
     * setTextOnDownload is used, or the built-in download label when that is null or empty.
     * getExtraInfo is read without a null check.
     */
    private String loadTextOnDownload() {
        final FeedAdImpl feedAd = mFeedAd;
        if (feedAd != null) {
            FeedNativeAdImpl nativeAd = feedAd.getNativeAd();
            ExtraInfo extraInfo = nativeAd.getExtraInfo();
            if (extraInfo.isQuickOpenApp()) {
                return feedAd.getInteractionText();
            }
        }

        final String defaultText = "立即下载";
        String text = mTextOnDownload;
        if (TextUtils.isEmpty(text)) {
            text = defaultText;
        }

        return text;
    }

    /**
     * Asks the restore helper to cache its list only for ads with the pre-install capability;
     * bindData calls it for download-type ads. mFeedAd must be bound.
     */
    private void preRestoreAppList() {
        FeedNativeAdImpl feedNativeAd = mFeedAd.getNativeAd();
        if (feedNativeAd != null) {
            if (feedNativeAd.getPreInstallCapability()) {
                RestoreAppHelper.getInstance(mContext).cacheRestoreAppListIfNeed();
            }
        }
    }

    /**
     * Called only from setTextAndProgress, after text or progress actually changed; each live
     * listener gets this instance.
     */
    private void pushOnChanged() {
        for (WeakReference<Interaction.InteractionListener> allListener : mAllListeners) {
            InteractionListener listener = allListener.get();
            if (listener != null) {
                listener.onChange(this);
            }
        }
    }

    /**
     * Registers once per attach cycle and only while the download button is enabled;
     * onAttachedToWindow, onVisibilityChanged, bindData and download taps all call it, and the
     * null check makes repeats harmless.
     */
    private void registerDownloadListener() {
        if (isDownloadButtonEnable() && mDownloadListener == null) {
            mDownloadListener = new DownloadListener();
            getDownloadProvider(mContext).addDownloadListener(mDownloadListener);
            LogTool.d(TAG, "registerDownloadListener: ");
        }
    }

    /**
     * Sends a click with the given position and result both as map entries and by replacing the
     * $cp$ and $cr$ placeholders in each reported URL. Example: position "8" and result "16" turn
     * a URL holding "$cp$" and "$cr$" into one with "8" and "16" there; null or empty URLs come
     * back unchanged. Does nothing when no ad is bound.
     */
    private void reportClick(final String position, final String result) {
        final FeedAdImpl feedAd = mFeedAd;
        if (feedAd == null) {
            return;
        }

        Map<String, String> cacheMap = new HashMap<>();
        {
            cacheMap.put("position", position);
            cacheMap.put("result", result);
        }
        StatMonitorUtilities.reportClickEvent(
                mContext,
                null,
                feedAd.getNativeAd(),
                null,
                "1",
                cacheMap,
                new StatMonitorUtilities.UrlReplacer() {
                    @Override
                    public String replace(String url) {
                        if (!TextUtils.isEmpty(url)) {
                            url = url.replace("$cp$", position);
                            url = url.replace("$cr$", result);
                        }
                        return url;
                    }
                }
        );
    }

    /**
     * Maps a state to button text and progress. Installed wins over any task record; otherwise the
     * task state picks the label, and no task or an unlisted state (0, 5, 7 among them) falls back
     * to the initial download label with progress left at -1. Progress is rounded to one decimal:
     * 42.37 becomes round(423.7) = 424, then 42.4, shown as "42.4%" in state 2.
     */
    @SuppressLint("SetTextI18n")
    private void setAppState(InteractionButton.AppState appState) {
        if (appState == null) {
            return;
        }

        // Stored before any label is chosen, so createAppState can reuse this install flag on the
        // next bind of the same package.
        this.mLastAppState = appState;
        String text = "";
        float progress = -1;

        DownloadInfoImpl downloadInfo = appState.downloadInfo;
        // Cleared first and set back only in the two fallback branches, so it is true only while
        // the initial label is shown.
        mIsOnInit = false;
        if (appState.isInstalled) {
            text = "打开";
            progress = 100;
        } else {
            if (downloadInfo != null) {
                float realProgress = Math.round(downloadInfo.getProgress() * 10f) / 10f;
                switch (downloadInfo.getState()) {
                    case 1:
                        text = "等待中";
                        progress = realProgress;
                        break;
                    case 2:
                        progress = realProgress;
                        text = realProgress + "%";
                        break;
                    case 3:
                        progress = realProgress;
                        text = "继续";
                        break;
                    case 4:
                        // States 4 and 6 show full progress regardless of the task's own value.
                        progress = 100;
                        text = "安装";
                        break;
                    case 6:
                        progress = 100;
                        text = "安装中";
                        break;
                    case 8:
                        progress = realProgress;
                        text = "继续";
                        break;
                    default:
                        mIsOnInit = true;
                        text = loadTextOnDownload();
                        break;
                }
            } else {
                mIsOnInit = true;
                text = loadTextOnDownload();

            }
        }
        // The final text and progress go through the overridable hook rather than straight to
        // setTextAndProgress.
        setDownloadTextAndProgress(appState, text, progress);
    }

    /**
     * Subclasses can override this to use appState; here it is ignored and the call forwards to
     * setTextAndProgress.
     */
    public void setDownloadTextAndProgress(InteractionButton.AppState appState, CharSequence text, float progress) {
        setTextAndProgress(text, progress);
    }

    /**
     * Runs on the main thread. No apps shows the install-a-map-app toast and reports failure "17";
     * exactly one app is opened directly; several go to showNavigationDialog, whose cancel
     * callback reports "16".
     */
    private void showNavigation(@Nullable List<InteractionButton.NavigateItem> navigateItems) {
        LogTool.d(TAG, "showNavigation: navigateItems = " + navigateItems);
        if (navigateItems == null || navigateItems.isEmpty()) {
            showToast("你尚未安装地图软件，请前往应用市场下载");
            reportClick("8", "17");
        } else if (navigateItems.size() == 1) {
            navigateItems.get(0).performClick();
        } else {
            showNavigationDialog(navigateItems, new Runnable() {
                @Override
                public void run() {
                    LogTool.d(TAG, "showNavigation: onCancel");
                    reportClick("8", "16");
                }
            });
        }
    }

    /**
     * Collapses refreshes to at most one per DEBOUNCE_INTERVAL: any pending run is removed, then
     * the next is posted at once when more than 200 ms passed since the last run, or delayed by
     * the remainder. Example: last run at 1000, a call at 1150 schedules 50 ms later; another call
     * at 1180 replaces it with a 20 ms delay, so both end in one run at 1200.
     */
    private void updateAppState() {
        if (!isDownloadButtonEnable()) {
            return;
        }
        mMainHandler.removeCallbacks(mUpdateRunnable);
        long interval = System.currentTimeMillis() - mLastUpdateTime;
        if (interval > DEBOUNCE_INTERVAL) {
            mMainHandler.post(mUpdateRunnable);
        } else {
            mMainHandler.postDelayed(mUpdateRunnable, DEBOUNCE_INTERVAL - interval);
        }
    }

    @Override
    public void addInteractionsListener(InteractionListener listener) {
        if (listener == null) {
            return;
        }

        LogTool.d(TAG, "addInteractionsListener: listener = " + listener);
        mAllListeners.add(new WeakReference<InteractionListener>(listener));
    }

    /**
     * Rebinds this instance to a new ad and view, resetting mIsOnInit and the reported-download
     * package. Type 3 registers the listener, paints a provisional state, schedules a real refresh
     * and warms the restore cache; types 2 and 5 show the ad's interaction text; type 4 picks a
     * reservation label. An existing download listener stays registered and from then on filters
     * callbacks by the new app's package.
     */
    public void bindData(@NonNull FeedAd feedAd, @NonNull ViewGroup adView) {
        mFeedAd = (FeedAdImpl) feedAd;
        mAdView = adView;
        mAppInfoImpl = mFeedAd.getNativeAd().getAppInfo();
        mIsOnInit = true;
        mDownloadClickedPackage = null;

        switch (mFeedAd.getInteractionType()) {
            case 2: {
                setTextAndProgress(mFeedAd.getInteractionText(), -1);
                break;
            }
            case 3:
                registerDownloadListener();
                setAppState(createAppState());
                updateAppState();
                preRestoreAppList();
                break;
            case 4: {
                AppointmentInfo appointmentInfo = feedAd.getNativeAd().getAppointmentInfo();
                if (appointmentInfo == null) {
                    // A type-4 ad without appointment info returns here, before night mode is read
                    // at the end.
                    return;
                }
                final int appointmentType = appointmentInfo.getType();
                // Unknown appointment types keep the current text.
                CharSequence text = getText();
                if (appointmentType == 1) {
                    text = mFeedAd.getNativeAd().getMutableInfo().isGameAdReserved() ? "已预约" : "预约";
                } else if (appointmentType == 2) {
                    text = "立即预约";
                }
                setTextAndProgress(text, -1);
                break;
            }
            case 5: {
                setTextAndProgress(mFeedAd.getInteractionText(), -1);
                break;
            }
        }
        mNightMode = Providers.getInstance(mContext).getAppNightMode().isNightMode();
    }

    @Nullable
    public AbsMobileDownloadDialog.ExtInfo getMobileDialogExtInfo() {
        final DownloadInfo downloadInfo = queryDownloadInfo();
        LogTool.d(TAG, "getMobileDialogExtInfo downloadInfo:" + downloadInfo);
        AbsMobileDownloadDialog.ExtInfo extInfo = null;
        if (downloadInfo != null && downloadInfo.getTotalLength() > 0) {
            extInfo = new AbsMobileDownloadDialog.ExtInfo() {
                @Override
                public long getByteCost() {
                    return (long) (downloadInfo.getTotalLength() * (1.0f - downloadInfo.getProgress() / 100.0f));
                }
            };
        } else {
            final AppInfoImpl appInfo = mAppInfoImpl;
            if (appInfo != null && appInfo.getSize() > 0) {
                extInfo = new AbsMobileDownloadDialog.ExtInfo() {
                    @Override
                    public long getByteCost() {
                        return mAppInfoImpl.getSize();
                    }
                };
            }
        }
        return extInfo;
    }

    /**
     * With no network the task is created with reserve set, and stat action "3" is recorded.
     */
    public void handStartDownloadNoNet() {
        showToast("当前未连网，已创建下载任务，连接 WLAN 时将自动下载");
        startDownload(true);
        statDownloadAction("3", 0, 0);
    }

    /**
     * Used for any available non-mobile network; records stat action "1".
     */
    public void handStartDownloadWifi() {
        startDownload();
        statDownloadAction("1", 0, 0);
    }

    /**
     * Reports the click as ("7", "0") before handing the native ad to the calendar helper, with
     * this instance as its UI callback.
     */
    public void handleAppointment() {
        FeedAdImpl feedAd = mFeedAd;
        if (feedAd == null) {
            return;
        }
        String position = "7";
        String result = "0";
        reportClick(position, result);
        FeedNativeAdImpl feedNativeAd = feedAd.getNativeAd();
        Providers.getInstance(mContext).getCalenderAdHelper().startAppointment(mContext, feedNativeAd, this);
    }

    /**
     * Recomputes the state synchronously, including the package check, then branches: installed
     * launches the app through an interceptor with action type 7 and tracks an OPEN_BUTTON click
     * afterwards; no task or states 0, 5, 3, 8 and 7 start or resume; states 1 and 2 pause; other
     * states such as 4 and 6 do nothing. Nothing happens without a bound app or state.
     */
    public void handleDownload() {
        InteractionButton.AppState appState = getAppState();
        final AppInfoImpl appInfo = mAppInfoImpl;
        LogTool.i(TAG, "handleClick: appState = " + appState + ", appInfo = " + appInfo);
        if (appState != null) {
            if (appInfo != null) {

                final FeedNativeAdImpl feedNativeAd = mFeedAd.getNativeAd();
                if (appState.isInstalled) {
                    FeedUtilities.startActionInterceptor(
                            mFeedAd,
                            7,
                            new ActionImpl.Builder().setPackageName(appInfo.getPackageName()).build(),
                            mAdView,
                            new RealActionInterceptorChain.OnActionFinishListener() {
                                @Override
                                public void onActionFinish(String processMode) {
                                    final MonitorEvent.ClickPositionType positionType = MonitorEvent.ClickPositionType.OPEN_BUTTON;
                                    String clickPositionType = ActionUtilities.getClickPositionType(positionType);
                                    OBusTrackUtils.trackClickEvent(
                                            "ad_click",
                                            0,
                                            "success",
                                            clickPositionType,
                                            "1",
                                            false,
                                            null,
                                            feedNativeAd
                                    );
                                    // The process mode from the launch interceptor is passed into
                                    // the launch report.
                                    ActionUtilities.reportLaunchApp(mContext, feedNativeAd, null, clickPositionType, processMode);
                                }
                            },
                            TAG,
                            new ActionInterceptor() {
                                @Override
                                public void intercept(@NonNull ActionChain chain) {
                                    chain.onActionFinish(ActionUtilities.launchAppWithResultType(mContext, appInfo.getPackageName(), feedNativeAd));
                                }
                            }
                    );
                } else {
                    DownloadInfoImpl downloadInfo = appState.downloadInfo;
                    // These are the states that lead to a start or resume rather than a pause.
                    if (downloadInfo == null || downloadInfo.getState() == 0
                            || downloadInfo.getState() == 5
                            || downloadInfo.getState() == 3
                            || downloadInfo.getState() == 8
                            || downloadInfo.getState() == 7) {
                        // without direct download, a fresh or finished task opens the ad instead
                        if (!mFeedAd.isDirectDownloadEnable()
                                && (downloadInfo == null || downloadInfo.getState() == 0 || downloadInfo.getState() == 7)) {
                            LogTool.i(TAG, "handleDownload: !isDirectDownloadEnable");
                            mFeedAd.performClick(mAdView);
                            return;
                        }
                        // The CLICK_BUTTON click is tracked before the download begins, whichever
                        // of restore or normal start follows.
                        OBusTrackUtils.trackClickEvent(
                                "ad_click",
                                0,
                                "success",
                                ActionUtilities.getClickPositionType(MonitorEvent.ClickPositionType.CLICK_BUTTON),
                                "1",
                                false,
                                null,
                                feedNativeAd
                        );
                        boolean useRestoreApp = canUseRestoreApp();
                        LogTool.i(TAG, "canUseRestoreApp:" + useRestoreApp);
                        // A usable restore path skips the network checks entirely and starts with
                        // reserve false, recording stat action "7".
                        if (useRestoreApp) {
                            startDownload(false, true);
                            statDownloadAction("7", 0, 0);
                        } else {
                            LogTool.i(TAG, "handleStartDownload");
                            handleStartDownload();
                        }
                    } else if (downloadInfo.getState() == 1 || downloadInfo.getState() == 2) {
                        // States 1 and 2, labelled as waiting and as a percentage by setAppState,
                        // pause on tap, tracked as effect 1005.
                        getDownloadProvider(mContext).pauseDownload(FeedUtilities.createDownloadRequest(mContext, appInfo.getPackageName(),
                                feedNativeAd));
                        OBusTrackUtils.trackEffectEvent(
                                "ad_effect",
                                1005,
                                "invalid effect: pause download",
                                ActionUtilities.getClickResultType(MonitorEvent.ClickResultType.OTHER),
                                null,
                                feedNativeAd
                        );
                    }
                }
            }

        }
    }

    /**
     * Mobile is checked first, so a mobile connection always takes the cost check even when the
     * network is available; any other available network starts at once, and no network reserves
     * the task.
     */
    public void handleStartDownload() {
        if (FeedUtilities.isMobileNetwork(mContext)) {
            handStartDownloadMobile();
        } else if (FeedUtilities.isNetworkAvailable(mContext)) {
            handStartDownloadWifi();
        } else {
            handStartDownloadNoNet();
        }
    }

    /**
     * Estimates the cost on the io pool, then on the main thread: with a confirm-size listener, a
     * positive cost no larger than its size downloads without asking (stat "1" with both numbers);
     * otherwise the mobile dialog is shown (stat "2"). Example: cost 5,000,000 against 8,000,000
     * starts at once; an unknown cost of 0 always asks.
     */
    public void handStartDownloadMobile() {
        ThreadPoolTool.io().execute(new Runnable() {
            @Override
            public void run() {
                final AbsMobileDownloadDialog.ExtInfo extInfo = getMobileDialogExtInfo();
                long costBytes = 0;
                if (extInfo != null) {
                    costBytes = extInfo.getByteCost();
                }
                LogTool.d(TAG, "handStartDownloadMobile mobileCostInfo:" + extInfo + " costBytes:" + costBytes);

                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        long byteCost = 0;
                        long confirmSize = 0;
                        if (extInfo != null) {
                            MobileConfirmSizeListener downloadMobileConfirmSizeListener = Providers.getInstance(mContext).getDownloadMobileConfirmSizeListener();
                            if (downloadMobileConfirmSizeListener != null) {
                                byteCost = extInfo.getByteCost();
                                confirmSize = downloadMobileConfirmSizeListener.getMobileConfirmSize();
                                if (byteCost > 0 && byteCost <= confirmSize) {
                                    startDownload();
                                    statDownloadAction("1", byteCost, confirmSize);
                                    return;
                                }
                            }
                        }
                        showMobileDownloadDialog();
                        statDownloadAction("2", byteCost, confirmSize);
                    }
                });
            }
        });
    }

    /**
     * Runs a fresh getAppState, including the package check, rather than reading mLastAppState;
     * statClick calls it on the io pool.
     */
    public boolean isInstalledState() {
        InteractionButton.AppState appState = getAppState();
        return appState != null && appState.isInstalled;
    }

    /**
     * Reflects the last setAppState or bindData; see mIsOnInit.
     */
    public boolean isOnInit() {
        LogTool.d(TAG, "isOnInit: " + mIsOnInit);
        return mIsOnInit;
    }

    /**
     * The flag is set before registering because registerDownloadListener and updateAppState both
     * require it.
     */
    public void onAttachedToWindow() {
        LogTool.d(TAG, "onAttachedToWindow: ");
        mAttachedToWindow = true;
        registerDownloadListener();
        updateAppState();
    }

    /**
     * Unregisters from the downloader and clears the reported-download package, so a download tap
     * after re-attaching is reported again.
     */
    public void onDetachedFromWindow() {
        LogTool.d(TAG, "onDetachedFromWindow: ");
        mAttachedToWindow = false;
        if (mDownloadListener != null) {
            getDownloadProvider(mContext).removeDownloadListener(mDownloadListener);
            mDownloadListener = null;
        }
        mDownloadClickedPackage = null;
    }

    /**
     * Passes the new mode to each dialog still held; dialogs shown later read it through
     * isNightMode.
     */
    public void onModeChanged(boolean nightMode) {
        this.mNightMode = nightMode;
        if (mMobileDownloadDialog != null) {
            mMobileDownloadDialog.onModeChanged(nightMode);
        }

        if (mAppointmentDialog != null) {
            mAppointmentDialog.onModeChanged(nightMode);
        }

        if (mGameReserveDialog != null) {
            mGameReserveDialog.onModeChanged(nightMode);
        }
    }

    @Override
    public void onTap() {
        long now = System.currentTimeMillis();
        boolean isClickInterval;
        if (now - mLastClickTime > DEBOUNCE_INTERVAL) {
            mLastClickTime = now;
            isClickInterval = false;
            mMainHandler.post(mClickRunnable);
        } else {
            isClickInterval = true;
            mMainHandler.removeCallbacks(mClickRunnable);
            mMainHandler.postDelayed(mClickRunnable, DEBOUNCE_INTERVAL);
        }
        statClick(isClickInterval);
    }

    /**
     * Every visibility change re-evaluates registration and schedules a refresh; both do nothing
     * unless the value is VISIBLE.
     */
    public void onVisibilityChanged(int visibility) {
        LogTool.d(TAG, "onVisibilityChanged: " + visibility);
        mVisibility = visibility;
        registerDownloadListener();
        updateAppState();
    }

    @Nullable
    public DownloadInfo queryDownloadInfo() {
        String packageName = getDownloadPackage();
        LogTool.d(TAG, "queryDownloadInfo: packageName = " + packageName);
        if (TextUtils.isEmpty(packageName)) {
            return null;
        }
        return getDownloadProvider().queryDownloadInfo(packageName);
    }

    @Override
    public void removeInteractionsListener(InteractionListener listener) {
        if (listener == null) {
            return;
        }

        WeakReference<InteractionListener> toRemove = null;
        for (WeakReference<InteractionListener> allListener : mAllListeners) {
            if (allListener.get() == listener) {
                toRemove = allListener;
                break;
            }
        }

        LogTool.d(TAG, "removeInteractionsListener: listener = " + listener + ", toRemove = " + toRemove);
        if (toRemove != null) {
            mAllListeners.remove(toRemove);
        }
    }

    /**
     * Stores and pushes only when text differs or progress differs by Float.compare, which treats
     * NaN as equal to itself and -0.0 as different from 0.0; an unchanged call sends no
     * notification.
     */
    public void setTextAndProgress(CharSequence text, float progress) {
        boolean refresh;

        CharSequence extraText = text;
        if (!TextUtils.equals(extraText, mText) || Float.compare(progress, mProgress) != 0) {
            refresh = true;
            this.mText = extraText;
            this.mProgress = progress;
        } else {
            refresh = false;
        }

        if (refresh) {
            pushOnChanged();
        }
    }

    @Override
    public void setTextOnDownload(@Nullable String text) {
        String originTopTextOnDownload = loadTextOnDownload();
        this.mTextOnDownload = text;
        String nextTopTextOnDownload = loadTextOnDownload();

        if (!TextUtils.equals(originTopTextOnDownload, nextTopTextOnDownload)) {
            if (TextUtils.equals(originTopTextOnDownload, getText())) {
                setTextAndProgress(nextTopTextOnDownload, getProgress());
            }
        }
    }

    @Override
    public void showAppointmentDialog(final Runnable cancelRun, final Runnable negRun) {
        AbsMsgDialog dialog = FeedUiAdapterHelperImpl.getInstance().createMsgDialog(mContext);
        if (dialog != null) {
            dialog.show(
                    new AbsMsgDialog.DialogParams.Builder()
                            .setNightMode(isNightMode())
                            .setTitle("预约")
                            .setMessage("将在日历中新建一个日程，是否写入日历")
                            .setNegativeButtonText("取消")
                            .setNegativeButtonListener(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    cancelRun.run();
                                }
                            })
                            .setPositiveButtonText("确定")
                            .setPositiveButtonListener(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    negRun.run();
                                }
                            })
                            .build()
            );
            mAppointmentDialog = dialog;
        } else {
            cancelRun.run();
        }
    }

    @Override
    public void showToast(String text) {
        //默认不处理
    }

    /**
     * The negative button keeps the reservation through cancelRun and the positive one cancels
     * through negRun; without a dialog negRun runs at once. The dialog is kept for night mode
     * changes.
     */
    public void showGameReserveDialog(@NonNull final Runnable cancelRun, @NonNull final Runnable negRun) {
        AbsMsgDialog dialog = FeedUiAdapterHelperImpl.getInstance().createMsgDialog(mContext);
        if (dialog != null) {
            dialog.show(
                    new AbsMsgDialog.DialogParams.Builder()
                            .setNightMode(isNightMode())
                            .setTitle("要取消游戏预约吗？")
                            .setMessage("取消预约后将失去预约福利领取资格，且游戏上架后无法第一时间为你自动安装。")
                            .setNegativeButtonText("暂不取消")
                            .setNegativeButtonListener(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    cancelRun.run();
                                }
                            })
                            .setPositiveButtonText("取消预约")
                            .setPositiveButtonListener(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    negRun.run();
                                }
                            })
                            .build()
            );
            mGameReserveDialog = dialog;
        } else {
            negRun.run();
        }
    }

    /**
     * The cost estimate is computed on the io pool and the dialog is then shown on the main
     * thread.
     */
    public void showMobileDownloadDialog() {
        LogTool.d(TAG, "showMobileDownloadDialog: ");
        ThreadPoolTool.io().execute(new Runnable() {
            @Override
            public void run() {
                final AbsMobileDownloadDialog.ExtInfo extInfo = getMobileDialogExtInfo();
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        showMobileDownloadDialog(extInfo);
                    }
                });
            }
        });

    }

    /**
     * The default opens the first item with no dialog, so onCancel is never called here;
     * subclasses can override to show a real chooser.
     */
    public void showNavigationDialog(@NonNull List<InteractionButton.NavigateItem> navigateItems, @NonNull Runnable onCancel) {
        if (navigateItems.isEmpty()) {
            return;
        }
        //默认实现
        navigateItems.get(0).performClick();
    }

    /**
     * Starts now without reservation or restore.
     */
    public void startDownload() {
        startDownload(false);
    }

    /**
     * reserve true creates the task for later download, as used when there is no network.
     */
    public void startDownload(boolean reserve) {
        startDownload(reserve, false);
    }

    /**
     * Dismisses any previous dialog first, then creates one through the feed UI adapter. Its first
     * runnable starts now when a network is available (stat "4") or reserves (stat "5"); the
     * second always reserves (stat "5"); the third clears the stored dialog (stat "6"). Without a
     * dialog the download starts without confirmation.
     */
    private void showMobileDownloadDialog(final AbsMobileDownloadDialog.ExtInfo extInfo) {
        if (mMobileDownloadDialog != null) {
            //关闭之前的弹框
            mMobileDownloadDialog.dismiss();
        }
        Context context = getContext();
        final AbsMobileDownloadDialog mobileDownloadDialog
                = Providers.getInstance(context).getFeedUiAdapter().createMobileDownloadDialog(context);
        if (mobileDownloadDialog != null) {
            // Night mode is driven from here: the current mode is passed to show and later changes
            // arrive through onModeChanged.
            mobileDownloadDialog.setInternalControlNightMode(false);
            mobileDownloadDialog.show(
                    isNightMode(),
                    new Runnable() {
                        @Override
                        public void run() {
                            if (FeedUtilities.isNetworkAvailable(context)) {
                                startDownload();
                                statDownloadAction("4", 0, 0);
                            } else {
                                startDownload(true);
                                mobileDownloadDialog.onDownloadStart(true, null);
                                statDownloadAction("5", 0, 0);
                            }
                        }
                    },
                    new Runnable() {
                        @Override
                        public void run() {
                            startDownload(true);
                            mobileDownloadDialog.onDownloadStart(true, null);
                            statDownloadAction("5", 0, 0);
                        }
                    },
                    new Runnable() {
                        @Override
                        public void run() {
                            mMobileDownloadDialog = null;
                            statDownloadAction("6", 0, 0);
                        }
                    },
                    extInfo);
            mMobileDownloadDialog = mobileDownloadDialog;
        } else {
            startDownload();
        }
    }

    /**
     * Wraps the download in an interceptor chain with action type 8. The interceptor finishes the
     * chain, then asks the downloader to start, updates download tracking and, for quick-open ads,
     * sets QUICK_OPEN_TRIGGERED; the finish listener runs the report step. Does nothing without a
     * bound ad and app info.
     */
    private void startDownload(boolean reserve, final boolean useRestoreApp) {
        LogTool.i(TAG, "startDownload: reserve = " + reserve + " useRestoreApp:" + useRestoreApp);
        final FeedAdImpl feedAd = mFeedAd;
        final AppInfoImpl appInfo = mAppInfoImpl;
        if (feedAd == null || appInfo == null) {
            return;
        }
        final FeedNativeAdImpl nativeAd = feedAd.getNativeAd();

        final AppDownloader appDownloader = getDownloadProvider(mContext);
        final String packageName = appInfo.getPackageName();
        final Runnable reportRunnable = new Runnable() {
            @Override
            public void run() {
                // The global monitor's result drives which report is sent and is passed to the
                // final stat.
                boolean result = GlobalDownloadMonitor.getInstance(mContext).startDownload(packageName, nativeAd, null, null);
                // An existing task that the monitor did not accept counts as a continued download
                // and is tracked as effect 1004 rather than a new click. Otherwise the first start
                // for a package reports a click, with result "61" on the restore path, and later
                // starts for the same package are tracked as already reported.
                if (appDownloader.hasDownloadInfo(packageName) && !result) {
                    OBusTrackUtils.trackEffectEvent(
                            "ad_effect",
                            1004,
                            "invalid effect: continue download, report already",
                            ActionUtilities.getClickResultType(MonitorEvent.ClickResultType.DOWNLOADER),
                            null,
                            nativeAd);
                } else if (!TextUtils.equals(mDownloadClickedPackage, packageName)) {
                    StatMonitorUtilities.reportClickWithResult(
                            mContext,
                            null,
                            nativeAd,
                            ActionUtilities.getClickPositionType(MonitorEvent.ClickPositionType.CLICK_BUTTON),
                            useRestoreApp ? "61" : ActionUtilities.getClickResultType(MonitorEvent.ClickResultType.DOWNLOADER),
                            "1",
                            null,
                            null
                    );
                    // Stored so later starts of the same package take the already-reported branch
                    // until bindData or onDetachedFromWindow resets it.
                    mDownloadClickedPackage = packageName;
                } else {
                    //already report
                    LogTool.d(TAG, "startDownload: report already, mDownloadClickedPackage " + mDownloadClickedPackage);

                    OBusTrackUtils.trackEffectEvent(
                            "ad_effect",
                            1004,
                            "invalid effect: download report already",
                            ActionUtilities.getClickResultType(MonitorEvent.ClickResultType.DOWNLOADER),
                            null,
                            nativeAd
                    );
                }
                // The download stat is sent in every branch, with the reserve flag and the monitor
                // result.
                StatUtils.statReportDownload(mContext, nativeAd, "1", reserve, result);
            }
        };
        ActionInterceptor interceptor = new ActionInterceptor() {
            @Override
            public void intercept(@NonNull ActionChain chain) {
                chain.onActionFinish(null);
                appDownloader.startDownload(FeedUtilities.createDownloadRequest(mContext, packageName, nativeAd, useRestoreApp), reserve);
                ActionUtilities.onDownloadTrackChanged(appDownloader, packageName, nativeAd);
                if (nativeAd.getExtraInfo().isQuickOpenApp()) {
                    // Setting this lets DownloadListener launch the app once its task reaches
                    // state 7.
                    nativeAd.getMutableInfo().put(QUICK_OPEN_TRIGGERED, true);
                }
                StatUtils.statRealDownload(mContext, nativeAd, "1", reserve, useRestoreApp);
            }
        };

        FeedUtilities.startActionInterceptor(
                mFeedAd,
                8,
                new ActionImpl.Builder().setPackageName(packageName).build(),
                mAdView,
                new RealActionInterceptorChain.OnActionFinishListener() {
                    @Override
                    public void onActionFinish(String processMode) {
                        if (reportRunnable != null) {
                            reportRunnable.run();
                        }
                    }
                },
                TAG,
                interceptor
        );
    }

    /**
     * Sends stat 210, forced, on the io pool: success with the ad's action, interaction and
     * extra-info fields, the current label, the installed state and whether the tap fell inside
     * the debounce window, or fail when no ad is bound. Any Throwable is caught and logged, so a
     * failing stat never reaches the tap path.
     */
    private void statClick(final boolean isClickInterval) {
        ThreadPoolTool.io().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Stat stat = Stat.newStat(mContext.getApplicationContext(), 210).setReportForce(true);
                    if (mFeedAd != null) {
                        FeedNativeAdImpl nativeAd = mFeedAd.getNativeAd();
                        final JSONObject jsonObject = new JSONObject();
                        if (nativeAd != null) {
                            jsonObject.put("actionTypeCode", nativeAd.getAction().getType());
                            jsonObject.put("interactionType", getInteractionType());
                            jsonObject.put("interactionText", nativeAd.getInteractionText());
                            jsonObject.put("interactionButtonText", getText());
                            jsonObject.put("actionPkgName", nativeAd.getAction().getPackageName());
                            ExtraInfo extraInfo = nativeAd.getExtraInfo();
                            if (extraInfo != null) {
                                jsonObject.put("isAdvertorial", extraInfo.isAdvertorial());
                                jsonObject.put("downloadToken", extraInfo.getDownloadToken());
                                jsonObject.put("isQuickOpen", extraInfo.isQuickOpenApp());
                                jsonObject.put("isButtonHidden", extraInfo.isButtonHidden());
                                jsonObject.put("serverTypeCode", extraInfo.getServerTypeCode());
                            }
                            // This runs a full getAppState, including the package check, on the io
                            // thread.
                            jsonObject.put("isPkgInstalled", isInstalledState());
                            jsonObject.put("isClickInterval", isClickInterval);
                        }
                        String data = jsonObject.toString();
                        data = FeedUtilities.replaceComma(data);
                        stat.putStatType("success")
                                .putRequestId(mFeedAd.getRequestId())
                                .setFeedNativeAd(nativeAd)
                                .putStatMsg(data)
                                .fire();
                    } else {
                        stat.putStatType("fail")
                                .putStatMsg("nativeAd is null")
                                .fire();
                    }
                } catch (Throwable e) {
                    LogTool.w(TAG, "statClick", e);
                }
            }
        });
    }

    /**
     * Action codes recorded across this class: "1" start now, "2" mobile dialog shown, "3" no
     * network, "4" confirmed with network, "5" reserved from the dialog, "6" dialog dismissed, "7"
     * restore path. The native ad is null when no ad is bound.
     */
    private void statDownloadAction(String action, long costBytes, long confirmSize) {
        FeedNativeAdImpl nativeAd = null;
        if (mFeedAd != null) {
            nativeAd = mFeedAd.getNativeAd();
        }
        StatUtils.statDownloadAction(mContext, nativeAd, action, "1", costBytes, confirmSize);
    }

    @Override
    public String toString() {
        String superString = super.toString();
        return "InteractionImpl(" + superString + "){" +
                "mText='" + mText + '\'' +
                ", mProgress=" + mProgress +
                ", interactionType=" + getInteractionType() +
                ", shouldHideButton=" + shouldHideButton() +
                '}';
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * Returns 0 while no ad is bound, which disables the download button.
     */
    public int getInteractionType() {
        FeedAdImpl feedAd = mFeedAd;
        return feedAd != null ? feedAd.getInteractionType() : 0;
    }

    @Override
    public float getProgress() {
        return mProgress;
    }

    @Override
    @Nullable
    public CharSequence getText() {
        return mText;
    }

    public boolean isNightMode() {
        return mNightMode;
    }

    /**
     * Only gaining focus schedules a debounced refresh; losing focus does nothing.
     */
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        if (hasWindowFocus) {
            updateAppState();
        }
    }

    @Override
    public boolean shouldHideButton() {
        // Only interaction type 1 hides the button.
        return getInteractionType() == 1;
    }

    /**
     * Written only by setTextAndProgress, and read through getText and getProgress.
     */
    private CharSequence mText;
    private float mProgress;

    /**
     * Static, with only a weak reference, so a pending task does not keep the InteractionImpl
     * alive; execute() runs on AsyncTask's default serial executor, so queued refreshes run one at
     * a time.
     */
    public static class AppStateUpdateTask extends AsyncTask<Void, Void, InteractionButton.AppState> {
        private final WeakReference<InteractionImpl> reference;

        public AppStateUpdateTask(InteractionImpl impl) {
            this.reference = new WeakReference<>(impl);
        }

        @Override
        public InteractionButton.AppState doInBackground(Void... voids) {
            // The state query runs on the background thread; a collected or cancelled instance
            // yields null.
            InteractionImpl impl = reference.get();
            if (isCancelled() || impl == null) {
                return null;
            }
            return impl.getAppState();
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onPostExecute(InteractionButton.AppState appState) {
            LogTool.d(TAG, "onPostExecute: appState = " + appState);
            // A null state, from an unbound ad or a collected instance, leaves the button
            // unchanged.
            InteractionImpl impl = reference.get();
            if (isCancelled() || appState == null || impl == null) {
                return;
            }
            impl.setAppState(appState);
        }
    }

    /**
     * Inner class, so it reads the outer instance's current ad, view and app info on every
     * callback; the private constructor leaves registerDownloadListener as its only creator.
     */
    public class DownloadListener extends AppDownloader.AppDownloadListener {
        private DownloadListener() {
        }

        /**
         * Launches a quick-open app once its download reports state 7, but only when the view is a
         * BlockingDialogHost, the ad is quick-open, QUICK_OPEN_TRIGGERED was set by startDownload,
         * and the view is attached, focused and visible enough.
         */
        private void onAppInstalled(String packageName) {
            final FeedAdImpl feedAd = mFeedAd;
            final ViewGroup adView = mAdView;
            if (feedAd == null || !(adView instanceof BlockingDialogHost)) {
                return;
            }

            final BlockingDialogHost dialogHost = (BlockingDialogHost) adView;
            final FeedNativeAdImpl nativeAd = feedAd.getNativeAd();
            if (!nativeAd.getExtraInfo().isQuickOpenApp()) {
                return;
            }
            MutableInfoImpl mutableInfo = nativeAd.getMutableInfo();
            if (!mutableInfo.getBoolean(QUICK_OPEN_TRIGGERED, false)) {
                return;
            }

            final Context context = getContext().getApplicationContext();
            float quickOpenAppVisibleAreaRatio = nativeAd.getExtraInfo().getQuickOpenAppVisibleAreaRatio();
            Rect visibleRect = dialogHost.getVisibleRect();

            boolean isVisible;
            // Visible means the visible rect covers at least the ratio of the measured area.
            // Example: a 1000×200 view with ratio 0.5 needs 100,000 visible pixels; a 1000×80
            // visible rect gives 80,000, so nothing launches.
            if (visibleRect.isEmpty() || visibleRect.width() * visibleRect.height() < adView.getMeasuredWidth() * adView.getMeasuredHeight() * quickOpenAppVisibleAreaRatio) {
                isVisible = false;
            } else {
                isVisible = true;
            }
            boolean isAttachedToWindow = adView.isAttachedToWindow();
            boolean hasWindowFocus = adView.hasWindowFocus();
            LogTool.i(TAG, "onAppInstalled: packageName = " + packageName + ", isAttachedToWindow = " + isAttachedToWindow + ", hasWindowFocus = " + hasWindowFocus + ", isVisible = " + isVisible + ", rect = " + visibleRect + ", quickOpenAppVisibleAreaRatio = " + quickOpenAppVisibleAreaRatio);

            if (isAttachedToWindow && hasWindowFocus && isVisible) {
                // The flag is cleared before launching, so a later state-7 callback does not
                // launch again.
                mutableInfo.put(QUICK_OPEN_TRIGGERED, false);
                // Trigger type 1 marks this launch as automatic, and its report uses position
                // "10".
                FeedUtilities.startActionInterceptor(mFeedAd, 7, new ActionImpl.Builder().setPackageName(packageName).setTriggerType(1).build(),
                        mAdView,
                        new RealActionInterceptorChain.OnActionFinishListener() {
                            @Override
                            public void onActionFinish(String processMode) {
                                ActionUtilities.reportLaunchApp(mContext, nativeAd, null, "10", processMode);
                            }
                        },
                        TAG,
                        new ActionInterceptor() {
                            @Override
                            public void intercept(@NonNull ActionChain chain) {
                                chain.onActionFinish(ActionUtilities.launchAppWithResultType(context, packageName, nativeAd));
                            }
                        });
                LogTool.i(TAG, "onAppInstalled: quickOpenApp nativeAd = " + nativeAd.toSimpleString());
            }
        }

        /**
         * Schedules a debounced refresh only for the bound app's package and returns whether it
         * matched, so other packages' events are ignored.
         */
        private boolean onInfoChanged(String packageName) {
            final AppInfoImpl appInfoImpl = mAppInfoImpl;
            if (appInfoImpl != null && TextUtils.equals(appInfoImpl.getPackageName(), packageName)) {
                updateAppState();
                return true;
            }
            return false;
        }

        @Override
        public void onDownloadInfoChanged(@NonNull DownloadInfo downloadInfo) {
            String packageName = downloadInfo.getPackageName();
            if (onInfoChanged(packageName)) {
                // The state-7 quick-open check runs only for the bound package, after its refresh
                // is scheduled.
                if (downloadInfo.getState() == 7) {
                    onAppInstalled(packageName);
                }
            }
        }

        @Override
        public void onDownloadInfoRemoved(@NonNull DownloadInfo downloadInfo) {
            onInfoChanged(downloadInfo.getPackageName());
        }

        @Override
        public void onPackageAdded(String packageName) {
            // Package install and removal events also refresh the button, so the open label
            // appears or disappears without a download callback.
            onInfoChanged(packageName);
        }

        @Override
        public void onPackageRemoved(String packageName) {
            onInfoChanged(packageName);
        }
    }
}
