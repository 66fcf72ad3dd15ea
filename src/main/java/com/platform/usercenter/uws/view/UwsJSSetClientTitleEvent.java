package com.platform.usercenter.uws.view;

import android.webkit.WebView;

import org.json.JSONObject;

/**
 * A page's setClientTitle call: the title bar text, and whether the status bar text should be
 * light (over a dark page top).
 */
public class UwsJSSetClientTitleEvent {

    public final String title;
    public final boolean statusBarTextLight;

    public UwsJSSetClientTitleEvent(String title, boolean statusBarTextLight) {
        this.title = title;
        this.statusBarTextLight = statusBarTextLight;
    }

    /** The call's "title" and "statusBarTextLight" (a missing title is the page's own title). */
    public static UwsJSSetClientTitleEvent parseJSONObject2Entity(WebView webView, JSONObject data) {
        String pageTitle = webView == null ? "" : webView.getTitle();
        if (data == null) {
            return new UwsJSSetClientTitleEvent(pageTitle == null ? "" : pageTitle, false);
        }
        String title = data.optString("title", pageTitle == null ? "" : pageTitle);
        return new UwsJSSetClientTitleEvent(title, data.optBoolean("statusBarTextLight", false));
    }
}
