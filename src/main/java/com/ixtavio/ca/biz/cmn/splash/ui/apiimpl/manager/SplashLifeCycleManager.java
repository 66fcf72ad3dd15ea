/*
 * Reacts to SDK lifecycle callbacks for the splash module. onInitBefore saves the application
 * context and stamps the init time. It then moves material setup and pre-request data collection
 * onto an IO thread and schedules a delayed ad prefetch that runs only while the app is in the
 * foreground. onInitAfter sets the flag that gates onPause and onResume, which pause or restart
 * material work on the IO pool; resume also requests the cached ad list again. Every background
 * task reads the saved context, so onInitBefore must run first.
 */
package com.ixtavio.ca.biz.cmn.splash.ui.apiimpl.manager;

import android.content.Context;

import com.ixtavio.ca.biz.cmn.splash.feature.api.loader.SplashAdLoaderManager;
import com.ixtavio.ca.biz.cmn.splash.feature.api.loader.SplashDBManager;
import com.ixtavio.ca.biz.cmn.splash.feature.api.loader.SplashGlobalManager;
import com.ixtavio.ca.biz.cmn.splash.feature.api.mat.SplashMatManager;
import com.ixtavio.ca.core.innerapi.provider.ILifeCycleCallback;
import com.ixtavio.ca.core.innerapi.provider.Providers;
import com.ixtavio.ca.mixadpb.api.PreRequestDataManager;
import com.ixtavio.ca.mixadpb.innerapi.RequestUtils;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.cmn.an.tp.ThreadPoolTool;
import com.ixtavio.feed.api.params.InitConfigs;

import java.util.concurrent.TimeUnit;

/**
 * @Descrip: 闪屏生命周期管理类
 */
public class SplashLifeCycleManager extends ILifeCycleCallback {
    private static final String TAG = "SplashLifeCycleManagerImpl";
    /**
     * Holds the application context rather than the passed one, so the singletons and delayed
     * tasks that receive it do not keep an activity alive.
     */
    private Context appContext;
    /**
     * Set only by onInitAfter; until then the pause and resume callbacks just log.
     */
    private boolean initialized = false;

    @Override
    public void onNetworkPermitInit() {
        LogTool.i(TAG, "onNetworkPermitInit");
    }

    @Override
    public void onInitAfter(Context context, InitConfigs initConfigs) {
        LogTool.i(TAG, "onInitAfter");
        initialized = true;
    }

    @Override
    public void onInitBefore(final Context context, InitConfigs initConfigs) {
        LogTool.i(TAG, "onInitBefore");
        appContext = context.getApplicationContext();

        // Stamped on the calling thread before any background work is queued, so it marks the
        // start of init rather than when the IO task runs.
        SplashGlobalManager.setInitTime(System.currentTimeMillis());

        ThreadPoolTool.io().execute(new Runnable() {
            @Override
            public void run() {
                long timeStart = System.currentTimeMillis();
                SplashMatManager splashMatManager = SplashMatManager.getInstance(SplashLifeCycleManager.this.appContext);
                splashMatManager.init();
                PreRequestDataManager preRequestDataManager = PreRequestDataManager.getInstance(SplashLifeCycleManager.this.appContext);
                // Filled after the material manager's init call, so the cached ids, daily LTE
                // traffic and total size are read from the initialised manager.
                preRequestDataManager.changedInfo.cachedMatIds = SplashMatManager.getInstance(SplashLifeCycleManager.this.appContext).getCachedMatIds();
                preRequestDataManager.changedInfo.dailyLteTraffic = SplashMatManager.getInstance(SplashLifeCycleManager.this.appContext).getDailyLteTraffic();
                preRequestDataManager.changedInfo.materialTotalSize = SplashMatManager.getInstance(SplashLifeCycleManager.this.appContext).getMaterialTotalSize();
                // The IMEI is fetched only when the tourist-mode switch returns false; otherwise
                // the field keeps whatever value it already held.
                if (!LogTool.getTouristModeSwitch(SplashLifeCycleManager.this.appContext)) {
                    preRequestDataManager.unChangedInfo.imei = RequestUtils.getImei(SplashLifeCycleManager.this.appContext);
                }

                //Prefetch ads after the delay time
                long delayTimeSec = SplashGlobalManager.getColdStartPrefetchWaitSec(SplashLifeCycleManager.this.appContext);
                ThreadPoolTool.schedule().schedule(new Runnable() {
                    @Override
                    public void run() {
                        // Foreground is checked when the delayed task fires, not when it is
                        // scheduled. If the app is in the background then, prefetch and cleanup
                        // are skipped and nothing reschedules them here.
                        if (Providers.getInstance(SplashLifeCycleManager.this.appContext).isForeground()) {
                            SplashAdLoaderManager.getInstance(SplashLifeCycleManager.this.appContext).reqCacheAdList();
                            SplashMatManager.getInstance(SplashLifeCycleManager.this.appContext).clearInvalidMat();
                            SplashDBManager.getInstance().clearInvalidAdInDb(SplashLifeCycleManager.this.appContext);
                        } else {
                            LogTool.i(TAG, "app is in background!");
                        }
                    }
                }, delayTimeSec, TimeUnit.SECONDS);
                // The logged cost covers only the IO-thread setup and scheduling, not the delayed
                // prefetch.
                long timeEnd = System.currentTimeMillis();
                LogTool.d(TAG, "onInitBefore costTime:" + (timeEnd - timeStart) + " delayTime:" + delayTimeSec);
            }
        });
    }

    @Override
    public void onPause() {
        LogTool.i(TAG, "onPause");
        if (initialized) {
            // The catch covers only failures while submitting the task; an exception thrown inside
            // run on the pool is not caught here.
            try {
                ThreadPoolTool.io().execute(new Runnable() {
                    @Override
                    public void run() {
                        SplashMatManager.getInstance(SplashLifeCycleManager.this.appContext).pauseAll();
                    }
                });
            } catch (Throwable throwable) {
                LogTool.w(TAG, "onPause");
            }
        }
    }

    @Override
    public void onResume() {
        LogTool.i(TAG, "onResume");
        if (initialized) {
            try {
                ThreadPoolTool.io().execute(new Runnable() {
                    @Override
                    public void run() {
                        SplashMatManager.getInstance(SplashLifeCycleManager.this.appContext).startAll();
                        SplashAdLoaderManager.getInstance(SplashLifeCycleManager.this.appContext).reqCacheAdList();
                    }
                });
            } catch (Throwable throwable) {
                LogTool.w(TAG, "onResume");
            }
        }
    }
}
