/*
 * Bridge object exposed to page script in the credits web view. Construction registers
 * JSCommondMethod and RechargeNativeMethod with NativeMethodInjectHelper. callCommonMethod later
 * hands raw parameter strings to JsCallJava, which runs on a worker thread once the page passes
 * two domain checks. The other methods serve script directly: login state and SSO id, opening a
 * customer-service page, clipboard, toasts, re-sign-in and device info. Calls arrive off the main
 * thread, so web view state is read in posted tasks or through callOnUiThread, which blocks until
 * the main thread answers.
 */
package com.platform.usercenter.credits.widget.webview.old;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import androidx.core.content.ContextCompat;

import com.platform.usercenter.BaseApp;
import com.platform.usercenter.basic.annotation.Keep;
import com.platform.usercenter.credits.ServiceManager;
import com.platform.usercenter.credits.UCCreditAgent;
import com.platform.usercenter.jsbridge.JsCallJava;
import com.platform.usercenter.jsbridge.NativeMethodInjectHelper;
import com.platform.usercenter.mws.view.MwsWebView;
import com.platform.usercenter.tools.device.UCDeviceInfoUtil;
import com.platform.usercenter.tools.log.UCLogUtil;
import com.platform.usercenter.tools.thread.BackgroundExecutor;
import com.platform.usercenter.tools.ui.CustomToast;

import domain.DomainChecker;

import app.util4.ClipboardHelper;

import app.credit.impl.CreditSdkUtil;

import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

/**
 * 供 H5 调用的 JS 接口
 */
@Keep
@SuppressWarnings("all")
public class JSNewInterface {
    public static final String TAG = "JSNewInterface";
    /**
     * Context used for toasts and for starting the credit market screen.
     */
    private Activity mWebActivity;
    private MwsWebView mWebView;
    /**
     * Passed through to JsCallJava for the handlers it dispatches.
     */
    private Handler mHandler;

    public JSNewInterface(Activity activity, MwsWebView webView, Handler handler, boolean enableDebug) {
        this.mWebActivity = activity;
        this.mWebView = webView;
        this.mHandler = handler;
        injectJsMethod();
    }


    /**
     * 注册供 JsBridge 调用的原生方法类
     */
    private void injectJsMethod() {
        NativeMethodInjectHelper.getInstance().clazz(JSCommondMethod.class);
        NativeMethodInjectHelper.getInstance().clazz(RechargeNativeMethod.class);
        NativeMethodInjectHelper.getInstance().inject();
    }

    @JavascriptInterface
    public void callCommonMethod(final String params) {
        // Two nested posts: the outer one checks isAvailableDomain, and the inner one checks the
        // current URL with DomainChecker. Only after both does JsCallJava.call run, on the
        // background work executor.
        mWebView.post(() -> {
            UCLogUtil.d("callCommonMethod: enter " + mWebView.isAvailableDomain());
            if (mWebView == null || !mWebView.isAvailableDomain()) {
                return;
            }
            UCLogUtil.d("callCommonMethod: " + params);
            mWebView.post(() -> {
                if (!DomainChecker.getInstance().isTrustedUrl(mWebView.getUrl())) {
                    return;
                }
                BackgroundExecutor.getWorkExecutor().execute(() -> {
                    JsCallJava.newInstance().call(mWebView, mHandler, params);
                });
            });
        });
    }

    @JavascriptInterface
    @Deprecated
    public String isLogin() {
        // The domain flag is read on the main thread through callOnUiThread. Script gets null when
        // the web view is missing or the result is not true, including when callOnUiThread
        // returned null.
        if (mWebView == null || !Boolean.TRUE.equals(callOnUiThread(mWebView::isAvailableDomain))) {
            return null;
        }
        // Login state comes from getToken: a non-empty SSO id gives "true", and anything else
        // gives "false".
        String token = getToken();
        if (!TextUtils.isEmpty(token)) {
            return "true";
        }
        return "false";
    }

    @JavascriptInterface
    public void jump2Kefu(String url) {
        mWebView.post(() -> {
            if (mWebView == null || !mWebView.isAvailableDomain()) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            // The page-supplied URL is passed under the key url to open another credit market
            // screen.
            UCCreditAgent.startCreditMarketActivity(mWebActivity, bundle);
        });
    }

    @JavascriptInterface
    @Deprecated
    public String getToken() {
        if (mWebView == null || !Boolean.TRUE.equals(callOnUiThread(mWebView::isAvailableDomain))) {
            return null;
        }
        // Both the domain flag and the URL are read on the main thread. The SSO id is returned
        // only when DomainChecker trusts the URL.
        if (!DomainChecker.getInstance().isTrustedUrl(callOnUiThread(mWebView::getUrl))) {
            return null;
        }
        return CreditSdkUtil.getSsoid(BaseApp.mContext);
    }

    /**
     * Runs the callable inline when already on the main thread; otherwise it posts the callable to
     * the web view and blocks in get until it finishes. Any exception, from the callable or from
     * waiting, yields null, so callers treat null as a failed check.
     */
    private <T> T callOnUiThread(Callable<T> call) {
        FutureTask<T> task = new FutureTask<>(call);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            mWebView.post(task);
        }
        try {
            return task.get();
        } catch (Exception e) {
            return null;
        }
    }

    @JavascriptInterface
    public String isCreditMarketLocatePermissionGranted() {
        boolean isPermissionGranted = ContextCompat.checkSelfPermission(
                mWebView.getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED;
        UCLogUtil.i("isCreditMarketLocatePermissionGranted = " + isPermissionGranted);
        return isPermissionGranted ? "TRUE" : "FALSE";
    }

    @JavascriptInterface
    public void clipboardText(String text) {
        mWebView.post(() -> {
            if (mWebView == null || !mWebView.isAvailableDomain()) {
                return;
            }
            // The text is copied through ClipboardHelper only after the domain check in the posted
            // task passes.
            ClipboardHelper.copyText(mWebView.getContext(), text);
        });
    }

    @JavascriptInterface
    public void makeToast(String text) {
        CustomToast.showToast(mWebActivity, text);
    }

    @JavascriptInterface
    public void reqLogin() {
        mWebView.post(() -> {
            if (mWebView == null || !mWebView.isAvailableDomain()) {
                return;
            }
            // Re-sign-in starts without a result listener, so nothing is reported back to script.
            CreditSdkUtil.reSignIn(mWebView.getContext(), null);
        });
    }

    @JavascriptInterface
    public String getDeviceInfo(String key) {
        // Each key has one source: deviceRegion and language from UCDeviceInfoUtil, buzRegion from
        // ServiceManager, and locale and timeZone from the JVM defaults. Any other key, null
        // included, returns null.
        if (TextUtils.equals("deviceRegion", key)) {
            return UCDeviceInfoUtil.getCurRegion();
        } else if (TextUtils.equals("buzRegion", key)) {
            return ServiceManager.getInstance().getBuzRegion();
        } else if (TextUtils.equals("locale", key)) {
            return Locale.getDefault().toString();
        } else if (TextUtils.equals("timeZone", key)) {
            return Calendar.getInstance().getTimeZone().getID();
        } else if (TextUtils.equals("language", key)) {
            return UCDeviceInfoUtil.getLanguageTag();
        } else {
            return null;
        }
    }
}
