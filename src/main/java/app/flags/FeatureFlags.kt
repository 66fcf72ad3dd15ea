package app.flags

/**
 * 功能开关，默认均为开启
 */
interface FeatureFlags {

    /**
     * Both switches default to true; implementers only override to disable.
     */
    @JvmDefault
    fun isPrimaryEnabled(): Boolean {
        return true
    }

    @JvmDefault
    fun isSecondaryEnabled(): Boolean {
        return true
    }
}
