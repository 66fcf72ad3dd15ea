/*
 * Helpers for opening the detail list page and for checking which style types it supports. The
 * jump either shows a toast when the device is offline or routes through ARouter, passing the
 * video, channel, source page and playback state as extras.
 */
package com.heytap.yoli.plugin.detailfeed.detaillist.utils

import android.app.Activity
import android.widget.Toast
import app.AppContextHolder
import com.alibaba.android.arouter.launcher.ARouter
import com.heytap.common.utils.NetworkObserver
import com.heytap.common.utils.toast.ToastEx
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.Channel
import com.heytap.yoli.component.constants.ComeFromType
import com.heytap.yoli.component.constants.StyleServerType
import com.heytap.yoli.component.stat.bean.SourcePageInfo

fun jumpToDetailList(
    from: Activity,
    sourcePageInfo: SourcePageInfo,
    channel: Channel,
    autoPlay: Boolean,
    videoInfo: UnifiedVideoArticleEntity,
    fromType: ComeFromType,
    playStage: Int,
    playPosition: Long,
    showCommentFragment: Boolean
) {
    // When offline, only a short toast is shown and no navigation happens.
    if (!NetworkObserver.NetworkCacheUtils.isNetworkConnected()) { //网络
        ToastEx.makeText(
            AppContextHolder.instance().application,
            2131889592,
            Toast.LENGTH_SHORT
        ).show()
    } else {
        val postcard = ARouter.getInstance().build("/detailList/detail")
        // Sets the flag on the caller's own entity before attaching it, so the caller's object
        // carries the flag too.
        videoInfo.needShowAdCard = true
        postcard.withSerializable("channel", channel)
        postcard.withSerializable("source_pageinfo", sourcePageInfo)
        postcard.withSerializable("video_info", videoInfo)
        postcard.withBoolean("isplaying", autoPlay)
        postcard.withInt("from", fromType.num)
        postcard.withInt("PlayStage", playStage)
        postcard.withLong("PlayPosition", playPosition)
        postcard.withBoolean("comment", showCommentFragment)
        // Passing a request code starts the page for a result, which is delivered back to the from
        // activity.
        postcard.navigation(from, 1000)
    }
}

 /**
  * Returns true only when space equals the VIDEO or AD_TRANSPARENT style type.
  */
 fun isSupportType(space: Int): Boolean {
     return if (StyleServerType.VIDEO.type == space || StyleServerType.AD_TRANSPARENT.type == space) {
         true
     } else {
         false
     }
 }
