/*
 * Performs one-time setup for the credit module. init() runs initRegion() and then initTrack().
 * Each step has its own AtomicBoolean guard, so repeated or concurrent calls run its body at most
 * once. initRegion() takes the business region from ServiceManager, falls back to the device's
 * current region and writes the result back to ServiceManager. initTrack() refreshes preloading,
 * then configures the tracking library with the dispatcher's host region and the logging dev-mode
 * flag.
 */
package app.credit.impl;

import android.app.Application;
import android.text.TextUtils;

import com.oplus.nearx.track.TrackApi;
import com.platform.usercenter.BaseApp;
import com.platform.usercenter.credits.ServiceManager;
import com.platform.usercenter.credits.UCCreditAgent;
import com.platform.usercenter.credits.UcCreditDispatcherManager;
import com.platform.usercenter.credits.sdk.CreditConstant;
import com.platform.usercenter.tools.device.UCDeviceInfoUtil;
import com.platform.usercenter.tools.log.UCLogUtil;

import java.util.concurrent.atomic.AtomicBoolean;

public class CreditInitHelper {
    public static final AtomicBoolean regionInited = new AtomicBoolean(false);
    public static final AtomicBoolean trackInited = new AtomicBoolean(false);

    /** Region, then tracking: what a credit page needs before its first request. */
    public static void init() {
        initRegion();
        initTrack();
    }

    public static boolean isCreditEnvSet() {
        // An env value of 0 counts as unset, and any other value means an environment has been
        // chosen.
        return CreditConstant.getCreditEnv() != 0;
    }

    /**
     * 初始化 Region
     */
    public static void initRegion() {
        // compareAndSet flips the flag before the work runs, so an exception inside leaves the
        // flag set and the setup is never retried.
        if (regionInited.compareAndSet(false, true)) {
            String region = "";
            if (TextUtils.isEmpty(region)){
                region = ServiceManager.getInstance().getBuzRegion();
            }
            if (TextUtils.isEmpty(region)) {
                region = UCDeviceInfoUtil.getCurRegion();
            }
            UCLogUtil.e("Credit", "setRegion buzRegion -> " + region);
            ServiceManager.getInstance().setBuzRegion(region);
        }
    }

    public static void initTrack() {
        if (trackInited.compareAndSet(false, true)) {
            UCCreditAgent.refreshPreload();
            String region = UcCreditDispatcherManager.getInstance().getHostRegion();
            UCLogUtil.d("UcCreditSdk","initTrack region:"+region);

            TrackApi.c_2 trackConfig =
                    new TrackApi.c_2.a_2(region)
                            .d(UCLogUtil.devMode())
                            .a();
            TrackApi.Z((Application) BaseApp.mContext.getApplicationContext(), trackConfig);

            TrackApi.b_2 appConfig = new TrackApi.b_2.a_2("YOUR_TRACK_APP_ID", "YOUR_TRACK_APP_KEY")
                    .a();
            TrackApi.z(3012L).M(appConfig);

        }
    }
}
