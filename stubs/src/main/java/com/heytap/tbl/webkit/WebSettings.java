// Stand-in for WebSettings of the TBL SDK (com.heytap.tbl.webkit, the maker's WebView engine SDK,
// which no registry serves). No engine is loaded: the settings of the platform WebView, handed through.
package com.heytap.tbl.webkit;

public class WebSettings extends android.webkit.WebSettings {
    final android.webkit.WebSettings sys;

    WebSettings(android.webkit.WebSettings sys) {
        this.sys = sys;
    }

    @Override
    public void setNavDump(boolean a0) {
        sys.setNavDump(a0);
    }

    @Override
    public boolean getNavDump() {
        return sys.getNavDump();
    }

    @Override
    public void setSupportZoom(boolean a0) {
        sys.setSupportZoom(a0);
    }

    @Override
    public boolean supportZoom() {
        return sys.supportZoom();
    }

    @Override
    public void setMediaPlaybackRequiresUserGesture(boolean a0) {
        sys.setMediaPlaybackRequiresUserGesture(a0);
    }

    @Override
    public boolean getMediaPlaybackRequiresUserGesture() {
        return sys.getMediaPlaybackRequiresUserGesture();
    }

    @Override
    public void setBuiltInZoomControls(boolean a0) {
        sys.setBuiltInZoomControls(a0);
    }

    @Override
    public boolean getBuiltInZoomControls() {
        return sys.getBuiltInZoomControls();
    }

    @Override
    public void setDisplayZoomControls(boolean a0) {
        sys.setDisplayZoomControls(a0);
    }

    @Override
    public boolean getDisplayZoomControls() {
        return sys.getDisplayZoomControls();
    }

    @Override
    public void setAllowFileAccess(boolean a0) {
        sys.setAllowFileAccess(a0);
    }

    @Override
    public boolean getAllowFileAccess() {
        return sys.getAllowFileAccess();
    }

    @Override
    public void setAllowContentAccess(boolean a0) {
        sys.setAllowContentAccess(a0);
    }

    @Override
    public boolean getAllowContentAccess() {
        return sys.getAllowContentAccess();
    }

    @Override
    public void setLoadWithOverviewMode(boolean a0) {
        sys.setLoadWithOverviewMode(a0);
    }

    @Override
    public boolean getLoadWithOverviewMode() {
        return sys.getLoadWithOverviewMode();
    }

    @Override
    public void setEnableSmoothTransition(boolean a0) {
        sys.setEnableSmoothTransition(a0);
    }

    @Override
    public boolean enableSmoothTransition() {
        return sys.enableSmoothTransition();
    }

    @Override
    public void setUseWebViewBackgroundForOverscrollBackground(boolean a0) {
        sys.setUseWebViewBackgroundForOverscrollBackground(a0);
    }

    @Override
    public boolean getUseWebViewBackgroundForOverscrollBackground() {
        return sys.getUseWebViewBackgroundForOverscrollBackground();
    }

    @Override
    public void setSaveFormData(boolean a0) {
        sys.setSaveFormData(a0);
    }

    @Override
    public boolean getSaveFormData() {
        return sys.getSaveFormData();
    }

    @Override
    public void setSavePassword(boolean a0) {
        sys.setSavePassword(a0);
    }

    @Override
    public boolean getSavePassword() {
        return sys.getSavePassword();
    }

    @Override
    public void setTextZoom(int a0) {
        sys.setTextZoom(a0);
    }

    @Override
    public int getTextZoom() {
        return sys.getTextZoom();
    }

    @Override
    public void setAcceptThirdPartyCookies(boolean a0) {
        sys.setAcceptThirdPartyCookies(a0);
    }

    @Override
    public boolean getAcceptThirdPartyCookies() {
        return sys.getAcceptThirdPartyCookies();
    }

    @Override
    public void setDefaultZoom(android.webkit.WebSettings.ZoomDensity a0) {
        sys.setDefaultZoom(a0);
    }

    @Override
    public android.webkit.WebSettings.ZoomDensity getDefaultZoom() {
        return sys.getDefaultZoom();
    }

    @Override
    public void setLightTouchEnabled(boolean a0) {
        sys.setLightTouchEnabled(a0);
    }

    @Override
    public boolean getLightTouchEnabled() {
        return sys.getLightTouchEnabled();
    }

    @Override
    public void setUserAgent(int a0) {
        sys.setUserAgent(a0);
    }

