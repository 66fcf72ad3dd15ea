/*
 * A snapshot of charging status, temperature and charge level, with a fast-charge check and an
 * equality test.
 */
package com.oplus.dcc.internal.common.utils

class BatteryState {
    var isCharging = false
    var fastCharge = false
    var temperature = 0f
    var electricity = 0

    val isFastChargeAvailable: Boolean
        get() = isCharging && electricity < 100 && fastCharge

    /**
     * fastCharge is ignored, so two states that differ only in it count as the same.
     */
    fun isSameState(old: BatteryState?): Boolean {
        if (old == null) return false
        return (isCharging == old.isCharging
                && temperature == old.temperature
                && electricity == old.electricity)
    }

    override fun toString(): String {
        return "charging=" + isCharging +
                ", temperature=" + temperature +
                ", electricity=" + electricity
    }
}
