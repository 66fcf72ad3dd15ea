/*
 * Sends a callback result for one callbackId into a JsWebView as a javascript: script. When
 * BridgeContextHolder.browserType is "browser", the script calls a global function named by the id
 * and passes the escaped param as a string. Otherwise it calls window.HeytapApi._callback with the
 * id and the raw param. Errors while building or evaluating the script are logged, not thrown.
 */
package com.heytap.unified.jsapi_framework.core

import java.util.Locale

/**
 * UnifiedJsBridge中callback回调Web的统一实现类
 */
class JsCallback2(private val callbackId: String) {

    /**
     * 根据浏览器类型选择回调的script格式
     */
    private fun scriptFormat() = if (BridgeContextHolder.browserType == "browser") fallbackFormat else callbackFormat

    /**
     * 发送回调给JS
     */
    fun sendResult(webView: JsWebView, param: String) {
        val format = scriptFormat()
        try {
            // In this format param goes in unquoted and unescaped, so it must already be a
            // JavaScript expression such as buildResult's JSON text.
            val script = if (format == callbackFormat) {
                format.format(Locale.US, "HeytapApi", escapeJsString(callbackId), param) // web侧对插件的对象名
            } else {
                // Both values sit inside quotes in this format, so both are escaped.
                format.format(Locale.US, escapeJsString(callbackId), escapeJsString(param))
            }
            webView.evaluateJavascript(script)
            JsApiLog.debug(
                TAG,
                "UnifiedJsCallback call success, evaluateJavascript: %s",
                script
            )
        } catch (e: Exception) {
            JsApiLog.error(
                TAG,
                "UnifiedJsCallback call failed, error msg: %s",
                e.message
            )
        }
    }

    companion object JsCallbackCompanion {
        private const val TAG = "UnifiedJsCallback"
        private const val callbackFormat =
            "javascript:window.%s._callback('%s',%s);"     // 回调的script格式
        private const val fallbackFormat =
            "javascript:window['%s']('%s')"

        /**
         * 转义为JS单/双引号字符串字面量中的内容
         */
        private fun escapeJsString(value: String): String {
            val sb = StringBuilder(value.length + 16)
            for (c in value) {
                when {
                    c == '\\' -> sb.append("\\\\")
                    c == '\'' -> sb.append("\\'")
                    c == '"' -> sb.append("\\\"")
                    c == '\n' -> sb.append("\\n")
                    c == '\r' -> sb.append("\\r")
                    c < ' ' || c == '\u2028' || c == '\u2029' || c == '<' || c == '>' || c == '%' ->
                        sb.append(String.format(Locale.US, "\\u%04x", c.code))
                    else -> sb.append(c)
                }
            }
            return sb.toString()
        }
    }
}
