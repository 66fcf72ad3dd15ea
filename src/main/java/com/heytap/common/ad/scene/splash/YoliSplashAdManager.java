/*
 * Runs one splash-ad request at a time across two sources, CA through SplashAdLoader and mob
 * through YoliMobAdManger, and hands the first usable ad to an ISplashAdListener. requestSplashAd
 * first passes canRequestSplashAd, which checks minors mode, config, launch kind, network, any
 * request in flight, the daily cap and the time since the app went to background, all kept in
 * SharedPreferences. It then resets the shared volatile flags, starts one or both loads and posts
 * a protect timer on the main Handler. Each source's callbacks read the other source's flags: an
 * ad that arrives while the other source still has priority is parked with a wait timer, and a
 * failure of one source releases the other's parked ad at once. Handing either ad over saves the
 * show count, cancels every timer and drops the other source's parked ad.
 */
package com.heytap.common.ad.scene.splash;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.heytap.common.ad.api.AdInterface;
import com.heytap.common.ad.api.YoliSplashAdConfigInter;
import com.heytap.common.ad.cavideo.ICaVideoAdLoadListener;
import com.heytap.common.ad.cavideo.SplashAdInteractionListener;
import com.heytap.common.ad.cavideo.scene.SplashAdLoader;
import com.heytap.common.ad.constants.YoliAdConstants;
import com.heytap.common.ad.constants.YoliAdConstants.AdSource;
import com.heytap.common.ad.constants.YoliAdConstants.LocalErrorCode;
import com.heytap.common.ad.mobad.YoliMobAdManger;
import com.heytap.common.ad.mobad.interf.YoliMobSplashAdListener;
import com.heytap.common.ad.scene.splash.bean.YoliSplashAd;
import com.heytap.common.ad.scene.splash.interf.ISplashAdEventListener;
import com.heytap.common.ad.scene.splash.interf.ISplashAdListener;
import com.heytap.common.ad.stat.AdStatUtil;
import com.heytap.common.utils.TimeUtils;
import com.heytap.msp.mobad.api.ad.HotSplashAd;
import com.heytap.yoli.component.extendskt.APIExtendKt;
import com.heytap.yoli.component.sp.SpManager;
import com.ixtavio.feed.api.ad.UniqueAd;

import app.log4.YoliLog;

import java.util.List;

import app.AppContextHolder;

import app.common3.BuildFlags;

/**
 * 开屏广告管理
 */
public class YoliSplashAdManager {

    private static final boolean DEBUG = false;
    private static final String TAG = "~ad~YoliSplashAdManager";

    /**
     * 默认广告类型，用于没有加载广告类型时使用，以便业务方区分是哪种错误
     */
    private static final int AD_TYPE_DEFAULT_FAIL = -1;
    private static final String KEY_ACS_UNLIMITED_SHOW = "acs_unlimited_show";
    private static final String KEY_AD_LAST_SHOWED_TIME_MILLIS = "ad_last_showed_time_millis";
    private static final String KEY_AD_TODAY_SHOWED_COUNT = "ad_today_showed_count";
    private static final String KEY_APP_TO_BACKGROUND_TIME_MILLIS = "app_to_background_time_millis";
    /**
     * Preference file that holds the daily show count, the last show time and the time the app
     * went to background.
     */
    private static final String PREF_NAME = "pref_acs_manager_impl";
    /**
     * Added to the configured load timeout to form the protect delay; for example, a 3000 ms
     * config gives 4000 ms before mTimeoutProtectTask fires.
     */
    private static final int TIME_OUT_PROTECT_TIME = 1000;
    /**
     * Set from the start of a request until an ad is handed over or the request fails; while it is
     * set, canRequestSplashAd refuses a new request.
     */
    private volatile boolean mIsRequestingAd = false;
    /**
     * Set when CA was asked in this round, either directly or as backup for mob.
     */
    private volatile boolean mIsRequestingCa = false;
    private volatile boolean mIsRequestingMob = false;
    /**
     * Set once a CA ad is handed over; a mob ad that loads later is then released instead of
     * parked.
     */
    private volatile boolean mIsCaLoadDone = false;
    /**
     * Set when the CA wait timer ran; onMobAdLoad reads it in backup mode.
     */
    private volatile boolean mIsCaWaitTimeOut = false;
    private volatile boolean mIsCaLoadFailed = false;
    /**
     * Set once a mob ad is handed over; a backup CA ad that loads later is then released.
     */
    private volatile boolean mIsMobLoadDone = false;
    /**
     * Set when the mob wait timer ran; a non-backup CA ad that arrives after this is released.
     */
    private volatile boolean mIsMobWaitTimeOut = false;
    private volatile boolean mIsMobLoadFailed = false;
    /**
     * Set when CA was requested only because config asked for mob with CA backup. In that mode the
     * CA ad waits for the mob result instead of taking priority.
     */
    private volatile boolean mIsRequestCaBackupForMob = false;
    /**
     * Taken after the loads start; used for load-time stats and logs.
     */
    private long mStartRequestTime = 0L;
    private long mStartMobWaitTime = 0L;
    private long mStartCaWaitTime = 0L;

