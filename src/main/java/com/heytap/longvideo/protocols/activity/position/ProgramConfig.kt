/*
 * Describes a program placement rule: either one album sid, or comma-separated source,
 * content-type and pay-status values. programMatchType picks which applies. The list properties
 * re-split their string on every read.
 */
package com.heytap.longvideo.protocols.activity.position

import java.io.Serializable

/**
 * 视频config
 */
open class ProgramConfig : Serializable {
    var sid: String? = null

    /**
     * 视频源：有空就不匹配
     */
    var source: String? = null

    /**
     * 会员类型：有空就不匹配
     */
    var contentType: String? = null

    /**
     * 收费类型：有空就不匹配
     */
    var payStatus: String? = null



    /**
     *  dialog匹配类型 0：专辑详情页任意资源位匹配  1： 专辑详情页指定资源位匹配   2： 根据条件匹配指定的资源位置
     */
    var programMatchType: Int? = 1

    val payStatusList: List<String>?
        get() = splitCommaList( payStatus)

    val contentTypeList: List<String>?
        get() = splitCommaList(contentType)

    val sourceList: List<String>?
        get() = splitCommaList(source)

    companion object {
        // Null or empty input gives null, and text without a comma becomes a one-item list.
        // Otherwise one leading and one trailing comma are dropped before splitting, so ",a,b,"
        // gives [a, b] and "," gives null.
        fun splitCommaList(s: String?): List<String>? {
            if (s.isNullOrEmpty()) return null

            return if (s.contains(",")) {
                val sourceNoTrailComma = s.removePrefix(",").removeSuffix(",")
                if (sourceNoTrailComma.isNotEmpty()) {
                    sourceNoTrailComma.split(",")
                } else {
                    null
                }
            } else {
                mutableListOf(s)
            }
        }
    }

}
