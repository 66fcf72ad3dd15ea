package app.pip2

/**
 * Interface to be notified when Picture-in-Picture mode is changed.
 */
interface PipModeListener {
    /**
     * Called when the Picture-in-Picture mode changes.
     *
     * @param isInPictureInPictureMode True if now in Picture-in-Picture mode, else false.
     */
    fun onPipModeChanged(isInPictureInPictureMode: Boolean)
}
