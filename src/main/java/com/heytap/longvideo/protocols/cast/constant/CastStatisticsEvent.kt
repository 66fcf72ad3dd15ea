/*
 * Source-only string annotation that limits a cast-start reason parameter to the eight CastReason
 * constants, keeping nothing at runtime.
 */
package com.heytap.longvideo.protocols.cast.constant

import androidx.annotation.StringDef

object CastStatisticsEvent {
    object StartCastResult {
        /**
         * These eight constants are the only literals lint accepts where CastReason annotates a
         * parameter or field.
         */
        @StringDef(
            CastReason.CHANGE_LEGIBILITY,
            CastReason.CHANGE_EPISODE,
            CastReason.AUTO_NEXT,
            CastReason.CHOOSE_DEVICE,
            CastReason.CHANGE_SOURCE,
            CastReason.SCAN_NFC,
            CastReason.AUTO_CONNECT,
            CastReason.NO_CAST_REASON
        )
        /**
         * SOURCE retention keeps the annotation for compile-time checks only and adds nothing to
         * class files.
         */
        @Retention(AnnotationRetention.SOURCE)
        annotation class CastReason {
            companion object {
                /** 无投屏原因 */
                const val NO_CAST_REASON = ""

                /** 清晰度切换 */
                const val CHANGE_LEGIBILITY = "changeLegibility"

                /** 切换剧集 */
                const val CHANGE_EPISODE = "changeEpisode"

                /** 切换片源 */
                const val CHANGE_SOURCE = "changeSource"

                /** 选择设备 */
                const val CHOOSE_DEVICE = "chooseDevice"

                /** 自动切换下一集 */
                const val AUTO_NEXT = "autoNext"

                /** 扫描 NFC 投屏 */
                const val SCAN_NFC = "scanNFC"

                /** 自动连接投屏 */
                const val AUTO_CONNECT = "autoConnect"
            }
        }
    }
}
