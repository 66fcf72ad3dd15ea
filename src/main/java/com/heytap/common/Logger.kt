package com.heytap.common

import android.util.Log

/**
 * The networking SDK's logger: messages below [logLevel] are dropped; a log hook, when set, may
 * take a message over (returning true), otherwise it goes to the Android log. A message may hold
 * String.format placeholders for its arguments.
 */
class Logger @JvmOverloads constructor(
    var logLevel: LogLevel = LogLevel.LEVEL_ERROR,
    private val defaultTag: String = ""
) {

    /** Takes over log messages; returns true when it handled one. */
    interface ILogHook {
        fun v(tag: String, s: String, throwable: Throwable?, vararg objects: Any?): Boolean = false
        fun d(tag: String, s: String, throwable: Throwable?, vararg objects: Any?): Boolean = false
        fun i(tag: String, s: String, throwable: Throwable?, vararg objects: Any?): Boolean = false
        fun w(tag: String, s: String, throwable: Throwable?, vararg objects: Any?): Boolean = false
        fun e(tag: String, s: String, throwable: Throwable?, vararg objects: Any?): Boolean = false
    }

    private var logHook: ILogHook? = null

    fun setLogHook(hook: ILogHook?) {
        logHook = hook
    }

    private fun tagOf(tag: String): String = if (defaultTag.isEmpty()) tag else "$defaultTag.$tag"

    private fun format(msg: String, args: Array<out Any?>): String =
        if (args.isEmpty()) msg else try {
            String.format(msg, *args)
        } catch (e: Exception) {
            msg
        }

    @JvmOverloads
    fun v(tag: String, msg: String, throwable: Throwable? = null, vararg args: Any?) {
        if (logLevel.value > LogLevel.LEVEL_VERBOSE.value) return
        if (logHook?.v(tag, msg, throwable, *args) == true) return
        Log.v(tagOf(tag), format(msg, args), throwable)
    }

    @JvmOverloads
    fun d(tag: String, msg: String, throwable: Throwable? = null, vararg args: Any?) {
        if (logLevel.value > LogLevel.LEVEL_DEBUG.value) return
        if (logHook?.d(tag, msg, throwable, *args) == true) return
        Log.d(tagOf(tag), format(msg, args), throwable)
    }

    @JvmOverloads
    fun i(tag: String, msg: String, throwable: Throwable? = null, vararg args: Any?) {
        if (logLevel.value > LogLevel.LEVEL_INFO.value) return
        if (logHook?.i(tag, msg, throwable, *args) == true) return
        Log.i(tagOf(tag), format(msg, args), throwable)
    }

    @JvmOverloads
    fun w(tag: String, msg: String, throwable: Throwable? = null, vararg args: Any?) {
        if (logLevel.value > LogLevel.LEVEL_WARNING.value) return
        if (logHook?.w(tag, msg, throwable, *args) == true) return
        Log.w(tagOf(tag), format(msg, args), throwable)
    }

    @JvmOverloads
    fun e(tag: String, msg: String, throwable: Throwable? = null, vararg args: Any?) {
        if (logLevel.value > LogLevel.LEVEL_ERROR.value) return
        if (logHook?.e(tag, msg, throwable, *args) == true) return
        Log.e(tagOf(tag), format(msg, args), throwable)
    }
}
