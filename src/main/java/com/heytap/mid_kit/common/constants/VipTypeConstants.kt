/*
 * String constants holding the identifier values of two VIP membership types.
 */
package com.heytap.mid_kit.common.constants

object VipTypeConstants {
    const val MONGO_VIDEO_VIP = "mongo_video_vip"
    const val HEYTAP_VIDEO_VIP = "video_vip"
}
