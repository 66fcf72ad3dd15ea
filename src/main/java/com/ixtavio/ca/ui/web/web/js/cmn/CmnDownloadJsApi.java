/*
 * Exposes download operations to page script under the OposCommon category. Each JsApi method
 * wraps the page callback in CmnJsCallbackWrapper and hands it, with the raw parameter string, to
 * a CmnDownloadJsImpl built in the constructor. The nested impl extends AbsDownloadJs, and
 * whenever sync is called it pushes a JSON object with pkg, state and progress to the page by
 * calling the script function $sync through the bridge web view. The mobile-network dialog, the ad
 * and destroy are all forwarded to that impl.
 */
package com.ixtavio.ca.ui.web.web.js.cmn;

import android.content.Context;
import android.text.TextUtils;

import com.ixtavio.ca.ui.common.view.MobileDownloadDialog;
import com.ixtavio.ca.ui.web.view.WebViewApi;
import com.ixtavio.ca.ui.web.web.js.impl.AbsDownloadJs;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.cmn.jsapi.api.IJsApiWebView;
import com.ixtavio.cmn.jsapi.api.JsCallback;
import com.ixtavio.cmn.jsapi.api.annotation.JsApi;
import com.ixtavio.cmn.jsapi.api.annotation.JsApiCategory;
import com.ixtavio.feed.nativead.FeedNativeAd;

import org.json.JSONObject;

/**
 * 描述 下载托管的接口
 */@JsApiCategory(category = "OposCommon")
public class CmnDownloadJsApi extends CmnBaseJsApi {
    /**
     * One impl per API object, created in the constructor and never replaced, so every page call
     * and push shares its state.
     */
    private final CmnDownloadJsImpl mCmnDownloadJs;

    public CmnDownloadJsApi(Context context, WebViewApi webView, IJsApiWebView jsApiWebView) {
        super(context, webView, jsApiWebView);
        // The impl gets the same jsApiWebView as this API, so its $sync pushes reach the page that
        // made the calls.
        mCmnDownloadJs = new CmnDownloadJsImpl(context, webView, jsApiWebView);
    }

    public void destroy() {
        mCmnDownloadJs.destroy();
    }

    @JsApi(name = "download")
    public void download(String jsParams, JsCallback jsCallback) {
        // The wrapper sits between the impl and the page callback for every call here.
        mCmnDownloadJs.download(jsParams, new CmnJsCallbackWrapper(jsCallback));
    }

    @JsApi(name = "supportMarkDownload")
    public void supportMarkDownload(JsCallback jsCallback) {
        mCmnDownloadJs.supportMarkDownload(new CmnJsCallbackWrapper(jsCallback));
    }

    @JsApi(name = "onSync")
    public void onSync(String jsParams, JsCallback jsCallback) {
        mCmnDownloadJs.onSync(jsParams, new CmnJsCallbackWrapper(jsCallback));
    }


    @JsApi(name = "queryDownloadState")
    public void queryDownloadState(String jsParams, JsCallback jsCallback) {
        mCmnDownloadJs.queryDownloadState(jsParams, new CmnJsCallbackWrapper(jsCallback));
    }

    /**
     * 下载的结果需要主动推送到js
     */
    public static class CmnDownloadJsImpl extends AbsDownloadJs {
        private static final String TAG = "CmnDownloadJs";
        /**
         * Name of the page-side script function that receives each pushed state update.
         */
        private static final String SYNC_METHOD = "$sync";
        private final JsCallback mCallback;

        public CmnDownloadJsImpl(Context context, WebViewApi webView, IJsApiWebView jsApiWebView) {
            super(context, webView);
            // Built once with a fixed function name rather than per request, so pushes need no
            // earlier call from the page.
            mCallback = new JsCallback(SYNC_METHOD, jsApiWebView);
        }

        @Override
        public void sync(String pkg, int state, float progress) {
            LogTool.d(TAG, "sync: pkg = " + pkg + ", state = " + state + ", progress = " + progress);
            // The JSON is built before the push and sent only when the resulting string is
            // non-empty.
            String param = createSyncJson(pkg, state, progress);
            if (!TextUtils.isEmpty(param)) {
                mCallback.call(param);
            }
        }

        /**
         * 创建sync的json
         *
         * @param pkg      包名
         * @param state    状态
         * @param progress 进度
         * @return json字符串
         */
        private String createSyncJson(String pkg, int state, float progress) {
            JSONObject data = new JSONObject();
            try {
                data.put("pkg", pkg);
                data.put("state", state);
                // JSONObject rejects NaN or infinite numbers, so a progress of NaN throws here and
                // the object is sent with only pkg and state.
                data.put("progress", progress);
            } catch (Exception e) {
                LogTool.w(TAG, "createSyncJson", e);
            }
            return data.toString();
        }
    }

    /**
     * 设置移动网络提示框
     */
    public void setMobileDownloadDialog(MobileDownloadDialog mobileDownloadDialog ) {
        // Only passed on to the impl, which keeps it.
        mCmnDownloadJs.setMobileDownloadDialog(mobileDownloadDialog);
    };

    /**
     * 设置广告信息
     */
    public void setNativeAd(FeedNativeAd ad) {
        // The manager calls this after injection, passing along whatever ad it was given,
        // including null.
        mCmnDownloadJs.setNativeAd(ad);
    }

}
