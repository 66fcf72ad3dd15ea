package com.heytap.longvideo.detail.castscreen.viewmodel

import com.heytap.yoli.commoninterface.longvideo.bean.VideoDetailBean

/**
 * The answer to the request for the next episode's detail when casting goes on by itself.
 */
interface VideoDetailLoadListener {

    fun onGetVideoDetailBeanSuccess(videoDetailBean: VideoDetailBean)

    fun onGetVideoDetailBeanFail()
}
