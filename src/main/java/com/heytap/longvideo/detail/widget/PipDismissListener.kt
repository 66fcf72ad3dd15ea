/*
 * No-argument dismissal callback; as a fun interface it can be passed as a lambda.
 */
package com.heytap.longvideo.detail.widget

/**
 * 关闭回调
 */
fun interface PipDismissListener {

    fun onDismiss()

}
