/*
 * Central logging front end: configure sets a sink, a minimum level and optional white and black
 * list filters, and each of verbose through error passes through log. The level starts at OFF, so
 * nothing is written until configure lowers it. A message below the level is dropped before its
 * lambda runs. With a sink set, the call goes to it unchanged and the filters are not applied;
 * with no sink, the message is built, checked with isLoggable and written with android.util.Log.
 */
package com.oplus.base.global

import android.util.Log

object Logger2 {

    private var sink: LogSink? = null
    private var level: Int = LogSink.OFF
    private var whiteListFilter: LogFilter? = null
    private var blackListFilter: LogFilter? = null

    fun getLevel(): Int = level

    @JvmStatic
    fun isLoggable(tag: String, msg: String): Boolean =
        (whiteListFilter?.matches(tag, msg) ?: true) && (blackListFilter?.matches(tag, msg) != true)

    @JvmStatic
    @JvmOverloads
    fun configure(impl: LogSink?, level: Int, whiteListFilter: LogFilter?=null, blackListFilter: LogFilter?=null) {
        this.sink = impl
        this.level = level
        this.whiteListFilter = whiteListFilter
        this.blackListFilter = blackListFilter
    }

    private fun log(level: Int, tag: String, message: () -> String, throwable: Throwable? = null) {
        if (level < getLevel()) return
        sink?.print(level, tag, message, throwable) ?: run {
            val messageText = message() ?: ""
            if (!isLoggable(tag, messageText)) return
            throwable?.let {
                // The stack trace follows the message on a new line within the same log entry.
                Log.println(level, tag, messageText + "\n" + Log.getStackTraceString(it))
            } ?: Log.println(level, tag, messageText)
        }
    }

    @JvmStatic
    fun verbose(tag: String, message: () -> String, throwable: Throwable? = null) =
        log(LogSink.VERBOSE, tag, message, throwable)

    @JvmStatic
    fun verbose(tag: String, message: () -> String) = log(LogSink.VERBOSE, tag, message)

    @JvmStatic
    fun debug(tag: String, message: () -> String, throwable: Throwable? = null) =
        log(LogSink.DEBUG, tag, message, throwable)

    @JvmStatic
    fun debug(tag: String, message: () -> String) = log(LogSink.DEBUG, tag, message)

    @JvmStatic
    fun info(tag: String, message: () -> String, throwable: Throwable? = null) =
        log(LogSink.INFO, tag, message, throwable)

    @JvmStatic
    fun info(tag: String, message: () -> String) = log(LogSink.INFO, tag, message)

    @JvmStatic
    fun warn(tag: String, message: () -> String, throwable: Throwable? = null) =
        log(LogSink.WARN, tag, message, throwable)

    @JvmStatic
    fun warn(tag: String, message: () -> String) = log(LogSink.WARN, tag, message)

    @JvmStatic
    fun error(tag: String, message: () -> String, throwable: Throwable? = null) =
        log(LogSink.ERROR, tag, message, throwable)

    @JvmStatic
    fun error(tag: String, message: () -> String) = log(LogSink.ERROR, tag, message)
}
