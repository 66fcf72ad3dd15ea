/*
 * Route path for the main tab service.
 */
package app.route.paths

// main tab路由
object TabPaths {
    const val TAB_SERVICE_PATH = "/MainTab/TabService"
}
