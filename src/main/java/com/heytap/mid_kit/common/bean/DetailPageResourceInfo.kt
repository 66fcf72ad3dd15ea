/*
 * Holds ad info for a playback page's resource slots. The banner ad is stored privately and read
 * through listBigImageAdvert, which stays null until setListBigAdvert stores a non-null ad.
 */
package com.heytap.mid_kit.common.bean

import com.heytap.common.ad.bean.YoliHeytapAdInfo

import java.io.Serializable

/**
 *<pre class="prettyprint">
 * @Desc 播放页资源位信息实体
 *</pre>
 */
class DetailPageResourceInfo : Serializable {

    /**
     * 详情页宣发banner
     */
    val listBigImageAdvert: YoliHeytapAdInfo?
        get() = if (containsListAdvert()) bigImageAds else null

    private var bigImageAds: YoliHeytapAdInfo? = null

    var cardAds: YoliHeytapAdInfo? = null

    /**
     * True only while the stored banner ad is non-null; passing null to setListBigAdvert clears
     * it.
     */
    fun containsListAdvert(): Boolean {
        return bigImageAds != null
    }

    fun setListBigAdvert(bigImageAds: YoliHeytapAdInfo?) {
        this.bigImageAds = bigImageAds
    }
}
