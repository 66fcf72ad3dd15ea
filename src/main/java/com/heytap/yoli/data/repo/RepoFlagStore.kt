/*
 * Holds one process-wide boolean switch, false until setEnabled changes it.
 */
@file:JvmName("RepoFlagStore")

package com.heytap.yoli.data.repo

/**
 * 开关状态（运行期可变）。
 */
private var enabled = false

fun isEnabled(): Boolean = enabled

/**
 * 运行期设置开关。
 */
fun setEnabled(value: Boolean) {
    enabled = value
}
