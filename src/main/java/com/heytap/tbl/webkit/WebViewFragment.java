/*
 * Deprecated fragment that keeps one TBL WebView across view recreation: each onCreateView
 * destroys any previous instance and creates a new one, and the last one is destroyed only in
 * onDestroy.
 */
package com.heytap.tbl.webkit;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fragment that hosts a TBL WebView.
 */
@Deprecated
public class WebViewFragment extends Fragment {
    private WebView webView;
    /**
     * True only while the view exists; getWebView returns null between onDestroyView and the next
     * onCreateView even though webView is still set.
     */
    private boolean webViewCreated;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        if (webView != null) {
            webView.destroy();
        }
        webView = new WebView(getActivity());
        webViewCreated = true;
        return webView;
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        webViewCreated = false;
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    public void onResume() {
        webView.onResume();
        super.onResume();
    }

    /**
     * @return the WebView associated with this fragment, or null if the view has been destroyed
     */
    public WebView getWebView() {
        return webViewCreated ? webView : null;
    }
}