    /**
     * 是否从 deepLink 进入首页
     */
    private boolean mIsDeepLinkEnter = false;
    /**
     * 从 deepLink 进入是否请求开屏广告
     */
    private boolean mIsDeepLinkRequestSplashAd = true;

    /**
     * 是否是未成年人或童锁模式
     */
    private boolean mIsMinorsMode = false;

    /**
     * Every timer is posted here, so the timeout tasks run on the main thread.
     */
    private final Handler mMainHandler;
    private YoliSplashAdConfigInter mConfigManager;
    private SplashAdLoader mSplashAdLoader;
    private ISplashAdListener mSplashAdListener;
    private ISplashAdEventListener mSplashAdEventListener;
    private YoliSplashAd mYoliSplashAd;
    private ICaVideoAdLoadListener mCaLoadListener;
    private YoliMobSplashAdListener mYoliMobSplashAdListener;
    private final SharedPreferences mPref;

    private final Context mAppContext;
    /**
     * Mob ad that loaded while CA still had priority; it is shown by mMobWaitTimeoutTask or
     * destroyed.
     */
    private HotSplashAd mPendingMobHotSplashAd = null;
    /**
     * Backup CA ad that loaded while mob was still loading; it is shown by mCaWaitTimeoutTask or
     * released.
     */
    private UniqueAd mPendingCaSplashAd = null;

    /**
     * When this runs, the request ends as a TIME_OUT failure. That code takes the first branch of
     * handleAdLoadFailed whatever the source, so the CA source here only sets the stats label.
     */
    @SuppressWarnings("FieldCanBeLocal")
    // 加载超时保护任务
    private final Runnable mTimeoutProtectTask;
    /**
     * Runs after the wait delay, or at once when CA fails. It shows the parked mob ad no matter
     * what CA is doing.
     */
    @SuppressWarnings("FieldCanBeLocal")
    private final Runnable mMobWaitTimeoutTask;
    /**
     * Runs after the wait delay, or at once when mob fails, and shows the parked backup CA ad.
     */
    @SuppressWarnings("FieldCanBeLocal")
    private final Runnable mCaWaitTimeoutTask;

    /**
     * Listeners are built once here, so every request reuses the same callback objects and the
     * shared flags.
     */
    private YoliSplashAdManager() {
        checkAdConfigNonNull();
        mAppContext = AppContextHolder.getInstance().getContext();
        mPref = SpManager.getPreferences(PREF_NAME, 2);
        mMainHandler = new Handler(Looper.getMainLooper());
        // Fires only if no source delivered and the request did not end before the protect delay.
        mTimeoutProtectTask = () -> {
            log("ad timeout: execute");
            handleAdLoadFailed(LocalErrorCode.TIME_OUT.getCode(),
                    "request splash ad timeout ", AdSource.CA.getCode());
        };

        mMobWaitTimeoutTask = () -> {
            long waitSpend = System.currentTimeMillis() - mStartMobWaitTime;
            log("mob wait timeout: spend " + waitSpend + "ms");
            // Set even when nothing is parked, so a CA ad that arrives after this in non-backup
            // mode is dropped.
            mIsMobWaitTimeOut = true;
            if (mPendingMobHotSplashAd != null) {
                handleMobHotAdLoad(mPendingMobHotSplashAd);
                // Cleared without destroyAd, because the ad now belongs to mYoliSplashAd.
                mPendingMobHotSplashAd = null;
            } else {
                log("mob timeout: no mob ad load, splash ad failed");
            }
            // Recorded whether or not an ad was parked.
            AdStatUtil.Companion.statSplashMobAdWaitTime(waitSpend);
        };

        mCaWaitTimeoutTask = () -> {
            long waitSpend = System.currentTimeMillis() - mStartCaWaitTime;
            log("ca wait timeout: spend " + waitSpend + "ms");
            // In backup mode this flag makes a later mob ad take the parked path in onMobAdLoad,
            // where it is dropped once CA was handed over.
            mIsCaWaitTimeOut = true;
            if (mPendingCaSplashAd != null) {
                showCaSplashAd(mPendingCaSplashAd, "mCaWaitTimeoutTask");
                // Cleared without release, because the ad was just handed over.
                mPendingCaSplashAd = null;
            } else {
                log("ca timeout: no ca ad load, splash ad failed");
            }
        };

        initListener();
    }

    /**
     * The instance is built on first access through Holder, which is also when the config is first
     * looked up.
     */
    public static YoliSplashAdManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * 当前是否有开屏广告
     *
     * @return 是否有可用的开屏广告
     */
    public boolean isSplashAdValid() {
        return mYoliSplashAd != null && mYoliSplashAd.isValid();
    }

