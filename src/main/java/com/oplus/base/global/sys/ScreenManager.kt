/*
 * Tracks whether the screen is on and when it last turned on or off, as a process-wide singleton
 * fed by screen on and off broadcasts. The constructor seeds this state from
 * PowerManager.isInteractive. Each broadcast updates the flag and the timestamps, then notifies
 * every listener, even when the state did not change.
 */
package com.oplus.base.global.sys

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.PowerManager
import java.util.concurrent.CopyOnWriteArrayList

class ScreenManager private constructor(context: Context) : ReceiverManager(context) {

    private val actions = listOf(Intent.ACTION_SCREEN_ON, Intent.ACTION_SCREEN_OFF)

    companion object {
        @SuppressLint("StaticFieldLeak")
        private var instance: ScreenManager? = null

        @JvmStatic
        fun get(context: Context): ScreenManager {
            // Later calls return the existing instance regardless of the context passed.
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = ScreenManager(context.applicationContext).also {
                            it.register()
                        }
                    }
                }
            }
            return instance!!
        }
    }

    private var screenOn: Boolean
    private var screenOffTime: Long
    private var screenOnTime: Long

    private val listeners: MutableList<ScreenStateListener> = CopyOnWriteArrayList()

    init {
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        screenOn = powerManager.isInteractive
        val nowTime = System.currentTimeMillis()
        // Only the timestamp for the current state is nonzero and holds wall-clock millis, while
        // the other is 0; because the real transition time is unknown at startup, construction
        // time is used.
        screenOffTime = if (screenOn) 0 else nowTime
        screenOnTime = if (screenOn) nowTime else 0
    }

    override fun getActions(): List<String> {
        return actions
    }

    override fun handleAction(context: Context, intent: Intent) {
        when (intent.action) {
            Intent.ACTION_SCREEN_ON -> {
                screenOn = true
                screenOffTime = 0
                screenOnTime = System.currentTimeMillis()
                listeners.forEach {
                    it.onScreenStateChanged(true)
                }
            }
            Intent.ACTION_SCREEN_OFF -> {
                screenOn = false
                screenOffTime = System.currentTimeMillis()
                screenOnTime = 0
                listeners.forEach {
                    it.onScreenStateChanged(false)
                }
            }
        }
    }

    fun isScreenOn() : Boolean {
        return screenOn
    }

    fun getScreenOffTime(): Long {
        return screenOffTime
    }

    fun getScreenOnTime(): Long {
        return screenOnTime
    }

    fun addListener(listener: ScreenStateListener, stick: Boolean = false) {
        removeListener(listener)
        listeners.add(listener)
        // With stick, the listener immediately gets the cached state on the caller's thread.
        if (stick) {
            listener.onScreenStateChanged(isScreenOn())
        }
    }

    fun removeListener(listener: ScreenStateListener) {
        listeners.remove(listener)
    }

}
