/*
 * Extends the library CommonApi for OposCommon pages: the visit id comes from the web view, the
 * age-based content classification from the provider instance for the context, and deep-link
 * opening goes to a WebJsImpl whose int result is returned as it is.
 */
package com.ixtavio.ca.ui.web.web.js.cmn;

import android.content.Context;

import com.ixtavio.ca.core.innerapi.provider.Providers;
import com.ixtavio.ca.ui.web.view.WebViewApi;
import com.ixtavio.ca.ui.web.web.js.impl.WebJsImpl;
import com.ixtavio.cmn.jsapi.api.annotation.JsApi;
import com.ixtavio.cmn.jsapi.api.annotation.JsApiCategory;
import com.ixtavio.cmn.jsapi.common.api.CommonApi;

/**
 * cmn的相关公共api
 */
@JsApiCategory(category = "OposCommon")
public class CustomCommonApi extends CommonApi {

    private final Context mContext;
    private final WebViewApi mWebView;

    private final WebJsImpl mWebJsImpl;

    public CustomCommonApi(Context context, WebViewApi webView) {
        super(context);
        mContext = context;
        mWebView = webView;
        mWebJsImpl = new WebJsImpl(context, webView);
    }

    @Override
    @JsApi(name = "getVisitIdSync")
    public String getVisitIdSync() {
        // Answered synchronously from the web view on each call.
        return mWebView.getVisitId();
    }

    /**
     * 获取根据应用获取内容分级一致的分级（同步获取）
     *
     * @return 分级名称
     */
    @JsApi(name = "getClassifyByAgeSync")
    public String getClassifyByAgeSync() {
        // Looked up through the provider on every call, not cached here.
        return Providers.getInstance(mContext).getClassifyByAge();
    }

    @Override
    public int openDeepLinkSync(String url) {
        // The int from the impl is returned unchanged as the result.
        return mWebJsImpl.openDeepLink(url);
    }
}
