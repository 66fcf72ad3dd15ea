// Stands in for com.heytap.browser.export.webview.WebResourceResponse of the browser kernel SDK
// (not served by any registry): a response served to the kernel in place of a network load.
package com.heytap.browser.export.webview;

import java.io.InputStream;

public class WebResourceResponse {

    private String mMimeType;
    private String mEncoding;
    private InputStream mData;

    public WebResourceResponse(String mimeType, String encoding, InputStream data) {
        mMimeType = mimeType;
        mEncoding = encoding;
        mData = data;
    }

    public String getMimeType() {
        return mMimeType;
    }

    public String getEncoding() {
        return mEncoding;
    }

    public InputStream getData() {
        return mData;
    }
}
