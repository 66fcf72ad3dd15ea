/*
 * Holds the popup input. A resolution list passed to the constructor is sorted in place, highest
 * definition first.
 */
package com.heytap.longvideo.detail.castscreen.widget.popup

import com.heytap.browser.player.common.model.PlayerDefinitionEntity

data class PopupItemData(
    var isShowTips: Boolean = false,
    var resolutionList: MutableList<PlayerDefinitionEntity>? = null,
    var currentLegibility: Int = 0
) {
    init {
        resolutionList?.sortByDescending {
            it.definition
        }
    }
}
