package com.ixtavio.monitor.third.mz;

import android.content.Context;
import android.view.View;

/**
 * 第三方可见性监测的实现接口（点击、曝光、视频曝光）。
 * implType/playType 的含义与 AdVAMonitor 相同。
 */
public interface MonitorCore {

    void openDebugLog();

    /**
     * 在监测线程上打开调试日志，默认与 openDebugLog 相同
     */
    default void openDebugLog2() {
        openDebugLog();
    }

    void onExpose(Context context, String url, View view, int implType);

    void onExpose(Context context, String url, View view);

    void stop(Context context, String url);

    void onClick(Context context, String url);

    void onVideoExpose(Context context, String url, View view, int playType);

    void onVideoExpose(Context context, String url, View view, int playType, int implType);

    void setTouristModeSwitch(Context context, boolean touristMode);
}
