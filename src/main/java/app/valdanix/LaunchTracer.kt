/*
 * Times the app's launch and logs it. startLaunch sets the base time and a per-process line
 * prefix. Each begin call then stores its clock stamp in startTimes under its message, and the
 * matching end call removes that stamp to log a duration plus the time since launch. Stage A, B
 * and C pairs stop logging after their own first end call, and the stage A end also logs the total
 * launch time. When debugEnabled is set, lines also carry absTime and can open and close trace
 * sections.
 */
package app.valdanix

import android.os.SystemClock
import app.common3.BuildFlags
import app.log4.YoliLog
import com.heytap.yoli.component.utils.ProcessUtil2
import com.heytap.yoli.component.utils.TraceUtil
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.JvmStatic

/*********************************************************************
 * 启动耗时分析工具
 *********************************************************************/
object LaunchTracer {

    /**
     * Every line here is logged under this tag, except in trace(tag, msg, ...), which logs under
     * the caller's tag.
     */
    const val TAG = "DEBUG_BOOT"
    //启动耗时测试包或Debug包
    val debugEnabled = BuildFlags.isLaunchTestBuild
            || BuildFlags.isDebug

    // 日志前缀：进程名中 ':' 之后的部分
    var prefix = ""


    // 各阶段开关，阶段首次结束后关闭，只统计一次
    var stageA = true
    var stageB = true
    var stageC = true

    /**
     * Stays 0 until startLaunch runs, so any absTime logged before then is just the raw
     * elapsedRealtime. For example, a launch at 1200 and a stage end at 1500 give absTime 300.
     */
    var launchTime = 0L

    /**
     * Launch statistics and their logs run only in launch-test and debug builds.
     */
    @JvmStatic
    fun isAllowStats(): Boolean = debugEnabled
    /**
     * All stages and plain traces share this map, keyed by message. Beginning the same message
     * twice keeps only the later stamp. A second end finds nothing and logs the "end:" form.
     */
    val startTimes = ConcurrentHashMap<String, Long>()

    // The names the launch tasks read: whether timing is on, the line prefix, and the launch's
    // elapsedRealtime start.
    @get:JvmName("enabledFlag")
    val isEnabled: Boolean get() = debugEnabled

    /**
     * The property getter above is renamed with JvmName because its default JVM name would clash
     * with this function's signature.
     */
    @JvmStatic
    fun isEnabled(): Boolean = debugEnabled

    /**
     * Without this JvmName the getter would compile to getLogPrefix(), which clashes with the
     * function of that name below.
     */
    @get:JvmName("logPrefixValue")
    val logPrefix: String get() = prefix

    @JvmStatic
    fun logPrefix(): String = prefix

    /**
     * Reads the same launchTime as appStartTime, getStartElapsedRealtime() and baseTime().
     */
    val startElapsed: Long get() = launchTime

    // The same values under the names the App and the launch component manager read.
    @get:JvmName("traceEnabledFlag")
    val isTraceEnabled: Boolean get() = debugEnabled

    /**
     * Same clash as isEnabled: the traceEnabledFlag getter name keeps this function's signature
     * free.
     */
    @JvmStatic
    fun isTraceEnabled(): Boolean = debugEnabled

    val appStartTime: Long get() = launchTime

    @JvmStatic
    fun getLogPrefix(): String = prefix

    @JvmStatic
    fun getStartElapsedRealtime(): Long = launchTime

    // The same values under the names the Mango TV manager reads.
    fun baseTime(): Long = launchTime

    fun timestamps(): ConcurrentHashMap<String, Long> = startTimes

    fun isDebug(): Boolean = debugEnabled

    /**
     * Runs block and logs its duration and the time since launch, as measure does in debug.
     */
    inline fun methodStart(msg: String, block: () -> Unit) {
        // elapsedRealtime is monotonic, so wall-clock changes during launch do not skew the
        // duration.
        val startTime = SystemClock.elapsedRealtime()
        block()
        val endTime = SystemClock.elapsedRealtime()
        // This logs in every build, not just when debugEnabled is set. For example, a block
        // running from 1400 to 1450 with launchTime 1200 logs "duration: 50, absTime: 250".
        YoliLog.info(TAG, "${prefix}${msg} duration: ${endTime - startTime}, absTime: ${endTime - launchTime}")
    }

