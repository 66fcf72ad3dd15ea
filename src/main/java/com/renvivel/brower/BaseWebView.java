/*
 * Sets up a bridge-capable web view when it is built. Each constructor runs initSettings after the
 * superclass constructor. initSettings turns on JavaScript, zoom, wide viewport, form saving and
 * the storage features, and points the geolocation, database and app-cache stores at private app
 * directories. The default user agent is read before any change and written back at the end, so it
 * stays the platform value. destroy detaches the view from its parent before the superclass
 * teardown, and a failure in either step is only printed.
 */
package com.renvivel.brower;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import androidx.annotation.NonNull;

import com.renvivel.brower.jsbridge.BridgeWebView;

public class BaseWebView extends BridgeWebView {
    public String userAgent;

    public BaseWebView(@NonNull Context context) throws Exception {
        super(context);
        initSettings(context);
    }

    public BaseWebView(@NonNull Context context, AttributeSet attrs) throws Exception {
        super(context, attrs);
        initSettings(context);
    }

    public BaseWebView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) throws Exception {
        super(context, attrs, defStyleAttr);
        initSettings(context);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initSettings(@NonNull Context context) {
        enableHardwareLayer();
        WebSettings settings = this.getSettings();
        userAgent = settings.getUserAgentString();

        enableStorage(settings);

        settings.setSaveFormData(true);
        settings.setLightTouchEnabled(false);
        settings.setNeedInitialFocus(false);

        try {
            // An NPE here is only printed, so the remaining settings are still applied.
            settings.setJavaScriptEnabled(true);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        settings.setSupportZoom(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setSupportMultipleWindows(false);
        // 启用NPAPI或PPAPI插件
        try {
            // Both a linkage error and any exception are caught, so a failure here does not skip
            // the user-agent restore that follows.
            settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        } catch (NoClassDefFoundError e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        settings.setUserAgentString(userAgent);
    }

    @Override
    public void destroy() {
        try {
            // Child views are removed and the view is detached from its parent before teardown,
            // because a view still in a hierarchy is otherwise left attached.
            this.removeAllViews();
            ViewGroup parent = ((ViewGroup) this.getParent());
            if (parent != null) {
                parent.removeView(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Throwable is caught so a teardown error in the superclass never reaches the caller.
            super.destroy();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void enableHardwareLayer() {
    }

    private void enableStorage(@NonNull WebSettings settings) {
        // 启用地理定位
        settings.setGeolocationEnabled(true);
        // 启用数据库
        settings.setDatabaseEnabled(true);
        // 启用DOM Storage API
        settings.setDomStorageEnabled(true);
        // 启用AppCache功能
        settings.setAppCacheEnabled(true);
        // 设置数据库路径
        String databasePath = getContext().getDir("databases", Context.MODE_PRIVATE).getPath();
        // The "geolocation" directory backs the geolocation database path, even though the
        // variable is named cachePath.
        String cachePath = getContext().getDir("geolocation", Context.MODE_PRIVATE).getPath();
        // Mode 0 has the same value as Context.MODE_PRIVATE.
        String appCacheDir = getContext().getDir("appcache", 0).getPath();
        settings.setGeolocationDatabasePath(cachePath);
        settings.setDatabasePath(databasePath);
        settings.setAppCachePath(appCacheDir);
    }
}
