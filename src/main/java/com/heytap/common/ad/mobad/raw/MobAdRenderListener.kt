/*
 * Per-view render outcome and close events for one ad slot.
 */
package com.heytap.common.ad.mobad.raw

interface MobAdRenderListener {
    fun onAdRenderSucceed()
    fun onAdRenderFailed(reason: String)
    fun onAdClosed()
}
