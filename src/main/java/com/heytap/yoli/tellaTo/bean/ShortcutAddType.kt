/*
 * Source-retained IntDef that limits an Int to three shortcut-add modes: normal, reward via a
 * dialog, or reward directly.
 */
package com.heytap.yoli.tellaTo.bean

import androidx.annotation.IntDef

@IntDef(
    ShortcutAddType.TYPE_NORMAL,
    ShortcutAddType.TYPE_REWARD_DIALOG,
    ShortcutAddType.TYPE_REWARD_DIRECTLY
)
@Retention(
    AnnotationRetention.SOURCE
)
annotation class ShortcutAddType {

    companion object {
        const val TYPE_NORMAL = 0
        const val TYPE_REWARD_DIALOG = 1
        const val TYPE_REWARD_DIRECTLY = 2
    }
}