    @Override
    public int getUserAgent() {
        return sys.getUserAgent();
    }

    @Override
    public void setUseWideViewPort(boolean a0) {
        sys.setUseWideViewPort(a0);
    }

    @Override
    public boolean getUseWideViewPort() {
        return sys.getUseWideViewPort();
    }

    @Override
    public void setSupportMultipleWindows(boolean a0) {
        sys.setSupportMultipleWindows(a0);
    }

    @Override
    public boolean supportMultipleWindows() {
        return sys.supportMultipleWindows();
    }

    @Override
    public void setLayoutAlgorithm(android.webkit.WebSettings.LayoutAlgorithm a0) {
        sys.setLayoutAlgorithm(a0);
    }

    @Override
    public android.webkit.WebSettings.LayoutAlgorithm getLayoutAlgorithm() {
        return sys.getLayoutAlgorithm();
    }

    @Override
    public void setStandardFontFamily(java.lang.String a0) {
        sys.setStandardFontFamily(a0);
    }

    @Override
    public java.lang.String getStandardFontFamily() {
        return sys.getStandardFontFamily();
    }

    @Override
    public void setFixedFontFamily(java.lang.String a0) {
        sys.setFixedFontFamily(a0);
    }

    @Override
    public java.lang.String getFixedFontFamily() {
        return sys.getFixedFontFamily();
    }

    @Override
    public void setSansSerifFontFamily(java.lang.String a0) {
        sys.setSansSerifFontFamily(a0);
    }

    @Override
    public java.lang.String getSansSerifFontFamily() {
        return sys.getSansSerifFontFamily();
    }

    @Override
    public void setSerifFontFamily(java.lang.String a0) {
        sys.setSerifFontFamily(a0);
    }

    @Override
    public java.lang.String getSerifFontFamily() {
        return sys.getSerifFontFamily();
    }

    @Override
    public void setCursiveFontFamily(java.lang.String a0) {
        sys.setCursiveFontFamily(a0);
    }

    @Override
    public java.lang.String getCursiveFontFamily() {
        return sys.getCursiveFontFamily();
    }

    @Override
    public void setFantasyFontFamily(java.lang.String a0) {
        sys.setFantasyFontFamily(a0);
    }

    @Override
    public java.lang.String getFantasyFontFamily() {
        return sys.getFantasyFontFamily();
    }

    @Override
    public void setMinimumFontSize(int a0) {
        sys.setMinimumFontSize(a0);
    }

    @Override
    public int getMinimumFontSize() {
        return sys.getMinimumFontSize();
    }

    @Override
    public void setMinimumLogicalFontSize(int a0) {
        sys.setMinimumLogicalFontSize(a0);
    }

    @Override
    public int getMinimumLogicalFontSize() {
        return sys.getMinimumLogicalFontSize();
    }

    @Override
    public void setDefaultFontSize(int a0) {
        sys.setDefaultFontSize(a0);
    }

    @Override
    public int getDefaultFontSize() {
        return sys.getDefaultFontSize();
    }

    @Override
    public void setDefaultFixedFontSize(int a0) {
        sys.setDefaultFixedFontSize(a0);
    }

    @Override
    public int getDefaultFixedFontSize() {
        return sys.getDefaultFixedFontSize();
    }

    @Override
    public void setLoadsImagesAutomatically(boolean a0) {
        sys.setLoadsImagesAutomatically(a0);
    }

    @Override
    public boolean getLoadsImagesAutomatically() {
        return sys.getLoadsImagesAutomatically();
    }

    @Override
    public void setBlockNetworkImage(boolean a0) {
        sys.setBlockNetworkImage(a0);
    }

    @Override
    public boolean getBlockNetworkImage() {
        return sys.getBlockNetworkImage();
    }

    @Override
    public void setBlockNetworkLoads(boolean a0) {
        sys.setBlockNetworkLoads(a0);
    }

    @Override
    public boolean getBlockNetworkLoads() {
        return sys.getBlockNetworkLoads();
    }

    @Override
    public void setJavaScriptEnabled(boolean a0) {
        sys.setJavaScriptEnabled(a0);
    }

    @Override
    public void setAllowUniversalAccessFromFileURLs(boolean a0) {
        sys.setAllowUniversalAccessFromFileURLs(a0);
    }

    @Override
    public void setAllowFileAccessFromFileURLs(boolean a0) {
        sys.setAllowFileAccessFromFileURLs(a0);
    }

