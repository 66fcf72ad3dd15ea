/*
 * Builds the monitor entry point from a class instantiated out of the loaded kit. The constructor
 * asks KitLoaderManager for the kit's MonitorManager, which can block until the kit load finishes.
 * It then wraps the result in MonitorManagerDelegate, which tolerates a null instance.
 * getMzMonitorManager lazily fetches the Mz monitor from that wrapper once and wraps it again in
 * MzMonitorDelegate.
 */
package com.heytap.msp.opos.cmn.monitor;

import android.content.Context;

import com.heytap.msp.opos.cmn.interapi.monitor.IMonitorManager;
import com.heytap.msp.opos.cmn.interapi.monitor.mz.IMzMonitor;
import com.heytap.msp.opos.cmn.kitloader.KitLoaderManager;
import com.heytap.msp.opos.cmn.monitor.delegate.MonitorManagerDelegate;
import com.heytap.msp.opos.cmn.monitor.delegate.MzMonitorDelegate;
import com.ixtavio.cmn.an.logan.LogTool;

public class MonitorManagerImpl implements MonitorProvider {
    private Context context;
    private IMzMonitor mzMonitor;
    private IMonitorManager monitorManager;
    private final Object mzMonitorLock = new Object();
    private volatile boolean initialized = false;

    public MonitorManagerImpl(Context context) {
        try {
            this.context = context.getApplicationContext();
            IMonitorManager monitorManager = (IMonitorManager) KitLoaderManager.getInstance().getKitClassInstance(this.context, "com.heytap.msp.opos.cmn.kit.monitor.api.MonitorManager");
            this.monitorManager = new MonitorManagerDelegate(monitorManager);
        } catch (Throwable e) {
            LogTool.w("MonitorManagerImpl", "getMonitorKitInstance", e);
        }
    }

    @Override
    public IMzMonitor getMzMonitorManager() {
        synchronized (mzMonitorLock) {
            // The flag is set before the fetch, so a null result is cached and never fetched
            // again.
            if (!initialized) {
                initialized = true;
                IMzMonitor mzMonitor = monitorManager.getMzMonitor();
                if (mzMonitor != null) {
                    this.mzMonitor = new MzMonitorDelegate(mzMonitor);
                }
            }
            return mzMonitor;
        }
    }
}
