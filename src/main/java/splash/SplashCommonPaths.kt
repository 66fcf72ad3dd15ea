/*
 * Holds the splash common route path as a compile-time constant.
 */
package splash

object SplashCommonPaths {
    const val SPLASH_COMMON_PATH = "/splash/common"
}
