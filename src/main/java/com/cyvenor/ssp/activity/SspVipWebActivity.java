package com.cyvenor.ssp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.cyvenor.ssp.MgSspLoginStatusReceiver;
import com.cyvenor.ssp.authbase.AccountInfo;
import com.cyvenor.ssp.authbase.MgSspAccountCallback;

import java.io.Serializable;

/**
 * Shows the VIP cashier page of the account handed in as "acinfo". A user who is not signed in is
 * sent to the host's sign-in first (through the stored callback) and the page opens once the host
 * reports success. Leaving the page reports the result to the callback: 0 when the page was
 * shown to a signed-in user, -1 otherwise.
 */
public class SspVipWebActivity extends Activity {
    public static final int RESULT_SHOWN = 0;
    public static final int RESULT_CANCELED = -1;

    private static MgSspAccountCallback loginCallback;

    private WebView webView;
    private AccountInfo accountInfo;
    private boolean pageShown;

    /** Kept statically because the callback cannot travel inside the Intent; a later launch replaces it. */
    public static void setLoginCallback(MgSspAccountCallback callback) {
        loginCallback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        webView = new WebView(this);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        root.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(root);

        Intent intent = getIntent();
        Serializable extra = intent == null ? null : intent.getSerializableExtra("acinfo");
        accountInfo = extra instanceof AccountInfo ? (AccountInfo) extra : new AccountInfo();
        if (accountInfo.isLogin()) {
            loadVipPage();
        } else if (loginCallback != null) {
            loginCallback.gotoLogin(new MgSspLoginStatusReceiver() {
                @Override
                public void result(int code, AccountInfo info) {
                    if (isFinishing() || webView == null) {
                        return;
                    }
                    if (code == 0 && info != null) {
                        accountInfo = info;
                        loadVipPage();
                    } else {
                        finish();
                    }
                }
            });
        } else {
            finish();
        }
    }

    private void loadVipPage() {
        String url = accountInfo.getVipurl();
        if (TextUtils.isEmpty(url)) {
            // no cashier page configured by the host
            finish();
            return;
        }
        pageShown = true;
        webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void finish() {
        MgSspAccountCallback callback = loginCallback;
        if (callback != null) {
            if (pageShown) {
                callback.onResult(RESULT_SHOWN, "vip page closed");
            } else {
                callback.onResult(RESULT_CANCELED, "vip page not shown");
            }
        }
        super.finish();
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
