package com.heytap.longvideo.detail.castscreen.viewmodel;

import com.heytap.yoli.commoninterface.longvideo.bean.VideoDetailBean;

/**
 * The answer to the cast page's request for an episode's detail.
 */
public interface CastLoadCallback {

    void onSuccess(VideoDetailBean detailBean);

    void onFail();
}
