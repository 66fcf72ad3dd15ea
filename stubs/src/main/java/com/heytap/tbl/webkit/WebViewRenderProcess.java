// Stand-in for WebViewRenderProcess of the TBL SDK (com.heytap.tbl.webkit, the maker's WebView engine SDK,
// which no registry serves). No engine is loaded: the platform render process, handed through.
package com.heytap.tbl.webkit;

public class WebViewRenderProcess extends android.webkit.WebViewRenderProcess {
    final android.webkit.WebViewRenderProcess sys;

    WebViewRenderProcess(android.webkit.WebViewRenderProcess sys) {
        this.sys = sys;
    }

    @Override
    public boolean terminate() {
        return sys.terminate();
    }
}
