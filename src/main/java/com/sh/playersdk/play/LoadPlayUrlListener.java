package com.sh.playersdk.play;

import java.util.Map;

/**
 * 获取指定清晰度影片播放地址的回调监听
 */
public interface LoadPlayUrlListener {


    /**
     * @param pUrls 非空
     */
    void onLoadSuccess(long pContentId, int pDefinition, Map<Integer, String> pUrls);

    /**
     * @param pErrorCode 错误码
     * @param pErrorMsg 错误描述
     */
    void onLoadFail(long pContentId, int pDefinition, String pErrorCode, String pErrorMsg);
}
