/*
 * Wraps an EventListener.Factory so each call's listener is a DeviceConnectListener around the
 * delegate's listener. It is given HeyCenter's dispatcher and HttpStatHelper, or null for both
 * when no center is set.
 */
package com.heytap.okhttp.extension

import com.heytap.nearx.taphttp.core.HeyCenter
import com.heytap.nearx.taphttp.statitics.HttpStatHelper
import okhttp3.Call
import okhttp3.EventListener

/**
 *
 * Wrap event listener to collect the stat state.
 *
 */
class StatEventListenerFactory private constructor(
    val delegate: EventListener.Factory,
    val center: HeyCenter?
) : EventListener.Factory {

    companion object {
        @JvmStatic
        fun wrap(factory: EventListener.Factory, center: HeyCenter?): EventListener.Factory {
            // Wrapping again unwraps first, so factories never nest and the newest center is used.
            if (factory is StatEventListenerFactory) {
                return StatEventListenerFactory(factory.delegate, center)
            }
            return StatEventListenerFactory(factory, center)
        }
    }

    override fun create(call: Call): EventListener {
        val helper = center?.getComponent(HttpStatHelper::class.java)
        return DeviceConnectListener(delegate.create(call), center?.dispatcher(), helper)
    }
}
