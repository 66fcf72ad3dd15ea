/*
 * Fans every PlayerListener2 callback out to a fixed list of listeners, so one object can stand in
 * for many wherever a single listener is accepted. Each override walks the list in order and
 * invokes the same callback with the same arguments. Many overrides go through a public notify
 * helper, which the owner can also call directly to broadcast an event without a player raising
 * it. The list is supplied once at construction and not changed here, and no state is kept between
 * calls.
 */
package com.heytap.browser.player.core.impl.mutiplayer.mutilplayercore

import player.api.Playable
import player.api.PlayerListener2

/**
 * 用作全播放的请求状态的监听器集中管理类
 */
class PlayerListenerGroup(private val listeners:List<PlayerListener2>) : PlayerListener2{

    /**
     * Each loop runs synchronously in list order; if a listener throws, the later listeners are
     * skipped and the exception reaches the caller.
     */
    override fun onBufferingStart() {
        listeners.forEach { listener->
            listener.onBufferingStart()
        }
    }

    override fun onBufferingStop() {
        listeners.forEach { listener->
            listener.onBufferingStop()
        }
    }


    /**
     * notifyComplete calls only the id-bearing onComplete; the no-argument overload is not invoked
     * for this event.
     */
    override fun onComplete(id: String?, isCurrent: Boolean) {
        notifyComplete(id, isCurrent)
    }

    /**
     * The five-argument onError uses notifyError; the three-argument overload is forwarded on its
     * own, and neither is converted into the other.
     */
    override fun onError(code: Int, id: String?, dialog: Any?, msg: String?, isCurrent: Boolean) {
        notifyError(code, id,dialog,msg, isCurrent)
    }

    override fun onPause(id: String?, isCurrent: Boolean) {
        notifyPause(id, isCurrent)
    }

    override fun onPlay(id: String?, isCurrent: Boolean, isChanged: Boolean) {
        notifyPlay(id, isCurrent, isChanged)
    }

    /**
     * States are not filtered or deduplicated, so a repeated state value reaches every listener
     * again.
     */
    override fun onPlaybackStateChanged(state: Int) {
        listeners.forEach { listener->
            listener.onPlaybackStateChanged(state)
        }
    }

    fun notifyComplete(id: String?, isCurrent: Boolean) {
        listeners.forEach { listener->
            listener.onComplete(id,isCurrent)
        }
    }

    fun notifyError(
        code: Int,
        id: String?,
        dialog: Any?,
        msg: String?,
        isCurrent: Boolean
    ) {
        listeners.forEach { listener->
            listener.onError(code,id,dialog, msg,isCurrent)
        }
    }


    fun notifyPause(id: String?, isCurrent: Boolean) {
        listeners.forEach { listener->
            listener.onPause(id,isCurrent)
        }
    }

    fun notifyPlay(id: String?, isCurrent: Boolean, isChanged: Boolean) {
        listeners.forEach { listener->
            listener.onPlay(id,isCurrent,isChanged)
        }
    }

    override fun onPositionUpdate(position: Long) {
        listeners.forEach { listener->
            listener.onPositionUpdate(position)
        }
    }

    override fun onPrepare(result: Playable?, id: String?) {
        listeners.forEach { listener->
            listener.onPrepare(result,id)
        }
    }

    override fun onPrepared() {
        listeners.forEach { listener->
            listener.onPrepared()
        }
    }

    override fun onRenderStart() {
        listeners.forEach { listener->
            listener.onRenderStart()
        }
    }
    override fun onSeekStart(start: Long?, end: Long?) {
        // super.onSeekStart runs the PlayerListener2 default body once before the loop, so
        // whatever it does happens before any listener sees the seek.
        super.onSeekStart(start, end)
        listeners.forEach { listener->
            listener.onSeekStart(start,end)
        }
    }


    override fun onStatus(state: Int, vararg extra: Any?) {
        // The spread operator re-expands extra, so each listener gets the same values as separate
        // varargs instead of one nested array.
        listeners.forEach { listener->
            listener.onStatus(state, *extra)
        }
    }

