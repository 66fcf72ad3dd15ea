/*
 * Stores a Long per permission name in the "permission" preference group through SpManager,
 * reading 0 when nothing was saved.
 */
package com.heytap.yoli.component.utils

import com.heytap.yoli.component.sp.SpManager

object PermissionStore {
    fun getPermissionValue(permission: String): Long {
        return SpManager.getLong("permission", permission, 0L)
    }

    fun setPermissionValue(permission: String, value: Long) {
        SpManager.putLong("permission", permission, value)
    }
}
