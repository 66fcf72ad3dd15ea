/*
 * Holds one shared integer upper bound, set to 16.
 */
package app.route

/** 数量上限 */
object Limits {
    const val LIMIT = 16
}
