/*
 * Hooks an ad controller gets from the player: container attachment, release, and display-mode
 * changes.
 */
package app.ad.patch

import android.view.ViewGroup

interface AdPlayerCallback {

    fun attachContainer(containerView: ViewGroup)

    fun release()

    fun onFullScreenChanged(isFullScreen: Boolean)

    fun onPictureInPictureModeChanged(isInPictureInPicture: Boolean)

}
