/*
 * Process-wide, lazily created singleton that owns one instance of each service component. Every
 * static getter goes through getInstance, so calling any getter creates the singleton if it is
 * absent. start turns a ConfigInfo into InitParams2 and runs init. init wires the components to
 * the application context in a fixed order, sets the initialized flag, and queues ad preloading on
 * an IO thread. If any step throws, release tears down ServiceBootstrap and drops the singleton,
 * so the next getter builds fresh components with initialized false.
 */
package com.ixtavio.mobad.core;

import android.content.Context;

import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.cmn.an.tp.ThreadPoolTool;
import com.ixtavio.mobad.ad.AdProvider;
import com.ixtavio.mobad.core.ad.AdManager;
import com.ixtavio.mobad.core.ad.StatManager;
import com.ixtavio.mobad.core.download.DownloadManager2;
import com.ixtavio.mobad.core.exposure.ExposureManager;
import com.ixtavio.mobad.core.privacy.PrivacyManager;
import com.ixtavio.mobad.core.report.ReportManager;
import com.ixtavio.mobad.service.ServiceBootstrap;
import com.ixtavio.mobad.service.event.EventCenter.ExposureCallback;
import com.ixtavio.mobad.service.net.NetworkConnector;
import com.ixtavio.mobad.service.provider.DefaultAdProvider;
import com.ixtavio.mobad.service.provider.DeviceInfoHolder;
import com.ixtavio.mobad.service.provider.SdkInterfaces.AgeProvider;
import com.ixtavio.mobad.service.provider.SdkInterfaces.ConfigInfo;
import com.ixtavio.mobad.service.provider.SdkInterfaces.EventListener2;
import com.ixtavio.mobad.service.provider.SdkInterfaces.ProviderSet;
import com.ixtavio.mobad.service.provider.SdkInterfaces.ReportCallback;
import com.ixtavio.mobad.service.provider.SdkInterfaces.SdkInfoProvider;
import com.ixtavio.mobad.service.tasks.TaskExecutor2;
import com.ixtavio.mobad.service.tasks.TaskRunner.TaskCallback;

/**
 * 模块级组件协调器，管理各服务模块。
 */
public class ServiceManager2
{
    /**
     * Volatile so the unsynchronized first read in getInstance sees a fully published object.
     */
    private static volatile ServiceManager2 instance;//单例
    /**
     * Set only by init; a manager created after release starts back at false.
     */
    private volatile boolean initialized = false;//是否完成初始化
    private AdManager adManager;// 广告能力
    private ApiManager apiManager;
    private NetworkRequester networkRequester;
    private StatManager statManager;// 上报控制器
    private PrivacyManager privacyManager;
    private ReportManager reportManager;
    private ExposureManager exposureManager;// 曝光检测
    private TaskExecutor2 taskExecutor;// 广告预加载器
    private DownloadManager2 downloadManager;// 下载器
    private UserInfoProvider userInfoProvider;
    private NetworkConnector networkService;

    private ServiceManager2()
    {
        // All components share this one ServiceContext; no Android Context exists yet, which init
        // supplies later.
        ServiceContext context = new ServiceContext();

        this.adManager = new AdManager(context);
        this.networkService = new NetworkConnector();
        this.apiManager = new ApiManager(context);
        this.networkRequester = new NetworkRequester(context);
        this.statManager = new StatManager();
        this.privacyManager = new PrivacyManager(context);
        this.reportManager = new ReportManager(context);
        this.exposureManager = new ExposureManager(context);
        this.taskExecutor = new TaskExecutor2(context);
        this.downloadManager = new DownloadManager2(context);

        this.userInfoProvider = new UserInfoProvider();
    }

    public static final AdManager getAdManager()
    {
        // Like every static getter here, this creates the singleton as a side effect if it was
        // released or never made.
        return getInstance().adManager;
    }

    public static final NetworkConnector getNetworkService()
    {
        return getInstance().networkService;
    }

    public static final ApiManager getApiManager()
    {
        return getInstance().apiManager;
    }

    /**
     * 获取上报控制器
     */
    public static final StatManager getStatManager()
    {
        return getInstance().statManager;
    }

    public static final NetworkRequester getNetworkRequester()
    {
        return getInstance().networkRequester;
    }

