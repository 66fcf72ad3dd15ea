package app.pip2

/**
 * Listener for when actions are clicked on the Picture-in-Picture menu.
 */
fun interface PipActionListener {
    /**
     * Called when an action is chosen from the Picture-in-Picture menu.
     *
     * @param action The action code of the chosen action.
     */
    fun onPipActionClick(action: Int)
}
