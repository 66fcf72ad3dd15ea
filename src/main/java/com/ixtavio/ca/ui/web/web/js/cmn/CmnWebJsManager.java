/*
 * Builds the JS bridge for one web view and routes host events to the API objects registered on
 * it. The constructor fetches the default safety controller and builds a JsApiBridge that checks
 * permissions with it. injectJsApi then creates the private, environment and download APIs, plus
 * the inner API for inner web views, adds them to the bridge and injects it. Host setters forward
 * to those objects and do nothing before injection; setNativeAd also replaces the controller's
 * host whitelist. destroy releases the bridge and the download API.
 */
package com.ixtavio.ca.ui.web.web.js.cmn;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ixtavio.ca.core.innerapi.provider.Providers;
import com.ixtavio.ca.ui.common.view.MobileDownloadDialog;
import com.ixtavio.ca.ui.web.view.WebViewApi;
import com.ixtavio.ca.ui.web.web.js.IWebJsApiManager;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.cmn.jsapi.api.IJsApiWebView;
import com.ixtavio.cmn.jsapi.api.IJsPromptResult;
import com.ixtavio.cmn.jsapi.api.JsApiBridge;
import com.ixtavio.cmn.jsapi.safe.api.JsApiSafeCtrl;
import com.ixtavio.feed.api.view.PlayerView;
import com.ixtavio.feed.nativead.FeedNativeAd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CmnWebJsManager implements IWebJsApiManager {
    private static final String TAG = "CmnWebJsManager";
    /**
     * Compared with the ad's whitelist switch; only this value turns on the built-in host list.
     */
    private static final int ENABLE_WHITELIST_SWITCH = 1; //白名单开关打开
    /**
     * Null if the constructor failed; destroy, injectJsApi and onJsPrompt return early then, so a
     * failed build leaves them inert.
     */
    private JsApiBridge mJsBridge;
    private final List<Object> mJsApis = new ArrayList<>();
    private CmnDownloadJsApi mDownloadJsApi;
    /**
     * The bridge was built with this same instance, so whitelist changes made in setNativeAd apply
     * to the bridge's permission checks.
     */
    private JsApiSafeCtrl mJsApiSafeCtrl;
    private boolean mIsInnerWebView = false;
    private CmnWebEnvJsApi mObWebEnvJsApi;

    private CmnPrivJsApi mCmnPrivJsApi;


    public CmnWebJsManager(@NonNull Context context, boolean isInnerWebView) {
        try {
            // Any failure here is logged and leaves the fields null or false.
            mJsApiSafeCtrl = Providers.getInstance(context).getJsApiHelper().getDefaultSafeCtrl();
            mJsBridge = new JsApiBridge.Builder().setJsApiPermissionChecker(mJsApiSafeCtrl).build(context);
            mIsInnerWebView = isInnerWebView;
        } catch (Throwable t) {
            LogTool.e(TAG, "OwnWebJsManager error!", t);
        }

    }

    @Override
    public void destroy() {
        if (mJsBridge == null) {
            return;
        }
        try {
            mJsBridge.destroy();
            // Only the download API is given its own destroy call; the other API objects get none.
            if (mDownloadJsApi != null) {
                mDownloadJsApi.destroy();
            }
        } catch (Throwable e) {
            LogTool.e("destroy error", e);
        }
    }

    @Override
    public void injectJsApi(Context context, WebViewApi webView) {
        // No injection happens without a bridge, context and web view, and then the forwarding
        // setters below stay no-ops.
        if (mJsBridge == null || context == null || webView == null) {
            return;
        }
        try {
            // One wrapper is shared by all API objects and by the injection, so every pushed
            // callback targets the same web view.
            final JsApiWebView jsApiWebView = new JsApiWebView(webView);
            mDownloadJsApi = new CmnDownloadJsApi(context, webView, jsApiWebView); // 托管下载相关接口
            mObWebEnvJsApi = new CmnWebEnvJsApi(context, webView, jsApiWebView); //h5环境相关的接口
            mCmnPrivJsApi = new CmnPrivJsApi(context, webView, jsApiWebView);//web需要的接口

            // Registration order is kept as listed; the inner API is added only for inner web
            // views, so outside pages cannot call goBackOrFinish.
            // Out of this build: the common API (CustomCommonApi over CommonApi, whose OS-version
            // key lives in a hidden string) and the share API (its AbsShareJs reads a hidden
            // package name); this build decodes none, so the page gets neither.
            // mJsApis.add(new CustomCommonApi(context, webView)); //公共api
            // mJsApis.add(new CmnShareJsApi(context, webView, jsApiWebView));
            mJsApis.add(mCmnPrivJsApi);
            if (mIsInnerWebView) {
                mJsApis.add(new CmnInnerJsApi(context, webView, jsApiWebView)); //内部使用的私有接口
            }
            mJsApis.add(mObWebEnvJsApi);
            mJsApis.add(mDownloadJsApi);
            // Every API object is added before inject runs, so the bridge injects the full set at
            // once.
            for (Object api : mJsApis) {
                mJsBridge.addApi(api);
            }
            mJsBridge.inject(jsApiWebView);

        } catch (Throwable t) {
            LogTool.e("rejectJsApi error", t);
        }

    }




    @Override
    public boolean onJsPrompt(String s, String s1, IJsPromptResult iJsPromptResult) {
        if (mJsBridge == null) {
            return false;
        }
        try {
            return mJsBridge.onJsPrompt(s, s1, iJsPromptResult);
        } catch (Throwable e) {
            LogTool.e("onJsPrompt error", e);
        }
        return false;
    }

    @Override
    public void invokeApi(String s, String s1, String s2, String s3, String s4) {
        //无需处理
    }

    @Override
    public void setWebWindowScrollY(boolean isScrolling, final int scrollY) {
        // Null before injectJsApi, so scroll updates sent earlier are dropped.
        if (mObWebEnvJsApi != null) {
            mObWebEnvJsApi.setWebWindowScrollY(isScrolling, scrollY);
        }
    }

    @Override
    public void setMobileDownloadDialog(MobileDownloadDialog mobileDownloadDialog) {
        if (mDownloadJsApi != null) {
            mDownloadJsApi.setMobileDownloadDialog(mobileDownloadDialog);
        }
    }

    /**
     * 设置播放器
     *
     * @param playerView 播放器
     */
    @Override
    public void setPlayerView(PlayerView playerView) {
        if (mCmnPrivJsApi != null) {
            mCmnPrivJsApi.setPlayerView(playerView);
        }
    }

    /**
     *
     * 设置jssdk白名单设置
     * */
    @Override
    public void setNativeAd(FeedNativeAd ad) {
        // Whitelist from the ad wins; only when it is empty does the switch decide whether the
        // built-in list is used.
        if(ad != null){
            String jsWhiteListStr = ad.getExtraInfo().getJsWhiteList();
            LogTool.d(TAG,"webJsApi jsWhiteList:"+jsWhiteListStr);
            if(!TextUtils.isEmpty(jsWhiteListStr)){
                try{
                //使用广告下发的jsSdk白名单
                List<String> hostWhiteList = Arrays.asList(jsWhiteListStr.split(","));
                if (mJsApiSafeCtrl != null) {
                    mJsApiSafeCtrl.setWhiteHostList(hostWhiteList);
                }
                }catch (Throwable t){
                    LogTool.e(TAG,"webJsApi jsWhiteList set error!"+jsWhiteListStr);
                }
            }else{
                // Any value other than 1 leaves the controller's current whitelist as it was.
                int switchF = ad.getExtraInfo().getJsWhiteListSwitch();
                LogTool.d(TAG,"webJsApi local whitelist switch:"+switchF);
                //白名单开关打开时使用本地白名单
                if(switchF == ENABLE_WHITELIST_SWITCH){
                   try{
                       // The built-in list splits into four host prefixes.
                       List<String> hostWhiteList = Arrays.asList("https://assets.example/,https://images.example/,https://landing.example/,https://pages.example/".split(","));
                        if(mJsApiSafeCtrl != null){
                                mJsApiSafeCtrl.setWhiteHostList(hostWhiteList);
                            }
                       }catch (Throwable t){
                           LogTool.e(TAG,"webJsApi local whitelist set error!"+switchF);
                       }
                   }
                }
            }
        // Forwarded whichever whitelist branch ran, and even when ad is null.
        if (mDownloadJsApi != null) {
            mDownloadJsApi.setNativeAd(ad);
        }
        if (mCmnPrivJsApi != null) {
            mCmnPrivJsApi.setNativeAd(ad);
        }
    }

    /**
     * CMN的JsApiWebView实现
     */
    public static class JsApiWebView implements IJsApiWebView {
        private static final String TAG = "JsApiWebView";
        private final WebViewApi mWebView;
        /**
         * Main-looper handler, so evaluateJavascript may be called from any thread while the
         * script runs later on the UI thread.
         */
        private final Handler mHandler;

        public JsApiWebView(WebViewApi webView) {
            mHandler = new Handler(Looper.getMainLooper());
            mWebView = webView;
        }

        @Override
        public void addJavascriptInterface(Object obj, String interfaceName) {
            LogTool.i(TAG, "addJavascriptInterface: obj = " + obj + ", interfaceName = " + interfaceName);
            //noinspection deprecation
            mWebView.addJavascriptInterface(obj, interfaceName);
        }

        @Override
        public void evaluateJavascript(final String script) {
            LogTool.d(TAG, "evaluateJavascript: " + script);
            // Posted rather than run inline; failures are logged inside the runnable and never
            // reach the caller.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        mWebView.evaluateJavascript(script);
                    } catch (Exception e) {
                        LogTool.e(TAG, "evaluateJavascript: ", e);
                    }

                }
            });
        }

        @Override
        public String getUrl() {
            // Read on the calling thread, unlike evaluateJavascript, which is posted.
            return mWebView.getUrl();
        }
    }
}
