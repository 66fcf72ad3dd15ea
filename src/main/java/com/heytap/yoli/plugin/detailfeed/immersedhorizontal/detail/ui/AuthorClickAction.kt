/*
 * Click handler that passes the activity's current video info and source page info to
 * doAvatarInfoClick, and does nothing if either is null.
 */
package com.heytap.yoli.plugin.detailfeed.immersedhorizontal.detail.ui

import android.view.View
import com.heytap.yoli.plugin.detailfeed.immersedhorizontal.detail.utils.doAvatarInfoClick

internal class AuthorClickAction(private val activity: PlaybackDetailActivityN) :
    Function1<View, Unit> {
    override fun invoke(it: View) {
        activity.videoInfo?.let { entity ->
            activity.sourcePageInfo?.let { info ->
                doAvatarInfoClick(entity, info)
            }
        }
    }
}
