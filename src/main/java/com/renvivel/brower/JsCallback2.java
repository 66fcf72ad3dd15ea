package com.renvivel.brower;

import androidx.annotation.Nullable;

/**
 * What an ad web page asks of its host through the bridge. Each call does nothing, or answers "",
 * until the host overrides it.
 */
public class JsCallback2 {

    /**
     * The page reports an ad event; callback is the report URL.
     */
    public void onJsReport(@Nullable String data, String callback) {
    }

    /**
     * The page was clicked; callback is the click URL.
     */
    public void onJsClick(@Nullable String data, String callback) {
    }

    public String getWebViewSize() {
        return "";
    }

    public String getMediaUrl(String data) {
        return "";
    }

    public String getPluginConfig() {
        return "";
    }

    public String getBaseFolder() {
        return "";
    }

    public String getBranchInfo() {
        return "";
    }

    public String getVideoInfo() {
        return "";
    }

    public String getUserInfo() {
        return "";
    }

    public String getFactorInfo() {
        return "";
    }

    public String pointQuery(String data) {
        return "";
    }

    public void openBrowser(String data) {
    }

    public void closeWebView() {
    }

    public void showShareMenus(String data) {
    }

    public void shareTo(String data) {
    }

    public void switchBranch(String data) {
    }

    public void changeFactor(String data) {
    }

    public void showLogin() {
    }

    public void checkAuth(String data) {
    }

    public void feedbackResult(String data) {
    }

    public void playNext(String data) {
    }
}
