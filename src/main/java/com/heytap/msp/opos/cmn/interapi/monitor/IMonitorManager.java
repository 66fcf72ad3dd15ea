package com.heytap.msp.opos.cmn.interapi.monitor;

import com.heytap.msp.opos.cmn.interapi.monitor.mz.IMzMonitor;

/**
 * The monitor kit's manager: hands out the third-party (MZ) exposure monitor, or null.
 */
public interface IMonitorManager {
    IMzMonitor getMzMonitor();
}
