/*
 * Builds the common request parameters for the download url query. Device, app, user and
 * play-setting values all go into the request body, and a stored session ID, when one exists, goes
 * into the Cookie header. Every value is read from app-wide helpers when the constructor runs, so
 * each new instance reflects the state at that moment.
 */
package com.cyvenor.downloader.net;

import com.rallerel.imgo.b.PlaySettings;
import com.rallerel.imgo.util.AppInfo2;
import com.rallerel.imgo.util.PreferencesUtil;
import com.cyvenor.downloader.util.FileNameUtil;
import com.cyvenor.task.http.HttpParams;

/**
 * 描    述：构建下载查询接口请求参数
 */
public class ImgoHttpParams extends HttpParams {
    public ImgoHttpParams() {
        // Each value here is a body parameter; only the Cookie further down is sent as a header.
        put("device", AppInfo2.getDeviceId(),HttpParams.Type.BODY);
        put("osVersion", AppInfo2.getOsVersion(),HttpParams.Type.BODY);
        put("appVersion", AppInfo2.getAppVersion(),HttpParams.Type.BODY);
        put("ticket", AppInfo2.getTicket(),HttpParams.Type.BODY);
        // Adding an empty string turns the user ID into text for the body.
        put("userId", AppInfo2.getUserId() + "",HttpParams.Type.BODY);
        put("mac", AppInfo2.getMac(),HttpParams.Type.BODY);
        put("osType", "android",HttpParams.Type.BODY);
        put("channel", AppInfo2.getChannel(),HttpParams.Type.BODY);
        put("uuid", AppInfo2.getUuid(),HttpParams.Type.BODY);
        put("endType", "MgSsp",HttpParams.Type.BODY);// 终端类型
        put("androidid", AppInfo2.getAndroidId(),HttpParams.Type.BODY);
        put("did", AppInfo2.getMac(),HttpParams.Type.BODY);
        put("macaddress", AppInfo2.getMacAddress(),HttpParams.Type.BODY);
        // seqId hashes the MAC and the current time in milliseconds, joined by a dot, so instances
        // built in different milliseconds get different values.
        put("seqId", FileNameUtil.hash(AppInfo2.getMac() + "." + System.currentTimeMillis()),HttpParams.Type.BODY);
        put("version", AppInfo2.getAppVersion(),HttpParams.Type.BODY);
        put("type", PlaySettings.getDefaultLevel(),HttpParams.Type.BODY);
        put("abroad", PlaySettings.getLevelText(),HttpParams.Type.BODY);
        // src is "intelmgtv" when isIntelSource is true and "mgtv" otherwise.
        if (AppInfo2.isIntelSource()) {
            put("src", "intelmgtv",HttpParams.Type.BODY);
        } else {
            put("src", "mgtv",HttpParams.Type.BODY);
        }
        put("uid", AppInfo2.getUuid(),HttpParams.Type.BODY);
        put("version", "5.2",HttpParams.Type.BODY);
        // 有会话ID时放入请求头的Cookie
        String sessionId = PreferencesUtil.getString("network_sessionId", null);
        if (sessionId != null) {
            put("Cookie", sessionId, HttpParams.Type.HEADER);
        }
    }

    /** The same parameters, sent with the given request method ("post", "get"). */
    public ImgoHttpParams(String method) {
        // this() runs first, so every default parameter is in place before the request method is
        // set.
        this();
        setMethod(method);
    }
}
