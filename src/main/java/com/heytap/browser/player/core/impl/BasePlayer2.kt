/*
 * Gives Player implementations fallback behavior so that subclasses override only what they
 * support. Three patterns recur in it. Ad, lifecycle, tracer, cast and definition-listener methods
 * pass through to the default bodies in the Player interface. Speed, buffer, type and repeat
 * queries return fixed values. Surface, view, seek, track and ad-listener operations call
 * notSupported, which does nothing, and most getters that use it then return null. The class
 * declares no fields, so no state is shared between calls.
 */
package com.heytap.browser.player.core.impl

import android.view.Surface
import android.view.SurfaceView
import android.view.ViewGroup
import app.media3.AdBundle
import app.media3.DlnaPreparedBean
import adinfo.AdInfo
import adinfo.AdView
import ad.Player
import com.heytap.browser.player.common.IPlayTracer
import com.heytap.browser.player.common.ad.IAdPlayerListener
import com.heytap.browser.player.common.model.PlayerDefinitionEntity
import listener.CacheManager
import player.api.DefinitionListener
import player.api.PlayQueue
import player.api.Playable
import player.api.TrackerCallback
import player.api.ViewBinder

/**
 * 关于播放器针对单个方法默认实现的逻辑
 * 所有方法不进行复写，使用该类的默认实现逻辑
 *
 */
abstract class BasePlayer2 : Player {
    /**
     * Passes through to the default in Player; the ad overrides below follow the same pattern and
     * add nothing of their own.
     */
    override fun isSeeking(): Boolean {
        return super.isSeeking()
    }

    /**
     * notSupported does nothing, so callers still receive PreloadDispatcher.instance rather than
     * null.
     */
    override fun getPlayerInfo(): PlayQueue {
        notSupported()
        return PreloadDispatcher.instance
    }

    /**
     * Ignores key and always reports normal speed, which matches playSpeed.
     */
    override fun getPlaySpeedOf(key: String?): Float {
        return 1f
    }

    override fun startAd(adBundle: AdBundle?, listener: IAdPlayerListener) {
        super.startAd(adBundle, listener)
    }

    override fun isAdPrepared(adBundle: AdBundle?): Boolean {
        return super.isAdPrepared(adBundle)
    }

    override fun playAdAt(adBundle: AdBundle?, index: Int, autoPlay: Boolean, positionMs: Long?) {
        super.playAdAt(adBundle, index, autoPlay, positionMs)
    }

    /**
     * Null gives callers no definitions to offer.
     */
    override val definitionList: MutableList<PlayerDefinitionEntity>? get() {
        notSupported()
        return null
    }

    /**
     * The listener is dropped, so this class delivers no ad events to it; removeAdPlayerListener
     * likewise ignores its argument.
     */
    override fun addAdPlayerListener(listener: IAdPlayerListener) {
        notSupported()
    }

    override fun pauseAd(adBundle: AdBundle?) {
        super.pauseAd(adBundle)
    }

    override fun isAdPlaying(adBundle: AdBundle?): Boolean {
        return super.isAdPlaying(adBundle)
    }

    override fun removeAdPlayerListener(listener: IAdPlayerListener) {
        notSupported()
    }

    override fun getAdDuration(adBundle: AdBundle?): Long {
        return super.getAdDuration(adBundle)
    }

    override fun getTrackerCallback(playable: Playable?): TrackerCallback? {
        return super.getTrackerCallback(playable)
    }

    /**
     * The last position is the player's current position, unless a subclass overrides this method.
     */
    override fun getCurrentPosition2(): Long {
        return currentPosition
    }
    override fun clearAd(adBundle: AdBundle?) {
        super.clearAd(adBundle)
    }

    override fun getCacheManager(): CacheManager? {
        notSupported()
        return null
    }

    /**
     * Returns null without calling notSupported, unlike the neighbouring view and surface methods.
     */
    override fun getViewBinder(): ViewBinder? {
        return null
    }

    /**
     * All four surface methods here ignore their arguments and leave rendering to subclasses that
     * override them.
     */
    override fun clearVideoSurface() {
        notSupported()
    }

