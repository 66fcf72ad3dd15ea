/*
 * Fans out ad playback callbacks to a set of registered listeners, so one object can stand in as
 * the single listener of an ad player. Registration skips a listener that is already present. Each
 * of the four callbacks is forwarded in registration order to every listener present when the loop
 * begins.
 */
package com.heytap.browser.player.core.impl

import app.log2.LogHelper
import app.log2.ObjectFormatter
import com.heytap.browser.player.common.ad.IAdPlayerListener
import java.util.concurrent.CopyOnWriteArrayList

class AdListenerDispatcher : IAdPlayerListener {
    /**
     * The copy-on-write list lets a listener register or unregister during dispatch without
     * breaking the loop, which keeps walking its snapshot.
     */
    private val mListeners: MutableList<IAdPlayerListener> = CopyOnWriteArrayList()
    fun registerListener(listener: IAdPlayerListener) {
        // A contains check before adding keeps each listener at most once, so a repeat
        // registration is logged but ignored.
        val contains = mListeners.contains(listener)
        LogHelper.info(
            "PlayerCore", TAG, "registerAdListener lis:%s, contains:%b size:%d",
            ObjectFormatter.describe(listener), contains, mListeners.size
        )
        if (!contains) {
            mListeners.add(listener)
        }
    }

    fun unregisterListener(listener: IAdPlayerListener) {
        // Removing an absent listener is harmless; the logged result is then false.
        val remove = mListeners.remove(listener)
        LogHelper.info(
            "PlayerCore", TAG, "removeAdListener lis:%s, ret:%b size:%d",
            ObjectFormatter.describe(listener), remove, mListeners.size
        )
    }

    override fun onAdComplete() {
        for (listener in mListeners) {
            listener.onAdComplete()
        }
    }

    override fun onAdPrepared() {
        for (listener in mListeners) {
            listener.onAdPrepared()
        }
    }

    override fun onAdStartPlaying() {
        for (listener in mListeners) {
            listener.onAdStartPlaying()
        }
    }

    override fun onAdVipRequired(i: Int) {
        for (listener in mListeners) {
            listener.onAdVipRequired(i)
        }
    }

    companion object {
        private const val TAG = "AdListenerDispatcher"
    }
}
