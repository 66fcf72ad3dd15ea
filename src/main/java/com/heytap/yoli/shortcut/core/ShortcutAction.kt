package com.heytap.yoli.shortcut.core

import android.content.Context

/**
 * Lets callers decide how to handle a pin request's result and an already existing shortcut.
 */
abstract class ShortcutAction {

    abstract fun requestCreate(
        context: Context,
        requestCode: Int,
        shortcutCreator: ShortcutCallback
    )

    abstract fun requestPin(
        context: Context,
        success: Boolean,
        requestCode: Int,
        shortcutCreator: ShortcutCallback
    )

    abstract fun handleExisting(context: Context, success: Boolean)
}
