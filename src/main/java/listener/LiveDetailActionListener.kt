package listener

/**
 * The live player's controls (LiveUIControllerView) to the player view that plays the live room
 * (LivePlayerView): taps on play, definition, seat, lock and VIP buttons, the retry of an error,
 * and the states the controls reach (countdown over, preview over, a locked definition).
 */
interface LiveDetailActionListener {

    /** Posts the seat of what plays now, so the seat observers replay it. */
    fun syncSeatType()

    /** The controls were locked (true) or unlocked: gestures and rotation follow. */
    fun onMuteChanged(mute: Boolean?)

    /** The retry button of the error view. */
    fun retryPlay()

    /** The definition button: opens the definition picker. */
    fun showDefinitionDialog()

    /** The seat button: opens the seat (camera position) picker. */
    fun showSeatDialog()

    /** The buy-VIP button over the player. */
    fun onVipEntranceClick()

    /** The definition needs VIP: stops the player and shows the buy-VIP area. */
    fun resetPlayer()

    /** The play/pause button. */
    fun setPlayingState(isPlay: Boolean)

    /** The free preview is over: as [resetPlayer], with the preview text. */
    fun onPlaybackReset()

    /** Posts the chosen seat again, so play starts (the countdown to the live start is over). */
    fun postCurrentSeatType()
}
