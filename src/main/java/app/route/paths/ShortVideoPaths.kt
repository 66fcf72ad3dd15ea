package app.route.paths

/**
 * Route path for the short video channel page fragment.
 */
object ShortVideoPaths {
    // short video
    const val CHANNEL_PAGE_FRAGMENT_PATH = "/short_video_home/channel_page_fragment"// 短视频模块
}
