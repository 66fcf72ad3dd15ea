/*
 * Log tag and integer codes for screen status and hover exit reasons. The two code sets overlap in
 * value, so 2 means horizontal hover in one and "other" exit in the other.
 */
package com.heytap.mid_kit.common.hover

object HoverModeConstants {
    const val TAG: String = "HoverModeModel"

    const val DEFAULT_POSITION_TO_EDGE: Int = 0

    /**
     * 视频界面 横向 悬停模式
     */
    const val HORIZONTAL_HOVER_MODE: Int = 2

    /**
     * 视频界面 纵向 悬停模式
     */
    const val VERTICAL_HOVER_MODE: Int = 1

    /**
     * 普通模式 如：完全展开、完全折叠
     */
    const val NORMAL: Int = 0

    /**
     * 没有相关折叠逻辑，要退出悬停器件
     */
    const val EXIT_FROM_WINDOW_INFO_OTHER: Int = 2
    const val EXIT_FROM_WINDOW_INFO_CHANGE: Int = 0
    const val EXIT_FROM_WINDOW_INFO_FULL: Int = 1
}
