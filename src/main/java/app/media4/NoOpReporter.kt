/*
 * Accepts an optional message and does nothing with it.
 */
package app.media4

object NoOpReporter {
    fun report(msg: String? = null) { /* no-op */ }
}
