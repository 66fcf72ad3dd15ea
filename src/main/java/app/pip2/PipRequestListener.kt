package app.pip2

/**
 * Listener for when Picture-in-Picture is requested.
 */
fun interface PipRequestListener {
    /** Called when Picture-in-Picture mode is requested.  */
    fun onPictureInPictureRequested()
}
