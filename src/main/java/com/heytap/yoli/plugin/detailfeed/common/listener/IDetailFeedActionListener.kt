/*
 * Defines the callbacks that a detail feed item's controls raise. Each one receives the tapped
 * view, the item's content entity and its position in the feed. The more-button callback also gets
 * two dismiss listeners: one of the panel library's bottom-sheet type and one standard
 * DialogInterface listener. The full-screen callback receives the feed player view instead of a
 * plain View.
 */
package com.heytap.yoli.plugin.detailfeed.common.listener

import android.content.DialogInterface
import android.view.View
import com.garberex.appcompat.panel.COUIBottomSheetDialogFragment
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.yoli.plugin.detailfeed.widget.SmallVideoFeedsPlayerView

/**
 * Every method is abstract, so each implementer must handle all seven actions.
 */
interface IDetailFeedActionListener {

    // 头像点击
    fun onAvatarClick(view: View, item: DrareVanContentEntity, position: Int)

    // 关注
    fun onFollowClick(view: View, item: DrareVanContentEntity, position: Int)

    // 点赞
    fun onLikeClick(view: View, item: DrareVanContentEntity, position: Int, isLike: Boolean)

    // 收藏
    fun onCollectClick(view: View, item: DrareVanContentEntity, position: Int)

    // 更多
    fun onMoreClick(
        view: View,
        item: DrareVanContentEntity,
        position: Int,
        morePopOnDismissListener: COUIBottomSheetDialogFragment.OnDismissListener,
        moreDialogOnDismissListener: DialogInterface.OnDismissListener
    )

    // 名字
    fun onPublisherNameClick(view: View, item: DrareVanContentEntity, position: Int)

    // 全屏
    fun onFullScreenClick(view: SmallVideoFeedsPlayerView, item: DrareVanContentEntity, position: Int)
}
