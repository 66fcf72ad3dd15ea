/*
 * Keeps reward-video task state and daily display limits in SharedPreferences through SpManager.
 * Reward progress is stored per VIP type in one of two files as a (number, process, start time)
 * triple, with a separate received flag. The episode-task dialog and VIP task tip use the
 * day-of-year from Calendar. shouldShowEpisodeTask reads the counters that recordEpisodeTaskShown
 * increments, and shouldShowVipTaskTip compares today with the day saved by
 * recordVipTaskTipPushed, so each check relies on its record call after a showing.
 */
package com.heytap.longvideo.cybebex.utils

import app.common3.BuildFlags
import app.log4.YoliLog
import com.heytap.config.business.EpisodeDialogConfigManager
import com.heytap.yoli.component.sp.SpManager
import java.util.Calendar

object RewardVideoTaskStore {

    //激励视频任务sp
    private const val MONGO_REWARD_VIDEO_FILE_NAME = "sp_mongo_reward_video_filename"
    /**
     * Used for every vipType except exactly "mongo_video_vip".
     */
    private const val HEYTAP_REWARD_VIDEO_FILE_NAME = "sp_heytap_reward_video_filename"
    private const val KEY_REWARD_TASK_NUMBER = "reward_video_task_number"
    private const val KEY_REWARD_TASK_PROCESS = "reward_video_task_process"
    private const val KEY_REWARD_TASK_START_TIME = "reward_video_task_start_time"
    private const val KEY_REWARD_TASK_RECEIVE_STATUS = "reward_video_task_receive_status"

    //单集任务
    private const val TASK_FOR_EPISODE_FILE_NAME = "sp_task_for_episode_filename"
    private const val KEY_TASK_FOR_EPISODE_TOTAL_COUNT =
        "key_task_for_episode_total_count" //距离出现历史总共次数
    private const val KEY_TASK_FOR_EPISODE_TIME = "key_task_for_episode_time"//定位最新出现时间
    private const val KEY_AUTO_SHOW_TASK_FOR_EPISODE_COUNT =
        "key_auto_show_task_for_episode_count"//定位自动出现次数

    //VIP任务tip提醒
    private const val VIP_PERCEPTION_FILE_NAME = "sp_vipperception_filename"
    private const val KEY_VIP_TASK_TIP_PUSH_TIME = "key_vip_task_tip_push_time"

    /**
     * Zeroes the three progress values but leaves the received flag, so isRewardReceived is
     * unaffected by a reset.
     */
    fun resetRewardVideoTask(vipType: String) {
        val spFileName = getSpFileName(vipType)
        SpManager.putInt(spFileName, KEY_REWARD_TASK_NUMBER, 0)
        SpManager.putInt(spFileName, KEY_REWARD_TASK_PROCESS, 0)
        SpManager.putLong(spFileName, KEY_REWARD_TASK_START_TIME, 0)
    }

    /**
     * Triple order matches saveRewardMessage; every value reads 0 if nothing was saved.
     */
    fun getRewardMessage(vipType: String): Triple<Int, Int, Long> {
        val spFileName = getSpFileName(vipType)
        return Triple(
            SpManager.getInt(spFileName, KEY_REWARD_TASK_NUMBER, 0),
            SpManager.getInt(spFileName, KEY_REWARD_TASK_PROCESS, 0),
            SpManager.getLong(spFileName, KEY_REWARD_TASK_START_TIME, 0)
        )
    }

    /**
     * Defaults to false until setRewardReceived writes the flag.
     */
    fun isRewardReceived(vipType: String): Boolean {
        return SpManager.getBoolean(
            getSpFileName(vipType),
            KEY_REWARD_TASK_RECEIVE_STATUS,
            false
        )
    }


