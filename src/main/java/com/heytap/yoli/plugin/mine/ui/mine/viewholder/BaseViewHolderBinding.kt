/*
 * Integer view-type keys that createViewHolder maps to row bindings; any other value makes it
 * throw.
 */
package com.heytap.yoli.plugin.mine.ui.mine.viewholder

/**
 * header
 */
const val TYPE_HEADER = 1

/**
 * 头像
 */
const val TYPE_ACCOUNT_VIP = 2

/**
 * 历史
 */
const val TYPE_HISTORY = 3
const val TYPE_BEHAVIOR = 4

/**
 * 联运应用广告
 */
const val TYPE_APP_ADVERTISE = 5

/**
 * 联运banner位
 */
const val TYPE_BANNER = 6

/**
 * 动态表格
 */
const val TYPE_TABLE_VIEW = 7
