/*
 * Holds the splash service route path as a constant in a companion object.
 */
package splash

class SplashServicePaths {
    companion object {
        const val SPLASH_SERVICE_PATH = "/splash/service"
    }
}
