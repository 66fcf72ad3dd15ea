/*
 * Click handler that reads the activity's source page info and its video info converted with
 * asVideoArticle. It hands both to doFollowOrCancelClick, together with the activity, its follow
 * view model and the binding's player view.
 */
package com.heytap.yoli.plugin.detailfeed.immersedhorizontal.detail.ui

import android.view.View
import com.heytap.video.unified.biz.utils.asVideoArticle
import com.heytap.yoli.plugin.detailfeed.databinding.YoliVideodetailfeedImmersedhorizontalActivityPlaybackDetailBinding
import com.heytap.yoli.plugin.detailfeed.immersedhorizontal.detail.utils.doFollowOrCancelClick

internal class FollowAction(private val activity: PlaybackDetailActivityN, private val binding: YoliVideodetailfeedImmersedhorizontalActivityPlaybackDetailBinding) :
    Function1<View, Unit> {
    override fun invoke(it: View) {
        val info = activity.sourcePageInfo
        val entity = activity.videoInfo.asVideoArticle()
        // If the conversion gives null or no source page info is set, the click is ignored.
        if (entity != null && info != null) {
            doFollowOrCancelClick(
                entity,
                info,
                activity,
                activity.mFollowViewModel,
                binding.playbackDetailExoplayerview
            )
        }
    }
}
