/*
 * Keeps a process-wide battery monitor that reacts to the charging and discharging broadcasts by
 * re-reading the sticky battery-changed intent. It is built from the application context and
 * registered as a receiver on the first get. Every read stores its snapshot in batteryInfo, and
 * handleAction compares that stored snapshot with the new one. queryBatteryInfo and a sticky
 * addListener also overwrite the stored snapshot.
 */
package com.oplus.base.global.sys

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import com.oplus.base.global.Logger2
import java.util.concurrent.CopyOnWriteArrayList

class DccBatteryManager private constructor(context: Context) : ReceiverManager(context) {

    private val actions = listOf(BatteryManager.ACTION_CHARGING, BatteryManager.ACTION_DISCHARGING)
    private val listeners: MutableList<BatteryInfoListener> = CopyOnWriteArrayList<BatteryInfoListener>()
    private var batteryInfo: BatteryInfo? = null

    companion object {

        @SuppressLint("StaticFieldLeak")
        private var instance: DccBatteryManager? = null

        @JvmStatic
        fun get(context: Context): DccBatteryManager {
            // The first call creates and registers the instance; later calls return it and ignore
            // their context.
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = DccBatteryManager(context.applicationContext).also {
                            it.register()
                        }
                    }
                }
            }
            return instance!!
        }

        private fun getLevelPercent(batteryIntent: Intent?): Int {
            var electricity = 0
            batteryIntent ?: return electricity
            val level = batteryIntent.getIntExtra("level", -1)
            val scale = batteryIntent.getIntExtra("scale", -1)
            // Both extras must be positive, so a missing extra (-1) or a zero level yields 0; for
            // example level 45 with scale 50 gives 90.
            if (level > 0 && scale > 0) {
                electricity = (level / scale.toFloat() * 100).toInt()
            }
            return electricity
        }

        private fun isCharging(batteryIntent: Intent?): Boolean {
            batteryIntent ?: return false
            val tempStatus = batteryIntent.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
            // A full battery also counts as charging.
            return tempStatus == BatteryManager.BATTERY_STATUS_CHARGING ||
                    tempStatus == BatteryManager.BATTERY_STATUS_FULL
        }

        private fun isChargerConnected(batteryIntent: Intent?): Boolean {
            return false
        }

        private fun getTemperature(batteryIntent: Intent?): Float {
            // The extra is in tenths of a degree, so 305 becomes 30.5; a null intent gives 0.
            return batteryIntent?.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0)?.div(10.0f) ?: 0f
        }

    }

    private fun loadBatteryInfo(): BatteryInfo {
        val info = BatteryInfo()
        // Registering a null receiver only returns the last sticky battery intent; if there is
        // none, the fields keep their defaults.
        val batteryIntent = queryStickyIntent(Intent.ACTION_BATTERY_CHANGED)
        if (batteryIntent != null) {
            info.isCharging = isCharging(batteryIntent)
            info.temperature = getTemperature(batteryIntent)
            info.level = getLevelPercent(batteryIntent)
        }
        batteryInfo = info
        Logger2.debug(tag) { "loadBatteryInfo: $info" }
        return info
    }

    override fun getActions(): List<String> {
        return actions
    }

    override fun handleAction(context: Context, intent: Intent) {
        // The previous snapshot is captured before loadBatteryInfo replaces it; on the first event
        // prev is null, so listeners are notified.
        val prev = batteryInfo
        val curr = loadBatteryInfo()
        // Listeners are only told when the charging state changes.
        if (prev?.isCharging != curr.isCharging) {
            listeners.forEach {
                it.onBatteryInfoChanged(curr)
            }
        }
    }

    fun queryBatteryInfo(): BatteryInfo {
        return loadBatteryInfo()
    }

    fun addListener(listener: BatteryInfoListener, stick: Boolean = false) {
        // Removing first keeps a listener from being added twice; with stick it also gets a fresh
        // snapshot at once, on the caller's thread.
        removeListener(listener)
        listeners.add(listener)
        if (stick) {
            listener.onBatteryInfoChanged(queryBatteryInfo())
        }
    }

    fun removeListener(listener: BatteryInfoListener) {
        listeners.remove(listener)
    }

    private fun queryStickyIntent(action: String): Intent? {
        return context.registerReceiver(null, IntentFilter(action), Context.RECEIVER_NOT_EXPORTED)
    }

}
