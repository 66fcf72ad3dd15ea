package com.heytap.mid_kit.common.bean

import base.AppUsageStatsUtils

import com.heytap.video.unified.biz.entity.UnifiedMixAdEntity
import com.heytap.video.unified.biz.entity.UnifiedSowingBannerEntity
import com.heytap.yoli.commoninterface.minetab.viewmodel.bean.DynamicEntryInfo

import java.io.Serializable

/**
 *<pre class="prettyprint">
 * @Desc 我的页面的banner，实际上都是入口卡片
 *</pre>
 */
data class MyFreeEntranceBannerInfo(
    val dynamicEntryInfos: List<DynamicEntryInfo>,
    val sowingItems: UnifiedSowingBannerEntity? = null,
    val mixAd: List<UnifiedMixAdEntity>? = null
) : AppUsageStatsUtils(), Serializable
