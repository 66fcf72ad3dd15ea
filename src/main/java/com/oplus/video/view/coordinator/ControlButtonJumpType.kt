/*
 * Defines the four jump type codes, 1 to 4, a control button can carry; IntDef lets lint check
 * annotated ints against them, and SOURCE retention keeps the annotation out of compiled output.
 */
package com.oplus.video.view.coordinator

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention

@IntDef(
    ControlButtonJumpType.REPLAY,
    ControlButtonJumpType.NEXT,
    ControlButtonJumpType.SHARE,
    ControlButtonJumpType.INFO
)
@Retention(AnnotationRetention.SOURCE)
annotation class ControlButtonJumpType {
    companion object {
        /**
         * 重新播放
         */
        const val REPLAY = 1

        /**
         * 下一集
         */
        const val NEXT = 2

        /**
         * 分享
         */
        const val SHARE = 3

        /**
         * 信息
         */
        const val INFO = 4
    }
}
