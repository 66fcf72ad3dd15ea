package com.heytap.webview.extension.config

import android.webkit.ConsoleMessage

/** Receives the console messages of the extension's web pages. */
interface IConsoleMessager {
    fun output(message: ConsoleMessage)
}
