/*
 * Mutable holder of an optional label and a zero-initialized count.
 */
package app.state2

class PlaybackValueHolder {
    var label: String? = null
    var count: Int = 0
}
