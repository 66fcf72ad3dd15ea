/*
 * Default log manager for system WebView mode: most hooks do nothing, and the two debugging
 * setters toggle platform web contents debugging. In TBL mode getInstance returns the engine's own
 * manager instead.
 */
package com.heytap.tbl.webkit;

public class XlogManager {

    public void setLogHook(ILogHook logHook) {
    }

    public void onDebugModeChanged(boolean debugMode, boolean isWifi) {
    }

    public void onBrowserForeground() {
    }

    public void onBrowserBackground() {
    }

    public void setXlogWriteFunctor(long xlogWriteFunctor) {
    }

    public void setXlogSyncFlushFunctor(long xlogSyncFlushFunctor) {
    }

    public void setXLogVDebugging(boolean enabled) {
        android.webkit.WebView.setWebContentsDebuggingEnabled(enabled);
    }

    public void setXlogDebugging(boolean enabled) {
        android.webkit.WebView.setWebContentsDebuggingEnabled(enabled);
    }

    public static XlogManager getInstance() {
        if (TBLSdk.isUsingSystemWebView()) {
            // Returns a fresh instance on every call in system mode.
            return new XlogManager();
        } else {
            return WebViewFactory.getProvider().getXlogManager();
        }
    }
}