    /**
     * 请求广告的条件是否具备
     *
     * @param isColdLaunch 是否冷启动
     * @return 是否可以获取广告
     */
    @SuppressWarnings("BooleanMethodIsAlwaysInverted")
    private boolean canRequestSplashAd(boolean isColdLaunch) {
        // The order of checks decides which refusals reach the stats. Minors mode, a test build, a
        // missing config and an icon-launch refusal return false without a stat.
        if (mIsMinorsMode) {
            log("canRequestSplashAd - false - is minors mode");
            return false;
        }
        if (BuildFlags.isLaunchTestBuild) {
            log("canRequestSplashAd - false - build launch speed test");
            return false;
        }
        if (!checkAdConfigNonNull()) {
            log("canRequestSplashAd: config is null");
            return false;
        }
        if (!mConfigManager.requestSplashAd()) {
            log("canRequestSplashAd - false - config not request splash ad");
            AdStatUtil.Companion.statSplashAdFail("notRequestSplash", AD_TYPE_DEFAULT_FAIL, getAdSourceStat(), AD_TYPE_DEFAULT_FAIL);
            return false;
        }
        // A deep-link entry skips the icon-launch config and uses only the flag from
        // markDeepLinkEnter.
        if (mIsDeepLinkEnter) {
            if (!mIsDeepLinkRequestSplashAd) {
                log("canRequestSplashAd - false - launch from dp: noSplashAd");
                AdStatUtil.Companion.statSplashAdFail("dpReject", AD_TYPE_DEFAULT_FAIL, getAdSourceStat(), AD_TYPE_DEFAULT_FAIL);
                return false;
            }
        } else if (!mConfigManager.isIconLaunchRequestSplashAd(isColdLaunch)) {
            log("canRequestSplashAd - false - launch from icon noSplashAd: coldLaunch: " + isColdLaunch);
            return false;
        }
        if (!APIExtendKt.isNetworkConnected()) {
            log("canRequestSplashAd - false - network is not available");
            AdStatUtil.Companion.statSplashAdFail("noNetWork", AD_TYPE_DEFAULT_FAIL, getAdSourceStat(), AD_TYPE_DEFAULT_FAIL);
            return false;
        }
        // Checked after the network, so a second call while loading is reported as isRequestingAd
        // only when online.
        if (mIsRequestingAd) {
            log("canRequestSplashAd - false - loading ad");
            AdStatUtil.Companion.statSplashAdFail("isRequestingAd", AD_TYPE_DEFAULT_FAIL, getAdSourceStat(), AD_TYPE_DEFAULT_FAIL);
            return false;
        }

        if (!permissionCaAllow() && !permissionMobAllow()) {
            log("canRequestSplashAd - false - no ca permission and mob permission");
            return false;
        }

        if (isUnLimitedShow()) {
            // 测试时没有次数和间隔限制，方便一遍又一遍地看到广告
            log("canRequestSplashAd - true - no limit for debug");
            return true;
        }
        // 是否超过当天展示次数
        int maxShowTimes = mConfigManager.getMaxShowTimes();
        // Reading the count also clears stored counts from an earlier day.
        int todayShowedCount = getTodayShowCount();
        log("canRequestSplashAd: today ad show: count=" + todayShowedCount + ", max=" + maxShowTimes);
        // With a max of 3 and 3 shows today, the request is refused; a max of 0 refuses every
        // request.
        if (maxShowTimes <= todayShowedCount) {
            AdStatUtil.Companion.statSplashAdFail("beyondCount", AD_TYPE_DEFAULT_FAIL, getAdSourceStat(), AD_TYPE_DEFAULT_FAIL);
            log("canRequestSplashAd - false - show too many times ad");
            return false;
        }
        // 距上次切到后台的时长是否大于等于间隔时间
        if (!isShowTimeIntervalAllowed(isColdLaunch)) {
            // Refusal reason depends on the launch kind: cold and hot launches use separate
            // intervals from config.
            log("canRequestSplashAd - false - the interval between twice ad request not enough，cold launch?" + isColdLaunch);
            String reason = isColdLaunch ? "coldLaunchFail" : "hotLaunchFail";
            AdStatUtil.Companion.statSplashAdFail(reason, AD_TYPE_DEFAULT_FAIL, getAdSourceStat(), AD_TYPE_DEFAULT_FAIL);
            return false;
        }
        log("canRequestSplashAd - true - can request splash ad");
        return true;
    }

    /**
     * Lazily fetches the config from AdInterface and retries on every call until it is non-null,
     * then keeps it. Returns false while the config is absent.
     */
    private boolean checkAdConfigNonNull() {
        if (mConfigManager == null) {
            mConfigManager = AdInterface.INSTANCE.getMYoliSplashAdConfigInter();
        }
        if (mConfigManager == null) {
            log("config manager is null, use all default config !!");
            return false;
        }
        return true;
    }

    /**
     * Returns the cold or hot interval from config. It returns 0 when there is no config, so the
     * interval check then only needs a non-negative delta.
     */
    private long getAdShowInterval(boolean isColdLaunch) {
        if (!checkAdConfigNonNull()) {
            return 0L;
        }
        int interval = isColdLaunch ? mConfigManager.getColdIntervalTime() : mConfigManager.getHotIntervalTime();
        log("show interval : " + interval + "ms,  coldLaunch=" + isColdLaunch);

        return interval;
    }

    /**
     * Setter despite its name; the flag it sets is the first check in canRequestSplashAd.
     */
    public void isMinorsMode(boolean isMinorsMode) {
        mIsMinorsMode = isMinorsMode;
    }

    public boolean isUnLimitedShow() {
        return false;
    }

    public void setUnLimitedShow(boolean unLimited) {
        mPref.edit().putBoolean(KEY_ACS_UNLIMITED_SHOW, unLimited).apply();
    }