    public static final PrivacyManager getPrivacyManager()
    {
        return getInstance().privacyManager;
    }

    public static final ReportManager getReportManager()
    {
        return getInstance().reportManager;
    }

    public static final ExposureManager getExposureManager()
    {
        return getInstance().exposureManager;
    }

    public static final TaskExecutor2 getTaskExecutor()
    {
        return getInstance().taskExecutor;
    }

    public static final DownloadManager2 getDownloadManager()
    {
        return getInstance().downloadManager;
    }

    public static final UserInfoProvider getUserInfoProvider()
    {
        return getInstance().userInfoProvider;
    }

    /**
     * Synchronized on the instance, so concurrent calls run one after another and the initialized
     * check rejects every call after the first success. Null arguments such as context, initParams
     * or sdkInfoProvider throw inside the try and are handled by the catch, which releases
     * everything.
     */
    private final synchronized void init(Context context, InitParams2 initParams,
                                         SdkInfoProvider sdkInfoProvider,
                                         EventListener2 eventListener,
                                         ProviderSet providerSet, ReportCallback reportCallback,
                                         String channel,
                                         AgeProvider ageProvider, AdProvider adProvider)
    {
        try
        {
            if(initialized)
            {
                LogTool.d("bService", "had init");
                return;
            }

            // 如果没有设置广告提供者，则使用默认广告提供者
            if(adProvider == null)
            {
                // adProvider is non-null from here on, and the same provider object goes to both
                // initProvider and initListeners.
                adProvider = new DefaultAdProvider();// 默认广告提供者
            }

            // Only the application context is passed on, so the components never hold the caller's
            // possibly short-lived context.
            Context applicationContext = context.getApplicationContext();

            // User parameters are stored first, before ServiceBootstrap and the other managers are
            // initialized.
            getUserInfoProvider().setParams(initParams, channel, ageProvider);
            ServiceBootstrap.init(applicationContext, initParams.debug, initParams.healthy, initParams.bootConfig);
            // 初始化曝光控制器
            getExposureManager().init();
            ServiceBootstrap.initProvider(applicationContext, initParams.providerConfig, initParams.healthy,
                    initParams.providerFlag, adProvider);
            // 初始化广告管理器
            getAdManager().init(applicationContext, initParams.appId, initParams.appKey, initParams.region,
                    sdkInfoProvider.getSdkVersion(), initParams.adExtra);
            //初始化隐私管家
            getPrivacyManager().init(applicationContext, initParams.appId, sdkInfoProvider.getSdkVersion(),
                    sdkInfoProvider.getSdkBuild());

            getStatManager().init(applicationContext, initParams.appId, sdkInfoProvider.getSdkVersion(),
                    initParams.region);

            // A fresh ExposureCallbackImpl is registered here, and its events are recorded by the
            // privacy manager of whichever instance is current.
            ServiceBootstrap.initListeners(applicationContext, eventListener, providerSet, sdkInfoProvider,
                    reportCallback, new ExposureCallbackImpl(), adProvider);

            getNetworkRequester().setContext(applicationContext);

            //网络连接服务
            getNetworkService().init(applicationContext, initParams.appId, initParams.appKey, initParams.region,
                    sdkInfoProvider.getSdkVersion());
            getReportManager().init(applicationContext.getApplicationContext());

            // The flag is set before preloading is queued, and preloadAd runs asynchronously and
            // catches its own errors, so a preload failure never clears it.
            initialized = true;
            preloadAd(applicationContext.getApplicationContext(), initParams.healthy, initParams.preloadDays);
            LogTool.d("bService", "custom default provider:" + (adProvider instanceof DefaultAdProvider));
        }
        catch(Exception e)
        {
            // On failure the flag is cleared on this object and release then discards the object
            // itself, so a later start begins from a fresh manager.
            LogTool.d("bService", "init failed", e);
            initialized = false;
            release();
        }
    }

    /**
     * netAllowed receives initParams.healthy from init. The task executor starts on the IO pool
     * and gets a new TaskCallbackImpl to query permissions while it runs.
     */
    private void preloadAd(Context context, boolean netAllowed, int days)
    {
        ThreadPoolTool.executeIOTask(new Runnable()
        {
            @Override
            public void run()
            {
                try
                {
                    getTaskExecutor().start(context.getApplicationContext(), netAllowed, days,
                            new TaskCallbackImpl());
                }
                catch(Exception ex)
                {
                    // Exceptions stay on the worker thread and are only logged; they do not affect
                    // the initialized state.
                    LogTool.d("bService", "", ex);
                }
            }
        });
    }

