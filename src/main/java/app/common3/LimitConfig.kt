/*
 * Holds the default limit shared by callers, fixed at sixteen.
 */
package app.common3

object LimitConfig {
    const val DEFAULT_LIMIT = 16
}
