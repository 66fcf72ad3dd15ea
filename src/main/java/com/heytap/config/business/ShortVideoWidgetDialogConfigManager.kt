/*
 * Loads the short video widget dialog rules from the shortVideoWidgetDialog group: an on/off
 * switch, a count limit, a play time in seconds and a list of hour gaps. parseConfig runs on
 * creation, on data load and on every refresh, and overwrites fields only when the group exists.
 * playTimeMillis converts the stored seconds for callers.
 */
package com.heytap.config.business

import com.heytap.config.GroupConfigManager

/**
 * 短视频小部件弹窗配置管理类
 */
object ShortVideoWidgetDialogConfigManager : GroupConfigManager() {

            private const val KEY_SHORT_VIDEO_WIDGET_DIALOG = "shortVideoWidgetDialog"
            private const val KEY_DIALOG_SWITCH = "dialogSwitch"
            private const val KEY_LIMITED_COUNT = "limitedCount"
            private const val KEY_TIME_GAP = "timeGap"
            private const val KEY_PLAY_TIME = "playTime"

            // 默认值
            private const val DEFAULT_DIALOG_SWITCH = 0
            private const val DEFAULT_TIME_GAP_HOURS = 72
            private const val DEFAULT_LIMITED_COUNT = 5
            private const val DEFAULT_PLAY_TIME = 60L
            private const val MILLIS_PER_SECOND = 1000
            const val MILLIS_PER_HOUR = 3600 * 1000

            const val DIALOG_SWITCH_ON = 1

        // 时间间隔小时列表
        val timeGapHours: ArrayList<Int> by lazy { arrayListOf<Int>() }

        // 弹窗开关
        var dialogSwitch: Int = DEFAULT_DIALOG_SWITCH
            private set

        // 限制次数
        var limitedCount: Int = DEFAULT_LIMITED_COUNT
            private set

        // 播放时间
        private var playTime: Long = DEFAULT_PLAY_TIME

        /**
         * Multiplies seconds by 1000 as a Long, so the default of 60 gives 60000.
         */
        val playTimeMillis: Long
            get() = playTime * MILLIS_PER_SECOND

        fun parseConfig() {
            val config = getJSONGroupByKey(KEY_SHORT_VIDEO_WIDGET_DIALOG) ?: return
            dialogSwitch = getIntValueByKey(KEY_DIALOG_SWITCH, config, DEFAULT_DIALOG_SWITCH)
            limitedCount = getIntValueByKey(KEY_LIMITED_COUNT, config, DEFAULT_LIMITED_COUNT)
            playTime = getLongValueByKey(KEY_PLAY_TIME, config, DEFAULT_PLAY_TIME)

            try {
                // The list is replaced only when timeGap is present. If the conversion throws
                // after clear, the list stays empty and the stack trace is printed.
                if (config.containsKey(KEY_TIME_GAP)) {
                    timeGapHours.clear()
                    timeGapHours.addAll(config.getJsonArray(KEY_TIME_GAP)?.toJavaList(Int::class.java) ?: emptyList())

                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun onDataLoad() {
            parseConfig()
        }

        override fun initDefaultValue() {
            // Appends rather than replaces, so the 72-hour default stays in the list until a parse
            // that finds timeGap clears it.
            timeGapHours.add(DEFAULT_TIME_GAP_HOURS)
        }

        override fun onDataRefresh(changedKey: MutableList<String>?) {
            super.onDataRefresh(changedKey)
            // Reparses on every refresh, whatever keys changed.
            parseConfig()
        }

        init {
            parseConfig()
        }
}
