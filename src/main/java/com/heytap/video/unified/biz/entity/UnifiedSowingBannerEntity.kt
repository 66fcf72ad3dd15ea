/*
 * Wraps a SowingInfoBean as a carousel entity whose report module type and category are both
 * "Carousel". Items are read live from sowingInfo.
 */
package com.heytap.video.unified.biz.entity

import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.SowingInfoBean
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.SowingItem
import com.heytap.yoli.component.constants.StyleServerType

class UnifiedSowingBannerEntity(
    var sowingInfo: SowingInfoBean,
    fromId: String = "video",
    i: Int = StyleServerType.SOWING_BANNER.type
) : DrareVanContentEntity(fromId, i) {

    /**
     * Renames the JVM accessors to titleValue so they don't clash with the getTitle() override
     * below.
     */
    @get:JvmName("titleValue") @set:JvmName("titleValue")
    var title: String? = null

    override fun getTitle(): String? = title

    /**
     * Read once at construction: if sowingInfo is later replaced, articleId keeps the old first
     * sowingId, or "unknown" for an empty list.
     */
    override var articleId: String = getSowingItems().firstOrNull()?.sowingId ?: "unknown"

    init {
        reportInfo.moduleType = "Carousel"
        reportInfo.category = "Carousel"
    }

    fun getSowingItems(): List<SowingItem> {
        return sowingInfo.sowingItemList
    }

    /**
     * The JVM getter name avoids clashing with getSowingItems().
     */
    @get:JvmName("sowingItemsValue")
    val sowingItems: List<SowingItem> get() = getSowingItems()
}
