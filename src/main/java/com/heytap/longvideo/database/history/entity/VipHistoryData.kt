/*
 * Bundles a VIP entrance entry with two history lists. Every field has a default, so an empty
 * instance needs no arguments.
 */
package com.heytap.longvideo.database.history.entity

import androidx.annotation.Keep
import com.heytap.video.pb.pojo.history.VipEntranceHistoryBean
import java.io.Serializable

@Keep
data class VipHistoryData(
    val vipEntrance: VipEntranceHistoryBean? = null,
    val historyList: List<HistoryDataEntity> = emptyList(),
    val shortSmallHistoryList: List<HistoryDataEntity> = emptyList(),
) : Serializable
