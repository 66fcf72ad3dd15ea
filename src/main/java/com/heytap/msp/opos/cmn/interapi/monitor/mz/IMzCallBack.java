package com.heytap.msp.opos.cmn.interapi.monitor.mz;

/**
 * Result of one third-party monitoring call: the monitor's answer on success, a message on
 * failure.
 */
public interface IMzCallBack {
    void onSuccess(String result);

    void onFailed(String msg);
}
