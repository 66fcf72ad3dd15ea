package com.heytap.yoli.tellaTo.fragment

/**
 * [message] "Report ad Exposure params: $map"
 */
class ReportAdExposureMessage(private val map: Map<String, String>) : () -> String {
    /**
     * Builds the log text only when invoked.
     */
    override fun invoke(): String {
        return "Report ad Exposure params: $map"
    }
}
