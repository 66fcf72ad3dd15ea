/*
 * Sends exposure, video exposure, click and stop reports to a third-party measurement monitor that
 * it fetches lazily from MonitorManager. When no monitor is available, exposures and clicks fall
 * back to the shared common report path. The first call that carries a Context (expose, click or
 * stop) runs initialization. A pending debug-log request is applied at that point, and visitor
 * mode is read from LogTool then. Every entry point catches Throwable and only logs it, so a
 * failed report never reaches the caller.
 */
package com.ixtavio.monitor.third.mz;

import android.content.Context;
import android.view.View;

import com.heytap.msp.opos.cmn.api.MSPCmnSDK;
import com.heytap.msp.opos.cmn.api.monitor.MonitorManager;
import com.heytap.msp.opos.cmn.interapi.monitor.mz.IMzCallBack;
import com.heytap.msp.opos.cmn.interapi.monitor.mz.IMzMonitor;
import com.ixtavio.cmn.an.logan.LogTool;

/**
 * MZ 第三方监测上报
 *
 */
public class MzMonitorImpl implements MonitorCore {
    /**
     * Null until initIfNeeded runs, and it stays null if the manager returns no monitor; each
     * report method checks it before use.
     */
    private IMzMonitor mzMonitor;
    // 仅在 initIfNeeded 内读写
    private volatile boolean initialized = false;
    // 监测实例创建前请求打开日志时，留待初始化时再打开
    private boolean debugLogPending = false;

    @Override
    public void openDebugLog() {
        // Logging is enabled on the common SDK at once; the monitor's own log state is set now
        // only if the monitor already exists, otherwise debugLogPending defers it to initIfNeeded.
        try {
            MSPCmnSDK.getInstance().openDebugLog();
            if (mzMonitor != null) {
                mzMonitor.setLogState(true);
            } else {
                debugLogPending = true;
            }
        } catch (Throwable e) {
            LogTool.w("MZMonitorImpl", "openDebugLog", e);
        }
    }

    @Override
    public void onExpose(final Context context, final String url, final View view, final int implType) {
        try {
            // Initialization is triggered lazily by the first report, so a caller that never calls
            // init still gets a monitor here.
            initIfNeeded(context);
            if (mzMonitor != null) {
                mzMonitor.disPlayImp(url, view, implType, new IMzCallBack() {
                    @Override
                    public void onFailed(String msg) {
                        LogTool.i("MZMonitorImpl","onExpose onFailed, msg:"+msg+" implType:"+implType+" url:"+url);
                    }

                    @Override
                    public void onSuccess(String result) {
                        LogTool.i("MZMonitorImpl","onExpose onSuccess! implType:"+implType+" url:"+url);
                    }
                });
            } else {
                // Without a monitor the URL is sent once through the generic report path; view and
                // implType are dropped in that case.
                reportFallback(context, url);
            }
        } catch (Throwable e) {
            LogTool.w("MZMonitorImpl", "onExpose", e);
        }
    }

    @Override
    public void onExpose(Context context, String url, View view) {
        // Delegates with an implType of 1.
        onExpose(context, url, view, 1);
    }

    @Override
    public void stop(Context context, String url) {
        try {
            initIfNeeded(context);
            if (mzMonitor != null) {
                // Unlike the report methods, stop has no fallback when the monitor is missing.
                mzMonitor.stop(url);
            }
        } catch (Throwable e) {
            LogTool.w("MZMonitorImpl", "stop", e);
        }
    }

    @Override
    public void onClick(final Context context, final String url) {
        try {
            initIfNeeded(context);
            if (mzMonitor != null) {
                mzMonitor.onClick(url, new IMzCallBack() {
                    @Override
                    public void onFailed(String msg) {
                        LogTool.i("MZMonitorImpl","onClick onFailed, msg:"+msg+" url:"+url);
                    }

                    @Override
                    public void onSuccess(String result) {
                        LogTool.i("MZMonitorImpl","onClick onSuccess! url:"+url);
                    }
                });
            } else {
                reportFallback(context, url);
            }
        } catch (Throwable e) {
            LogTool.w("MZMonitorImpl", "onClick", e);
        }
    }

    @Override
    public void onVideoExpose(Context context, String url, View view, int playType) {
        // Delegates with an implType of 1, the same default as the three-argument onExpose.
        onVideoExpose(context, url, view, playType, 1);
    }

    @Override
    public void onVideoExpose(final Context context, final String url, final View view, final int playType, final int implType) {
        try {
            initIfNeeded(context);
            if (mzMonitor != null) {
                mzMonitor.videoImp(url, view, implType, playType, new IMzCallBack() {
                    @Override
                    public void onFailed(String msg) {
                        LogTool.i("MZMonitorImpl","onVideoExpose onFailed, msg:"+msg+" implType:"+implType+" url:"+url);
                    }

                    @Override
                    public void onSuccess(String result) {
                        LogTool.i("MZMonitorImpl","onVideoExpose onSuccess! implType:"+implType+" url:"+url);
                    }
                });
            } else {
                reportFallback(context, url);
            }
        } catch (Throwable e) {
            LogTool.w("MZMonitorImpl", "onVideoExpose", e);
        }
    }

    @Override
    public void setTouristModeSwitch(Context context, boolean touristMode) {
        try {
            if (mzMonitor != null) {
                // Visitor mode is the negation because touristMode true means non-tourist. A call
                // made before initialization is ignored, since mzMonitor is still null then.
                mzMonitor.setVisitorMode(!touristMode);
            }
        } catch (Throwable e) {
            LogTool.w("MZMonitorImpl", "setTouristModeSwitch", e);
        }
    }

    private void initIfNeeded(Context context) {
        try {
            if (!initialized) {
                // The flag is set before the monitor is fetched, so initialization is attempted
                // once; a null result or an exception leaves mzMonitor null, and later calls go
                // through reportFallback.
                initialized = true;
                // The application context is used so the monitor does not keep a reference to the
                // caller's Activity.
                Context appCtx = context.getApplicationContext();
                mzMonitor = MonitorManager.getInstance(appCtx).getMzMonitorManager();
                if (mzMonitor != null) {
                    // Applies an openDebugLog call that arrived before the monitor existed.
                    if (debugLogPending) {
                        mzMonitor.setLogState(true);
                    }
                    mzMonitor.init(appCtx, "https://adsfs-sdkconfig.heytapimage.com/common/track/mzsdkconfig.xml");
                    // This is the same inversion as setTouristModeSwitch: visitor mode is on when
                    // LogTool's tourist switch is false.
                    mzMonitor.setVisitorMode(LogTool.getTouristModeSwitch(context)? false:true);
                }
            }
        } catch (Throwable e) {
            LogTool.w("MZMonitorImpl", "initIfNeeded", e);
        }
    }

    private void reportFallback(Context context, String url) {
        // The fully qualified name is needed because the imported MonitorManager is a different
        // class.
        com.ixtavio.cmn.biz.monitor.MonitorManager.getInstance().report(context, url, null);
    }
}