    /**
     * 记录应用切到后台的时间，用于判断下次开屏广告展示间隔
     */
    public void markAppSwitchStatus(boolean isToBackGround) {
        // Coming to foreground stores Long.MAX_VALUE, which makes the delta in
        // isShowTimeIntervalAllowed negative. A request made after marking foreground therefore
        // fails the interval check until the app is marked background again.
        long toBackGroundTime = isToBackGround ? System.currentTimeMillis() : Long.MAX_VALUE;
        log("markAppSwitchStatus: isToBackGround=" + isToBackGround
                + ", time=" + TimeUtils.formatDateFull(toBackGroundTime));
        mPref.edit().putLong(KEY_APP_TO_BACKGROUND_TIME_MILLIS, toBackGroundTime).apply();
    }

    /**
     * Both flags stay set until the next call; canRequestSplashAd reads them on every request.
     */
    public void markDeepLinkEnter(boolean isDeepLinkEnter, boolean isRequestSplashAd) {
        log("markDeepLinkEnter: isDeepLinkEnter=" + isDeepLinkEnter + ", isRequestSplashAd=" + isRequestSplashAd);
        mIsDeepLinkEnter = isDeepLinkEnter;
        mIsDeepLinkRequestSplashAd = isRequestSplashAd;
    }

    /**
     * 设置开屏广告的事件监听（曝光、点击、关闭）
     *
     * @param listener 事件监听
     */
    public void setSplashAdEventListener(ISplashAdEventListener listener) {
        mSplashAdEventListener = listener;
    }

    /**
     * 向 SDK 请求一次开屏广告。
     * 已超过开屏广告每天最大限定的显示次数，或距上次切到后台的间隔小于配置的间隔时长，则不请求广告
     *
     * @param splashAdLoaderListener 加载广告的结果回调方法
     * @param isColdLaunch           是否是冷启动
     * @return 是否发起了请求
     */
    @SuppressWarnings("RedundantIfStatement")
    public boolean requestSplashAd(Context context, ISplashAdListener splashAdLoaderListener, boolean isColdLaunch,
                                   boolean needCheckOpenBoostWindows, boolean isFromVideoPlayer) {
        // When this gate refuses, nothing is torn down. Otherwise the old ad, the parked ads and
        // the flags are reset before any new load starts.
        if (!canRequestSplashAd(isColdLaunch)) {
            return false;
        }

        // 销毁老的广告
        if (mYoliSplashAd != null) {
            mYoliSplashAd.release();
        }

        // Destroyed directly, so YoliMobAdManger.releaseSplashAd is not called at this point.
        if (mPendingMobHotSplashAd != null) {
            mPendingMobHotSplashAd.destroyAd();
        }
        mYoliSplashAd = null;
        mPendingMobHotSplashAd = null;
        releaseCaPendingAdIfNeeded();
        // Results from this round go to the new listener.
        mSplashAdListener = splashAdLoaderListener;
        // 重置全局加载状态变量
        mIsRequestingAd = true;
        mIsRequestingCa = false;
        mIsRequestingMob = false;
        mIsCaLoadDone = false;
        mIsCaWaitTimeOut = false;
        mIsCaLoadFailed = false;

        mIsMobLoadDone = false;
        mIsMobWaitTimeOut = false;
        mIsMobLoadFailed = false;
        mIsRequestCaBackupForMob = false;

        // The config is non-null here because canRequestSplashAd checked it. The same timeout goes
        // to the CA loader, the wait timers and the protect timer.
        int timeout = mConfigManager.getSplashAdTimeout();
        if (permissionCaAllow() && mConfigManager.requestCaSplashAd()) {
            log("request ca splash ad");
            mIsRequestingCa = true;
            requestCaSplashAdInternal(context, timeout);
        }

        if (permissionMobAllow() && mConfigManager.requestMobSplashAd()) {
            log("request mob splash ad");
            mIsRequestingMob = true;
            YoliMobAdManger.getInstance().loadMobHotSplashAd(context, mYoliMobSplashAdListener);
            // Backup CA is started only when CA was not requested directly. It then waits for the
            // mob result, as the CA listener's backup branch does.
            if (!mIsRequestingCa && mConfigManager.useCaBackupForMob() && permissionCaAllow()) {
                log("request ca splash ad backup for mob");
                mIsRequestingCa = true;
                mIsRequestCaBackupForMob = true;
                requestCaSplashAdInternal(context, timeout);
            }
        }
        // When config asks for neither source, the flag falls back to false and no timer is
        // posted.
        mIsRequestingAd = mIsRequestingCa || mIsRequestingMob;
        if (!mIsRequestingAd) {
            log("no splash ad request");
            return false;
        }
        mStartRequestTime = System.currentTimeMillis();
        // 在加载超时的基础上加保护时长做超时保护
        timeout += TIME_OUT_PROTECT_TIME;
        // One protect timer covers both sources; handing over either ad or a final failure removes
        // it.
        startTimeoutProtectTask(timeout);

        return true;
    }

