/*
 * Image ad bean that also acts as a feed item: it is keyed by adType, reports view type 0, and
 * puts its picture list in front of the base debug dump.
 */
package com.heytap.common.ad.bean

import app.feed4.FeedItem

// 图片广告类
open class YoliImageAdInfo : YoliHeytapAdInfo(), FeedItem {
    /**
     * 广告类型
     */
    var adType: String? = null
    var picUrls: List<MatInfo>? = null

    override fun getItemID(): String {
        // A null adType gives an empty item id.
        return adType ?: ""
    }

    override fun getTitle(): String? {
        // The qualified super call selects the YoliHeytapAdInfo title, which is copyWriter.
        return super<YoliHeytapAdInfo>.getTitle()
    }

    override fun toFullString(): String {
        val str = StringBuilder()
        var size: Int
        var i: Int
        var j: Int
        if (null != picUrls) {
            val picUrls = picUrls!!
            size = picUrls.size
            i = 0
            while (i < size) {
                j = i + 1
                str.append(picUrls[i].toString()).append(",")
                i = j
            }
        }
        return "picUrls=[$str], ${super.toFullString()}"
    }

    override fun getViewType() = 0
}
