package com.heytap.tbl.webkit;

/**
 * Receives the web engine's own log lines once set through {@link XlogManager#setLogHook}.
 */
public interface ILogHook {
    void onLog(int level, String tag, String msg);
}