    /**
     * Each CA request makes a new loader and replaces the old one. showCaAdView and releaseAd then
     * act on this newest loader.
     */
    private void requestCaSplashAdInternal(Context context, int loadTimeout) {
        mSplashAdLoader = new SplashAdLoader(context);
        mSplashAdLoader.loadAdData(loadTimeout, mCaLoadListener);
    }

    /**
     * 保存当前广告展示时间并累加当天展示次数
     */
    public void saveShowTimeAndIncreaseCount() {
        long showTime = System.currentTimeMillis();
        // The count restarts when the last show was not today. For example, a last show yesterday
        // with count 5 stores 1. Both hand-over paths call this before the listener sees the ad.
        int todayCount = TimeUtils.isToday(mPref.getLong(KEY_AD_LAST_SHOWED_TIME_MILLIS, 0L))
                ? mPref.getInt(KEY_AD_TODAY_SHOWED_COUNT, 0) : 0;
        todayCount++;

        SharedPreferences.Editor editor = mPref.edit();
        editor.putLong(KEY_AD_LAST_SHOWED_TIME_MILLIS, showTime);
        editor.putInt(KEY_AD_TODAY_SHOWED_COUNT, todayCount);
        editor.apply();
    }

    /**
     * 释放 CA 广告资源
     */
    public void releaseCaAd() {
        // Releases through the current loader, then drops the loader, so showCaAdView returns
        // false afterwards. mYoliSplashAd itself is left set.
        if (mYoliSplashAd != null && mYoliSplashAd.isCaAd() && mYoliSplashAd.getCaSplashAd() != null) {
            releaseAd(mYoliSplashAd.getCaSplashAd().getAdUid());
        }
        mSplashAdLoader = null;
    }

    public YoliSplashAd getSplashAd() {
        // Returns null both when no ad exists and when the held ad reports invalid.
        return isSplashAdValid() ? mYoliSplashAd : null;
    }

    public boolean showCaAdView(ViewGroup adContainer, UniqueAd caAd, SplashAdInteractionListener listener) {
        // Needs the loader that loaded the ad; it is gone after releaseCaAd or release.
        if (mSplashAdLoader == null) {
            log("mSplashAdLoader is null");
            return false;
        }
        mSplashAdLoader.showAdView(adContainer, caAd, listener);
        return true;
    }

    /**
     * 释放开屏广告相关资源
     */
    public void release() {
        log("release ad resource");
        // Runs first because it reads mYoliSplashAd, which is cleared below.
        releaseCaAd();
        if (mYoliSplashAd != null) {
            mYoliSplashAd.release();
        }
        releaseMobPendingAdIfNeeded();
        releaseCaPendingAdIfNeeded();
        mYoliSplashAd = null;
        // With the listener cleared, a later load callback releases its ad instead of handing it
        // over.
        mSplashAdListener = null;
        mSplashAdEventListener = null;
    }

    private boolean permissionCaAllow() {
        return true;
    }

    private boolean permissionMobAllow() {
        return true;
    }

    /**
     * Called once from the constructor; the listener fields stay fixed for the singleton's
     * lifetime.
     */
    private void initListener() {
        initCaAdListener();

        initMobAdListeners();
    }

    private void initCaAdListener() {
        mCaLoadListener = new ICaVideoAdLoadListener() {
            @Override
            public void onAdLoadFailure(int code, @Nullable String errorString) {
                log("onAdLoadFailure： CA SDK");
                // A CA failure may stay silent while mob is still in play; see handleAdLoadFailed.
                handleAdLoadFailed(code, errorString, AdSource.CA.getCode());
            }

            @Override
            public void onAdLoadSuccess(@NonNull List<? extends UniqueAd> adList) {
                long netSpend = System.currentTimeMillis() - mStartRequestTime;
                log("onAdLoadSuccess: cs ad load spend: " + netSpend + "ms");
                // An empty list counts as an EMPTY_RESULT failure from CA.
                if (adList.isEmpty()) {
                    handleAdLoadFailed(LocalErrorCode.EMPTY_RESULT.getCode(),
                            "ca ad is null or not valid", AdSource.CA.getCode());
                } else {
                    // Only the first ad is used; any others in the list are ignored.
                    UniqueAd caAd = adList.get(0);
                    log("onAdLoadSuccess[CA]: mIsRequestCaBackupForMob= " + mIsRequestCaBackupForMob
                            + ", mIsMobLoadFailed= " + mIsMobLoadFailed + ", mIsMobLoadDone= " + mIsMobLoadDone
                            + ", mIsMobWaitTimeOut= " + mIsMobWaitTimeOut);
                    // Backup mode: if mob failed, CA is shown; if mob was handed over, CA is
                    // released; otherwise CA is parked until mob succeeds, mob fails or the CA
                    // wait timer runs.
                    if (mIsRequestCaBackupForMob) {
                        if (mIsMobLoadFailed) {
                            showCaSplashAd(caAd, "onAdLoadSuccess[CA Backup]");
                        } else if (mIsMobLoadDone) {
                            log("ca splash[backup]: mob load done, drop it");
                            releaseAd(caAd.getAdUid());
                        } else {
                            log("ca splash[backup]: wait for mob ad load, pending show");
                            mPendingCaSplashAd = caAd;
                            startCaWaitTimeoutTask();
                        }
                    } else {
                        // Direct mode gives CA priority. In this mode a mob ad is only ever
                        // parked, so CA is shown unless the mob wait timer already ran.
                        if (!mIsMobWaitTimeOut) {
                            showCaSplashAd(caAd, "onAdLoadSuccess[CA]");
                        } else {
                            log("ca splash: mob wait timeout drop it");
                            releaseAd(caAd.getAdUid());
                        }
                    }
                    // Recorded for every non-empty result, whether the ad was shown, parked or
                    // dropped.
                    AdStatUtil.Companion.statSplashAdRequestTime(netSpend, YoliAdConstants.StatAdSource.YOLI.getDesc());
                }
            }
        };
    }

