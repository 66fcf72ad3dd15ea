/*
 * Two log positions, list and detail, each holding its lowercase string value.
 */
package com.heytap.mid_kit.common.video_log

import androidx.annotation.Keep

@Keep
enum class LogPosition(val value: String) {
    LIST("list"),
    DETAIL("detail")
}