    /*
     *是否能显示单集任务弹窗
     **/
    fun shouldShowEpisodeTask(): Boolean {
        val totalFrequencyOfFreeEpisode =
            EpisodeDialogConfigManager.getInstance().totalFrequencyOfFreeEpisode
        val serviceConfigCount = EpisodeDialogConfigManager.getInstance().frequencyOfFreeEpisode

        if (BuildFlags.IS_DEBUG) {
            YoliLog.debug("CybeBexUtils", "serviceConfigCount = $serviceConfigCount")
        }

        // If either configured frequency is zero or negative, no counters are read and the method
        // falls through to false.
        if (totalFrequencyOfFreeEpisode > 0 && serviceConfigCount > 0) {
            val alreadyShowTotalCount = SpManager.getInt(
                TASK_FOR_EPISODE_FILE_NAME,
                KEY_TASK_FOR_EPISODE_TOTAL_COUNT,
                0
            )

            if (BuildFlags.IS_DEBUG) {
                YoliLog.debug(
                    "CybeBexUtils",
                    "totalFrequencyOfFreeEpisode = $totalFrequencyOfFreeEpisode, alreadyShowTotalCount = $alreadyShowTotalCount"
                )
            }

            // Lifetime cap: with a total frequency of 5 and 5 recorded showings, the result is
            // false regardless of the day.
            return if ((alreadyShowTotalCount >= totalFrequencyOfFreeEpisode)) {
                YoliLog.info(
                    "CybeBexUtils",
                    "alreadyShowTotalCount >= totalFrequencyOfFreeEpisode"
                )
                false
            } else {
                //上一次出现时间
                val lastDay = SpManager.getInt(TASK_FOR_EPISODE_FILE_NAME, KEY_TASK_FOR_EPISODE_TIME, -1)
                //当前时间
                val today = Calendar.getInstance()[Calendar.DAY_OF_YEAR]
                //本天自动弹窗次数
                val autoShowCount =
                    SpManager.getInt(TASK_FOR_EPISODE_FILE_NAME, KEY_AUTO_SHOW_TASK_FOR_EPISODE_COUNT, 0)

                if (BuildFlags.IS_DEBUG) {
                    YoliLog.debug(
                        "CybeBexUtils",
                        "lastDay = $lastDay, today = $today, autoShowCount = $autoShowCount"
                    )
                }
                // Same day: allowed while today's count is below the config, so with a config of 2
                // the third check after two showings returns false.
                if ((lastDay == today)) {
                    autoShowCount < serviceConfigCount
                } else {
                    //不是同一天，重置计数
                    SpManager.putInt(TASK_FOR_EPISODE_FILE_NAME, KEY_AUTO_SHOW_TASK_FOR_EPISODE_COUNT, 0)
                    true
                }
            }
        }
        return false
    }

    /**
     * Debug builds always return true; otherwise the tip is allowed once per day-of-year, and a
     * never-written -1 day always allows it.
     */
    fun shouldShowVipTaskTip(): Boolean {
        val pushDay = SpManager.getInt(VIP_PERCEPTION_FILE_NAME, KEY_VIP_TASK_TIP_PUSH_TIME, -1)
        val currentDay = Calendar.getInstance()[Calendar.DAY_OF_YEAR]
        return if (BuildFlags.IS_DEBUG) {
            true
        } else {
            pushDay != currentDay
        }
    }

    // 存储激励视频任务信息
    fun saveRewardMessage(vipType: String, rewardMessage: Triple<Int, Int, Long>) {
        val spFileName = getSpFileName(vipType)
        SpManager.putInt(spFileName, KEY_REWARD_TASK_NUMBER, rewardMessage.first)
        SpManager.putInt(spFileName, KEY_REWARD_TASK_PROCESS, rewardMessage.second)
        SpManager.putLong(spFileName, KEY_REWARD_TASK_START_TIME, rewardMessage.third)
    }

    /**
     * The only writer of the received flag; resetRewardVideoTask leaves it alone.
     */
    fun setRewardReceived(vipType: String, received: Boolean) {
        SpManager.putBoolean(getSpFileName(vipType), KEY_REWARD_TASK_RECEIVE_STATUS, received)
    }

    /**
     * Stamps today and increments both the daily and the lifetime counters, each by reading the
     * stored value and writing it back plus one.
     */
    fun recordEpisodeTaskShown() {
        SpManager.putInt(
            TASK_FOR_EPISODE_FILE_NAME,
            KEY_TASK_FOR_EPISODE_TIME, Calendar.getInstance()[Calendar.DAY_OF_YEAR]
        )

        SpManager.putInt(
            TASK_FOR_EPISODE_FILE_NAME,
            KEY_AUTO_SHOW_TASK_FOR_EPISODE_COUNT,
            SpManager.getInt(TASK_FOR_EPISODE_FILE_NAME, KEY_AUTO_SHOW_TASK_FOR_EPISODE_COUNT, 0) + 1
        )

        SpManager.putInt(
            TASK_FOR_EPISODE_FILE_NAME,
            KEY_TASK_FOR_EPISODE_TOTAL_COUNT,
            SpManager.getInt(TASK_FOR_EPISODE_FILE_NAME, KEY_TASK_FOR_EPISODE_TOTAL_COUNT, 0) + 1
        )
    }

    /**
     * Records today so that shouldShowVipTaskTip returns false for the rest of the day in
     * non-debug builds.
     */
    fun recordVipTaskTipPushed() {
        SpManager.putInt(
            VIP_PERCEPTION_FILE_NAME,
            KEY_VIP_TASK_TIP_PUSH_TIME,
            Calendar.getInstance()[Calendar.DAY_OF_YEAR]
        )
    }

    private fun getSpFileName(vipType: String): String {
        return if (vipType == "mongo_video_vip") {
            MONGO_REWARD_VIDEO_FILE_NAME
        } else {
            HEYTAP_REWARD_VIDEO_FILE_NAME
        }
    }

}
