package app.route3

/**
 * 详情页列表服务的路由 path
 */
object DetailListServicePaths {

    /**
     * 详情页列表服务的 path
     */
    const val detailListServicePath = "/detail_list/service"

}
