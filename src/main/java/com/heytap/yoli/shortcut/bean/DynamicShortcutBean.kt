/*
 * Serializable holder for one dynamic shortcut's id, rank, icon, text and link.
 */
package com.heytap.yoli.shortcut.bean

import java.io.Serializable

data class DynamicShortcutBean(
    var id: String?,
    var rank: String?,
    var icon: String?,
    var copywriting: String?,
    var link: String?,
) : Serializable
