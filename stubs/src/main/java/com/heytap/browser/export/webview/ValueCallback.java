// Stands in for com.heytap.browser.export.webview.ValueCallback of the browser kernel SDK (not
// served by any registry): a value handed back asynchronously, as android.webkit.ValueCallback.
package com.heytap.browser.export.webview;

public interface ValueCallback<T> {
    void onReceiveValue(T value);
}
