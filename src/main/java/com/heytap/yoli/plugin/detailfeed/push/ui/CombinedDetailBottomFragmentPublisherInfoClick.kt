/*
 * Forwards any click, whatever the view, to the view model's onPublisherInfoClicked.
 */
package com.heytap.yoli.plugin.detailfeed.push.ui

import android.view.View

internal class CombinedDetailBottomFragmentPublisherInfoClick(private val fragment: CombinedDetailBottomFragment) :
    Function1<View, Unit> {

    override fun invoke(view: View) {
        fragment.viewModel.onPublisherInfoClicked()
    }
}
