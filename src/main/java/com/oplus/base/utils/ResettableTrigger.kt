/*
 * Keeps a started flag and a callback list; start and reset flip the flag atomically, so each hook
 * runs once per transition, and fire resets before invoking every callback.
 */
package com.oplus.base.utils

import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

abstract class ResettableTrigger {
    private val callbackList = CopyOnWriteArrayList<() -> Unit>()
    private val started = AtomicBoolean(false)

    fun addCallback(callback: () -> Unit) {
        // Removing first means adding the same lambda twice leaves a single entry.
        removeCallback(callback)
        callbackList.add(callback)
    }

    fun removeCallback(callback: () -> Unit) {
        callbackList.remove(callback)
    }

    fun start() {
        if (started.compareAndSet(false, true)) {
            onStart()
        }
    }

    fun reset() {
        if (started.compareAndSet(true, false)) {
            onReset()
        }
    }

    fun fire() {
        reset()
        callbackList.forEach { it.invoke() }
    }

    fun isStarted(): Boolean = started.get()

    abstract fun onStart()
    abstract fun onReset()
}
