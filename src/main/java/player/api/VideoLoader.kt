/*
 * Loads a video either by numeric id or by vid string, with an index and optional ad listeners;
 * both defaults do nothing.
 */
package player.api

import app.media3.AdEventListener
import app.media3.AdPlayListener

interface VideoLoader {
    fun loadVideoById(
        id: Long,
        index: Int,
        adEventListener: AdEventListener?,
        adPlayListener: AdPlayListener?
    ) {}

    fun loadVideoByVid(
        vid: String,
        index: Int,
        adEventListener: AdEventListener?,
        adPlayListener: AdPlayListener?
    ) {}
}
