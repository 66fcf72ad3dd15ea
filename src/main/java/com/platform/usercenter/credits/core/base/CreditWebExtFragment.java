package com.platform.usercenter.credits.core.base;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.heytap.tbl.webkit.WebView;
import com.platform.usercenter.mws.view.MwsMelvoMexFragment;
import com.platform.usercenter.mws.view.web_client.MwsWebViewClient;

import webview.ExtWebViewClient;

/**
 * The credits pages' web page base, on the account (mws) page: its address (the "url" argument or
 * the page uri; a subclass may rewrite it), whether the page loads it by default when its view is
 * made, and the credits' own address handling, which the page's web view client asks before a
 * link loads.
 */
public abstract class CreditWebExtFragment extends MwsMelvoMexFragment {

    /** Whether the page loads its address when its view is made (else the subclass loads it). */
    public boolean mUseDefaultLoad = true;
    /** The address the page shows. */
    public String mUrlString;
    /** The address the page was opened with. */
    public String mOriUrl;

    @Override
    public void dealParam() {
        super.dealParam();
        Bundle args = getArguments();
        mUrlString = args == null ? null : args.getString(EXTRA_URL);
        if (TextUtils.isEmpty(mUrlString) && getUri() != null) {
            mUrlString = getUri().toString();
        }
        mOriUrl = mUrlString;
    }

    @Override
    public boolean isDefaultLoad() {
        return mUseDefaultLoad;
    }

    @NonNull
    @Override
    public ExtWebViewClient onCreateWebViewClient() {
        return new MwsWebViewClient(this) {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return shouldOverrideUrlByCredit(view, url) || super.shouldOverrideUrlLoading(view, url);
            }
        };
    }

    /** Whether the credits page takes over the link [url] (true: the web view does not load it). */
    public boolean shouldOverrideUrlByCredit(WebView view, String url) {
        return false;
    }
}
