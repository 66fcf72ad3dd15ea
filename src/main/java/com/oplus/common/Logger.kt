package com.oplus.common

import android.util.Log
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The oplus cloud config's logger: lines at or above its level go to the Android log under its
 * tag prefix, and to every registered hook.
 */
class Logger(private val level: LogLevel, private val tagPrefix: String) {

    /** Gets every line written (level, tag, message), whatever the level. */
    fun interface LogHook {
        fun log(level: LogLevel, tag: String, msg: String)
    }

    private val hooks = CopyOnWriteArrayList<LogHook>()

    fun registerHook(hook: LogHook) {
        hooks.addIfAbsent(hook)
    }

    fun verbose(tag: String, msg: String) = write(LogLevel.LEVEL_VERBOSE, tag, msg)

    fun debug(tag: String, msg: String) = write(LogLevel.LEVEL_DEBUG, tag, msg)

    fun info(tag: String, msg: String) = write(LogLevel.LEVEL_INFO, tag, msg)

    fun warn(tag: String, msg: String) = write(LogLevel.LEVEL_WARNING, tag, msg)

    fun error(tag: String, msg: String) = write(LogLevel.LEVEL_ERROR, tag, msg)

    /** An info line. */
    fun log(tag: String, msg: String) = info(tag, msg)

    private fun write(lineLevel: LogLevel, tag: String, msg: String) {
        hooks.forEach { it.log(lineLevel, tag, msg) }
        if (lineLevel.ordinal < level.ordinal) return
        val fullTag = "$tagPrefix.$tag"
        when (lineLevel) {
            LogLevel.LEVEL_VERBOSE -> Log.v(fullTag, msg)
            LogLevel.LEVEL_DEBUG -> Log.d(fullTag, msg)
            LogLevel.LEVEL_INFO -> Log.i(fullTag, msg)
            LogLevel.LEVEL_WARNING -> Log.w(fullTag, msg)
            else -> Log.e(fullTag, msg)
        }
    }
}
