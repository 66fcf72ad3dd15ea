package com.heytap.video.pb.pojo.common

import java.io.Serializable

/**
 * 短剧前贴片广告配置
 */
data class TellaToAdConfig(
    val preAdCount:Int = 0, //短剧前贴片广告数量
    val adPosition:String, //短剧前贴片广告位id
) : Serializable{
    //是否无广告，数量<=0 或者 广告位id 为空
    val isNoAd: Boolean get() = preAdCount <= 0 || adPosition.isEmpty()
}
