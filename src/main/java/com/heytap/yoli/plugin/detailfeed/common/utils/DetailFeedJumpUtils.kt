/*
 * Opens the detail feed screen after checking the network. The video list is put in the shared
 * DetailFeedVideoListManager, and every other argument goes into extras on an ARouter route. The
 * target is started for a result from the calling activity. With no connection it only shows a
 * toast and returns.
 */
package com.heytap.yoli.plugin.detailfeed.common.utils

import android.app.Activity
import android.widget.Toast

import com.alibaba.android.arouter.launcher.ARouter
import com.heytap.common.utils.NetworkObserver
import com.heytap.common.utils.toast.ToastEx
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.UnifiedLongVideoEntity
import com.heytap.yoli.commoninterface.detailfeed.provide.connector.ListBusinessMode
import com.heytap.yoli.commoninterface.detailfeed.provide.connector.OperatingMode
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.Channel
import com.heytap.yoli.component.constants.ComeFromType
import com.heytap.yoli.component.stat.bean.SourcePageInfo
import com.heytap.yoli.plugin.detailfeed.R
import com.heytap.yoli.plugin.detailfeed.feed.viewmodel.DetailFeedVideoListManager

import app.AppContextHolder

import java.util.ArrayList
import java.util.HashMap

fun jumpToDetailFeed(from: Activity,channel: Channel,
                     rootVideoInfo: DrareVanContentEntity,
                     videoList: ArrayList<out DrareVanContentEntity?>?,
                     userProfileMap: HashMap<String, String>?,
                     playStage: Int,
                     playPosition: Long,
                     playModeWhenBack: Int,
                     operatingMode: OperatingMode,
                     listBusinessMode: ListBusinessMode,
                     comment: Boolean,
                     showVideoInfoDialog: Boolean,
                     type: ComeFromType,
                     sourcePageInfo: SourcePageInfo,
                     detailFeedScene: String,
                     feedRequestExtra: HashMap<String, String>?,) {
    // Offline: show the network error toast and return before any shared state is changed or
    // navigation begins.
    if (!NetworkObserver.NetworkCacheUtils.isNetworkConnected()) {
        ToastEx.makeText(AppContextHolder.getInstance().getContext(), R.string.network_error_toast, Toast.LENGTH_SHORT).show()
        return
    }
    // The list goes through the static manager, not the extras. The unchecked cast does not remove
    // null elements, and null clears the manager's list.
    @Suppress("UNCHECKED_CAST")
    DetailFeedVideoListManager.videoList = videoList as ArrayList<DrareVanContentEntity>?

    val extras = ARouter.getInstance()
        .build("/detail_feed_video_yoli/mix_video")


    // Extras whose keys match are overwritten by later puts. This includes flattened
    // feedRequestExtra entries added below.
    extras.withSerializable("channel", channel)
    extras.withSerializable("root_video", rootVideoInfo)
    extras.withInt("come_from", type.num)
    extras.withInt("PlayStage", playStage)
    extras.withInt("playModeWhenBack", playModeWhenBack)
    extras.withSerializable("data_operating_mode", operatingMode)
    extras.withSerializable("list_data_mode", listBusinessMode)
    extras.withLong("PlayPosition", playPosition)
    extras.withSerializable("source_pageinfo", sourcePageInfo)
    extras.withBoolean("comment", comment)
    extras.withBoolean("show_video_info_dialog", showVideoInfoDialog)
    extras.withString("scene", detailFeedScene)
    extras.withSerializable("feed_request_extra", feedRequestExtra)
    // Only when the scene is "1" and the root is a UnifiedLongVideoEntity: adds the long video's
    // sid and id plus two fixed source strings.
    if (detailFeedScene == "1" && rootVideoInfo is UnifiedLongVideoEntity) {
        extras.withString("sid", rootVideoInfo.longVideo.sid)
        extras.withString("vid", rootVideoInfo.longVideo.id)
        extras.withString("channelSource", "youli")
        extras.withString("fromId", "youli_highlights")
    }
    userProfileMap?.let {
        extras.withSerializable("user_profile_map", userProfileMap)
    }
    // Each request extra is also added as a separate string extra, besides the whole map under
    // "feed_request_extra" above.
    feedRequestExtra?.let {
        feedRequestExtra.forEach {
            extras.withString(it.key, it.value)
        }
    }
    // Request code 1000 sends the screen's result back to the activity passed as from.
    extras.navigation(from, 1000)
}
