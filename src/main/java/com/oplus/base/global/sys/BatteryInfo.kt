/*
 * Holds one battery snapshot and compares two, treating a temperature gap under one degree as no
 * change, so 30.0 against 30.9 matches but 31.0 differs.
 */
package com.oplus.base.global.sys

import kotlin.math.abs

class BatteryInfo {

    var isCharging: Boolean = false
    var temperature: Float = 0.0f
    var level: Int = 0
    var powerFlag: Boolean = false

    fun differsFrom(obj: BatteryInfo?): Boolean {
        return (obj == null) || (isCharging != obj.isCharging) || !(abs(temperature - obj.temperature) < 1.0f) || (level != obj.level)
    }

    fun isChargeable(): Boolean {
        // Chargeable only while charging below 100 percent with powerFlag set.
        return if (isCharging && level < 100) powerFlag else false
    }

    override fun toString(): String {
        return "charging=$isCharging, " +
                "temperature=$temperature, " +
                "electricity=$level"
    }

}
