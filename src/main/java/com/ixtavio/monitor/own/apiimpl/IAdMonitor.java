package com.ixtavio.monitor.own.apiimpl;

import android.content.Context;

import com.ixtavio.cmn.biz.monitor.MonitorEvent;

import java.util.List;

/**
 * 自有监测接口：宏替换与监测链接上报、缓存补发
 */
public interface IAdMonitor {

    void init(Context context);

    void setLogBuriedPointSwitch(boolean logBuriedPointSwitch);

    String macroReplaceUrl(Context context, String url);

    String macroReplaceUrl(Context context, String url, MonitorEvent monitorType);

    void reportMonitor(Context context, String url);

    void reportMonitor(Context context, List<String> urls);

    void reportMonitor(Context context, String url, MonitorEvent monitorType);

    void openDebugLog();

    void resendCacheMonitorIfneed();
}
