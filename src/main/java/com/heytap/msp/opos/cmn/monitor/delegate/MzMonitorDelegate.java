/*
 * Wraps the kit's IMzMonitor so that every call is a no-op when no instance exists. Errors thrown
 * by the instance are caught and logged, and each is reported to StatsReporter with the wrapped
 * class name and a per-method label. This keeps failures inside the loaded kit from reaching the
 * host app. Methods with return values fall back to their defaults on failure.
 */
package com.heytap.msp.opos.cmn.monitor.delegate;

import android.content.Context;
import android.view.View;

import com.heytap.msp.opos.cmn.impl.stat.StatsReporter;
import com.heytap.msp.opos.cmn.interapi.monitor.mz.IMzCallBack;
import com.heytap.msp.opos.cmn.interapi.monitor.mz.IMzMonitor;
import com.heytap.msp.opos.cmn.kitloader.KitLoaderManager;
import com.ixtavio.cmn.an.logan.LogTool;

public class MzMonitorDelegate implements IMzMonitor {
    private final IMzMonitor delegate;

    private String className = "";

    /**
     * className is captured once for failure reports; it keeps its default when monitor is null or
     * getName throws.
     */
    public MzMonitorDelegate(IMzMonitor monitor) {
        this.delegate = monitor;
        if (monitor != null) {
            try {
                this.className = monitor.getClass().getName();
            } catch (Throwable throwable) {

            }
            LogTool.i("MzMonitorManagerDelegate", "MzMonitorClassName:" + className);
        }
    }

    /**
     * The caller's context is replaced with the kit's KitContext. This may block until the kit
     * load completes, and it passes null if the load failed.
     */
    @Override
    public void init(Context context, String token) {
        if (delegate != null) {
            try {
                delegate.init(KitLoaderManager.getInstance().getKitContext(context), token);
            } catch (Throwable throwable) {
                LogTool.w("MzMonitorManagerDelegate", "init", throwable);
                StatsReporter.getInstance().reportMethodFail(className, "init", throwable);
            }
        }
    }

    @Override
    public void setLogState(boolean state) {
        if (delegate != null) {
            try {
                delegate.setLogState(state);
            } catch (Throwable throwable) {
                LogTool.w("MzMonitorManagerDelegate", "setLogState", throwable);
                StatsReporter.getInstance().reportMethodFail(className, "setLogState", throwable);
            }
        }
    }

    /**
     * Unlike init, the caller's context is passed through unchanged.
     */
    @Override
    public void initMsa(Context context) {
        if (delegate != null) {
            try {
                delegate.initMsa(context);
            } catch (Throwable throwable) {
                LogTool.w("MzMonitorManagerDelegate", "initMsa", throwable);
                StatsReporter.getInstance().reportMethodFail(className, "initMsa", throwable);
            }
        }
    }

    /**
     * This keeps its empty default when there is no delegate or the call throws. If the delegate
     * returns null itself, that null is passed on.
     */
    @Override
    public String getMsaOaid() {
        String msaOaid = "";
        if (delegate != null) {
            try {
                msaOaid = delegate.getMsaOaid();
            } catch (Throwable throwable) {
                LogTool.w("MzMonitorManagerDelegate", "getMsaOaid", throwable);
                StatsReporter.getInstance().reportMethodFail(className, "getMsaOaid", throwable);
            }
        }
        return msaOaid;
    }

    /**
     * Failures are reported as "onExpose2", which keeps them apart from the four-argument overload
     * below, reported as "onExpose1"; both use the same log text.
     */
    @Override
    public void onExpose(String key, View view, IMzCallBack listener) {
        if (delegate != null) {
            try {
                delegate.onExpose(key, view, listener);
            } catch (Throwable throwable) {
                LogTool.w("MzMonitorManagerDelegate", "onExpose", throwable);
                StatsReporter.getInstance().reportMethodFail(className, "onExpose2", throwable);
            }
        }
    }

    /**
     * The debug log runs inside the try, only when a delegate exists.
     */
    @Override
    public void onClick(String clickId, IMzCallBack callBack) {
        if (delegate != null) {
            try {
                LogTool.d("MzMonitorManagerDelegate", "onClick");
                delegate.onClick(clickId, callBack);
            } catch (Throwable throwable) {
                LogTool.w("MzMonitorManagerDelegate", "onClick", throwable);
                StatsReporter.getInstance().reportMethodFail(className, "onClick", throwable);
            }
        }
    }

