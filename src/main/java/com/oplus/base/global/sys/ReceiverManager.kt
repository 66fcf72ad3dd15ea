/*
 * Base for broadcast-driven managers. Subclasses list their actions and handle intents, while this
 * class registers one non-exported receiver for all of those actions. It reposts each broadcast to
 * a handler from GlobalHandler.createMainHandler and only then calls handleAction.
 */
package com.oplus.base.global.sys

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import com.oplus.base.global.GlobalHandler
import com.oplus.base.global.Logger2

abstract class ReceiverManager(val context: Context) : BroadcastReceiver() {

    val tag: String = this.javaClass.simpleName
    val handler: Handler by lazy {
        GlobalHandler.createMainHandler()
    }

    private var registered = false

    abstract fun getActions(): List<String>

    abstract fun handleAction(context: Context, intent: Intent)

    fun register() {
        // An empty action list skips registration and leaves registered false.
        if (getActions().isNotEmpty()) {
            try {
                val filter = IntentFilter().apply {
                    for (action in getActions()) {
                        addAction(action)
                    }
                }
                context.registerReceiver(this, filter, Context.RECEIVER_NOT_EXPORTED)
                // Set only after registration succeeds, so unregister skips a receiver that never
                // registered; failures are logged, not thrown.
                registered = true
            } catch (e: Throwable) {
                Logger2.warn(tag, { "register" }, e)
            }
        }
    }

    fun unregister() {
        if (registered) {
            try {
                context.unregisterReceiver(this)
            } catch (e: Throwable) {
                Logger2.warn(tag, { "unregister" }, e)
            }
            // Cleared even when unregistering throws.
            registered = false
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        GlobalHandler.post(handler) {
            dispatchEvent(this, context, intent)
        }
    }

    companion object {
        private fun dispatchEvent(manager: ReceiverManager, context: Context, intent: Intent) {
            manager.handleAction(context, intent)
        }
    }

}
