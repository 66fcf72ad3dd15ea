package theme

/**
 * The dark-mode flag that page routes pass on to the pages they open (as "darkModeFlag"): 0 until
 * the host sets another value.
 */
object DarkModeConfig {
    @JvmField
    var flag: Int = 0
}
