/*
 * Extends VideoPlayer with ad hooks whose default bodies let ads through. Validity, playability,
 * enabled and ready checks return true; blocked, intercepted and paused checks return false.
 * Lifecycle and countdown calls do nothing. An implementer overrides only the hooks it needs.
 * canShowAd and isAdAllowed are inverses of isAdBlocked and shouldInterceptAd, so overriding
 * either of those also changes the derived check.
 */
package com.heytap.browser.player.common.ad

import adinfo.AdInfo
import adinfo.AdRequestInfo
import adinfo.AdView
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention
import app.media3.AdBundle
import player.api.VideoPlayer

interface IAdPlayerInterface: VideoPlayer {

    @Retention(AnnotationRetention.SOURCE)
    annotation class AdAutoPlayType

    /**
     * Auto-play modes as plain Int values from 1 to 3; no member here reads them.
     */
    companion object AdPlayerInterfaceCompanion {
        const val AUTO_PLAY_NONE = 1
        const val AUTO_PLAY_WIFI = 2
        const val AUTO_PLAY_ALWAYS = 3
    }

    fun setAdState(state: Int, isPreload: Boolean, from: Long?) {}
    fun checkAdValid(adBundle: AdBundle?): Boolean {
        return true
    }

    /**
     * Overriding this to return true makes isAdAllowed return false for the same bundle.
     */
    fun shouldInterceptAd(adBundle: AdBundle?): Boolean {
        return false
    }

    fun isAdBlocked(adBundle: AdBundle?): Boolean {
        return false
    }

    fun canPlayAd(adBundle: AdBundle?): Boolean {
        return true
    }

    /** An ad that is blocked is not shown. */
    fun canShowAd(adBundle: AdBundle?): Boolean = !isAdBlocked(adBundle)

    /** A request that is intercepted is not allowed. */
    fun isAdAllowed(adBundle: AdBundle?): Boolean = !shouldInterceptAd(adBundle)

    fun isReady(): Boolean = true

    /**
     * Muting sets volume 0f; unmuting always sets 1f, not any earlier level.
     */
    fun setMute(mute: Boolean) = setVolume(if (mute) 0f else 1f)

    fun getAdDuration(): Long = 0

    fun releaseAd() {}

    fun isAdEnabled(): Boolean {
        return true
    }

    fun isAdPaused(): Boolean {
        return false
    }

    fun getStartPosition(): Long {
        return 0
    }

    fun continueCountDown() {}
    fun pauseCountDown() {}
    fun onAdEnded() {}

    /**
     * Null by default, so callers must handle a player without an ad view.
     */
    val adView: AdView?
        get() = null

    fun getAdController(adRequest: AdRequestInfo?): AdInfo? {
        return null
    }
}