    /**
     * Removed before posting, so at most one mob wait timer is pending. Its delay is the plain
     * load timeout, without TIME_OUT_PROTECT_TIME.
     */
    private void startMobWaitTimeoutTask() {
        int timeout = mConfigManager.getSplashAdTimeout();
        mStartMobWaitTime = System.currentTimeMillis();
        log("mob wait time: " + timeout);
        mMainHandler.removeCallbacks(mMobWaitTimeoutTask);
        mMainHandler.postDelayed(mMobWaitTimeoutTask, timeout);
    }

    /**
     * Same pattern as the mob wait timer; only backup CA ads start it.
     */
    private void startCaWaitTimeoutTask() {
        int timeout = mConfigManager.getSplashAdTimeout();
        mStartCaWaitTime = System.currentTimeMillis();
        log("ca wait time: " + timeout);
        mMainHandler.removeCallbacks(mCaWaitTimeoutTask);
        mMainHandler.postDelayed(mCaWaitTimeoutTask, timeout);
    }

    private void initMobAdListeners() {
        mYoliMobSplashAdListener = new YoliMobSplashAdListener() {
            @Override
            public void onMobAdLoad(HotSplashAd hotAd) {
                // The mob ad is parked only while CA is in play and has not failed. In backup mode
                // it is also parked only after the CA wait ran; before that, the mob ad is handed
                // over at once.
                long netSpend = System.currentTimeMillis() - mStartRequestTime;
                log("onMobAdLoad[hot]: hot ad load spend: " + netSpend + "ms, mIsRequestingCa= " + mIsRequestingCa
                        + ", mIsCaLoadFailed= " + mIsCaLoadFailed + ", mIsRequestCaBackupForMob= " + mIsRequestCaBackupForMob
                        + ", mIsCaLoadDone= " + mIsCaLoadDone + ", mIsCaWaitTimeOut= " + mIsCaWaitTimeOut);
                // CA 请求中且未失败时，缓存头条广告，等待 CA 失败或超时再处理
                if (mIsRequestingCa && !mIsCaLoadFailed && (!mIsRequestCaBackupForMob || mIsCaWaitTimeOut)) {
                    // CA already handed over: the mob ad is released instead of parked.
                    if (mIsCaLoadDone) {
                        log("mob hot splash: already show ca, drop it");
                        YoliMobAdManger.getInstance().releaseSplashAd();
                    } else {
                        log("mob hot splash: wait for ca ad load, pending show");
                        mPendingMobHotSplashAd = hotAd;
                        // The wait timer bounds how long the mob ad waits for a CA result.
                        startMobWaitTimeoutTask();
                    }
                } else {
                    // Reached when CA was not requested, CA failed, or in backup mode before the
                    // CA wait ran. The mob ad is shown now and any parked CA ad is released.
                    handleMobHotAdLoad(hotAd);
                }
                AdStatUtil.Companion.statSplashAdRequestTime(netSpend, YoliAdConstants.StatAdSource.TT.getDesc());
            }

            @Override
            public void onMobAdFailed(int code, String reason) {
                handleAdLoadFailed(code, reason, AdSource.MOB.getCode());
            }

            @Override
            public void onMobAdShow(HotSplashAd hotAd) {
                log("mob hot splash: ad show");
                if (mSplashAdEventListener != null && mYoliSplashAd != null) {
                    mSplashAdEventListener.onSplashAdShow(mYoliSplashAd);
                }
                statTTAdShow();
            }

            @Override
            public void onMobAdDismiss() {
                log("mob splash: ad dismiss");
                if (mSplashAdEventListener != null && mYoliSplashAd != null) {
                    mSplashAdEventListener.onSplashAdDismiss(mYoliSplashAd);
                }
            }

            @Override
            public void onMobAdClick() {
                // Same rule as the show callback: forward only with an ad object, record the click
                // stat either way.
                log("mob splash: ad click");
                if (mSplashAdEventListener != null && mYoliSplashAd != null) {
                    mSplashAdEventListener.onSplashAdClick(mYoliSplashAd);
                }
                statTTAdClick();
            }
        };
    }

