package com.heytap.browser.player.kit.constants

import androidx.annotation.IntDef

/**
 * Constants shared by the player kit.
 */
object PlayerConst {
    /** No surface: nothing is rendered. */
    const val SURFACE_TYPE_NONE = 0

    /** A SurfaceView. */
    const val SURFACE_TYPE_SURFACE_VIEW = 1

    /** A TextureView. */
    const val SURFACE_TYPE_TEXTURE_VIEW = 2

    /** A HeytapTextureRenderView, a TextureView that keeps its surface texture across detaches. */
    const val SURFACE_TYPE_TEXTURE_RENDER_VIEW = 3

    /** The content layout itself is the render container. */
    const val SURFACE_TYPE_CONTENT_LAYOUT = 4

    /** The kinds of view a player renders into, as PlayerView builds them. */
    @IntDef(
        SURFACE_TYPE_NONE,
        SURFACE_TYPE_SURFACE_VIEW,
        SURFACE_TYPE_TEXTURE_VIEW,
        SURFACE_TYPE_TEXTURE_RENDER_VIEW,
        SURFACE_TYPE_CONTENT_LAYOUT
    )
    @Retention(AnnotationRetention.SOURCE)
    annotation class SurfaceType
}
