package com.heytap.longvideo.detail.castscreen.util

import com.heytap.yoli.component.stat.PlayEventStat
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

/**
 * 投屏曝光点工具类
 *
 * 用于上报投屏相关数据，包含各类场景的固定状态码常量，
 * 所有参数均提供默认值，支持可空类型。
 *
 * 上报事件格式：
 * {
 *     cast_reason -> String: 行为原因（可选，默认 -1）
 *     cast_type   -> Int: 投屏类型（可选，默认 -1）
 *     cast_page   -> Int: 投屏页面类型（可选，默认 -1）
 *     cast_code   -> Int: 业务状态码（可选，默认 -1）
 *     cast_msg    -> String: 扩展信息（可选，默认 -1）
 * }
 */
object CastStatReporter {

    // 默认值常量
    private const val DEFAULT_STRING = "-1"
    /**
     * Int fields are sent as text too, so this default reaches the report as "-1", the same as
     * DEFAULT_STRING.
     */
    private const val DEFAULT_INT = -1

    // 上报 key
    private const val KEY_REASON = "cast_reason"
    private const val KEY_TYPE = "cast_type"
    private const val KEY_PAGE = "cast_page"
    private const val KEY_CODE = "cast_code"
    private const val KEY_MSG = "cast_msg"

    // ------------------------------ 枚举常量 ------------------------------

    const val CODE_1001 = 1001

    const val CODE_1004 = 1004

    const val CODE_1007 = 1007

    const val CODE_1010 = 1010

    const val CODE_1013 = 1013

    const val CODE_1016 = 1016

    const val CODE_1019 = 1019

    const val CODE_1022 = 1022

    const val CODE_1025 = 1025

    const val CODE_1028 = 1028

    const val CODE_1031 = 1031

    // ------------------------------ 通用上报方法 ------------------------------

    /**
     * 上报投屏统计事件
     * @param reason 行为原因（可选，默认 [DEFAULT_STRING]）
     * @param type 投屏类型（可选，默认 [DEFAULT_INT]）
     * @param page 投屏页面类型（可选，默认 [DEFAULT_INT]）
     * @param code 业务状态码（可选，默认 [DEFAULT_INT]）
     * @param msg 扩展信息（可选，默认 [DEFAULT_STRING]）
     */
    @JvmStatic
    @JvmOverloads
    fun reportCastStat(
        reason: String? = DEFAULT_STRING,
        type: Int? = DEFAULT_INT,
        page: Int? = DEFAULT_INT,
        code: Int? = DEFAULT_INT,
        msg: String? = DEFAULT_STRING
    ) {
        // Every key is always put, so each report carries all five fields, and an omitted or null
        // argument falls back to "-1".
        this.run {
            val statParams = PlayEventStat()
            statParams.put(KEY_REASON, valueOrDefault(reason))
            statParams.put(KEY_TYPE, valueOrDefault(type))
            statParams.put(KEY_PAGE, valueOrDefault(page))
            statParams.put(KEY_CODE, valueOrDefault(code))
            statParams.put(KEY_MSG, valueOrDefault(msg))
            statParams.sendReport()
        }
    }

    /**
     * 将可空值转换为非空字符串：
     * - 入参 null → 默认值
     * - 参数.toString().isNullOrEmpty() → 默认值
     * - 有效值 → 直接返回
     */
    private fun valueOrDefault(value: Any?): String {
        // Null, and any value whose text is empty, become "-1". For example, null becomes "-1", ""
        // becomes "-1", 0 becomes "0" and "abc" stays "abc".
        return value?.toString().takeIf { !it.isNullOrEmpty() } ?: DEFAULT_STRING
    }
}
