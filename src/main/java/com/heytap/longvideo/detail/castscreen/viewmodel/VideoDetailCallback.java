package com.heytap.longvideo.detail.castscreen.viewmodel;

import com.heytap.yoli.commoninterface.longvideo.bean.VideoDetailBean;

/**
 * 获取视频详情的callback
 */
public interface VideoDetailCallback {

    /**
     * 获取成功
     */
    void onSuccess(VideoDetailBean detail);

    /**
     * 获取失败
     */
    void onFailure();
}
