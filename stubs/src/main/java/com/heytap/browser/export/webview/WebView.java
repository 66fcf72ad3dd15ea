// Stands in for com.heytap.browser.export.webview.WebView, the web view of the browser kernel SDK
// (not served by any registry). A plain FrameLayout: no kernel is loaded, nothing is rendered.
package com.heytap.browser.export.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class WebView extends FrameLayout {

    public WebView(Context context) {
        super(context);
    }

    public WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