    override fun clearVideoSurfaceView(surfaceView: SurfaceView?) {
        notSupported()
    }

    override fun getAdView(adBundle: AdBundle?): AdView? {
        return super.getAdView(adBundle)
    }

    override fun getAdPosition(adBundle: AdBundle?): Long {
        return super.getAdPosition(adBundle)
    }

    override fun canSwitchAd(key: String?, adBundle: AdBundle?): Boolean {
        return super.canSwitchAd(key, adBundle)
    }

    override val playSpeed: Float get() {
        return 1f
    }

    override val playSpeedList: FloatArray? get() {
        notSupported()
        return null
    }

    /**
     * playerType and repeatMode return the constants 1 and -1 unless a subclass overrides them.
     */
    override val playerType: Int get() {
        return 1
    }

    override val repeatMode: Int get() {
        return -1
    }

    override fun addDefinitionListener(listener: DefinitionListener) {
        super.addDefinitionListener(listener)
    }

    override fun getAdInfo(adBundle: AdBundle?): AdInfo? {
        return super.getAdInfo(adBundle)
    }

    override fun isAdLoaded(adBundle: AdBundle?): Boolean {
        return super.isAdLoaded(adBundle)
    }

    override fun isInAd(): Boolean {
        return super.isInAd()
    }

    override fun setTracer(tracer: IPlayTracer?) {
        super.setTracer(tracer)
    }

    override fun loadAd(adBundle: AdBundle?) {
        super.loadAd(adBundle)
    }

    override fun prepareAd(adBundle: AdBundle?) {
        super.prepareAd(adBundle)
    }

    override fun setAdMuted(adBundle: AdBundle?, muted: Boolean) {
        super.setAdMuted(adBundle, muted)
    }

    override fun getAdLength(adBundle: AdBundle?): Long {
        return super.getAdLength(adBundle)
    }

    override fun isAdEnabled(key: String?, adBundle: AdBundle?): Boolean {
        return super.isAdEnabled(key, adBundle)
    }

    /**
     * Reports zero percent buffered regardless of playback state.
     */
    override fun getBufferPercent(): Int {
        return 0
    }

    override fun setPlaySpeedOf(key: String?, speed: Float) {
        notSupported()
    }

    override fun resumeAd(adBundle: AdBundle?) {
        super.resumeAd(adBundle)
    }

    /**
     * The requested position is discarded.
     */
    override fun seekTo(position: Long) {
        notSupported()
    }

    override fun setVideoSurface(surface: Surface?) {
        notSupported()
    }

    override fun setVideoSurfaceView(surfaceView: SurfaceView?) {
        notSupported()
    }

    override fun stopAd(adBundle: AdBundle?) {
        super.stopAd(adBundle)
    }

    /**
     * Track selection here and in setTrack discards both key and index.
     */
    override fun setPlayAudioTrack(key: String?, index: Int) {
        notSupported()
    }

    override fun onContainerSizeChange() {
        super.onContainerSizeChange()
    }

    /**
     * attachTo and detachView leave container untouched.
     */
    override fun attachTo(container: ViewGroup?) {
        notSupported()
    }

    override fun castTo(bean: DlnaPreparedBean) {
        super.castTo(bean)
    }

    override fun detachView(container: ViewGroup?) {
        notSupported()
    }

    override fun setTrack(key: String?, index: Int) {
        notSupported()
    }

    /**
     * Activity lifecycle hooks pass straight through to the interface defaults.
     */
    override fun onActivityStart(restarted: Boolean) {
      super.onActivityStart(restarted)
    }

    override fun onActivityStop() {
        super.onActivityStop()
    }

    override fun seekAdTo(adBundle: AdBundle?, position: Long) {
        super.seekAdTo(adBundle, position)
    }

    override fun setAdPaused(adBundle: AdBundle?, paused: Boolean) {
        super.setAdPaused(adBundle, paused)
    }

    override fun isAdCompleted(): Boolean {
        return super.isAdCompleted()
    }

    override fun getAdIndex(): Int {
        return super.getAdIndex()
    }

    // Called by the operations this player does not support; does nothing.
    fun notSupported() {
    }
}
