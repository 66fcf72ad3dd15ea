// Stand-in for TypeConversionUtilsForQ of the TBL SDK (com.heytap.tbl.webkit, the maker's WebView engine SDK,
// which no registry serves). No engine is loaded: it wraps the platform render process types (API 29) in the TBL types.
package com.heytap.tbl.webkit;

public class TypeConversionUtilsForQ {

    public static WebViewRenderProcess toTblRenderProcess(android.webkit.WebViewRenderProcess process) {
        if (process == null || process instanceof WebViewRenderProcess) {
            return (WebViewRenderProcess) process;
        }
        return new WebViewRenderProcess(process);
    }

    public static WebViewRenderProcessClient toTblRenderProcessClient(android.webkit.WebViewRenderProcessClient client) {
        if (client == null || client instanceof WebViewRenderProcessClient) {
            return (WebViewRenderProcessClient) client;
        }
        return new WebViewRenderProcessClient.Sys(client);
    }
}
