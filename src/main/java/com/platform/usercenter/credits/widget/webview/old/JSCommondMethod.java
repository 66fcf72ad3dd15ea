/*
 * Handlers that the JsBridge dispatcher calls by name, each given a web view, the request JSON, a
 * JsCallback and a Handler; JSNewInterface registers this class with NativeMethodInjectHelper.
 * Most handlers answer through JsCallback.invokeJsCallback with a success flag and an optional
 * JSON result, and some also return a string. They cover package and app info, clipboard copy,
 * client context and request headers, opening links, installed-package lookup, toasts, and account
 * token and re-sign-in. The account handlers answer later, from an asynchronous account callback.
 */
package com.platform.usercenter.credits.widget.webview.old;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import vip.bridge.HeaderInterceptor;

import com.platform.usercenter.BaseApp;
import com.platform.usercenter.basic.annotation.Keep;
import com.platform.usercenter.credits.ServiceManager;
import com.platform.usercenter.jsbridge.JSBridgeInterface;
import com.platform.usercenter.jsbridge.JsCallback;
import com.platform.usercenter.newcommon.router.LinkInfo;
import com.platform.usercenter.newcommon.router.LinkInfoHelp;
import com.platform.usercenter.proxy.entity.LinkDataAccount;
import com.platform.usercenter.tools.ApkInfoHelper;
import com.platform.usercenter.tools.json.JsonUtil;
import com.platform.usercenter.tools.log.UCLogUtil;
import com.platform.usercenter.tools.ui.CustomToast;

import app.credit.impl.CreditHelper;
import app.credit.impl.CreditSdkUtil;

import org.json.JSONException;
import org.json.JSONObject;

import jsbridge.JsApiRegistry;

import jsapi.JsApiHandler;

/**
 * 供 H5 通过 JsBridge 调用的原生方法
 */
@Keep
@SuppressWarnings("all")
public class JSCommondMethod {
    public static final String TAG = "JSCommondMethod";
    public static final String PARAM_STR_KEY = "@ParamStr";
    /**
     * These snippets call window.onRefresh or window.next only if the page defines them, so
     * running them on a page without those functions does nothing.
     */
    public static final String JS_H5_PAGE_REFRESH = "javascript:if(window.onRefresh){onRefresh()}";
    public static final String JS_H5_NEXT_BTN_PRESS = "javascript:if(window.next){next()}";

    @JavascriptInterface
    @JSBridgeInterface
    public String getFromPkgName(WebView webView, JSONObject jsObj, JsCallback jsCallback,
                                 Handler handler) {
        // Answers only through the return value; the callback is not invoked.
        return ServiceManager.getInstance().getFromPkgName();
    }

    @JavascriptInterface
    @JSBridgeInterface
    public String getFromAppCode(WebView webView, JSONObject jsObj, JsCallback jsCallback,
                                 Handler handler) {
        return ServiceManager.getInstance().getServingAppCode();
    }

    @JSBridgeInterface
    public static void copyCode(WebView webView, JSONObject jObject, JsCallback jsCallback,
                                Handler handler) {
        try {
            // JsCommData reads the value to copy from the request JSON. A JSONException is
            // reported to script as failure instead of propagating.
            JsCommData.copyCode(webView.getContext(), jObject);
            JsCallback.invokeJsCallback(jsCallback, true, null, null);
        } catch (JSONException e) {
            UCLogUtil.e(e);
            JsCallback.invokeJsCallback(jsCallback, false, null, null);
        }
    }

    @JSBridgeInterface
    public static String getClientContext(WebView webView, JSONObject jObject, JsCallback jsCallback,
                                          Handler handler) {
        try {
            JSONObject result = JsCommData.getClientContext(webView.getContext());
            JsCallback.invokeJsCallback(jsCallback, true, result, null);
            // The same context object is sent through the callback and also returned as a string.
            // On error the return value is an empty string.
            return result.toString();
        } catch (JSONException e) {
            UCLogUtil.e(e);
            JsCallback.invokeJsCallback(jsCallback, false, null, null);
        }
        return "";
    }

    @JSBridgeInterface
    public static String getHeaderJson(WebView webView, JSONObject jObject, JsCallback jsCallback,
                                       Handler handler) {
        JSONObject result = null;
        try {
            // The handler is looked up in JsApiRegistry under the page's source tag, product vip
            // and method getHeaderJson. Only a HeaderInterceptor can supply headers, so any other
            // handler, or a thrown error, leaves result null.
            JsApiHandler jsApiHandler = JsApiRegistry.getInstance().find(
                    CreditHelper.getSourceTag(webView.getContext()), "vip", "getHeaderJson");
            if (jsApiHandler instanceof HeaderInterceptor) {
                HeaderInterceptor delegate = (HeaderInterceptor) jsApiHandler;
                result = delegate.getH5HeaderInfo(webView.getContext(), CreditHelper.getSourceTag(webView.getContext()));
            }
        } catch (Throwable e) {
            UCLogUtil.detailE("exception = " + e.getMessage());
        }
        // Success depends on whether headers were obtained. Without them, script gets an empty
        // string.
        JsCallback.invokeJsCallback(jsCallback, result != null, result, null);
        return result != null ? result.toString() : "";
    }

