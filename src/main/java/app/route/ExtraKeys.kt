/*
 * Holds the string key names for the vip type, activation mode and deep link parameters.
 */
package app.route

/** 参数键名 */
object ExtraKeys {
    const val VIP_TYPE_KEY = "vipType"
    const val ACTIVATION_MODE_KEY = "activationMode"
    const val DEEP_LINK_KEY = "deepLink"
}
