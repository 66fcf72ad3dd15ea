/*
 * Route path constants grouped by feature, plus a scheme string. Most groups hold a base path and
 * view paths written out in full rather than built from that base. Editing a base therefore leaves
 * its view paths unchanged.
 */
package app.route2

object YoliRoutes {
    /**
     * Same value as LongVideoRoutes.scheme but declared separately, so changing one does not
     * change the other.
     */
    const val scheme = "app://video.example"

    object BridgeRoutes {
        const val bridgePath = "/yoli/bridge"
    }

    object CoreRoutes {
        const val corePath = "/core/longvideo"
        /**
         * The last segment matches the pageGroupChannelPath in LongVideoRoutes, but the prefixes
         * differ, so the two are distinct routes.
         */
        const val pageGroupChannelPath = "/core/longvideo/pagegroupchannel"
    }

    object HomeRoutes {
        const val homePath = "/home/longvideo"
        const val videoChannelPath = "/home/longvideo/videochannel"
        const val videoSpecialPath = "/home/longvideo/videoSpecial"
    }

    object RankRoutes {
        const val rankPath = "/rank/longvideo"
        const val rankViewPath = "/rank/longvideo/rank"
    }

    object SheetRoutes {
        const val sheetPath = "/sheet/longvideo"
        const val sheetViewPath = "/sheet/longvideo/sheetview"
    }

    object PayHistoryRoutes {
        const val payHistoryPath = "/longvideo/payhistory"
    }

    object CatchRoutes {
        const val catchPath = "/catch/longvideo"
        const val catchViewPath = "/catch/longvideo/catchview"
        const val subscribeViewPath = "/catch/longvideo/subscribeview"
        const val catchingViewPath = "/catch/longvideo/catchingview"
    }

    object MinorsRoutes {
        /**
         * Only minorsPlayerPath builds on this prefix, resolving to /minors_mode/minors_player,
         * while minorsFilterPath sits under /minors instead.
         */
        private const val minorsModePath = "/minors_mode"

        const val minorsPlayerPath = "$minorsModePath/minors_player"
        const val minorsFilterPath = "/minors/filter"
    }

    object CategoryRoutes {
        const val categoryPath = "/category/longvideo"
        const val videoCategoryPath = "/category/longvideo/videocategory"
    }

    object DetailRoutes {
        const val detailPath = "/detail/longvideo"
        const val videoDetailPath = "/detail/longvideo/videodetail"
    }

    object FindFilmRoutes {
        const val findFilmPath = "/findfilm/longvideo"
        const val findFilmViewPath = "/findfilm/longvideo/findfilm"
    }

    object DownloadRoutes {
        const val downloadPath = "/download/longvideo"
        const val videoDownloadPath = "/download/longvideo/videodownload"
        const val videoDownloadSecondPath = "/download/longvideo/videodownloadsecond"
    }

}
