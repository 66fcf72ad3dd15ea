/*
 * Holds one VIP entrance record for local history, resolving its link with a fallback and checking
 * its membership type; equality and hashing are hand-written over all six fields.
 */
package com.heytap.video.pb.pojo.history

import java.io.Serializable

/**
 * VipEntrance  本地的实体类，不要用于页面UI层。
 */
data class VipEntranceHistoryBean(
    val id: String?,
    val entranceCopywriting: String?,
    val linkType: Int?,
    val linkValue: String?, //没有时取defaultLink
    val defaultLink: String?,
    val vipType: String?
) : Serializable {

    /**
     * Falls back to defaultLink when linkValue is null or empty; both may still be null.
     */
    val validLink: String?
        get() = if (linkValue.isNullOrEmpty()) defaultLink else linkValue

    fun isMgVip(): Boolean {
        return vipType == "mongo_video_vip"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes means a subclass instance never equals this one.
        if (javaClass != other?.javaClass) return false

        other as VipEntranceHistoryBean

        if (id != other.id) return false
        if (entranceCopywriting != other.entranceCopywriting) return false
        if (linkType != other.linkType) return false
        if (linkValue != other.linkValue) return false
        if (defaultLink != other.defaultLink) return false
        if (vipType != other.vipType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (entranceCopywriting?.hashCode() ?: 0)
        // linkType is an Int, so it is added directly, with null counted as 0.
        result = 31 * result + (linkType ?: 0)
        result = 31 * result + (linkValue?.hashCode() ?: 0)
        result = 31 * result + (defaultLink?.hashCode() ?: 0)
        result = 31 * result + (vipType?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The text omits id, so records differing only in id print alike.
        return "VipEntrance(entranceCopywriting=$entranceCopywriting, linkType=$linkType, linkValue=$linkValue, defaultLink=$defaultLink, vipType=$vipType)"
    }
}
