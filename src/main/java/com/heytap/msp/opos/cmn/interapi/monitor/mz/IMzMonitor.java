package com.heytap.msp.opos.cmn.interapi.monitor.mz;

import android.content.Context;
import android.view.View;

/**
 * Third-party ad monitoring kit: exposure, video and click tracking for monitor URLs, plus the
 * MSA open id. Each tracking call reports its result through the given callback.
 */
public interface IMzMonitor {
    void init(Context context, String token);

    void setLogState(boolean state);

    void initMsa(Context context);

    String getMsaOaid();

    void onExpose(String key, View view, IMzCallBack listener);

    void onExpose(String key, View view, int viewWidth, IMzCallBack listener);

    void onVideoExpose(String key, View view, int viewWidth, IMzCallBack listener);

    void videoImp(String key, View view, int viewWidth, int videoDuration, IMzCallBack listener);

    void disPlayImp(String key, View view, int viewWidth, IMzCallBack listener);

    void onTrackExpose(String key, View view, int checkRectTop, IMzCallBack listener);

    void onClick(String clickId, IMzCallBack callBack);

    void stop(String key);

    void setVisitorMode(boolean mode);

    void terminateSDK();
}
