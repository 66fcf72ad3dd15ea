package com.heytap.video.pb.pojo.common

import java.io.Serializable

/**
 * A single ranking entry wrapping one drama outline; the default is an empty TellaToInfo, never
 * null.
 */
data class TellaToRank(
    var tellaToInfo: TellaToInfo = TellaToInfo() // 短剧大纲数据
) : Serializable
