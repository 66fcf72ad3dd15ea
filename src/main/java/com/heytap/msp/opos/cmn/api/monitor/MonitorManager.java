package com.heytap.msp.opos.cmn.api.monitor;

import android.content.Context;

import com.heytap.msp.opos.cmn.interapi.monitor.mz.IMzMonitor;
import com.ixtavio.cmn.an.logan.LogTool;

/**
 * 监测能力的入口：第三方（MZ）可见性监测由动态加载的监测插件提供。
 * 本工程不带该插件，所以 getMzMonitorManager() 返回 null，调用方改走自有监测上报。
 */
public class MonitorManager {
    private static final String TAG = "MspMonitorManager";

    private static volatile MonitorManager sInstance;

    private final Context context;

    private MonitorManager(Context context) {
        this.context = context;
    }

    public static MonitorManager getInstance(Context context) {
        if (sInstance == null) {
            synchronized (MonitorManager.class) {
                if (sInstance == null) {
                    sInstance = new MonitorManager(context == null ? null : context.getApplicationContext());
                }
            }
        }
        return sInstance;
    }

    /**
     * @return MZ 监测；监测插件不可用时为 null
     */
    public IMzMonitor getMzMonitorManager() {
        LogTool.i(TAG, "mz monitor kit not available");
        return null;
    }
}
