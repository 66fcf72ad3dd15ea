/*
 * Opens an Android settings screen named by the page. The value under the action key gets the
 * android.settings. prefix added to form an intent action. For the app-details action, a package
 * URI is attached, and its package defaults to the hosting activity's own. The intent is started
 * only after the package manager confirms some activity resolves it. Otherwise the callback gets
 * an unsupported response.
 */
package jsapi.handlers

import android.app.Activity
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import android.provider.Settings
import android.text.TextUtils
import com.heytap.webpro.annotation.JsApi
import com.heytap.webpro.jsapi.JsApiResponse
import com.heytap.webpro.jsapi.c_2
import com.heytap.webpro.jsapi.d_2
import com.heytap.webpro.jsapi.e_2
import com.heytap.webpro.jsapi.i_2

@JsApi(
    method = "system_setting"
)
class SystemSettingHandler : d_2 {
    override fun execute(fragment: e_2, apiArguments: i_2, callback: c_2) {
        val action: String? = apiArguments.f(
            actionKey
        )
        // A null or empty action is rejected before any intent is built.
        if (TextUtils.isEmpty(action)) {
            JsApiResponse.invokeIllegal(callback)
            return
        }
        // For example, APPLICATION_DETAILS_SETTINGS becomes
        // android.settings.APPLICATION_DETAILS_SETTINGS.
        var intentAction: String = settingsPrefix + action
        var intent: Intent? = null
        if (isAppDetailsAction(intentAction)) {
            val activity: Activity = fragment.activity
            val packageName: String = activity.packageName
            val packageName1: String = apiArguments.g(
                packageNameKey, packageName
            )
            // Builds a package:<name> URI, which the details screen needs to know which app to
            // show.
            val uri: Uri = Uri.fromParts(packageScheme, packageName1, null)
            intent = Intent(intentAction, uri)
        } else {
            intent = Intent(intentAction)
        }
        val activity: Activity = fragment.activity
        // Checking for a resolving activity first means startActivity is not reached for an action
        // no installed app handles.
        val infos: List<ResolveInfo> = activity.packageManager.queryIntentActivities(intent, 0)
        if (infos.isEmpty()) {
            JsApiResponse.invokeUnsupported(callback)
            return
        }
        fragment.activity.startActivity(intent)
        // default-argument call with the first argument left at its default
        c_2.b_2.d(callback, null, 1, null)
    }

    private fun isAppDetailsAction(action: String): Boolean {
        return Settings.ACTION_APPLICATION_DETAILS_SETTINGS == action
    }

    companion object {
        var actionKey: String = "action"
        var packageNameKey: String = "package_name"
        var settingsPrefix: String = "android.settings."
        var packageScheme: String = "package"
    }
}
