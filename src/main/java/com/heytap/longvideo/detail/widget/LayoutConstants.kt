/*
 * Holds two integer constants, a width of 360 and a height of 203.
 */
package com.heytap.longvideo.detail.widget

/**
 * 布局相关常量定义
 */
object LayoutConstants {

    const val LAYOUT_WIDTH = 360
    const val LAYOUT_HEIGHT = 203
}
