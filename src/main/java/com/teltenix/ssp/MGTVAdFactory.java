/*
 * Initializes the ad SDK and holds the caller-supplied device identifiers and ad settings in one
 * shared instance. init starts CoreMain on the main thread with the IMEI, appKey, chToken and the
 * oaid current at the time the task runs. It then sets up AdGlobalContext, and only in the main
 * process loads switches, initializes SdkFactory and registers the lifecycle tracker. Most setters
 * keep no field of their own and write static state in AdSwitches, AdDeviceInfo, the platform
 * DeviceInfo2 or SdkFactory, so their values apply process-wide. setOaid should be called before
 * init for the value to reach CoreMain.onCreate.
 */
package com.teltenix.ssp;

import android.app.Application;
import android.content.Context;

import com.velrolix.core.CoreMain;
import com.renvivel.mgutil.AppIntentUtils;
import com.renvivel.mgutil.DeviceInfo2;
import com.renvivel.mgutil.MainThreadUtils;
import com.renvivel.mgutil.SourceKitLogger;
import com.teltenix.ads.api.AdGlobalContext;
import com.teltenix.common.AdDeviceInfo;
import com.teltenix.common.AdSwitches;
import com.teltenix.platform.AppLifecycleTracker;
import com.teltenix.platform.SdkConfigManager;
import com.teltenix.platform.core.SdkFactory;

public class MGTVAdFactory {
    /**
     * Each of these fields starts as "" and is set only through its setter.
     */
    private static volatile MGTVAdFactory instance;
    private String uuid = "";
    private String did = "";
    private String oaid = "";
    private String gaid = "";
    private String chToken = "";
    private boolean isMainProcess;
    /**
     * Volatile so that a thread polling isAdSdkInit sees the write made during init.
     */
    private volatile boolean isInited = false;

