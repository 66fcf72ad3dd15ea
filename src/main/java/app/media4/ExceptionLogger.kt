package app.media4

import app.log2.LogHelper
import java.io.PrintWriter
import java.io.StringWriter

/**
 * Logs the full stack trace at warn level and does not rethrow.
 */
fun Exception.logStackTrace(tag: String) {
    val sw = StringWriter()
    printStackTrace(PrintWriter(sw, true))
    val stackTrace = sw.toString()
    LogHelper.warn("PlayerCore", tag, "注意：try{}catch{}\u53ea\u6253\u5370crash日志 " + stackTrace)
}

/** The same log line for callers that name the logger: [ExceptionLogger.logStackTrace] (e, tag). */
object ExceptionLogger {
    fun logStackTrace(e: Exception, tag: String) = e.logStackTrace(tag)
}
