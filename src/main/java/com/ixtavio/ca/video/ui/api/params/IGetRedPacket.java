/*
 * Claiming contract: getRedPacket receives a RedPacketsInfo and reports the outcome through
 * IGetListener's success or failure method.
 */
package com.ixtavio.ca.video.ui.api.params;

public interface IGetRedPacket {
    void getRedPacket(RedPacketsInfo info, IGetListener callback);

    /**
     * 获取红包回调
     */
    interface IGetListener {
        void onSuccess(String rpInfo, String errorMsg);

        void onFail(int errorCode, String errorMsg);
    }
}
