/*
 * Mutable playback parameters; level starts at 1, disabled by default.
 */
package app.state2

class PlaybackParamHolder {
    var level: Int = 1
    var targetClass: Class<*>? = null
    var sourceTag: String? = null
    var enabled: Boolean = false
}
