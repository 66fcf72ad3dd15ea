// Stand-in for WebViewRenderProcessClient of the TBL SDK (com.heytap.tbl.webkit, the maker's WebView engine SDK,
// which no registry serves). No engine is loaded: a platform client set on a WebView is wrapped under the TBL type.
package com.heytap.tbl.webkit;

public abstract class WebViewRenderProcessClient extends android.webkit.WebViewRenderProcessClient {

    static final class Sys extends WebViewRenderProcessClient {
        final android.webkit.WebViewRenderProcessClient d;

        Sys(android.webkit.WebViewRenderProcessClient d) {
            this.d = d;
        }

        @Override
        public void onRenderProcessUnresponsive(android.webkit.WebView view, android.webkit.WebViewRenderProcess renderer) {
            d.onRenderProcessUnresponsive(view, renderer);
        }

        @Override
        public void onRenderProcessResponsive(android.webkit.WebView view, android.webkit.WebViewRenderProcess renderer) {
            d.onRenderProcessResponsive(view, renderer);
        }
    }
}
