/*
 * Adapts a click listener so that any view click calls the fragment's onFollowClicked, ignoring
 * the clicked view.
 */
package com.heytap.yoli.plugin.detailfeed.push.ui

import android.view.View

internal class CombinedDetailBottomFragmentFollowClick(private val fragment: CombinedDetailBottomFragment) :
    Function1<View, Unit> {

    override fun invoke(view: View) {
        fragment.onFollowClicked()
    }
}
