/*
 * Routes ad monitoring reports to a first-party monitor, AdMonitor, or a third-party viewability
 * monitor, AdVAMonitor, whose use is fixed at construction to API levels above 28. init needs a
 * non-null context, sets brand and region, starts the monitors once and ignores later calls.
 * Click, exposure and video-exposure entry points pass event type 10000, and list overloads report
 * each URL through the single-URL form. The three event-type methods dispatch on that type: 0 goes
 * first-party, 1 or 2 go third-party when enabled, and any other type goes third-party only when
 * UrlUtils recognises a viewability URL, else first-party.
 */
package com.ixtavio.monitor.manager;

import android.content.Context;
import android.os.Build;
import android.view.View;

import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.cmn.biz.ext.BrandTool;
import com.ixtavio.cmn.biz.ext.RegionTool;
import com.ixtavio.cmn.biz.monitor.MonitorEvent;
import com.ixtavio.monitor.api.params.InitParams;
import com.ixtavio.monitor.url.UrlUtils;
import com.ixtavio.monitor.own.api.AdMonitor;
import com.ixtavio.monitor.third.api.AdVAMonitor;

import java.util.List;

public class AdMonitorManagerImpl implements AdMonitorManager2 {

    private static final String TAG = "AdMonitorManagerImpl";

    /**
     * Set only after setup completes, so an early return for a null context leaves init callable
     * again.
     */
    private volatile boolean isInited = false;
    private boolean mCanUseMZ = false;


    public AdMonitorManagerImpl() {
        // SDK_INT above 28 means API level 29 or later; lower levels never call AdVAMonitor.
        if (Build.VERSION.SDK_INT > 28) {
            mCanUseMZ = true;
        } else {
            mCanUseMZ = false;
        }
    }

    @Override
    public void init(Context context, String brand, String region, InitParams initParams) {
        LogTool.d(TAG, "mCanUseMZ=" + mCanUseMZ);
        if (context == null) {
            LogTool.e(TAG, "init monitor failed, context can not be null");
            return;
        }
        // Repeat calls return before touching brand or region, so values from the first successful
        // call stay in effect.
        if (isInited) {
            return;
        }
        BrandTool.setBrand(context, brand);
        RegionTool.setRegion(context, region);
        //打开第一方监测开关
        AdMonitor.getInstance().init(context);
        if (mCanUseMZ) {
            //打开第三方监测开关
            AdVAMonitor.getInstance().init(context);
        }
        isInited = true;
    }

    @Override
    public void setTouristModeSwitch(Context context, boolean switchOpen) {
        //设置游客模式
        LogTool.setTouristModeSwitch(context, switchOpen);
        if (mCanUseMZ) {
            AdVAMonitor.getInstance().setTouristModeSwitch(context, switchOpen);
        }
    }

    @Override
    public void setLogBuriedPointSwitch(boolean switchOpen) {
        LogTool.setLogBuriedPointSwitch(switchOpen);
    }

    @Override
    public void openDebugLog() {
        AdMonitor.getInstance().openDebugLog();
        if (mCanUseMZ) {
            AdVAMonitor.getInstance().openDebugLog();
        }
    }

    @Override
    public void onClick(Context context, String url) {
        // 10000 is neither 0, 1 nor 2, so reportMonitor sends the URL to AdVAMonitor only if it is
        // a recognised viewability URL and the third-party path is enabled, otherwise to
        // AdMonitor.
        this.reportMonitor(context, url, null, 10000);
    }

    @Override
    public void onClick(Context context, List<String> urls) {
        // A null or empty list reports nothing; each URL becomes its own report.
        if (urls != null && urls.size() > 0) {
            for (String url : urls) {
                onClick(context, url);
            }
        }
    }

    @Override
    public void onVideoViewabilityExpose(Context context, String url, View targetView, int rate) {
        this.onVideoViewabilityExpose(context, url, targetView, rate, null, 10000);
    }

    @Override
    public void onVideoViewabilityExpose(Context context, List<String> urls, View targetView, int rate) {
        if (urls != null && urls.size() > 0) {
            for (String url : urls) {
                onVideoViewabilityExpose(context, url, targetView, rate);
            }
        }
    }

    @Override
    public void onViewabilityExpose(Context context, String url, View targetView) {
        this.onViewabilityExpose(context, url, targetView, null, 10000);
    }

    @Override
    public void onViewabilityExpose(Context context, List<String> urls, View targetView) {
        if (urls != null && urls.size() > 0) {
            for (String url : urls) {
                onViewabilityExpose(context, url, targetView);
            }
        }
    }

    @Override
    public void reportMonitor(Context context, String url, MonitorEvent event, int eventType) {
        try {
            // A null context throws NullPointerException here, which the catch logs, so the call
            // reports nothing.
            context = context.getApplicationContext();
            if (eventType == 0) {
                AdMonitor.getInstance().reportMonitor(context, url, event);
            } else if ((2 == eventType || 1 == eventType) && mCanUseMZ) {
                AdVAMonitor.getInstance().onClick(context, url, eventType);
            } else {
                UrlUtils.UrlResult urlResult = UrlUtils.isViewabilityUrl(url);
                if (urlResult.isViewability() && mCanUseMZ) {
                    // The URL returned by UrlUtils is reported, not the raw input.
                    AdVAMonitor.getInstance().onClick(context, urlResult.getUrl());
                } else {
                    AdMonitor.getInstance().reportMonitor(context, url, event);
                }
            }
        } catch (Exception e) {
            LogTool.w(TAG, "", e);
        }
    }

    @Override
    public void onViewabilityExpose(Context context, String url, View targetView, MonitorEvent event, int eventType) {
        try {
            context = context.getApplicationContext();
            if (eventType == 0) {
                AdMonitor.getInstance().reportMonitor(context, url, event);
            } else if ((2 == eventType || 1 == eventType) && mCanUseMZ) {
                // Same dispatch as reportMonitor, but the third-party calls are exposure calls
                // that also get the target view; first-party reports ignore the view.
                AdVAMonitor.getInstance().onExpose(context, url, targetView, eventType);
            } else {
                UrlUtils.UrlResult urlResult = UrlUtils.isViewabilityUrl(url);
                if (urlResult.isViewability() && mCanUseMZ) {
                    AdVAMonitor.getInstance().onExpose(context, urlResult.getUrl(), targetView);
                } else {
                    AdMonitor.getInstance().reportMonitor(context, url, event);
                }
            }
        } catch (Exception e) {
            LogTool.w(TAG, "", e);
        }
    }

    @Override
    public void onVideoViewabilityExpose(Context context, String url, View targetView, int rate, MonitorEvent event, int eventType) {
        try {
            context = context.getApplicationContext();
            if (eventType == 0) {
                AdMonitor.getInstance().reportMonitor(context, url, event);
            } else if ((2 == eventType || 1 == eventType) && mCanUseMZ) {
                // rate reaches only the third-party video calls; first-party reports drop both it
                // and the view.
                AdVAMonitor.getInstance().onVideoExpose(context, url, targetView, rate, eventType);
            } else {
                UrlUtils.UrlResult urlResult = UrlUtils.isViewabilityUrl(url);
                if (urlResult.isViewability() && mCanUseMZ) {
                    AdVAMonitor.getInstance().onVideoExpose(context, urlResult.getUrl(), targetView, rate);
                } else {
                    AdMonitor.getInstance().reportMonitor(context, url, event);
                }
            }
        } catch (Exception e) {
            LogTool.w(TAG, "", e);
        }
    }
}
