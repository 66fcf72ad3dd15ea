/*
 * Forwards each key event to every registered listener in registration order. Listeners are keyed
 * by tag, and re-registering a tag replaces its listener while keeping its original position.
 */
package com.heytap.mid_kit.common.utils

import android.view.KeyEvent

class OnKeyDownDispatcherImpl : IOnKeyDownDispatcher {
    private val kMap = LinkedHashMap<String, IOnKeyDownListener>()

    override fun notifyKeyEvent(keyEvent: KeyEvent) {
        for (listener in kMap.values) {
            listener.onKeyDown(keyEvent)
        }
    }

    override fun register(name: String, iOnKeyDownListener: IOnKeyDownListener) {
        kMap[name] = iOnKeyDownListener
    }

    override fun unregister(name: String) {
        kMap.remove(name)
    }

}
