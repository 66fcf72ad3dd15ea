/*
 * Builds a long-video detail deeplink. generateParams collects query values from the entity's
 * LongVideoBean, getVideoId chooses which id becomes videoEid, and getFilmDeeplink appends every
 * pair in insertion order to the fixed base URI.
 */
package com.heytap.mid_kit.common.utils

import android.net.Uri
import com.heytap.video.unified.biz.entity.UnifiedLongVideoEntity
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.LongVideoBean

object FilmDeeplinkHelper {
    private const val LONG_VIDEO_DETAIL = "yoli://yoli.com/yoli/longvideo/videodetail"
    private const val TAG = "FilmDeeplinkHelper"
    const val CLICK_FILM_DEFAULT = 0
    const val CLICK_FILM_BOTTOM = 1
    const val CLICK_FILM_BUTTON = 2
    const val JUMP_TYPE_FILM = 1
    const val JUMP_TYPE_PASSAGE = 2

    private fun generateParams(bean: LongVideoBean, jumpType: Int, clickType: Int): Map<String?, String?> {
        val shcemeParams = LinkedHashMap<String?, String?>().apply {
            put("linkValue", bean.sid)
            put("openFrom", "shortVideoList")
            put("datawarning", "1")
        }

        var watchType: Int? = null
        var videoEid: String? = null
        // Only the two jump constants set watchType and videoEid; for any other jumpType both stay
        // null before toString().
        when (jumpType) {
            JUMP_TYPE_FILM -> {
                videoEid = getVideoId(bean, JUMP_TYPE_FILM, clickType)
                watchType = 0
            }
            JUMP_TYPE_PASSAGE -> {
                videoEid = getVideoId(bean, JUMP_TYPE_PASSAGE, clickType)
                watchType = 2
            }
        }

        shcemeParams["watchType"] = watchType.toString()
        shcemeParams["videoEid"] = videoEid.toString() //视频Eid
        shcemeParams["playSource"] = bean.videos.source
        return shcemeParams
    }

    private fun getVideoId(bean: LongVideoBean, jumpType: Int, clickType: Int): String? {
        return when (jumpType) {
            JUMP_TYPE_FILM -> when (clickType) {
                // Film jumps use carryEId for button or bottom clicks and eid for the default or
                // any other click. Passage jumps ignore clickType and use videos.vid.
                CLICK_FILM_BUTTON, CLICK_FILM_BOTTOM -> bean.carryEId
                else -> bean.eid
            }
            JUMP_TYPE_PASSAGE -> bean.videos.vid
            else -> null
        }
    }

    fun getFilmDeeplink(info: UnifiedLongVideoEntity, jumpType: Int, clickType: Int): String {
        val map = generateParams(info.longVideo, jumpType, clickType)
        val uriBuilder = Uri.parse(LONG_VIDEO_DETAIL).buildUpon()
        // The LinkedHashMap keeps the order linkValue, openFrom, datawarning, watchType, videoEid,
        // playSource, and appendQueryParameter encodes each key and value.
        for ((key, value) in map) {
            uriBuilder.appendQueryParameter(key, value)
        }

        return uriBuilder.toString()
    }
}