    /**
     * Logs only that msg starts now, for the untimed path.
     */
    @JvmStatic
    fun printMethodStart(msg: String) {
        YoliLog.info(TAG, "${prefix}${msg} currentTime: ${SystemClock.elapsedRealtime()}")
    }

    /**
     * Does nothing once endStageA has run. logEnable opens a trace section only in debug builds.
     */
    fun beginStageA(msg: String, logEnable: Boolean = false) {
        if (!stageA) return
        val timeStamp = SystemClock.elapsedRealtime()
        val absTime = timeStamp - launchTime
        startTimes[msg] = timeStamp
        if (debugEnabled) {
            if (logEnable) TraceUtil.beginSection(msg)
            prefix.let { YoliLog.info(TAG, "${it}${msg} start: $timeStamp, absTime: $absTime") }
        } else prefix.let { YoliLog.info(TAG, "${it}${msg} start: $timeStamp") }
    }

    /**
     * Clears stageA before logging, so only the first end of stage A is reported, even if its
     * message was never begun.
     */
    fun endStageA(msg: String, extra: String? = null, logEnable: Boolean = false) {
        if (!stageA) return
        stageA = false
        val timeStamp = SystemClock.elapsedRealtime()
        // Reads the clock a second time, so absTime can be a millisecond later than timeStamp.
        val absTime = SystemClock.elapsedRealtime() - launchTime
        val startTime = startTimes.remove(msg)
        // Duration is 0 when no start was stored, and also when begin and end fall in the same
        // millisecond. Both cases log the "end:" form instead of a duration.
        val duration = startTime?.let { timeStamp - it } ?: 0L
        val extraMsg = extra?.let { ".$it" } ?: ""
        if (debugEnabled) {
            // Closes the section only when logEnable is true. The caller must pass the same
            // logEnable it gave the begin call, or the sections will not pair.
            if (logEnable) TraceUtil.endSection()
            if (duration == 0L) {
                prefix.let { YoliLog.info(TAG, "${it}${msg}${extraMsg} end: $timeStamp, absTime: $absTime") }
            } else {
                prefix.let { YoliLog.info(TAG, "${it}${msg}${extraMsg} duration: $duration,  absTime: $absTime") }
            }
        } else {
            if (duration == 0L) {
                prefix.let { YoliLog.info(TAG, "${it}${msg}${extraMsg} end: $timeStamp") }
            } else {
                prefix.let { YoliLog.info(TAG, "${it}${msg}${extraMsg} duration: $duration") }
            }
        }
        // Since stageA is already cleared, the total launch time is logged at most once through
        // this path.
        logLaunchTotal()
    }

    /**
     * Must run before any begin or end call, or absTime counts from 0. Calling it again resets
     * both the prefix and the base time.
     */
    fun startLaunch() {
        prefix = buildPrefix()
        launchTime = SystemClock.elapsedRealtime()
        if (debugEnabled) {
            prefix.let { YoliLog.info(TAG, "${it}App.LaunchTime start: $launchTime") }
        } else {
            prefix.let { YoliLog.info(TAG, "${it}App.LaunchTime start: $launchTime") }
        }
    }

    /**
     * For a process named "pkg:push" the prefix is "push:". A name without ':', or a null name,
     * gives "".
     */
    private fun buildPrefix(): String {
        val processName = ProcessUtil2.getClassName()
        val indexOf = processName?.indexOf(':')
        if (indexOf == null) {
            return ""
        } else {
            return if (indexOf == -1) {
                ""
            } else {
                "${processName!!.substring(indexOf + 1)}:"
            }
        }
    }

    fun logLaunchTotal() {
        // Measured against launchTime at the moment of the call, not at the end of any stage.
        val totalTime = SystemClock.elapsedRealtime() - launchTime
        if (debugEnabled) {
            prefix.let { YoliLog.info(TAG, "${it}total launch time: $totalTime ms") }
        } else prefix.let { YoliLog.info(TAG, "${it}total launch time: $totalTime ms") }
    }