    @JavascriptInterface
    @JSBridgeInterface
    public static void launchActivity(WebView webView, JSONObject jsObject, JsCallback jsCallback,
                                      Handler handler) {
        UCLogUtil.e(TAG, "launchActivity=" + JsonUtil.toJson(jsObject));
        // The request object is serialized back to JSON so it can be parsed as LinkDataAccount. An
        // empty string or a missing web view returns without calling back.
        String data = JsonUtil.toJson(jsObject);
        if (TextUtils.isEmpty(data) || webView == null) {
            return;
        }

        LinkDataAccount linkDataAccount = JsonUtil.stringToClass(data, LinkDataAccount.class);
        LinkInfo linkInfo = LinkInfoHelp.getLinkInfoFromAccount(webView.getContext(), linkDataAccount);
        if (null != linkInfo) {
            linkInfo.open(webView.getContext());
        }
        // Success is reported once the link data is parsed, whether or not a LinkInfo was found
        // and opened.
        JsCallback.invokeJsCallback(jsCallback, true, null, null);
    }

    @JSBridgeInterface
    public static final void onPackageInstalled(WebView webView, JSONObject jObject,
                                                JsCallback jsCallback, Handler handler) {
        if (jObject != null && jObject.has("packageName")) {
            String packageName = jObject.optString("packageName");
            JSONObject result = new JSONObject();
            try {
                // The result holds versionCode from ApkInfoHelper plus one entry whose key and
                // value are both the package name.
                result.put("versionCode",
                        ApkInfoHelper.getVersionCode(webView.getContext(), packageName));
                result.put(packageName, packageName);
                JsCallback.invokeJsCallback(jsCallback, true, result, null);
            } catch (JSONException e) {
                UCLogUtil.e(e);
                JsCallback.invokeJsCallback(jsCallback, false, null, null);
            }
        } else {
            UCLogUtil.e("onPackageInstalled false");
        }
        JsCallback.invokeJsCallback(jsCallback, false, null, null);
    }

    @JSBridgeInterface
    public static void showToast(WebView webView, JSONObject jSONObject, JsCallback iSCallback, Handler handler) {
        if (jSONObject != null) {
            // A missing or blank message shows nothing, and this handler never invokes the
            // callback.
            String message = jSONObject.optString("message");
            if (!TextUtils.isEmpty(message)) {
                CustomToast.showToast(BaseApp.mContext, message);
            }
        }
    }

    @JSBridgeInterface
    public static void getClientLocation(WebView webView, JSONObject jObject, JsCallback jsCallback,
                                         Handler handler) {
        // Always answers with failure and never reads the location.
        JsCallback.invokeJsCallback(jsCallback, false, null, null);
    }

    @JSBridgeInterface
    public static void getToken(WebView webView, JSONObject jSONObject, final JsCallback jSCallback, Handler handler) {
        // The account is fetched asynchronously, and script is answered from inside that lambda,
        // with failure when there is no account. A put error is only logged, and the partly filled
        // JSON is still sent as success.
        CreditSdkUtil.getAccountEntity(webView.getContext(), accountEntity -> {
            if (accountEntity != null) {
                JSONObject resultJson = new JSONObject();
                try {
                    resultJson.put("isLogin", CreditSdkUtil.isLogin(BaseApp.mContext));
                    resultJson.put("ssoid", accountEntity.ssoid);
                    resultJson.put("token", accountEntity.authToken);
                    resultJson.put("accountName", accountEntity.accountName);
                    resultJson.put("country", accountEntity.accountCountry);
                    resultJson.put("deviceId", accountEntity.deviceId);
                } catch (Exception e) {
                    UCLogUtil.e(e);
                }
                JsCallback.invokeJsCallback(jSCallback, true, resultJson, null);
            } else {
                JsCallback.invokeJsCallback(jSCallback, false, null, null);
            }
        });
    }

    @JSBridgeInterface
    public static void reqLogin(WebView webView, JSONObject jsonObject, JsCallback jSCallback,
                                Handler handler) {
        // Starts re-sign-in with no result listener, so script gets no answer.
        CreditSdkUtil.reSignIn(webView.getContext(), null);
    }

    @SuppressLint("HandlerLeak")
    @JSBridgeInterface
    public static void startReSignIn(WebView webView, JSONObject jsonObject,
                                     final JsCallback jSCallback, Handler handler) {
        // Unlike reqLogin, the outcome is sent back: token and ssoid on success, failure when no
        // account returns.
        CreditSdkUtil.reSignIn(webView.getContext(), accountEntity -> {
            if (accountEntity != null) {
                JSONObject resultJson = new JSONObject();
                try {
                    resultJson.put("token", accountEntity.authToken);
                    resultJson.put("ssoid", accountEntity.ssoid);
                } catch (JSONException e) {
                    UCLogUtil.e(e);
                }
                JsCallback.invokeJsCallback(jSCallback, true, resultJson, null);
            } else {
                JsCallback.invokeJsCallback(jSCallback, false, null, null);
            }
        });
    }
}
