// Stands in for com.heytap.browser.export.webview.WebChromeClient of the browser kernel SDK (not
// served by any registry), with the defaults of android.webkit.WebChromeClient: prompts and file
// choosers are not handled.
package com.heytap.browser.export.webview;

import android.net.Uri;

import com.heytap.browser.export.extension.JsPromptResult;

public class WebChromeClient {

    public void onProgressChanged(WebView view, int newProgress) {
    }

    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        return false;
    }

    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        return false;
    }

    public abstract static class FileChooserParams {
        public abstract String[] getAcceptTypes();
    }
}