    override fun onStop(id: String?, isCurrent: Boolean) {
        notifyStop(id, isCurrent)
    }
    fun notifyStop(id: String?, isCurrent: Boolean) {
        listeners.forEach { listener->
            listener.onStop(id, isCurrent)
        }
    }
    override fun onSuspend(isSuspended: Boolean) {
        listeners.forEach { listener->
            listener.onSuspend(isSuspended)
        }
    }


    override fun onVideoResolutionChanging() {
        listeners.forEach { listener->
            listener.onVideoResolutionChanging()
        }
    }

    /**
     * The no-argument onComplete, onError, onPause, onPlay and onStop overloads are forwarded
     * directly and do not pass through the notify helpers used by their id-bearing versions.
     */
    override fun onComplete() {
        listeners.forEach { listener->
            listener.onComplete()
        }
    }

    override fun onError(code: Int, id: String?, dialog: Any?) {
        listeners.forEach { listener->
            listener.onError(code, id, dialog)
        }
    }

    override fun onPause() {
        listeners.forEach { listener->
            listener.onPause()
        }
    }

    override fun onPlay() {
        listeners.forEach { listener->
            listener.onPlay()
        }
    }

    override fun onStop() {
        listeners.forEach { listener->
            listener.onStop()
        }
    }

    override fun onSeekComplete(id: Long) {
        notifySeekComplete(id)
    }
    fun notifySeekComplete(id: Long) {
        listeners.forEach { listener->
            listener.onSeekComplete(id)
        }
    }

    override fun onEvent(eventType: Int, id: String?, vararg extra: Any?) {
        listeners.forEach { listener->
            listener.onEvent(eventType, id, *extra)
        }
    }
    override fun onVideoSize(
        width: Int,
        height: Int,
        screenOrientation: Int,
        sarRatio: Float
    ) {
        listeners.forEach { listener->
            listener.onVideoSize(width, height, screenOrientation, sarRatio)
        }
    }

    override fun onFrameInfo(
        frameWidth: Int,
        frameHeight: Int,
        rotationInfo: Int,
        pixelWidthHeightRatio: Float,
        id: String?
    ) {
        listeners.forEach { listener->
           listener.onFrameInfo(frameWidth,frameHeight,rotationInfo,pixelWidthHeightRatio,id)
        }
    }

    /**
     * notifyFlagChanged forwards onSwitch itself, so the helper's name differs from the callback
     * but listeners still receive onSwitch with the same id and flag.
     */
    override fun onSwitch(id: String?, isCurrent: Boolean) {
        notifyFlagChanged(id,isCurrent)
    }

    /**
     * notifyStart forwards onRequest, not a separate start event.
     */
    override fun onRequest(id: String?, isCurrent: Boolean) {
       notifyStart(id,isCurrent)
    }

    /**
     * Likewise notifyMuteChanged forwards onReport, and notifyRelease below forwards onDismiss.
     */
    override fun onReport(id: String?, isCurrent: Boolean) {
        notifyMuteChanged(id,isCurrent)
    }

    override fun onDismiss(id: String?, isCurrent: Boolean) {
        notifyRelease(id,isCurrent)
    }

    /**
     * notifyPositionChanged forwards onDuration with the duration value untouched; no position is
     * computed from it.
     */
    override fun onDuration(duration: Long, id: String?, isCurrent: Boolean) {
        notifyPositionChanged(duration,id,isCurrent)
    }

    /**
     * notifyFocus forwards onToggle with isFocused, id and isCurrent in the same order.
     */
    override fun onToggle(isFocused: Boolean, id: String?, isCurrent: Boolean) {
        notifyFocus(isFocused, id, isCurrent)
    }

    override fun onSourceChanged(
        newUrl: Playable?,
        oldUrl: String?,
        id: String?,
        isCurrent: Boolean
    ) {
         // notifyPrepare forwards onSourceChanged with the new Playable and the old URL string as
         // received, nulls included.
         notifyPrepare(newUrl,oldUrl,id,isCurrent)
    }

