// Stands in for com.heytap.browser.export.webview.ValueCallback of the browser kernel SDK (not
// served by any registry): a value handed back asynchronously; it extends android.webkit.ValueCallback, so the
// kernel's file-chooser callback can be handed on where the system one is taken.
package com.heytap.browser.export.webview;

public interface ValueCallback<T> extends android.webkit.ValueCallback<T> {
    void onReceiveValue(T value);
}
