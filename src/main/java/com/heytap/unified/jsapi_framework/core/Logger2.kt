/*
 * Logging sink with debug, error, info, verbose and warn levels, each taking a tag, a message and
 * extra arguments.
 */
package com.heytap.unified.jsapi_framework.core

/**
 * 日志记录器接口
 */
interface Logger2 {

    fun d(tag: String?, message: String?, vararg args: Any?)
    fun e(tag: String?, message: String?, vararg args: Any?)
    fun i(tag: String?, message: String?, vararg args: Any?)
    fun v(tag: String?, message: String?, vararg args: Any?)
    fun w(tag: String?, message: String?, vararg args: Any?)
}
