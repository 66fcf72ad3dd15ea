package com.heytap.video.pb.pojo.common

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The JSON key duanjuVo fills tellaToInfo; historyTime keeps its own name as key.
 */
data class TellaToHistoryInfo(
    var historyTime: Long = 0L, //观看时间
    @SerializedName("duanjuVo")
    var tellaToInfo: TellaToInfo = TellaToInfo(),
) : Serializable
