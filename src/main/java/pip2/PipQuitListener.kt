/*
 * Callback with a single method that implementers run on onPipQuit.
 */
package pip2

interface PipQuitListener {
    fun onPipQuit()
}
