/*
 * Holds the context, web view and bridge web view that the JS API classes here all receive through
 * one constructor; the public fields are set once there.
 */
package com.ixtavio.ca.ui.web.web.js.cmn;

import android.content.Context;

import com.ixtavio.ca.ui.web.view.WebViewApi;
import com.ixtavio.cmn.jsapi.api.IJsApiWebView;

/**
 * 描述 基类
 * <p>
 * 公共基类
 */class CmnBaseJsApi {
    public Context mContext;
    public WebViewApi mWebView;
    public IJsApiWebView mJsApiWebView;

    public CmnBaseJsApi(Context context, WebViewApi webView, IJsApiWebView jsApiWebView) {
        mContext = context;
        mWebView = webView;
        mJsApiWebView = jsApiWebView;
    }

}
