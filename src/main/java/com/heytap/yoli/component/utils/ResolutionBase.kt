package com.heytap.yoli.component.utils

/**
 * A reference screen size (720p, 1080p, tall, wide ...): its height in pixels, on the long edge
 * when the screen is held horizontally and on the short edge otherwise.
 */
abstract class ResolutionBase {
    abstract fun getScreenHeight(horizontal: Boolean): Int
}
