/*
 * Keeps the minors mode route path as a companion constant, readable without an instance.
 */
package minors.route

class MinorsRoute {
    companion object {
        /**
         * 青少年模式模块的路由 Path
         */
        const val minorsModePath = "/Minors/mode"
    }
}
