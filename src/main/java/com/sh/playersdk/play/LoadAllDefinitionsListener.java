package com.sh.playersdk.play;

import java.util.List;
import java.util.Map;

/**
 * 加载所有清晰度的回调监听
 *
 */
public interface LoadAllDefinitionsListener {

    /**
     * 获取所有清晰度成功回调
     * @param pAllDefinitions 所有可播放清晰度
     * @param pAllSizeMap 所有清晰度对应大小
     */
    void onLoadSuccess(List<Integer> pAllDefinitions, Map<Integer, Long> pAllSizeMap);

    /**
     * 获取所有清晰度失败回调
     * @param pErrorCode 错误码
     * @param pErrorMsg 描述
     */
    void onLoadFail(String pErrorCode, String pErrorMsg);
}
