/*
 * Extracts the receiver class name from a main-looper message by reading the intent field of
 * ActivityThread$ReceiverData through reflection, for LaunchComponentManager's launch detection.
 */
package com.heytap.yoli.hook

import android.content.Intent
import android.os.Message
import android.util.Log

object LaunchReceiverHelper {
    private const val TAG = "LaunchReceiverHelper"

    private const val RECEIVER_DATA_CLASS_NAME = "android.app.ActivityThread\$ReceiverData"
    private const val MSG_LAUNCH_RECEIVER = 113 // ActivityThread message that launches a receiver

    /**
     * 获取Receiver组件类名
     */
    fun getReceiverClassName(message: Message): String? {
        var className: String? = null
        // Other message codes return null so the caller keeps looking; a matching code always
        // returns a non-empty name.
        if (message.what == MSG_LAUNCH_RECEIVER) {
            val intent = try {
                val obj = message.obj
                val intentField = Class.forName(RECEIVER_DATA_CLASS_NAME)
                    .getDeclaredField("intent")
                intentField.isAccessible = true
                // This is an exact class-name check, so a null obj or one of any other class gives
                // a null intent and then the unknown_receiver placeholder. Reflection failures are
                // logged and end the same way.
                if (RECEIVER_DATA_CLASS_NAME == obj?.javaClass?.name) {
                    intentField.get(obj) as? Intent
                } else {
                    null
                }
            } catch (e: Throwable) {
                Log.e(TAG, "getReceiverClassName error: ", e)
                null
            }
            className = intent?.component?.className
            if (className.isNullOrEmpty()) {
                className = LaunchComponentManager.UNKNOWN_RECEIVER
            }
        }
        return className
    }
}
