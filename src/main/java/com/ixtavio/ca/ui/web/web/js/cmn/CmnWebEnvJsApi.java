/*
 * Shares web-view environment with the page under the CaWeb category. The host pushes scroll
 * updates through setWebWindowScrollY, which caches the latest Y and calls the page function
 * $onWebScrollY with a JSON payload; the page can also read the cached value synchronously.
 * Resource cache queries and SDK info are delegated to a WebEnvJsImpl.
 */
package com.ixtavio.ca.ui.web.web.js.cmn;

import android.content.Context;

import com.ixtavio.ca.ui.web.view.WebViewApi;
import com.ixtavio.ca.ui.web.web.js.impl.WebEnvJsImpl;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.cmn.jsapi.api.IJsApiWebView;
import com.ixtavio.cmn.jsapi.api.JsCallback;
import com.ixtavio.cmn.jsapi.api.annotation.JsApi;
import com.ixtavio.cmn.jsapi.api.annotation.JsApiCategory;

import org.json.JSONObject;

/**
 * web环境相关的jssdk
 */
@JsApiCategory(category = "CaWeb")
public class CmnWebEnvJsApi extends CmnBaseJsApi {
    private final WebEnvJsImpl mWebEnvJsImpl;
    private static final String TAG = "CmnWebEnvJsApi";
    private static final String SYNC_METHOD = "$onWebScrollY";
    private final JsCallback mCallback;
    /**
     * Last pushed Y offset; 0 until the host first pushes one.
     */
    private int mWebWindowScrollY;

    public CmnWebEnvJsApi(Context context, WebViewApi webView, IJsApiWebView jsApiWebView) {
        super(context, webView, jsApiWebView);
        // Bound once to the fixed function name and reused for every scroll push.
        mCallback = new JsCallback(SYNC_METHOD, jsApiWebView);
        mWebEnvJsImpl = new WebEnvJsImpl(context, webView);
    }

    /**
     * 设置web的scrollY，并推送到js
     *
     * @param isScrolling 滚动状态
     * @param scrollY     当前Y轴方向的滚动坐标
     */
    public void setWebWindowScrollY(boolean isScrolling, int scrollY) {
        // Stored before the JSON is built, so a synchronous read sees the new value even if the
        // push fails.
        mWebWindowScrollY = scrollY;
        try{
            // For isScrolling true and scrollY 240 the page receives
            // {"isScrolling":true,"scrollY":240}.
            JSONObject data = new JSONObject();
            data.put("isScrolling", isScrolling);
            data.put("scrollY", scrollY);
            mCallback.call(data.toString());
        }catch (Throwable t){
            // Errors are only logged; the caller never sees them.
            LogTool.e(TAG, "setWebWindowScrollY error!", t);
        }

        LogTool.d(TAG, "setWebWindowScrollY, scrollY = " + scrollY + ", isScrolling: " + isScrolling);
    }

    /**
     * 同步获取Web窗口滚动的Y轴坐标
     */
    @JsApi(name = "getWebScrollYSync")
    public int getWebScrollYSync() {
        // Returned straight to script, with no callback and no thread hop.
        return mWebWindowScrollY;
    }

    /**
     * 查询资源是否缓存
     */
    @JsApi(name = "queryResourceCacheState")
    public void queryResourceCacheState(String jsParams, JsCallback cb) {
        mWebEnvJsImpl.queryResourceCacheState(jsParams, new CmnJsCallbackWrapper(cb));
    }

    /**
     * 同步获取sdk的信息
     */
    @JsApi(name = "getSdkInfoSync")
    public JSONObject getSdkInfoSync() {
        return mWebEnvJsImpl.getSdkInfoSync();
    }




}
