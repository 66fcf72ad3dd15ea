/*
 * Fans ad player callbacks out to a fixed list of IAdPlayerListener instances, calling each in
 * list order on the caller's thread. Most overrides loop directly. The overloads that carry an id
 * and nullable Boolean flags unwrap those flags with !! and pass them to public notify helpers,
 * which loop and call the matching listener method. Those helpers can also be called directly with
 * non-null flags. onSeekStart and notifySeekDone also run the interface's default implementation
 * before forwarding.
 */
package com.heytap.browser.player.core.impl.mutiplayer.mutilplayercore

import android.view.View
import com.heytap.browser.player.common.ad.IAdPlayerListener
import player.api.MediaPlayer2
import player.api.Playable

/**
 * 将每个回调依次转发给所有广告监听器
 */
class AdPlayerListenerGroup(
    adListeners: List<IAdPlayerListener>
) : IAdPlayerListener {
    /**
     * Holds the caller's list reference, not a copy. If that list is mutable and changes later,
     * later callbacks reach the new contents. With an empty list every callback does nothing
     * except the !! checks and the two interface defaults.
     */
    private val listeners: List<IAdPlayerListener>


    init {
        this.listeners = adListeners
    }

    override fun onBufferingStart() {
        // If a listener throws, the loop stops and the listeners after it in the list are not
        // called.
        for (listener in listeners) {
            listener.onBufferingStart()
        }
    }

    override fun onBufferingStop() {
        for (listener in listeners) {
            listener.onBufferingStop()
        }
    }

    override fun onLoading(start: Boolean?) {
        for (listener in listeners) {
            listener.onLoading(start)
        }
    }

    override fun onSeekStart(oldPosition: Long?, newPosition: Long?) {
        // The interface default runs once before any listener sees the seek.
        super.onSeekStart(oldPosition, newPosition)
        for (listener in listeners) {
            listener.onSeekStart(oldPosition, newPosition)
        }
    }

    override fun onSeekComplete(position: Long?) {
        // A null position throws NullPointerException here, before any listener is notified.
        notifySeekComplete(position!!)
    }

    override fun onRangeChanged(minPos: Long?, maxPos: Long?, id: String?, prepared: Boolean?) {
        // Only prepared must be non-null. minPos and maxPos pass through, null or not.
        notifySeekDone(minPos, maxPos, id, prepared!!)
    }

    override fun onPositionUpdate(position: Long) {
        for (listener in listeners) {
            listener.onPositionUpdate(position)
        }
    }

    override fun onFullScreenClick(view: View?) {
        for (listener in listeners) {
            listener.onFullScreenClick(view)
        }
    }

    override fun onAdClick(view: View?) {
        for (listener in listeners) {
            listener.onAdClick(view)
        }
    }

    override fun onRenderStart() {
        for (listener in listeners) {
            listener.onRenderStart()
        }
    }

    override fun onAdCloseClick(view: View?, origin: Int, vipPlaying: Boolean) {
        for (listener in listeners) {
            listener.onAdCloseClick(view, origin, vipPlaying)
        }
    }

    override fun onBackClick(view: View?) {
        for (listener in listeners) {
            listener.onBackClick(view)
        }
    }

    override fun onPlaybackStateChanged(newPlaybackState: Int) {
        for (listener in listeners) {
            listener.onPlaybackStateChanged(newPlaybackState)
        }
    }

    /**
     * The spread operator passes extra on as separate vararg elements. Without it, the array would
     * arrive as one element.
     */
    override fun onStatus(status: Int, vararg extra: Any) {
        for (listener in listeners) {
            listener.onStatus(status, *extra)
        }
    }

    /**
     * extra is spread here too, so each listener gets the same argument list the group received.
     */
    override fun onStatusMessage(what: Int, msg: String?, vararg extra: Any) {
        for (listener in listeners) {
            listener.onStatusMessage(what, msg, *extra)
        }
    }

    override fun attachPlayer() {
        for (listener in listeners) {
            listener.attachPlayer()
        }
    }

    override fun detachPlayer() {
        for (listener in listeners) {
            listener.detachPlayer()
        }
    }

    override fun onVideoResolutionChanging() {
        for (listener in listeners) {
            listener.onVideoResolutionChanging()
        }
    }

    override fun onActiveChanged(active: Boolean) {
        for (listener in listeners) {
            listener.onActiveChanged(active)
        }
    }

    override fun onAdVipRequired(vipType: Int) {
        for (listener in listeners) {
            listener.onAdVipRequired(vipType)
        }
    }

    override fun onComplete() {
        for (listener in listeners) {
            listener.onComplete()
        }
    }

    override fun onComplete(id: String?, sources: Boolean?) {
        // For example, onComplete("a", null) throws before any listener runs, while
        // onComplete("a", true) reaches every listener's onComplete("a", true).
        notifyComplete(id, sources!!)
    }

    override fun onError(encodeRet: Int, extra: String?, isVideo: Any?) {
        for (listener in listeners) {
            listener.onError(encodeRet, extra, isVideo)
        }
    }

    override fun onError(encodeRet: Int, extra: String?, isVideo: Any?, id: String?, sources: Boolean?) {
        // Only sources is unwrapped. encodeRet, extra, isVideo and id pass through as given.
        notifyError(encodeRet, extra, isVideo, id, sources!!)
    }

    override fun onFrameInfo(outW: Int, outH: Int, rotate: Int, ratio: Float, s: String?) {
        for (listener in listeners) {
            listener.onFrameInfo(outW, outH, rotate, ratio, s)
        }
    }

    override fun onPause() {
        for (listener in listeners) {
            listener.onPause()
        }
    }

    override fun onPause(id: String?, sources: Boolean?) {
        notifyPause(id, sources!!)
    }

    override fun onPlay() {
        for (listener in listeners) {
            listener.onPlay()
        }
    }

    override fun onPlay(id: String?, sources: Boolean?, view: Boolean?) {
        // Both sources and view must be non-null, or the call throws before notifying anyone.
        notifyPlay(id, sources!!, view!!)
    }

    override fun onPrepare(
        context: Playable?,
        tracer: String?
    ) {
        for (listener in listeners) {
            listener.onPrepare(context, tracer)
        }
    }

    override fun onPrepared() {
        for (listener in listeners) {
            listener.onPrepared()
        }
    }

    override fun onStop() {
        for (listener in listeners) {
            listener.onStop()
        }
    }

    override fun onVolumeChanged(id: String?, prepared: Boolean?) {
        // Goes through notifyStart, which calls onVolumeChanged on each listener with the
        // unwrapped flag.
        notifyStart(id, prepared!!)
    }

    override fun onSourceChanged(
        sourceChanged: Playable?,
        oldId: String?,
        newId: String?,
        prepared: Boolean?
    ) {
        // oldId and newId may be null, and only prepared is unwrapped before the listeners'
        // onSourceChanged runs.
        notifyPlayerInfo(sourceChanged, oldId, newId, prepared!!)
    }

    override fun onToggle(mute: Boolean, id: String?, prepared: Boolean?) {
        // mute is already non-null. Only prepared can fail the !! check.
        notifyMuteChange(mute, id, prepared!!)
    }

    override fun onDismiss(id: String?, prepared: Boolean?) {
        // Goes through notifyAdHidden, which calls onDismiss on each listener.
        notifyAdHidden(id, prepared!!)
    }

    override fun onReport(id: String?, prepared: Boolean?) {
        // Goes through notifyAdShown, which calls onReport on each listener.
        notifyAdShown(id, prepared!!)
    }

    override fun onDuration(duration: Long, id: String?, prepared: Boolean?) {
        // For example, onDuration(30000, "a", true) passes the same three values to each
        // listener's onDuration.
        notifyDurationChange(duration, id, prepared!!)
    }

    override fun onProgress(position: Long, id: String?, prepared: Boolean?) {
        // Goes through notifyTimeUpdate, which calls onProgress on each listener.
        notifyTimeUpdate(position, id, prepared!!)
    }

    override fun onPositionChanged(position: Long?, id: String?, prepared: Boolean?) {
        // Both position and prepared are unwrapped. onPositionChanged(5000L, "a", true) reaches
        // each listener as onPositionChanged(5000, "a", true), and a null position throws first.
        notifyPositionChanged(position!!, id, prepared!!)
    }

    override fun onRequest(id: String?, prepared: Boolean?) {
        // Goes through notifyAdVisible, which calls onRequest on each listener.
        notifyAdVisible(id, prepared!!)
    }

    override fun onSwitch(id: String?, prepared: Boolean?) {
        // Goes through notifyStateChange, which calls onSwitch on each listener.
        notifyStateChange(id, prepared!!)
    }

    override fun onStop(id: String?, prepared: Boolean?) {
        // This overload differs from the no-argument onStop, which loops directly without any
        // unwrapping.
        notifyStop(id, prepared!!)
    }

    override fun onMessage(what: Int, id: String?, prepared: Boolean?) {
        // Goes through notifyAdMode, which calls onMessage on each listener with what unchanged.
        notifyAdMode(what, id, prepared!!)
    }

    override fun onAdComplete() {
        for (listener in listeners) {
            listener.onAdComplete()
        }
    }

    override fun onVideoAdMuteStatusChange(intercept: Boolean?) {
        for (listener in listeners) {
            listener.onVideoAdMuteStatusChange(intercept)
        }
    }

    /**
     * Overload taking a player instead of a flag. Each listener gets the same player reference.
     */
    override fun onVideoAdMuteStatusChange(player: MediaPlayer2?) {
        for (listener in listeners) {
            listener.onVideoAdMuteStatusChange(player)
        }
    }

    override fun onAdVideoStop() {
        for (listener in listeners) {
            listener.onAdVideoStop()
        }
    }

    override fun onAdVideoPause() {
        for (listener in listeners) {
            listener.onAdVideoPause()
        }
    }

    override fun onAdVideoError() {
        for (listener in listeners) {
            listener.onAdVideoError()
        }
    }

    override fun onAdStartPlaying() {
        for (listener in listeners) {
            listener.onAdStartPlaying()
        }
    }

    override fun onAdPrepared() {
        for (listener in listeners) {
            listener.onAdPrepared()
        }
    }

    override fun onAdStartShow(adImpression: Boolean, extra: String?) {
        for (listener in listeners) {
            listener.onAdStartShow(adImpression, extra)
        }
    }

    override fun onAdPrepare() {
        for (listener in listeners) {
            listener.onAdPrepare()
        }
    }

    override fun onVideoSize(width: Int, height: Int, what: Int, ratio: Float) {
        for (listener in listeners) {
            listener.onVideoSize(width, height, what, ratio)
        }
    }

    override fun onPositionSeek(seek: Long) {
        for (listener in listeners) {
            listener.onPositionSeek(seek)
        }
    }

    /**
     * The helpers take non-null Booleans, so callers that already hold plain flags can notify
     * every listener without the nullable overloads.
     */
    fun notifyStateChange(id: String?, sources: Boolean) {
        for (listener in listeners) {
            listener.onSwitch(id, sources)
        }
    }

    /**
     * The value passed in as bufferedPosition reaches listeners as the position argument of
     * onProgress.
     */
    fun notifyTimeUpdate(bufferedPosition: Long, id: String?, videoDecInt: Boolean) {
        for (listener in listeners) {
            listener.onProgress(bufferedPosition, id, videoDecInt)
        }
    }

    fun notifyPositionChanged(position: Long, id: String?, sources: Boolean) {
        for (listener in listeners) {
            listener.onPositionChanged(position, id, sources)
        }
    }

    /**
     * Each listener receives the same sources and view values, in that order.
     */
    fun notifyPlay(id: String?, sources: Boolean, view: Boolean) {
        for (listener in listeners) {
            listener.onPlay(id, sources, view)
        }
    }

    fun notifyPause(id: String?, sources: Boolean) {
        for (listener in listeners) {
            listener.onPause(id, sources)
        }
    }

    fun notifyAdMode(what: Int, id: String?, sources: Boolean) {
        for (listener in listeners) {
            listener.onMessage(what, id, sources)
        }
    }

    fun notifyDurationChange(duration: Long, id: String?, sources: Boolean) {
        for (listener in listeners) {
            listener.onDuration(duration, id, sources)
        }
    }

    fun notifyPlayerInfo(
        sourceChanged: Playable?,
        oldId: String?,
        newId: String?,
        sources: Boolean
    ) {
        for (listener in listeners) {
            listener.onSourceChanged(sourceChanged, oldId, newId, sources)
        }
    }

    fun notifyStart(id: String?, prepared: Boolean) {
        for (listener in listeners) {
            listener.onVolumeChanged(id, prepared)
        }
    }

    fun notifyAdVisible(id: String?, sources: Boolean) {
        for (listener in listeners) {
            listener.onRequest(id, sources)
        }
    }

    fun notifyAdShown(id: String?, sources: Boolean) {
        for (listener in listeners) {
            listener.onReport(id, sources)
        }
    }

    fun notifySeekDone(minPos: Long?, maxPos: Long?, id: String?, sources: Boolean) {
        // Here super is the interface default, not this class's onRangeChanged override, so there
        // is no recursion back through onRangeChanged.
        super.onRangeChanged(minPos, maxPos, id, sources)
        for (listener in listeners) {
            listener.onRangeChanged(minPos, maxPos, id, sources)
        }
    }

    fun notifyComplete(id: String?, sources: Boolean) {
        for (listener in listeners) {
            listener.onComplete(id, sources)
        }
    }

    /**
     * All five values are forwarded unchanged to the five-argument onError.
     */
    fun notifyError(encodeRet: Int, extra: String?, isVideo: Any?, id: String?, sources: Boolean) {
        for (listener in listeners) {
            listener.onError(encodeRet, extra, isVideo, id, sources)
        }
    }

    fun notifyMuteChange(mute: Boolean, id: String?, sources: Boolean) {
        for (listener in listeners) {
            listener.onToggle(mute, id, sources)
        }
    }

    fun notifyStop(id: String?, sources: Boolean) {
        for (listener in listeners) {
            listener.onStop(id, sources)
        }
    }

    fun notifyAdHidden(id: String?, sources: Boolean) {
        for (listener in listeners) {
            listener.onDismiss(id, sources)
        }
    }

    /**
     * Takes a non-null position, so the null check happens in onSeekComplete before this is
     * reached.
     */
    fun notifySeekComplete(pos: Long) {
        for (listener in listeners) {
            listener.onSeekComplete(pos)
        }
    }

}