    /**
     * Same as stage A, but its end does not log the total launch time.
     */
    fun beginStageB(msg: String, logEnable: Boolean = false) {
        if (!stageB) return
        val timeStamp = SystemClock.elapsedRealtime()
        val absTime = timeStamp - launchTime
        startTimes[msg] = timeStamp
        if (debugEnabled) {
            if (logEnable) TraceUtil.beginSection(msg)
            prefix.let { YoliLog.info(TAG, "${it}${msg} start: $timeStamp, absTime: $absTime") }
        } else {
            prefix.let { YoliLog.info(TAG, "${it}${msg} start: $timeStamp") }
        }
    }

    /**
     * Clears stageB on the first call, so later stage B ends with any message are ignored.
     */
    fun endStageB(msg: String, extra: String? = null, logEnable: Boolean = false) {
        if (!stageB) return
        stageB = false
        val timeStamp = SystemClock.elapsedRealtime()
        val absTime = SystemClock.elapsedRealtime() - launchTime
        val startTime = startTimes.remove(msg)
        val duration = startTime?.let { timeStamp - it } ?: 0L
        val extraMsg = extra?.let { ".$it" } ?: ""
        if (debugEnabled) {
            if (logEnable) TraceUtil.endSection()
            if (duration == 0L) {
                prefix.let { YoliLog.info(TAG, "${it}${msg}${extraMsg} end: $timeStamp, absTime: $absTime") }
            } else {
                prefix.let { YoliLog.info(TAG, "${it}${msg}${extraMsg} duration: $duration,  absTime: $absTime") }
            }
        } else {
            if (duration == 0L) {
                prefix.let { YoliLog.info(TAG, "${it}${msg}${extraMsg} end: $timeStamp") }
            } else {
                prefix.let { YoliLog.info(TAG, "${it}${msg}${extraMsg} duration: $duration") }
            }
        }
    }

    /**
     * beginTrace and endTrace ignore the stage flags. They can be called any number of times.
     */
    fun beginTrace(msg: String, logEnable: Boolean = false) {
        // Overwrites any stamp already stored for msg. The matching endTrace removes it.
        val timeStamp = SystemClock.elapsedRealtime()
        val absTime = timeStamp - launchTime
        startTimes[msg] = timeStamp
        if (debugEnabled) {
            if (logEnable) TraceUtil.beginSection(msg)
            prefix.let { YoliLog.info(TAG, "${it}${msg} start: $timeStamp, absTime: $absTime") }
        } else {
            prefix.let { YoliLog.info(TAG, "${it}${msg} start: $timeStamp") }
        }
    }

    /**
     * Always returns defaultValue. The block returns Unit, so its work cannot supply the result.
     */
    inline fun <T> measure(defaultValue: T, msg: String, logEnable: Boolean = false, block: () -> Unit): T {
        if (debugEnabled) {
            if (logEnable) TraceUtil.beginSection(msg)
            // The duration uses wall-clock millis, while absTime below uses elapsedRealtime.
            val startTime = System.currentTimeMillis()
            block()
            val endTime = System.currentTimeMillis()
            val absTime = SystemClock.elapsedRealtime() - launchTime
            prefix.let { YoliLog.info(TAG, "${it}${msg} duration: ${endTime - startTime}, absTime: $absTime") }
            if (logEnable) TraceUtil.endSection()
        } else {
            // In non-debug builds only the start time is logged, before the block runs, and no
            // duration is measured.
            prefix.let { YoliLog.info(TAG, "${it}${msg} currentTime: ${SystemClock.elapsedRealtime()}") }
            block()
        }
        return defaultValue
    }

    fun endTrace(msg: String, extra: String? = null, logEnable: Boolean = false) {
        val timeStamp = SystemClock.elapsedRealtime()
        val absTime = SystemClock.elapsedRealtime() - launchTime
        // Removing the stamp means a repeated endTrace for the same msg logs the "end:" form.
        val startTime = startTimes.remove(msg)
        val duration = startTime?.let { timeStamp - it } ?: 0L
        val extraMsg = extra?.let { ".$it" } ?: ""
        if (debugEnabled) {
            if (logEnable) TraceUtil.endSection()
            if (duration == 0L) {
                prefix.let { YoliLog.info(TAG, "${it}${msg}${extraMsg} end: $timeStamp, absTime: $absTime") }
            } else {
                prefix.let { YoliLog.info(TAG, "${it}${msg}${extraMsg} duration: $duration,  absTime: $absTime") }
            }
        } else {
            if (duration == 0L) {
                prefix.let { YoliLog.info(TAG, "${it}${msg}${extraMsg} end: $timeStamp") }
            } else {
                prefix.let { YoliLog.info(TAG, "${it}${msg}${extraMsg} duration: $duration") }
            }
        }
    }

