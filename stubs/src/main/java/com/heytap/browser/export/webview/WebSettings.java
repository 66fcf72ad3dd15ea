// Stands in for com.heytap.browser.export.webview.WebSettings of the browser kernel SDK (not
// served by any registry). No kernel reads them here; the values set are kept and read back.
package com.heytap.browser.export.webview;

public class WebSettings {
    public static final int MIXED_CONTENT_ALWAYS_ALLOW = 0;
    public static final int MIXED_CONTENT_NEVER_ALLOW = 1;
    public static final int MIXED_CONTENT_COMPATIBILITY_MODE = 2;

    public enum ZoomDensity { FAR, MEDIUM, CLOSE }

    public enum RenderPriority { NORMAL, HIGH, LOW }

    public enum LayoutAlgorithm { NORMAL, SINGLE_COLUMN, NARROW_COLUMNS, TEXT_AUTOSIZING }

    private boolean javaScriptEnabled;
    private boolean supportZoom = true;
    private boolean loadWithOverviewMode;
    private ZoomDensity defaultZoom = ZoomDensity.MEDIUM;
    private RenderPriority renderPriority = RenderPriority.NORMAL;
    private boolean domStorageEnabled;
    private boolean databaseEnabled;
    private String databasePath;
    private boolean appCacheEnabled;
    private String appCachePath;
    private long appCacheMaxSize;
    private int cacheMode = -1;
    private LayoutAlgorithm layoutAlgorithm = LayoutAlgorithm.NARROW_COLUMNS;
    private boolean useWideViewPort;
    private boolean savePassword;
    private boolean allowFileAccess;
    private boolean allowFileAccessFromFileURLs;
    private boolean allowUniversalAccessFromFileURLs;
    private boolean allowContentAccess;
    private int textZoom = 100;
    private int mixedContentMode = MIXED_CONTENT_NEVER_ALLOW;
    private String userAgentString = "";

    public void setJavaScriptEnabled(boolean enabled) {
        javaScriptEnabled = enabled;
    }

    public boolean getJavaScriptEnabled() {
        return javaScriptEnabled;
    }

    public void setSupportZoom(boolean support) {
        supportZoom = support;
    }

    public boolean supportZoom() {
        return supportZoom;
    }

    public void setLoadWithOverviewMode(boolean overview) {
        loadWithOverviewMode = overview;
    }

    public boolean getLoadWithOverviewMode() {
        return loadWithOverviewMode;
    }

    public void setDefaultZoom(ZoomDensity zoom) {
        defaultZoom = zoom;
    }

    public ZoomDensity getDefaultZoom() {
        return defaultZoom;
    }

    public void setRenderPriority(RenderPriority priority) {
        renderPriority = priority;
    }

    public void setDomStorageEnabled(boolean enabled) {
        domStorageEnabled = enabled;
    }

    public boolean getDomStorageEnabled() {
        return domStorageEnabled;
    }

    public void setDatabaseEnabled(boolean enabled) {
        databaseEnabled = enabled;
    }

    public void setDatabasePath(String path) {
        databasePath = path;
    }

    public void setAppCacheEnabled(boolean enabled) {
        appCacheEnabled = enabled;
    }

    public void setAppCachePath(String path) {
        appCachePath = path;
    }

    public void setAppCacheMaxSize(long size) {
        appCacheMaxSize = size;
    }

    public void setCacheMode(int mode) {
        cacheMode = mode;
    }

    public int getCacheMode() {
        return cacheMode;
    }

    public void setLayoutAlgorithm(LayoutAlgorithm algorithm) {
        layoutAlgorithm = algorithm;
    }

    public void setUseWideViewPort(boolean use) {
        useWideViewPort = use;
    }

    public void setSavePassword(boolean save) {
        savePassword = save;
    }

    public void setAllowFileAccess(boolean allow) {
        allowFileAccess = allow;
    }

    public void setAllowFileAccessFromFileURLs(boolean allow) {
        allowFileAccessFromFileURLs = allow;
    }

    public void setAllowUniversalAccessFromFileURLs(boolean allow) {
        allowUniversalAccessFromFileURLs = allow;
    }

    public void setAllowContentAccess(boolean allow) {
        allowContentAccess = allow;
    }

    public void setTextZoom(int zoom) {
        textZoom = zoom;
    }

    public int getTextZoom() {
        return textZoom;
    }

    public void setMixedContentMode(int mode) {
        mixedContentMode = mode;
    }

    public int getMixedContentMode() {
        return mixedContentMode;
    }

    public void setUserAgentString(String ua) {
        userAgentString = ua == null ? "" : ua;
    }

    public String getUserAgentString() {
        return userAgentString;
    }
}
