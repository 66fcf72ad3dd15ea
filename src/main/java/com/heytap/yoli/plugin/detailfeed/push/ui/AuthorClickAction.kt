/*
 * Click handler that passes the view model's video info and source page info to doAvatarInfoClick;
 * if either is null, the click is ignored.
 */
package com.heytap.yoli.plugin.detailfeed.push.ui

import android.view.View
import com.heytap.yoli.plugin.detailfeed.immersedhorizontal.detail.utils.doAvatarInfoClick

internal class AuthorClickAction(private val fragment: MultiTypeCombinedDetailFeedFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.viewModel.videoInfo?.let { info ->
            fragment.viewModel.sourcePageInfo?.let {
                doAvatarInfoClick(info, it)
            }
        }
    }
}
