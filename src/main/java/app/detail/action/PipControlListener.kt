/*
 * Callbacks for the picture-in-picture play, next and previous buttons, and for mode changes.
 */
package app.detail.action

interface PipControlListener {
    fun onClickPipPlayBtn()

    fun onClickPipNextVideoBtn()

    fun onClickPipPreVideoBtn()

    fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean)
}
