package com.ixtavio.ca.ui.web.web;

import com.heytap.browser.export.webview.WebChromeClient;

/**
 * The chrome client of the browser-kernel WebView in the ad web pages, the kernel counterpart of
 * {@link SysWebChromeClient}. ObWebView subclasses it for JS prompts, file choosers and progress.
 */
public class ObWebChromeClient extends WebChromeClient {
}
