/*
 * Singleton that shows server-provided client push entries on the page named by a page key, either
 * as a bottom banner (type 1) or as a floating buoy (type 2). setInfoList stores the entry list
 * once and registers an app state listener. onEvent then picks the first entry matching the key,
 * checks its time window and its stored record, and schedules showRunnable on the background
 * handler. showRunnable prefetches any uncached image or icon, and showInCurrentPage picks a
 * container from the visible tab or activity and posts showView to it on the main thread. showView
 * reuses or creates a RecommendView, starts the dismissal timers and persists the entry, while
 * dismissFloating saves the buoy's remaining time per page and resets the shared state so a later
 * setInfoList call can start again.
 */
package com.heytap.yoli.maintabact.clientpush;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import app.download5.TabDownloader;
import app.jsbridge.CallbackProxy;
import app.jsbridge.JsCallback2;
import app.lifecycle3.AppStateListener;
import app.log4.YoliLog;
import app.navigation.H5Navigator;
import app.service.ServiceRouter;

import com.heytap.common.json.JsonObject;
import com.heytap.common.json.JsonUnified;
import com.heytap.mid_kit.common.network.action.PicPrefetch;
import com.heytap.mid_kit.common.stat_impl.ClientPushStatUtils;
import com.heytap.struct.webservice.executor.AppExecutors;
import com.heytap.yoli.commoninterface.app.constant.TabTypeHelper;
import com.heytap.yoli.commoninterface.app.provide.connector.IAppService;
import com.heytap.yoli.commoninterface.award.provide.connector.IAwardService;
import com.heytap.yoli.commoninterface.maintab.viewmodel.bean.ClientPushInfo;
import com.heytap.yoli.commoninterface.maintabact.provide.connector.IMainTabActService;
import com.heytap.yoli.component.app.AppStateObserver;
import com.heytap.yoli.component.jump.deeplink.DeeplinkJumper;
import com.heytap.yoli.component.jump.jumper.JumpHelper;
import com.heytap.yoli.component.stat.ContentStatBuilder;
import com.heytap.yoli.component.utils.TimeParser;
import com.heytap.yoli.maintabact.MainTabActivity;
import com.heytap.yoli.maintabact.MainTabActivityKt;
import com.heytap.yoli.noticeview.RecommendView;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import services.ServiceLocator;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ClientPushUtil implements DefaultLifecycleObserver, JsCallback2 {
    private String logTag = ClientPushUtil.class.getSimpleName();
    /**
     * Entry being handled, replaced by each onEvent; the runnables read it when they run, on both
     * the background and main handlers, not when they are posted.
     */
    private ClientPushInfo currentInfo;
    /**
     * Null until setInfoList runs, in which case findInfoByPageKey finds nothing.
     */
    private List<ClientPushInfo> infoList;

    /**
     * Key from the latest onEvent, also matched against page subtypes to find the per-page
     * floating show time; it outlives a dismissal, so setInfoList can replay it.
     */
    private String pageKey = null;
    /**
     * Scene name passed to RecommendView and the show stat: "video", "longVideo" or "8001", as
     * chosen in showInCurrentPage.
     */
    private String showType;
    /**
     * Milliseconds the buoy has left; counted down by floatingHideRunnable, saved per page on
     * dismissal, then reset to -1.
     */
    private long remainingShowTime;

    private Handler handler;
    /**
     * Used only for the floating countdown, so removing floatingHideRunnable must target this
     * handler rather than the background one.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ContentStatBuilder statReporter;

    /**
     * Makes setInfoList act once until dismissFloating clears it.
     */
    private boolean started;
    private boolean shownFlag;// cache上一次的showFlag
    private Runnable showRunnable;
    private Runnable hideRunnable;
    private Runnable floatingHideRunnable;
    /**
     * Set when the buoy is shown; only while it is true does dismissFloating save the remaining
     * time.
     */
    private boolean floatingShowing;
    /**
     * Weak reference so the view can be collected; null or cleared means showView must build a new
     * view.
     */
    private WeakReference<RecommendView> recommendViewRef;
    private AppStateListener appStateListener;
    /**
     * First lifecycle given to showView, kept so onDestroy can remove this observer from it.
     */
    private WeakReference<Lifecycle> lifecycleRef;

    public static ClientPushUtil getInstance() {
        return ClientPushUtil.SingletonHolder.getInstance();
    }

    /**
     * The runnables are built once and held in fields, so the same instances can later be removed
     * from the handlers.
     */
    private ClientPushUtil() {
        statReporter = new ContentStatBuilder();

        showRunnable = new Runnable() {
            @Override
            public void run() {
                // Runs on the background handler, so preparePush may block on cache checks here.
                preparePush(currentInfo);
            }
        };

        // Auto-dismiss for the bottom banner, posted from showView.
        hideRunnable = this::dismissOnTimeout;
        floatingHideRunnable = new Runnable() {
            @Override
            public void run() {
                // Countdown in one-second steps on the main thread handler. With 3000 ms left the
                // ticks leave 2000, 1000 and then 0, and the fourth tick dismisses, about 3 s
                // after the first post. A value of 2500 also ends after about 3 s, because it
                // drops below zero.
                if (remainingShowTime > 0) {
                    remainingShowTime -= 1000;
                    mainHandler.postDelayed(floatingHideRunnable, 1000L);
                } else {
                    if (currentInfo != null) {
                        // Marking the entry closed and saving it stamps a fresh createTime, so
                        // checkPushInDb skips this entry for the rest of the day.
                        currentInfo.setClose(true);
                        saveInfo(currentInfo);
                    }
                    dismissFloating(true);
                    YoliLog.debug(logTag, "mFloatingHideRunnable time end.");
                }
            }
        };

        appStateListener = new AppStateListener() {
            @Override
            public void onAppForeground(@NotNull Activity activity, boolean isFromFullyBackground) {
                if (isFromFullyBackground) {
                    return;
                }
                // 一次性推送：onAppForeground只执行一次，第一次应用回前台
                if (!isFloatingType()) {
                    // A floating push keeps the listener, so every later foreground event still
                    // reaches this point.
                    AppStateObserver.unregisterCallback(appStateListener);
                }
                ClientPushUtil.this.onResume();
            }

            @Override
            public void onAppBackground(@NotNull Activity activity) {
                // Leaving the app hides the push and, if the buoy was showing, saves its remaining
                // time for the page.
                dismissFloating(true);
            }
        };

        // Other runnables and database writes run on this background handler.
        this.handler = AppExecutors.getBackgroundHandler();

        // Registers this instance as the CallbackProxy delegate; onEvent and onRefresh are the
        // JsCallback2 methods it implements.
        CallbackProxy.getInstance().setDelegate(this);
    }

    public static class SingletonHolder {
        /**
         * Created when the holder class is first initialized, which the JVM does lazily and once.
         */
        public static final ClientPushUtil INSTANCE = new ClientPushUtil();

        public static ClientPushUtil getInstance() {
            return ClientPushUtil.SingletonHolder.INSTANCE;
        }
    }

    @Override
    public void onRefresh() {
        // A refresh removes any showing push with animation.
        dismissFloating(true);
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
        onResume();
    }

    /**
     * Pausing the observed lifecycle dismisses the push and saves the buoy's remaining time.
     */
    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
        onPause();
    }

    /**
     * Destroying the observed lifecycle removes this observer and unregisters the app state
     * listener.
     */
    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onDestroy(owner);
        onDestroy();
    }

    /**
     * Returns ("image" or "icon", url) pairs only for pictures not yet cached; null when info is
     * null or has neither picture, and an empty list when both are cached. Example: cached image,
     * uncached icon gives [("icon", iconUrl)].
     */
    @SuppressLint("CheckResult")
    @TargetApi(5)
    private List<Pair<String, String>> prefetchPicPairs(final ClientPushInfo info) {
        if (info == null) {
            return null;
        }

        if (TextUtils.isEmpty(info.getImage()) && TextUtils.isEmpty(info.getIcon())) {
            return null;
        }

        List<Pair<String, String>> pairs = new ArrayList<>();

        // 判断Image是否在缓存中
        // The cache checks are awaited here (preparePush runs on the background handler), so the
        // list is complete when it is returned.
        if (null != info.getImage()) {
            addImagePair(pairs, info, PicPrefetch.isPicInCache(info.getImage()).blockingGet());
        }

        // 判断Icon是否在缓存中
        if (null != info.getIcon()) {
            addIconPair(pairs, info, PicPrefetch.isPicInCache(info.getIcon()).blockingGet());
        }
        return pairs;
    }

    /**
     * Adds the image pair only when the cache lookup reported false.
     */
    private static void addImagePair(List pairs, ClientPushInfo info, Boolean isInCache) {
        if (!isInCache) {
            pairs.add(Pair.create("image", info.getImage()));
        }
    }

    private static void addIconPair(List pairs, ClientPushInfo info, Boolean isInCache) {
        if (!isInCache) {
            pairs.add(Pair.create("icon", info.getIcon()));
        }
    }

    // 图片下载成功
    private void showPreparedPics(List urls) throws Exception {
        // Reached on the main thread after all downloads succeed; showing continues with page
        // selection.
        showInCurrentPage();
    }

    // 图片下载失败
    private void logPrefetchError(Throwable throwable) throws Exception {
        // A failed download is only logged, so nothing is shown for this event.
        YoliLog.error(logTag, throwable.getMessage());
    }

    // 缓存后写db
    private void saveInfo(ClientPushInfo info) {
        if (info == null) {
            return;
        }
        // The write is posted to the background handler so callers on the main thread do not touch
        // the database.
        handler.post(() -> saveShowPushId(info));
    }

    private void saveShowPushId(ClientPushInfo info) {
        // createTime is the timestamp that checkPushInDb tests with TimeParser.isToday to spot a
        // same-day close and to choose between restoring and recomputing the buoy time.
        info.setCreateTime(System.currentTimeMillis());
        ServiceLocator.getInstance().newStatsReporter().save(info);
        YoliLog.debug(logTag, "saveShowPushId");
    }

    // 预取未缓存的图片后再展示
    @SuppressLint("CheckResult")
    @TargetApi(5)
    private void preparePush(final @NotNull ClientPushInfo info) {
        // With nothing to download, the push is shown at once; otherwise showing waits for the
        // downloads.
        List<Pair<String, String>> pairs = prefetchPicPairs(info);
        if (pairs == null || pairs.size() <= 0) {
            // 确认显示的页面
            showInCurrentPage();
            return;
        }

        List<Pair<String, Single>> loadPairs = new ArrayList<>();
        for (Pair<String, String> pair : pairs) {
            String url = pair.second;
            loadPairs.add(Pair.create(pair.first, PicPrefetch.picPrefetch(url)));
        }
        if (loadPairs.isEmpty()) {
            showInCurrentPage();
            return;
        }
        // Downloads run on the network executor and their result is delivered on the main thread.
        TabDownloader.downloadTabs(loadPairs)
                .subscribeOn(Schedulers.from(AppExecutors.networkIO()))
                .observeOn(Schedulers.from(AppExecutors.mainThread()))
                .subscribe(this::showPreparedPics, this::logPrefetchError);
    }

    // 确认显示的页面和数据类型
    private void showInCurrentPage() {
        IAppService appService = ServiceRouter.getService(IAppService.class);
        FragmentActivity activity = appService.getFragmentActivity();
        // Without a current activity, entry or page list there is nowhere to show, so the call
        // ends quietly.
        if (activity == null || currentInfo == null || currentInfo.getPages() == null) {
            return;
        }
        // Pages are tried in order, and the first one that fits the current screen decides the
        // container.
        for (ClientPushInfo.Page page : currentInfo.getPages()) {
            IMainTabActService mainTabActService = ServiceRouter.getService(IMainTabActService.class);
            if (mainTabActService.isTabVisible(activity)) {
                // The cast assumes a visible tab means the activity is a MainTabActivity; any
                // other class throws ClassCastException.
                MainTabActivity mainTabActivity = (MainTabActivity) activity;
                Fragment fragment = MainTabActivityKt.getCurrentFragment(mainTabActivity);
                if (isHomePageTab(page) && fragment != null &&
                        TabTypeHelper.TabType.HOME_PAGE.getType().equals(MainTabActivityKt.getCurrentTabType(mainTabActivity))) {
                    if (fragment.getView() != null) {
                        showViewPost(activity, fragment.getLifecycle(), fragment.getView());
                        showType = "video";
                    }
                    // A matching page ends the loop even when the fragment has no view yet, and
                    // then nothing is shown.
                    break;
                }
                if (isLongVideoTab(page) && fragment != null && MainTabActivityKt.isLongVideoTab(mainTabActivity)) {
                    if (fragment.getView() != null) {
                        showViewPost(activity, fragment.getLifecycle(), fragment.getView());
                        showType = "longVideo";
                    }
                    break;
                }
            } else if (isH5Page(page)
                    && (isActivityNamed(activity.getClass(), "HtmlDetailActivityN")
                    || ServiceRouter.getService(IAwardService.class).shouldShowAwardEntry(activity))) {
                // When the tab bar is not visible, an H5 page uses the window's decor view, but
                // only on the HTML detail screen or where the award service allows its entry.
                showViewPost(activity, activity.getLifecycle(), activity.getWindow().getDecorView());
                showType = "8001";
                break;
            }
        }
    }

    private boolean isActivityNamed(@NotNull Class<?> clazz, String shortName) {
        return clazz.getSimpleName().equals(shortName);
    }

    /**
     * Matches a tab page of the home subtype that has no page id.
     */
    private boolean isHomePageTab(final ClientPushInfo.Page page) {
        return "tab".equals(page.getPageType())
                && TabTypeHelper.TabType.HOME_PAGE.getType().equals(page.getPageSubtype())
                && TextUtils.isEmpty(page.getPageId());
    }

    /**
     * Matches a tab page with no page id whose subtype is one of the three long-video tab types.
     */
    private boolean isLongVideoTab(final ClientPushInfo.Page page) {
        return "tab".equals(page.getPageType()) && TextUtils.isEmpty(page.getPageId())
                && (TabTypeHelper.TabType.LONG_VIDEO.getType().equals(page.getPageSubtype())
                || TabTypeHelper.TabType.FREE_CHANNEL_LV.getType().equals(page.getPageSubtype())
                || TabTypeHelper.TabType.LONG_CHANNEL.getType().equals(page.getPageSubtype()));
    }

    /**
     * Matches an h5 page with neither subtype nor page id.
     */
    private boolean isH5Page(final ClientPushInfo.Page page) {
        return "h5".equals(page.getPageType())
                && TextUtils.isEmpty(page.getPageSubtype())
                && TextUtils.isEmpty(page.getPageId());
    }

    private void showViewPost(final Context context, final Lifecycle lifecycle, final View container) {
        // Posting through the container runs showView on the main thread from that view's message
        // queue.
        container.post(() -> showView(lifecycle, context, container));
    }

    private static void dismissView(RecommendView view, boolean animate) {
        view.dismiss(animate);
    }

    // 展示样式
    private void showView(Lifecycle lifecycle, final Context context, final View container) {
        // Observing the host lifecycle ties pause and destroy to dismissal; only the first
        // lifecycle is kept in lifecycleRef until onDestroy clears it.
        lifecycle.addObserver(this);
        if (lifecycleRef == null) {
            lifecycleRef = new WeakReference<>(lifecycle);
        }
        RecommendView recommendView;
        // Reuses the live view so repeated events do not stack views; a missing or collected one
        // is rebuilt.
        if (recommendViewRef == null) {
            recommendView = createRecommendView(context);
            recommendViewRef = new WeakReference<>(recommendView);
        } else {
            if (recommendViewRef.get() != null) {
                recommendView = recommendViewRef.get();
            } else {
                recommendView = createRecommendView(context);
                recommendViewRef = new WeakReference<>(recommendView);
            }
        }
        // The banner is skipped while the view still has an animation pending.
        if (isBottomType() && !recommendView.isAnimationPending()) {
            statReporter.put("moduleType", "BottomResource");
            statReporter.reportNormalContentExposure(false);
            YoliLog.debug(logTag, "show clientPushView");
            RecommendView.PushData recommendPush = new RecommendView.PushData();
            recommendPush.setInfo(currentInfo);
            recommendPush.setScene(showType);
            recommendView.show(recommendPush, (ViewGroup) container,true);
            // 一次性推送时，过autoDismissTime时间后自动消失
            handler.postDelayed(hideRunnable, currentInfo.getAutoDismissTime());
            ClientPushStatUtils.clientPushShow(container.getContext(), showType, currentInfo);
        }
        if (isFloatingType()) {
            // Restores a shown state read from the database that the entry does not carry yet.
            if (this.shownFlag && currentInfo.isShown() != shownFlag) {
                currentInfo.setShown(shownFlag);
            }
            // -1 means no page matches pageKey; any other value is the time set by checkPushInDb
            // or saved on an earlier dismissal.
            long floatingShowTime = getFloatingShowTime(pageKey);
            YoliLog.debug(logTag, "show FloatingView isShowAnim = " + recommendView.isAnimationPending());
            if (!recommendView.isAnimationPending()) {
                statReporter.put("moduleType", "BuoyResource");
                statReporter.reportNormalContentExposure(false);
                floatingShowing = true;
                RecommendView.PushData recommendPush = new RecommendView.PushData();
                recommendPush.setInfo(currentInfo);
                recommendPush.setScene(showType);
                if (floatingShowTime != -1) {
                    remainingShowTime = floatingShowTime;
                    // A stored time resumes the buoy with false as the last show argument, while a
                    // fresh show below passes true and marks the entry shown.
                    recommendView.show(recommendPush, (ViewGroup) container,false);
                 } else {
                    // Example: icon time 3000, not yet shown, showImage 1 and autoDismissTime 5000
                    // gives 3000 + 500 + 5000 + 650 = 9150 ms.
                    remainingShowTime = calcAutoDismissTime(currentInfo.isShown());
                    recommendView.show(recommendPush, (ViewGroup) container,true);
                    currentInfo.setShown(true);
                }
                YoliLog.debug(logTag, "show FloatingView showTime = " + remainingShowTime);
                // A time of 0 starts no countdown here.
                if (remainingShowTime != 0) {
                    mainHandler.post(floatingHideRunnable);
                }
            } else if (floatingShowTime > 0) {
                remainingShowTime = floatingShowTime;
                mainHandler.post(floatingHideRunnable);
            }
        }
        // Saving after each show keeps the shown flag and createTime in the database for the next
        // check.
        saveInfo(currentInfo);
    }

    private RecommendView createRecommendView(final Context context) {
        RecommendView recommendView = new RecommendView(context);
        recommendView.setCallBack(new RecommendView.Callback() {
            @Override
            public void onClose() {
                // Closing records a click, marks the entry closed for today, hides the view and
                // stops observing lifecycles and app state.
                statReporter.put("positionType", "close");
                statReporter.reportNormalContentClickDefault();
                if (currentInfo != null) {
                    currentInfo.setClose(true);
                    YoliLog.debug(logTag, "floatingView click close");
                    saveInfo(currentInfo);
                }
                dismissFloating(true);
                destroySelf();
            }

            @Override
            public void onDismiss() {
            }

            @Override
            public void onClick(RecommendView.PushData info) {
                // Only the bottom banner (type 1) dismisses with animation before the jump.
                dismissFloating(info.getInfo().getType() == 1);
                jumpToDetail(context);
            }
        });
        return recommendView;

    }

    private boolean isValidStyle(final ClientPushInfo info) {
        return info.getStyle() == 1 || info.getStyle() == 2;
    }

    /**
     * Returns the first page of the current entry whose subtype equals the key, or null; the key
     * must be non-null.
     */
    private ClientPushInfo.Page findPageBySubtype(final String subTypeId) {
        if (currentInfo != null && currentInfo.getPages() != null) {
            for (ClientPushInfo.Page page : currentInfo.getPages()) {
                if (subTypeId.equals(page.getPageSubtype())) {
                    return page;
                }
            }
        }
        return null;
    }

    private boolean isBottomType() {
        return currentInfo != null && currentInfo.getType() == 1;
    }

    private boolean isFloatingType() {
        return currentInfo != null && currentInfo.getType() == 2;
    }

    private void dismissFloating(boolean animation) {
        if (floatingShowing) {
            // Saved before the reset below. Example: a pause with 2000 ms left stores 2000 for the
            // page, and a finished 3000 ms countdown stores 0, which checkPushInDb treats as used
            // up.
            saveFloatingShowTime(pageKey, remainingShowTime);
        }
        if (recommendViewRef != null && recommendViewRef.get() != null) {
            final RecommendView recommendView = recommendViewRef.get();
            // Clearing the reference first makes a repeated call skip this block.
            recommendViewRef = null;
            remainingShowTime = -1;
            floatingShowing = false;
            // Dismissal is posted to the view so it runs on the main thread even when called from
            // the background handler.
            recommendView.post(() -> dismissView(recommendView, animation));
            recommendView.cancelAutoDismiss();

            // Clearing started lets setInfoList accept a list again.
            started = false;
            shownFlag = false;
            // Each runnable is removed from the handler it was posted to.
            handler.removeCallbacks(hideRunnable);
            mainHandler.removeCallbacks(floatingHideRunnable);
            handler.removeCallbacks(showRunnable);
        }
    }

    private void dismissOnTimeout() {
        dismissFloating(true);
    }

    private boolean hasJumpInfo() {
        return (currentInfo != null) && (currentInfo.getJumpType() != null)
                && (currentInfo.getJumpValue() != null);
    }

    /**
     * Reports a jump click, then opens http and https values as an H5 ad page keyed by the push id
     * and title; any other value goes to JumpHelper.
     */
    public void jumpToDetail(Context context) {
        IAppService appService = ServiceRouter.getService(IAppService.class);
        FragmentActivity curActivity = appService.getFragmentActivity();
        if (curActivity == null || !hasJumpInfo()) {
            return;
        }

        statReporter.put("positionType", "jump");
        statReporter.reportNormalContentClickDefault();
        // hasJumpInfo has ruled out a null jump type here.
        if (currentInfo.getJumpType().equals("deeplink")) {
            JumpHelper.jump(currentInfo.getJumpValue(), curActivity);
        } else {
            String url = currentInfo.getJumpValue();
            if (url != null && (url.startsWith("https://") || url.startsWith("http://"))) {
                H5Navigator.INSTANCE.openAdPage(curActivity, currentInfo.getJumpValue(),
                        String.valueOf(currentInfo.getPushId()), currentInfo.getTitle(), false);
            } else {
                JumpHelper.jump(currentInfo.getJumpValue(), curActivity);
            }
        }
    }

    // 展示浮标，保存时间
    private void saveFloatingShowTime(String pageType, long showTime) {
        YoliLog.debug(logTag, "saveFloatingShowTime pageType = " + pageType + ", time = " + showTime);
        // Only a floating entry with a known page key saves; a key with no page still rewrites the
        // entry.
        if (pageType == null || !isFloatingType()) {
            return;
        }
        ClientPushInfo.Page page = findPageBySubtype(pageType);
        if (page != null) {
            page.setFloatingShowTime(showTime);
        }
        YoliLog.debug(logTag, "floatingView saveFloatingShowTime");
        saveInfo(currentInfo);
    }

    /**
     * Returns 0 without an entry or when the icon time is 0; a first showing adds 500 ms, plus
     * autoDismissTime and 650 ms when showImage is 1.
     */
    private long calcAutoDismissTime(boolean isShown) {
        if (currentInfo == null) {
            return 0;
        }
        long remainingTime = currentInfo.getIconAutoDismissTime();
        if (remainingTime == 0) {
            return 0;
        }
        if (!isShown) {
            remainingTime += 500L;
            if (currentInfo.getShowImage() == 1) {
                remainingTime +=
                        currentInfo.getAutoDismissTime()
                                + 650L;
            }
        }
        return remainingTime;
    }

    // 按页面key查找推送并在校验后安排展示
    @Override
    public void onEvent(String pageType) {
        // Each event replaces pageKey even when no entry matches, so a later setInfoList replays
        // the latest key.
        if (pageType == null) {
            return;
        }
        this.pageKey = pageType;
        currentInfo = findInfoByPageKey(infoList, pageType);
        if (currentInfo == null) {
            return;
        }
        YoliLog.debug(logTag, "showWithPageKey = " + pageType);
        statReporter.put("moduleTitle", currentInfo.getTitle())
                .put("category", "buoy_resource")
                .put("deepUrl", getJumpUrl());
        // Showing is scheduled only after the time window and stored record pass.
        checkPushInDb(currentInfo, ((info) -> scheduleShow(pageType, info)));
    }

    /**
     * Returns the first entry in list order with a page whose subtype equals the key; for the key
     * "h5" a bottom entry with a plain h5 page also matches.
     */
    private ClientPushInfo findInfoByPageKey(List<ClientPushInfo> infoList, String pageType) {
        if (null == infoList) {
            YoliLog.debug(logTag, "showWithPageKey getCurrentInfo listInfo null");
            return null;
        }
        for (int i = 0; i < infoList.size(); i++) {
            ClientPushInfo info = infoList.get(i);
            for (ClientPushInfo.Page page : info.getPages()) {
                if ("h5".equals(pageType)) {
                    if (isH5Page(page) && info.getType() == 1) {
                        return info;
                    }
                }
                if (pageType.equals(page.getPageSubtype())) {
                    return info;
                }
            }
        }
        YoliLog.debug(logTag, "showWithPageKey getCurrentInfo null");
        return null;
    }

    private void checkPushInDb(final ClientPushInfo info, final @NotNull PushCallback callback) {
        // Outside the effect-to-expire window the entry is dropped. Example: effect 1000, expire
        // 2000 and now 2500 is expired.
        final long now = System.currentTimeMillis();
        if (info.getExpireTime() < now || info.getEffectTime() > now) {
            String errorMsg = "push id " + info.getPushId() + " is invalid";
            YoliLog.errorIf(true, logTag, errorMsg);
            destroySelf();
            return;
        }

        // The stored record is read on the network executor and handled on the main thread.
        ServiceLocator.getInstance().newStatsReporter().findPushInfo(info.getPushId())
                .subscribeOn(Schedulers.from(AppExecutors.networkIO()))
                .observeOn(Schedulers.from(AppExecutors.mainThread()))
                .subscribe(new SingleObserver<ClientPushInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(ClientPushInfo pushInfo) {
                        // A stored record ends a bottom entry, so the banner is scheduled only
                        // through onError below.
                        if (isBottomType()) {
                            destroySelf();
                            YoliLog.debug(logTag, "query db : isClientPushType onDismiss");
                            return;
                        }
                        // Closed earlier the same day: stop.
                        if (pushInfo.isClose() && TimeParser.isToday(pushInfo.getCreateTime())) {
                            destroySelf();
                            YoliLog.debug(logTag, "query db : isFloatingType close & sameDay onDismiss");
                            return;
                        }
                        // A used-up buoy time with a positive icon time means the buoy already ran
                        // its course.
                        if (getFloatingShowTime(pageKey) == 0 && info.getIconAutoDismissTime() > 0) {
                            destroySelf();
                            YoliLog.debug(logTag, "query db : isFloatingType showTime=0 onDismiss");
                            return;
                        }
                        ClientPushUtil.this.shownFlag = pushInfo.isShown();
                        ClientPushInfo.Page page = findPageBySubtype(pageKey);
                        info.setClose(false);
                        info.setShown(pushInfo.isShown());
                        if (page != null) {
                            // On a new day the page time is recomputed from the stored shown flag;
                            // on the same day it is restored from the stored page with the same
                            // subtype.
                            if (!TimeParser.isToday(pushInfo.getCreateTime())) {
                                page.setFloatingShowTime(calcAutoDismissTime(pushInfo.isShown()));
                            } else if (pushInfo.getPages() != null) {
                                for (ClientPushInfo.Page page1 : pushInfo.getPages()) {
                                    if (pageKey.equals(page1.getPageSubtype())) {
                                        page.setFloatingShowTime(page1.getFloatingShowTime());
                                    }
                                }
                            }
                        }
                        callback.onResult(info);
                    }

                    @Override
                    public void onError(Throwable e) {
                        YoliLog.error(logTag, e.toString());
                        // A failed lookup still schedules the entry.
                        callback.onResult(info);
                    }
                });
    }

    public void postShowRunnable(long delay) {
        YoliLog.debug(logTag, "showRunnable delayTime = " + delay);
        // Posting the same runnable instance lets dismissFloating cancel it.
        handler.postDelayed(showRunnable, delay);
    }

    private void scheduleShow(final String pageKey, ClientPushInfo info) {
        long floatingShowTime = getFloatingShowTime(pageKey);
        // Example: no page for the key and delay 2000 gives 2000 ms; a known page time or an entry
        // already shown gives 0.
        long showDelayTime = floatingShowTime == -1 ? info.getDelay() : 0;
        postShowRunnable(currentInfo == null || !currentInfo.isShown() ? showDelayTime : 0);
    }

    private String getJumpUrl() {
        // The deep URL is the "url" field when the jump value is JSON, otherwise the raw value.
        final String jump = currentInfo.getJumpValue();
        if (DeeplinkJumper.INSTANCE.isJsonObject(jump)) {
            com.heytap.common.json.JsonObject jsonObject = JsonUnified.parseObject(jump);
            return jsonObject == null ? "" : jsonObject.getString("url", "");
        } else {
            return jump;
        }
    }

    private long getFloatingShowTime(String pageType) {
        ClientPushInfo.Page page = findPageBySubtype(pageType);
        // -1 marks that the current entry has no page for the key.
        return page == null ? -1 : page.getFloatingShowTime();
    }

    public void onResume() {
    }

    public void onPause() {
        // Pausing hides the push and keeps the buoy's remaining time.
        dismissFloating(true);
    }

    public void destroySelf() {
        ClientPushUtil.this.onDestroy();
    }

    /*===================对外接口===================*/

    public void onDestroy() {
        // Removes this observer from the remembered lifecycle and forgets it; the app state
        // listener is unregistered on the main thread.
        if (lifecycleRef != null) {
            Lifecycle lifecycle = lifecycleRef.get();
            if (lifecycle != null) {
                // getInstance() is this same singleton.
                lifecycle.removeObserver(getInstance());
            }
            lifecycleRef = null;
        }
        AppStateObserver.unregisterCallbackOnMainThread(appStateListener);
    }

    /**
     * Ignored while a cycle is running; the first call stores the list and starts listening to app
     * state.
     */
    public void setInfoList(final List<ClientPushInfo> infoList) {
        if (started) {
            return;
        }
        started = true;
        this.infoList = infoList;
        AppStateObserver.registerCallbackOnMainThread(appStateListener);
        // Replays a page key that arrived before the list, so an early onEvent is not lost.
        if (pageKey != null) {
            onEvent(pageKey);
        }
    }

    /**
     * Receives an entry that passed checkPushInDb.
     */
    public interface PushCallback {
        void onResult(ClientPushInfo info);
    }
}
