package com.heytap.yoli.component.stat

/**
 * Keys of the one-off statistics events (exposures and the like) already reported on the current
 * page. [reset] runs whenever a page is resumed and when the launch is reported, so each page
 * reports such an event once per visit.
 */
object StatRegistry {
    private val reported = HashSet<String>()

    /** Records [key]; true when it was not recorded since the last [reset]. */
    @JvmStatic
    @Synchronized
    fun register(key: String): Boolean = reported.add(key)

    @JvmStatic
    @Synchronized
    fun isRegistered(key: String): Boolean = key in reported

    @JvmStatic
    @Synchronized
    fun reset() {
        reported.clear()
    }
}
