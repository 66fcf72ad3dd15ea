/*
 * Receives the user's actions on one feed item: opening the action dialog and tapping the player,
 * avatar, follow button or publisher name. Every callback gets the video entity and its list
 * position. showActionDialog also takes a dismiss listener so the caller learns when the dialog
 * closes.
 */
package app.detail.action

import android.content.DialogInterface
import android.view.View
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.yoli.tellaTo.detailfeed.widget.SmallVideoFeedsPlayerView

interface FeedsItemActionListener {
    fun showActionDialog(
        anchorView: View,
        videoEntity: DrareVanContentEntity,
        position: Int,
        dismissListener: DialogInterface.OnDismissListener
    )

    fun onPlayerClick(playerView: SmallVideoFeedsPlayerView, videoEntity: DrareVanContentEntity, position: Int)
    fun onAvatarClick(anchorView: View, videoEntity: DrareVanContentEntity, position: Int)
    fun onFollowClick(anchorView: View, videoEntity: DrareVanContentEntity, position: Int)
    fun onPublisherNameClick(anchorView: View, videoEntity: DrareVanContentEntity, position: Int)
}
