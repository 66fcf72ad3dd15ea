/*
 * Callback that multi-slice ad views receive for reporting ad playback.
 */
package com.heytap.common.ad.scene.patch.view.multislice.listener

interface MultiAdListener {
    fun onAdPlay()
}
