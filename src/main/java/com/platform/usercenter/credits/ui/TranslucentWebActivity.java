package com.platform.usercenter.credits.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.platform.usercenter.credits.core.base.CreditBaseActivity;
import com.platform.usercenter.tools.log.UCLogUtil;

/**
 * A credits H5 page, the "url" extra, shown over the page below it: the window and the web view
 * are transparent, so only what the page draws covers the screen.
 */
public class TranslucentWebActivity extends CreditBaseActivity {

    private WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        String url = getIntent().getStringExtra("url");
        if (TextUtils.isEmpty(url)) {
            UCLogUtil.w("UcCreditSdk", "TranslucentWebActivity: no url");
            finish();
            return;
        }
        webView.loadUrl(url);
    }

    @Override
    public void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
