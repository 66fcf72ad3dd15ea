/*
 * Pairs a permission-group identifier with the exact permissions it stands for, and matches
 * incoming permission arrays back to a group. Lookup by array needs the same elements in the same
 * order, while the subset check ignores order and extra entries.
 */
package com.heytap.mid_kit.common.permission.constants

import android.Manifest
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.READ_PHONE_STATE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE

enum class PermissionGroupType(
    val value: String,
    val permissions: Array<String>
) {
    /**
     * 文件存储权限申请，需要检测：
     * 低版本：READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE
     */
    STORAGE_LESS_U(
        Manifest.permission_group.STORAGE,
        arrayOf(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE)
    ),

    /**
     * READ_PHONE_STATE
     */
    IMEI(Manifest.permission.READ_PHONE_STATE, arrayOf(READ_PHONE_STATE)),

    ;

    companion object {
        /**
         * 获取文件存储权限适配
         */
        val storagePermissionCompatible = STORAGE_LESS_U

        fun getPermissionGroupTypeByPermissions(permissionsArray: Array<String>): PermissionGroupType? =
            when {
                // Storage is tried before IMEI; contentEquals is order- and length-sensitive, so
                // [WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE] yields null.
                storagePermissionCompatible.isPermissionsEqual(permissionsArray) -> {
                    storagePermissionCompatible
                }

                IMEI.isPermissionsEqual(permissionsArray) -> {
                    IMEI
                }

                else -> null
            }

        fun isPermissionExistInArray(
            permissionGroupType: PermissionGroupType,
            permissionsArray: Array<String>,
        ): Boolean = if (permissionsArray.isEmpty() || permissionsArray.size < permissionGroupType.permissions.size) {
            false
        } else {
            permissionGroupType.permissions.all { it in permissionsArray }
        }
    }

    /**
     * 权限数组是否相等
     */
    fun isPermissionsEqual(permissionsArray: Array<String>): Boolean =
        permissions.contentEquals(permissionsArray)
}
