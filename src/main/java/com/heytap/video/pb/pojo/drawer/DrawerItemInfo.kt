/*
 * Carries one drawer entry, whose type set holds its kinds, with four nullable payloads that each
 * stay null unless their JSON key is present.
 */
package com.heytap.video.pb.pojo.drawer

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.heytap.video.pb.pojo.common.TellaToHistoryInfo
import com.heytap.video.pb.pojo.common.TellaToInfo
import com.heytap.video.pb.pojo.history.LongVideoHistoryBean
import com.heytap.video.pb.pojo.history.VipEntranceHistoryBean

@Keep
data class DrawerItemInfo(
    val type: Set<String> = hashSetOf(),
    @SerializedName(value =  "duanjuVo")
    val drama: TellaToInfo? = null,
    @SerializedName(value = "vipEntranceVo")
    val vipEntranceHistory: VipEntranceHistoryBean? = null,
    @SerializedName(value = "lvHistoryVo")
    val longVideoHistory: LongVideoHistoryBean? = null,
    @SerializedName(value = "ellatiaHistoryVo")
    val tellaToHistory: TellaToHistoryInfo? = null,
)
