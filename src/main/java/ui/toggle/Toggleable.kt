package ui.toggle

/** Interface for something that can be toggled. */
interface Toggleable {
    /** The state of the toggle. */
    val isEnabled: Boolean

    /** Sets the toggle to the given state. */
    fun setEnabled(enabled: Boolean)
}
