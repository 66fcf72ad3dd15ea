/*
 * Adapts the Logger2 interface onto YoliLog and prefixes every tag with TAG_PRE. Errors and
 * warnings use the conditional YoliLog variants, with the condition fixed to true.
 */
package com.heytap.yoli.common.comment.log

import app.config9.Logger2
import app.log4.YoliLog

class UnifiedLoggerYoliImpl : Logger2 {
    private val TAG_PRE = "YoliImpl_"
    /**
     * Example: tag "Net" becomes "YoliImpl_Net".
     */
    private fun pkgTag(tag: String): String {
        return TAG_PRE + tag
    }

    override fun d(tag: String, text: String) {
        YoliLog.debug(pkgTag(tag), text)
    }

    override fun e(tag: String, text: String) {
        YoliLog.errorIf(true, pkgTag(tag), text)
    }

    override fun i(tag: String, text: String) {
        YoliLog.info(pkgTag(tag), text)
    }

    override fun v(tag: String, text: String) {
        YoliLog.verbose(pkgTag(tag), text)
    }

    override fun w(tag: String, text: String) {
        YoliLog.warnIf(true, pkgTag(tag), text)
    }
}
