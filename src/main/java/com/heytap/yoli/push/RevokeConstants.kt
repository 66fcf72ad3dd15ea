/*
 * Holds a log tag and two revoke type codes, 3 and 4, as compile-time constants.
 */
package com.heytap.yoli.push

object RevokeConstants {

    const val TAG = "RevokeManager"

    // 撤回类型3
    public const val REVOKE_TYPE_A = 3

    // 撤回类型4
    public const val REVOKE_TYPE_B = 4
}
