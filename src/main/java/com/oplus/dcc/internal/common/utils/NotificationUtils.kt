/*
 * Wraps the system NotificationManager to create and look up notification channels on Android O
 * and later, and to read whether notifications are enabled. ParamLazyHolder caches the manager
 * from the first Context passed. Below O the channel methods return null, or STATE_NOT_CREATED.
 * The private IMPORTANCE constants match the platform's importance values and are exposed through
 * read-only properties.
 */
package com.oplus.dcc.internal.common.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import com.oplus.base.utils.ParamLazyHolder as ParameterizedLazy

object NotificationUtils {
    const val STATE_NOT_CREATED: Int = 0
    const val STATE_ENABLED: Int = 1
    const val STATE_BLOCKED: Int = 2
    private const val IMPORTANCE_INVALID: Int = -1000
    private const val IMPORTANCE_NONE: Int = 0
    private const val IMPORTANCE_MIN: Int = 1
    private const val IMPORTANCE_LOW: Int = 2
    private const val IMPORTANCE_DEFAULT: Int = 3
    private const val IMPORTANCE_HIGH: Int = 4
    private const val IMPORTANCE_MAX: Int = 5
    /**
     * Built from the first caller's context through getSystemService; later calls reuse it
     * whatever context they pass.
     */
    private val manager: ParameterizedLazy<NotificationManager, Context> =
        ParameterizedLazy {
            it.getSystemService("notification") as NotificationManager
        }

    val importanceInvalid: Int
        get() = IMPORTANCE_INVALID

    val importanceNone: Int
        get() = IMPORTANCE_NONE

    val importanceMin: Int
        get() = IMPORTANCE_MIN

    val importanceLow: Int
        get() = IMPORTANCE_LOW

    val importanceDefault: Int
        get() = IMPORTANCE_DEFAULT

    val importanceHigh: Int
        get() = IMPORTANCE_HIGH

    val importanceMax: Int
        get() = IMPORTANCE_MAX

    @JvmStatic
    fun getNotificationManager(context: Context): NotificationManager {
        return manager.getOrCreate(context)
    }

    @JvmStatic
    fun createChannel(
        context: Context,
        channelId: String,
        channelName: String,
        importance: Int = IMPORTANCE_DEFAULT
    ): NotificationChannel? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The returned object is the instance built here, not one read back from the system.
            val channel = NotificationChannel(channelId, channelName, importance)
            manager.getOrCreate(context).createNotificationChannel(channel)
            return channel
        }
        return null
    }

    @JvmStatic
    fun getChannel(context: Context, channelId: String): NotificationChannel? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return manager.getOrCreate(context).getNotificationChannel(channelId)
        }
        return null
    }

    @JvmStatic
    fun getChannelState(context: Context, channelId: String): Int {
        // Stays STATE_NOT_CREATED below O or when no channel has this id.
        var state: Int = STATE_NOT_CREATED
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel =
                manager.getOrCreate(context).getNotificationChannel(channelId)
            if (channel != null) {
                // Importance NONE means the channel is blocked; every other importance, DEFAULT or
                // HIGH included, counts as enabled.
                state = if (channel.importance == IMPORTANCE_NONE) {
                    STATE_BLOCKED
                } else {
                    STATE_ENABLED
                }
            }
        }
        return state
    }

    @JvmStatic
    fun areNotificationsEnabled2(context: Context): Boolean {
        // Unlike the channel methods, this one has no version check.
        return manager.getOrCreate(context).areNotificationsEnabled()
    }
}
