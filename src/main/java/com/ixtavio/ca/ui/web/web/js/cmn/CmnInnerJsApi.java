/*
 * Registers one page method, goBackOrFinish, under the CaWeb category; it asks the web view to
 * step back or close, then reports whether a web view existed.
 */
package com.ixtavio.ca.ui.web.web.js.cmn;

import android.content.Context;

import com.ixtavio.ca.ui.web.view.WebViewApi;
import com.ixtavio.cmn.jsapi.api.IJsApiWebView;
import com.ixtavio.cmn.jsapi.api.JsCallback;
import com.ixtavio.cmn.jsapi.api.annotation.JsApi;
import com.ixtavio.cmn.jsapi.api.annotation.JsApiCategory;

/**
 * 仅供内部web使用的jssdk
 */
@JsApiCategory(category = "CaWeb")
public class CmnInnerJsApi extends CmnBaseJsApi {


    public CmnInnerJsApi(Context context, WebViewApi webView, IJsApiWebView jsApiWebView) {
        super(context, webView, jsApiWebView);
    }


    /**
     * 返回上一页或关闭web页
     */
    @JsApi(name = "goBackOrFinish")
    public void goBackOrFinish(JsCallback cb) {
        boolean bSucc = false;
        if(mWebView != null){
            mWebView.goBackOrFinish();
            bSucc = true;
        }
        // The callback always fires with code 0; the third value is false only when no web view
        // was given.
        cb.call(0, "", bSucc);
    }

}
