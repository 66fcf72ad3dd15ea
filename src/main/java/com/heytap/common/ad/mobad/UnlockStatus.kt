/*
 * Holds the per-key unlock state that MobUnlockHelper changes, keeping at most one loaded ad and
 * forwarding state changes to the attached listener.
 */
package com.heytap.common.ad.mobad

import app.log4.YoliLog
import com.heytap.common.ad.mobad.MobUnlockHelper.Companion.TAG
import com.heytap.common.ad.mobad.interf.IRewardVideoAd

data class UnlockStatus(
    var isFromUser: Boolean = false,
    var isAdLoading: Boolean = false,
    var isTiming: Boolean = false,
    val defaultTimeDowns: Long = 10,
    var unlockListener: IUnlockListener? = null
){
    /**
     * Declared outside the constructor, so it takes no part in equals, hashCode or copy.
     */
    private var ad: IRewardVideoAd? = null

    fun reset() {
        ad = null
        isFromUser = false
        isAdLoading = false
        isTiming = false
        // Dropping the listener means callbacks that arrive after a reset reach no one.
        unlockListener = null
    }

    fun requesting() {
        isAdLoading = true
        unlockListener?.onUnlockLoading(isFromUser)
    }

    fun onAdReady(ad: IRewardVideoAd) {
        this.ad = ad
        isAdLoading = false
    }

    fun showAd() {
        ad?.apply {
            showAd()
        }
        // Clearing the ad makes each loaded ad one-shot, so a second showAd call does nothing.
        ad = null
    }

    fun onAdFailed(code: Int, msg : String? = null) {
        YoliLog.error(TAG, "code:$code,msg:$msg")
        isAdLoading = false
        ad = null
        unlockListener?.onUnlockError(code, msg, isFromUser)
    }

    fun onStopTiming() {
        isTiming = false
        unlockListener?.onStopTiming()
    }
}
