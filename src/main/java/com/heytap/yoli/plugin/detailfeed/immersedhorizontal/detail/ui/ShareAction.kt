/*
 * Click handler that passes the come-from value, source page info, video info and the activity's
 * bottom fragment to doShareClick. It does nothing if that fragment is null.
 */
package com.heytap.yoli.plugin.detailfeed.immersedhorizontal.detail.ui

import android.view.View
import com.heytap.yoli.plugin.detailfeed.immersedhorizontal.detail.utils.doShareClick

class ShareAction(private val activity: PlaybackDetailActivityN) : Function1<View, Unit> {
    override fun invoke(it: View) {
        activity.playBackDetailBottomFragment?.let { fragment ->
            doShareClick(
                activity.comeFrom,
                activity.sourcePageInfo,
                activity.videoInfo,
                fragment
            )
        }
    }
}
