/*
 * Bundles a banner's SowingItem list, id and strategy id; only bannerId has a default.
 */
package com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean

import java.io.Serializable

data class SearchHomeBannerEntity(
    var sowingItemList: List<SowingItem>,
    var bannerId: String = "",
    var strategyId: Int
) : Serializable
