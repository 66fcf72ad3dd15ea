/*
 * Holds the route path constant for the common main tab screen.
 */
package app.maintab

object MainTabRoutes {
    const val COMMON_PATH = "/maintabact/common"
}
