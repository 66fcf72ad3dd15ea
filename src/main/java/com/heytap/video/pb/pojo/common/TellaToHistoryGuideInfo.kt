/*
 * Pairs an auto-dismiss time with a history record; these default to 0 and an empty
 * TellaToHistoryInfo.
 */
package com.heytap.video.pb.pojo.common

import java.io.Serializable

data class TellaToHistoryGuideInfo(
    val autoDismissTime: Int=0,    //自动消失时间
    val historyVo: TellaToHistoryInfo = TellaToHistoryInfo(),    //短剧历史信息
) : Serializable
