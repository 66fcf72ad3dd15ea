package com.heytap.msp.opos.cmn.interapi.monitor.mz;

/**
 * MZ 监测一次上报的结果回调
 */
public interface IMzCallBack {
    void onFailed(String msg);

    void onSuccess(String result);
}
