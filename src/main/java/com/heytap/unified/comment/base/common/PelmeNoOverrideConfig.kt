package com.heytap.unified.comment.base.common

/**
 * 评论组件提示（toast）的替换配置：宿主可按字符串资源 id 或文本替换提示内容与显示时长。
 *
 * 未设置的表为 null，即不替换；替换 id 为 -1 时不显示该提示。
 */
class PelmeNoOverrideConfig {

    private var overrideById: Map<Int, Int>? = null
    private var overrideByText: Map<String, String>? = null
    private var timeOverrideById: Map<Int, Int>? = null
    private var timeOverrideByText: Map<String, Int>? = null

    /** 原提示的字符串资源 id -> 替换显示的字符串资源 id */
    val toastOverrideById: Map<Int, Int>?
        get() = overrideById

    /** 原提示文本 -> 替换显示的文本 */
    val toastOverrideByText: Map<String, String>?
        get() = overrideByText

    /** 提示的字符串资源 id -> 显示时长 */
    val toastTimeOverrideById: Map<Int, Int>?
        get() = timeOverrideById

    /** 提示文本 -> 显示时长 */
    val toastTimeOverrideByText: Map<String, Int>?
        get() = timeOverrideByText

    fun setToastOverrideById(map: Map<Int, Int>?) = apply { overrideById = map }

    fun setToastOverrideByText(map: Map<String, String>?) = apply { overrideByText = map }

    fun setToastTimeOverrideById(map: Map<Int, Int>?) = apply { timeOverrideById = map }

    fun setToastTimeOverrideByText(map: Map<String, Int>?) = apply { timeOverrideByText = map }
}
