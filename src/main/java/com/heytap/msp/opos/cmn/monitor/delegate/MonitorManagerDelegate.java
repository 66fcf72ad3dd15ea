/*
 * Wraps the kit's IMonitorManager so that a missing instance or a thrown error turns into a null
 * result. Each failure is logged and reported to StatsReporter under the wrapped class name.
 */
package com.heytap.msp.opos.cmn.monitor.delegate;

import com.heytap.msp.opos.cmn.impl.stat.StatsReporter;
import com.heytap.msp.opos.cmn.interapi.monitor.IMonitorManager;
import com.heytap.msp.opos.cmn.interapi.monitor.mz.IMzMonitor;
import com.ixtavio.cmn.an.logan.LogTool;

public class MonitorManagerDelegate implements IMonitorManager {
    private final IMonitorManager delegate;

    private String className = "";

    public MonitorManagerDelegate(IMonitorManager monitorManager) {
        this.delegate = monitorManager;
        // className is captured once for failure reports; it keeps its default when monitorManager
        // is null or getName throws.
        if (monitorManager != null) {
            try {
                this.className = monitorManager.getClass().getName();
            } catch (Throwable throwable) {

            }
            LogTool.i("MonitorManagerDelegate", "MonitorManagerClassName:" + className);
        }
    }

    @Override
    public IMzMonitor getMzMonitor() {
        // This returns null when there is no delegate or when the call throws, and callers must
        // handle that null.
        IMzMonitor mzMonitor = null;
        if (delegate != null) {
            try {
                mzMonitor = delegate.getMzMonitor();
            } catch (Throwable throwable) {
                LogTool.w("MonitorManagerDelegate", "getMzMonitor", throwable);
                StatsReporter.getInstance().reportMethodFail(className, "getMzMonitor", throwable);
            }
        }
        LogTool.i("MonitorManagerDelegate", "getMzMonitor result:" + (mzMonitor != null));
        return mzMonitor;
    }
}
