/*
 * Sets the starting environment mode to the public mode.
 */
package common.defaults

object CommonConstants {
    private const val PUBLIC_MODE = 1

    const val DEFAULT_MODE = PUBLIC_MODE //初始环境默认线上
}
