// Stand-in for WebPerformanceClient of the TBL SDK (com.heytap.tbl.webkit, the maker's WebView engine SDK,
// which no registry serves). No engine is loaded: the hooks that the app may override; nothing to time without a core.
package com.heytap.tbl.webkit;

public class WebPerformanceClient {

    /** Called by WebView once the TBL provider is hooked in, which needs a core. */
    public static void onWebViewInit() {
    }

    public void onWebViewInitCallback() {
    }

    public void onWebViewInitFinishedCallback() {
    }
}
