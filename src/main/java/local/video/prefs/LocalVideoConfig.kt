/*
 * Holds the preferences file name and the key names that ViewTypeConfig reads and writes. The
 * private constructor leaves the nested Keys object as the only way to reach them.
 */
package local.video.prefs

/**
 * 本地视频配置的存储键
 *
 */
class LocalVideoConfig private constructor() {

    object Keys {

        const val spName = "sys_local_video"
        const val closeRecommendValidTimeKey = "close_recommend_valid_time"
        const val localVideoShowTypeIsListKey = "local_video_show_type_is_list"
        const val interruptCountKey = "interrupt_count"
        const val closeInterruptValidTimeKey = "close_interrupt_valid_time"
    }

}
