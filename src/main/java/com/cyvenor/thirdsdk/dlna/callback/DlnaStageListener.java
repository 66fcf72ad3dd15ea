package com.cyvenor.thirdsdk.dlna.callback;

/**
 * DLNA阶段性监听
 */
public interface DlnaStageListener {
    /**
     * 阶段监听
     *
     * @param status 阶段，1：片源已获取，2：播放地址已获取
     */
    void onStage(int status);

    /**
     * 错误监听
     *
     * @param errcode 错误码
     */
    void onError(String errcode);
}
