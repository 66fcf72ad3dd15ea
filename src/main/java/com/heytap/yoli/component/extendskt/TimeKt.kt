/*
 * Millisecond time helpers measured against System.currentTimeMillis. They convert hours, measure
 * elapsed time since a start, and check whether more than a given span has passed, and they differ
 * in how a start of zero is treated.
 */
package com.heytap.yoli.component.extendskt

internal fun hoursToMillis(hour: Int): Long {
    // hour*60*60 is computed as an Int before it is multiplied by 1000L; 2 gives 7,200,000.
    return hour * 60 * 60 * 1000L
}

/** [hours] hours in milliseconds. */
fun durationOf(hours: Int): Long = hoursToMillis(hours)

fun getAwakeTime(startTime: Long): Long {
    // A start of zero or less reports no elapsed time.
    return if (startTime > 0) System.currentTimeMillis() - startTime else 0
}

fun hasFrozen(startTime: Long, frozenTime: Long): Boolean {
    return System.currentTimeMillis() - startTime > frozenTime
}

/** A start time of 0 counts as frozen. */
fun hasFrozenOrNeverStarted(startTime: Long, frozenTime: Long): Boolean {
    return startTime == 0L || System.currentTimeMillis() - startTime > frozenTime
}

/**
 * Unlike hasFrozenOrNeverStarted, a start of zero or less gives false.
 */
fun hasInited(startTime: Long, frozenTime: Long): Boolean {
    return startTime > 0 && System.currentTimeMillis() - startTime > frozenTime
}
