// Stand-in for TypeConversionUtils of the TBL SDK (com.heytap.tbl.webkit, the maker's WebView engine SDK,
// which no registry serves). No engine is loaded: it wraps the platform WebView's objects in the TBL types (null stays null).
package com.heytap.tbl.webkit;

import android.graphics.Picture;

public class TypeConversionUtils {

    public static WebBackForwardList toTblWebBackForwardList(android.webkit.WebBackForwardList list) {
        if (list == null || list instanceof WebBackForwardList) {
            return (WebBackForwardList) list;
        }
        return new WebBackForwardList(list);
    }

    public static WebSettings toTblWebSettings(android.webkit.WebSettings settings) {
        if (settings == null || settings instanceof WebSettings) {
            return (WebSettings) settings;
        }
        return new WebSettings(settings);
    }

    public static WebViewClient toTblWebViewClient(android.webkit.WebViewClient client) {
        if (client == null || client instanceof WebViewClient) {
            return (WebViewClient) client;
        }
        return new WebViewClient.Sys(client);
    }

    public static WebChromeClient toTblWebChromeClient(android.webkit.WebChromeClient client) {
        if (client == null || client instanceof WebChromeClient) {
            return (WebChromeClient) client;
        }
        return new WebChromeClient.Sys(client);
    }

    @SuppressWarnings("deprecation")
    public static android.webkit.WebView.PictureListener toSysPictureListener(final WebView.PictureListener listener) {
        if (listener == null) {
            return null;
        }
        return new android.webkit.WebView.PictureListener() {
            @Override
            public void onNewPicture(android.webkit.WebView view, Picture picture) {
                listener.onNewPicture((WebView) view, picture);
            }
        };
    }
}
