/*
 * Reads the sticky battery-changed broadcast by registering a null receiver, then builds a
 * BatteryState from its status, temperature and level extras. fastCharge is left false.
 */
package com.oplus.dcc.internal.common.utils

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Build

object BatteryUtils {
    private const val logTag = "BatteryUtils"

    fun readBatteryState(context: Context): BatteryState? {
        val intentFilter = IntentFilter().apply {
            addAction(Intent.ACTION_BATTERY_CHANGED)
        }

        // On O and later the overload that takes flags is used, with RECEIVER_NOT_EXPORTED.
        val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.registerReceiver(
                /* receiver = */ null,
                /* filter = */
                intentFilter,
                /* flags = */Context.RECEIVER_NOT_EXPORTED
            )
        } else {
            context.registerReceiver(
                /* receiver = */ null,
                /* filter = */
                intentFilter
            )
        }

        // Null when the system returns no sticky battery intent.
        if (intent == null) return null
        return BatteryState().apply {
            isCharging = isCharging(intent)
            temperature = getBatteryTemperature(intent)
            electricity = getBatteryLevelPercent(intent)
        }
    }

    private fun isCharging(batteryIntent: Intent?): Boolean {
        if (batteryIntent == null) {
            return false
        }
        val status = batteryIntent.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
        DccLog.d(logTag, "intent: status=$status")
        // A full status also counts as charging.
        return status == BatteryManager.BATTERY_STATUS_CHARGING ||
                status == BatteryManager.BATTERY_STATUS_FULL
    }

    // 获取当前电池电量百分比
    private fun getBatteryLevelPercent(batteryIntent: Intent?): Int {
        if (batteryIntent == null) {
            return 0
        }
        val level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
        val scale = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
        // A -1 default marks a missing extra. Level is scaled to a percent and truncated: level 45
        // of scale 60 gives 75. A missing or zero level or scale gives 0.
        val batteryPct = if (level > 0 && scale > 0) {
            (level / scale.toFloat() * 100).toInt()
        } else 0
        DccLog.d(logTag, "intent: electricity=$batteryPct")
        return batteryPct
    }

    private fun getBatteryTemperature(batteryIntent: Intent?): Float {
        if (batteryIntent == null) {
            return 0f
        }
        // The extra is in tenths of a degree, so 312 becomes 31.2; a missing extra reads as 0.
        val temperature = batteryIntent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10.0f
        DccLog.d(logTag, "intent: temperature=$temperature")
        return temperature
    }
}
