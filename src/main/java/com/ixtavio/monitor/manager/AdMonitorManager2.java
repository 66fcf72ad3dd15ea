package com.ixtavio.monitor.manager;

import android.content.Context;
import android.view.View;

import com.ixtavio.cmn.biz.monitor.MonitorEvent;
import com.ixtavio.monitor.api.params.InitParams;

import java.util.List;

/**
 * 广告监测管理接口：点击、曝光、视频曝光监测的上报入口。
 * monitorType 为 0 时走自有监测；1、2 走第三方可见性监测；其他值按链接判断。
 */
public interface AdMonitorManager2 {

    void init(Context context, String brand, String region, InitParams initParams);

    void onClick(Context context, String url);

    void onClick(Context context, List<String> urls);

    void onVideoViewabilityExpose(Context context, String videoUrl, View view, int position);

    void onVideoViewabilityExpose(Context context, List<String> videoUrl, View view, int position);

    void onVideoViewabilityExpose(Context context, String videoUrl, View view, int monitorInterval, MonitorEvent event, int monitorType);

    void onViewabilityExpose(Context context, String url, View view);

    void onViewabilityExpose(Context context, List<String> urls, View view);

    void onViewabilityExpose(Context context, String url, View view, MonitorEvent event, int monitorType);

    void setTouristModeSwitch(Context context, boolean isOpen);

    void openDebugLog();

    void reportMonitor(Context context, String url, MonitorEvent event, int monitorType);

    void setLogBuriedPointSwitch(boolean logBuriedPointSwitch);
}
