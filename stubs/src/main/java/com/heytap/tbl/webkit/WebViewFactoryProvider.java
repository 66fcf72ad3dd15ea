// Stand-in for WebViewFactoryProvider of the TBL SDK (com.heytap.tbl.webkit, the maker's WebView engine SDK,
// which no registry serves). No engine is loaded: the factory type that a TBL core would supply in place of the platform's.
package com.heytap.tbl.webkit;

public interface WebViewFactoryProvider extends android.webkit.WebViewFactoryProvider {

    XlogManager getXlogManager();
}