    private void showCaSplashAd(UniqueAd ad, String from) {
        // A null ad is ignored and leaves every flag and timer as it was.
        if (ad != null) {
            log("showCaSplashAd: from= " + from);
            mIsRequestingAd = false;
            mIsCaLoadDone = true;
            // All three timers are cancelled so none can show a second ad or report a failure
            // afterwards.
            removeTimeoutProtectTask();
            removeMobWaitTimeoutTask();
            removeCaWaitTimeoutTask();
            // Also calls YoliMobAdManger.releaseSplashAd even when no mob ad was parked.
            releaseMobPendingAdIfNeeded();
            // Counted before the listener check, so a show is recorded even when the ad is
            // released below.
            saveShowTimeAndIncreaseCount();
            if (mSplashAdListener != null) {
                mYoliSplashAd = new YoliSplashAd(ad);
                mSplashAdListener.onSplashAdLoad(mYoliSplashAd);
            } else {
                log("ca splash: show: listener is null release ad");
                releaseAd(ad.getAdUid());
            }
        }
    }

    private void handleAdLoadFailed(int code, String errorString, int adSource) {
        log("ad load failed: msg=" + errorString + ", code=" + code + ", adSource=" + adSource);
        // A timeout ends the request whatever the other source is doing; the wait timers are
        // cancelled and the listener is told.
        if (LocalErrorCode.TIME_OUT.getCode() == code) {
            mIsRequestingAd = false;
            removeMobWaitTimeoutTask();
            removeCaWaitTimeoutTask();
            if (mSplashAdListener != null) {
                mSplashAdListener.onSplashAdLoadFail(code, errorString, adSource);
            }
        } else if (AdSource.CA.getCode() == adSource) {
            mIsCaLoadFailed = true;
            // While mob is still loading or parked, a CA failure is not reported. A parked mob ad
            // is shown on the next main-loop turn; otherwise the mob callback decides the outcome.
            if (mIsRequestingMob && !mIsMobLoadFailed) {
                if (isMobWaiting()) {
                    log("ca load failed, let pending mob ad show");
                    removeMobWaitTimeoutTask();
                    // 加载成功等待的话，直接执行
                    mMainHandler.post(mMobWaitTimeoutTask);
                }
            } else {
                // Reached when mob was not requested or has already failed, so both sources are
                // out. For example, CA fails silently while mob is loading, then mob fails, and
                // the failure is reported here.
                mIsRequestingAd = false;
                removeTimeoutProtectTask();
                removeMobWaitTimeoutTask();
                removeCaWaitTimeoutTask();
                if (mSplashAdListener != null) {
                    mSplashAdListener.onSplashAdLoadFail(code, errorString, adSource);
                }
            }
        } else {
            mIsMobLoadFailed = true;
            // Mirror of the CA branch: a parked backup CA ad is shown at once, and an unfinished
            // CA load is left to its own callback.
            if (mIsRequestingCa && !mIsCaLoadFailed) {
                if (isCaWaiting()) {
                    log("mob load failed, let pending ca ad show");
                    removeCaWaitTimeoutTask();
                    // 加载成功等待的话，直接执行
                    mMainHandler.post(mCaWaitTimeoutTask);
                }
            } else {
                mIsRequestingAd = false;
                removeTimeoutProtectTask();
                removeMobWaitTimeoutTask();
                removeCaWaitTimeoutTask();
                if (mSplashAdListener != null) {
                    mSplashAdListener.onSplashAdLoadFail(code, errorString, adSource);
                }
            }
        }

        // The stat label follows the failing source. The text is changed to beyondTime only after
        // the listener was notified, so the listener still gets the original text.
        String adSourceStat = (AdSource.CA.getCode() == adSource) ? YoliAdConstants.StatAdSource.YOLI.getDesc() : YoliAdConstants.StatAdSource.TT.getDesc();
        if (LocalErrorCode.TIME_OUT.getCode() == code) {
            errorString = "beyondTime";
        }
        AdStatUtil.Companion.statSplashAdFail(errorString, code, adSourceStat, adSource);
    }

    /**
     * Clears mIsRequestingAd before the null check, so the null path ends the request even before
     * handleAdLoadFailed runs.
     */
    private void handleMobHotAdLoad(HotSplashAd hotAd) {
        log("mob hot splash: ad load - handle");
        mIsRequestingAd = false;
        if (hotAd != null) {
            mIsMobLoadDone = true;
            removeTimeoutProtectTask();
            removeMobWaitTimeoutTask();
            removeCaWaitTimeoutTask();
            releaseCaPendingAdIfNeeded();
            // Counted before the listener check, as in showCaSplashAd.
            saveShowTimeAndIncreaseCount();
            // 监听已置空时直接丢弃广告
            if (mSplashAdListener != null) {
                mYoliSplashAd = new YoliSplashAd(hotAd);
                mSplashAdListener.onSplashAdLoad(mYoliSplashAd);
            } else {
                log("mob splash: ad load: listener is null release ad");
                YoliMobAdManger.getInstance().releaseSplashAd();
            }
        } else {
            // fail flow
            handleAdLoadFailed(LocalErrorCode.EMPTY_RESULT.getCode(),
                    "mob ad is null or not valid", AdSource.MOB.getCode());
        }
    }

    /**
     * Label for gate refusals: YOLI when there is no config or CA is requested directly, otherwise
     * TT.
     */
    private String getAdSourceStat() {
        if (!checkAdConfigNonNull()) {
            return YoliAdConstants.StatAdSource.YOLI.getDesc();
        }
        return (mConfigManager.requestCaSplashAd() ? YoliAdConstants.StatAdSource.YOLI : YoliAdConstants.StatAdSource.TT).getDesc();
    }

