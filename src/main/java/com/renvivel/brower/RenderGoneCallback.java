package com.renvivel.brower;

import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebView;

/**
 * Told when the web view's render process dies; true means it was handled.
 */
public interface RenderGoneCallback {
    boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail);
}
