/*
 * Decides whether a log line, given its tag and message, matches.
 */
package com.oplus.base.global

interface LogFilter {
    fun matches(tag: String, msg: String): Boolean
}
