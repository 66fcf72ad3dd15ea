/*
 * Lazily created singleton that starts an Android ad SDK and then hands out ad loaders. initialize
 * records the preinstall channel and boot timing in every process, but only in the main process
 * does it set up HTTP, config, the ad exchange manager, the API cache and screen size, then queue
 * the remaining setup on a background executor and set the initialized flag. createAdsLoader
 * returns null until that flag is set, so initialize must have run in the main process first. Most
 * remaining getters read fields or delegate to the config manager.
 */
package com.teltenix.platform.core;

import android.app.Application;
import android.content.Context;
import android.os.Process;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvivel.Imagework.ImageLoaderProvider;
import com.renvivel.download.DownloadManager2;
import com.renvivel.mgutil.BackgroundExecutor2;
import com.renvivel.mgutil.DeviceInfo2;
import com.renvivel.mgutil.MainThreadUtils;
import com.renvivel.mgutil.SourceKitLogger;
import com.renvivel.netlib.base.HttpClientManager;
import com.teltenix.ads.api.AdGlobalContext;
import com.teltenix.ads.api.AdxManager;
import com.teltenix.ads.api.loader.AdController;
import com.teltenix.ads.api.loader.AdsRequestSpec;
import com.teltenix.cache.CacheManager;
import com.teltenix.common.AdDeviceInfo;
import com.teltenix.conversion.ConversionManager;
import com.teltenix.conversion.CountlyReporter;
import com.teltenix.db.dao3.OfflineAdDatabase;
import com.teltenix.download.OfflineResourceManager;
import com.teltenix.platform.SdkConfigManager;
import com.teltenix.platform.state.FlagHolder;
import com.teltenix.trace.BootAdTracer;

public class 	SdkFactory {

    private static volatile SdkFactory instance = null;
    private  int initState = 0;
    /**
     * Set only by initialize when isMainProcess is true, and never cleared; createAdsLoader
     * refuses to build loaders while it is false.
     */
    private  boolean initialized = false;

    /**
     * Defaults to true; written directly or through setEnabled and read back by isEnabled.
     */
    public boolean enabled = true;

    private  String preInstallChannel;


    private  int initMode;

    private  String adsExtra;

    private FlagHolder flagHolder;

    private SdkFactory() {
    }

    /**
     * Double-checked locking; instance is volatile, so another thread sees a fully built
     * object.
     */
    public static SdkFactory getInstance() {
        if (instance == null) {
            synchronized (SdkFactory.class) {
                if (instance == null) {
                    instance = new SdkFactory();
                }
            }
        }
        return instance;
    }

    /**
     * Delegates with an empty preinstall channel and an init cost time of 0.
     */
    public void initialize(final Application application,boolean isMainProcess, String extra) {
        initialize(application,isMainProcess, "",0L, extra);
    }

    public void setEnabled(boolean enabled){
        this.enabled =enabled;
    }

    /**
     * AdGlobalContext.init and the boot tracer calls run in every process; all other setup is
     * limited to the main process by the branch below.
     */
    public void initialize(final Application application, boolean isMainProcess, String preInstallChannel, long initCostTime, String extra) {
        AdGlobalContext.init(application);
        BootAdTracer.getInstance().markAppStart(initCostTime);
        this.preInstallChannel=preInstallChannel;

        if(isMainProcess){
            SourceKitLogger.d("zp", "mgmi initialize process = " + Process.myPid());
            HttpClientManager.init();
            SdkConfigManager.warmUp(application);
            AdxManager.getInstance().init(application);
            initApiCache(application);
            com.renvivel.mgutil.ScreenUtils2.initScreenSize(application);
            initAsync(application,extra);
            // Posts a main-thread task that calls DownloadManager2.getInstance after 20 * 1000 =
            // 20000 ms; the background task in initAsync calls the same method as well.
            MainThreadUtils.runOnMainThreadDelayed(new Runnable() {
                @Override
                public void run() {
                com.renvivel.download.DownloadManager2.getInstance(application);
            }
            },20 * 1000);

            ImageLoaderProvider.getInstance().init(application);
            // Set as soon as the background work is queued, not when it finishes, so
            // createAdsLoader can succeed while config, database and downloads are still
            // initializing.
            initialized=true;
        }
        // Runs after the synchronous steps only, so the traced span excludes the background work
        // started by initAsync.
        BootAdTracer.getInstance().markInitEnd();
        SourceKitLogger.d( "mgmiad", "MGMISDKFactory.initialize，isMainProcess："
                + isMainProcess + "，preInstallChannel："
                + preInstallChannel + "，initCostTime："
                + initCostTime);
    }

    private void initCore(Application application) {
        // A null application skips the reporter setup instead of throwing.
        if(application!=null) {
            CountlyReporter.init(application);
        }
    }


    private void initDao(Context context) {
        // Exceptions from opening the database are printed and swallowed, so a database failure
        // doesn't abort the caller.
        try {
            OfflineAdDatabase.getInstance(context.getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Work runs in a fixed order on BackgroundExecutor2: reporter, then config fetch with the
     * caller's extra, then database, offline resources and conversion, then user agent and
     * download managers.
     */
    private void initAsync(@NonNull final Application application,String extra) {
        BackgroundExecutor2.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                initCore(application);
                SdkConfigManager.getInstance().fetchConfig(application,extra);
                // Any exception here skips the rest of these three steps but not the user agent
                // and download steps after the block; for example, if OfflineResourceManager.init
                // throws, ConversionManager is never initialized.
                try {
                    initDao(application);
                    OfflineResourceManager.getInstance().init(application);
                    ConversionManager.getInstance().initialize(application);
                } catch (Exception ignored) {}

                DeviceInfo2.initUserAgent(application);
                com.renvivel.cache.DownloadManager2.getInstance(application).resetRecordStore();
                DownloadManager2.getInstance(application);

            }
        });
    }

    @Nullable
    public AdController createAdsLoader(@NonNull Context context, AdsRequestSpec spec) {
        if (context == null) {
            SourceKitLogger.d("mgmiad", "MGMISDKFactory.createAdsLoader==null:context is null，AdsType："
                    + (spec != null ? spec.getAdsType() : "null"));
            return null;
        }
        if (!initialized) {
            SourceKitLogger.d("mgmiad", "MGMISDKFactory.createAdsLoader==null:mInitFlag is false，AdsType："
                    + (spec != null ? spec.getAdsType() : "null"));
            return null;
        }
        return AdxManager.getInstance().createLoader(context, spec);
    }

    private void initApiCache(Context context) {
        // The cache is opened under the fixed name "mgmiapicache", so every call shares the same
        // store.
        CacheManager.getInstance().init(context, "mgmiapicache");
    }

    public String getSdkVersion(){
        // Hard-coded SDK version string.
        return "MGADSDK_3.6.0_241216";
    }

    public int getVersionCode() {
        // Delegates to AdDeviceInfo.getState.
        return AdDeviceInfo.getState();
    }

    public String getPreInstallChannel() {
        return preInstallChannel;
    }

    public int getInitMode() {
        return initMode;
    }

    public int getPlatformValue() {
        // Delegates to the config manager's reserved value.
        return SdkConfigManager.getInstance().getReserved();
    }

    public String getAdsExtra() {
        return adsExtra;
    }

    public FlagHolder getFlagHolder() {
        return flagHolder;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
