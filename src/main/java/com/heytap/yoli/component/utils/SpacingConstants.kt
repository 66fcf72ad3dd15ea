package com.heytap.yoli.component.utils

/**
 * 间距相关常量
 *
 */
object SpacingConstants {
    /** 16dp间距 */
    const val SPACE_16 = 16

    /** 32dp间距 */
    const val SPACE_32 = 32

    /** 48dp间距 */
    const val SPACE_48 = 48

    /** 64dp间距 */
    const val SPACE_64 = 64

    /** 80dp间距 */
    const val SPACE_80 = 80

    /** 96dp间距 */
    const val SPACE_96 = 96
}
