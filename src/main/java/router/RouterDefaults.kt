/*
 * Holds a default router flag value as a compile-time constant.
 */
package router

object RouterDefaults {
    const val DEFAULT_FLAG = 1
}
