/*
 * Holds the behavior entry cards together with the list of preview items.
 */
package com.heytap.yoli.plugin.mine.entity

import com.heytap.yoli.commoninterface.minetab.viewmodel.bean.DynamicEntryInfo

data class MineBehaviorBean(
    var behaviorCards: List<DynamicEntryInfo>,
    var previewBeans: List<MinePreviewBean>
)
