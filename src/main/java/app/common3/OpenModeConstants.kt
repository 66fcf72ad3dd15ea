/*
 * Holds the openMode key and its three accepted mode values.
 */
package app.common3

object OpenModeConstants {
    const val OPEN_MODE_KEY = "openMode"
    const val MODE_DEFAULT = "default"
    const val MODE_HOME_AND_VIDEO = "homeAndVideo"
    const val MODE_CARD = "card"
}
