/*
 * Fans each console message out to every registered IConsoleMessager in the order they were added;
 * with none registered, output does nothing.
 */
package com.heytap.webview.extension

import android.webkit.ConsoleMessage
import com.heytap.webview.extension.config.IConsoleMessager

internal class ConsoleMessagerGroup : IConsoleMessager {
    private val messagers = mutableListOf<IConsoleMessager>()

    override fun output(message: ConsoleMessage) {
        for (messager in messagers) {
            messager.output(message)
        }
    }

    fun add(messager: IConsoleMessager) = messagers.add(messager)
}
