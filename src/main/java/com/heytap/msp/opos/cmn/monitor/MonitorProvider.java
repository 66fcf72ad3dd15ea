package com.heytap.msp.opos.cmn.monitor;

import com.heytap.msp.opos.cmn.interapi.monitor.mz.IMzMonitor;

/**
 * Gives the MZ exposure monitor of the loaded monitor kit, or null when the kit has none.
 */
public interface MonitorProvider {
    IMzMonitor getMzMonitorManager();
}
