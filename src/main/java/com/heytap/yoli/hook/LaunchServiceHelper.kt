/*
 * Extracts the service class name from a main-looper message by reading the info field of
 * ActivityThread$CreateServiceData through reflection; LaunchComponentManager asks it after the
 * activity check finds nothing.
 */
package com.heytap.yoli.hook

import android.content.pm.ServiceInfo
import android.os.Message
import android.util.Log

object LaunchServiceHelper {
    private const val TAG = "LaunchServiceHelper"

    private const val SERVICE_DATA_CLASS_NAME = "android.app.ActivityThread\$CreateServiceData"
    private const val MSG_CREATE_SERVICE = 114 // ActivityThread message that creates a service

    /**
     * 获取Service组件类名
     */
    fun getServiceClassName(message: Message): String? {
        var serviceClassName: String? = null
        // Non-matching codes return null, letting the manager fall through to the receiver check;
        // a matching code always yields a non-empty result.
        if (message.what == MSG_CREATE_SERVICE) {
            val serviceInfo = try {
                val obj = message.obj
                val serviceInfoField = Class.forName(SERVICE_DATA_CLASS_NAME)
                    .getDeclaredField("info")
                serviceInfoField.isAccessible = true
                if (SERVICE_DATA_CLASS_NAME == obj?.javaClass?.name) {
                    serviceInfoField.get(obj) as? ServiceInfo
                } else {
                    null
                }
            } catch (e: Throwable) {
                Log.e(
                    TAG, "getServiceClassName error: ", e
                )
                null
            }
            // A null ServiceInfo, from a foreign obj or a caught reflection error, or an empty
            // name all become unknown_service, so the launch is still counted as a service.
            serviceClassName = serviceInfo?.name
            if (serviceClassName.isNullOrEmpty()) {
                serviceClassName = LaunchComponentManager.UNKNOWN_SERVICE
            }
        }
        return serviceClassName
    }
}
