/*
 * Route path constants for long-video screens, grouped into list, detail and channel routes. Each
 * nested object declares its own longVideoPath with the same value, so every path shares that
 * prefix; for example, videoDetailPath resolves to /yoli/longvideo/videodetail.
 */
package app.route2

object LongVideoRoutes {
    const val scheme = "app://video.example"

    object LongVideoListRoutes {
        const val longVideoPath = "/yoli/longvideo"
        const val videoCategoryPath = "$longVideoPath/videocategory"
        const val pageGroupChannelPath = "$longVideoPath/pagegroupchannel"
        const val rankPath = "$longVideoPath/rank"
        const val downloadPath = "$longVideoPath/download"
    }

    object LongVideoDetailRoutes {
        const val longVideoPath = "/yoli/longvideo"
        const val videoDetailPath = "$longVideoPath/videodetail"
    }

    object LongVideoChannelRoutes {
        const val longVideoPath = "/yoli/longvideo"
        const val videoChannelPath = "$longVideoPath/videochannel"
        const val videoSpecialPath = "$longVideoPath/videoSpecial"
    }
}
