/*
 * Both callbacks default to no-ops. The fullscreen one may receive a null playback state.
 */
package com.heytap.yoli.plugin.detailfeed.common.listener

import media.playback.PlaybackState2 as PlaybackState

interface OnAldaNorCallback {

    fun onAdCloseClick() {}

    fun onFullscreenClick(state: PlaybackState?) {}
}
