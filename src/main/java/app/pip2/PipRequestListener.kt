package app.pip2

/**
 * Listener for when Picture-in-Picture is requested.
 */
interface PipRequestListener {
    /** Called when Picture-in-Picture mode is requested.  */
    fun onPictureInPictureRequested()
}
