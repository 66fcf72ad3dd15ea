package com.heytap.common.image.analyse;

/**
 * Each requestId should get one onLoadStart and then one of onSuccess, onFailure or onCancel.
 */
public interface IImageAnalyticsListener {

    /**
     * 开始加载
     *
     * @param requestId
     */
    void onLoadStart(String requestId);

    /**
     * 加载成功
     *
     * @param requestId
     * @param downloadFrom
     */
    void onSuccess(String requestId, String downloadFrom);

    /**
     * 加载失败
     *
     * @param requestId    requestId
     * @param downloadFrom from
     */
    void onFailure(String requestId, String downloadFrom, Exception e);

    /**
     * 取消加载
     *
     * @param requestId
     */
    void onCancel(String requestId);
}
