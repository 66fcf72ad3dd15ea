package com.platform.usercenter.mws.view.web_client;

import android.text.Html;
import android.text.TextUtils;
import android.webkit.URLUtil;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garberex.appcompat.toolbar.COUIToolbar;
import com.heytap.tbl.webkit.WebView;
import com.platform.usercenter.mws.view.MwsMelvoMexFragment;

import java.lang.ref.WeakReference;
import java.net.MalformedURLException;
import java.net.URL;

import app.util5.ParsedUrl;
import com.platform.usercenter.tools.log.UCLogUtil;
import webview.WebProChromeClient;

/**
 * The account pages' chrome client: as the TBL page's, and the page title goes to the page's
 * toolbar (as the uws pages' client does: not for a blank or untitled page, a title that is an
 * address, or when the address fixes the title with htTitle).
 */
public class MwsWebViewChromeClient extends WebProChromeClient {

    private static final String TAG = "MwsWebViewChromeClient";

    private final WeakReference<MwsMelvoMexFragment> mFragmentReference;

    public MwsWebViewChromeClient(@NonNull MwsMelvoMexFragment fragment) {
        super(fragment);
        mFragmentReference = new WeakReference<>(fragment);
    }

    @Override
    public void onReceivedTitle(@NonNull WebView view, @Nullable String title) {
        super.onReceivedTitle(view, title);
        MwsMelvoMexFragment fragment = mFragmentReference.get();
        if (fragment == null || fragment.mToolbar == null) {
            return;
        }
        String url = view.getUrl();
        if (TextUtils.isEmpty(url) || url.contains("about:blank")) {
            return;
        }
        if (TextUtils.isEmpty(title) || "null".equals(title) || URLUtil.isNetworkUrl(title)) {
            return;
        }
        setToolBarTitle(fragment.mToolbar, url, title);
    }

    private void setToolBarTitle(@NonNull COUIToolbar toolbar, @NonNull String url, @NonNull String title) {
        try {
            URL mUrl = new URL(url);
            if (title.contains(mUrl.getHost()) && title.contains(mUrl.getPath())) {
                return;
            }
        } catch (MalformedURLException e) {
            UCLogUtil.e(TAG, "onReceivedTitle url parse failed! " + e.getMessage());
        }
        if (TextUtils.isEmpty(ParsedUrl.parse(url).getParam("htTitle"))) {
            toolbar.setTitle(Html.fromHtml(title));
        }
    }
}
