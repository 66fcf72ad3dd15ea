package com.heytap.webpro.tbl.core;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.heytap.tbl.webkit.WebView;
import com.heytap.webpro.tbl.jsapi.JsApiArguments;
import com.heytap.webpro.tbl.jsapi.JsApiCallback;
import com.heytap.webpro.tbl.jsapi.JsApiResponse;

import org.json.JSONException;
import org.json.JSONObject;

import melvomex.MelvoMexKeys;
import webview.ExtWebViewClient;
import webview.WebProChromeClient;
import webview.WebStateViewAdapter;
import webview.WebViewHolder;

/**
 * A web page on the TBL web view. A subclass builds its views into a {@link WebViewHolder} in
 * {@link #onCreateView(ViewGroup, Bundle, WebViewHolder)} (by default one web view fills the
 * page); the fragment turns JavaScript on in that web view, gives it the client that
 * {@link #onCreateWebViewClient()} makes, and hands it to {@link #onDestroyWebView(WebView)} when
 * its view goes.
 */
public abstract class WebProFragment extends Fragment {

    private static final String KEY_URL = "url";

    @Nullable
    private WebView mWebView;

    @Nullable
    private WebStateViewAdapter mStateViewAdapter;

    /** The default state view adapter. */
    public static class StateViewAdapter extends WebStateViewAdapter {
    }

    public void onCreateView(@Nullable ViewGroup container, @Nullable Bundle savedInstanceState,
            @NonNull WebViewHolder holder) {
        WebView webView = new WebView(requireContext());
        holder.setContainer(container).setContentView(webView).setWebView(webView);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        WebViewHolder holder = new WebViewHolder();
        onCreateView(container, savedInstanceState, holder);
        mWebView = holder.getWebView();
        if (mWebView != null) {
            onConfigWebView(mWebView);
            mWebView.setWebViewClient(onCreateWebViewClient());
            mWebView.setWebChromeClient(onCreateWebChromeClient());
        }
        mStateViewAdapter = onCreateStateViewAdapter();
        return holder.getContentView() != null ? holder.getContentView() : mWebView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Uri uri = getUri();
        if (mWebView != null && uri != null && isDefaultLoad()) {
            mWebView.loadUrl(uri.toString());
        }
    }

    /** Whether the page loads its address when its view is made (a page that loads it itself says no). */
    public boolean isDefaultLoad() {
        return true;
    }

    /** The page's address: the page uri argument, else the "url" argument; null without either. */
    @Nullable
    public Uri getUri() {
        Bundle args = getArguments();
        if (args == null) {
            return null;
        }
        Uri uri = args.getParcelable(MelvoMexKeys.FRAGMENT_URI_KEY);
        if (uri == null) {
            String url = args.getString(KEY_URL);
            if (!TextUtils.isEmpty(url)) {
                uri = Uri.parse(url);
            }
        }
        return uri;
    }

    /** JavaScript on. */
    public void onConfigWebView(@NonNull WebView webView) {
        webView.getSettings().setJavaScriptEnabled(true);
    }

    @NonNull
    public ExtWebViewClient onCreateWebViewClient() {
        return new ExtWebViewClient(this);
    }

    @NonNull
    public WebProChromeClient onCreateWebChromeClient() {
        return new WebProChromeClient(this);
    }

    public WebStateViewAdapter onCreateStateViewAdapter() {
        return new StateViewAdapter();
    }

    /** The page's state view adapter (null before the view is made). */
    @Nullable
    public WebStateViewAdapter getStateViewAdapter() {
        return mStateViewAdapter;
    }

    /** Whether the page is the one in front: added, resumed and visible. */
    public boolean isTop() {
        return isAdded() && isResumed() && isVisible();
    }

    /** What the page JS API reports of the page's visibility. */
    public JSONObject getVisibleInfo() {
        JSONObject info = new JSONObject();
        try {
            info.put("isTop", isTop());
            info.put("hidden", isHidden());
        } catch (JSONException e) {
            // both values are plain booleans
        }
        return info;
    }

    /** Calls the page's JS function [name] (when it has one) with [data]. */
    public void callJsFunction(String name, @Nullable JSONObject data) {
        if (mWebView == null || TextUtils.isEmpty(name)) {
            return;
        }
        String arg = data == null ? "" : data.toString();
        mWebView.evaluateJavascript("javascript:if(window." + name + "){" + name + "(" + arg + ")}", null);
    }

    /** The page asks to be reloaded. */
    public void refresh(JsApiArguments arguments, JsApiCallback callback) {
        if (mWebView != null) {
            mWebView.reload();
        }
        JsApiResponse.invokeSuccess(callback);
    }

    /** The page sets its title bar (the base page has none). */
    public void setClientTitle(JsApiArguments arguments, JsApiCallback callback) {
        JsApiResponse.invokeSuccess(callback);
    }

    /** The page's DOM is loaded. */
    public void onDomLoadFinish(JsApiArguments arguments, JsApiCallback callback) {
        JsApiResponse.invokeSuccess(callback);
    }

    /** The page asks to open another web page; the base page opens none (not handled). */
    public boolean onOpenWebView(JsApiArguments arguments, JsApiCallback callback) {
        return false;
    }

    /** The page's web view when it is of {@code clazz}, else null. */
    @Nullable
    public <T extends WebView> T getWebView(@NonNull Class<T> clazz) {
        return clazz.isInstance(mWebView) ? clazz.cast(mWebView) : null;
    }

    @Override
    public void onDestroyView() {
        if (mWebView != null) {
            onDestroyWebView(mWebView);
            mWebView = null;
        }
        mStateViewAdapter = null;
        super.onDestroyView();
    }

    /** The page's load progress (0 to 100), as its chrome client reports it. */
    public void onProgressChanged(int newProgress) {
    }

    public void onReceivedTitle(@Nullable String title) {
    }

    public void onReceivedIcon(@Nullable Bitmap icon) {
    }

    /** Takes the web view out of its parent and destroys it. */
    public void onDestroyWebView(@NonNull WebView webView) {
        ViewParent parent = webView.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(webView);
        }
        webView.destroy();
    }
}
