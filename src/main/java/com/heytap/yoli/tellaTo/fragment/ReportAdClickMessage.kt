package com.heytap.yoli.tellaTo.fragment

/**
 * [message] "Report ad Click $clickType"
 */
class ReportAdClickMessage(private val clickType: String) : () -> String {
    /**
     * Builds the log text only when invoked.
     */
    override fun invoke(): String {
        return "Report ad Click $clickType"
    }
}
