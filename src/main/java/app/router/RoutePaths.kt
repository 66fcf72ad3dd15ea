/*
 * Lists flat path strings as compile-time constants in a companion object, so they are read as
 * RoutePaths members without creating an instance. Unlike AppRoutes, each value is written in full
 * rather than built from a prefix. All of them start with /yoli except smallVideoDetailPath.
 */
package app.router

class RoutePaths {
    companion object {
        const val aboutPrivacyPath = "/yoli/about_privacy"
        const val settingsPath = "/yoli/settings"
        const val historyPath = "/yoli/history"
        const val messagePath = "/yoli/message"
        const val likesPath = "/yoli/likes"
        const val collectPath = "/yoli/collect"
        const val morePath = "/yoli/more"
        const val hotspotPath = "/yoli/hotspot"

        const val autoPlayPath = "/yoli/auto_play"

        /**
         * This one sits under /micro_like_video_yoli instead of /yoli.
         */
        const val smallVideoDetailPath = "/micro_like_video_yoli/small_video_detail"
        const val smallVideoPath = "/yoli/small_video"
        const val shortVideoPath = "/yoli/short_video"
        const val landscapeDrawPath = "/yoli/landscape_draw"

        const val albumPath = "/yoli/album"
        const val topicPath = "/yoli/topic"
        const val h5Path = "/yoli/h5"
        /**
         * Repeats the text of h5Path as its prefix, so editing h5Path does not update it.
         */
        const val h5TaskCenterPath = "/yoli/h5/task_center"
        const val mainPath = "/yoli/main"

        const val userPrivacyPath = "/yoli/user_privacy"
        const val publisherHomePath = "/yoli/publisher_home"
        const val publisherPath = "/yoli/publisher"
        const val independentChannelPath = "/yoli/indepentchannel"
    }
}