    /**
     * Only the fields set on the builder come from the arguments; envType is fixed at 0 and region
     * at "CN", and the rest keep InitParamsBuilder defaults. reportCallback and channel are passed
     * as null, so UserInfoProvider.getChannel returns null after this path.
     */
    public static final void start(Context context, boolean isDebug, ConfigInfo configInfo,
                                   SdkInfoProvider sdkInfoProvider,
                                   boolean locAllowed, boolean gpsAllowed, int appStatus,
                                   EventListener2 eventListener,
                                   ProviderSet providerSet, AgeProvider ageProvider,
                                   AdProvider adProvider)
    {
        InitParams2.InitParamsBuilder builder = new InitParams2.InitParamsBuilder()
                .setDebug(isDebug)
                .setAppId(configInfo.getAppId())
                .setAppKey(configInfo.getAppKey())
                .setAppCode(configInfo.getAppCode())
                .setPkgName(configInfo.getPkgName())
                .setLocAllowed(locAllowed)
                .setGpsAllowed(gpsAllowed)
                .setAppStatus(appStatus)
                .setEnvType(0)
                .setRegion("CN");

        getInstance().init(context, builder.build(), sdkInfoProvider, eventListener, providerSet,
                null, null, ageProvider, adProvider);
    }

    public static final boolean isInitialized()
    {
        // After release this creates a new, uninitialized manager and so returns false.
        return getInstance().initialized;
    }

    public static final void release()
    {
        // ServiceBootstrap is released outside the class lock and even when no instance exists.
        ServiceBootstrap.release();

        synchronized(ServiceManager2.class)
        {
            if(instance != null)
            {
                // releaseResources runs before the field is nulled because its getters go through
                // getInstance; in the other order they would create a new manager.
                instance.releaseResources();
                instance = null;
            }
        }
    }

    private static ServiceManager2 getInstance()
    {
        ServiceManager2 ret = instance;
        if(ret == null)
        {
            synchronized(ServiceManager2.class)
            {
                ret = instance;
                if(ret == null)
                {
                    // Double-checked creation under the class lock; the field is volatile, and
                    // the local copy keeps the returned reference consistent within this call.
                    instance = ret = new ServiceManager2();
                }
            }
        }

        return ret;
    }

    // 释放资源
    private void releaseResources()
    {
        UserInfoProvider provider = getUserInfoProvider();
        if(provider != null)
        {
            provider.reset();
        }

        getTaskExecutor().release();
        getApiManager().release();
    }

    /**
     * Forwards each exposure event and its style to the privacy manager's event recorder.
     */
    public static class ExposureCallbackImpl implements ExposureCallback
    {
        @Override
        public void onEvent(String event, int style)
        {
            getPrivacyManager().getEventRecorder().record(event, style);
        }
    }

    /**
     * The private constructor limits creation to ServiceManager2, which hands one to the task
     * executor in preloadAd. Each answer is looked up on every call, so permission changes after
     * start are seen. Ads count as allowed whenever the ad manager does not report them closed.
     */
    public static class TaskCallbackImpl implements TaskCallback
    {
        private TaskCallbackImpl()
        {
        }

        @Override
        public boolean isAdAllowed()
        {
            return !ServiceManager2.getAdManager().isAdClosed();
        }

        @Override
        public boolean isDataAllowed()
        {
            return DeviceInfoHolder.getInstance().isDataAllowed();
        }

        @Override
        public boolean isLocationAllowed()
        {
            return DeviceInfoHolder.getInstance().isLocationAllowed();
        }

        @Override
        public boolean isPhoneStateAllowed()
        {
            return DeviceInfoHolder.getInstance().isPhoneStateAllowed();
        }

        @Override
        public boolean isNetworkAllowed()
        {
            return DeviceInfoHolder.getInstance().isNetworkAllowed();
        }

        @Override
        public String getIdentifier()
        {
            return DeviceInfoHolder.getInstance().getIdentifier();
        }
    }
}
