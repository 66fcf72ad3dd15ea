package com.heytap.config.business.bean

import java.io.Serializable

/**
 * 广告卡片数据
 */
data class AdsCardControlBean(
    var cardAlwaysShow: Long = 0, //卡片是否常驻
    var buttonShowTime: Long = 3, //按钮显示时间
    var buttonDiscolorTime: Long = 2, //按钮变色时间
    var bigCardShowTime: Long = 2 //插播大卡片显示时长
) : Serializable