    override fun onMessage(what: Int, id: String?, isCurrent: Boolean) {
       // notifyStateChanged forwards onMessage with the same what code.
       notifyStateChanged(what,id,isCurrent)
    }
    fun notifyStateChanged(what: Int, id: String?, isCurrent: Boolean) {
        listeners.forEach { listener->
            listener.onMessage(what, id, isCurrent)
        }
    }

    fun notifyPositionChanged(duration: Long, id: String?, isCurrent: Boolean) {
        listeners.forEach { listener->
            listener.onDuration(duration, id, isCurrent)
        }
    }
    /**
     * A null status is passed through as null, not mapped to false.
     */
    override fun onLoading(status: Boolean?) {
        listeners.forEach { listener->
            listener.onLoading(status)
        }
    }


    fun notifyPrepare(
        newUrl: Playable?,
        oldUrl: String?,
        id: String?,
        isCurrent: Boolean
    ) {
        listeners.forEach { listener->
            listener.onSourceChanged(newUrl,oldUrl,id,isCurrent)
        }
    }

    /**
     * notifyFlagUpdate forwards onVolumeChanged; no volume value is carried, only id and flag.
     */
    override fun onVolumeChanged(id: String?, isCurrent: Boolean) {
        notifyFlagUpdate(id,isCurrent)
    }
    fun notifyFlagChanged(id: String?, isCurrent: Boolean) {
        listeners.forEach { listener->
            listener.onSwitch(id,isCurrent)
        }
    }

    fun notifyFlagUpdate(id: String?, isCurrent: Boolean) {
        listeners.forEach { listener->
            listener.onVolumeChanged(id,isCurrent)
        }
    }

    fun notifyStart(id: String?, isCurrent: Boolean) {
        listeners.forEach { listener->
            listener.onRequest(id,isCurrent)
        }
    }

    fun notifyMuteChanged(id: String?, isCurrent: Boolean) {
        listeners.forEach { listener->
            listener.onReport(id,isCurrent)
        }
    }


    fun notifyFocus( isFocus: Boolean, id: String?, isCurrent: Boolean) {
        listeners.forEach { listener->
            listener.onToggle(isFocus, id, isCurrent)
        }
    }

    fun notifyRelease(id: String?, isCurrent: Boolean) {
        listeners.forEach { listener->
            listener.onDismiss(id,isCurrent)
        }
    }

    /**
     * notifySeekStarted forwards onPosition, and onProgress below goes to notifySeekPosition,
     * which forwards onProgress; positions are not altered.
     */
    override fun onPosition(position: Long, id: String?, isCurrent: Boolean) {
        notifySeekStarted(position, id, isCurrent)
    }

    override fun onProgress(position: Long, id: String?, isCurrent: Boolean) {
        notifySeekPosition(position, id, isCurrent)
    }

    override fun onRangeChanged(range: Long?, end: Long?, id: String?, isCurrent: Boolean) {
        notifySeekRange(range, end, id, isCurrent)
    }
    fun notifySeekStarted(position: Long, id: String?, isCurrent: Boolean) {
        listeners.forEach { listener->
            listener.onPosition(position, id, isCurrent)
        }
    }

    fun notifySeekPosition(position: Long, id: String?, isCurrent: Boolean) {
        listeners.forEach { listener->
            listener.onProgress(position, id, isCurrent)
        }
    }

    fun notifySeekRange(range: Long?, end: Long?, id: String?, isCurrent: Boolean) {
        // The default body runs inside the helper, so both onRangeChanged and a direct
        // notifySeekRange call trigger it once before the listeners.
        super.onRangeChanged(range, end, id, isCurrent)
        listeners.forEach { listener->
            listener.onRangeChanged(range, end, id, isCurrent)
        }
    }

    /**
     * onPositionSeek has no helper and is forwarded straight to each listener with the same
     * position.
     */
    override fun onPositionSeek(position: Long) {
        listeners.forEach { listener->
            listener.onPositionSeek(position)
        }
    }

}
