/*
 * Feature switches whose default implementations both report enabled unless overridden.
 */
package app.flags

/**
 * 功能开关，默认均为开启
 */
interface FeatureFlags {

    fun isPrimaryEnabled(): Boolean {
        return true
    }

    fun isSecondaryEnabled(): Boolean {
        return true
    }
}