    /**
     * Only forwarded to the delegate; this wrapper keeps no state to clear afterwards.
     */
    @Override
    public void terminateSDK() {
        if (delegate != null) {
            try {
                delegate.terminateSDK();
            } catch (Throwable throwable) {
                LogTool.w("MzMonitorManagerDelegate", "terminateSDK", throwable);
                StatsReporter.getInstance().reportMethodFail(className, "terminateSDK", throwable);
            }
        }
    }

    /**
     * Failures are reported under the "onExpose1" label.
     */
    @Override
    public void onExpose(String key, View view, int viewWidth, IMzCallBack listener) {
        if (delegate != null) {
            try {
                delegate.onExpose(key, view, viewWidth, listener);
            } catch (Throwable throwable) {
                LogTool.w("MzMonitorManagerDelegate", "onExpose", throwable);
                StatsReporter.getInstance().reportMethodFail(className, "onExpose1", throwable);
            }
        }
    }

    /**
     * Errors are caught, logged and reported like every other forwarded call.
     */
    @Override
    public void onVideoExpose(String key, View view, int viewWidth, IMzCallBack listener) {
        if (delegate != null) {
            try {
                delegate.onVideoExpose(key, view, viewWidth, listener);
            } catch (Throwable throwable) {
                LogTool.w("MzMonitorManagerDelegate", "onVideoExpose", throwable);
                StatsReporter.getInstance().reportMethodFail(className, "onVideoExpose", throwable);
            }
        }
    }

    /**
     * videoDuration is passed through unchecked; any range rule is left to the delegate.
     */
    @Override
    public void videoImp(String key, View view, int viewWidth, int videoDuration, IMzCallBack listener) {
        if (delegate != null) {
            try {
                delegate.videoImp(key, view, viewWidth, videoDuration, listener);
            } catch (Throwable throwable) {
                LogTool.w("MzMonitorManagerDelegate", "videoImp", throwable);
                StatsReporter.getInstance().reportMethodFail(className, "videoImp", throwable);
            }
        }
    }

    /**
     * Forwards unchanged; a failure is reported under "disPlayImp".
     */
    @Override
    public void disPlayImp(String key, View view, int viewWidth, IMzCallBack listener) {
        if (delegate != null) {
            try {
                delegate.disPlayImp(key, view, viewWidth, listener);
            } catch (Throwable throwable) {
                LogTool.w("MzMonitorManagerDelegate", "disPlayImp", throwable);
                StatsReporter.getInstance().reportMethodFail(className, "disPlayImp", throwable);
            }
        }
    }

    /**
     * key is passed as given, with no null or empty check here.
     */
    @Override
    public void stop(String key) {
        if (delegate != null) {
            try {
                delegate.stop(key);
            } catch (Throwable throwable) {
                LogTool.w("MzMonitorManagerDelegate", "stop", throwable);
                StatsReporter.getInstance().reportMethodFail(className, "stop", throwable);
            }
        }
    }

    @Override
    public void onTrackExpose(String key, View view, int checkRectTop, IMzCallBack listener) {
        if (delegate != null) {
            try {
                delegate.onTrackExpose(key, view, checkRectTop, listener);
            } catch (Throwable throwable) {
                LogTool.w("MzMonitorManagerDelegate", "onTrackExpose", throwable);
                StatsReporter.getInstance().reportMethodFail(className, "onTrackExpose", throwable);
            }
        }
    }

    /**
     * The requested mode is logged before forwarding, so it appears in the log even if the
     * delegate call then throws.
     */
    @Override
    public void setVisitorMode(boolean mode) {
        if (delegate != null) {
            try {
                LogTool.i("MzMonitorManagerDelegate", "setVisitorMode:" + mode);
                delegate.setVisitorMode(mode);
            } catch (Throwable throwable) {
                LogTool.w("MzMonitorManagerDelegate", "setVisitorMode", throwable);
                StatsReporter.getInstance().reportMethodFail(className, "setVisitorMode", throwable);
            }
        }
    }
}
