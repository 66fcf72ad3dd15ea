/*
 * Bundles activity info, an optional VIP task list, a mutable list of recommendations, and a
 * purchase page link and image.
 */
package com.heytap.mid_kit.common.bean

import com.heytap.yoli.commoninterface.longvideo.bean.ActivityInfoBean

data class CybeBexFullScreenEntity(
    var activityInfo: ActivityInfoBean,
    var task: TaskListForVipEntity?,
    var contents: MutableList<TaskListRecommendationEntity>,
    var purchasePageLink: String,
    var purchasePageImg: String
)
