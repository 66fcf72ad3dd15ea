/*
 * Collects the inputs for a video show log through chained setters and turns them into an
 * immutable VideoShowParameter in build(). When no fromId was set, build() derives one from
 * comeFromType, outFromId and fromInfo through VideoLogShowHelper, and may take fromGid from a
 * numeric Playable id. category then falls back to fromId. build() gives null unless both fromId
 * and info end up non-null.
 */
package com.heytap.mid_kit.common.video_log.common

import app.log4.YoliLog
import com.heytap.common.utils.StringUtils
import com.heytap.mid_kit.common.video_log.VideoLogShowHelper
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.Channel
import player.api.Playable

/**
 * 视频展示上报参数
 */
data class VideoShowParameter(
    val info: Any,
    val fromId: String,
    val category: String,
    val fromGid: Long,
    val fromVid: String?
) {

    class Builder {
        companion object {
            private const val TAG = "VideoShowBuilder"
            /**
             * Marker left in fromGid when no numeric source id is known; build() passes it on
             * unchanged.
             */
            private const val INVALID_GID = -1L
        }

        var info: Any? = null

        var comeFromType: Any? = null

        var fromId: String? = null

        var category: String? = null

        var fromVid: String? = null

        var fromInfo: Playable? = null

        var outFromId: String? = null

        /**
         * Set directly through fromGid(), or filled from fromInfo by build() only when fromId had
         * to be generated.
         */
        var fromGid = INVALID_GID

        var channel: Channel? = null

        fun info(info: Any?): Builder {
            this.info = info
            return this
        }

        fun comeFromType(comeFromType: Any?): Builder {
            this.comeFromType = comeFromType
            return this
        }

        fun fromId(fromId: String?): Builder {
            this.fromId = fromId
            return this
        }

        fun category(category: String?): Builder {
            this.category = category
            return this
        }

        fun fromVid(fromVid: String?): Builder {
            this.fromVid = fromVid
            return this
        }

        fun fromInfo(fromInfo: Playable?): Builder {
            this.fromInfo = fromInfo
            return this
        }

        fun fromGid(fromGid: Long): Builder {
            this.fromGid = fromGid
            return this
        }

        fun channel(channel: Channel?): Builder {
            this.channel = channel
            return this
        }

        fun outFromId(outFromId: String?): Builder {
            this.outFromId = outFromId
            return this
        }

        /**
         * Returns null when info is null, or when fromId is still null after generateFromId;
         * otherwise fromId and category are both non-null here, so the !! below hold.
         */
        fun build(): VideoShowParameter? {
            if (fromId == null) {
                fromId = VideoLogShowHelper.generateFromId(
                    comeFromType ,
                    outFromId,
                    fromInfo
                )
                // fromGid is only replaced on this path, so an explicit fromId keeps whatever
                // fromGid was set; e.g. a Playable id of "123" gives fromGid 123, while "abc"
                // leaves -1.
                fromInfo?.let {
                    if (StringUtils.isNumStr(it.id)) {
                        fromGid = it.id.toLong()
                    }
                }
            }
            // category falls back to fromId
            if (category == null) {
                category = fromId
            }
            fromId?.let {
                info?.let {
                    // Only a DrareVanContentEntity info is logged, since its title and id are
                    // read for the log.
                    if (it is DrareVanContentEntity) {
                        YoliLog.debug(
                            TAG,
                            "VideoShowParameter, title: %s, docId: %s, fromId: %s, " +
                                    "category: %s, fromGid: %s, fromVid: %s",
                            (it as DrareVanContentEntity).title,
                            (it as DrareVanContentEntity).id,
                            fromId, category, fromGid, fromVid
                        )
                    }
                    // Inside info?.let, it is info itself, so the same object becomes the info
                    // field.
                    return VideoShowParameter(
                        it, fromId!!, category!!, fromGid, fromVid
                    )
                }
            }
            return null
        }
    }
}
