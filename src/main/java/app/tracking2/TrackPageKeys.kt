package app.tracking2

/**
 * 页面间传参使用的 key 常量
 */
object TrackPageKeys {

    /**
     * 页面附加信息的传参 key
     */
    const val trackPageExtra = "track_page_extra"

}
