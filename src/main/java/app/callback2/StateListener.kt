/*
 * Callback for an integer state change plus a Long position, with DEFAULT and UNSET constants.
 */
package app.callback2

fun interface StateListener {
    fun onStateChanged(state: Int, position: Long)

    companion object {
        const val DEFAULT = 0
        const val UNSET = -1
    }
}
