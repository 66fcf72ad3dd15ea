package com.heytap.yoli.shortcut.core

import android.content.Context

/**
 * Lets callers decide how to handle a pin request's result and an already existing shortcut.
 */
abstract class ShortcutAction {

    open fun requestCreate(
        context: Context,
        requestCode: Int,
        shortcutCreator: ShortcutCallback
    ) {
        shortcutCreator.createShortcut()
    }

    /** success is whether the launcher accepted the pin request. */
    open fun requestPin(
        context: Context,
        success: Boolean,
        requestCode: Int,
        shortcutCreator: ShortcutCallback
    ) {
        if (success) onSuccess() else onFailure(IllegalStateException("pin request not accepted"))
    }

    /** success is whether the existing pinned shortcut was updated. */
    open fun handleExisting(context: Context, success: Boolean) {
        if (success) onSuccess() else onFailure(IllegalStateException("shortcut update failed"))
    }

    open fun onSuccess() {}

    open fun onFailure(throwable: Throwable) {}
}