    private void statTTAdClick() {
        // Sends fixed launch-screen values with the TT source; no data from the clicked ad is
        // passed.
        AdStatUtil.Companion.statAdvertClick(
                0,
                "8002",
                "",
                "",
                "",
                0,
                "h5",
                "",
                false,
                null,
                "bigPicture",
                YoliAdConstants.StatAdSource.TT.getDesc(),
                "launchScreen",
                "",
                "",
                "",
                null,
                null,
                -1,
                null,
                null,
                null,
                null,
                null);
    }

    private void statTTAdShow() {
        // Same fixed-value pattern as the click stat, for an exposure.
        AdStatUtil.Companion.statAdvertShow(
                0,
                "8002",
                0,
                "",
                "",
                "",
                "",
                false,
                null,
                "bigPicture",
                YoliAdConstants.StatAdSource.TT.getDesc(),
                "launchScreen",
                "",
                "",
                "",
                "",
                null,
                null,
                null,
                null,
                null);
    }

    /**
     * Class-initialization holder: INSTANCE is built on first use of getInstance, and JVM class
     * initialization runs it once.
     */
    public static class Holder {
        @SuppressLint("StaticFieldLeak")
        private static final YoliSplashAdManager INSTANCE = new YoliSplashAdManager();

        private Holder() {
        }
    }

    private int getTodayShowCount() {
        int todayCount;
        // When the last show was not today, including a never-stored 0, the stored keys are
        // removed and the count is 0.
        if (TimeUtils.isToday(mPref.getLong(KEY_AD_LAST_SHOWED_TIME_MILLIS, 0L))) {
            todayCount = mPref.getInt(KEY_AD_TODAY_SHOWED_COUNT, 0);
        } else {
            reset();
            todayCount = 0;
        }
        return todayCount;
    }

    private void removeTimeoutProtectTask() {
        log("timeout protect task removed");
        log("request ad time spend：" + (System.currentTimeMillis() - mStartRequestTime) + "ms");
        // Also logs the time since the request started, which shows how long the round took.
        mMainHandler.removeCallbacks(mTimeoutProtectTask);
    }

    private void removeMobWaitTimeoutTask() {
        log("mob wait timeout task removed");
        mMainHandler.removeCallbacks(mMobWaitTimeoutTask);
    }

    private void removeCaWaitTimeoutTask() {
        log("ca wait timeout task removed");
        mMainHandler.removeCallbacks(mCaWaitTimeoutTask);
    }

    private void startTimeoutProtectTask(int timeoutMillis) {
        // 超时保护：加载耗时超过设定时长时按超时失败处理
        mMainHandler.removeCallbacks(mTimeoutProtectTask);
        mMainHandler.postDelayed(mTimeoutProtectTask, timeoutMillis);
    }

    private void releaseAd(String adUid) {
        // Does nothing after releaseCaAd or release has dropped the loader.
        if (mSplashAdLoader != null) {
            mSplashAdLoader.releaseAd(adUid);
        }
    }

    private void releaseMobPendingAdIfNeeded() {
        if (mPendingMobHotSplashAd != null) {
            mPendingMobHotSplashAd.destroyAd();
            mPendingMobHotSplashAd = null;
        }
        // Called even when nothing was parked.
        YoliMobAdManger.getInstance().releaseSplashAd();
    }

    private void releaseCaPendingAdIfNeeded() {
        if (mPendingCaSplashAd != null) {
            releaseAd(mPendingCaSplashAd.getAdUid());
            mPendingCaSplashAd = null;
        }
    }

    /**
     * 清空数据
     */
    private void reset() {
        // Removes only the daily-count keys; the background time and the unlimited flag stay.
        SharedPreferences.Editor editor = mPref.edit();
        editor.remove(KEY_AD_LAST_SHOWED_TIME_MILLIS);
        editor.remove(KEY_AD_TODAY_SHOWED_COUNT);
        editor.apply();
    }

    private boolean isShowTimeIntervalAllowed(boolean isColdLaunch) {
        long configInterval = getAdShowInterval(isColdLaunch);
        long appToBkTime = mPref.getLong(KEY_APP_TO_BACKGROUND_TIME_MILLIS, 0L);
        long timeDelta = System.currentTimeMillis() - appToBkTime;
        log("isShowTimeIntervalAllowed: appToBkTime= " + appToBkTime
                + ", delta: " + timeDelta + ", configInterval: " + configInterval);
        // With a cold interval of 30000 ms and the app backgrounded 20000 ms ago, the delta 20000
        // is below 30000, so this returns false. A never-stored time of 0 makes the delta the
        // current epoch time, which passes. The foreground marker makes the delta negative, which
        // fails.
        return timeDelta >= 0L && timeDelta >= configInterval;
    }

    private boolean isCaWaiting() {
        // Waiting means a CA ad is parked.
        return mPendingCaSplashAd != null;
    }

    private boolean isMobWaiting() {
        // Waiting means a mob ad is parked.
        return mPendingMobHotSplashAd != null;
    }

    private void log(String msg) {
        YoliLog.info(TAG, msg);
    }
}
