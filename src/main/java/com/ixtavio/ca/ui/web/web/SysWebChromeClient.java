package com.ixtavio.ca.ui.web.web;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

import com.ixtavio.cmn.an.logan.LogTool;

/**
 * The chrome client of the system WebView in the ad web pages. SysWebView subclasses it for JS
 * prompts, file choosers and progress; page console messages go to the log.
 */
public class SysWebChromeClient extends WebChromeClient {
    private static final String TAG = "SysWebChromeClient";

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        if (consoleMessage != null) {
            LogTool.d(TAG, "onConsoleMessage: " + consoleMessage.message() + ", line = "
                    + consoleMessage.lineNumber() + ", source = " + consoleMessage.sourceId());
        }
        return super.onConsoleMessage(consoleMessage);
    }
}
