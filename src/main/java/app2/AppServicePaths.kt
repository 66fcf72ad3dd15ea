/*
 * Holds the app service route path as a compile-time constant.
 */
package app2

class AppServicePaths {
    companion object {
        const val APP_SERVICE_PATH = "/app/service"
    }
}
