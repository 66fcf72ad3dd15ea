package com.oplus.base.process

import android.content.Context
import com.oplus.base.global.Logger2
import com.oplus.base.utils.LockCondition

/**
 * Base for gates that hold a worker until onCheck() passes; config is the subclass-specific
 * constraint and lock is created on first use.
 */
abstract class Blocker<T>(val context: Context, val config: T) {

    val TAG = javaClass.simpleName
    val lock by lazy { LockCondition() }

    /**
     * Blocks while the condition fails; returns true if it had to wait.
     */
    fun block() = if (!canPass()) {
        Logger2.debug(TAG) { "block start" }
        await()
        Logger2.debug(TAG) { "block release" }
        true
    } else {
        false
    }

    /**
     * Subclasses may log from onCheck(), so each call can emit a warning.
     */
    fun canPass() = onCheck()

    /**
     * Waits on `lock` until it is signaled.
     */
    abstract fun await()

    /**
     * whether ready,e.g. `NetworkManager.isConnected()`
     */
    abstract fun onCheck(): Boolean
}
