package listener

/**
 * Taps on the settings' jump and switch preferences. Every method has a default, so a listener
 * overrides only what it handles: a jump tap arrives as onJumpClick, which passes it on to
 * onJumpPreferenceClick and from there to onPreferenceChanged.
 */
interface JumpPreferenceListener {

    fun onJumpClick(key: String, title: CharSequence?) {
        onJumpPreferenceClick(key, title)
    }

    fun onJumpPreferenceClick(key: String, summary: CharSequence?) {
        onPreferenceChanged(key, summary)
    }

    fun onPreferenceChanged(key: String, title: CharSequence?) {
    }

    fun onSwitchClick(key: String) {
    }
}
