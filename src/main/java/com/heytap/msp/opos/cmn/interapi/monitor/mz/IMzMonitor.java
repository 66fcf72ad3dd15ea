package com.heytap.msp.opos.cmn.interapi.monitor.mz;

import android.content.Context;
import android.view.View;

/**
 * MZ 第三方可见性监测（由监测插件实现）
 */
public interface IMzMonitor {

    void init(Context context, String token);

    void setLogState(boolean state);

    void initMsa(Context context);

    String getMsaOaid();

    void onExpose(String key, View view, IMzCallBack listener);

    void onExpose(String key, View view, int viewWidth, IMzCallBack listener);

    void onVideoExpose(String key, View view, int viewWidth, IMzCallBack listener);

    void onClick(String clickId, IMzCallBack callBack);

    void videoImp(String key, View view, int viewWidth, int videoDuration, IMzCallBack listener);

    void disPlayImp(String key, View view, int viewWidth, IMzCallBack listener);

    void stop(String key);

    void onTrackExpose(String key, View view, int checkRectTop, IMzCallBack listener);

    void setVisitorMode(boolean visitorMode);

    void terminateSDK();
}
