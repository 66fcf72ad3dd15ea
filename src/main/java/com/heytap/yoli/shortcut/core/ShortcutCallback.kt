/*
 * Callback used by ShortcutAction when a shortcut should be created.
 */
package com.heytap.yoli.shortcut.core

interface ShortcutCallback {
    fun createShortcut()
}
