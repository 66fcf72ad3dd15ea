/*
 * Holds two banner video settings from the bannerVideoContent group: whether to play the whole
 * video, and a play time. parseConfig copies them into fields when the object is created, on data
 * load, on default init and on any refresh that lists that group key.
 */
package com.heytap.config.business

import app.log4.YoliLog
import com.heytap.config.GroupConfigManager

object BannerVideoPlayConfigManager : GroupConfigManager() {
        private const val TAG = "BannerVideoPlayConfigManager"

        private const val KEY_BANNER_VIDEO_CONTENT = "bannerVideoContent"
        private const val KEY_PLAY_FULL_VIDEO = "playFullVideo"
        private const val KEY_PLAY_TIME = "playTime"

        /** 默认值是否播放完整视频 */
        private const val DEFAULT_PLAY_FULL_VIDEO = 1
        /** 默认播放时长: 默认为0-播放完整集数 */
        private const val DEFAULT_PLAY_TIME = 0

    /** 是否本地播放视频完整内容 */
    private var playFullVideo: Int = DEFAULT_PLAY_FULL_VIDEO
    /**
     * True only when the stored value is exactly 1, which is the default. A value of 0 or 2 both
     * mean the full video is not played.
     */
    val isPlayFullVideo: Boolean
        get() = 1 == playFullVideo

    /** 播放时长不为0表示按当前时长播放，为0表示播完完整视频*/
    var playTime: Int = DEFAULT_PLAY_TIME
        private set

        override fun onDataLoad() {
            parseConfig()
        }

        override fun onDataRefresh(changedKey: MutableList<String>?) {
            if (changedKey?.contains(KEY_BANNER_VIDEO_CONTENT) == true) {
                parseConfig()
            }
        }

        fun parseConfig() {
            // A missing group returns here, so the earlier values stay in place; on the first run
            // those are the defaults.
            val config = getJSONGroupByKey(KEY_BANNER_VIDEO_CONTENT)?: return
            playFullVideo = getIntValueByKey(KEY_PLAY_FULL_VIDEO, config, DEFAULT_PLAY_FULL_VIDEO)
            playTime = getIntValueByKey(KEY_PLAY_TIME, config, DEFAULT_PLAY_TIME)
            YoliLog.debug(TAG, "banner playFullVideo $playFullVideo , playTime ${playTime}")
        }

        override fun initDefaultValue() {
            parseConfig()
        }


        init {
            parseConfig()
        }
    }
