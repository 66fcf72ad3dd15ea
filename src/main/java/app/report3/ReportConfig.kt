/*
 * Holds the log tag string used for log reporting.
 */
package app.report3

object ReportConfig {
    const val logTag = "LogReport"

    @Suppress("unused")
    private const val reportIntervalMillis = 30 * 60 * 1000L // 30min
}
