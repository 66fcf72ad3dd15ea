/*
 * Back-press callback for the detail page. It can replace leaving the page with one prompt, tried
 * in order: the promotion install prompt, the add-shortcut flow, then the retention dialog. When
 * no prompt applies, it calls fragment.onBackPress().
 */
package com.heytap.yoli.tellaTo.fragment

import androidx.activity.OnBackPressedCallback
import com.heytap.video.unified.biz.entity.UnifiedTellaToDetailEntity
import com.heytap.yoli.commoninterface.shortvideo.utils.getPageId
import com.heytap.yoli.tellaTo.utils.ShortcutHelper

internal class BackPressHandler(private val fragment: TellaToDetailFragment) :
    OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        // 置为不可用,避免再次调入这个方法.
        isEnabled = false
        with(fragment) {
            val pageView = requirePlayPageView()
            val isDetailEntity = pageView.currentFocusVideoInfo is UnifiedTellaToDetailEntity

            // Prompts are considered only while the page is visible and the focused item is a
            // detail entity.
            if (isPageVisible() && isDetailEntity) {
                if (shouldShowPromotionOnDetail()) {
                    // Returns even when currentDrama is null, so no later prompt is tried once
                    // shouldShowPromotionOnDetail() is true.
                    viewModel.currentDrama?.apply {
                        autoInstallManager.showAutoInstall(
                            activity,
                            requireView(),
                            itemContext.getPageId(),
                            this,
                            currentEpisode
                        )
                    }
                    return
                }
                // The shortcut prompt is considered only after the episode has changed.
                if (isEpisodeChanged) {
                    if (ShortcutHelper.shouldAddShortcut(viewModel.currentDrama, 1)) {
                        startAddShortcutDefault(1)
                        return
                    }
                }

                retentionManager?.apply {
                    if (canShow()) {
                        retentionManager?.show(
                            layoutInflater,
                            viewModel.currentDrama,
                            getPlayPageViewOrNull()?.currentFocusPosition ?: -1
                        )
                        return
                    }
                }
            }
        }

        // Because isEnabled stays false after any prompt, the next back press skips this handler.
        fragment.onBackPress()
    }
}
