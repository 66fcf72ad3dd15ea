package com.ixtavio.monitor.third.impl;

import android.content.Context;
import android.view.View;

/**
 * 第三方可见性监测接口
 */
public interface IAdVAMonitor {

    void init(Context context);

    void onClick(Context context, String url);

    void onClick(Context context, String url, int clickScene);

    void onExpose(Context context, String url, View view);

    void onExpose(Context context, String url, View view, int implScene);

    void onVideoExpose(Context context, String url, View view, int playType);

    void onVideoExpose(Context context, String url, View view, int playType, int implScene);

    void openDebugLog();

    void setLogBuriedPointSwitch(boolean on);

    void setTouristModeSwitch(Context context, boolean touristMode);

    void stop(Context context, String url);
}
