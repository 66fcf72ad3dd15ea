/*
 * Holds the ad service route path as an internal constant, visible only within this module.
 */
package route.paths

object AdServiceRoutes {

    /**
     * 广告服务路由
     */
    internal const val adServicePath = "/adservice/main"

}
