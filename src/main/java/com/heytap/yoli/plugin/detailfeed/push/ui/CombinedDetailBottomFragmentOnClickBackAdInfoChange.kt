/*
 * Shows a click-back ad in the bottom fragment and marks the page loaded; it suspends once between
 * showing the ad and styling it.
 */
package com.heytap.yoli.plugin.detailfeed.push.ui

import com.heytap.video.unified.biz.entity.UnifiedAdTransparentEntity
import com.heytap.yoli.component.view.PageStatus
import com.heytap.yoli.plugin.detailfeed.push.viewlmodel.CombinedDetailBottomViewModel
import kotlinx.coroutines.delay

internal suspend fun CombinedDetailBottomFragment.showClickBackAdInfo(info: UnifiedAdTransparentEntity?) {
    // A null info returns before any view model or view state changes.
    if (info == null) {
        return
    }
    viewModel.setContainsBigAdStatue(CombinedDetailBottomViewModel.ContentType.CLICK_BACK_AD)
    val adLayoutHolder = showClickBackAd(info)
    // If the coroutine is cancelled during this 100 ms wait, neither the overlay nor the SUCCESS
    // status is applied.
    delay(100L)
    adLayoutHolder?.adView?.apply {
        setNightModeOverlay(1)
    }
    // The page status is set to SUCCESS even when showClickBackAd returns no holder.
    viewModel.updatePageStatus(PageStatus.SUCCESS)
}
