package settings

/**
 * Whether a list player strategy releases its control panel (and with it the player) when the
 * strategy itself is released. No config source names this switch, so it is a plain flag that is
 * on by default.
 */
object ReleaseSwitch {

    @Volatile
    private var enabled: Boolean = true

    /** True when a player is released together with its strategy. */
    @JvmStatic
    fun isEnabled(): Boolean = enabled
}
