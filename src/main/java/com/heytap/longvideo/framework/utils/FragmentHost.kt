package com.heytap.longvideo.framework.utils

/**
 * The page that holds the film player and decides its screen orientation: the detail page's
 * orientation helper. The back and full-screen handling of the player calls it.
 */
interface FragmentHost {

    /** Enters (true) or leaves (false) the full-screen layout of the player. */
    fun setFullScreen(fullScreen: Boolean)

    /** Turns the player between portrait and landscape full screen. */
    fun switchOrientation()
}
