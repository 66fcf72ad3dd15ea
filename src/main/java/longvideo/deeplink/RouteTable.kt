/*
 * Maps integer codes to route paths. Several codes share one path: 17 and 102 both lead to the
 * video channel page, and 1, 95 and 96 all lead to the video detail page.
 */
package longvideo.deeplink

object RouteTable {
    private val routeMap: Map<Int, String> = mapOf(
        17 to "/home/longvideo/videochannel",
        102 to "/home/longvideo/videochannel",
        1 to "/detail/longvideo/videodetail",
        95 to "/detail/longvideo/videodetail",
        96 to "/detail/longvideo/videodetail",
        109 to "/category/longvideo/videocategory",
        84 to "/core/longvideo/pagegroupchannel",
        4 to "/home/longvideo/videoSpecial",
        1001 to "/rank/longvideo/rank",
        1002 to "/download/longvideo/videodownload",
        12 to "/YoliH5/detail"
    )

    /**
     * Returns the same read-only map on each call, so a lookup of an unlisted code yields null.
     */
    fun getRouteMap(): Map<Int, String> {
        return routeMap;
    }
}