    /**
     * This works like endTrace without the extra suffix and without ending a trace section.
     */
    fun endMessage(msg: String) {
        // Pairs with beginTrace or any stage begin that used the same msg, because they all share
        // startTimes.
        val timeStamp = SystemClock.elapsedRealtime()
        val absTime = SystemClock.elapsedRealtime() - launchTime
        val startTime = startTimes.remove(msg)
        val duration = startTime?.let { timeStamp - it } ?: 0L
        if (debugEnabled) {
            if (duration == 0L) {
                prefix.let { YoliLog.info(TAG, "${it}${msg} end: $timeStamp, absTime: $absTime") }
            } else {
                prefix.let { YoliLog.info(TAG, "${it}${msg} duration: $duration,  absTime: $absTime") }
            }
        } else {
            if (duration == 0L) {
                prefix.let { YoliLog.info(TAG, "${it}${msg} end: $timeStamp") }
            } else {
                prefix.let { YoliLog.info(TAG, "${it}${msg} duration: $duration") }
            }
        }
    }

    /**
     * Logs a single point of the launch (no begin/end pair), with the time since launch start.
     */
    fun trace(msg: String) {
        // Before startLaunch, this shows the raw elapsedRealtime.
        val absTime = SystemClock.elapsedRealtime() - launchTime
        YoliLog.info(TAG, "${prefix}${msg} at absTime: $absTime")
    }

    /**
     * Runs [block] as the launch step [msg] (logged from [tag] as a begin/end pair with its
     * duration when [logEnable]) and returns its result.
     */
    fun <T> trace(tag: String, msg: String, logEnable: Boolean, block: () -> T): T {
        // The begin line and the duration line are both logged only when logEnable is true.
        if (logEnable) {
            YoliLog.info(tag, "${prefix}${msg} begin")
        }
        val start = SystemClock.elapsedRealtime()
        try {
            return block()
        } finally {
            // Runs from finally, so the duration is logged even when block throws. The exception
            // still propagates to the caller.
            if (logEnable) {
                YoliLog.info(tag, "${prefix}${msg} duration: ${SystemClock.elapsedRealtime() - start}")
            }
        }
    }

    /**
     * Does nothing once endStageC has run.
     */
    fun beginStageC(msg: String, logEnable: Boolean = false) {
        if (!stageC) return
        val timeStamp = SystemClock.elapsedRealtime()
        val absTime = timeStamp - launchTime
        startTimes[msg] = timeStamp
        if (debugEnabled) {
            if (logEnable) TraceUtil.beginSection(msg)
            prefix.let { YoliLog.info(TAG, "${it}${msg} start: $timeStamp, absTime: $absTime") }
        } else {
            prefix.let { YoliLog.info(TAG, "${it}${msg} start: $timeStamp") }
        }
    }

    /**
     * JvmStatic lets Java callers reach this end call statically. Like the other stage ends, it
     * reports only once.
     */
    @JvmStatic
    fun endStageC(msg: String, extra: String? = null, logEnable: Boolean = false) {
        if (!stageC) return
        stageC = false
        val timeStamp = SystemClock.elapsedRealtime()
        val absTime = SystemClock.elapsedRealtime() - launchTime
        val startTime = startTimes.remove(msg)
        val duration = startTime?.let { timeStamp - it } ?: 0L
        val extraMsg = extra?.let { ".$it" } ?: ""
        if (debugEnabled) {
            if (logEnable) TraceUtil.endSection()
            if (duration == 0L) {
                prefix.let { YoliLog.info(TAG, "${it}${msg}${extraMsg} end: $timeStamp, absTime: $absTime") }
            } else {
                prefix.let { YoliLog.info(TAG, "${it}${msg}${extraMsg} duration: $duration,  absTime: $absTime") }
            }
        } else {
            if (duration == 0L) {
                prefix.let { YoliLog.info(TAG, "${it}${msg}${extraMsg} end: $timeStamp") }
            } else {
                prefix.let { YoliLog.info(TAG, "${it}${msg}${extraMsg} duration: $duration") }
            }
        }
    }
}