    @Override
    public void setPluginsEnabled(boolean a0) {
        sys.setPluginsEnabled(a0);
    }

    @Override
    public void setPluginState(android.webkit.WebSettings.PluginState a0) {
        sys.setPluginState(a0);
    }

    @Override
    public void setDatabasePath(java.lang.String a0) {
        sys.setDatabasePath(a0);
    }

    @Override
    public void setGeolocationDatabasePath(java.lang.String a0) {
        sys.setGeolocationDatabasePath(a0);
    }

    @Override
    public void setDatabaseEnabled(boolean a0) {
        sys.setDatabaseEnabled(a0);
    }

    @Override
    public void setDomStorageEnabled(boolean a0) {
        sys.setDomStorageEnabled(a0);
    }

    @Override
    public boolean getDomStorageEnabled() {
        return sys.getDomStorageEnabled();
    }

    @Override
    public java.lang.String getDatabasePath() {
        return sys.getDatabasePath();
    }

    @Override
    public boolean getDatabaseEnabled() {
        return sys.getDatabaseEnabled();
    }

    @Override
    public void setGeolocationEnabled(boolean a0) {
        sys.setGeolocationEnabled(a0);
    }

    @Override
    public boolean getJavaScriptEnabled() {
        return sys.getJavaScriptEnabled();
    }

    @Override
    public boolean getAllowUniversalAccessFromFileURLs() {
        return sys.getAllowUniversalAccessFromFileURLs();
    }

    @Override
    public boolean getAllowFileAccessFromFileURLs() {
        return sys.getAllowFileAccessFromFileURLs();
    }

    @Override
    public boolean getPluginsEnabled() {
        return sys.getPluginsEnabled();
    }

    @Override
    public android.webkit.WebSettings.PluginState getPluginState() {
        return sys.getPluginState();
    }

    @Override
    public void setJavaScriptCanOpenWindowsAutomatically(boolean a0) {
        sys.setJavaScriptCanOpenWindowsAutomatically(a0);
    }

    @Override
    public boolean getJavaScriptCanOpenWindowsAutomatically() {
        return sys.getJavaScriptCanOpenWindowsAutomatically();
    }

    @Override
    public void setDefaultTextEncodingName(java.lang.String a0) {
        sys.setDefaultTextEncodingName(a0);
    }

    @Override
    public java.lang.String getDefaultTextEncodingName() {
        return sys.getDefaultTextEncodingName();
    }

    @Override
    public void setUserAgentString(java.lang.String a0) {
        sys.setUserAgentString(a0);
    }

    @Override
    public java.lang.String getUserAgentString() {
        return sys.getUserAgentString();
    }

    @Override
    public void setNeedInitialFocus(boolean a0) {
        sys.setNeedInitialFocus(a0);
    }

    @Override
    public void setRenderPriority(android.webkit.WebSettings.RenderPriority a0) {
        sys.setRenderPriority(a0);
    }

    @Override
    public void setCacheMode(int a0) {
        sys.setCacheMode(a0);
    }

    @Override
    public int getCacheMode() {
        return sys.getCacheMode();
    }

    @Override
    public void setMixedContentMode(int a0) {
        sys.setMixedContentMode(a0);
    }

    @Override
    public int getMixedContentMode() {
        return sys.getMixedContentMode();
    }

    @Override
    public void setVideoOverlayForEmbeddedEncryptedVideoEnabled(boolean a0) {
        sys.setVideoOverlayForEmbeddedEncryptedVideoEnabled(a0);
    }

    @Override
    public boolean getVideoOverlayForEmbeddedEncryptedVideoEnabled() {
        return sys.getVideoOverlayForEmbeddedEncryptedVideoEnabled();
    }

    @Override
    public void setOffscreenPreRaster(boolean a0) {
        sys.setOffscreenPreRaster(a0);
    }

    @Override
    public boolean getOffscreenPreRaster() {
        return sys.getOffscreenPreRaster();
    }

    @Override
    public void setSafeBrowsingEnabled(boolean a0) {
        sys.setSafeBrowsingEnabled(a0);
    }

    @Override
    public boolean getSafeBrowsingEnabled() {
        return sys.getSafeBrowsingEnabled();
    }

    @Override
    public void setDisabledActionModeMenuItems(int a0) {
        sys.setDisabledActionModeMenuItems(a0);
    }

    @Override
    public int getDisabledActionModeMenuItems() {
        return sys.getDisabledActionModeMenuItems();
    }
}
