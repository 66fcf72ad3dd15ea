package com.heytap.yoli.component.utils

import android.app.Activity
import com.heytap.common.utils.toast.ToastUtils
import com.heytap.yoli.component.R

/**
 * 如果此时手机正投屏 则弹toast提示已被投屏 返回是否被投屏
 */
fun showResponsiveToast(activity: Activity?): Boolean {
    // Called on a nullable activity, so isDeviceInterconnected must be an extension accepting
    // null.
    val isInterconnectDevice = activity.isDeviceInterconnected()
    if (isInterconnectDevice) {
        // The toast is shown only when interconnected; the return value tells the caller to abort
        // its action.
        ToastUtils.showToast(activity, R.string.player_device_interconnected, false)
        return true
    }

    return false
}
