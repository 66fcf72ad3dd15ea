/*
 * Exposes one process-wide facade for ad monitoring. getInstance builds the object lazily, and its
 * constructor creates an AdMonitorManagerImpl. Every overridden method forwards its arguments
 * unchanged to that implementation. The facade implements the same AdMonitorManager2 interface as
 * its delegate, so callers can hold either type. It adds no state, checks or threading beyond that
 * lazy creation.
 */
package com.ixtavio.monitor.api;

import android.content.Context;
import android.view.View;

import com.ixtavio.cmn.biz.monitor.MonitorEvent;
import com.ixtavio.monitor.manager.AdMonitorManager2;
import com.ixtavio.monitor.manager.AdMonitorManagerImpl;
import com.ixtavio.monitor.api.params.InitParams;

import java.util.List;

public class AdMonitorManager implements AdMonitorManager2 {

    /**
     * Volatile so that a thread that sees a non-null reference also sees the fully built instance
     * and its delegate; the double-checked lock in getInstance depends on this.
     */
    private static volatile AdMonitorManager sMonitorManager;
    /**
     * Set once in the constructor and never reassigned, so every forwarding call reaches the same
     * implementation object.
     */
    private AdMonitorManager2 mIMonitorManager;

    private AdMonitorManager() {
        mIMonitorManager = new AdMonitorManagerImpl();
    }

    /**
     * 获取AdMonitorManager实例
     */
    public static AdMonitorManager getInstance() {
        // The first check runs without the lock and keeps calls lock-free once the instance
        // exists; the second check inside the lock stops two threads that both saw null from each
        // creating an instance.
        if (sMonitorManager == null) {
            synchronized (AdMonitorManager.class) {
                if (sMonitorManager == null) {
                    sMonitorManager = new AdMonitorManager();
                }
            }
        }
        return sMonitorManager;
    }

    /**
     * Nothing here guards against repeated or missing init calls; any such handling is left to the
     * delegate.
     */
    @Override
    public void init(final Context context, final String appID, final String encryptKey, final InitParams initParams) {
        mIMonitorManager.init(context, appID, encryptKey, initParams);
    }

    @Override
    public void onClick(Context context, String url) {
        mIMonitorManager.onClick(context, url);
    }

    @Override
    public void onVideoViewabilityExpose(Context context, String videoUrl, View view, int position) {
        mIMonitorManager.onVideoViewabilityExpose(context, videoUrl, view, position);
    }

    @Override
    public void onViewabilityExpose(Context context, String url, View view) {
        mIMonitorManager.onViewabilityExpose(context, url, view);
    }

    @Override
    public void onClick(Context context, List<String> urls) {
        mIMonitorManager.onClick(context, urls);
    }

    @Override
    public void onVideoViewabilityExpose(Context context, List<String> videoUrl, View view, int position) {
        mIMonitorManager.onVideoViewabilityExpose(context, videoUrl, view, position);
    }

    @Override
    public void onViewabilityExpose(Context context, List<String> urls, View view) {
        mIMonitorManager.onViewabilityExpose(context, urls, view);
    }

    @Override
    public void onVideoViewabilityExpose(Context context, String videoUrl, View view, int monitorInterval, MonitorEvent event, int monitorType) {
        mIMonitorManager.onVideoViewabilityExpose(context, videoUrl, view, monitorInterval, event, monitorType);
    }

    @Override
    public void onViewabilityExpose(Context context, String url, View view, MonitorEvent event, int monitorType) {
        mIMonitorManager.onViewabilityExpose(context, url, view, event, monitorType);
    }

    @Override
    public void setTouristModeSwitch(Context context, boolean isOpen) {
        mIMonitorManager.setTouristModeSwitch(context, isOpen);
    }

    @Override
    public void openDebugLog() {
        mIMonitorManager.openDebugLog();
    }

    @Override
    public void reportMonitor(Context context, String url, MonitorEvent event, int monitorType) {
        mIMonitorManager.reportMonitor(context, url, event, monitorType);
    }

    @Override
    public void setLogBuriedPointSwitch(boolean logBuriedPointSwitch) {
        mIMonitorManager.setLogBuriedPointSwitch(logBuriedPointSwitch);
    }
}
