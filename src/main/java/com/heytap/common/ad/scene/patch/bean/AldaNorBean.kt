/*
 * Ad item contract that combines the video and ad interfaces and adds the owning video plus string
 * extras.
 */
package com.heytap.common.ad.scene.patch.bean

import com.heytap.common.ad.bean.AdOwnerVideoInfo
import app.ad2.VideoInfo2
import adinfo.AdInfo

interface AldaNorBean : VideoInfo2, AdInfo {
    /**
     * 广告归属视频信息
     */
    var adOwner: AdOwnerVideoInfo?

    var extraInfo : Map<String, String>?
}
