/*
 * Enumerates recommendation types, each carrying the string value exposed through its type
 * property.
 */
package com.heytap.yoli.commoninterface.shortvideo.constants

enum class RecTypeValue(val type: String) {
    // 列表
    LIST("list"),
    // 详情
    DETAIL("detail"),
    INNER_MIX("innerMix"),
    AUTO_FOLLOW_PLAY("autoFollowPlay"),
    INDEPENDENT_CHANNEL("independentChannel"),
    ANNOUNCE("announce"),
    // 横屏
    HORIZONTAL_SCREEN("horizontalScreen"),
}
