package com.platform.usercenter.credits.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.platform.usercenter.credits.core.base.CreditBaseActivity;
import com.platform.usercenter.credits.data.CreditUrlProvider;
import com.platform.usercenter.tools.log.UCLogUtil;

import java.util.Stack;

import app.credit.impl.CreditSdkUtil;

import com.veldatia.credits.CreditMarketFragment;

/**
 * The credits market page: shows the market's H5 page, the "url" extra, in a web view. Every open
 * market page is kept in activityStack, oldest first, so that a page can close the ones above the
 * root or all of them.
 */
public class CreditMarketNewActivity extends CreditBaseActivity {

    private static final String TAG = "UcCreditSdk";

    public static Stack<CreditMarketNewActivity> activityStack;

    private WebView webView;

    /**
     * The market fragment this page hosts, which the market pages' back-to-root and auto-login
     * handling reach through activityStack; null while the page shows its address in its own web
     * view (as now).
     */
    public CreditMarketFragment marketFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (activityStack == null) {
            activityStack = new Stack<>();
        }
        activityStack.push(this);
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        String url = getIntent().getStringExtra("url");
        if (TextUtils.isEmpty(url)) {
            // No page named: the market's index, as configured by the server or on its host.
            url = CreditSdkUtil.getFixedUrl("creditMarketIndexUrl");
        }
        if (TextUtils.isEmpty(url)) {
            url = CreditUrlProvider.getCreditsMarketHost();
        }
        if (TextUtils.isEmpty(url)) {
            UCLogUtil.w(TAG, "CreditMarketNewActivity: no market url");
            finish();
            return;
        }
        webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        if (activityStack != null) {
            activityStack.remove(this);
        }
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
