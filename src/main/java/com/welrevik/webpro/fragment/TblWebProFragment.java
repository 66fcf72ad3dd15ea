package com.welrevik.webpro.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.heytap.tbl.webkit.WebView;
import com.heytap.webpro.tbl.core.WebProFragment;

import app.rendalio.ReboundController;

import webview.ExtWebViewClient;

import com.heytap.tbl.webkit.StatisticClient;

public abstract class TblWebProFragment extends WebProFragment {

    private static final String JS_TBL_OBJECT   = "TBLNativeAPI";

    private static final float  DEFAULT_REBOUNCE_DURATION   = 9000F;     //回弹持续时间
    private static final int    DEFAULT_MAX_OFFSET          = 500;
    private static final float  DEFAULT_SLIP_OFFSET         = 0.6F;

    @Override
    public ExtWebViewClient onCreateWebViewClient() {
        return new ReboundController(this);
    }

    @SuppressLint("JavascriptInterface")
    @Override
    public void onViewCreated(@NonNull View rootView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        WebView webView = getWebView(WebView.class);
        if (webView == null)
            return;
        webView.setStatisticClient(new StatisticClient());
        webView.setTBLReBounceMaxOffset(getReBounceMaxOffset());
        webView.setTBLReBounceCoefficient(getReBounceCoefficient());
        webView.setTBLSlipMaxOffset(getSlipMaxOffset());
        webView.addJavascriptInterface(this, JS_TBL_OBJECT);
    }

    @Override
    public void onDestroyWebView(@NonNull WebView webView) {
        webView.removeJavascriptInterface(JS_TBL_OBJECT);
        super.onDestroyWebView(webView);
    }

    /* TBL */
    public int getReBounceMaxOffset() {
        return DEFAULT_MAX_OFFSET;
    }

    public float getReBounceCoefficient() {
        return DEFAULT_REBOUNCE_DURATION;
    }

    public float getSlipMaxOffset() {
        return DEFAULT_SLIP_OFFSET;
    }
}
