// Stand-in for the browser kernel SDK's start-up callback
// (com.heytap.browser.export.extension.StartupCallback); the SDK is not served by any registry.
package com.heytap.browser.export.extension;

import com.heytap.browser.export.webview.WebView;

public interface StartupCallback {
    void onFailure();

    void onStartSwitchWebView();

    void onSuccess();

    void onSwitchWebViewFinish(WebView webView);
}
