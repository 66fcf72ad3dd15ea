/*
 * Maps numeric short video layout codes to names and decides whether the immersive screens may be
 * entered. In debug builds, test-environment preferences can override that decision.
 */
package com.heytap.yoli.commoninterface.shortvideo.utils

import app.common3.BuildFlags
import app.pref.PrefsHelper

object ShortVideoLayouts {
    /**
     * Exposes the object itself as a static field, so Java callers can write
     * ShortVideoLayouts.instance.
     */
    @JvmField val instance: ShortVideoLayouts = this

    const val SINGLE_FEED = 1

    const val MASONRY_LAYOUTS = 2

    const val IMMERSIVE_FEED = 3

    fun getLayoutName(integer: Int?): String {
        // A null or unknown code, such as 0, yields an empty string.
        val layoutName: String = when (integer) {
            SINGLE_FEED -> "single_feed"
            MASONRY_LAYOUTS -> "masonry_layouts"
            IMMERSIVE_FEED -> "immersive_feed"
            else -> ""
        }
        return layoutName
    }

    /**
     * True for the immersive layout. In debug builds any layout also passes when the short video
     * test environment preference is on.
     */
    fun canEnterImmersive(layout: Int): Boolean {
        return layout == IMMERSIVE_FEED ||
                (BuildFlags.isDebug && PrefsHelper.isShortVideoFeedTestEnv())
    }

    /**
     * Same rule as canEnterImmersive, but gated by the small video test environment preference
     * instead.
     */
    fun canEnterImmersiveList(layout: Int): Boolean {
        return layout == IMMERSIVE_FEED ||
                (BuildFlags.isDebug && PrefsHelper.isSmallVideoFeedTestEnv())
    }

    /** The pageConfigureID of a page with this layout (see PageConfigureHelper). */
    fun getConfigureId(layout: Int?): String = PageConfigureHelper.getConfigureId(layout)
}
