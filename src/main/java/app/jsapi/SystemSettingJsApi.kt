/*
 * Handles "system_setting" by opening a system settings screen named by a short action, with
 * "android.settings." put in front of it. Only the app-details action gets a package URI. The
 * intent is resolved first, so a screen the device lacks gets an unsupported answer instead of a
 * launch.
 */
package app.jsapi

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.text.TextUtils
import com.heytap.webpro.annotation.JsApi
import com.heytap.webpro.tbl.jsapi.JsApiResponse
import com.heytap.webpro.tbl.jsapi.c_2
import com.heytap.webpro.tbl.jsapi.d_2
import com.heytap.webpro.tbl.jsapi.e_2
import com.heytap.webpro.tbl.jsapi.i_2

/**
 * 跳转到系统设置页
 */
@JsApi(method = "system_setting")
class SystemSettingJsApi : d_2 {

    override fun execute(fragment: e_2, apiArguments: i_2, callback: c_2) {
        val shortAction = apiArguments.f(actionKey)
        if (TextUtils.isEmpty(shortAction)) {
            JsApiResponse.invokeIllegal(callback)
            return
        }
        // Example: "WIFI_SETTINGS" becomes "android.settings.WIFI_SETTINGS", and
        // "APPLICATION_DETAILS_SETTINGS" matches Settings.ACTION_APPLICATION_DETAILS_SETTINGS.
        val action = uriScheme + shortAction
        val intent: Intent
        if (!isAppDetailsAction(action)) {
            intent = Intent(action)
        } else {
            val activity = fragment.activity
            val defPackageName = activity.packageName
            val packageName = apiArguments.g(packageNameKey, defPackageName)
            // Yields package:<name>, where the host activity's own package name was given to g as
            // the second argument.
            val uri = Uri.fromParts(settingsPrefix, packageName, null)
            intent = Intent(action, uri)
        }
        val activity = fragment.activity
        val packageManager = activity.packageManager
        val resolveInfoList = packageManager.queryIntentActivities(intent, 0)
        if (resolveInfoList.isEmpty()) {
            JsApiResponse.invokeUnsupported(callback)
        } else {
            fragment.activity.startActivity(intent)
            callback.success()
        }
    }

    private fun isAppDetailsAction(action: String): Boolean {
        return Settings.ACTION_APPLICATION_DETAILS_SETTINGS == action
    }

    /**
     * These are public mutable vars shared by every instance, so changing one alters how all later
     * requests are read and built.
     */
    companion object {
        var actionKey = "action"
        var packageNameKey = "package_name"
        var uriScheme = "android.settings."
        var settingsPrefix = "package"
    }
}
