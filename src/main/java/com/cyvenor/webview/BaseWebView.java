/*
 * Applies the common WebSettings for the bridge web views: JavaScript, zoom, wide viewport, form
 * saving, plugins on demand, and database, geolocation and app-cache folders in the app's private
 * storage. Each constructor runs the matching BridgeWebView constructor and then initBase, so
 * every instance starts with the same settings. destroy detaches the view from its parent before
 * the base teardown and keeps errors from either step from reaching the caller.
 */
package com.cyvenor.webview;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import androidx.annotation.NonNull;

import com.cyvenor.webview.jsbridge.BridgeWebView;

public class BaseWebView extends BridgeWebView {
    public BaseWebView(@NonNull Context context) throws Exception {
        super(context);
        initBase(context);
    }

    public BaseWebView(@NonNull Context context, AttributeSet attrs) throws Exception {
        super(context, attrs);
        initBase(context);
    }

    public BaseWebView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) throws Exception {
        super(context, attrs, defStyleAttr);
        initBase(context);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void prepareWebView() {
    }

    /**
     * Read before any setting changes and written back at the end of initBase, so this class
     * leaves the user agent as it found it; subclasses may replace it afterwards.
     */
    public String userAgent;

    @SuppressLint("SetJavaScriptEnabled")
    private void initBase(@NonNull Context context) {
        prepareWebView();

        WebSettings webSettings = getSettings();
        userAgent = webSettings.getUserAgentString();

        configureStorage(webSettings);

        webSettings.setSaveFormData(true);
        webSettings.setSavePassword(true);
        webSettings.setLightTouchEnabled(false);
        webSettings.setNeedInitialFocus(false);

        // A NullPointerException here is printed and skipped, so construction still finishes with
        // the other settings applied.
        try {
            webSettings.setJavaScriptEnabled(true);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        webSettings.setSupportZoom(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        // Popups are off at this level; with this setting window.open reuses the current view
        // instead of reaching onCreateWindow, unless a subclass turns it back on.
        webSettings.setSupportMultipleWindows(false);
        // Both NoClassDefFoundError and any Exception are printed and ignored, so a failure here
        // does not stop the user agent from being restored.
        try {
            webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        } catch (NoClassDefFoundError e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        webSettings.setUserAgentString(userAgent);
    }

    private void configureStorage(@NonNull WebSettings settings) {
        settings.setGeolocationEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAppCacheEnabled(true);
        // getDir creates each folder if it is missing, inside the app's private data directory.
        String dir = getContext().getDir("databases", Context.MODE_PRIVATE).getPath();
        String geolocationDatabasePath = getContext().getDir("geolocation", Context.MODE_PRIVATE).getPath();
        String appCachePath = getContext().getDir("appcache", Context.MODE_PRIVATE).getPath();
        settings.setGeolocationDatabasePath(geolocationDatabasePath);
        settings.setDatabasePath(dir);
        settings.setAppCachePath(appCachePath);
    }

    @Override
    public void destroy() {
        try {
            // Child views, such as popup WebViews added by onCreateWindow, are removed first, then
            // this view leaves its parent; a failure is only printed, so super.destroy() still
            // runs.
            removeAllViews();
            ViewGroup parentView = (ViewGroup) getParent();
            if (parentView != null) {
                parentView.removeView(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Throwable is caught so a failure in the platform teardown does not reach the caller.
            super.destroy();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
}