    /**
     * Double-checked lazy creation; instance is volatile, so the outer unsynchronized check
     * only ever sees a fully constructed object.
     */
    public static MGTVAdFactory getInstance() {
        if (instance == null) {
            synchronized (MGTVAdFactory.class) {
                if (instance == null) {
                    instance = new MGTVAdFactory();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化广告sdk
     * @param application
     * @param appKey
     * @param chToken
     */
    public void init(final Application application, final String appKey, final String chToken) {
        // Computed once and reused both inside the main-thread task and for the main-process
        // branch below.
        isMainProcess = AppIntentUtils.isMainProcess(application);
        try {
            // Any Throwable raised while handing the task to the main thread is printed, and init
            // still goes on to AdGlobalContext and the main-process setup.
            MainThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    CoreMain.getInstance().initparams(DeviceInfo2.getImei(application), appKey, chToken);
                    // getOaid is evaluated when the task runs, so it never passes null to
                    // CoreMain.
                    CoreMain.getInstance().onCreate(application, isMainProcess, getOaid(), AdDeviceInfo.getDeviceString(), false);

                }
            });
        } catch (Throwable e) {
            e.printStackTrace();
        }

        AdGlobalContext.init(application);

        // In any other process only CoreMain and AdGlobalContext are set up, so isAdSdkInit stays
        // false there.
        if (isMainProcess) {
            try {
                // Obtains the manager before its static tokenU is assigned and switches are
                // loaded.
                SdkConfigManager.getInstance();
                SdkConfigManager.tokenU = appKey;
                SdkConfigManager.getInstance().loadSwitches(application);
                // The chToken parameter goes straight to CoreMain and SdkFactory; it does not
                // change the field returned by getChToken, which only setChToken sets.
                SdkFactory.getInstance().initialize(application, true, chToken);
                SourceKitLogger.d("mgmi", "init getSdkVersion:" + MGTVAdFactory.getSdkVersion());
                application.registerActivityLifecycleCallbacks(AppLifecycleTracker.getInstance());
                // Reached only if every step above finished without an Exception; a failure leaves
                // the flag false and is logged under the "mgmi" tag.
                isInited = true;
            } catch (Exception e) {
                e.printStackTrace();
                SourceKitLogger.d("mgmi", "init Exception" + e.toString());
            }
        }

    }


    public static void setInback(boolean inBack) {
        // Writes the static field directly, so it takes effect whether or not init has run.
        AdSwitches.inBack = inBack;
    }

    /**
     * 设置广告是否自动轮播
     * @param isAutoRotation true表示自动轮播
     */
    public static void setStickMode(boolean isAutoRotation) {
        AdSwitches.setAutoRotationEnabled(isAutoRotation);
    }


    public boolean isAdSdkInit() {
        return isInited;
    }


    /**
     * 获取sdk版本号
     * @return Version
     */
    public static String getSdkVersion() {
        return SdkFactory.getInstance().getSdkVersion();
    }


    public void attachBaseContext(Context context) {
        // Forwards straight to CoreMain with no check on isInited.
        CoreMain.getInstance().attachBaseContext(context);
    }

    /**
     * 设置uuid
     * @param uuid
     */
    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getUuid() {
        return uuid;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public String getDid() {
        return did;
    }

    public void setGaid(String gaid) {
        this.gaid = gaid;
    }

    public String getGaid() {
        return gaid;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public String getOaid() {
        // setOaid may store null, and this maps it to "" for callers such as init.
        if (oaid == null) {
            return "";
        }
        return oaid;
    }

    /**
     * 设置ch-token
     * @param chToken
     */
    public void setChToken(String chToken) {
        this.chToken = chToken;
    }

    public String getChToken() {
        if (chToken == null) {
            return "";
        }
        return chToken;
    }

    /**
     * 设置是否海外投放
     * @param isOverSea the is over sea
     */
    public void setIsOverSea(int isOverSea) {
        // Fully qualified because the imported DeviceInfo2 is the mgutil one; the flag is stored
        // as the platform class's width value.
        com.teltenix.platform.DeviceInfo2.setWidthValue(isOverSea);
    }

    /**
     * 设置是否是vip用户
     * @param isVip
     */
    public void setIsVip(boolean isVip) {
        // The VIP flag is held through AdSwitches' cache setting, and isVip reads it back through
        // isCacheEnabled.
        AdSwitches.setCacheEnabled(isVip);
    }


    /**
     * 设置是否支持vip
     * @param supportVip
     */
    public void setSupportVip(boolean supportVip) {
        // Stored through the tracking setting; isSupportVip reads the same setting.
        AdSwitches.setTrackingEnabled(supportVip);
    }

    public boolean isSupportVip() {
        return AdSwitches.isTrackingEnabled();
    }

    public boolean isVip() {
        return AdSwitches.isCacheEnabled();
    }

    private String viptext = "";

    public void setViptext(String viptext) {
        this.viptext = viptext;
    }

    public String getViptext() {
        return viptext;
    }

    /**
     * 设置是否打开广告内置浏览器
     * @param isopenInerBrowser
     */
    public void setIsopenInerBrowser(boolean isopenInerBrowser) {
        // Stored through the preload setting, which isIsopenInerBrowser reads back.
        AdSwitches.setPreloadEnabled(isopenInerBrowser);
    }

    public boolean isIsopenInerBrowser() {
        return AdSwitches.isPreloadEnabled();
    }


    /**
     * 设置区域码
     * @param area
     */
    public void setAreaCode(int area) {
        // Stored as the platform DeviceInfo2 height value, next to the width value that
        // setIsOverSea writes.
        com.teltenix.platform.DeviceInfo2.setHeightValue(area);
    }

    /**
     * 设置广告控制渲染类型
     * @param retryType
     */
    public void setAdControlRendType(int retryType) {
        // The render-type number is passed on as the retry count.
        AdSwitches.getInstance().setRetryCount(retryType);
    }

    /**
     * 设置广告加速模式
     * @param isagMode
     */
    public void setAgMode(int isagMode) {
        AdDeviceInfo.setAdCount(isagMode);
    }

    public void setAllowedRC(boolean isAllowedRC) {
        // Only enables or disables SdkFactory; it leaves the isAllowedRC field below untouched.
        SdkFactory.getInstance().setEnabled(isAllowedRC);
    }

    /**
     * Public and true by default; isAllowedRC returns only this field, which changes only by
     * direct assignment.
     */
    public boolean isAllowedRC = true;

    public boolean isAllowedRC() {
        return isAllowedRC;
    }

}
