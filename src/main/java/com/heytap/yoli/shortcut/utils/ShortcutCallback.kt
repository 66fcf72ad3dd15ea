/*
 * Two no-argument hooks report an outcome: one for success, one for failure.
 */
package com.heytap.yoli.shortcut.utils

interface ShortcutCallback {
    fun onSuccess()
    fun onFailed()
}
