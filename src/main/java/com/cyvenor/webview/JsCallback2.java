/*
 * Receives, by default, the calls a page makes through the MgSspWebView bridge: the void methods
 * ignore the event and the query methods return an empty string, except getUserInfo, which returns
 * openid, token and rtype from AppInfo2 as a JSON string.
 */
package com.cyvenor.webview;

import androidx.annotation.Nullable;

import com.rallerel.imgo.util.AppInfo2;

import org.json.JSONObject;

public class JsCallback2 {
    public void onCloseWebView() {
    }

    public void onJumpPage(@Nullable String url) {
    }

    public void onLogin(String data) {
    }

    public void onErrorMsgReport(String data) {
    }

    public String getVideoInfo() {
        return "";
    }

    public String getWebViewActiveState() {
        return "";
    }

    public String pointQuery(String data) {
        return "";
    }

    public String getUserInfo() {
        JSONObject jsonObject = new JSONObject();
        // If a put fails, the keys added before it are still returned; at worst the result is {}.
        try {
            jsonObject.put("openid", AppInfo2.getOpenId());
            jsonObject.put("token", AppInfo2.getToken());
            jsonObject.put("rtype", AppInfo2.getRtype());
        } catch (Throwable ignored) {

        }
        return jsonObject.toString();
    }

    public void checkAuth(String data) {

    }
}
