/*
 * Keeps the routing rewrites: a fixed map from old route paths to new ones, looked up by exact
 * string, and a prefix rewrite for splash and main links. PathInterceptor reads the map through
 * getRouteMap, and PathReplacer runs rewritePath on whole URI strings before the map lookup.
 */
package app.router2

import app.router.AppRoutes

class RouteTable {

    companion object RouteRewriter {
        const val SPLASH_URL = "yoli://splash"
        const val MAIN_URL = "yoli://main"
        /**
         * Keys are whole paths without scheme or host and are matched exactly, so a trailing slash
         * or a different letter case finds nothing. Several old paths share one target, such as
         * the category and rank routes that both go to /findfilm/longvideo/findfilm.
         */
        private val pathMap: Map<String, String> = mapOf(
            Pair("/yoli/longvideo/videochannel", "/home/longvideo/videochannel"),
            Pair("/yoli/longvideo/videoSpecial", "/home/longvideo/videoSpecial"),
            Pair("/yoli/longvideo/videodetail", "/detail/longvideo/videodetail"),
            Pair("/yoli/longvideo/videocategory", "/findfilm/longvideo/findfilm"),
            Pair("/yoli/longvideo/pagegroupchannel", "/core/longvideo/pagegroupchannel"),
            Pair("/yoli/longvideo/rank", "/findfilm/longvideo/findfilm"),
            Pair("/yoli/longvideo/download", "/download/longvideo/videodownload"),
            Pair("/category/longvideo/videocategory", "/findfilm/longvideo/findfilm"),
            Pair("/rank/longvideo/rank", "/findfilm/longvideo/findfilm"),
            Pair("/yoli/about_privacy", "/mine_act_lib_yoli/about_privacy"),
            Pair("/yoli/settings", "/mine_act_lib_yoli/settings"),
            Pair("/yoli/history", "/mine_tab_yoli/history"),
            Pair("/yoli/message", "/mine_act_lib_yoli/message"),
            Pair("/yoli/collect", "/mine_tab_yoli/collect"),
            Pair("/yoli/more", "/mine_act_lib_yoli/more"),
            Pair("/yoli/hotspot", "/search_video_yoli/hotspot"),
            Pair("/yoli/auto_play", "/mine_act_lib_yoli/auto_play"),
            Pair("/micro_like_video_yoli/small_video_detail", "/YoliMicroLikeVideo/small_video_detail"),
            Pair("/yoli/small_video", "/YoliMicroLikeVideo/small_video"),
            Pair("/yoli/h5/task_center", "/awards/task_center"),
            h5Route(),
            Pair("/yoli/user_privacy", "/yoliUserProfile/user_privacy"),
            Pair("/yoli/publisher", "/yoliUserProfile/publisher_home"),
            Pair("/yoli/publisher_home", "/yoliUserProfile/publisher_home"),
            Pair("/yoli/landscape_draw", "/immersedHorizontal/home"),
            Pair("/yoli/short_video", "/immersedHorizontal/playback_detail"),
            Pair("/yoli/indepentchannel", "/independentChannel/home"),
            Pair("/yoli/main", "/yoliMainTabAct/main"),
            Pair("/yoli/album", "/album/home"),
            Pair("/yoli/topic", "/album/topic"),
        )

        fun rewritePath(path: String): String = path.run {
            if (startsWith(SPLASH_URL)) {
                replace(SPLASH_URL, AppRoutes.basePath)
            } else if (startsWith(MAIN_URL)) {
                replace(MAIN_URL, "yoli://yoli.com/yoli/main/rec")
            } else this
        }

        /** The url a link stands for: splash and main links rewritten as rewritePath does. */
        fun resolve(url: String): String = rewritePath(url)

        /**
         * Supplies the H5 entry of pathMap, mapping /yoli/h5 to /YoliH5/detail; it is called while
         * the map is built.
         */
        fun h5Route(): Pair<String, String> {
            return Pair("/yoli/h5", "/YoliH5/detail")
        }


        /**
         * Returns the shared map itself, typed as read-only.
         */
        fun getRouteMap(): Map<String, String> {
            return pathMap
        }
    }
}
