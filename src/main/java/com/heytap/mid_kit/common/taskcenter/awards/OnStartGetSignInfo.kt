/*
 * Callback that starts fetching sign-in info for a status value.
 */
package com.heytap.mid_kit.common.taskcenter.awards

interface OnStartGetSignInfo {
    fun startGetSignInfo(status: Int)
}
