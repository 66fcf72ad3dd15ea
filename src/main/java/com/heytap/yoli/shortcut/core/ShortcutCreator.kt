/*
 * Creates a shortcut by starting a ShortcutCreateTask on the given context.
 */
package com.heytap.yoli.shortcut.core

import android.content.Context
import shortcuttask.ShortcutCreateTask

open class ShortcutCreator(val context: Context): ShortcutCallback {
    override fun createShortcut() {
        ShortcutCreateTask(context).start()
    }
}
