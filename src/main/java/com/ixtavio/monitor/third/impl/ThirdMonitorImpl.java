/*
 * Adapts the third-party viewability interface onto a MonitorCore delegate, here an MzMonitorImpl
 * created in the constructor. Each call except setLogBuriedPointSwitch is wrapped in a Runnable
 * and posted to MonitorHandler's handler, so the caller returns before the work runs. The delegate
 * is then driven from that handler's thread in posting order. The short overloads pass a
 * monitorType of 10000, which matches neither 1 nor 2, so the expose calls reach the delegate
 * methods that take no type.
 */
package com.ixtavio.monitor.third.impl;

import android.content.Context;
import android.view.View;

import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.monitor.third.handler.MonitorHandler;
import com.ixtavio.monitor.third.mz.MonitorCore;
import com.ixtavio.monitor.third.mz.MzMonitorImpl;

public class ThirdMonitorImpl implements IAdVAMonitor {
    private MonitorCore delegate;

    public ThirdMonitorImpl() {
        delegate = new MzMonitorImpl();
    }

    @Override
    public void init(Context context) {
    }


    @Override
    public void onClick(Context context, String adUrl) {
        onClick(context, adUrl, 10000);
    }

    @Override
    public void onExpose(Context context, String adUrl, View targetView) {
        // With monitorType 10000 the posted task takes the else branch and calls the delegate's
        // onExpose without a template type.
        onExpose(context, adUrl, targetView, 10000);
    }

    @Override
    public void onVideoExpose(Context context, String adUrl, View targetView, int playTime) {
        onVideoExpose(context, adUrl, targetView, playTime, 10000);
    }

    @Override
    public void onClick(final Context context, final String adUrl, final int monitorType) {
        // Context, URL and type are captured as finals because the Runnable runs later on the
        // handler's thread, not during this call.
        MonitorHandler.getHandler().post(new Runnable() {
            @Override
            public void run() {
                if (2 == monitorType) {
                    delegate.onClick(context, adUrl);
                } else if (1 == monitorType) {
                    delegate.onClick(context, adUrl);
                } else {
                    delegate.onClick(context, adUrl);
                }
            }
        });
    }

    @Override
    public void onExpose(final Context context, final String adUrl, final View targetView, final int monitorType) {
        MonitorHandler.getHandler().post(new Runnable() {
            @Override
            public void run() {
                // monitorType 2 and 1 map to template type 1 and 0
                if (2 == monitorType) {
                    delegate.onExpose(context, adUrl, targetView, 1);
                } else if (1 == monitorType) {
                    delegate.onExpose(context, adUrl, targetView, 0);
                } else {
                    // Any monitorType other than 1 or 2, including the default 10000, uses the
                    // delegate overload without a template type.
                    delegate.onExpose(context, adUrl, targetView);
                }
            }
        });
    }

    @Override
    public void onVideoExpose(final Context context, final String adUrl, final View targetView, final int playTime, final int monitorType) {
        MonitorHandler.getHandler().post(new Runnable() {
            @Override
            public void run() {
                if (2 == monitorType) {
                    // Uses the same 2→1 and 1→0 mapping as onExpose, with playTime passed through
                    // unchanged; e.g. monitorType 2 with playTime 15 becomes
                    // delegate.onVideoExpose(context, adUrl, targetView, 15, 1).
                    delegate.onVideoExpose(context, adUrl, targetView, playTime, 1);
                } else if (1 == monitorType) {
                    delegate.onVideoExpose(context, adUrl, targetView, playTime, 0);
                } else {
                    delegate.onVideoExpose(context, adUrl, targetView, playTime);
                }
            }
        });
    }

    @Override
    public void setTouristModeSwitch(final Context context, final boolean switchOn) {
        MonitorHandler.getHandler().post(new Runnable() {
            @Override
            public void run() {
                delegate.setTouristModeSwitch(context, switchOn);
            }
        });
    }

    @Override
    public void stop(final Context context, final String adUrl) {
        MonitorHandler.getHandler().post(new Runnable() {
            @Override
            public void run() {
                delegate.stop(context, adUrl);
            }
        });
    }

    @Override
    public void setLogBuriedPointSwitch(boolean logBuriedPointSwitch) {
        // Applied directly on the calling thread rather than posted to the handler like the other
        // calls.
        LogTool.setLogBuriedPointSwitch(logBuriedPointSwitch);
    }

    @Override
    public void openDebugLog() {
        MonitorHandler.getHandler().post(new Runnable() {
            @Override
            public void run() {
                // Posted like the monitoring calls, so debug logging in the delegate is switched
                // on only when the handler reaches this task, after anything already queued.
                delegate.openDebugLog2();
            }
        });
    }
}
