package com.heytap.webview.extension

import com.heytap.webview.extension.config.IConsoleMessager

/**
 * The extension's shared hooks: the interceptors that may take over a page launch (the first
 * one added last runs first) and the messagers that receive the pages' console output.
 */
object MelvoMexManager {

    internal val routerInterceptor = RouterInterceptorGroup()

    private val consoleMessager = ConsoleMessagerGroup()

    fun getConsoleMessager(): IConsoleMessager = consoleMessager
}
