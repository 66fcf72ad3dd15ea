/*
 * Share click handler. When comeFrom is known, it reports a "share_button" click, even if there is
 * no bottom fragment, and then shares only if the bottom fragment exists. Without comeFrom,
 * nothing happens.
 */
package com.heytap.yoli.plugin.detailfeed.push.ui

import android.view.View
import com.heytap.yoli.plugin.detailfeed.immersedhorizontal.detail.utils.doShareClick

internal class ShareClickAction(private val fragment: MultiTypeCombinedDetailFeedFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.viewModel.comeFrom?.let { comeFrom ->
            fragment.viewModel.staticHelper.reportClick("share_button")
            fragment.combinedDetailBottomFragment?.let {
                doShareClick(comeFrom, fragment.viewModel.sourcePageInfo, fragment.viewModel.videoInfo, it)
            }
        }
    }
}
