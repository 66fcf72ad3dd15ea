package com.heytap.webpro.core;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.heytap.webpro.jsapi.JsApiCallback;
import com.heytap.webpro.jsapi.JsApiRequest;
import com.heytap.webpro.jsapi.JsApiResponse;

import org.json.JSONException;
import org.json.JSONObject;

import melvomex.MelvoMexKeys;
import webchrome.BaseWebChromeClient;
import webframe.AppContainer;
import webframe.Base64Utils;
import webframe.BrandUtils;
import webframe.CpuArchUtils;

/**
 * A web page over the plain system WebView: a subclass builds its views into a {@link BrandUtils}
 * (root, web view, state view); the page sets up the web view (JavaScript on, its client and
 * chrome client), loads its address ({@link #getUri}: the page uri argument, else the "url"
 * one), shows its loading and error states through its state view adapter, and answers the page
 * JS API's refresh, title and DOM-loaded calls.
 */
public abstract class WebProFragment extends Fragment {

    public static final int STATE_LOADING = 1;
    public static final int STATE_FINISHED = 2;
    public static final int STATE_ERROR = 3;

    private static final String KEY_URL = "url";

    private BrandUtils viewConfig;
    private Base64Utils stateViewAdapter;

    /** The default state view adapter (the state view shown while loading and on error). */
    public static class StateViewAdapter extends Base64Utils {
    }

    public abstract void onCreateView(ViewGroup parent, @Nullable Bundle savedInstanceState, @NonNull BrandUtils config);

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        viewConfig = new BrandUtils();
        onCreateView(container, savedInstanceState, viewConfig);
        WebView webView = viewConfig.getWebView();
        if (webView != null) {
            onConfigWebView(webView);
            webView.setWebViewClient(onCreateWebViewClient());
            webView.setWebChromeClient(onCreateWebChromeClient());
        }
        stateViewAdapter = onCreateStateViewAdapter();
        return viewConfig.getRootView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        WebView webView = getWebView();
        Uri uri = getUri();
        if (webView != null && uri != null
                && (savedInstanceState == null || webView.restoreState(savedInstanceState) == null)) {
            webView.loadUrl(uri.toString());
        }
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

    @Nullable
    public WebView getWebView() {
        return viewConfig == null ? null : viewConfig.getWebView();
    }

    /** JavaScript and DOM storage on. */
    public void onConfigWebView(@NonNull WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
    }

    public Base64Utils onCreateStateViewAdapter() {
        return new StateViewAdapter();
    }

    @NonNull
    public AppContainer onCreateWebViewClient() {
        return new AppContainer(this);
    }

    @NonNull
    public CpuArchUtils onCreateWebChromeClient() {
        return new BaseWebChromeClient(this);
    }

    /** The client's page state: loading, finished, or an error of the main page. */
    public void onPageStateChanged(int state, int errorCode, @Nullable String description) {
        if (stateViewAdapter == null || viewConfig == null) {
            return;
        }
        View stateView = viewConfig.getStateView();
        if (state == STATE_LOADING) {
            stateViewAdapter.onLoading(stateView);
        } else if (state == STATE_ERROR) {
            stateViewAdapter.onError(stateView, errorCode, description);
        } else {
            stateViewAdapter.onFinished(stateView);
        }
    }

    public void onProgressChanged(int newProgress) {
    }

    public void onReceivedTitle(@Nullable String title) {
    }

    public void onReceivedIcon(@Nullable Bitmap icon) {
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
        WebView webView = getWebView();
        if (webView == null || TextUtils.isEmpty(name)) {
            return;
        }
        String arg = data == null ? "" : data.toString();
        webView.evaluateJavascript("javascript:if(window." + name + "){" + name + "(" + arg + ")}", null);
    }

    /** The page asks to be reloaded. */
    public void refresh(JsApiRequest request, JsApiCallback callback) {
        WebView webView = getWebView();
        if (webView != null) {
            webView.reload();
        }
        JsApiResponse.invokeSuccess(callback);
    }

    /** The page sets its title bar (the base page has none). */
    public void setClientTitle(JsApiRequest request, JsApiCallback callback) {
        JsApiResponse.invokeSuccess(callback);
    }

    /** The page's DOM is loaded. */
    public void onDomLoadFinish(JsApiRequest request, JsApiCallback callback) {
        onPageStateChanged(STATE_FINISHED, 0, null);
        JsApiResponse.invokeSuccess(callback);
    }

    @Override
    public void onDestroyView() {
        WebView webView = getWebView();
        if (webView != null) {
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) {
                parent.removeView(webView);
            }
            webView.destroy();
        }
        viewConfig = null;
        super.onDestroyView();
    }
}
