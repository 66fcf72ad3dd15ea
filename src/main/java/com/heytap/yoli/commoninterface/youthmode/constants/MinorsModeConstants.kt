/*
 * Groups integer codes for overlay types, mode actions, open states and daily time limits, kept as
 * companion constants inside runtime annotations, plus string keys and helpers for the daily-limit
 * codes. mapOpenTypeToLimitType turns a zero-based index into a limit code. selectByType and
 * getLimitTimeMillis then turn that code into a label or a millisecond budget. Each helper falls
 * back to the half-hour case for an unknown code.
 */
package com.heytap.yoli.commoninterface.youthmode.constants

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

object MinorsModeConstants {
    @Retention(AnnotationRetention.RUNTIME)
    annotation class OverLayOpenType {
        companion object {
            // 默认值
            const val DEFAULT_TYPE = -1
            // 每日限时
            const val LIMIT_TIME_DAILY = 1
            const val SUSPENSION_DAILY = 2
        }
    }

    @Retention(AnnotationRetention.RUNTIME)
    annotation class MinorsOpenType {
        companion object {
            // 默认值
            const val DEFAULT_TYPE = -1
            // 开启青少年模式
            const val OPEN_YOUTH = 1
            // 关闭青少年模式
            const val CLOSE_YOUTH = 2
            // 修改密码
            const val MODIFY_PWD = 3
            // 修改设置
            const val MODIFY_SETTING = 4
            // 延长使用时间
            const val EXTEND_USAGE_TIME = 5
            const val LIFT_SUSPENSION = 6
        }
    }

    @Retention(AnnotationRetention.RUNTIME)
    annotation class YouthOpenState {
        companion object {
            // 青少年模式开启
            const val YOUTH_OPENED = 1
            // 青少年模式关闭
            const val YOUTH_CLOSED = 2
        }
    }

    @Retention(AnnotationRetention.RUNTIME)
    annotation class LimitTimeDailyType {
        companion object {
            // 30分钟
            const val HALF_AN_HOUR = 1
            // 60分钟
            const val ONE_HOUR = 2
            // 1.5小时
            const val ONE_AND_A_HALF_HOUR = 3
            // 2小时
            const val TWO_HOUR = 4
        }
    }

    @JvmField
    val OPEN_TYPE_KEY = "open_type"
    @JvmField
    val OPEN_STATE_KEY = "openState"
    @JvmField
    val OVERLAY_OPEN_TYPE_KEY = "overlay_open_type"

    @JvmField
    val FIRST_ENTER_PWD_KEY = "first_enter_pwd"
    // 密码输入不一致
    @JvmField
    val INPUT_NOT_EQUAL_KEY = "input_not_equal"

    @JvmField
    val JUMP_TO_FILM_ACTIVITY_KEY = "jumpToMinorsModelFilmActivity"

    // 默认未成年人模式状态
    private val DEFAULT_OPEN_STATE = YouthOpenState.YOUTH_OPENED
    /**
     * 根据类型选择对应的值
     * @param type  限制时间类型
     * @param arrays  限制时间数组
     */
    fun selectByType(type: Int, arrays: Array<String>): String {
        // With fewer than four entries the indexing below could go out of range, so the empty
        // string is returned instead; an array with more than four entries uses only its first
        // four.
        if (arrays.size < 4) {
            return ""
        }
        // Each limit code picks the array slot one below it, e.g. ONE_HOUR (2) returns arrays[1];
        // any other code falls back to arrays[0].
        return when (type) {
            LimitTimeDailyType.HALF_AN_HOUR -> arrays[0]
            LimitTimeDailyType.ONE_HOUR -> arrays[1]
            LimitTimeDailyType.ONE_AND_A_HALF_HOUR -> arrays[2]
            LimitTimeDailyType.TWO_HOUR -> arrays[3]
            else -> arrays[0]
        }
    }

    fun getDefaultOpenState():Int = DEFAULT_OPEN_STATE

    /**
     * Minutes times 60 times 1000, computed as Long, e.g. ONE_AND_A_HALF_HOUR gives 90*60*1000 =
     * 5,400,000 ms; an unknown code gets the 30-minute value.
     */
    fun getLimitTimeMillis(dailyLimitType: Int) = when (dailyLimitType) {
        LimitTimeDailyType.HALF_AN_HOUR -> 30*60*1000L
        LimitTimeDailyType.ONE_HOUR -> 60*60*1000L
        LimitTimeDailyType.ONE_AND_A_HALF_HOUR -> 90*60*1000L
        LimitTimeDailyType.TWO_HOUR -> 120*60*1000L
        else -> 30*60*1000L
    }

    /**
     * 将 0~3 映射到 [LimitTimeDailyType] 的类型
     */
    fun mapOpenTypeToLimitType(openType: Int): Int {
        // Index n maps to code n+1, e.g. 2 becomes ONE_AND_A_HALF_HOUR (3); a negative or larger
        // index falls back to HALF_AN_HOUR.
        return when (openType) {
            0 -> LimitTimeDailyType.HALF_AN_HOUR
            1 -> LimitTimeDailyType.ONE_HOUR
            2 -> LimitTimeDailyType.ONE_AND_A_HALF_HOUR
            3 -> LimitTimeDailyType.TWO_HOUR
            else -> LimitTimeDailyType.HALF_AN_HOUR
        }
    }
}
