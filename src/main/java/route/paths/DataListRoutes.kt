/*
 * Holds the internal route path used to jump to the detail feed.
 */
package route.paths

object DataListRoutes {

    /**
     * 跳转详情页路由
     */
    internal const val jumpToDetailFeedPath: String = "/datalist/jump_to_detail_feed"
}
