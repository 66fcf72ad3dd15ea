/*
 * Holds one ad's identifiers, ranking value, red packet data and mode as a Serializable value. The
 * body properties are outside the data-class constructor, so equals, hashCode and copy ignore
 * them.
 */
package com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean

import androidx.room.Ignore
import com.heytap.common.ad.bean.RedPacketInfo
import com.ixtavio.feed.api.ad.UniqueAd
import java.io.Serializable

data class TransparentAdInfo(
    val adId: String,
    val adPosId: String = "",
    val pos: Int,
    val ecpm: Int,
    val moduleId: String,
    val redPacketInfo: RedPacketInfo,
    var adReqId: String? = null,
    val adMode: Int
) : Serializable {


    /**
     * The live ad object is skipped by Java serialization and ignored by Room.
     */
    @Ignore
    @Transient
    var uniqueAd: UniqueAd? = null

    var adUid: String = ""

    /**
     * For example, adMode 1 gives "contentAd"; any mode other than 0 or 1 gives no label.
     */
    val adModeValue: String
        get() = when(adMode){
            0 -> "hardAd"
            1 -> "contentAd"
            else -> ""
        }
}
