package minetab.route

/**
 * @Description: 我的页面的路由
 */
class MineTabRoutes {

    /**
     * Holds the route path of the mine tab page.
     */
    companion object {

        /**
         * 我的页面的路由 Path
         */
        const val mineTabPath = "/MineTab/tab"
    }
}
