/*
 * Contract shared by the public MonitorManager facade and MonitorManagerImpl. It covers
 * initialization, reporting a single url with an optional event and params, macro replacement of
 * urls, upkeep of the retry cache, and swapping the IRequestResolver that performs network
 * requests.
 */
package com.ixtavio.cmn.biz.monitor.impl;

import android.content.Context;

import com.ixtavio.cmn.biz.monitor.InitParams;
import com.ixtavio.cmn.biz.monitor.MonitorEvent;
import com.ixtavio.cmn.biz.monitor.MonitorParams;
import com.ixtavio.cmn.biz.monitor.net.IRequestResolver;

/**
 * 监测相关的接口
 */
public interface MonitorApi {
    void init(Context context);

    void init(Context context, InitParams initParams);

    void report(Context context, String url, MonitorEvent monitorEvent);

    void report(Context context, String url, MonitorEvent monitorEvent, MonitorParams monitorParams);

    void reportCacheIfNeed(Context context);

    IRequestResolver getRequestHandler();

    boolean hasResendCache();

    String macroReplaceUrl(Context context, String url);

    void reportCacheIfNeed();

    String replaceUrl(Context context, String url, MonitorEvent monitorEvent);

    void setRequestHandler(IRequestResolver getRequestHandler);
}
