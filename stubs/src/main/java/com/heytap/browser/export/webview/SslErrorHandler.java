// Stands in for com.heytap.browser.export.webview.SslErrorHandler of the browser kernel SDK (not
// served by any registry): the answer to an SSL error, go on or cancel the load.
package com.heytap.browser.export.webview;

public class SslErrorHandler {

    public void proceed() {
    }

    public void cancel() {
    }
}
