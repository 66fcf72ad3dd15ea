/*
 * Holds one process-wide clock that callers can pin to a fixed local date-time or reset to the
 * live system clock, so every time read goes through one swappable source. The clock is stored as
 * Any? and cast on read. Each API 26+ getter fills it lazily with the system-default-zone clock,
 * while currentTimeMillis falls back to System.currentTimeMillis on older releases or before a
 * clock exists.
 */
package com.heytap.common.util

import android.os.Build

import androidx.annotation.RequiresApi

import java.time.Clock
import java.time.LocalDateTime
import java.time.ZoneId

object TimeMachine {
    private var currentClock: Any? = null

    fun initClock() {
        if (Build.VERSION.SDK_INT >= 26) {
            if (this.currentClock == null) {
                synchronized(TimeMachine::class.java) {
                    this.currentClock = Clock.systemDefaultZone()
                }
            }
        }
    }

    @RequiresApi(26)
    fun useFixedClockAt(date: LocalDateTime) {
        val zoneId = ZoneId.systemDefault()
        synchronized(TimeMachine::class.java) {
            // Converts the local date-time to an instant in the current default zone, so every
            // later read returns that same moment until useSystemDefaultZoneClock is called.
            this.currentClock = Clock.fixed(date.atZone(zoneId).toInstant(), zoneId)
        }
    }

    @RequiresApi(26)
    fun useSystemDefaultZoneClock() {
        synchronized(TimeMachine::class.java) {
            this.currentClock = Clock.systemDefaultZone()
        }
    }

    @RequiresApi(26)
    fun now(): LocalDateTime {
        return LocalDateTime.now(getClock())
    }

    fun currentTimeMillis(): Long {
        return if (Build.VERSION.SDK_INT >= 26) {
            // When no clock exists yet, this call returns system time and sets up the clock for
            // later calls.
            if (this.currentClock is Clock) (this.currentClock as Clock?)!!.millis() else {
                initClock()
                System.currentTimeMillis()
            }
        } else {
            System.currentTimeMillis()
        }
    }

    @RequiresApi(26)
    fun getClock(): Clock {
        if (this.currentClock == null) {
            synchronized(TimeMachine::class.java) {
                this.currentClock = Clock.systemDefaultZone()
            }
        }
        return this.currentClock as Clock
    }
}
