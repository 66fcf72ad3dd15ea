/*
 * Click handler that sends every click on its view to the fragment's follow-or-cancel handling.
 */
package com.heytap.yoli.plugin.detailfeed.push.ui

import android.view.View

internal class FollowClickAction(private val fragment: MultiTypeCombinedDetailFeedFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.doFollowOrCancelClick()
    }
}
