/*
 * Receives each console message reported by the web page.
 */
package web.bridge

import com.heytap.tbl.webkit.ConsoleMessage

interface ConsoleMessageCallback {
    fun onConsoleMessage(message: ConsoleMessage)
}
