package com.heytap.common.json.config

/**
 * 开启Json崩溃栈的打印
 *
 * Enable Json crash stack printing.
 */
internal var openDebugLog: Boolean = false

/**
 * 开启Json数据的打印
 *
 * Enable printing of Json data.
 */
internal var openJsonLog: Boolean = false
