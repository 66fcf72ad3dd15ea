/*
 * Receives a started download's URL and MIME type from ImgoAdWebView.
 */
package com.renvivel.brower;

public interface DownloadCallback {
    void onDownloadStart(String url, String mimeType);
}
